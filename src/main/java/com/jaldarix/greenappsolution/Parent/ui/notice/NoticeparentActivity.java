/*
 * Shows notices for the student's class and section as a pull-to-refresh list. onCreate reads the
 * class and section ids from the "Regiter_id" preferences and calls loadNotices. loadNotices posts
 * them with the AppConfig subdomain through the app-wide Volley queue. On a successful reply the
 * shared notices list is emptied and refilled from the "diary" array, then a new NoticeAdapter is
 * bound. A pull does not clear the list itself; that is left to the reply. onDestroy unregisters
 * the two broadcast receivers held by the bound adapter.
 */
package com.jaldarix.greenappsolution.Parent.ui.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.rating.AppConfig;
import app.school.adapters.NoticeAdapter;
import app.model.MessageItem;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeparentActivity extends AppCompatActivity {

    public Context context;
    public RecyclerView recyclerView;
    public TextView noRecordText;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Emptied only in the success branch of the reply, so after a network failure the earlier
     * notices stay on screen.
     */
    public ArrayList<MessageItem> notices = new ArrayList<>();
    /**
     * Read once in onCreate with "N/A" as the fallback and sent on every load. A missing
     * preference therefore posts the literal "N/A".
     */
    public String classId,sectionId;
    public ImageView homeIcon1,homeIcon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //getting the actionbar
        getSupportActionBar().hide();
        // Comes after requestWindowFeature, because window features must be requested before
        // content is set.
        setContentView(R.layout.activity_noticeparent);
        // Any exception from forcing portrait is swallowed so the remaining setup still runs.
        try {
            //call android orientation method
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e)
        {
        }
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.smsdetails);
        noRecordText = (TextView) findViewById(R.id.norecordfound);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);

        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        String user_id = prefs.getString("user_id", "N/A");
        String subdomain = prefs.getString("subdomain", "N/A");
        String class_name = prefs.getString("classname", "N/A");
        String section_name = prefs.getString("section_name", "N/A");
        classId = prefs.getString("class_idstu", "N/A");
        sectionId = prefs.getString("sections_idstu", "N/A");
        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        // Both header icons lead to onBackIconClicked, so neither opens the dashboard.
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIconClicked();
            }
        });
        homeIcon2 = (ImageView) findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIconClicked();
            }
        });


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing is cleared here, so the old rows stay visible during the reload and are
                // replaced only when a successful reply arrives.
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                loadNotices();
            }
        });
        loadNotices();

    }

    private void onBackIconClicked()
    {
        onBackPressed();
    }

    public final void loadNotices()
    {
        AppConfig.showProgressDialog(context);

        // method 1 = POST
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST, AppConfig.noticeUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String result=(String) response;

                        // Runs before parsing, so the dialog closes even when the body cannot be
                        // parsed.
                        AppConfig.progressDialog.dismiss();
                        try {
                            // Ends the spinner of a pull. On the first load no spinner is active
                            // and this has no visible effect.
                            refreshLayout.setRefreshing(false);
                        }
                        catch (Exception e)
                        {

                        }
                        Log.i("fetch",result);
                        try
                        {
                            JSONObject jsonObj=new JSONObject(result);
                            // optBoolean yields false when "error" is missing, so such a body is
                            // handled as success.
                            boolean error=jsonObj.optBoolean("error");
                            String error_msg=jsonObj.optString("error_msg");
                            if(!error)
                            {
                                // Because clearing happens inside the success branch, an error
                                // response keeps the previously loaded notices and rebinds them.
                                // Notices are read from the response's "diary" array. If it is
                                // absent, this throws and the screen is left unchanged.
                                JSONArray array=jsonObj.getJSONArray("diary");
                                notices.clear();
                                // Keeps the old adapter's item count in step with the emptied list
                                // before a new adapter replaces it below.
                                if (recyclerView.getAdapter() != null) {
                                    recyclerView.getAdapter().notifyDataSetChanged();
                                }
                                for(int i=0;i<array.length();i++)
                                {

                                    // getJSONObject throws on an entry that is not an object. That
                                    // stops the loop after the list was cleared, and the catch
                                    // shows a toast without binding the entries added so far.
                                    JSONObject object=array.getJSONObject(i);
                                    // Missing keys become empty strings through optString, so a
                                    // sparse entry still produces a MessageItem.
                                    String id=object.optString("id");
                                    String class_id=object.optString("class_id");
                                    String section_id=object.optString("section_id");
                                    String session_id=object.optString("session_id");
                                    String title=object.optString("title");
                                    String photo=object.optString("photo");
                                    String date=object.optString("date");
                                    String created=object.optString("created");
                                    String platform=object.optString("platform");
                                    notices.add(new MessageItem(id,class_id,section_id,session_id,title,photo,date,created,platform));
                                }
                            }
                            // Example: two entries on a first load give size 2 and are shown. An
                            // "error" true reply on a first load leaves the list empty, so the
                            // no-record text shows.
                            if(notices.size()>0) {
                                noRecordText.setVisibility(View.GONE);
                                // A new layout manager and adapter are set on each pass that has
                                // notices, replacing whatever was bound before.
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(new NoticeAdapter(context,notices));
                            }
                            else
                            {
                                noRecordText.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (Exception e)
                        {
                            // Reached for a body that is not JSON, a missing "diary" array, or a
                            // non-object entry.
                            Toast.makeText(context,"Something went wrong, please try again",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                    // The toast sits inside the try, so it is skipped if stopping the spinner
                    // throws.
                    Toast.makeText(context,"Please Check your Connection",Toast.LENGTH_SHORT).show();
                }
                catch (Exception e)
                {

                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Both ids are sent as read in onCreate, so a preference change reaches the server
                // only after the activity is created again.
                params.put("class_id", classId);
                params.put("section_id", sectionId);
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(jsObjRequest);
    }

    @Override
    public void onDestroy() {
        // The parent's onDestroy runs first, and the receiver cleanup follows it.
        super.onDestroy();
        // Unregister the adapter's receivers, falling back to its second context
        try {
            // For each receiver of the shown adapter,
            // appContext is tried only if unregistering through context throws, and every failure
            // is swallowed.
            NoticeAdapter adapter = (NoticeAdapter) recyclerView.getAdapter();
            // If no adapter was ever bound, adapter is null and both attempts for each receiver
            // throw and are swallowed, so closing a screen that never showed notices stays quiet.
            // An adapter of another type fails the cast and lands in the outer catch.
            try {
                adapter.context.unregisterReceiver(adapter.downloadReceiver);
            } catch (Exception ex3) {
                try {
                    adapter.appContext.unregisterReceiver(adapter.downloadReceiver);
                } catch (Exception exx) {

                }
            }
            // Handled in its own try, so a failure with the download receiver does not stop this
            // one from being unregistered.
            try {
                adapter.context.unregisterReceiver(adapter.notificationClickReceiver);
            } catch (Exception ex4) {
                try {
                    adapter.appContext.unregisterReceiver(adapter.notificationClickReceiver);
                } catch (Exception ex) {

                }
            }
        }
        catch (Exception e)
        {

        }
    }
}
