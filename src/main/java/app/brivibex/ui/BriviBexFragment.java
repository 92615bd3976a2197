/*
 * Shows a two-column grid of notices for the stored user, fetched by a form POST through the
 * app-wide Volley queue. onCreateView inflates the layout, reads the user id and either rebinds
 * notices the fragment already holds or calls loadNotices. loadNotices shows the shared progress
 * dialog, which whichever listener runs closes; success refills notices and binds a new adapter,
 * anything else shows the no-record view or a toast. notices and userId are fields because the
 * callbacks and getParams run later and read them.
 */
package app.brivibex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.school.main.CommonUtils;
import app.school.adapters.NewsAdapter;
import app.model.NewsItem;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;

public class BriviBexFragment extends Fragment {
    /**
     * Lives on the fragment instance, not the view, so notices parsed earlier are still here when
     * the view is created again on the same instance.
     */
    public ArrayList<NewsItem> notices = new ArrayList<>();
    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    public TextView noRecordView;
    public String userId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kidsnewsstudent, container, false);
        recyclerView =  root.findViewById(R.id.brivibex_rv);
        noRecordView = root.findViewById(R.id.norecordfound);
        // File and key names are matched as exact strings; if no id was stored under them, userId
        // becomes "N/A" and that is what gets sent.
        SharedPreferences preferences = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "N/A");
        try {
            recyclerView.setHasFixedSize(true);
            // Span count 2 fills rows of two, so 5 notices take 3 rows with the last row holding
            // one.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);
        }catch (Exception e){

        }
        // On first creation the list is empty and loadNotices fetches it; a recreated view with,
        // say, 4 held notices is rebound at once with no network call. An empty list always
        // triggers a fetch.
        if (notices != null && notices.size() > 0) {
            adapter = new NewsAdapter (getActivity(), R.layout.kidsnewsadmin_ui, notices);
            recyclerView.setAdapter(new NewsAdapter (getActivity(), notices));
            adapter.notifyDataSetChanged();
        } else {
            loadNotices ();
        }
        return root;
    }
    public final void loadNotices(){
        // Both listeners dismiss this dialog as their first step, so it closes whether the request
        // succeeds or fails.
        CommonUtils.showProgress(getActivity());
        StringRequest apiRequest = new StringRequest (Request.Method.POST, CommonUtils.NOTICES_URL,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        // Volley delivers a String for a StringRequest; the raw listener type
                        // makes the cast necessary.
                        String response = (String) result;
                        CommonUtils.progressDialog.dismiss();
                        Log.i("response", response);
                        try {
                            JSONObject jsonRootObject = new JSONObject(response);

                            // optBoolean gives false for an absent key, so a response with no
                            // "error" field is treated as success.
                            boolean error = jsonRootObject.optBoolean("error");
                            if (!error) {
                                // Hidden before the array is read and shown again below if no
                                // notices are held.
                                noRecordView.setVisibility(View.GONE);
                                //Get the instance of JSONArray that contains response list
                                JSONArray jsonArray = jsonRootObject.getJSONArray("notice");
                                // Cleared only after getJSONArray succeeded; a missing "notice"
                                // array throws first, and the catch below shows the no-record view
                                // with the old list untouched.
                                notices.clear();

                                //Iterate the jsonArray and collect the notices
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // optJSONObject returns null for a non-object element;
                                    // optString then throws, the catch shows the no-record view,
                                    // and only notices parsed before it remain.
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    // optString yields an empty string for a missing key. Keys
                                    // fill the NewsItem arguments in this order: subject,
                                    // notification, status, notice_date, attachments, path.
                                    String title = jsonObject.optString("subject");
                                    String body = jsonObject.optString("notification");
                                    String status = jsonObject.optString("status");
                                    String date = jsonObject.optString("notice_date");
                                    String time = jsonObject.optString("attachments");
                                    String attachments = jsonObject.optString("path");

                                    // Appended to the list, which is cleared when a response
                                    // with a notice array arrives.
                                    notices.add(new NewsItem(title, body,status, date, time, attachments));

                                }

                                // An error-free response with an empty array ends with the list
                                // cleared and the no-record view shown.
                                if (notices.size() > 0) {
                                    try {
                                        adapter = new NewsAdapter (getActivity(), R.layout.photogalleryadmin_ui, notices);
                                        recyclerView.setAdapter(new NewsAdapter (getActivity(), notices));
                                        adapter.notifyDataSetChanged();

                                    } catch (Exception e) {
                                        Log.d("ex", e.toString());
                                    }

                                } else {
                                    noRecordView.setVisibility(View.VISIBLE);
                                }
                            }else {
                                // A response with "error": true keeps the held notices and shows
                                // the no-record view.
                                noRecordView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            noRecordView.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.progressDialog.dismiss();
                // getActivity() is null once the fragment is detached, and a toast needs a
                // context, so the rest is skipped; the dialog was already dismissed above.
                if (getActivity() == null) {
                    return;
                }
                // The first matching instanceof decides the message; any other VolleyError subtype
                // shows nothing.
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    // Here ServerError does get its own server message.
                    Toast.makeText(getActivity(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("subdomain", CommonUtils.subdomain);
                param.put("user_id", userId);
                return param;
            }
        };
        // The listeners above run later on the main thread, after onCreateView has returned.
        AppController.getInstance().addToRequestQueue(apiRequest);
    }
}
