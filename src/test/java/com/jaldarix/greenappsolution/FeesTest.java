/*
 * Tests the parent's fee screens against the stub server: the paid list and a receipt, the
 * upcoming total, paying ticked months through the payment gateway's activity, a payment mode that
 * fails, and the bank page in a WebView. Gateway results are handed back to the pay screen by
 * hand, and the test then reads the transaction and fee rows the server stored. The server field
 * is kept so each test can query the store that setup just reset.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.Parent.Fees;
import com.jaldarix.greenappsolution.Parent.Futurefee;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Parent.View_paidfees_Tran;
import com.jaldarix.greenappsolution.Parent.ui.feesonline.FeesOnlinepaymentActivity;
import com.jaldarix.greenappsolution.Parent.ui.payfeesonline.PayfessonlineViaSBIActivity;
import com.lorrovia.mpsdklibrary.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class FeesTest {

    /**
     * The reset stub server, whose store the payment tests read after the app has posted to it.
     */
    private SchoolServer server;

    @Before
    public void seed() throws Exception {
        server = server();
    }

    @Test
    public void theFeesHubShowsPaidFeesTheirReceiptAndTheUpcomingTotal() {
        Fees fees = fees();
        // text() reads rows by child index, so at least one row must be laid out before the list
        // is read.
        waitFor(() -> fees.paidRecycler.getChildCount() > 0);
        assertEquals(2, fees.paidRecycler.getAdapter().getItemCount());
        assertEquals("Admission", text(fees.paidRecycler, 0, R.id.de));
        // view1 on the first paid row opens the receipt for that payment.
        fees.paidRecycler.getChildAt(0).findViewById(R.id.view1).performClick();
        View_paidfees_Tran receipt = next(fees);
        waitFor(() -> receipt.receiptRecycler.getChildCount() > 0);
        assertEquals("Receipt No: 501", receipt.receiptNoText.getText().toString());
        assertEquals(2, receipt.receiptRecycler.getAdapter().getItemCount());
        assertEquals("Admission Fee", text(receipt.receiptRecycler, 0, R.id.head));
        tap(fees, R.id.upcoming_fees);
        Futurefee upcoming = next(fees);
        // The total arrives after its own request, so the test waits for the exact seeded sum
        // rather than reading it at once.
        waitFor(() -> "3500".equals(upcoming.totalFutureText.getText().toString()));
        assertEquals(3, upcoming.feesRecycler.getAdapter().getItemCount());
    }

    @Test
    public void payingTheTickedMonthsOnlineRecordsThePayment() throws Exception {
        FeesOnlinepaymentActivity pay = payOnline();
        // Ticking the first month's box sets the total to that month's fees, 2000.
        pay.monthRecyclerView.getChildAt(0).findViewById(R.id.month_cb).performClick();
        waitFor(() -> "2000".equals(pay.totalAmountText.getText().toString()));
        tap(pay, R.id.allpaymentmode);
        ShadowActivity.IntentForResult started = startedForResult(pay);
        // The amount goes to the gateway as a double's string, so 2000 becomes 2000.0;
        // optionalUdf9 carries the ticked months in list form.
        assertEquals("2000.0", started.intent.getStringExtra("amt"));
        assertEquals("[May]", started.intent.getStringExtra("optionalUdf9"));
        // Building the gateway with the exact intent shows whether it accepts the extras the pay
        // screen put in.
        PayActivity gateway = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
        // The extras pass the gateway's checks: it opens its page rather than an error dialog.
        assertNotNull(gateway.findViewById(R.id.wv_nb_screen));
        // The gateway is outside: the test hands back the answer it gives for a paid transaction.
        shadowOf(pay).receiveResult(started.intent, 1, new Intent().putExtra("status", "Transaction Successful!")
                .putExtra("responseKeyArray", new String[]{"mmp_txn", "f_code"})
                .putExtra("responseValueArray", new String[]{"900123", "Ok"}));
        // Only the success path posts the payment; the toast shows once the server has answered
        // it.
        waitFor(() -> "Data saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The payment is found as the one transaction with mode Online; its description is built
        // from the ticked month name.
        JSONObject paid = server.store.one("fee_transactions", "mode", "Online");
        assertEquals("2000", paid.getString("paid_amount"));
        assertEquals("May fees", paid.getString("description"));
        // Two fee rows point at the new transaction's id.
        assertEquals(2, server.store.where("fees", "transaction_id", paid.getString("id")).size());
    }

    @Test
    public void theGatewayStandInAnswersUnpaidAndNothingIsRecorded() {
        FeesOnlinepaymentActivity pay = payOnline();
        // The card payment mode, where the gateway activity finishes at once.
        tap(pay, R.id.ccddpayment);
        ShadowActivity.IntentForResult started = startedForResult(pay);
        PayActivity gateway = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
        assertTrue(gateway.isFinishing());
        // The gateway's own result code and intent are passed back, so the pay screen handles
        // exactly what the gateway answered.
        shadowOf(pay).receiveResult(started.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        assertEquals("Transaction Failed!", ShadowToast.getTextOfLatestToast());
        // Idling lets any request the failure might send reach the server before the transaction
        // count is read; the count stays at the seed's three.
        idleFor(500);
        assertEquals(3, server.store.rows("fee_transactions").size());
    }

    @Test
    public void theBankPageOpensInTheWebViewAndFollowsItsLinks() {
        // The bank page is served by the stub server, so the WebView loads a real address from it.
        String link = server.url() + "bank/pay";
        PayfessonlineViaSBIActivity bank = open(new Intent(RuntimeEnvironment.getApplication(), PayfessonlineViaSBIActivity.class)
                .putExtra("link", link));
        assertEquals(link, shadowOf(bank.webView).getLastLoadedUrl());
        // A minimal request for a link tapped in the main frame, with no redirect and no headers.
        WebResourceRequest tapped = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(link + "?step=2"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // False means the WebView loads the link itself instead of the app taking it elsewhere.
        assertFalse(shadowOf(bank.webView).getWebViewClient().shouldOverrideUrlLoading(bank.webView, tapped));
    }

    private static Fees fees() {
        Parent_dashboard home = login("GV1001", "parent123");
        tap(home, R.id.fees_student);
        return next(home);
    }

    /**
     * Waits for exactly the two seeded month rows, so callers can read child 0 straight away.
     */
    private static FeesOnlinepaymentActivity payOnline() {
        Fees fees = fees();
        tap(fees, R.id.pay_online);
        FeesOnlinepaymentActivity pay = next(fees);
        waitFor(() -> pay.monthRecyclerView.getChildCount() == 2);
        return pay;
    }

    /**
     * Uses getChildAt, which counts only laid-out rows, so the row number is a child index and the
     * row must already be on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
