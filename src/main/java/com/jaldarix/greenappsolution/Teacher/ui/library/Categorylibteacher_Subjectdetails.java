/*
 * Shows the books of one subject as a scrolling list. The subject name arrives in the launching
 * intent, and loadBooks posts it with the subdomain to the subject-books endpoint. Each entry of
 * the reply's "book" array becomes a SubjectBook, shown through SubjectDetailsAdapter. A
 * pull-to-refresh empties the books list and calls loadBooks again, so the list the response
 * handler appends to is the same one the adapter reads. Of the two header icons, one restarts the
 * task at the teacher dashboard and the other goes back.
 */
package com.jaldarix.greenappsolution.Teacher.ui.library;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.school.core.CommonUtils;
import school.gallery.ui.SubjectDetailsAdapter;
import app.model2.SubjectBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Categorylibteacher_Subjectdetails extends AppCompatActivity {
    /**
     * Only the response handler adds to this list and only the refresh listener empties it. The
     * adapter is handed this same list, so clearing it and notifying the adapter empties the
     * screen at once.
     */
    public ArrayList<SubjectBook> books = new ArrayList<>();

    public Context context;
    public RecyclerView booksList;
    public TextView noRecordText;
    public SwipeRefreshLayout refreshLayout;
    public ImageView homeIcon1, homeIcon2;
    public String subjectName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_categorylibteacher__subjectdetails);
        // The orientation lock is best effort: any exception from it is swallowed so the screen
        // still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        //get id from layout
        noRecordText = findViewById(R.id.norecordfound);
        booksList = findViewById(R.id.all_books);
        refreshLayout = findViewById(R.id.pullToRefresh);

        SharedPreferences prefs = getSharedPreferences("Regiter_id",
                MODE_PRIVATE);
        String studentid = prefs.getString("user_id", "N/A");
        String subdomain = prefs.getString("subdomain", "N/A");

        // subjectName is read once here and sent later by getParams, which reads the field when
        // the request is built rather than when loadBooks is called.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
                    subjectName = bundle.getString("subjectname");
        }

        homeIcon1= (ImageView) findViewById(R.id.homeicon1);

        homeIcon1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                // NEW_TASK with CLEAR_TASK drops every activity in the current task, so the
                // dashboard becomes the only screen; finish() then ends this one as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }

        });

        homeIcon2= (ImageView) findViewById(R.id.homeicon2);

        homeIcon2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                onBackPressed();
            }

        });


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // Clearing before the reload keeps the handler's appends from stacking on the
                // previous result, and notifying the old adapter removes the stale rows while the
                // request is in flight.
                books.clear();
                if (booksList.getAdapter() != null) {
                    booksList.getAdapter().notifyDataSetChanged();
                }
                loadBooks();
            }
        });




        // First load when the screen opens; the list is still new and empty here, so unlike a
        // refresh nothing needs clearing.
        loadBooks();
    }

    public final void loadBooks() {
        CommonUtils.showProgress(context);
        StringRequest update = new StringRequest(Request.Method.POST, CommonUtils.subjectBooksUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog and refresh spinner are stopped before any parsing, on the
                // success path and the error path alike, so a parse failure cannot leave either of
                // them showing.
                CommonUtils.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                } catch (Exception ignored) {
                }
                Log.i("fetch", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean gives false when "error" is missing or not a boolean, so a reply
                    // without that key is parsed as a success. A reply of {"error":true} skips the
                    // loop, leaves books empty and shows the empty text.
                    boolean flag = jsonObject.optBoolean("error");
                    if (flag == false) {
                        // getJSONArray throws if "book" is missing. The catch below then ends
                        // parsing, logs it and shows the empty text.
                        JSONArray jsonArray = jsonObject.getJSONArray("book");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            // optString returns an empty string for an absent key, so a book that
                            // lacks a field still becomes a row with that value blank.
                            String id = object.optString("id");
                            String school_id = object.optString("school_id");
                            String name = object.optString("name");
                            String isbn = object.optString("isbn");
                            String author_id = object.optString("author_id");
                            String publisher_id = object.optString("publisher_id");
                            String category_id = object.optString("category_id");
                            String edition = object.optString("edition");
                            String total_book = object.optString("total_book");
                            String avl_book = object.optString("avl_book");
                            String image = object.optString("image");
                            String page = object.optString("page");
                            String tag = object.optString("tag");
                            String mfn = object.optString("mfn");
                            String edition_year = object.optString("edition_year");
                            String volume = object.optString("volume");
                            String language = object.optString("language");
                            String subject = object.optString("subject");
                            String class_id = object.optString("class_id");
                            String price = object.optString("price");
                            String classification = object.optString("classification");
                            String type = object.optString("type");
                            String nick_name = object.optString("nick_name");
                            String description = object.optString("description");
                            String size = object.optString("size");
                            String content = object.optString("content");



                            // The 26 values are passed in the order the constructor expects;
                            // adding or moving a field must keep both sides in the same order.
                            books.add(new SubjectBook(  id,  school_id,  name,  isbn,  author_id,  publisher_id,  category_id,  edition,  total_book,  avl_book,  image,  page,  tag,  mfn,  edition_year,  volume,  language,  subject,  class_id,  price,  classification,  type,  nick_name,  description,  size,  content));

                        }



                    }

                    // Each reply that has rows builds a new layout manager and adapter over books
                    // rather than reusing the old ones. Example:
                    // {"error":false,"book":[{"id":"7","name":"Algebra"}]} yields one SubjectBook,
                    // binds it and hides the empty text.
                    if (books.size() > 0) {
                        booksList.setLayoutManager(new LinearLayoutManager(context));
                        SubjectDetailsAdapter adapter = new SubjectDetailsAdapter(context, books);
                        booksList.setAdapter(adapter);
                        noRecordText.setVisibility(View.GONE);
                    } else
                        noRecordText.setVisibility(View.VISIBLE);


                } catch (Exception e) {
                    Log.e("fetch", "Could not read book list", e);
                    noRecordText.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                CommonUtils.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                } catch (Exception ignored) {
                }

                // On a network or server error the list keeps what it held: after a refresh it is
                // empty, and after the first load it was never filled.
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();


            }
        }) {


            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("subject", subjectName);
                params.put("subdomain", CommonUtils.subdomain);



                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(update);
    }
}
