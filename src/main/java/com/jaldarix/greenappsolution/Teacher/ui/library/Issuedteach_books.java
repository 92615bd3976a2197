/*
 * Shows the books issued to the signed-in user, with their issue and return dates. loadIssuedBooks
 * posts the stored user id and the subdomain to the issued-books endpoint, reads the reply's
 * "bookissuereturn" array and turns each entry into an IssueReturnItem bound through
 * IssueReturnAdapter. Pull-to-refresh empties issuedBooks and loads again, and that list is what
 * the handler appends to and the adapter displays. The header icons lead to a cleared task with
 * the dashboard, or back.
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
import school.gallery.ui.IssueReturnAdapter;
import app.model2.IssueReturnItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Issuedteach_books  extends AppCompatActivity {
    /**
     * The handler appends here and the refresh listener clears it; the adapter is handed this same
     * list.
     */
    public ArrayList<IssueReturnItem> issuedBooks = new ArrayList<>();

    public Context context;
    public RecyclerView issuedList;
    public TextView noRecordText;
    public SwipeRefreshLayout refreshLayout;
    public ImageView homeIcon1, homeIcon2;
    public String studentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_issuedteach_books);
        try {
            // The orientation request sits in a try block so a failure to lock portrait is
            // ignored.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        //get id from layout
        noRecordText = findViewById(R.id.norecordfound);
        issuedList = findViewById(R.id.isued_books);
        refreshLayout = findViewById(R.id.pullToRefresh);

        SharedPreferences prefs = getSharedPreferences("Regiter_id",
                MODE_PRIVATE);
        // Defaults to "N/A" when no user id was saved; that string is then sent as student_id.
        studentId = prefs.getString("user_id", "N/A");
        String subdomain = prefs.getString("subdomain", "N/A");

        homeIcon1= (ImageView) findViewById(R.id.homeicon1);

        homeIcon1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                // The dashboard replaces the whole task, and finish() removes this screen as well.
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
                // Without this clear, each refresh would append the new reply after the old rows,
                // listing every issued book twice.
                issuedBooks.clear();
                if (issuedList.getAdapter() != null) {
                    issuedList.getAdapter().notifyDataSetChanged();
                }
                loadIssuedBooks();
            }
        });




        loadIssuedBooks();
    }

    public final void loadIssuedBooks() {
        CommonUtils.showProgress(context);
        StringRequest update = new StringRequest(Request.Method.POST, CommonUtils.issuedBooksUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both callbacks dismiss the dialog and stop the spinner before anything else, so
                // neither stays on screen after a bad reply.
                CommonUtils.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                } catch (Exception ignored) {
                }
                Log.i("fetch", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean treats an absent "error" key as false, so such a reply is parsed.
                    // {"error":true} leaves the list empty and the empty text shown.
                    boolean flag = jsonObject.optBoolean("error");
                    if (flag == false) {
                        // The array key here is "bookissuereturn". If it is missing, this throws
                        // and the catch logs it and shows the empty text.
                        JSONArray jsonArray = jsonObject.getJSONArray("bookissuereturn");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            // The JSON keys differ from the local names: "name" becomes the title
                            // and "bar_code" the barcode. They are passed as title, issue date,
                            // return date, barcode, image; swapping two of them would show dates
                            // or codes in the wrong place.
                            String title = object.optString("name");
                            String issueDate = object.optString("issue_date");
                            String returnDate = object.optString("return_date");
                            String barcode = object.optString("bar_code");
                            String imageUrl = object.optString("image");

                            issuedBooks.add(new IssueReturnItem(title, issueDate, returnDate, barcode, imageUrl));

                        }


                    }

                    // A non-empty result gets a fresh layout manager and adapter each time. Two
                    // entries in "bookissuereturn" give two rows, and the empty text is hidden.
                    if (issuedBooks.size() > 0) {
                        issuedList.setLayoutManager(new LinearLayoutManager(context));
                        IssueReturnAdapter adapter = new IssueReturnAdapter(context, issuedBooks);
                        issuedList.setAdapter(adapter);
                        noRecordText.setVisibility(View.GONE);
                    } else
                        noRecordText.setVisibility(View.VISIBLE);


                } catch (Exception e) {
                    Log.e("fetch", "Could not read issued book list", e);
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

                // The error path leaves the list untouched, so after a refresh it stays empty
                // apart from the toast.
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();


            }
        }) {


            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("student_id", studentId);
                params.put("subdomain", CommonUtils.subdomain);



                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(update);
    }
}
