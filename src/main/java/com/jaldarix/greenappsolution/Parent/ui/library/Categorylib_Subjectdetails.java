/*
 * Lists the library books for one subject as a pull-to-refresh list. The subject name comes from
 * the launching intent. onCreate stores that name in subjectName, sets up the header icons and
 * calls loadBooks. loadBooks posts the subject and the AppConfig subdomain through the app-wide
 * Volley queue. The reply's "book" array is parsed into BookItem objects appended to the shared
 * books list, and a new BookAdapter is bound over it. A pull empties the list and notifies the
 * current adapter before loadBooks runs again, because loadBooks only appends.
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
import app.school.core.ui.model.BookItem;
import app.school.core.ui.adapters.BookAdapter;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Categorylib_Subjectdetails extends AppCompatActivity {

    public Context context;
    public RecyclerView recyclerView;
    public TextView noRecordText;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Appended to only by the response listener and cleared only by the refresh listener. The
     * bound adapter holds this same list instance.
     */
    public ArrayList<BookItem> books = new ArrayList<>();
    public ImageView homeIcon1,homeIcon2;
    /**
     * Stays null when the activity starts without extras. getParams reads it each time a request
     * is built.
     */
    public String subjectName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //getting the actionbar
        getSupportActionBar().hide();
        // requestWindowFeature above has to come before this call, because asking for a window
        // feature after content is set throws.
        setContentView(R.layout.activity_categorylib__subjectdetails);
        // A failure to lock portrait is swallowed so the rest of setup still runs.
        try {
            //call android orientation method
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e)
        {
        }
        context = this;
        noRecordText = (TextView) findViewById(R.id.norecordfound);
        recyclerView = (RecyclerView) findViewById(R.id.all_books);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);

        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        String user_id = prefs.getString("user_id", "N/A");
        String subdomain = prefs.getString("subdomain", "N/A");
        Bundle extras = getIntent().getExtras();
        // Only the "subjectname" extra is read, so the caller must set it for the request to carry
        // a subject.
        if(extras!=null)
        {
            subjectName=extras.getString("subjectname");
        }
        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDashboard();
            }
        });
        // The second icon returns to the previous screen, while the first clears the task and
        // opens the dashboard.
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
                // Without this clear each pull would append a second copy of every book. The
                // notify lets the old adapter drop its rows before the reload.
                books.clear();
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                loadBooks();
            }
        });
        loadBooks();
    }

    public final void openDashboard()
    {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the dashboard
        // cannot return to this list; finish also ends this instance.
        Intent unlock = new Intent(getApplicationContext(), Parent_dashboard.class);
        unlock.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(unlock);
        finish();
    }

    public final void loadBooks()
    {
        // Shown before the request is queued. Both callbacks close it through the static
        // AppConfig.progressDialog field.
        AppConfig.showProgressDialog(context);

        // method 1 = POST
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST, AppConfig.bookUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String result=(String) response;

                        // Dismissed before parsing, so a body that fails to parse still closes the
                        // dialog. The catch below then shows the no-record text.
                        AppConfig.progressDialog.dismiss();
                        try {
                            // Ends the spinner of a pull. After the first load no pull is active,
                            // so this does nothing visible.
                            refreshLayout.setRefreshing(false);
                        }
                        catch (Exception e)
                        {

                        }
                        Log.i("fetch",result);
                        try
                        {
                            JSONObject jsonObj=new JSONObject(result);
                            boolean error=jsonObj.optBoolean("error");
                            // A body without "error" counts as success. A body without a "book"
                            // array throws and shows the no-record text.
                            if(!error)
                            {
                                JSONArray array=jsonObj.getJSONArray("book");
                                for(int i=0;i<array.length();i++)
                                {
                                    // optJSONObject returns null for an entry that is not an
                                    // object, so the next optString throws and ends the loop. The
                                    // books added so far stay in the list, but the catch shows the
                                    // no-record text without binding them.
                                    JSONObject object=array.optJSONObject(i);
                                    // Every field is read with optString, so a missing key becomes
                                    // an empty string and a number turns into text. Example:
                                    // total_book 5 becomes "5".
                                    String id=object.optString("id");
                                    String school_id=object.optString("school_id");
                                    String name=object.optString("name");
                                    String isbn=object.optString("isbn");
                                    String author_id=object.optString("author_id");
                                    String publisher_id=object.optString("publisher_id");
                                    String category_id=object.optString("category_id");
                                    String edition=object.optString("edition");
                                    String total_book=object.optString("total_book");
                                    String avl_book=object.optString("avl_book");
                                    String image=object.optString("image");
                                    String page=object.optString("page");
                                    String tag=object.optString("tag");
                                    String mfn=object.optString("mfn");
                                    String edition_year=object.optString("edition_year");
                                    String volume=object.optString("volume");
                                    String language=object.optString("language");
                                    String subject=object.optString("subject");
                                    String class_id=object.optString("class_id");
                                    String price=object.optString("price");
                                    String classification=object.optString("classification");
                                    String type=object.optString("type");
                                    String nick_name=object.optString("nick_name");
                                    String description=object.optString("description");
                                    String size=object.optString("size");
                                    String content=object.optString("content");
                                    // The 26 values are passed by position in the order read
                                    // above. Adding or moving a field means keeping this call in
                                    // step with the BookItem constructor.
                                    books.add(new BookItem(id,school_id,name,isbn,author_id,publisher_id,category_id,edition,
                                            total_book,avl_book,image,page,tag,mfn,edition_year,volume,language,subject,
                                            class_id,price,classification,type,nick_name,description,size,content));
                                }
                            }
                            // Example: a reply with two books on an empty list gives size 2, so
                            // the list is bound and the no-record text hidden. A reply with
                            // "error" true adds nothing and leaves it visible.
                            if(books.size()>0) {
                                // A fresh layout manager and adapter are attached on each
                                // successful load rather than refreshing the old adapter.
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(new BookAdapter(context,books));
                                noRecordText.setVisibility(View.GONE);
                            }
                            else
                            {
                                noRecordText.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (Exception e)
                        {
                            noRecordText.setVisibility(View.VISIBLE);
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
                // Volley also calls this for server error codes, so the message shows for those
                // too.
                Toast.makeText(context,"Please Check your Connection",Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Posted exactly as the caller passed it, and null if the intent had no extras.
                params.put("subject", subjectName);
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        // Volley runs the request off the main thread and calls the listeners back on the main
        // thread, so they may update views directly.
        AppController.getInstance().addToRequestQueue(jsObjRequest);
    }
}
