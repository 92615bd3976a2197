/*
 * Fetches and lists the fee lines of one paid receipt. onCreate reads the transaction id from the
 * Intent and the student id from the "Regiter_id" preferences, shows the receipt number, wires the
 * icons and calls fetchReceipt. fetchReceipt posts both ids to the fees endpoint through the app's
 * Volley queue. Its response listener fills three parallel lists (head, term, amount) for
 * FeeSummaryAdapter to display, or shows the no-record text when nothing came back.
 */
package com.jaldarix.greenappsolution.Parent;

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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.rating.requests.FeeSummaryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receipt of one paid fee transaction (extra "ID", from a Fees row): its fee heads, terms and
 * amounts.
 */
public class View_paidfees_Tran extends AppCompatActivity {
    public Context context;
    public ImageView homeIcon1, homeIcon2;
    public RecyclerView receiptRecycler;
    public TextView receiptNoText, noRecordText;
    public String studentId, transactionId;

    /**
     * Parallel lists: index i of each one describes the same receipt row, because the loop in
     * fetchReceipt appends to all three together.
     */
    public ArrayList<String> feeHeads = new ArrayList<>();
    public ArrayList<String> feeTerms = new ArrayList<>();
    public ArrayList<String> feeAmounts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_view_paidfees_tran);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        // Null when the extra is absent; the header then reads "Receipt No: null".
        transactionId = getIntent().getStringExtra("ID");
        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        // Falls back to "N/A" when no user is stored, and that string is sent as student_id
        // unchanged.
        studentId = prefs.getString("user_id", "N/A");

        receiptNoText = findViewById(R.id.receipt_no);
        receiptRecycler = findViewById(R.id.receiptRecycler);
        noRecordText = findViewById(R.id.norecordfound);
        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        homeIcon2 = (ImageView) findViewById(R.id.homeicon2);
        receiptNoText.setText("Receipt No: " + transactionId);

        homeIcon1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Home starts the dashboard in a fresh task that clears every screen stacked above
                // it, while the second icon only goes back one screen.
                Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        fetchReceipt();
    }

    public void fetchReceipt() {
        // Shows the shared dialog held in AppConfig.progressDialog; the response and error
        // listeners both dismiss that same field.
        AppConfig.showProgressDialog(this);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.feesUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog closes even when the JSON handling
                // throws.
                AppConfig.progressDialog.dismiss();
                Log.i("fetchdetail2", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean gives false when "error" is absent, so a response without the
                    // flag is still parsed. When the flag is true the lists stay empty and the
                    // no-record text shows.
                    if (!jsonObject.optBoolean("error")) {
                        // getJSONArray throws if "receipt" is missing; that lands in the catch and
                        // shows the toast instead of the no-record text.
                        JSONArray receipt = jsonObject.getJSONArray("receipt");
                        // The lists are not cleared first, so each call adds to any rows left by
                        // earlier calls.
                        for (int i = 0; i < receipt.length(); i++) {
                            // A non-object entry makes row null; the exception that follows is
                            // caught below and shows the toast.
                            JSONObject row = receipt.optJSONObject(i);
                            feeHeads.add(row.optString("fhead"));
                            feeTerms.add(row.optString("term"));
                            feeAmounts.add(row.optString("amount"));
                        }
                    }
                    if (feeHeads.size() > 0) {
                        receiptRecycler.setLayoutManager(new LinearLayoutManager(context));
                        receiptRecycler.setAdapter(new FeeSummaryAdapter(feeHeads, feeTerms, feeAmounts));
                    } else {
                        noRecordText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "something wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "something wrong", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Volley sends this map as the form-encoded POST body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("API", "receipt");
                params.put("id", transactionId);
                params.put("student_id", studentId);
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
