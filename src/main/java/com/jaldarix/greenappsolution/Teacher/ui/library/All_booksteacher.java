/*
 * Lists the library catalog for a teacher. onCreate reads the saved user id and wires the home
 * icon (the dashboard becomes the only screen) and the back icon. It calls fetchBooks once, then
 * again after each pull has cleared the list. fetchBooks POSTs the id and subdomain, appends one
 * BookItem per entry of "bookscatalog" to books, and sets a new AllBooksAdapter over that same
 * list. Because the adapter holds the list by reference, clearing books and notifying on refresh
 * empties the shown rows before the reload arrives.
 */
package com.jaldarix.greenappsolution.Teacher.ui.library;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.squareup.picasso.Picasso;

import app.rating.AppConfig;
import app.rating.requests.BookItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Teacher screen listing the library book catalog, the twin of the parent's All_books. Pull to
 * refresh reloads it from the server.
 */
public class All_booksteacher extends AppCompatActivity {
    ImageView homeButton, backButton;
    TextView emptyView;
    String userId;
    public Context context;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Shared with AllBooksAdapter by reference. fetchBooks only appends to it.
     */
    ArrayList<BookItem> books = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_all_books);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {}
        context = All_booksteacher.this;
        emptyView = findViewById(R.id.norecordfound);
        recyclerView = findViewById(R.id.all_books);
        refreshLayout = findViewById(R.id.pullToRefresh);
        SharedPreferences sh = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        // Holds "N/A" when no login is stored, and that value is posted as is.
        userId = sh.getString("user_id", "N/A");
        // homeicon1 clears the task down to the dashboard, while homeicon2 acts as back.
        homeButton = (ImageView) findViewById(R.id.homeicon1);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDashboard();
            }
        });
        backButton = (ImageView) findViewById(R.id.homeicon2);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // fetchBooks only appends, so the list is cleared before reloading.
                books.clear();
                if (recyclerView.getAdapter() != null) {
                    // Notifying now removes the old rows from view. Otherwise the RecyclerView
                    // would keep positions into a list that has been emptied.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                fetchBooks();
            }
        });
        // The first load needs no clear because books starts out empty.
        fetchBooks();
    }

    private void openDashboard() {
        Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
        // NEW_TASK with CLEAR_TASK leaves the dashboard as the only activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Posts the teacher's user id as student_id, with the subdomain, and lists the reply's
     * "bookscatalog" array.
     */
    private void fetchBooks() {
        AppConfig.showProgressDialog(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.allBooksUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String resObj) {
                AppConfig.progressDialog.dismiss();
                try {
                    // Wrapped so that a failure here cannot skip the parsing below.
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {}
                Log.i("fetch", resObj);
                try {
                    JSONObject jsonObject = new JSONObject(resObj);
                    // A missing "error" key reads as false, so the array is parsed. An "error":
                    // true reply adds nothing.
                    if (!jsonObject.optBoolean("error")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("bookscatalog");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optJSONObject returns null for an entry that is not an object. The
                            // next line then throws into the catch below.
                            JSONObject object = jsonArray.optJSONObject(i);
                            books.add(new BookItem(object.optString("id"), object.optString("name"), object.optString("isbn"),
                                    object.optString("author_id"), object.optString("publisher_id"), object.optString("image")));
                        }
                    }
                    // On a refresh, books was emptied first, so the count holds only this reply's
                    // rows: three entries give three rows. A new layout manager and adapter are
                    // set on every non-empty load.
                    if (books.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new AllBooksAdapter(books));
                    } else {
                        // The previous adapter stays set; after a refresh it is already empty.
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Rows added before the failure remain in books, but no new adapter is set.
                    Log.e("fetch", "Could not read book catalog", e);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // books keeps what it had, and emptyView is not changed here, so after a failed
                // refresh the list is simply blank.
                AppConfig.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {}
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The teacher's user id is sent under the student_id key.
                params.put("student_id", userId);
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Binds BookItem rows; covers come from the teacher dashboard's library image base.
     */
    public class AllBooksAdapter extends RecyclerView.Adapter<AllBooksAdapter.AllBooksViewHolder> {
        ArrayList<BookItem> books;

        public class AllBooksViewHolder extends RecyclerView.ViewHolder {
            TextView bookName, authorName, isbnText;
            ImageView bookImage;

            public AllBooksViewHolder(View view) {
                super(view);
                bookName = view.findViewById(R.id.bookname);
                authorName = view.findViewById(R.id.authorname);
                isbnText = view.findViewById(R.id.isbn);
                bookImage = view.findViewById(R.id.bookimage);
            }
        }

        public AllBooksAdapter(ArrayList<BookItem> bookItems) {
            // Keeps the reference, so later changes to the activity's list appear after a notify.
            this.books = bookItems;
        }

        @NonNull
        @Override
        public AllBooksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alllbooksdetails_ui, parent, false);
            return new AllBooksViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AllBooksViewHolder holder, int position) {
            BookItem book = books.get(position);
            // Books without an image get the default cover.
            String url = !book.image.equalsIgnoreCase("") && !book.image.equalsIgnoreCase("null")
                    ? Teacher_dashboard.libBookUrl + book.image : AppConfig.defaultBookImageUrl;
            // With a null callback, a failed load is not reported.
            Picasso.get().load(url).into(holder.bookImage, null);
            try {
                // Each text is set in its own try, so a failure on one field, such as a null
                // value, skips only that view.
                holder.bookName.setText(book.name.trim());
            } catch (Exception e) {}
            try {
                holder.authorName.setText("Author: " + book.author.trim());
            } catch (Exception e) {}
            try {
                holder.isbnText.setText("ISBN: " + book.isbn.trim());
            } catch (Exception e) {}
        }

        @Override
        public int getItemCount() {
            return books.size();
        }
    }
}
