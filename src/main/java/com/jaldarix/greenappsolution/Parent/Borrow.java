/*
 * Shows the books borrowed by the stored user as a vertical list. onCreate reads user_id from the
 * "Regiter_id" preferences, wires the two header icons and pull-to-refresh, then calls fetchBooks.
 * fetchBooks posts user_id and AppConfig.subdomain to AppConfig.borrowBookUrl through the app's
 * Volley queue. Each entry of the reply's "book" array becomes a BookDetails object appended to
 * the books list, and BookAdapter is handed that same list by reference. A refresh clears the list
 * before fetching again, so rows from the previous load are not repeated.
 */
package com.jaldarix.greenappsolution.Parent;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.rating.requests.model.BookDetails;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Borrow extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Only fetchBooks adds to this list and only a refresh empties it. BookAdapter holds this same
     * list rather than a copy, so clearing it empties the visible rows once the adapter is
     * notified.
     */
    public ArrayList<BookDetails> books = new ArrayList<>();
    public Context context;
    /**
     * Read from preferences in onCreate. It is "N/A" when no user_id was stored, and that text is
     * then posted to the server as it is.
     */
    public String userId;
    public SwipeRefreshLayout pullToRefresh;
    public ImageView homeicon1,homeicon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_borrow);

        // Any failure to lock the screen to portrait is ignored, and the activity keeps its
        // default orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}
        context=this;
        emptyView=(TextView)findViewById(R.id.norecordfound);
        recyclerView=(RecyclerView)findViewById(R.id.borrow_books);
        pullToRefresh=(SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
        SharedPreferences shared = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId=shared.getString("user_id", "N/A");
        String subdomain = shared.getString("subdomain", "N/A");
        homeicon1=(ImageView)findViewById(R.id.homeicon1);
        homeicon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               moveBack();
            }
        });
        homeicon2=(ImageView)findViewById(R.id.homeicon2);
        homeicon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to whatever screen opened this one, unlike homeicon1, which resets the
                // task to the dashboard.
                onBackPressed();
            }
        });
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullToRefresh.setColorSchemeResources(R.color.Fuchsia,
                        R.color.Blue,
                        R.color.green);
                // The list is cleared first and any existing adapter is told, because fetchBooks
                // only appends. Without this step, a refresh would show every book twice.
                books.clear();
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                fetchBooks();
            }
        });
        // Initial load. The books list is still empty at this point, so nothing needs clearing.
        fetchBooks();
    }
    /**
     * Starts Parent_dashboard in a fresh task, which discards the back stack, then finishes this
     * activity.
     */
    public final void moveBack()
    {
        Intent intent=new Intent(getApplicationContext(), Parent_dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    /**
     * Shows progress, then queues a POST request. Volley runs exactly one of the two listeners,
     * and each one closes the progress dialog and stops the refresh spinner.
     */
    public final void fetchBooks() {
        AppConfig.showProgress(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.borrowBookUrl, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String response = (String) result;
                // The dialog is dismissed before parsing, so a parse failure cannot leave it
                // showing.
                AppConfig.progressDialog.dismiss();
                try {
                    // This runs on both load paths, the initial one included, and any exception it
                    // raises is ignored.
                    pullToRefresh.setRefreshing(false);
                } catch (Exception e) {
                }
                Log.i("fetch", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // optBoolean yields false when "error" is absent, so a reply without that flag
                    // is treated as success.
                    boolean error = object.optBoolean("error");
                    if (!error) {
                        // getJSONArray throws if "book" is missing. That lands in the catch below,
                        // which logs the failure and shows the "Unable to load books" toast.
                        JSONArray array_data = object.getJSONArray("book");
                        for (int i = 0; i < array_data.length(); i++) {
                            // optJSONObject returns null for an entry that is not an object. The
                            // optString call that follows then throws, and the rest of the array
                            // is skipped through the catch.
                            JSONObject object_data = array_data.optJSONObject(i);

                            // optString returns an empty string for a missing key, so absent
                            // fields become empty text rather than errors.
                            String id = object_data.optString("id");
                            String school_id = object_data.optString("school_id");
                            String name = object_data.optString("name");
                            String isbn = object_data.optString("isbn");
                            String author_id = object_data.optString("author_id");
                            String publisher_id = object_data.optString("publisher_id");
                            String category_id = object_data.optString("category_id");
                            String edition = object_data.optString("edition");
                            String total_book = object_data.optString("total_book");
                            String avl_book = object_data.optString("avl_book");

                            String image = object_data.optString("image");
                            String page = object_data.optString("page");
                            String tag = object_data.optString("tag");
                            String mfn = object_data.optString("mfn");
                            String edition_year = object_data.optString("edition_year");

                            String volume = object_data.optString("volume");
                            String language = object_data.optString("language");
                            String subject = object_data.optString("subject");
                            String class_id = object_data.optString("class_id");
                            String price = object_data.optString("price");

                            String classification = object_data.optString("classification");
                            String type = object_data.optString("type");
                            String nick_name = object_data.optString("nick_name");
                            String description = object_data.optString("description");
                            String size = object_data.optString("size");

                            String content = object_data.optString("content");

                           // The argument order must match the BookDetails constructor. For
                           // example, swapping total_book and avl_book would still compile but
                           // would store the counts in the wrong fields.
                           books.add(new BookDetails(id,school_id,name,isbn,author_id,publisher_id,category_id,edition,total_book,avl_book,image,page,tag,mfn,edition_year,volume,language,subject,class_id,price,classification,type,nick_name,description,size,content));
                        }
                    }
                    // This is also reached when error is true. In that case nothing was added, so
                    // after a refresh the list is empty and the empty view shows.
                    if (books.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        // A new layout manager and adapter are set on every non-empty load, so the
                        // list is rebuilt rather than updated in place.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new BookAdapter(context, books));
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.e("fetch", "Unable to read books response", e);
                    Toast.makeText(context, "Unable to load books", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                try {
                    pullToRefresh.setRefreshing(false);
                } catch (Exception e) {
                }
                // Every Volley failure gets the same message. The books list keeps whatever the
                // refresh left, which is empty after a pull.
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Volley calls this when it builds the POST body, so the fields are read at send
                // time, not when the request is created.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("user_id", userId);
                // The subdomain that is sent comes from AppConfig.
                map.put("subdomain", AppConfig.subdomain);
                return map;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Binds each BookDetails entry to one borrowbooksdetails_ui row. It keeps the list reference
     * passed in, so changes to the activity's books list appear after notifyDataSetChanged.
     */
    public class BookAdapter extends RecyclerView.Adapter {
        public ArrayList<BookDetails> books = new ArrayList<>();
        public BookAdapter(final Context context, ArrayList<BookDetails> books) {
            this.books = books;
        }

        @Override
        public int getItemCount() {

                return books.size();

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            BookViewHolder bookholder = (BookViewHolder) holder;
            // Each value is read from the list at bind time, so the position must be valid for the
            // list's current contents.
            bookholder.bookName.setText(books.get(position).name);

            // Labels are prefixed here, while the language and subject texts are shown without a
            // label.
            bookholder.authorName.setText("Author: " + books.get(position).author);
            bookholder.edition.setText("Edition: " +books.get(position).edition);
            bookholder.language.setText(books.get(position).language);
            bookholder.pages.setText("Pages: " +books.get(position).pages);
            bookholder.subject.setText(books.get(position).subject);
            bookholder.publishBy.setText("Publish by: " +books.get(position).publisher);
            try {
                // The image URL is Parent_dashboard.libraryBookUrl followed by the book's image
                // value; for example, an image of "a.jpg" loads libraryBookUrl + "a.jpg". Any
                // exception while starting the load is swallowed, and the image view is left as it
                // was.
                Picasso.get().load(Parent_dashboard.libraryBookUrl + books.get(position).image).into(bookholder.bookImage,null);

            }  catch (Exception e)
            {

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.borrowbooksdetails_ui, parent, false);
            return new BookViewHolder(v);
        }

        /**
         * Looks up the row's views once, so binding does not search the layout on every call.
         */
        public class BookViewHolder extends RecyclerView.ViewHolder {
            public TextView bookName, authorName,edition,language,pages,subject,publishBy;
            public ImageView bookImage;
            public BookViewHolder(View v) {
                super(v);
                bookName = (TextView) v.findViewById(R.id.bookname);
                authorName = (TextView) v.findViewById(R.id.authorname);
                edition = (TextView) v.findViewById(R.id.edition);
                language = (TextView) v.findViewById(R.id.language);
                language = (TextView) v.findViewById(R.id.language);
                pages = (TextView) v.findViewById(R.id.page);
                subject = (TextView) v.findViewById(R.id.subject);
                publishBy = (TextView) v.findViewById(R.id.publishby);
                bookImage = (ImageView)v.findViewById(R.id.bookimage);
            }
        }
    }
}
