/*
 * Shows a teacher's notices in a two-column grid, fetched from AppConfig.briviBexUrl only while
 * the cached list is empty. onCreateView reads the user id from shared preferences, then either
 * reuses the notices field, which outlives a recreated view, or calls loadNotices. loadNotices
 * posts subdomain and user_id through AppController's queue. Its listener fills notices, attaches
 * a NotificationAdapter and toggles the no-record text, while its error listener dismisses the
 * shared progress dialog and may show a toast. The dialog opened in loadNotices is closed by
 * whichever callback runs.
 */
package f.e.a.k.c1.brivibex;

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

import app.rating.AppConfig;
import school.gallery.ui.NotificationAdapter;
import app.school.core.ui.model.NoticeItem;
import school.portal.app.teacher.model.Notification;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.android.volley.AuthFailureError;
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

public class BriviBexTeacherFragment extends Fragment {
    /**
     * Held by the fragment instance rather than the view, so entries survive onCreateView running
     * again; it stores NoticeItem objects.
     */
    public ArrayList<Notification> notices=new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView noRecordText;
    public NotificationAdapter adapter;
    /**
     * Set in onCreateView and sent as user_id; it is "N/A" when the preference is absent.
     */
    public String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kidsnewsteacher, container, false);
        recyclerView= view.findViewById(R.id.brivibex_rv);
        noRecordText=view.findViewById(R.id.norecordfound);
        SharedPreferences myPrefs=getActivity().getSharedPreferences("Regiter_id",getActivity().MODE_PRIVATE);
        userId=myPrefs.getString("user_id","N/A");
        // Layout setup failures are swallowed so the rest of the view still builds.
        try {
            recyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
            recyclerView.setLayoutManager(layoutManager);
        } catch (Exception e) {

        }
        // A non-empty list means a reply was already parsed for this instance, so no request is
        // made. An empty list, including one left by a reply with no notices, triggers a new
        // fetch.
        if(notices!=null&&notices.size()>0)
        {
            adapter=new NotificationAdapter(getActivity(), R.layout.kidsnewsadmin_ui,notices);
            recyclerView.setAdapter(new NotificationAdapter(getActivity(), notices));
            adapter.notifyDataSetChanged();
        }
        else
        {
            loadNotices();
        }

        return view;
    }

    public final void loadNotices()
    {
        // Opens the shared dialog that both callbacks dismiss; the request runs asynchronously and
        // this method returns at once.
        AppConfig.showProgressDialog(getActivity());
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.briviBexUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object handlerResponse) {
                        String response=(String) handlerResponse;
                        // Dismissed before parsing, so it closes even when the body is malformed.
                        AppConfig.progressDialog.dismiss();
                        Log.i("response",response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            boolean error=jsonObject.optBoolean("error");
                            if(!error)
                            {
                                // The no-record text is hidden as soon as the flag is false; each
                                // failure path below shows it again.
                                noRecordText.setVisibility(View.GONE);
                                JSONArray jsonArray=jsonObject.getJSONArray("notice");
                                notices.clear();
                                for(int i=0;i<jsonArray.length();++i)
                                {
                                    JSONObject object=jsonArray.optJSONObject(i);
                                    // NoticeItem takes subject, notification, status, notice_date,
                                    // attachments and path in that order; absent keys become empty
                                    // strings.
                                    String subject=object.optString("subject");
                                    String message=object.optString("notification");
                                    String senderName=object.optString("status");
                                    String noticeDate=object.optString("notice_date");
                                    String fileName=object.optString("attachments");
                                    String filePath=object.optString("path");

                                    NoticeItem noticeItem=new NoticeItem(subject,message,senderName,noticeDate,fileName,filePath);
                                    // New entries are appended to the list, which is cleared
                                    // when a response with a notice array arrives.
                                    notices.add(noticeItem);

                                }
                                // An array with zero elements clears notices and falls to the else
                                // branch, showing the no-record text.
                                if(notices.size()>0)
                                {
                                    try {
                                        adapter=new NotificationAdapter(getActivity(), R.layout.kidsnewsteacher_ui,notices);
                                        recyclerView.setAdapter(new NotificationAdapter(getActivity(), notices));
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        Log.d("ex",e.toString());
                                    }
                                }
                                else
                                {
                                    noRecordText.setVisibility(View.VISIBLE);
                                }
                            }
                            else
                            {
                                noRecordText.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Reached on a malformed body, a missing "notice" array or a null
                            // element. It restores the no-record text even if it was hidden above.
                            noRecordText.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            // Shows a message for each known kind of request failure; other failures are ignored
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                // Stops here when the fragment is detached, since the toasts need a Context; the
                // dialog is dismissed first either way.
                if (getActivity() == null) {
                    return;
                }
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getActivity(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                }else if (error instanceof TimeoutError) {
                    Toast.makeText(getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Read when Volley builds the POST body; onCreateView sets userId before it calls
                // loadNotices.
                Map<String, String> params = new HashMap<String, String>();
                params.put("subdomain", AppConfig.subdomain);
                params.put("user_id",userId);
                return params;
            }

        };

        // The callbacks run later, so the view is returned before any notices are shown.
        AppController.getInstance().addToRequestQueue(request);
    }


}
