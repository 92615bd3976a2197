/*
 * Lists website links for the student, first from two values saved in the "before_login"
 * preferences and, when neither is present, from the server. onCreateView adds a labelled entry
 * for each stored value that is not "N/A", sets a one-column layout and attaches a WebsiteAdapter,
 * or calls loadWebsites when the list stays empty. loadWebsites shows the shared progress dialog
 * and posts the subdomain and user id; its callbacks dismiss the dialog, append each returned name
 * and link to items and attach an adapter, or show the empty-record text. studentId must be set
 * before the load, since getParams reads it when the body is built.
 */
package app.ui.website;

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

import app.model.KeyValue;
import app.CommonUtils;
import app.school.adapters.WebsiteAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebsiteFragment extends Fragment {

    public TextView noRecordText;
    public ArrayList<KeyValue> items = new ArrayList<>();
    public WebsiteAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Each field falls back to "N/A" when its key is missing, and that marker decides below
     * whether an entry is added.
     */
    public String studentId, mainWebsite, providerWebsite;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_websitestudent, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.website_rv);
        noRecordText = (TextView) root.findViewById(R.id.norecordfound);
        studentId = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).getString("user_id", "N/A");

        SharedPreferences before_login_pre = getActivity().getSharedPreferences("before_login", Context.MODE_PRIVATE);
        mainWebsite = before_login_pre.getString("main_website", "N/A");
        providerWebsite = before_login_pre.getString("greenapp_website", "N/A");
        // Clearing drops rows from an earlier view of the same fragment instance, so here the list
        // holds at most the two stored entries.
        items.clear();

        // equalsIgnoreCase also treats a stored "n/a" as missing. Example: a saved school site
        // with the other key absent gives a one-row list and no request.
        if (!mainWebsite.equalsIgnoreCase("N/A"))
            items.add(new KeyValue("School Website", mainWebsite));
        if (!providerWebsite.equalsIgnoreCase("N/A"))
            items.add(new KeyValue("Bluebird Website", providerWebsite));

        try {
            recyclerView.setHasFixedSize(true);

            int numberOfColumns = 1;
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), numberOfColumns);
            recyclerView.setLayoutManager(layoutManager);
        } catch (Exception ex) {
        }

        // One stored site is enough to skip the server load; it runs only when neither value was
        // found.
        if (items != null && items.size() > 0) {
            adapter = new WebsiteAdapter(getActivity(), R.layout.kidsnewsadmin_ui, items);
            recyclerView.setAdapter(new WebsiteAdapter(getActivity(), items));
            adapter.notifyDataSetChanged();
        } else {
            loadWebsites();
        }
        return root;
    }

    // Загрузка веб сайтов
    public final void loadWebsites() {
        CommonUtils.showProgress(getActivity());
        StringRequest websiteRequest = new StringRequest(Request.Method.POST, CommonUtils.websiteUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String stringResponse = (String) response;
                        // Dismissal comes before parsing, so a malformed reply still clears the
                        // dialog.
                        CommonUtils.progressDialog.dismiss();
                        Log.i("response", stringResponse);
                        try {
                            JSONObject json = new JSONObject(stringResponse);
                            boolean error = json.optBoolean("error");
                            // optBoolean gives false for a missing "error" key, so replies without
                            // it go on to read the "link" array.
                            if (error) {
                                noRecordText.setVisibility(View.VISIBLE);
                                return;
                            }
                            // The empty text is hidden before the array is read; the size check
                            // and the outer catch show it again when nothing is added or parsing
                            // fails.
                            noRecordText.setVisibility(View.GONE);
                            JSONArray jArray = json.getJSONArray("link");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject data = jArray.optJSONObject(i);
                                // optString returns an empty string for a missing name or website,
                                // so such an element still adds a row.
                                String name = data.optString("name");
                                String link = data.optString("website");
                                // Rows append to items, which onCreateView left empty before
                                // calling this method.
                                items.add(new KeyValue(name, link));
                            }
                            // Example: a reply carrying "link": [] adds nothing, so the size stays
                            // 0 and the empty text returns.
                            if (items.size()<=0) {
                                noRecordText.setVisibility(View.VISIBLE);
                                return;
                            }
                            try {
                                adapter = new WebsiteAdapter(getActivity(), R.layout.photogalleryadmin_ui, items);
                                recyclerView.setAdapter(new WebsiteAdapter(getActivity(), items));
                                adapter.notifyDataSetChanged();
                            } catch (Exception ex) {
                            }
                        } catch (Exception e) {
                            noRecordText.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonUtils.progressDialog.dismiss();
                        if (getActivity() == null)
                            return;
                        // The first matching subclass picks the toast; an error of any other type
                        // only closes the dialog.
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ServerError) {
                            // In this listener a ServerError gets a server message, unlike the
                            // syllabus and timetable listeners.
                            Toast.makeText(getActivity(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof NoConnectionError) {
                            Toast.makeText(getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls this while building the form body; studentId is "N/A" when the
                // preferences hold no user_id.
                params.put("subdomain", CommonUtils.subdomain);
                params.put("user_id", studentId);

                return params;
            }
        };

        // Queued on AppController's shared queue; Volley delivers both callbacks on the main
        // thread, so they can change views directly.
        AppController.getInstance().addToRequestQueue(websiteRequest);

    }
}
