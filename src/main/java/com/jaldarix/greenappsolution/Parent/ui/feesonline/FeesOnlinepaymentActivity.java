/*
 * Shows a student's fees and starts an online payment for them. On creation, the screen reads the
 * student's details from shared preferences, wires its buttons and calls loadFees. loadFees posts
 * to the fees endpoint and fills feeList, termList and the total text from the JSON reply. It then
 * builds a PaymentSummaryAdapter and a MonthAdapter that share those lists, the total view and
 * selectedTermList. Each payment button starts PayActivity with request code 1 and the amount read
 * from totalAmountText. onActivityResult keeps the returned key/value pairs and, on a successful
 * status, posts FeesPaymentRequest built with this activity.
 */
package com.jaldarix.greenappsolution.Parent.ui.feesonline;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorrovia.mpsdklibrary.PayActivity;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;

import app.codec.core.binary.encoding.text.util.impl.internal.ByteEncoder;
import app.school.common.CommonUtils;
import app.school.common.ui.adapters.MonthAdapter;
import app.school.adapters.PaymentSummaryAdapter;
import app.ui.feesonline.FeesPaymentRequest;
import app.ui.feesonline.PaymentErrorListener;
import app.ui.feesonline.PaymentResponseListener;
import app.model.PaymentItem;
import com.android.volley.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeesOnlinepaymentActivity extends AppCompatActivity {
    public LinearLayout allPaymentModeLayout;
    public LinearLayout cardPaymentLayout;
    public Context context;
    public MonthAdapter monthAdapter;
    public RecyclerView monthRecyclerView;
    public LinearLayout netBankingLayout;
    public PaymentSummaryAdapter detailsAdapter;
    public RecyclerView detailsRecyclerView;
    public TextView totalAmountText;
    public ImageView homeIcon;
    public ImageView backIcon;
    /**
     * One PaymentItem per fee row in the last reply with "error" false, in reply order; the list
     * is cleared and refilled on each such reply.
     */
    public ArrayList<PaymentItem> feeList = new ArrayList<>();
    /**
     * Distinct term values in first-seen order, one entry per term however many fee rows share it.
     */
    public ArrayList<String> termList = new ArrayList<>();
    /**
     * Starts empty here and is passed by reference to both adapters, so it holds whatever terms
     * their code selects.
     */
    public ArrayList<String> selectedTermList = new ArrayList<>();
    public String employeeName;
    public String phoneNumber;
    public String username;
    public String studentId;
    /**
     * responseKeys and responseValues are parallel lists. Index i in one pairs with index i in the
     * other, as copied from PayActivity's result arrays.
     */
    public ArrayList<String> responseKeys = new ArrayList<>();
    public ArrayList<String> responseValues = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("RESULTCODE--->" + resultCode);
        System.out.println("REQUESTCODE--->" + requestCode);
        System.out.println("RESULT_OK--->" + Integer.toString(-1));
        // 1 is the request code used for every PayActivity launch
        if (requestCode == 1) {
            System.out.println("---------INSIDE-------");
            if (data != null) {
                String status = data.getStringExtra("status");
                String[] responseKeyArray = data.getStringArrayExtra("responseKeyArray");
                String[] responseValueArray = data.getStringArrayExtra("responseValueArray");
                // The stored pairs are replaced only when both arrays are present; otherwise the
                // pairs from an earlier payment stay in place.
                if (responseKeyArray != null && responseValueArray != null) {
                    // Clearing first makes the lists hold only the latest transaction's pairs
                    // rather than piling up across payments.
                    this.responseKeys.clear();
                    this.responseValues.clear();
                    for (int i = 0; i < responseKeyArray.length; i++) {
                        System.out.println("  " + i + " resKey : " + responseKeyArray[i] + " resValue : " + responseValueArray[i]);
                        this.responseKeys.add(responseKeyArray[i]);
                        this.responseValues.add(responseValueArray[i]);
                    }
                    // The match ignores case but must otherwise be exact; any other status text
                    // skips the server call and only reaches the toast below.
                    if (status.equalsIgnoreCase("Transaction Successful!")) {
                        CommonUtils.showProgressDialog(this.context);
                        // The request receives this activity along with listeners built from it,
                        // which gives its code a path to this activity's state, such as the
                        // response pairs filled just above.
                        FeesPaymentRequest feesPaymentRequest = new FeesPaymentRequest(this, Request.Method.POST, CommonUtils.paymentUrl, new PaymentResponseListener(this), new PaymentErrorListener(this));
                        // Volley's policy here allows a 15000 ms initial timeout and one retry,
                        // with a backoff multiplier of 1.0, so the retry also waits 15000 ms.
                        feesPaymentRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
                        AppController.getInstance().addToRequestQueue(feesPaymentRequest);
                    }
                }
                // The status toast shows for any non-null result, whether or not the arrays were
                // present or the status was a success.
                Toast.makeText(this, status, Toast.LENGTH_LONG).show();
                System.out.println("RECEIVED BACK--->" + status);
            }
        }
    }

    /**
     * Encodes the string's bytes in the platform default charset with ByteEncoder. The result goes
     * into the clientcode extra of each payment intent.
     */
    public String encodeString(String original) {
        String encoded = null;
        try {
            encoded = ByteEncoder.encode(original.getBytes());
        } catch (Exception e) {
            System.out.println("Unable to decode : " + e);
        }
        return encoded;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the window title and the support action bar are removed, leaving the layout's own
        // icons for navigation. requestWindowFeature must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_fees_onlinepayment);
        this.context = this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        // Each value falls back to "N/A" when the key is absent. In that case the customer name,
        // email and phone sent with the all-modes payment, and the student_id sent to the fees
        // endpoint, would all be "N/A".
        SharedPreferences sharedPreferences = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        this.studentId = sharedPreferences.getString("user_id", "N/A");
        sharedPreferences.getString("subdomain", "N/A");
        this.employeeName = sharedPreferences.getString("empname", "N/A");
        this.username = sharedPreferences.getString("username", "N/A");
        this.phoneNumber = sharedPreferences.getString("phone", "N/A");
        this.netBankingLayout = (LinearLayout) findViewById(R.id.netbanking);
        this.cardPaymentLayout = (LinearLayout) findViewById(R.id.ccddpayment);
        this.allPaymentModeLayout = (LinearLayout) findViewById(R.id.allpaymentmode);
        this.homeIcon = (ImageView) findViewById(R.id.homeicon1);
        this.backIcon = (ImageView) findViewById(R.id.homeicon2);
        this.monthRecyclerView = (RecyclerView) findViewById(R.id.monthrv);
        this.detailsRecyclerView = (RecyclerView) findViewById(R.id.detailsrv);
        this.totalAmountText = (TextView) findViewById(R.id.total_amtountdue);
        // A single-column grid behaves like a vertical list. The details view's manager set here
        // is replaced with a LinearLayoutManager once fees arrive.
        try {
            this.monthRecyclerView.setHasFixedSize(true);
            this.monthRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 1));
        } catch (Exception e) {
        }
        try {
            this.detailsRecyclerView.setHasFixedSize(true);
            this.detailsRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 1));
        } catch (Exception e) {
        }
        this.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeesOnlinepaymentActivity.this.onBackPressed();
            }
        });
        this.homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeesOnlinepaymentActivity.this.getApplicationContext(), Parent_dashboard.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task before the dashboard
                // opens, so back from the dashboard does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                FeesOnlinepaymentActivity.this.startActivity(intent);
                FeesOnlinepaymentActivity.this.finish();
            }
        });
        this.netBankingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Net banking launch: every merchant and customer field is a fixed literal and
                // isLive is false. Only the amount comes from the screen, and this path does not
                // check that any month is selected.
                Intent intentTest = new Intent(FeesOnlinepaymentActivity.this.context, PayActivity.class);
                intentTest.putExtra("merchantId", "TEST_MERCHANT_ID");
                intentTest.putExtra("txnscamt", "0");
                intentTest.putExtra("loginid", "TEST_MERCHANT_ID");
                intentTest.putExtra("password", "TEST_PASSWORD");
                intentTest.putExtra("prodid", "NSE");
                intentTest.putExtra("txncurr", "INR");
                intentTest.putExtra("clientcode", FeesOnlinepaymentActivity.this.encodeString("007"));
                intentTest.putExtra("custacc", "CUSTOMER_ACCOUNT_NUMBER");
                intentTest.putExtra("channelid", "INT");
                // The gateway amount is the displayed total with ".0" appended, for example a
                // total text of "1500" becomes "1500.0".
                intentTest.putExtra("amt", FeesOnlinepaymentActivity.this.totalAmountText.getText().toString().trim() + ".0");
                intentTest.putExtra("txnid", "013");
                intentTest.putExtra("date", "01/10/2019 18:31:00");
                intentTest.putExtra("signature_request", "TEST_REQUEST_HASH_KEY");
                intentTest.putExtra("signature_response", "TEST_RESPONSE_HASH_KEY");
                // This path is told which mode to use through discriminator "NB" and a fixed
                // bankid.
                intentTest.putExtra("discriminator", "NB");
                intentTest.putExtra("bankid", "2001");
                intentTest.putExtra("isLive", false);
                intentTest.putExtra("customerName", "LMN PQR");
                intentTest.putExtra("customerEmailID", "test@mail.example");
                intentTest.putExtra("customerMobileNo", "5550100000");
                intentTest.putExtra("billingAddress", "12 Sample Street");
                intentTest.putExtra("optionalUdf9", "OPTIONAL DATA 2");
                intentTest.putExtra("mprod", "");
                FeesOnlinepaymentActivity.this.startActivityForResult(intentTest, 1);
            }
        });
        this.cardPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Card launch uses the same fixed values as the net banking path. The differences
                // are discriminator "CCDC", the card type and association fields, and a different
                // billingAddress; it is also not live.
                Intent intentlive = new Intent(FeesOnlinepaymentActivity.this.context, PayActivity.class);
                intentlive.putExtra("merchantId", "TEST_MERCHANT_ID");
                intentlive.putExtra("txnscamt", "0");
                intentlive.putExtra("loginid", "TEST_MERCHANT_ID");
                intentlive.putExtra("password", "TEST_PASSWORD");
                intentlive.putExtra("prodid", "NSE");
                intentlive.putExtra("txncurr", "INR");
                intentlive.putExtra("clientcode", FeesOnlinepaymentActivity.this.encodeString("007"));
                intentlive.putExtra("custacc", "CUSTOMER_ACCOUNT_NUMBER");
                intentlive.putExtra("channelid", "INT");
                intentlive.putExtra("amt", FeesOnlinepaymentActivity.this.totalAmountText.getText().toString().trim() + ".0");
                intentlive.putExtra("txnid", "013");
                intentlive.putExtra("date", "01/10/2019 18:31:00");
                intentlive.putExtra("signature_request", "TEST_REQUEST_HASH_KEY");
                intentlive.putExtra("signature_response", "TEST_RESPONSE_HASH_KEY");
                intentlive.putExtra("discriminator", "CCDC");
                intentlive.putExtra("cardtype", "CC");
                intentlive.putExtra("cardAssociate", "VISA");
                intentlive.putExtra("surcharge", "NO");
                intentlive.putExtra("isLive", false);
                intentlive.putExtra("customerName", "LMN PQR");
                intentlive.putExtra("customerEmailID", "test@mail.example");
                intentlive.putExtra("customerMobileNo", "5550100000");
                intentlive.putExtra("billingAddress", "Pune");
                intentlive.putExtra("optionalUdf9", "OPTIONAL DATA 2");
                intentlive.putExtra("mprod", "");
                FeesOnlinepaymentActivity.this.startActivityForResult(intentlive, 1);
            }
        });
        // The only live launch (isLive true): it sends the stored customer details and a per-call
        // transaction id and time, and leaves the mode choice to the gateway through "All".
        this.allPaymentModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions must hold: at least one entry in MonthAdapter's static
                // selectedMonths, and a total text other than "0". An empty total text passes the
                // second test and would be sent as ".0".
                if (MonthAdapter.selectedMonths.size() != 0 && !FeesOnlinepaymentActivity.this.totalAmountText.getText().toString().trim().equalsIgnoreCase("0")) {
                    Calendar rightNow = Calendar.getInstance();
                    Date datetime = rightNow.getTime();
                    SimpleDateFormat formatterdate1 = new SimpleDateFormat("dd/MM/yyyy");
                    String strDate = formatterdate1.format(datetime);
                    // Only currentTime is sent; it uses the "dd/MM/yyyy HH:mm:ss" pattern in the
                    // default locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
                    String currentTime = sdf.format(new Date());
                    SimpleDateFormat spf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    String time = spf.format(new Date());
                    SimpleDateFormat form = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    String date = form.format(new Date());
                    Intent intent = new Intent(FeesOnlinepaymentActivity.this.context, PayActivity.class);
                    intent.putExtra("merchantId", "MERCHANT_ID");
                    intent.putExtra("txnscamt", "0");
                    intent.putExtra("loginid", "MERCHANT_ID");
                    intent.putExtra("password", "MERCHANT_PASSWORD");
                    intent.putExtra("prodid", "ELITE");
                    intent.putExtra("txncurr", "INR");
                    intent.putExtra("clientcode", FeesOnlinepaymentActivity.this.encodeString("007"));
                    intent.putExtra("custacc", "CUSTOMER_ACCOUNT_NUMBER");
                    intent.putExtra("channelid", "INT");
                    intent.putExtra("amt", FeesOnlinepaymentActivity.this.totalAmountText.getText().toString().trim() + ".0");
                    // The transaction id is the current epoch time in milliseconds, so two taps in
                    // the same millisecond would share an id.
                    intent.putExtra("txnid", String.valueOf(System.currentTimeMillis()));
                    intent.putExtra("date", currentTime);
                    intent.putExtra("signature_request", "REQUEST_HASH_KEY");
                    intent.putExtra("signature_response", "RESPONSE_HASH_KEY");
                    intent.putExtra("discriminator", "All");
                    intent.putExtra("isLive", true);
                    intent.putExtra("customerName", FeesOnlinepaymentActivity.this.employeeName);
                    intent.putExtra("customerEmailID", FeesOnlinepaymentActivity.this.username);
                    intent.putExtra("customerMobileNo", FeesOnlinepaymentActivity.this.phoneNumber);
                    intent.putExtra("billingAddress", "12 Sample Street");
                    // The selected months travel as the list's toString, for example two entries A
                    // and B become "[A, B]".
                    intent.putExtra("optionalUdf9", MonthAdapter.selectedMonths.toString());
                    FeesOnlinepaymentActivity.this.startActivityForResult(intent, 1);
                    // Returning here keeps the warning toast below for the failed-guard case only.
                    return;
                }
                Toast.makeText(FeesOnlinepaymentActivity.this.context, "Please select month(s) to proceed and Amount must greater than 0", Toast.LENGTH_SHORT).show();
            }
        });
        loadFees();
    }

    /**
     * Fetches the fee rows for studentId and rebuilds the totals and both lists. A progress dialog
     * shows until the reply or the error arrives, and both callbacks dismiss it first.
     */
    public void loadFees() {
        CommonUtils.showProgressDialog(this.context);
        StringRequest apiRequest = new StringRequest(Request.Method.POST, CommonUtils.feesUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonUtils.progressDialog.dismiss();
                Log.i("fetchdetail2", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // When "error" is true, the lists and the total keep their earlier contents,
                    // and the adapter steps below still run on that data.
                    if (!obj.getBoolean("error")) {
                        FeesOnlinepaymentActivity.this.termList.clear();
                        FeesOnlinepaymentActivity.this.feeList.clear();
                        JSONArray arr = obj.getJSONArray("fees");
                        for (int i = 0; i < arr.length(); i++) {
                            // optString returns "" for a missing key, so a row without
                            // "defult_amount" yields an empty amount.
                            JSONObject fee = arr.optJSONObject(i);
                            String fhead = fee.optString("fhead").trim();
                            String feecategory = fee.optString("term").trim();
                            String amount = fee.optString("defult_amount").trim();
                            String feeid = fee.optString("id").trim();
                            FeesOnlinepaymentActivity.this.feeList.add(new PaymentItem(fhead, feecategory, amount, feeid));
                            // The check deduplicates terms. For example, rows with terms T1, T2,
                            // T1 leave termList as [T1, T2].
                            if (!FeesOnlinepaymentActivity.this.termList.contains(feecategory)) {
                                FeesOnlinepaymentActivity.this.termList.add(fee.optString("term").trim());
                            }
                        }
                        // Every fee row adds its term, so termList is non-empty whenever feeList
                        // is. This test is therefore equivalent to there being at least one fee.
                        if (FeesOnlinepaymentActivity.this.termList.size() > 0) {
                            // The first total is the sum of every fee in every term. For example,
                            // amounts "1000" and "500" give 1500, shown as "1500".
                            int total = 0;
                            for (int i = 0; i < FeesOnlinepaymentActivity.this.feeList.size(); i++) {
                                // Integer.valueOf accepts only whole numbers. An amount such as
                                // "1200.50" or "" throws NumberFormatException, the catch below
                                // shows the error toast, and no adapters are built for that reply.
                                total += Integer.valueOf(FeesOnlinepaymentActivity.this.feeList.get(i).amount).intValue();
                            }
                            FeesOnlinepaymentActivity.this.totalAmountText.setText(String.valueOf(total));
                        }
                    }
                    // Both adapters receive the same list, text view and selection objects held by
                    // this activity rather than copies. Their code therefore works on this state
                    // directly.
                    if (FeesOnlinepaymentActivity.this.feeList.size() > 0) {
                        FeesOnlinepaymentActivity.this.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(FeesOnlinepaymentActivity.this.getApplicationContext()));
                        FeesOnlinepaymentActivity.this.detailsAdapter = new PaymentSummaryAdapter(FeesOnlinepaymentActivity.this.context, FeesOnlinepaymentActivity.this.feeList, FeesOnlinepaymentActivity.this.totalAmountText, FeesOnlinepaymentActivity.this.termList, FeesOnlinepaymentActivity.this.selectedTermList);
                        FeesOnlinepaymentActivity.this.detailsRecyclerView.setAdapter(new PaymentSummaryAdapter(FeesOnlinepaymentActivity.this.context, FeesOnlinepaymentActivity.this.feeList, FeesOnlinepaymentActivity.this.totalAmountText, FeesOnlinepaymentActivity.this.termList, FeesOnlinepaymentActivity.this.selectedTermList));
                        FeesOnlinepaymentActivity.this.detailsAdapter.notifyDataSetChanged();
                    }
                    if (FeesOnlinepaymentActivity.this.termList.size() > 0) {
                        // MonthAdapter also receives the details view and the stored
                        // detailsAdapter, so its code can reach the fee summary when terms are
                        // selected.
                        FeesOnlinepaymentActivity.this.monthAdapter = new MonthAdapter(FeesOnlinepaymentActivity.this.context, R.layout.elearningstudent_ui, FeesOnlinepaymentActivity.this.termList, FeesOnlinepaymentActivity.this.totalAmountText, FeesOnlinepaymentActivity.this.detailsRecyclerView, FeesOnlinepaymentActivity.this.detailsAdapter, FeesOnlinepaymentActivity.this.feeList, FeesOnlinepaymentActivity.this.selectedTermList);
                        FeesOnlinepaymentActivity.this.monthRecyclerView.setAdapter(new MonthAdapter(FeesOnlinepaymentActivity.this.context, FeesOnlinepaymentActivity.this.termList, FeesOnlinepaymentActivity.this.totalAmountText, FeesOnlinepaymentActivity.this.detailsRecyclerView, FeesOnlinepaymentActivity.this.detailsAdapter, FeesOnlinepaymentActivity.this.feeList, FeesOnlinepaymentActivity.this.selectedTermList));
                        FeesOnlinepaymentActivity.this.monthAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(FeesOnlinepaymentActivity.this.getApplicationContext(), "something wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.progressDialog.dismiss();
                Toast.makeText(FeesOnlinepaymentActivity.this.getApplicationContext(), "something wrong", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                // The POST form fields are the API name "fees", the stored student id, and the
                // subdomain held in CommonUtils rather than the one in shared preferences.
                params.put("API", "fees");
                params.put("student_id", FeesOnlinepaymentActivity.this.studentId);
                params.put("subdomain", CommonUtils.subdomain);
                return params;
            }
        };
        // The request is queued on the app-wide Volley queue, so the response and error callbacks
        // run later on the main thread.
        AppController.getInstance().addToRequestQueue(apiRequest);
    }
}
