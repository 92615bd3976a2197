/*
 * Lists the books of one author, whose id arrives in the authorid extra. fetchBooks posts that id
 * with AppConfig.subdomain to AppConfig.authorBooksUrl and turns each entry of the reply's book
 * array into a BookDetails. It then shows the list through a new AuthorBookAdapter. The adapter
 * wraps the activity's books list by reference, so a pull-to-refresh clears the list and notifies
 * the adapter before fetching again. An AppConfig progress dialog covers each request, and an
 * error reply, an empty result or any parse failure shows the no-record view.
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
import com.squareup.picasso.Picasso;

import app.rating.AppConfig;
import app.rating.requests.model.BookDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * books is emptied only in onRefresh, right before a new fetch, and each response appends to it.
 */
public class Author extends AppCompatActivity {
    String userId,subdomain,authorId;
    ImageView homeButton,backButton;
    public Context context;
    SwipeRefreshLayout refreshLayout;
    ArrayList<BookDetails> books = new ArrayList<>();
    RecyclerView recyclerView;
    TextView emptyView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features must be set before any content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_author);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}
        context = Author.this;
        emptyView = (TextView)findViewById(R.id.norecordfound);
        recyclerView = (RecyclerView)findViewById(R.id.author);
        refreshLayout = findViewById(R.id.pullToRefresh);
        // Keys that are not stored under Regiter_id come back as the text N/A.
        SharedPreferences sh = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = sh.getString("user_id", "N/A");
        subdomain = sh.getString("subdomain","N/A");
        Bundle bundle = getIntent().getExtras();
        // With no extras authorId stays null, and that null is what getParams puts under author.
        if (bundle!=null){
            authorId = bundle.getString("authorid");
        }
        homeButton = (ImageView)findViewById(R.id.homeicon1);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDashboard();
            }
        });
        backButton = (ImageView)findViewById(R.id.homeicon2);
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
                // The adapter wraps this same list, so clearing and notifying blanks the screen
                // while the new request runs.
                books.clear();
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                fetchBooks();
            }
        });
        fetchBooks();
    }

    /**
     * Makes the dashboard the root of a fresh task and clears the back stack, then finishes this
     * activity.
     */
    private void openDashboard(){
        Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    private void fetchBooks(){
        AppConfig.showProgressDialog(context);
        // The raw Listener receives the body as an Object; a StringRequest delivers a String,
        // hence the cast.
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.authorBooksUrl, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String response = (String) result;
                AppConfig.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                }catch (Exception e){}
                Log.i("fetch",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean treats a missing error key as false. When the flag is set, the
                    // no-record view is shown, and the size check below settles the view from
                    // whatever the list holds.
                    if (!jsonObject.optBoolean("error")){
                        // getJSONArray throws when book is absent or is not an array, which sends
                        // control to the catch.
                        JSONArray jsonArray = jsonObject.getJSONArray("book");

                        for (int i =0; i<jsonArray.length(); i++){
                            // getJSONObject throws for an entry that is not an object, so one bad
                            // entry abandons the rest of the parse.
                            JSONObject object = jsonArray.getJSONObject(i);
                            String id = object.optString("id");
                            String school_id = object.optString("school_id");
                            String name = object.optString("name");
                            String isbn = object.optString("isbn");
                            String aId = object.optString("author_id");
                            String pId = object.optString("publisher_id");
                            String categoryId = object.optString("category_id");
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
                            // The reply's size and content fields go in as the imageX and usedBy
                            // arguments. Every argument is a String, so the order must match the
                            // BookDetails constructor by hand; a swap would still compile.
                            String imageX = object.optString("size");
                            String usedBy = object.optString("content");
                            BookDetails item = new BookDetails(id,school_id,name,isbn,aId,pId,categoryId,edition,total_book,avl_book,image,page,tag,mfn,edition_year,volume,language,subject,class_id,price,classification,type,nick_name,description,imageX,usedBy);
                            books.add(item);
                        }
                    }else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (books.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        // Each load that finds books installs a new layout manager and adapter
                        // over the same list.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new AuthorBookAdapter(context,books));
                    }else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    // On a parse failure no new adapter is set, and the no-record view shows even
                    // if some entries were read first.
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport or server failure only stops the spinners and shows a toast; the
                // list and the empty view keep their state.
                AppConfig.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                }catch (Exception e){}
                Toast.makeText(context,"Please Check your Connection",Toast.LENGTH_SHORT).show();
            }
        }){

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("author",authorId);
                params.put("subdomain",AppConfig.subdomain);
                return params;
            }

        };
        AppController.getInstance().addToRequestQueue(request);

    }
    /**
     * Binds each BookDetails to a bookdetails_ui row, reading the list handed over by the
     * activity.
     */
    public class AuthorBookAdapter extends RecyclerView.Adapter<AuthorBookAdapter.AuthorBookViewHolder> {
        public Context context;
        ArrayList<BookDetails> books;

        public class AuthorBookViewHolder extends RecyclerView.ViewHolder{
            TextView bookName,authorName,edition,language,pages,subject,publisher;
            ImageView bookImage;
            public AuthorBookViewHolder(View view){
                super(view);
                bookName = view.findViewById(R.id.bookname);
                authorName = view.findViewById(R.id.authorname);
                edition = view.findViewById(R.id.edition);
                language = view.findViewById(R.id.language);
                language = view.findViewById(R.id.language);
                pages = view.findViewById(R.id.page);
                subject = view.findViewById(R.id.subject);
                publisher = view.findViewById(R.id.publishby);
                bookImage = view.findViewById(R.id.bookimage);
            }
        }

        public AuthorBookAdapter(Context context, ArrayList<BookDetails> bookItems){
            this.context = context;
            this.books = bookItems;
        }

        @NonNull
        @Override
        public AuthorBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookdetails_ui, parent, false);
            return new AuthorBookViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull AuthorBookViewHolder holder, final int position) {
            final AuthorBookViewHolder viewHolder = (AuthorBookViewHolder) holder;

            // There is no null guard on the text fields. Concatenation turns a null field into the
            // text null, for example Edition: null, while setText on an unprefixed null field
            // shows nothing.
            viewHolder.bookName.setText(books.get(position).name);
            viewHolder.authorName.setText("Author: "+books.get(position).author);
            viewHolder.edition.setText("Edition: "+ books.get(position).edition);
            viewHolder.language.setText(books.get(position).language);
            viewHolder.pages.setText("Pages: "+ books.get(position).pages);
            viewHolder.subject.setText(books.get(position).subject);
            viewHolder.publisher.setText("Publish by: "+books.get(position).publisher);
            // Only the image load is guarded, so an exception there skips the cover and leaves the
            // bound text alone. There is no default image, so an empty image name requests
            // libraryBookUrl on its own.
            try {
                Picasso imageLoader;
                imageLoader = Picasso.get();
                String url = Parent_dashboard.libraryBookUrl + this.books.get(position).image;
                imageLoader.load(url).into(viewHolder.bookImage, null);
            }catch (Exception e){}
        }
        @Override
        public int getItemCount() {
            // Counts the shared list, so after onRefresh clears it and notifies the adapter the
            // list shows no rows.
            return books.size();
        }

    }
}
