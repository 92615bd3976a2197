/*
 * Builds the fees menu. onCreate reads the student id, wires the two home icons and the two menu
 * buttons, and calls fetchPaidFees, its only caller. fetchPaidFees posts the student id and
 * subdomain with API set to transactions. Its reply fills eight parallel lists, one entry per
 * transaction at the same index, which are then handed together to TransactionAdapter. The lists
 * are appended to and never cleared in this class.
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
import android.widget.LinearLayout;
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
import com.jaldarix.greenappsolution.Parent.ui.feesonline.FeesOnlinepaymentActivity;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.rating.requests.TransactionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fees menu: lists the fees already paid (a row's button opens its receipt in View_paidfees_Tran)
 * and opens the upcoming fees (Futurefee) and online payment (FeesOnlinepaymentActivity).
 */
public class Fees extends AppCompatActivity {
    public Context context;
    public LinearLayout upcomingButton, payOnlineButton;
    public ImageView homeIcon1, homeIcon2;
    public RecyclerView paidRecycler;
    public TextView noRecordText;
    public String studentId;

    /**
     * Index i of each list holds one field of the same transaction, so all eight must grow
     * together.
     */
    public ArrayList<String> ids = new ArrayList<>();
    public ArrayList<String> descriptions = new ArrayList<>();
    public ArrayList<String> paidAmounts = new ArrayList<>();
    public ArrayList<String> fines = new ArrayList<>();
    public ArrayList<String> modes = new ArrayList<>();
    public ArrayList<String> paidDates = new ArrayList<>();
    public ArrayList<String> dueFees = new ArrayList<>();
    public ArrayList<String> concessions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_fees);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        // When no user_id is stored, "N/A" is sent as student_id.
        studentId = prefs.getString("user_id", "N/A");

        upcomingButton = findViewById(R.id.upcoming_fees);
        payOnlineButton = findViewById(R.id.pay_online);
        paidRecycler = findViewById(R.id.paid_fees);
        noRecordText = findViewById(R.id.norecordfound);
        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        homeIcon2 = (ImageView) findViewById(R.id.homeicon2);

        // The first home icon opens the dashboard in a new task and clears the back stack; the
        // second only goes back one screen.
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
        upcomingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, Futurefee.class));
            }
        });
        payOnlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, FeesOnlinepaymentActivity.class));
            }
        });

        fetchPaidFees();
    }

    public void fetchPaidFees() {
        // The dialog is dismissed by both the reply listener and the error listener.
        AppConfig.showProgressDialog(this);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.feesUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppConfig.progressDialog.dismiss();
                Log.i("fetchdetail2", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "error" key reads as false. A true flag skips the loop and leaves
                    // the lists empty, which leads to the no-record text.
                    if (!jsonObject.optBoolean("error")) {
                        JSONArray transactions = jsonObject.getJSONArray("transactions");
                        for (int i = 0; i < transactions.length(); i++) {
                            // optJSONObject returns null for an element that is not an object. The
                            // next line then throws into the catch, which skips the size check
                            // below, so neither the list nor the no-record text is shown.
                            JSONObject transaction = transactions.optJSONObject(i);
                            // optString returns "" for a missing key, so each list still gets
                            // exactly one entry per transaction.
                            ids.add(transaction.optString("id"));
                            descriptions.add(transaction.optString("description"));
                            paidAmounts.add(transaction.optString("paid_amount"));
                            fines.add(transaction.optString("fine"));
                            modes.add(transaction.optString("mode"));
                            paidDates.add(transaction.optString("paid_date"));
                            dueFees.add(transaction.optString("due_fee"));
                            concessions.add(transaction.optString("concession"));
                        }
                    }
                    // Only a non-empty result gets a layout manager and adapter. The eighth
                    // adapter argument is a new empty list rather than data from the reply, and
                    // concessions is passed last, after the context.
                    if (ids.size() > 0) {
                        paidRecycler.setLayoutManager(new LinearLayoutManager(context));
                        paidRecycler.setAdapter(new TransactionAdapter(ids, descriptions, paidAmounts, fines, modes,
                                paidDates, dueFees, new ArrayList<String>(), context, concessions));
                    } else {
                        noRecordText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
                Map<String, String> params = new HashMap<String, String>();
                // "API" names the dataset to the server, as in Futurefee.
                params.put("API", "transactions");
                params.put("student_id", studentId);
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        // The request runs on the app-wide queue, and its listeners are called back later with the
        // reply.
        AppController.getInstance().addToRequestQueue(request);
    }
}
