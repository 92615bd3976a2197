/*
 * Runs a payment screen: it reads transaction parameters from the launching Intent, checks them,
 * and then starts either a card payment or a net banking payment. onCreate copies the known extras
 * into public string fields, turning spaces into %20. It then checks the amount's decimal places
 * and the date format, storing each result as "true", "false" or an empty string. Only when both
 * pass does it call processPayment. That method branches on the discriminator, runs the matching
 * required-field check, and either shows a missing-parameter dialog or hands off to
 * PaymentRequest. For net banking, this class itself builds a form body and posts it into a
 * WebView.
 */
package com.lorrovia.mpsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.text.SimpleDateFormat;

import org.apache.http.util.EncodingUtils;

import unnamed.LoadingState;
import unnamed.PaymentChromeClient;
import unnamed.PaymentRequest;
import unnamed.ExitClickListener;

public class PayActivity extends Activity {

	public String merchantId = "";
	public String txnScAmount = "";
	public String loginId = "";
	public String password = "";
	public String prodId = "";
	public String txnCurrency = "";
	public String clientCode = "";
	public String custAccount = "";
	/**
	 * Filled from the same "amt" extra as amount; the card check reports it missing under the key
	 * "channelid".
	 */
	public String amountRaw = "";
	public String amount = "";
	public String txnId = "";
	public String txnDate = "";
	public String cardType = "";
	public String cardAssociate = "";
	public String bankId = "";
	public String discriminator = "";
	public String url = "";
	public String signatureRequest = "";
	public String signatureResponse = "";
	public String mprod = "";
	public String surcharge = "";
	public String customerName = "";
	public String customerEmail = "";
	public String customerMobile = "";
	public String billingAddress = "";
	public String optionalUdf9 = "";
	/**
	 * The three flags below hold "true", "false" or "" (check not run), and onCreate compares them
	 * as strings to pick which path or dialog follows.
	 */
	public String amountValid = "";
	/**
	 * Set to "false" only when amount is exactly "0.0"; that value then selects the "greater than
	 * 0" dialog in onCreate.
	 */
	public String amountIsZero = "";
	public String dateValid = "";
	/**
	 * Stays null unless onCreate saw extras, and it is unboxed later, so it must be set before
	 * processPayment runs.
	 */
	public Boolean isLive;

	/**
	 * Static, so it holds the most recently reported missing key across instances; it is written
	 * only when a check finds a gap.
	 */
	public static String missingParam;
	public boolean mandatoryMissing;

