/*
 * Lists library categories for the stored student and lets each row be tapped. onCreate reads
 * user_id from the "Regiter_id" preferences, wires the header icons and pull-to-refresh, and calls
 * fetchBooks. fetchBooks posts that value as student_id, together with AppConfig.subdomain, to
 * AppConfig.categoryLibUrl. Each entry of the reply's "book" array becomes a BannerItem appended
 * to bannerItems, and CategoryAdapter is given that list by reference. The adapter's rows show
 * getLink() text and pass taps to a SubjectClickListener built with the row position.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.rating.requests.SubjectClickListener;
import app.model.BannerItem;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category_lib extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Shared by reference with CategoryAdapter. Only fetchBooks adds to it, and only a refresh
     * empties it.
     */
    public ArrayList<BannerItem> bannerItems = new ArrayList<>();
    public Context context;
    public String userId;
    public SwipeRefreshLayout pullToRefresh;
    public ImageView homeicon1,homeicon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, or Android rejects the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_category_lib);

        // A failure to lock the screen to portrait is ignored, and the default orientation stays.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}

        context=this;
        emptyView=(TextView)findViewById(R.id.norecordfound);
        recyclerView=(RecyclerView)findViewById(R.id.category_l);
        pullToRefresh=(SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
        SharedPreferences shared = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        // Posted to the server under the key student_id. It is "N/A" when nothing was stored.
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
                // Goes back to the previous screen, while homeicon1 restarts the dashboard in a
                // cleared task.
                onBackPressed();
            }
        });
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullToRefresh.setColorSchemeResources(R.color.Fuchsia,
                        R.color.Blue,
                        R.color.green);
               // Clearing the list and notifying the adapter are needed because fetchBooks only
               // appends. Skipping them would list each category twice after a pull.
               bannerItems.clear();
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                fetchBooks();
            }
        });

        // First load. The list starts empty, so it needs no clearing here.
        fetchBooks();
    }
    /**
     * Opens Parent_dashboard as a new task with the old back stack cleared, then finishes this
     * screen.
     */
    public final void moveBack()
    {
        Intent intent=new Intent(getApplicationContext(), Parent_dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    /**
     * Shows progress and queues a POST. Exactly one listener runs, and both of them dismiss the
     * dialog and stop the refresh spinner.
     */
    public final void fetchBooks() {
        AppConfig.showProgress(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.categoryLibUrl, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String response = (String) result;
                AppConfig.progressDialog.dismiss();
                try {
                    pullToRefresh.setRefreshing(false);
                } catch (Exception e) {
                }
                Log.i("fetch", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing "error" key reads as false, so the reply is handled as a success.
                    boolean error = object.optBoolean("error");
                    if (!error) {
                        // If "book" is absent, this throws, and the catch below shows the empty
                        // view.
                        JSONArray array_data = object.getJSONArray("book");
                        for (int i = 0; i < array_data.length(); i++) {
                            // A non-object entry gives null here. The next optString then throws,
                            // and the loop ends in the catch.
                            JSONObject object_data = array_data.optJSONObject(i);

                            // Missing keys yield empty strings rather than exceptions.
                            String id = object_data.optString("id");
                            String name = object_data.optString("name");
                            String isbn = object_data.optString("isbn");

                            String subject = object_data.optString("subject");
                            String publisher_id = object_data.optString("publisher_id");
                            String image = object_data.optString("image");

                            // Only six fields are kept, and their order must match the BannerItem
                            // constructor.
                            bannerItems.add(new BannerItem(id,name,isbn,subject,publisher_id,image));
                        }
                    }
                    // When error is true, nothing is added, so after a refresh the empty view
                    // appears.
                    if (bannerItems.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new CategoryAdapter(context, bannerItems));
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A malformed reply shows the empty view instead of a toast. Items added
                    // before the failure remain in bannerItems.
                    Log.e("fetch", "Unable to read book list", e);
                    emptyView.setVisibility(View.VISIBLE);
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
                // Every network or server failure shows this same message.
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<String, String>();
                // The key here is student_id, while the value is the stored user_id.
                map.put("student_id", userId);
                map.put("subdomain", AppConfig.subdomain);
                return map;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Turns each BannerItem into a clickable categorylib_ui row. It keeps the activity's list
     * itself rather than a copy.
     */
    public class CategoryAdapter extends RecyclerView.Adapter {
        public Context context;
        public ArrayList<BannerItem> bannerItems = new ArrayList<>();
        public CategoryAdapter(final Context context, ArrayList<BannerItem> bannerItems) {
            this.context = context;
            this.bannerItems = bannerItems;
        }

        @Override
        public int getItemCount() {

            return bannerItems.size();

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            CategoryViewHolder categoryholder = (CategoryViewHolder) holder;
            // The row text comes from getLink() on the item at this position.
            categoryholder.subjectName.setText(bannerItems.get(position).getLink());
            // A new listener is created on every bind. It receives this adapter and the position
            // as it was at bind time.
            categoryholder.subjectLayout.setOnClickListener(new SubjectClickListener(this,position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false lets RecyclerView attach the inflated row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorylib_ui, parent, false);
            return new CategoryViewHolder(v);
        }

        /**
         * Caches the text view and the tappable layout for one row.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView subjectName;
            public LinearLayout subjectLayout;
            public CategoryViewHolder(View v) {
                super(v);
                subjectName = (TextView) v.findViewById(R.id.subjectname);
                subjectLayout = (LinearLayout)v.findViewById(R.id.sub_lay);
            }
        }
    }


}
