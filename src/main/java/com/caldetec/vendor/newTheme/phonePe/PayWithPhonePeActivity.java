/*
 * Runs one PhonePe payment for a vendor purchase. It reads the payment payload and the chosen
 * gateway from the launching intent, records a pending order ("0") with the backend, launches the
 * PhonePe app with a signed request, and when that app returns it asks PhonePe's status API for
 * the outcome and reports it to the backend. callInitiate and transactionDetail each pick a
 * backend endpoint by the payload's payment type, and callInitiate's success callbacks store
 * server-issued ids on paymentPayload before calling startPayment, so that transactionDetail can
 * send those ids back later. paymentPayload, payCurrentGateway, orderId and strAmount are set in
 * onCreate and read by every later step, and only paymentPayload is kept across recreation.
 * Network callbacks arrive off the main thread and switch back with runOnUiThread before touching
 * views or dialogs.
 */
package com.caldetec.vendor.newTheme.phonePe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.phonepe.intent.sdk.api.B2BPGRequest;
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Holds the state of a single payment attempt. The intended order of calls is onCreate, then
 * callInitiate, then startPayment from a success callback, then onActivityResult, then
 * transactionDetail.
 */
public class PayWithPhonePeActivity extends AppCompatActivity {
    /**
     * Request code passed with the PhonePe intent in startPayment; onActivityResult does not
     * compare against it and starts the status query for whatever result arrives.
     */
    private static final int B2B_PG_REQUEST_CODE = 777;
    ImageView imgBack;
    PreferenceManager preferenceManager;
    Tools tools;
    /**
     * Amount sent as "amount" in the PhonePe payload: the gateway's transaction amount multiplied
     * by 100 and truncated to a long, so "250.50" becomes 25050.
     */
    long strAmount;
    RestCall call;
    /**
     * Merchant transaction id copied from the payload in onCreate. It is the merchantTransactionId
     * of the pay request, part of the status URL and its signature, and the order id passed to the
     * plan endpoints.
     */
    String orderId;
    /**
     * Mode label sent as payment_mode to every backend create and update call.
     */
    String payment_mode = "PhonePe";
    /**
     * Gateway chosen before this screen, supplying merchant id, merchant key, salt key, gateway
     * id, amount, logo and name. It comes only from the intent extras, never from saved state.
     */
    private PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    /**
     * Purchase details. callInitiate's success callbacks write server-issued ids into it, and
     * transactionDetail reads them back, so this object carries state between the two server round
     * trips.
     */
    private PaymentPayload paymentPayload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_phone_pe);

        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // Objects.requireNonNull throws a NullPointerException here if no base URL is stored in
        // preferences, so the screen cannot start without one.
        call = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));

        Bundle bundle = getIntent().getExtras();

        imgBack = findViewById(R.id.imgBack);

        if (bundle != null) {
            // Both objects arrive as Serializable extras under fixed keys; a missing or
            // differently typed extra gives null or a ClassCastException respectively.
            paymentPayload = (PaymentPayload) bundle.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) bundle.getSerializable("payCurrentGateway");
            // On recreation the saved payload replaces the intent's copy, because the saved one
            // may already hold the transaction ids that callInitiate's callback set after launch,
            // and those are needed later by transactionDetail.
            if (savedInstanceState != null && savedInstanceState.getSerializable("paymentPayload") != null) {
                paymentPayload = (PaymentPayload) savedInstanceState.getSerializable("paymentPayload");
            }

            if (paymentPayload != null && payCurrentGateway != null) {
                orderId = paymentPayload.getOrderId();
                // Float.parseFloat throws NumberFormatException for a non-numeric amount, which
                // would crash onCreate. Example: "499" parses to 499.0f and becomes 49900.
                float strRupees = Float.parseFloat(payCurrentGateway.getTransactionAmount());
                strAmount = (long) (strRupees * 100);
                // Start payment
                if (savedInstanceState == null) {
                    callInitiate();
                }
            } else {
                // Without both the payload and the gateway the screen closes. finish() does not
                // end onCreate, so the toast and the back listener below still run.
                finish();
                Tools.toast(this, "Payment data missing", VariableBag.ERROR);
            }
        } else {
            finish();
            Tools.toast(this, "Payment data missing", VariableBag.ERROR);
        }

        // Back closes the screen without querying or reporting any payment status.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the payload is saved, because the gateway can still be read again from the intent
        // extras that the system keeps for a recreated activity.
        super.onSaveInstanceState(outState);
        if (paymentPayload != null) {
            outState.putSerializable("paymentPayload", paymentPayload);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                // The status path is /pg/v1/status/{merchantId}/{orderId}. X-VERIFY is the SHA-256
                // hex of that same path followed by the merchant key, then "###", then the salt
                // key, so the path in the URL and the hashed path must match character for
                // character.
                Request request = new Request.Builder()
                        .url("https://api.phonepe.com/apis/hermes/pg/v1/status/" + payCurrentGateway.getMerchantId() + "/" + orderId)
                        .addHeader("merchantId", payCurrentGateway.getMerchantId())
                        .addHeader("merchantTransactionId", orderId)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("X-VERIFY", sha256("/pg/v1/status/" + payCurrentGateway.getMerchantId() + "/" + orderId + payCurrentGateway.getMerchantKey()) + "###" + payCurrentGateway.getSaltKey())
                        .addHeader("X-MERCHANT-ID", payCurrentGateway.getMerchantId())
                        .build();
                try {
                    // Synchronous, blocking call routed through Firebase Performance's OkHttp
                    // wrapper so it is timed; it throws IOException on connection failure.
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                    if (response != null) {
                        // A missing body throws from requireNonNull, and a body that is not JSON
                        // throws JSONException, which the catch below reports as status "2".
                        JSONObject myObject = new JSONObject(Objects.requireNonNull(response.body()).string());
                        // The result goes back to the UI thread because transactionDetail shows
                        // loading indicators, toasts and a dialog fragment.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                String code = null;
                                try {
                                    // A response without a "code" field makes getString throw; the
                                    // exception is rethrown unchecked on the main thread rather
                                    // than reported as a status.
                                    code = myObject.getString("code");
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                // success pe transactionDetail 1
                                if (code != null && code.equalsIgnoreCase("PAYMENT_SUCCESS")) {
                                    transactionDetail(paymentPayload.getOrderId(), "1");
                                    // internal server pe transactionDetail 3
                                } else if (code != null && code.equalsIgnoreCase("INTERNAL_SERVER_ERROR")) {
                                    transactionDetail(paymentPayload.getOrderId(), "3");
                                } else {
                                    transactionDetail(paymentPayload.getOrderId(), "2");
                                }

                            }
                        });
                    } else {
                        // A null response is reported as status "2" for the current order.
                        transactionDetail(paymentPayload.getOrderId(), "2");
                    }
                } catch (IOException | JSONException e) {
                    // Network and parse failures are logged and the order is reported as failed
                    // ("2") on the UI thread.
                    e.printStackTrace();
                    runOnUiThread(() -> transactionDetail(paymentPayload.getOrderId(), "2"));
                }
            }
        }).start();
    }

    /**
     * Called only from callInitiate's success callbacks, after the backend has recorded the order
     * as "0", so each PhonePe attempt has a matching server record.
     */
    private void startPayment() {
        // Initialises the PhonePe SDK for the production environment with this gateway's merchant
        // id; it must run before getImplicitIntent, which otherwise throws PhonePeInitException.
        PhonePe.init(this, PhonePeEnvironment.RELEASE, payCurrentGateway.getMerchantId(), "");

        JSONObject payload = new JSONObject();
        try {
            // orderId doubles as merchantTransactionId, so the status query in onActivityResult
            // can find this payment by the same id.
            payload.put("merchantTransactionId", orderId);
            payload.put("merchantId", payCurrentGateway.getMerchantId());
            payload.put("merchantUserId", preferenceManager.getRegisteredUserId());
            // Amount in hundredths computed in onCreate, e.g. 49900 for "499".
            payload.put("amount", strAmount);
            payload.put("mobileNumber", paymentPayload.getMobile());
            payload.put("callbackUrl", VariableBag.CALLBACK_URL);

            JSONObject paymentInstrument = new JSONObject();
            // PAY_PAGE asks PhonePe to show its own payment page rather than a specific
            // instrument.
            paymentInstrument.put("type", "PAY_PAGE");

            payload.put("paymentInstrument", paymentInstrument);

            // The JSON is Base64 encoded with NO_WRAP so the data and the checksum built from it
            // contain no line breaks.
            String stringPayload = Base64.encodeToString(payload.toString().getBytes(Charset.defaultCharset()), Base64.NO_WRAP);
            // Checksum is SHA-256 hex of the Base64 payload, then the API endpoint, then the
            // merchant key, followed by "###" and the salt key; it is built the same way as the
            // X-VERIFY header of the status query.
            String checksum = sha256(stringPayload + VariableBag.API_END_POINT + payCurrentGateway.getMerchantKey()) + "###" + payCurrentGateway.getSaltKey();
            B2BPGRequestBuilder b2BPGRequestBuilder = new B2BPGRequestBuilder().setData(stringPayload).setChecksum(checksum).setUrl(VariableBag.API_END_POINT);
            B2BPGRequest b2BPGRequest = b2BPGRequestBuilder.build();
            try {
                // The intent is aimed at the PhonePe app package; its result comes back through
                // onActivityResult.
                Intent intent = PhonePe.getImplicitIntent(PayWithPhonePeActivity.this, b2BPGRequest, "com.phonepe.app");
                startActivityForResult(intent, B2B_PG_REQUEST_CODE);
            } catch (PhonePeInitException e) {
                // setup not done properly
            }

        } catch (JSONException e) {
            // A JSON build failure is only logged, so no payment is launched.
            e.printStackTrace();
        }
    }

    /**
     * Reports the final status ("1" success, "2" failure, "3" gateway internal error) to the
     * endpoint that matches the payment type. razorpayPaymentID receives the order id and is shown
     * in the result dialog.
     */
    private void transactionDetail(String razorpayPaymentID, String status) {
        // Publishes a Success or Failed label through the shared static
        // VariableBag.PAYMENT_STATUS.
        VariableBag.PAYMENT_STATUS = status == "1" ? "Success" : "Failed";
        // Payment types are tested in the same order as in callInitiate, so each update goes to
        // the counterpart of the create call made earlier.
        if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_REGISTATION)) {
            tools.showLoading();
            // The registration update repeats the registration data with the final status, and
            // adds the transaction id and temporary provider id that the registrationSp callback
            // stored on paymentPayload.
            call.registrationSpUpdate(
                            "registrationSp",
                            paymentPayload.getCompany_name(),
                            paymentPayload.getContact_person_name(),
                            paymentPayload.getCountry_code(),
                            paymentPayload.getMobile(), paymentPayload.getEmail(),
                            paymentPayload.getCategoryName(), "android",
                            preferenceManager.getKeyValueString("token"),
                            paymentPayload.getLocal_service_providers_plan_id(),
                            status, // order status
                            paymentPayload.getGstNo(),
                            paymentPayload.getTransaction_amount(),
                            payment_mode,
                            "",
                            "",
                            payCurrentGateway.getSociety_payment_getway_id(),
                            payCurrentGateway.getMerchantId(),
                            payCurrentGateway.getMerchantKey(),
                            payCurrentGateway.getSaltKey(),
                            paymentPayload.getLocal_service_provider_transaction_id(),
                            paymentPayload.getTemp_local_service_provider_id()).subscribeOn(Schedulers.io())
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
                                    // On a network failure the loader is hidden and the user is
                                    // told to contact support; the screen stays open.
                                    Tools.toast(PayWithPhonePeActivity.this, "Unable to update payment status, please contact support", VariableBag.ERROR);
                                }
                            });

                        }

                        @Override
                        public void onNext(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                    try {
                                        // Backend replies arrive as a compressed string that
                                        // GzipUtils.decrypt turns into JSON before Gson maps it to
                                        // RegistrationResponse.
                                        String jsonData = GzipUtils.decrypt(s);
                                        Gson gson = new Gson();
                                        RegistrationResponse loginResponse = gson.fromJson(jsonData, RegistrationResponse.class);

                                        // When the backend accepts the update, the result dialog
                                        // shows amount, order id, gateway logo and name, and the
                                        // status label.
                                        if (loginResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                            // show details on screen
                                            PaymentInfoFragment dialog = new PaymentInfoFragment(paymentPayload, payCurrentGateway.getTransactionAmount() + "", razorpayPaymentID, payCurrentGateway.getPaymentGetwayLogo(), status == "1" ? "Success" : "Failed", payCurrentGateway.getPaymentGetwayName());
                                            dialog.show(getSupportFragmentManager(), "payInfo");
                                            // Closing the dialog clears the whole task and opens
                                            // LoginActivity, so the user cannot go back to the
                                            // payment screens.
                                            dialog.setUp(() -> {
                                                finishAffinity();
                                                startActivity(new Intent(PayWithPhonePeActivity.this, LoginActivity.class));
                                            });
                                        } else {
                                            // When the backend rejects the update, its message is
                                            // shown and the screen closes.
                                            Toast.makeText(PayWithPhonePeActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                            finish();
                                        }


                                    } catch (Exception e) {
                                        // Decryption or parsing failures are only logged; the
                                        // screen stays open with the loader already hidden.
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    });
        } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_RENEW)) {
            Toast.makeText(this, "RENEW", Toast.LENGTH_SHORT).show();
        } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS)) {
            // The banner plan update sends the final status with orderId, the transaction id
            // stored by the BuyBannerPlan callback, and the parent service provider id from
            // preferences.
            call.UpdateBuyBannerPlan(
                            "BuyBannerPlan",
                            preferenceManager.getRegisteredUserId(),
                            paymentPayload.getLocal_service_providers_plan_id(),
                            status, // order status
                            paymentPayload.getTransaction_amount(),
                            payment_mode,
                            "",
                            "",
                            payCurrentGateway.getSociety_payment_getway_id(),
                            payCurrentGateway.getMerchantId(),
                            payCurrentGateway.getMerchantKey(),
                            payCurrentGateway.getSaltKey(),
                            orderId,
                            paymentPayload.getLocal_service_provider_transaction_id(),
                            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
                    ).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only hides the loader, with no message to the
                            // user.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                }
                            });

                        }

                        @Override
                        public void onNext(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                    try {
                                        String jsonData = GzipUtils.decrypt(s);
                                        Gson gson = new Gson();
                                        RegistrationResponse loginResponse = gson.fromJson(jsonData, RegistrationResponse.class);

                                        if (loginResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                            // show details on screen
                                            PaymentInfoFragment dialog = new PaymentInfoFragment(paymentPayload, payCurrentGateway.getTransactionAmount() + "", razorpayPaymentID, payCurrentGateway.getPaymentGetwayLogo(), status == "1" ? "Success" : "Failed", payCurrentGateway.getPaymentGetwayName());
                                            dialog.show(getSupportFragmentManager(), "payInfo");
                                            // For plan purchases, closing the dialog clears the
                                            // task and opens HomePageNewActivity instead of the
                                            // login screen.
                                            dialog.setUp(() -> {
                                                finishAffinity();
                                                startActivity(new Intent(PayWithPhonePeActivity.this, HomePageNewActivity.class));
                                            });
                                        } else {
                                            Toast.makeText(PayWithPhonePeActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
            // The festival pop-up plan update uses the same arguments and reply handling as the
            // banner branch, against its own endpoint.
            call.UpdateFestivalPopUpPlan(
                            "BuyFestivalPopUpPlan",
                            preferenceManager.getRegisteredUserId(),
                            paymentPayload.getLocal_service_providers_plan_id(),
                            status, // order status
                            paymentPayload.getTransaction_amount(),
                            payment_mode,
                            "",
                            "",
                            payCurrentGateway.getSociety_payment_getway_id(),
                            payCurrentGateway.getMerchantId(),
                            payCurrentGateway.getMerchantKey(),
                            payCurrentGateway.getSaltKey(),
                            orderId,
                            paymentPayload.getLocal_service_provider_transaction_id(),
                            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)

                    ).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only hides the loader.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                }
                            });
                        }

                        @Override
                        public void onNext(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                    try {
                                        String jsonData = GzipUtils.decrypt(s);
                                        Gson gson = new Gson();
                                        RegistrationResponse loginResponse = gson.fromJson(jsonData, RegistrationResponse.class);

                                        if (loginResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                            // show details on screen
                                            PaymentInfoFragment dialog = new PaymentInfoFragment(paymentPayload, payCurrentGateway.getTransactionAmount() + "", razorpayPaymentID, payCurrentGateway.getPaymentGetwayLogo(), status == "1" ? "Success" : "Failed", payCurrentGateway.getPaymentGetwayName());
                                            dialog.show(getSupportFragmentManager(), "payInfo");
                                            // Closing the dialog returns to a fresh
                                            // HomePageNewActivity task.
                                            dialog.setUp(() -> {
                                                finishAffinity();
                                                startActivity(new Intent(PayWithPhonePeActivity.this, HomePageNewActivity.class));
                                            });
                                        } else {
                                            Toast.makeText(PayWithPhonePeActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
            // The app notification plan update again uses the same arguments and reply handling as
            // the banner branch, against its own endpoint.
            call.UpdateAppNotificationPlan(
                            "BuyAppNotificationPlan",
                            preferenceManager.getRegisteredUserId(),
                            paymentPayload.getLocal_service_providers_plan_id(),
                            status, // order status
                            paymentPayload.getTransaction_amount(),
                            payment_mode,
                            "",
                            "",
                            payCurrentGateway.getSociety_payment_getway_id(),
                            payCurrentGateway.getMerchantId(),
                            payCurrentGateway.getMerchantKey(),
                            payCurrentGateway.getSaltKey(),
                            orderId,
                            paymentPayload.getLocal_service_provider_transaction_id(),
                            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
                    ).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only hides the loader.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                }
                            });

                        }

                        @Override
                        public void onNext(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                    try {
                                        String jsonData = GzipUtils.decrypt(s);
                                        Gson gson = new Gson();
                                        RegistrationResponse loginResponse = gson.fromJson(jsonData, RegistrationResponse.class);

                                        if (loginResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                            // show details on screen
                                            PaymentInfoFragment dialog = new PaymentInfoFragment(paymentPayload, payCurrentGateway.getTransactionAmount() + "", razorpayPaymentID, payCurrentGateway.getPaymentGetwayLogo(), status == "1" ? "Success" : "Failed", payCurrentGateway.getPaymentGetwayName());
                                            dialog.show(getSupportFragmentManager(), "payInfo");
                                            // Closing the dialog returns to a fresh
                                            // HomePageNewActivity task.
                                            dialog.setUp(() -> {
                                                finishAffinity();
                                                startActivity(new Intent(PayWithPhonePeActivity.this, HomePageNewActivity.class));
                                            });
                                        } else {
                                            Toast.makeText(PayWithPhonePeActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes of input, 64 characters for the 32-byte
     * digest. It is used for both the pay checksum and the status X-VERIFY header.
     */
    private String sha256(String input) {
        byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = messageDigest.digest(bytes);
            StringBuilder str = new StringBuilder();
            for (byte b : digest) {
                // %02x on a byte prints two hex digits and treats negative bytes as unsigned, so
                // 10 becomes "0a" and -1 becomes "ff".
                str.append(String.format("%02x", b));
            }
            return str.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If SHA-256 is unavailable the error is logged and an empty string is returned in
            // place of a hash.
            return "";
        }
    }

    /**
     * Creates a pending server record with order status "0" for the payload's payment type. Only
     * the success path of each reply calls startPayment, so PhonePe never opens without a backend
     * order.
     */
    private void callInitiate() {
        if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_REGISTATION)) {
            // The registration create sends the full vendor details, the plan, the gateway
            // credentials and orderId; its reply supplies the temporary provider id and the
            // transaction id.
            call.registrationSp(
                            "registrationSp",
                            paymentPayload.getCompany_name(),
                            paymentPayload.getContact_person_name(),
                            paymentPayload.getCountry_code(),
                            paymentPayload.getMobile(), paymentPayload.getEmail(),
                            paymentPayload.getCategoryName(), "android",
                            preferenceManager.getKeyValueString("token"),
                            paymentPayload.getLocal_service_providers_plan_id(),
                            "0",
                            paymentPayload.getGstNo(),
                            paymentPayload.getTransaction_amount(),
                            payment_mode,
                            "",
                            "",
                            payCurrentGateway.getSociety_payment_getway_id(),
                            payCurrentGateway.getMerchantId(),
                            payCurrentGateway.getMerchantKey(),
                            payCurrentGateway.getSaltKey(),
                            orderId
                    ).subscribeOn(Schedulers.io())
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
                                    // If the order cannot be created, the user is told to retry
                                    // and the screen closes.
                                    Tools.toast(PayWithPhonePeActivity.this, "Unable to create order, please try again", VariableBag.ERROR);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onNext(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        String jsonData = GzipUtils.decrypt(s);
                                        Gson gson = new Gson();
                                        RegistrationResponse loginResponse = gson.fromJson(jsonData, RegistrationResponse.class);

                                        if (loginResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                            // Both ids are kept on paymentPayload because
                                            // registrationSpUpdate sends them back, and
                                            // onSaveInstanceState keeps them across recreation.
                                            paymentPayload.setTemp_local_service_provider_id(loginResponse.getTemp_local_service_provider_id());
                                            paymentPayload.setLocal_service_provider_transaction_id(loginResponse.getLocal_service_provider_transaction_id());
                                            // Only after the ids are stored does the PhonePe
                                            // launch begin.
                                            startPayment();
                                        } else {
                                            // A backend rejection shows the server message and
                                            // closes the screen without launching PhonePe.
                                            Toast.makeText(PayWithPhonePeActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                            finish();
                                        }


                                    } catch (Exception e) {
                                        // A decryption or parse failure is only logged, so PhonePe
                                        // is not launched and the screen stays open.
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    });

        } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_RENEW)) {
            Toast.makeText(this, "RENEW", Toast.LENGTH_SHORT).show();
        } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS)) {
            // The banner plan create sends status "0" with orderId and the parent service provider
            // id; its reply supplies only a transaction id.
            call.BuyBannerPlan(
                            "BuyBannerPlan",
                            preferenceManager.getRegisteredUserId(),
                            paymentPayload.getLocal_service_providers_plan_id(),
                            "0",
                            paymentPayload.getTransaction_amount(),
                            payment_mode,
                            "",
                            "",
                            payCurrentGateway.getSociety_payment_getway_id(),
                            payCurrentGateway.getMerchantId(),
                            payCurrentGateway.getMerchantKey(),
                            payCurrentGateway.getSaltKey(),
                            orderId,
                            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
                    ).subscribeOn(Schedulers.io())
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
                        public void onNext(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        String jsonData = GzipUtils.decrypt(s);
                                        Gson gson = new Gson();
                                        RegistrationResponse loginResponse = gson.fromJson(jsonData, RegistrationResponse.class);

                                        if (loginResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                            // The transaction id is stored for
                                            // UpdateBuyBannerPlan, which reads it in
                                            // transactionDetail.
                                            paymentPayload.setLocal_service_provider_transaction_id(loginResponse.getLocal_service_provider_transaction_id());
                                            startPayment();
                                        } else {
                                            Toast.makeText(PayWithPhonePeActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                            // A backend rejection shows the server message and
                                            // closes the screen.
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
            // The festival pop-up create mirrors the banner create, against its own endpoint.
            call.BuyFestivalPopUpPlan(
                            "BuyFestivalPopUpPlan",
                            preferenceManager.getRegisteredUserId(),
                            paymentPayload.getLocal_service_providers_plan_id(),
                            "0",
                            paymentPayload.getTransaction_amount(),
                            payment_mode,
                            "",
                            "",
                            payCurrentGateway.getSociety_payment_getway_id(),
                            payCurrentGateway.getMerchantId(),
                            payCurrentGateway.getMerchantKey(),
                            payCurrentGateway.getSaltKey(),
                            orderId,
                            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)

                    ).subscribeOn(Schedulers.io())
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
                        public void onNext(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        String jsonData = GzipUtils.decrypt(s);
                                        Gson gson = new Gson();
                                        RegistrationResponse loginResponse = gson.fromJson(jsonData, RegistrationResponse.class);

                                        if (loginResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                            // The transaction id is stored for
                                            // UpdateFestivalPopUpPlan in transactionDetail.
                                            paymentPayload.setLocal_service_provider_transaction_id(loginResponse.getLocal_service_provider_transaction_id());
                                            startPayment();
                                        } else {
                                            Toast.makeText(PayWithPhonePeActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
            // The app notification create mirrors the banner create, against its own endpoint.
            call.BuyAppNotificationPlan(
                            "BuyAppNotificationPlan",
                            preferenceManager.getRegisteredUserId(),
                            paymentPayload.getLocal_service_providers_plan_id(),
                            "0",
                            paymentPayload.getTransaction_amount(),
                            payment_mode,
                            "",
                            "",
                            payCurrentGateway.getSociety_payment_getway_id(),
                            payCurrentGateway.getMerchantId(),
                            payCurrentGateway.getMerchantKey(),
                            payCurrentGateway.getSaltKey(),
                            orderId,
                            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
                    ).subscribeOn(Schedulers.io())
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
                        public void onNext(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        String jsonData = GzipUtils.decrypt(s);
                                        Gson gson = new Gson();
                                        RegistrationResponse loginResponse = gson.fromJson(jsonData, RegistrationResponse.class);

                                        if (loginResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                            // The transaction id is stored for
                                            // UpdateAppNotificationPlan in transactionDetail.
                                            paymentPayload.setLocal_service_provider_transaction_id(loginResponse.getLocal_service_provider_transaction_id());
                                            startPayment();
                                        } else {
                                            Toast.makeText(PayWithPhonePeActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
