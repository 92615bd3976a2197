/*
 * Loads the future fees of the student stored in preferences, lists each fee row and shows their
 * summed total, or a no-record message when there are none. fetchFees runs once at creation and
 * again on each pull-to-refresh. Its reply appends to three parallel lists that this activity
 * owns, so the refresh handler clears them before refetching, or rows would repeat. Any parse or
 * number failure is caught and printed, and the previous screen state stays in place.
 */
package com.jaldarix.greenappsolution.Parent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.rating.AppConfig;
import app.rating.requests.FeeBreakdownAdapter;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Futurefee extends AppCompatActivity {

    public RecyclerView feesRecycler;
    public TextView noRecordText, totalFutureText;
    public ImageView homeIcon, backIcon;
    public RelativeLayout futureLayout;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Falls back to the literal "N/A" when no user_id is saved, and that string is then sent as
     * student_id.
     */
    public String studentId;

    /**
     * Parallel lists: index i in each list belongs to the same fee row. They are always appended
     * and cleared together, so their sizes match.
     */
    public ArrayList<String> feeHeads = new ArrayList<>();
    public ArrayList<String> feeTerms = new ArrayList<>();
    public ArrayList<String> feeAmounts = new ArrayList<>();


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_futurefee);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }

        SharedPreferences pref = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        studentId = pref.getString("user_id", "N/A");
        pref.getString("subdomain", "N/A");


        feesRecycler = findViewById(R.id.feesRecycler);
        noRecordText = findViewById(R.id.norecordfound);
        totalFutureText = findViewById(R.id.total_future);
        homeIcon = findViewById(R.id.homeicon1);
        backIcon = findViewById(R.id.homeicon2);
        futureLayout = findViewById(R.id.future_lay);
        refreshLayout = findViewById(R.id.pullToRefresh);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                // CLEAR_TASK with NEW_TASK makes the dashboard the only activity in the task, so
                // back does not return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // Clearing before the refetch stops the reply from appending to old rows. The
                // current adapter, if one exists, is told its data changed.
                feeHeads.clear();
                feeTerms.clear();
                feeAmounts.clear();
                if (feesRecycler.getAdapter() != null) {
                    feesRecycler.getAdapter().notifyDataSetChanged();
                }
                fetchFees();
            }
        });

        fetchFees();

    }


    /**
     * Method 1 is Volley's POST. The reply fills the lists, sets the total and then either
     * attaches a new adapter or shows the no-record text.
     */
    public void fetchFees(){
        AppConfig.showProgressDialog(this);
        StringRequest request = new StringRequest(
                1,
                AppConfig.feesUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        String response = (String) object;
                        AppConfig.progressDialog.dismiss();
                        try{
                            // Each listener stops the refresh spinner, whether the fetch came from
                            // a pull or from onCreate.
                            refreshLayout.setRefreshing(false);
                        }catch (Exception ignored){
                        }
                        Log.i("fetchdetail2", response);

                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isError = jsonObject.optBoolean("error");

                            if (!isError){
                                // getJSONArray throws when "fees" is missing; the catch below only
                                // prints the trace, so the views keep their previous state.
                                JSONArray jsonArray = jsonObject.getJSONArray("fees");

                                for (int i = 0; i < jsonArray.length(); i++){
                                    // optJSONObject returns null for a non-object element. The
                                    // following optString then throws, and the outer catch skips
                                    // the total and list steps, although rows before it are
                                    // already in the lists.
                                    JSONObject detailsObject = jsonArray.optJSONObject(i);

                                    String head = detailsObject.optString("fhead");
                                    String term = detailsObject.optString("term");
                                    // optString yields "" when the key is absent, and the total
                                    // loop below counts "" as zero.
                                    String amount = detailsObject.optString("defult_amount");


                                     feeHeads.add(head);
                                     feeTerms.add(term);
                                     feeAmounts.add(amount);

                                }
                            }

                            // The total sums the amounts. For example, "1500" and "2500" give 4000.
                            // A blank amount counts as zero, and a decimal amount such as
                            // "1500.00" is accepted.
                            if (feeAmounts.size() > 0){
                                double total = 0;
                                for (int j=0; j < feeAmounts.size(); j++) {
                                    String amountText = feeAmounts.get(j).trim();
                                    // A non-numeric amount such as "abc" makes parseDouble throw
                                    // NumberFormatException, which the outer catch takes, so
                                    // neither the total nor the list is updated.
                                    double one = amountText.isEmpty() ? 0 : Double.parseDouble(amountText);
                                    total +=one;
                                }
                                // A whole total drops the ".0": 4000.0 prints as "4000", while
                                // 4000.5 prints as "4000.5".
                                totalFutureText.setText(total == Math.rint(total) ? String.valueOf((long) total) : String.valueOf(total));
                            }
                            if (feeHeads.size() > 0){
                                feesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                // A new adapter is built on each successful reply and is given
                                // these same list objects.
                                FeeBreakdownAdapter feeBreakdownAdapter = new FeeBreakdownAdapter(feeHeads, feeTerms, feeAmounts);
                                feesRecycler.setAdapter(feeBreakdownAdapter);
                                noRecordText.setVisibility(View.GONE);
                                futureLayout.setVisibility(View.VISIBLE);

                            }else {

                                noRecordText.setVisibility(View.VISIBLE);
                                futureLayout.setVisibility(View.GONE);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppConfig.progressDialog.dismiss();

                        try {
                            refreshLayout.setRefreshing(false);
                        } catch (Exception ignored) {
                        }
                        // Network or server failures show one generic toast, whatever the error
                        // type.
                        Toast.makeText(getApplicationContext(), "something wrong", Toast.LENGTH_SHORT).show();
                    }
                }
        ){
            @Override
            public Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();
                params.put("API", "fees");
                params.put("student_id", studentId);
                params.put("subdomain", AppConfig.subdomain);

                return params;

            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
