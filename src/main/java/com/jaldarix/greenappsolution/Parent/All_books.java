/*
 * Lists the library catalog for the signed-in student. On create, and again on each
 * pull-to-refresh, fetchBooks posts the student id and AppConfig.subdomain to
 * AppConfig.allBooksUrl through the app's Volley queue. It parses the bookscatalog array into
 * BookItem objects in the books list and hands that list to a new AllBooksAdapter. The adapter
 * keeps a reference to this same list, not a copy, which is why onRefresh can clear the list and
 * notify the current adapter before fetching again. An AppConfig progress dialog covers each
 * request, and both Volley callbacks dismiss it.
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
import app.rating.requests.BookItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Views and preferences are bound in onCreate; books gathers parsed rows and only onRefresh
 * empties it, so each fetch appends to whatever the list already holds.
 */
public class All_books extends AppCompatActivity {
    ImageView homeButton,backButton;
    TextView  emptyView;
    String userId, subdomain;
    public Context context;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    ArrayList<BookItem> books = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_all_books);
        // A failure to lock portrait is ignored, and the activity then keeps its default
        // orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}
        context = All_books.this;
        emptyView = findViewById(R.id.norecordfound);
        recyclerView = findViewById(R.id.all_books);
        refreshLayout = findViewById(R.id.pullToRefresh);
        // A missing user_id yields the text N/A, and that text is then sent as student_id.
        SharedPreferences sh = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = sh.getString("user_id", "N/A");
        subdomain = sh.getString("subdomain","N/A");
        homeButton = (ImageView)findViewById(R.id.homeicon1);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDashboard();
            }
        });
        backButton =(ImageView)findViewById(R.id.homeicon2);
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
                // The existing adapter wraps this same list, so clearing and notifying empties the
                // screen at once; fetchBooks then refills the list.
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
     * CLEAR_TASK with NEW_TASK makes the dashboard the root of a fresh task and wipes the back
     * stack, so back from the dashboard cannot return here.
     */
    private void openDashboard(){
        Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    private void fetchBooks(){
        // Shows the shared progress dialog; the success and error callbacks each dismiss it.
        AppConfig.showProgressDialog(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.allBooksUrl, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                // A StringRequest delivers the body as a String, so the raw listener's Object is
                // cast back.
                String response = (String) result;
                AppConfig.progressDialog.dismiss();
                try {
                    // Stops the pull-to-refresh spinner; on the first load no pull is running and
                    // the call changes nothing.
                    refreshLayout.setRefreshing(false);
                }catch (Exception e){}
                Log.i("fetch",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean returns false when the key is absent, so a reply with no error
                    // flag is parsed as a catalog. A missing bookscatalog array then throws and
                    // ends in the catch.
                    if (!jsonObject.optBoolean("error")){
                        JSONArray jsonArray = jsonObject.getJSONArray("bookscatalog");

                        for (int i =0; i<jsonArray.length(); i++){
                            // optJSONObject gives null for an entry that is not an object. The
                            // optString call on that null throws, which ends the loop in the catch
                            // with the earlier entries kept.
                            JSONObject object = jsonArray.optJSONObject(i);
                            String id = object.optString("id");
                            String name = object.optString("name");
                            String isbn = object.optString("isbn");
                            String aId = object.optString("author_id");
                            String pId = object.optString("publisher_id");
                            String image = object.optString("image");
                            BookItem item = new BookItem(id,name,isbn,aId,pId,image);
                            books.add(item);
                        }
                    }
                    // An error reply or an empty catalog leaves the list empty and shows the "no
                    // record" view. A parse exception shows whatever books were read before it.
                    if (books.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        // A fresh layout manager and adapter are installed on every load that
                        // finds books, replacing those from the previous load.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new AllBooksAdapter(context,books));
                    }else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    Log.e("fetch", "Could not parse books reply", e);
                    if (books.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new AllBooksAdapter(context,books));
                    }else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the list and the empty view keep their state; only
                // the spinners stop and a toast appears.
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
                params.put("student_id",userId);
                params.put("subdomain",AppConfig.subdomain);
                return params;
            }
        };
        // The request goes on the app-wide queue. Volley runs both callbacks on the main thread,
        // which is what lets them touch views directly.
        AppController.getInstance().addToRequestQueue(request);

    }
    /**
     * Binds each BookItem to an alllbooksdetails_ui row. The constructor replaces the initial
     * empty list with the one passed in, so the adapter shares the activity's list.
     */
    public class AllBooksAdapter extends RecyclerView.Adapter<AllBooksAdapter.AllBooksViewHolder>{
        public Context context;
        ArrayList<BookItem> books = new ArrayList<>();

        public class AllBooksViewHolder extends RecyclerView.ViewHolder{
            TextView bookName,authorName,isbnText;
            ImageView bookImage;
            public AllBooksViewHolder(View view){
                super(view);
                bookName = view.findViewById(R.id.bookname);
                authorName = view.findViewById(R.id.authorname);
                isbnText = view.findViewById(R.id.isbn);
                bookImage = view.findViewById(R.id.bookimage);
            }
        }

        public AllBooksAdapter(Context context, ArrayList<BookItem> bookItems){
            this.context = context;
            this.books = bookItems;
        }

        @NonNull
        @Override
        public AllBooksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alllbooksdetails_ui, parent, false);
            return new AllBooksViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull AllBooksViewHolder holder, final int position) {
            final AllBooksViewHolder viewHolder = (AllBooksViewHolder) holder;
            Picasso imageLoader;
            String url;
            // Books without an image get the default cover
            if (!books.get(position).image.equalsIgnoreCase("") && !books.get(position).image.equalsIgnoreCase("null")){
                imageLoader = Picasso.get();
                // For example, an image value of cover.jpg loads Parent_dashboard.libraryBookUrl
                // followed by cover.jpg.
                url = Parent_dashboard.libraryBookUrl+books.get(position).image;

            }else {
                imageLoader = Picasso.get();
                url = AppConfig.defaultBookImageUrl;
            }
            // The callback passed is null, so load failures are not reported back here.
            imageLoader.load(url).into(viewHolder.bookImage,null);
            // Each field has its own try, so a null value that throws on trim skips only that one
            // text view and the others still bind.
            try {
                viewHolder.bookName.setText(books.get(position).name.trim());
            }catch (Exception e){}
            try {
                viewHolder.authorName.setText("Author: "+books.get(position).author.trim());
            }catch (Exception e){}
            try {
                viewHolder.isbnText.setText("ISBN: "+books.get(position).isbn.trim());
            }catch (Exception e){}
        }
        @Override
        public int getItemCount() {
            // Reads the shared list, so right after a refresh clears it the notify call shows zero
            // rows.
            return books.size();
        }

    }
}
