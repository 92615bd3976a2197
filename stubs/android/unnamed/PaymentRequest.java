// Stand-in for the payment gateway's request (an outside service): the net-banking form is posted
// by PayActivity as written; the card payment and the verify call answer unpaid.
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One payment: the fields PayActivity was started with, the WebView the gateway's pages load in,
 * and the result handed back to the screen that started PayActivity (extras status,
 * responseKeyArray and responseValueArray).
 */
public class PaymentRequest {

    public static final String UNPAID = "Transaction Failed!";

    public Activity activity;
    public String amount, txnId, txnDate, cardType, cardAssociate, bankId, discriminator, txnScAmount,
            loginId, password, prodId, txnCurrency, clientCode, custAccount, amountRaw, customerName,
            customerEmail, customerMobile, billingAddress, optionalUdf9, mprod, surcharge;
    public Boolean isLive;
    public String returnUrl, verifyUrl, requestSignatureKey, responseSignatureKey, statusMessage;
    public WebView webView;

    /** Card payment. */
    public PaymentRequest(Activity activity, String amount, String txnId, String txnDate, String cardType,
                          String cardAssociate, String txnScAmount, String loginId, String password, String prodId,
                          String txnCurrency, String clientCode, String custAccount, String amountRaw,
                          Boolean isLive, String paramUrl, String customerName, String customerEmail,
                          String customerMobile, String billingAddress, String optionalUdf9, String mprod,
                          String surcharge, String signatureRequest, String signatureResponse) {
        this(activity, amount, txnId, txnDate, null, null, txnScAmount, loginId, password, prodId,
                txnCurrency, clientCode, custAccount, isLive, paramUrl, customerName, customerEmail,
                customerMobile, billingAddress, optionalUdf9, mprod, signatureRequest, signatureResponse);
        this.cardType = cardType;
        this.cardAssociate = cardAssociate;
        this.amountRaw = amountRaw;
        this.surcharge = surcharge;
    }

    /** Net banking. */
    public PaymentRequest(Activity activity, String amount, String txnId, String txnDate, String bankId,
                          String discriminator, String txnScAmount, String loginId, String password, String prodId,
                          String txnCurrency, String clientCode, String custAccount, Boolean isLive,
                          String paramUrl, String customerName, String customerEmail, String customerMobile,
                          String billingAddress, String optionalUdf9, String mprod, String signatureRequest,
                          String signatureResponse) {
        this.activity = activity;
        this.amount = amount;
        this.txnId = txnId;
        this.txnDate = txnDate;
        this.bankId = bankId;
        this.discriminator = discriminator;
        this.txnScAmount = txnScAmount;
        this.loginId = loginId;
        this.password = password;
        this.prodId = prodId;
        this.txnCurrency = txnCurrency;
        this.clientCode = clientCode;
        this.custAccount = custAccount;
        this.isLive = isLive;
        this.returnUrl = paramUrl;
        this.customerName = customerName;
        this.customerEmail = customerEmail;
        this.customerMobile = customerMobile;
        this.billingAddress = billingAddress;
        this.optionalUdf9 = optionalUdf9;
        this.mprod = mprod;
        this.requestSignatureKey = signatureRequest;
        this.responseSignatureKey = signatureResponse;
    }

    public static boolean isEmptyNull(String value) {
        return value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null");
    }

    /** HMAC-SHA512 of the request fields joined in order, keyed with the request signature key, in hex. */
    public static String generateSignature(String key, String loginId, String password, String ttype,
                                           String prodId, String txnId, String amount, String currency) {
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            byte[] digest = mac.doFinal((loginId + password + ttype + prodId + txnId + amount + currency)
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The card gateway is not reached here: the payment comes back unpaid. */
    public void startCardPayment() {
        statusMessage = UNPAID;
        finishWith(new String[0], new String[0]);
    }

    /** Checks the gateway's reply against verifyUrl; here it answers unpaid. */
    public void verify(String[] keys, String[] values) {
        statusMessage = UNPAID;
        finishWith(keys, values);
    }

    public void finishWith(String[] keys, String[] values) {
        Intent intent = new Intent();
        intent.putExtra("status", statusMessage);
        intent.putExtra("responseKeyArray", keys);
        intent.putExtra("responseValueArray", values);
        activity.setResult(1, intent);
        activity.finish();
    }

    /**
     * Shows the dialog while a gateway page loads; when the gateway returns to returnUrl, the page
     * is handed to HtmlOutInterface.
     */
    public class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LoadingState.isProcessing = true;
            if (LoadingState.progressDialog == null || !LoadingState.progressDialog.isShowing()) {
                LoadingState.progressDialog = ProgressDialog.show(activity, "", "Please wait...", true);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LoadingState.isProcessing = false;
            if (LoadingState.progressDialog != null && LoadingState.progressDialog.isShowing()) {
                LoadingState.progressDialog.dismiss();
            }
            if (url.startsWith(returnUrl)) {
                view.loadUrl("javascript:window.HTMLOUT.processHTML(document.documentElement.outerHTML);");
            }
        }
    }

    /** Reads the gateway's reply fields (the named inputs of the return page) and verifies them. */
    public class HtmlOutInterface {

        @JavascriptInterface
        public void processHTML(String html) {
            Elements inputs = Jsoup.parse(html).select("input[name]");
            String[] keys = new String[inputs.size()];
            String[] values = new String[inputs.size()];
            for (int i = 0; i < inputs.size(); i++) {
                Element input = inputs.get(i);
                keys[i] = input.attr("name");
                values[i] = input.attr("value");
            }
            verify(keys, values);
        }
    }
}