	/**
	 * The "Yes" button ends the activity; "No" only closes the dialog through DismissListener.
	 */
	public void showCancelDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);

		builder.setMessage("Are you sure you want to  cancel transaction?");
		builder.setCancelable(true);

		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});

		builder.setNegativeButton("No", new DismissListener());

		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	// --------------Showing Missing Param Dialog-----------------//
	public void showMissingParamDialog(String param) {

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				PayActivity.this);

		builder.setMessage("Missing Mandatory Parameter " + param);
		builder.setCancelable(true);

		builder.setPositiveButton("OK",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});

		android.app.AlertDialog alert11 = builder.create();
		alert11.show();

	}

	/**
	 * The arguments mirror the fields, but the validators read the fields, not these parameters,
	 * so both must hold the same values when this is called from onCreate.
	 */
	public void processPayment(String amount, String txnId, String txnDate,
			String cardType, String cardAssociate, String discriminator,
			String merchantId, String txnScAmount, String loginId,
			String password, String prodId, String txnCurrency,
			String clientCode, String custAccount, String amountRaw,
			String paramUrl, String customerName, String customerEmail,
			String customerMobile, String billingAddress, String optionalUdf9,
			String mprod, String surcharge, String signatureRequest,
			String signatureResponse) {

		// Any discriminator containing "CCDC" takes the card path; everything else, including
		// "All" or an empty string, is treated as net banking.
		if (discriminator.contains("CCDC")) {
			System.out.println("Discriminator  :: "+discriminator);

			// Validate Required Param
			mandatoryMissing = validateRequiredFields();
			// On success the card flow lives entirely in PaymentRequest.startCardPayment; this
			// class does no further work for cards.
			if (mandatoryMissing == true)
				showMissingParamDialog(missingParam);
			else
				new PaymentRequest(this, amount, txnId, txnDate, cardType,
						cardAssociate, txnScAmount, loginId, password, prodId,
						txnCurrency, clientCode, custAccount, amountRaw,
						isLive, paramUrl, customerName, customerEmail,
						customerMobile, billingAddress, optionalUdf9, mprod,
						surcharge, signatureRequest, signatureResponse)
						.startCardPayment();

		} else {
			// Validate Required Param
			mandatoryMissing = validateNetBankingFields();
			if (mandatoryMissing == true)
				showMissingParamDialog(missingParam);
			else {
				// This constructor takes bankId and discriminator in place of the card type and
				// associate, and does not take amountRaw or surcharge.
				PaymentRequest paymentRequest = new PaymentRequest(this,
						amount, txnId, txnDate, bankId, discriminator,
						txnScAmount, loginId, password, prodId, txnCurrency,
						clientCode, custAccount, isLive, paramUrl,
						customerName, customerEmail, customerMobile,
						billingAddress, optionalUdf9, mprod, signatureRequest,
						signatureResponse);

				// Skips building the page if the activity is already closing, for example after a
				// dialog called finish.
				if (!paymentRequest.activity.isFinishing()) {
					try {
						System.out.println("Bankid :" + paymentRequest.bankId);
						System.out.println("discriminator ::"
								+ paymentRequest.discriminator);

						// isLive selects the host for both the post target and verifyUrl.
						String baseUrl = paymentRequest.isLive ? "https://live.gateway.example/"
								: "https://uat.gateway.example/";
						String ftsUrl = new StringBuilder().append(baseUrl)
								.append("paynetz/epi/fts?").toString();
						paymentRequest.verifyUrl = paymentRequest.isLive
								.booleanValue() ? "https://live.gateway.example/paynetz/vfts"
								: "https://uat.gateway.example/paynetz/vfts";

						System.out.println("isEmptyNull  ::"
								+ PaymentRequest.isEmptyNull(paymentRequest.bankId));
						System.out.println("isEmptyNull  ::"
								+ PaymentRequest.isEmptyNull(paymentRequest.discriminator));

						// The signature is computed from the request's key and fields with the
						// fixed transaction type "NBFundTransfer", the same type written into
						// commonParams, so the two must match.
						String signature = PaymentRequest.generateSignature(
								paymentRequest.requestSignatureKey,
								paymentRequest.loginId,
								paymentRequest.password, "NBFundTransfer",
								paymentRequest.prodId, paymentRequest.txnId,
								paymentRequest.amount,
								paymentRequest.txnCurrency);

						// Values go in unencoded apart from the earlier space-to-%20 swap, so they
						// are sent as received otherwise.
						String commonParams = "login=" + paymentRequest.loginId
								+ "&pass=" + paymentRequest.password
								+ "&ttype=NBFundTransfer&prodid="
								+ paymentRequest.prodId + "&amt="
								+ paymentRequest.amount + "&txncurr="
								+ paymentRequest.txnCurrency + "&txnscamt="
								+ paymentRequest.txnScAmount + "&clientcode="
								+ paymentRequest.clientCode + "&txnid="
								+ paymentRequest.txnId + "&date="
								+ paymentRequest.txnDate + "&custacc="
								+ paymentRequest.custAccount + "&ru="
								+ paymentRequest.returnUrl;

						String postData;
						// Three body shapes. If the discriminator is "All" (any case), no mdd or
						// bankid is sent. If bankId is empty, mdd carries the discriminator.
						// Otherwise bankid is sent with mdd fixed to NB. Each ends with
						// "signature=" so the value can be appended once below.
						if (!PaymentRequest.isEmptyNull(paymentRequest.discriminator)
								&& paymentRequest.discriminator
										.equalsIgnoreCase("All")) {
							System.out.println("With All Payment");
							postData = commonParams + "&signature=";
						} else if (PaymentRequest.isEmptyNull(paymentRequest.bankId)) {
							System.out.println("With out Bank id");
							postData = commonParams + "&mdd="
									+ paymentRequest.discriminator
									+ "&signature=";
						} else {
							System.out.println("With bank id....");
							postData = commonParams + "&bankid="
									+ paymentRequest.bankId
									+ "&mdd=NB&signature=";
						}
						// For example, with bankId "X1" the body ends in
						// "&bankid=X1&mdd=NB&signature=" followed by the computed value.
						postData = postData + signature;

						// Optional customer details
						if (paymentRequest.customerName != null
								&& !paymentRequest.customerName.equalsIgnoreCase(""))
							postData = postData + "&udf1=" + paymentRequest.customerName;
						// Absent customer extras were turned into "" by encodeSpacesOrEmpty, so
						// these checks leave out udf keys that the caller never supplied.
						if (paymentRequest.customerEmail != null
								&& !paymentRequest.customerEmail.equalsIgnoreCase(""))
							postData = postData + "&udf2=" + paymentRequest.customerEmail;
						if (paymentRequest.customerMobile != null
								&& !paymentRequest.customerMobile.equalsIgnoreCase(""))
							postData = postData + "&udf3=" + paymentRequest.customerMobile;
						if (paymentRequest.billingAddress != null
								&& !paymentRequest.billingAddress.equalsIgnoreCase(""))
							postData = postData + "&udf4=" + paymentRequest.billingAddress;
						if (paymentRequest.optionalUdf9 != null
								&& !paymentRequest.optionalUdf9.equalsIgnoreCase(""))
							postData = postData + "&udf9=" + paymentRequest.optionalUdf9;
						if (paymentRequest.mprod != null
								&& !paymentRequest.mprod.equalsIgnoreCase(""))
							postData = postData + "&mprod=" + paymentRequest.mprod;

						// The layout and the view are looked up by name in the host package.
						// getIdentifier returns 0 when a name is absent, so both resources must
						// exist under these exact names.
						paymentRequest.activity.setContentView(paymentRequest.activity
								.getResources().getIdentifier("nb_webview_screen",
										"layout",
										paymentRequest.activity.getPackageName()));
						paymentRequest.webView = (WebView) paymentRequest.activity
								.findViewById(paymentRequest.activity.getResources()
										.getIdentifier("wv_nb_screen", "id",
												paymentRequest.activity.getPackageName()));
						// The WebView and chrome clients come from PaymentRequest, so page events
						// are handled there, not in this activity.
						paymentRequest.webView
								.setWebViewClient(paymentRequest.new PaymentWebViewClient());
						paymentRequest.webView.getSettings()
								.setLoadsImagesAutomatically(true);
						paymentRequest.webView.requestFocusFromTouch();
						paymentRequest.webView.getSettings().setJavaScriptEnabled(true);
						paymentRequest.webView.getSettings().setDomStorageEnabled(true);
						paymentRequest.webView.getSettings()
								.setJavaScriptCanOpenWindowsAutomatically(true);
						paymentRequest.webView.getSettings().supportZoom();
						paymentRequest.webView.getSettings()
								.setSupportMultipleWindows(true);
						paymentRequest.webView
								.setWebChromeClient(new PaymentChromeClient(paymentRequest));
						// The page's JavaScript can reach this object as the global HTMLOUT.
						paymentRequest.webView.addJavascriptInterface(
								paymentRequest.new HtmlOutInterface(), "HTMLOUT");
						paymentRequest.webView.setScrollBarStyle(0);

						// Post the net banking form to the gateway
						paymentRequest.webView.postUrl(ftsUrl,
								EncodingUtils.getBytes(postData, "UTF-8"));
						System.out.println("Load::" + ftsUrl);
					} catch (Exception e) {
						// Any failure while building or posting ends the activity with result code
						// 1 and the exception message in the "status" extra.
						e.printStackTrace();
						paymentRequest.statusMessage = e.getMessage();
						Intent intent = new Intent();
						intent.putExtra("status", paymentRequest.statusMessage);
						paymentRequest.activity.setResult(1, intent);
						paymentRequest.activity.finish();
						paymentRequest.activity.finishActivity(0);
					}
				}
			}
		}

	}

	/**
	 * Parameters are read and validated here, and payment starts from here as well. No payment
	 * starts unless both the amount and date checks pass.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		// Without extras, every field keeps its initial "" and isLive stays null.
		if (getIntent().getExtras() != null) {
			// Clears the shared processing flag so the back key shows the cancel dialog again for
			// this screen.
			LoadingState.isProcessing = false;

			// Mandatory fields go through encodeSpaces, which keeps null for a missing extra, so
			// the validators can report it.
			merchantId = this.encodeSpaces((intent.hasExtra("merchantId")) ? intent
					.getStringExtra("merchantId") : null);
			txnScAmount = this
					.encodeSpaces((intent.hasExtra("txnscamt")) ? intent
							.getStringExtra("txnscamt") : null);
			loginId = this.encodeSpaces((intent.hasExtra("loginid")) ? intent
					.getStringExtra("loginid") : null);
			password = this.encodeSpaces((intent.hasExtra("password")) ? intent
					.getStringExtra("password") : null);
			prodId = this.encodeSpaces((intent.hasExtra("prodid")) ? intent
					.getStringExtra("prodid") : null);
			txnCurrency = this
					.encodeSpaces((intent.hasExtra("txncurr")) ? intent
							.getStringExtra("txncurr") : null);
			clientCode = this
					.encodeSpaces((intent.hasExtra("clientcode")) ? intent
							.getStringExtra("clientcode") : null);
			custAccount = this
					.encodeSpaces((intent.hasExtra("custacc")) ? intent
							.getStringExtra("custacc") : null);
			amountRaw = this.encodeSpaces((intent.hasExtra("amt")) ? intent
					.getStringExtra("amt") : null);
			amount = this.encodeSpaces((intent.hasExtra("amt")) ? intent
					.getStringExtra("amt") : null);
			txnId = this.encodeSpaces((intent.hasExtra("txnid")) ? intent
					.getStringExtra("txnid") : null);
			txnDate = this.encodeSpaces((intent.hasExtra("date")) ? intent
					.getStringExtra("date") : null);
			cardType = this
					.encodeSpaces((intent.hasExtra("cardtype")) ? intent
							.getStringExtra("cardtype") : null);
			cardAssociate = this
					.encodeSpaces((intent.hasExtra("cardAssociate")) ? intent
							.getStringExtra("cardAssociate") : null);
			bankId = this.encodeSpaces((intent.hasExtra("bankid")) ? intent
					.getStringExtra("bankid") : null);
			discriminator = this
					.encodeSpaces((intent.hasExtra("discriminator")) ? intent
							.getStringExtra("discriminator") : null);
			System.out.println("Discriminator  :: "+discriminator);
			surcharge = this
					.encodeSpaces((intent.hasExtra("surcharge")) ? intent
							.getStringExtra("surcharge") : null);
			signatureRequest = this
					.encodeSpaces((intent.hasExtra("signature_request")) ? intent
							.getStringExtra("signature_request") : null);
			signatureResponse = this
					.encodeSpaces((intent.hasExtra("signature_response")) ? intent
							.getStringExtra("signature_response") : null);

			// Optional customer fields use encodeSpacesOrEmpty, which gives "" rather than null
			// when the extra is absent.
			customerName = this
					.encodeSpacesOrEmpty((intent.hasExtra("customerName")) ? intent
							.getStringExtra("customerName") : null);
			customerEmail = this
					.encodeSpacesOrEmpty((intent.hasExtra("customerEmailID")) ? intent
							.getStringExtra("customerEmailID") : null);
			customerMobile = this
					.encodeSpacesOrEmpty((intent.hasExtra("customerMobileNo")) ? intent
							.getStringExtra("customerMobileNo") : null);
			billingAddress = this
					.encodeSpacesOrEmpty((intent.hasExtra("billingAddress")) ? intent
							.getStringExtra("billingAddress") : null);
			optionalUdf9 = this
					.encodeSpacesOrEmpty((intent.hasExtra("optionalUdf9")) ? intent
							.getStringExtra("optionalUdf9") : null);

			mprod = this.encodeSpacesOrEmpty((intent.hasExtra("mprod")) ? intent
					.getStringExtra("mprod") : null);
			// isLive is read only when the txnscamt extra is present; otherwise it is false.
			isLive = (intent.hasExtra("txnscamt")) ? intent.getBooleanExtra(
					"isLive", false) : false;
			// This mode-dependent address is passed as the url argument, and both validators
			// require it as "ru".
			url = isLive == true ? "https://live.gateway.example/mobilesdk/param"
					: "https://uat.gateway.example/mobilesdk/param";
		}

		// Amount Validation
		if (amount.equals("0.0"))
			amountIsZero = "false";

		// Example: "100.50" splits into "100" and "50"; two fraction digits gives "true". "10.505"
		// has three, so it gives "false".
		if (!amount.equals("0.0")) {
			if (amount == null || amount.isEmpty()) {
			} else {
				String amt = amount;
				System.out.println("inside Amount Validation ");
				String[] dotSplit = amt.split("\\.");
				if (dotSplit[1].length() <= 2) {
					amountValid = "true";
					System.out.println("Amount length " + dotSplit[1].length());
				} else {
					amountValid = "false";
				}
			}
		}

		// Date Validation
		if (txnDate == null || txnDate.isEmpty()) {
		} else {
			String text = txnDate;
			// The pattern contains %20 because encodeSpaces already replaced the space in txnDate,
			// so only dd/MM/yyyy, then %20, then HH:mm:ss parses.
			String AMOUNT_PATTERN = "dd/MM/yyyy%20HH:mm:ss";

			SimpleDateFormat sdf = new SimpleDateFormat(AMOUNT_PATTERN);
			// Strict parsing rejects out-of-range parts such as a month of 13 instead of rolling
			// them over.
			sdf.setLenient(false);
			try {
				// if not valid, it will throw ParseException
				sdf.parse(text);
				System.out.println(text + " is valid date format");
				dateValid = "true";
			} catch (ParseException | java.text.ParseException e) {
				System.out.println(text + " is Invalid Date format");
				dateValid = "false";
			}
		}

		// When neither check passes, the branches below pick one message in order: zero amount,
		// then too many decimals, then bad date. Only the first matching dialog is shown.
		if ((amountValid.equals("true")) && dateValid.equals("true")) {
			processPayment(amount, txnId, txnDate, cardType, cardAssociate,
					discriminator, merchantId, txnScAmount, loginId, password,
					prodId, txnCurrency, clientCode, custAccount, amountRaw,
					url, customerName, customerEmail, customerMobile,
					billingAddress, optionalUdf9, mprod, surcharge,
					signatureRequest, signatureResponse);
		}

		else if (!amountIsZero.equals("") && amountIsZero.equals("false")) {

			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
					PayActivity.this);

			builder.setMessage("Amount Should be greater than 0 ");
			builder.setCancelable(false);

			// Not cancelable, so the user must press OK and go through ExitClickListener.
			builder.setPositiveButton("OK", new ExitClickListener(
					PayActivity.this));

			AlertDialog alert = builder.create();
			alert.show();

		} else if (!amountValid.equals("") && amountValid.equals("false")) {
			showInvalidAmountDialog();
		} else if (!dateValid.equals("") && dateValid.equals("false")) {
			showInvalidDateDialog();
		}

	}

	/**
	 * Null in, null out; "a b" becomes "a%20b".
	 */
	public String encodeSpaces(String s) {
		return (s != null) ? s.replaceAll(" ", "%20") : null;
	}

	// -------------------------Showing amount dialog---------//

	public void showInvalidAmountDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);

		builder.setMessage("Please enter valid amount i.e. only upto 2 decimal places ");
		builder.setCancelable(true);

		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});

		AlertDialog alert11 = builder.create();
		alert11.show();

	}

	/**
	 * Same as encodeSpaces, except a null input yields "".
	 */
	public String encodeSpacesOrEmpty(String s) {
		return (s != null) ? s.replaceAll(" ", "%20") : "";
	}

	// -------------------------Showing date dialog---------//

	public void showInvalidDateDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);

		builder.setMessage("Please enter valid date format");
		builder.setCancelable(true);

		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});

		AlertDialog alert11 = builder.create();
		alert11.show();

	}

	/**
	 * Closes the shared progress dialog if it is still showing, so it does not outlive this
	 * screen.
	 */
	@Override
	public void onDestroy() {
		try {
			if (LoadingState.progressDialog != null && LoadingState.progressDialog.isShowing()) {
				LoadingState.progressDialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed; the cancel dialog appears only while no payment is
		// marked as processing.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			if (!LoadingState.isProcessing) {
				showCancelDialog();
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Checks the card path's fields in a fixed order and records the first gap only, so the dialog
	 * names one key even when several are missing.
	 */
	public boolean validateRequiredFields() {

		if (merchantId == null || merchantId.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "MerchantId";

		} else if (txnScAmount == null || txnScAmount.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "txnscamt";
		} else if (loginId == null || loginId.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "loginid";
		} else if (password == null || password.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "password";
		} else if (prodId == null || prodId.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "prodid";
		} else if (txnCurrency == null || txnCurrency.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "txncurr";
		} else if (clientCode == null || clientCode.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "clientcode";
		} else if (custAccount == null || custAccount.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "custacc";
		} else if (amount == null || amount.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "amt";
		} else if (txnId == null || txnId.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "txnid";
		} else if (txnDate == null || txnDate.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "date";
		} else if (signatureRequest == null || signatureRequest.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "signature_request";
		} else if (signatureResponse == null || signatureResponse.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "signature_response";
		} else if (url == null || url.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "ru";
		} else if (amountRaw == null || amountRaw.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "channelid";
		} else if (cardType == null || cardType.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "cardtype";
		} else if (cardAssociate == null || cardAssociate.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "cardAssociate";
		} else if (surcharge == null || surcharge.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "surcharge";
		} else
			mandatoryMissing = false;

		// Also stored in the mandatoryMissing field, which processPayment overwrites with this
		// return value.
		return mandatoryMissing;

	}

	/**
	 * Same first-gap rule as the card check, but it also requires discriminator and skips
	 * cardtype, cardAssociate, surcharge and the "channelid" check.
	 */
	public boolean validateNetBankingFields() {

		if (merchantId == null || merchantId.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "MerchantId";

		} else if (txnScAmount == null || txnScAmount.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "txnscamt";
		} else if (loginId == null || loginId.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "loginid";
		} else if (password == null || password.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "password";
		} else if (prodId == null || prodId.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "prodid";
		} else if (txnCurrency == null || txnCurrency.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "txncurr";
		} else if (clientCode == null || clientCode.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "clientcode";
		} else if (custAccount == null || custAccount.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "custacc";
		} else if (amount == null || amount.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "amt";
		} else if (txnId == null || txnId.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "txnid";
		} else if (txnDate == null || txnDate.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "date";
		} else if (discriminator == null || discriminator.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "discriminator";
		} else if (signatureRequest == null || signatureRequest.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "signature_request";
		} else if (signatureResponse == null || signatureResponse.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "signature_response";
		} else if (url == null || url.isEmpty()) {
			mandatoryMissing = true;
			missingParam = "ru";
		} else {
			mandatoryMissing = false;
		}

		return mandatoryMissing;

	}
}
