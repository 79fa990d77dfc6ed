/*
 * Runs one Paytm payment for a vendor purchase and reports the outcome to the app's backend.
 * onCreate reads the order id, payload and gateway from the launching intent and calls
 * startPayment, which asks the payment service for a transaction token. On a matching result code,
 * callInitiate records the purchase with the backend, keeps the ids it returns on the payload, and
 * callPatemSdk opens the SDK payment flow. The outcome comes back through the SDK callback or
 * through onActivityResult, and both lead to transection, which sends the final status through the
 * update call for the same purchase type and shows PaymentInfoFragment. The fields txtToken,
 * ord_id, paymentPayload and payCurrentGateway are shared state filled in that order, so each step
 * needs the one before it to have run.
 */
package com.caldetec.vendor.newTheme.paytm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.activity.LoginActivity;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.newTheme.PaymentInfoFragment;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.responses.PaymentGatewayResponse;
import com.caldetec.vendor.responses.PaymentPayload;
import com.caldetec.vendor.responses.RegistrationResponse;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The per-payment state is held in plain fields, so it lasts only as long as this activity
 * instance, and onCreate starts the whole flow again from the intent extras each time it runs.
 */
public class PayWithPaytmActivity extends AppCompatActivity {
    /**
     * This is the request code passed to startTransaction; onActivityResult compares against it to
     * pick out the payment result.
     */
    public static final int PAY_WITH_PAYTM = 246;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * This instance drives the loading indicator around the final status update, while messages go
     * through the static Tools.toast or Toast directly.
     */
    Tools tools;
    /**
     * The gateway config comes from the intent. It supplies the merchant id, key, salt key,
     * gateway id and amount for every request, and the logo and name shown in PaymentInfoFragment.
     * After onCreate's check it is non-null whenever the flow runs.
     */
    private PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    /**
     * The purchase details come from the intent. startPayment rewrites the amount, callInitiate
     * adds the transaction id (and for registration the temp provider id) returned by the backend,
     * and transection sends those ids back.
     */
    private PaymentPayload paymentPayload;
    /**
     * call reaches the app backend at the base URL stored in preferences; paytmcall reaches the
     * payment service URL from VariableBag and is used only for the token request.
     */
    RestCall call, paytmcall;
    PreferenceManager preferenceManager;
    /**
     * The transaction token is set from the token response. callPatemSdk builds the PaytmOrder
     * with it, so it must be filled before that call.
     */
    String txtToken;
    /**
     * The order id is taken from the intent. It goes into the token request, the PaytmOrder, every
     * initiate and plan update call, and most failure reports.
     */
    String ord_id;
    /**
     * This value is sent as the payment mode in every backend call made by this activity.
     */
    String payment_mode = "Paytm";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_paytm);
        // Binding must happen before imgBack is used below, because ButterKnife fills the
        // annotated field.
        ButterKnife.bind(this);
        // Preferences supply the backend base URL here and, later, the "token" value, registered
        // user id and parent provider id sent in the backend calls.
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl());
        paytmcall = RestClient.createServicePaytm(RestCall.class, VariableBag.PAYTM_URL);
        if (getIntent().getExtras() != null) {
            ord_id = getIntent().getExtras().getString("ord_id");
            // Both objects arrive as Serializable extras and are cast to their types, so an extra
            // of another type would throw ClassCastException.
            paymentPayload = (PaymentPayload) getIntent().getExtras().getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) getIntent().getExtras().getSerializable("payCurrentGateway");

            // Both objects are read throughout the flow, so the payment starts only when both came
            // through.
            if (paymentPayload == null || payCurrentGateway == null) {
                // finish() only marks the activity to close. The toast still shows after it, and
                // the back listener below is still set.
                finish();
                Tools.toast(PayWithPaytmActivity.this, "Payment data missing", VariableBag.ERROR);
            } else {
                startPayment();
            }
        } else {
            finish();
            Tools.toast(PayWithPaytmActivity.this, "Payment data missing", VariableBag.ERROR);
        }

        // Going back only closes the screen; no status is sent to the backend from here.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * startPayment requests a transaction token for ord_id with the gateway's merchant id, key and
     * amount, passing "FULL" as the request type. Work runs on an IO thread and results arrive on
     * a new thread, so each handler hops to the UI thread before touching views or starting the
     * next request.
     */
    private void startPayment() {
        paytmcall.generateTokenFUllCall("", payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(),
                        ord_id, "https://payments.example/", "FULL", payCurrentGateway.getTransactionAmount())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<FULL_Res>() {
                    // Completion needs no action, because the token is handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed token request hides the loader and closes the activity. This
                        // happens before callInitiate, so nothing has been recorded with the
                        // backend yet.
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            e.printStackTrace();
                            finish();
                        });
                    }

                    @Override
                    public void onNext(FULL_Res response) {
                        // The response arrives on a background thread, so the check and the
                        // follow-up request run on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a result code equal to this literal, compared ignoring
                                // case, moves on to callInitiate.
                                if (response.getBody().getResultInfo().getResultCode().equalsIgnoreCase("0000") ){
                                    txtToken = response.getBody().getTxnToken();
                                    // The amount is normalized through a double round trip, so
                                    // "100" becomes "100.0". The same text is then sent by
                                    // callInitiate and transection. A non-numeric amount throws
                                    // NumberFormatException here.
                                    paymentPayload.setTransaction_amount(String.valueOf(Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                                    // Initiate runs only after the token is stored and the amount
                                    // is set, because it sends that amount and callPatemSdk later
                                    // needs the token.
                                    callInitiate();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * callPatemSdk builds the order from ord_id, the merchant id, the stored token and the amount,
     * then starts the SDK flow for result with PAY_WITH_PAYTM. TXN_SUCCESS reports success with
     * TXNID, and TXN_FAILURE reports failed with the payload's order id. Any other or missing
     * status only toasts and closes. Every error or cancel callback reports failed with ord_id.
     */
    private void callPatemSdk() {
        try {
            PaytmOrder paytmOrder = new PaytmOrder(ord_id, payCurrentGateway.getMerchantId(), txtToken, payCurrentGateway.getTransactionAmount(), "https://payments.example/");
            TransactionManager transactionManager = new TransactionManager(paytmOrder, new PaytmPaymentTransactionCallback() {
                @Override
                public void onTransactionResponse(Bundle bundle) {
                    // A null bundle counts as a failed payment rather than an unknown outcome.
                    if (bundle != null) {
                        // The status is compared ignoring case, so "txn_success" also matches. The
                        // null and length checks come first so that equalsIgnoreCase is never
                        // called on a null.
                        if (bundle.getString("STATUS") != null && bundle.getString("STATUS").length() > 0 && bundle.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                            transection(bundle.getString("TXNID"), "success");
                        } else if (bundle.getString("STATUS") != null && bundle.getString("STATUS").length() > 0 && bundle.getString("STATUS").equalsIgnoreCase("TXN_FAILURE")) {
                            // A failure status from the SDK passes the payload's order id, not
                            // ord_id or a TXNID, as the id argument.
                            transection(paymentPayload.getOrderId(), "failed");
                        } else {
                            // A status other than the two known values closes the activity without
                            // sending any backend update.
                            Tools.toast(PayWithPaytmActivity.this, "Something went wrong!", Toast.LENGTH_SHORT);
                            finish();
                        }
                    } else {
                        transection(ord_id, "failed");
                    }
                }

                // This and every callback below (network loss, errors, failed client auth, UI and
                // page-load errors, back press, cancel) reports the order as failed with ord_id.
                @Override
                public void networkNotAvailable() {
                    transection(ord_id, "failed");
                }

                @Override
                public void onErrorProceed(String s) {
                    transection(ord_id, "failed");
                }

                @Override
                public void clientAuthenticationFailed(String s) {
                    transection(ord_id, "failed");
                }

                @Override
                public void someUIErrorOccurred(String s) {
                    transection(ord_id, "failed");
                }

                @Override
                public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                    transection(ord_id, "failed");
                }

                @Override
                public void onBackPressedCancelTransaction() {
                    transection(ord_id, "failed");
                }

                @Override
                public void onTransactionCancel(String s, Bundle bundle) {
                    transection(ord_id, "failed");
                }
            });
            transactionManager.setShowPaymentUrl("https://payments.example/theia/api/v1/showPaymentPage");
            // App invoke is switched off in the SDK before the transaction starts.
            transactionManager.setAppInvokeEnabled(false);
            transactionManager.setShowPaymentUrl("https://securegw.paytm.in/theia/api/v1/showPaymentPage");
            transactionManager.setEnableAssist(true);
            // Results come back through the callback above or through onActivityResult with this
            // request code.
            transactionManager.startTransaction(PayWithPaytmActivity.this, PAY_WITH_PAYTM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * transection sends the final payment status for the purchase type in paymentPayload. On
     * backend success it shows PaymentInfoFragment, whose close callback clears the task and opens
     * the next screen. pStatus "success" maps to status "1". Any other non-empty value maps to
     * "2", and the callers here only ever pass "failed". An empty pStatus skips everything except
     * the toast.
     */
    private void transection(String txn_ID, final String pStatus) {
        // The raw status word is shown as a toast before any network call is made.
        Toast.makeText(PayWithPaytmActivity.this, "" + pStatus, Toast.LENGTH_SHORT).show();

        if (!pStatus.equalsIgnoreCase("")) {
            preferenceManager.getKeyValueString("mobile");
            preferenceManager.getKeyValueString("firstName");
            preferenceManager.getKeyValueString("email");
            String status = "";
            // The match ignores case, so "Success" also yields "1" while "failed" yields "2".
            if (pStatus.equalsIgnoreCase("success")) {
                status = "1";
            } else {
                status = "2";
            }
            // The branches mirror those in callInitiate, because each update call sends back ids
            // that the matching initiate call stored on the payload.
            if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_REGISTATION)) {
                // Only this branch shows the loader; its response handlers hide it again on both
                // success and error.
                tools.showLoading();

                // This call sends the same registration fields as registrationSp in callInitiate,
                // with the final status in place of "0". The transaction id and temp provider id
                // stored by callInitiate replace ord_id at the end.
                call.registrationSpUpdate("registrationSp", paymentPayload.getCompany_name(), paymentPayload.getContact_person_name(), paymentPayload.getCountry_code()
                        , paymentPayload.getMobile(), paymentPayload.getEmail(), paymentPayload.getCategoryName(), "android", preferenceManager.getKeyValueString("token"), paymentPayload.getLocal_service_providers_plan_id()
                        , status, paymentPayload.getGstNo(), paymentPayload.getTransaction_amount(), payment_mode, "", "", payCurrentGateway.getSociety_payment_getway_id(), payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), payCurrentGateway.getSaltKey(), paymentPayload.getLocal_service_provider_transaction_id(), paymentPayload.getTemp_local_service_provider_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        tools.stopLoading();
                                    }
                                });
                            }

                            @Override
                            public void onNext(String encData) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The loader is hidden before parsing, so it goes away
                                        // even if decryption or parsing throws.
                                        tools.stopLoading();
                                        try {
                                            Gson gson = new Gson();
                                            // The body arrives as a string that GzipUtils.decrypt
                                            // turns into JSON before Gson maps it to
                                            // RegistrationResponse. Any exception in this block is
                                            // only logged.
                                            RegistrationResponse response = gson.fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {

                                                // pStatus is passed to the summary, so it also
                                                // appears after a failed payment as long as the
                                                // backend accepts the update.
                                                PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payCurrentGateway.getTransactionAmount()), ord_id, payCurrentGateway.getPaymentGetwayLogo(),pStatus,payCurrentGateway.getPaymentGetwayName());
                                                paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
                                                // After registration, the close callback clears
                                                // every activity in the task and opens
                                                // LoginActivity. The plan branches below open
                                                // HomePageNewActivity instead.
                                                paymentInfoFragment.setUp(() -> {
                                                    finishAffinity();
                                                    startActivity(new Intent(PayWithPaytmActivity.this, LoginActivity.class));

                                                });


                                            } else {
                                                // When the backend rejects the update, its message
                                                // is shown and the activity closes.
                                                Toast.makeText(PayWithPaytmActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                                finish();

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
            } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_RENEW)) {
                Toast.makeText(PayWithPaytmActivity.this, "RENEW", Toast.LENGTH_SHORT).show();

            } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS)) {
                // Plan purchases identify the vendor by the registered user id. They send ord_id,
                // the transaction id stored by callInitiate and the parent provider id from
                // preferences.
                call.UpdateBuyBannerPlan("BuyBannerPlan", preferenceManager.getRegisteredUserId(), paymentPayload.getLocal_service_providers_plan_id()
                        , status, paymentPayload.getTransaction_amount(), payment_mode, "", "", payCurrentGateway.getSociety_payment_getway_id(), payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), payCurrentGateway.getSaltKey(), ord_id, paymentPayload.getLocal_service_provider_transaction_id(), preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tools.stopLoading();
                                    }
                                });
                            }

                            @Override
                            public void onNext(String encData) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tools.stopLoading();
                                        try {
                                            Gson gson = new Gson();
                                            // Parsing works as in the registration branch: the
                                            // body is decrypted first, then mapped with Gson.
                                            RegistrationResponse response = gson.fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                                PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payCurrentGateway.getTransactionAmount()), ord_id, payCurrentGateway.getPaymentGetwayLogo(),pStatus,payCurrentGateway.getPaymentGetwayName());
                                                paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
                                                paymentInfoFragment.setUp(() -> {
                                                    finishAffinity();
                                                    // For a plan purchase, the close callback clears the
                                                    // task and starts HomePageNewActivity.
                                                    startActivity(new Intent(PayWithPaytmActivity.this, HomePageNewActivity.class));

                                                });
                                            } else {
                                                Toast.makeText(PayWithPaytmActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                                finish();

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
            } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP)) {
                // This branch has the same shape and arguments as the banner plan update, with the
                // festival pop-up endpoint and action name.
                call.UpdateFestivalPopUpPlan("BuyFestivalPopUpPlan", preferenceManager.getRegisteredUserId(), paymentPayload.getLocal_service_providers_plan_id()
                        , status, paymentPayload.getTransaction_amount(), payment_mode, "", "", payCurrentGateway.getSociety_payment_getway_id(), payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), payCurrentGateway.getSaltKey(), ord_id, paymentPayload.getLocal_service_provider_transaction_id(), preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tools.stopLoading();
                                    }
                                });
                            }

                            @Override
                            public void onNext(String encData) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tools.stopLoading();
                                        try {
                                            Gson gson = new Gson();
                                            // The decrypted body is read as RegistrationResponse
                                            // here as well, and only its status and message are
                                            // used.
                                            RegistrationResponse response = gson.fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                                PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payCurrentGateway.getTransactionAmount()), ord_id, payCurrentGateway.getPaymentGetwayLogo(),pStatus,payCurrentGateway.getPaymentGetwayName());
                                                paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
                                                paymentInfoFragment.setUp(() -> {
                                                    finishAffinity();
                                                    startActivity(new Intent(PayWithPaytmActivity.this, HomePageNewActivity.class));

                                                });

                                            } else {
                                                Toast.makeText(PayWithPaytmActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                                finish();

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
            } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_APP_NOTIFICATION)) {
                // This branch has the same shape and arguments as the banner plan update, with the
                // app notification endpoint and action name.
                call.UpdateAppNotificationPlan("BuyAppNotificationPlan", preferenceManager.getRegisteredUserId(), paymentPayload.getLocal_service_providers_plan_id()
                        , status, paymentPayload.getTransaction_amount(), payment_mode, "", "", payCurrentGateway.getSociety_payment_getway_id(), payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), payCurrentGateway.getSaltKey(), ord_id, paymentPayload.getLocal_service_provider_transaction_id(), preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        tools.stopLoading();
                                    }
                                });
                            }

                            @Override
                            public void onNext(String encData) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tools.stopLoading();

                                        try {
                                            Gson gson = new Gson();
                                            RegistrationResponse response = gson.fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                                // The summary gets the gateway amount as text
                                                // together with the order id, gateway logo, gateway
                                                // name and pStatus.
                                                PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payCurrentGateway.getTransactionAmount()), ord_id, payCurrentGateway.getPaymentGetwayLogo(),pStatus,payCurrentGateway.getPaymentGetwayName());
                                                paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
                                                paymentInfoFragment.setUp(() -> {
                                                    finishAffinity();
                                                    startActivity(new Intent(PayWithPaytmActivity.this, HomePageNewActivity.class));

                                                });
                                            } else {
                                                Toast.makeText(PayWithPaytmActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                                finish();

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });

            }
        }
    }

    /**
     * callInitiate records the purchase with the backend before the SDK opens, sending status "0"
     * with the plan, amount, gateway fields and ord_id. The branch is chosen by the payload's
     * payment type. On backend success it stores the returned ids on paymentPayload and calls
     * callPatemSdk; on a backend refusal it toasts the message and closes. Registration keeps the
     * temp provider id and the transaction id, while the plan branches keep only the transaction
     * id.
     */
    private void callInitiate() {


            // A payment type that matches no branch makes no request, so the SDK never opens.
            if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_REGISTATION)) {
                // Registration sends the sign-up details from the payload, the "android" platform
                // value and the "token" value from preferences.
                call.registrationSp("registrationSp", paymentPayload.getCompany_name(), paymentPayload.getContact_person_name(), paymentPayload.getCountry_code()
                        , paymentPayload.getMobile(), paymentPayload.getEmail(), paymentPayload.getCategoryName(), "android", preferenceManager.getKeyValueString("token"), paymentPayload.getLocal_service_providers_plan_id()
                        , "0", paymentPayload.getGstNo(), paymentPayload.getTransaction_amount(), payment_mode, "", "", payCurrentGateway.getSociety_payment_getway_id(), payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), payCurrentGateway.getSaltKey(), ord_id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void onNext(String encData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Gson gson = new Gson();
                                    // The encrypted body is decrypted and mapped the same way as
                                    // in transection's handlers.
                                    RegistrationResponse response = gson.fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                        // These ids must be stored before callPatemSdk, because
                                        // transection sends them back through
                                        // registrationSpUpdate.
                                        paymentPayload.setTemp_local_service_provider_id(response.getTemp_local_service_provider_id());
                                        paymentPayload.setLocal_service_provider_transaction_id(response.getLocal_service_provider_transaction_id());
                                        // The SDK starts from inside runOnUiThread, so it is
                                        // launched on the UI thread.
                                        callPatemSdk();
                                    } else {
                                        // A backend refusal closes the activity before the SDK
                                        // opens, so no payment is attempted.
                                        Toast.makeText(PayWithPaytmActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                        finish();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_RENEW)) {
                Toast.makeText(PayWithPaytmActivity.this, "RENEW", Toast.LENGTH_SHORT).show();

            } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS)) {
                // Plan purchases send the registered user id and the parent provider id instead of
                // sign-up details, with status "0" and ord_id.
                call.BuyBannerPlan("BuyBannerPlan", preferenceManager.getRegisteredUserId(), paymentPayload.getLocal_service_providers_plan_id()
                        , "0", paymentPayload.getTransaction_amount(), payment_mode, "", "", payCurrentGateway.getSociety_payment_getway_id(), payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), payCurrentGateway.getSaltKey(), ord_id, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }

                            @Override
                            public void onNext(String encData) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Gson gson = new Gson();
                                            RegistrationResponse response = gson.fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                                // Only the transaction id is kept for plans, and the
                                                // matching Update call in transection sends it back.
                                                paymentPayload.setLocal_service_provider_transaction_id(response.getLocal_service_provider_transaction_id());
                                                callPatemSdk();
                                            } else {
                                                Toast.makeText(PayWithPaytmActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                                finish();

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        });
            } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP)) {
                // This branch has the same shape as the banner initiate, with the festival pop-up
                // endpoint and action name.
                call.BuyFestivalPopUpPlan("BuyFestivalPopUpPlan", preferenceManager.getRegisteredUserId(), paymentPayload.getLocal_service_providers_plan_id()
                        , "0", paymentPayload.getTransaction_amount(), payment_mode, "", "", payCurrentGateway.getSociety_payment_getway_id(), payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), payCurrentGateway.getSaltKey(), ord_id, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }

                            @Override
                            public void onNext(String encData) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            Gson gson = new Gson();
                                            RegistrationResponse response = gson.fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                                // The transaction id from the response is stored for
                                                // the festival pop-up update in transection.
                                                paymentPayload.setLocal_service_provider_transaction_id(response.getLocal_service_provider_transaction_id());
                                                callPatemSdk();
                                            } else {
                                                Toast.makeText(PayWithPaytmActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                                finish();

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
            } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_APP_NOTIFICATION)) {
                // This branch has the same shape as the banner initiate, with the app notification
                // endpoint and action name.
                call.BuyAppNotificationPlan("BuyAppNotificationPlan", preferenceManager.getRegisteredUserId(), paymentPayload.getLocal_service_providers_plan_id()
                        , "0", paymentPayload.getTransaction_amount(), payment_mode, "", "", payCurrentGateway.getSociety_payment_getway_id(), payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), payCurrentGateway.getSaltKey(), ord_id, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }

                            @Override
                            public void onNext(String encData) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            Gson gson = new Gson();
                                            RegistrationResponse response = gson.fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                                // The transaction id from the response is stored for
                                                // the app notification update in transection.
                                                paymentPayload.setLocal_service_provider_transaction_id(response.getLocal_service_provider_transaction_id());
                                                callPatemSdk();
                                            } else {
                                                Toast.makeText(PayWithPaytmActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                                finish();

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });

            }

    }


    /**
     * prepareFilePart wraps the file at the given path as a multipart form part named partName. It
     * uses the file's own name and the multipart/form-data media type.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);

        // Create request body from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // Create MultipartBody.Part using file request-body, file name and part name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * onActivityResult handles the result of the flow started with PAY_WITH_PAYTM, whose
     * "response" extra holds a JSON string. TXN_SUCCESS reports success with TXNID, and
     * TXN_FAILURE reports failed with the payload's order id. Any other status only toasts, and
     * JSON errors are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAY_WITH_PAYTM) {
            // A result code other than RESULT_OK for this request leads to no report here.
            if (RESULT_OK == resultCode) {
                data.getExtras();
                try {
                    JSONObject obj= new JSONObject(data.getStringExtra("response"));
                    // obj.has guards each getString, which throws JSONException for a missing key.
                    // The status is then compared ignoring case.
                    if (obj.has("STATUS") &&   obj.getString("STATUS") != null && obj.getString("STATUS").length() > 0 && obj.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                        transection(obj.getString("TXNID"), "success");
                    } else if (obj.has("STATUS") && obj.getString("STATUS") != null && obj.getString("STATUS").length() > 0 && obj.getString("STATUS").equalsIgnoreCase("TXN_FAILURE")) {
                        transection(paymentPayload.getOrderId(), "failed");
                    } else {
                        // This already runs on the UI thread, so runOnUiThread runs the toast at
                        // once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Tools.toast(PayWithPaytmActivity.this, "Something went wrong!", Toast.LENGTH_SHORT);

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            // A result with any other request code is reported as failed, using the payload's
            // order id.
            transection(paymentPayload.getOrderId(), "failed");
        }
    }

    /**
     * Nothing is added to the saved state, so if the activity is recreated, onCreate rebuilds the
     * payment fields from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
