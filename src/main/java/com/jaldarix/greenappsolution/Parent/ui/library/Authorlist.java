/*
 * Shows library authors fetched from the server as a pull-to-refresh list. onCreate sets up the
 * views and the two header icons, then calls loadAuthors. loadAuthors posts the school subdomain
 * through the app-wide Volley queue. On reply it parses the "author" array into TitleItem objects
 * in the shared authors list and binds a new AuthorAdapter over that list. A pull empties the list
 * and notifies the old adapter before calling loadAuthors again, because loadAuthors only appends.
 * Both the reply and the failure callbacks close the progress dialog and stop the refresh spinner.
 */
package com.jaldarix.greenappsolution.Parent.ui.library;

import android.content.Context;
import android.content.Intent;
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
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.rating.AppConfig;
import app.model.TitleItem;
import app.school.core.ui.adapters.AuthorAdapter;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Authorlist extends AppCompatActivity {

    public Context context;
    public RecyclerView recyclerView;
    public TextView noRecordText;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Filled only by the response listener and emptied only by the refresh listener. The adapter
     * made in loadAuthors holds this same list, so clearing it and calling notifyDataSetChanged
     * empties the visible rows before the reload.
     */
    public ArrayList<TitleItem> authors = new ArrayList<>();
    public ImageView homeIcon1,homeIcon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView a few lines down, because requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //getting the actionbar
        getSupportActionBar().hide();
        setContentView(R.layout.activity_authorlist);
        // Any exception from locking portrait is swallowed, so setup still continues.
        try {
            //call android orientation method
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e)
        {
        }
        context = this;
        noRecordText = (TextView) findViewById(R.id.norecordfound);
        recyclerView = (RecyclerView) findViewById(R.id.category_l);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);

        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        String user_id = prefs.getString("user_id", "N/A");
        String subdomain = prefs.getString("subdomain", "N/A");

        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        // The first header icon jumps to the dashboard through openDashboard, while the second
        // only returns to the previous screen.
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDashboard();
            }
        });
        homeIcon2 = (ImageView) findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // Clearing here keeps the reload from doubling every author, since the response
                // only appends. The old adapter is told at once so it stops drawing rows for
                // removed items.
                authors.clear();
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                loadAuthors();
            }
        });
        loadAuthors();
    }

    public final void openDashboard()
    {
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so the dashboard
        // starts as the only screen and back cannot return here.
        Intent unlock = new Intent(getApplicationContext(), Parent_dashboard.class);
        unlock.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(unlock);
        finish();
    }

    public final void loadAuthors()
    {
        // The dialog is reached later through the static AppConfig.progressDialog field, and both
        // callbacks below dismiss it there.
        AppConfig.showProgressDialog(context);

        // method 1 = POST
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST, AppConfig.authorUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String result=(String) response;

                        AppConfig.progressDialog.dismiss();
                        try {
                            // Stops the spinner left by a pull. On the first load nothing is
                            // spinning and this has no visible effect.
                            refreshLayout.setRefreshing(false);
                        }
                        catch (Exception e)
                        {

                        }
                        Log.i("fetch",result);
                        String id="";
                        String name="";
                        String isbn="";
                        String image="";
                        String author_id="";
                        String publisher_id="";

                        try
                        {
                            JSONObject jsonObj=new JSONObject(result);
                            // optBoolean gives false when "error" is missing, so such a body
                            // counts as success. getJSONArray then throws if "author" is absent,
                            // and the empty catch below leaves the screen as it was.
                            boolean error=jsonObj.optBoolean("error");
                            if(!error)
                            {
                                JSONArray array=jsonObj.getJSONArray("author");
                                for(int i=0;i<array.length();i++)
                                {
                                    JSONObject object=array.optJSONObject(i);
                                    id=object.optString("id");
                                    name=object.optString("name");
                                    isbn=object.optString("isbn");
                                    author_id=object.optString("author_id");
                                    publisher_id=object.optString("publisher_id");
                                    image=object.optString("image");
                                    // Entries are appended in server order, and a missing key
                                    // becomes an empty string through optString. Example: an array
                                    // of three objects adds three TitleItems, so the check below
                                    // hides the no-record text.
                                    authors.add(new TitleItem(id,name,isbn,author_id,publisher_id,image));
                                }
                            }
                            // With "error" true nothing is added, so on a first load or after a
                            // pull the list is empty and the no-record text shows.
                            if(authors.size()>0) {
                                noRecordText.setVisibility(View.GONE);
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(new AuthorAdapter(context,authors));
                            }
                            else
                            {
                                noRecordText.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (Exception e)
                        {

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                }
                catch (Exception e)
                {

                }
                // Volley calls this for any failure, including server error codes, not only for
                // lost connectivity.
                Toast.makeText(context,"Please Check your Connection",Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        // Volley runs the request off the main thread and delivers both callbacks on the main
        // thread, which is why they can touch views directly.
        AppController.getInstance().addToRequestQueue(jsObjRequest);
    }
}
