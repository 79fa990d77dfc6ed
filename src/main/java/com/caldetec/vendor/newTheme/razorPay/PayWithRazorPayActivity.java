/*
 * Runs a Razorpay checkout for a vendor payment and reports the result to the app's backend.
 * onCreate reads a PaymentPayload and the gateway settings from the intent extras. startPayment
 * then creates a Razorpay order on a worker thread and builds the checkout options. callInitiate
 * records a pending transaction through the backend endpoint that matches the payment type, saves
 * the returned ids into the payload, and only then opens checkout. Razorpay calls back
 * onPaymentSuccess or onPaymentError, which pass a result code to transactionDetail; it sends the
 * matching update call and shows a PaymentInfoFragment summary before leaving the screen.
 */
package com.caldetec.vendor.newTheme.razorPay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.JsonSyntaxException;
import com.razorpay.Checkout;
import com.razorpay.Order;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.razorpay.RazorpayClient;
import com.razorpay.RazorpayException;

import java.io.File;
import java.util.Objects;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Implements PaymentResultWithDataListener so that Checkout.open, called with this activity,
 * delivers the outcome to onPaymentSuccess or onPaymentError here.
 */
public class PayWithRazorPayActivity extends AppCompatActivity implements PaymentResultWithDataListener {


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.PayWithRazorPayActivityLLoading)
    LinearLayout PayWithRazorPayActivityLLoading;
    /**
     * Backend service created in onCreate. Every call in this class returns an encrypted string
     * that GzipUtils.decrypt must turn back into JSON before Gson can parse it.
     */
    RestCall call;
    PreferenceManager preferenceManager;
    Tools tools;
    /**
     * Created on the payment worker thread with the gateway's merchant id and key. It is read
     * again in onPaymentSuccess to capture the payment, so it must be set before checkout can
     * succeed.
     */
    RazorpayClient razorpay = null;
    Order order = null;
    /**
     * Holds the created order as JSON. Only its "id" is used, and that id becomes orderId.
     */
    JSONObject jsonObjectOrder;
    /**
     * Checkout options are filled on the worker thread before callInitiate runs. They are read
     * later on the UI thread when checkout opens.
     */
    JSONObject options;
    String orderId;
    /**
     * Built on the UI thread in startPayment and opened only from a successful initiation
     * response.
     */
    Checkout checkout;
    /**
     * Gateway settings from the intent, supplying the merchant id and key, salt key, amount,
     * currency, logo and name. onCreate finishes early if this is null.
     */
    private PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    /**
     * Mutable payload shared by every step. It gains the transaction amount, the order id, and the
     * provider and transaction ids returned by the backend.
     */
    private PaymentPayload paymentPayload;
    /**
     * Sent as the payment mode argument in every initiate and update call.
     */
    String payment_mode = "RazorPay";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_razor_pay);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // Objects.requireNonNull throws if no base URL is stored, so onCreate fails before any
        // payment setup.
        call = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));
        // Preloads Checkout resources while the order is still being created, so opening checkout
        // later has less to load.
        Checkout.preload(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        // Both extras are required because startPayment and every later step dereference them. If
        // either is missing, the screen closes with an error toast.
        if (extras != null) {
            paymentPayload = (PaymentPayload) extras.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) extras.getSerializable("payCurrentGateway");
            if (paymentPayload == null || payCurrentGateway == null) {
                // finish() only schedules closing, so the toast below and the back-button setup
                // still run.
                finish();
                Tools.toast(PayWithRazorPayActivity.this, "Payment data missing", VariableBag.ERROR);
            } else {

                startPayment();
            }
        } else {
            finish();
            Tools.toast(PayWithRazorPayActivity.this, "Payment data missing", VariableBag.ERROR);
        }
        // Closing here calls neither transactionDetail nor any update endpoint, so the backend
        // receives no result for this attempt.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Configures Checkout on the calling thread, then builds the order and options on a new thread
     * and hands off to callInitiate from that thread.
     */
    public void startPayment() {

        try {

            // The merchant id doubles as the checkout key id. It is set before the worker starts,
            // so checkout is ready once initiation succeeds.
            checkout = new Checkout();
            checkout.setKeyID(payCurrentGateway.getMerchantId());
            checkout.setImage(R.drawable.logo_transparent);

            // the order is created over the network, so it runs off the UI thread
            new Thread(() -> {

                try {
                    // Any exception from here to callInitiate, including a failed order request or
                    // an unparsable amount, goes to the catch below rather than the outer one.
                    razorpay = new RazorpayClient(payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey());
                    JSONObject orderRequest = new JSONObject();
                    // The amount is sent in minor units as an int. For example, "250.5" parses to
                    // 250.5f, and 250.5 × 100 = 25050. The cast drops any fractional part that
                    // remains.
                    int amountInPaise = (int) (Float.parseFloat(payCurrentGateway.getTransactionAmount()) * 100);
                    // Copies the gateway amount into the payload, because the initiate and update
                    // calls read the amount from the payload.
                    paymentPayload.setTransaction_amount(payCurrentGateway.getTransactionAmount());
                    orderRequest.put("amount", amountInPaise);
                    // The receipt is "txn_" followed by getRandomNumber(1000, 9999), which is a
                    // value from 1000 to 9998, for example "txn_4821".
                    orderRequest.put("receipt", "txn_" + getRandomNumber(1000, 9999));
                    orderRequest.put("currency", payCurrentGateway.getCurrency());

                    orderRequest.put("payment_capture", true);
                    // Creates the order through the Razorpay API. The order's string form is
                    // parsed back into JSON only to read its "id".
                    order = razorpay.orders.create(orderRequest);
                    jsonObjectOrder = new JSONObject(String.valueOf(order));
                    orderId = jsonObjectOrder.getString("id");
                    // Stores the order id in the payload, and it is also passed as order_id so
                    // checkout pays against this order.
                    paymentPayload.setOrderId(orderId);
                    options = new JSONObject();
                    options.put("name", paymentPayload.getContact_person_name());
                    options.put("description", paymentPayload.getPlanName());
                    options.put("currency", payCurrentGateway.getCurrency());
                    options.put("order_id", orderId);
                    options.put("payment_capture", true);
                    options.put("send_sms_hash", true);
                    options.put("amount", amountInPaise);

                    JSONObject theme = new JSONObject();
                    JSONObject DASH_OPTIONS = new JSONObject();
                    // The theme colour comes from a string resource. The same theme object is
                    // placed at the top level and inside DASH_OPTIONS.
                    theme.put("color", getString(R.string.colorPrimary));
                    DASH_OPTIONS.put("theme", theme);
                    options.put("theme", theme);
                    options.put("DASH_OPTIONS", DASH_OPTIONS);

                    JSONObject preFill = new JSONObject();
                    // An email of four characters or fewer is replaced with a fixed default.
                    // getEmail() must not be null, or the catch below ends the screen.
                    preFill.put("email", paymentPayload.getEmail().length() > 4 ? paymentPayload.getEmail() : "contact@app.com");
                    // Contact is the country code, a space, then the number; for example, "91" and
                    // "12345" give "91 12345".
                    preFill.put("contact", paymentPayload.getCountry_code() + " " + paymentPayload.getMobile());

                    JSONObject reTry = new JSONObject();
                    reTry.put("enabled", true);
                    // Retry is enabled with max_count 0. These values are passed through to
                    // checkout unchanged.
                    reTry.put("max_count", 0);

                    options.put("retry", reTry);
                    options.put("prefill", preFill);

                    // Called on the worker thread after options is complete, so every initiation
                    // response handler can open checkout with finished options.
                    callInitiate();
                } catch (Exception e) {
                    // Worker exceptions cannot reach the outer catch, so the error is posted to
                    // the UI thread, where the screen is closed and the message is toasted.
                    runOnUiThread(() -> {
                        finish();
                        Tools.toast(PayWithRazorPayActivity.this, "Payment data missing " + e.getLocalizedMessage(), VariableBag.ERROR);

                    });


                }

            }).start();

        } catch (Exception e) {
            // Only catches failures while creating or configuring Checkout or starting the thread.
            e.printStackTrace();
            finish();
            Tools.toast(PayWithRazorPayActivity.this, "Payment data missing " + e.getLocalizedMessage(), VariableBag.ERROR);

        }
    }

    /**
     * Chooses the backend initiate call by comparing the payment type case-insensitively. If no
     * branch matches, no call is made and checkout never opens.
     */
    private void callInitiate() {
        if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_REGISTATION)) {

            // The registration initiate call sends the contact details, the plan, "0" in the
            // argument where the update call later sends the result code, the gateway credentials
            // and orderId.
            call.registrationSp(
                    "registrationSp",
                    paymentPayload.getCompany_name(),
                    paymentPayload.getContact_person_name(),
                    paymentPayload.getCountry_code(),
                    paymentPayload.getMobile(),
                    paymentPayload.getEmail(),
                    paymentPayload.getCategoryName(),
                    "android",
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
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                    // On a network error, the posted block is empty, so no checkout opens and the
                    // screen stays as it is.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }


                    });
                }

                @Override
                public void onNext(String encData) {


                    // observeOn(newThread) delivers the response off the UI thread, so parsing and
                    // opening checkout are posted back with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RegistrationResponse responce;
                            try {
                                // The response is decrypted, then parsed. A failure in either step
                                // is only printed, which leaves the screen open without checkout.
                                responce = new Gson().fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                    // Both ids are kept for registrationSpUpdate in
                                    // transactionDetail, which sends them back with the result
                                    // code.
                                    paymentPayload.setTemp_local_service_provider_id((responce.getTemp_local_service_provider_id()));
                                    paymentPayload.setLocal_service_provider_transaction_id(responce.getLocal_service_provider_transaction_id());
                                    // Checkout opens only after the backend accepts the pending
                                    // transaction. The result then arrives at onPaymentSuccess or
                                    // onPaymentError.
                                    checkout.open(PayWithRazorPayActivity.this, options);
                                } else {
                                    // A non-success status shows the server message and closes the
                                    // screen before payment starts.
                                    Toast.makeText(PayWithRazorPayActivity.this, "" + responce.getMessage(), Toast.LENGTH_SHORT).show();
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
            Toast.makeText(this, "RENEW", Toast.LENGTH_SHORT).show();
        } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS)) {
            // The banner initiate call identifies the user through the registered user id and the
            // stored parent provider id instead of contact details. It also sends "0", the gateway
            // credentials and orderId.
            call.BuyBannerPlan("BuyBannerPlan",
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
                    orderId, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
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
                            RegistrationResponse responce;
                            try {
                                responce = new Gson().fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {

                                    // Only the transaction id is saved here. UpdateBuyBannerPlan
                                    // needs that id together with orderId.
                                    paymentPayload.setLocal_service_provider_transaction_id(responce.getLocal_service_provider_transaction_id());
                                    checkout.open(PayWithRazorPayActivity.this, options);
                                } else {
                                    Toast.makeText(PayWithRazorPayActivity.this, "" + responce.getMessage(), Toast.LENGTH_SHORT).show();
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
            // Same flow as the banner branch, using the festival pop-up endpoint and the same
            // argument order.
            call.BuyFestivalPopUpPlan("BuyFestivalPopUpPlan",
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
                    orderId, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)

            )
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
                            RegistrationResponse responce;
                            try {
                                responce = new Gson().fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {

                                    paymentPayload.setLocal_service_provider_transaction_id(responce.getLocal_service_provider_transaction_id());
                                    checkout.open(PayWithRazorPayActivity.this, options);
                                } else {
                                    Toast.makeText(PayWithRazorPayActivity.this, "" + responce.getMessage(), Toast.LENGTH_SHORT).show();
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
            // Same flow as the banner branch, using the app-notification endpoint.
            call.BuyAppNotificationPlan("BuyAppNotificationPlan",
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
                    orderId, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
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
                            RegistrationResponse responce;
                            try {
                                responce = new Gson().fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {


                                    paymentPayload.setLocal_service_provider_transaction_id(responce.getLocal_service_provider_transaction_id());
                                    checkout.open(PayWithRazorPayActivity.this, options);
                                } else {
                                    Toast.makeText(PayWithRazorPayActivity.this, "" + responce.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Maps the result code to a status label and sends the update call that matches the payment
     * type. On success it shows a summary sheet. The first argument is only displayed in that
     * sheet.
     */
    private void transactionDetail(String razorpayPaymentID, String code) {

        String paymentStatus = "Failed";
        if (code == "1")
            paymentStatus = "Success";
        else
            paymentStatus = "Failed";
        // Stores the label in a static field, so the value outlives this activity.
        VariableBag.PAYMENT_STATUS = paymentStatus;

        // Only the registration branch calls showLoading, but every update branch calls
        // stopLoading when its response arrives.
        if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_REGISTATION)) {
            tools.showLoading();
            // paymentStatus is reassigned above, so it is not effectively final. A final copy is
            // needed for the anonymous Subscriber to capture it.
            String finalPaymentStatus1 = paymentStatus;
            // The registration update repeats the initiate arguments, but sends the result code in
            // place of "0". It adds the transaction id and the temporary provider id saved from
            // the initiate response.
            call.registrationSpUpdate(
                    "registrationSp",
                    paymentPayload.getCompany_name(),
                    paymentPayload.getContact_person_name(),
                    paymentPayload.getCountry_code(),
                    paymentPayload.getMobile(),
                    paymentPayload.getEmail(),
                    paymentPayload.getCategoryName(),
                    "android",
                    preferenceManager.getKeyValueString("token"),
                    paymentPayload.getLocal_service_providers_plan_id(),
                    code,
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
                    paymentPayload.getTemp_local_service_provider_id()
            )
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
                            // A failed update call only stops the loader. The user stays on this
                            // screen with no summary shown.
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
                            RegistrationResponse responce;
                            try {
                                responce = new Gson().fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                    // The summary sheet receives the payload, the gateway amount,
                                    // the payment or order id passed to transactionDetail, the
                                    // gateway logo and name, and the status label.
                                    PaymentInfoFragment bottomSheetDialog = new PaymentInfoFragment(
                                            paymentPayload, "" + payCurrentGateway.getTransactionAmount(), razorpayPaymentID,
                                            payCurrentGateway.getPaymentGetwayLogo(), finalPaymentStatus1, payCurrentGateway.getPaymentGetwayName());
                                    bottomSheetDialog.show(getSupportFragmentManager(), "payInfo");
                                    // When the sheet's callback runs, finishAffinity clears this
                                    // task's activities before the next screen starts. The
                                    // registration flow goes to LoginActivity.
                                    bottomSheetDialog.setUp(() -> {
                                        finishAffinity();
                                        startActivity(new Intent(PayWithRazorPayActivity.this, LoginActivity.class));
                                    });
                                } else {
                                    Toast.makeText(PayWithRazorPayActivity.this, "" + responce.getMessage(), Toast.LENGTH_SHORT).show();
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
            Toast.makeText(this, "RENEW", Toast.LENGTH_SHORT).show();
        } else if (paymentPayload.getPaymentForType().equalsIgnoreCase(VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS)) {
            String finalPaymentStatus = paymentStatus;
            // The banner update sends the result code, orderId and the saved transaction id, plus
            // the stored parent provider id.
            call.UpdateBuyBannerPlan("BuyBannerPlan",
                    preferenceManager.getRegisteredUserId(),
                    paymentPayload.getLocal_service_providers_plan_id(),
                    code,
                    paymentPayload.getTransaction_amount(),
                    payment_mode,
                    "",
                    "",
                    payCurrentGateway.getSociety_payment_getway_id(),
                    payCurrentGateway.getMerchantId(),
                    payCurrentGateway.getMerchantKey(),
                    payCurrentGateway.getSaltKey(),
                    orderId, paymentPayload.getLocal_service_provider_transaction_id(),
                    preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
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
                            RegistrationResponse responce;
                            try {
                                responce = new Gson().fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                    PaymentInfoFragment bottomSheetDialog = new PaymentInfoFragment(
                                            paymentPayload, "" + payCurrentGateway.getTransactionAmount(), razorpayPaymentID,
                                            payCurrentGateway.getPaymentGetwayLogo(), finalPaymentStatus, payCurrentGateway.getPaymentGetwayName());
                                    bottomSheetDialog.show(getSupportFragmentManager(), "payInfo");
                                    bottomSheetDialog.setUp(() -> {
                                        finishAffinity();
                                        // Plan purchases return to HomePageNewActivity, unlike
                                        // registration, which returns to LoginActivity.
                                        startActivity(new Intent(PayWithRazorPayActivity.this, HomePageNewActivity.class));

                                    });
                                } else {
                                    Toast.makeText(PayWithRazorPayActivity.this, "" + responce.getMessage(), Toast.LENGTH_SHORT).show();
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

            // Same final-copy requirement as in the registration branch, for the festival pop-up
            // update.
            String finalPaymentStatus2 = paymentStatus;
            call.UpdateFestivalPopUpPlan("BuyFestivalPopUpPlan",
                    preferenceManager.getRegisteredUserId(),
                    paymentPayload.getLocal_service_providers_plan_id(),
                    code,
                    paymentPayload.getTransaction_amount(),
                    payment_mode,
                    "",
                    "",
                    payCurrentGateway.getSociety_payment_getway_id(),
                    payCurrentGateway.getMerchantId(),
                    payCurrentGateway.getMerchantKey(),
                    payCurrentGateway.getSaltKey(),
                    orderId, paymentPayload.getLocal_service_provider_transaction_id(),
                    preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)

            )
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
                            RegistrationResponse responce;
                            try {
                                responce = new Gson().fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                    PaymentInfoFragment bottomSheetDialog = new PaymentInfoFragment(
                                            paymentPayload, "" + payCurrentGateway.getTransactionAmount(), razorpayPaymentID,
                                            payCurrentGateway.getPaymentGetwayLogo(), finalPaymentStatus2, payCurrentGateway.getPaymentGetwayName());
                                    bottomSheetDialog.show(getSupportFragmentManager(), "payInfo");
                                    bottomSheetDialog.setUp(() -> {
                                        finishAffinity();
                                        startActivity(new Intent(PayWithRazorPayActivity.this, HomePageNewActivity.class));

                                    });
                                } else {
                                    Toast.makeText(PayWithRazorPayActivity.this, "" + responce.getMessage(), Toast.LENGTH_SHORT).show();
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

            // Same flow as the festival branch, using the app-notification update endpoint.
            String finalPaymentStatus3 = paymentStatus;
            call.UpdateAppNotificationPlan("BuyAppNotificationPlan",
                    preferenceManager.getRegisteredUserId(),
                    paymentPayload.getLocal_service_providers_plan_id(),
                    code,
                    paymentPayload.getTransaction_amount(),
                    payment_mode,
                    "",
                    "",
                    payCurrentGateway.getSociety_payment_getway_id(),
                    payCurrentGateway.getMerchantId(),
                    payCurrentGateway.getMerchantKey(),
                    payCurrentGateway.getSaltKey(),
                    orderId, paymentPayload.getLocal_service_provider_transaction_id(),
                    preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)

            )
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
                            RegistrationResponse responce;
                            try {
                                responce = new Gson().fromJson(GzipUtils.decrypt(encData), RegistrationResponse.class);
                                if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                    PaymentInfoFragment bottomSheetDialog = new PaymentInfoFragment(
                                            paymentPayload, "" + payCurrentGateway.getTransactionAmount(), razorpayPaymentID,
                                            payCurrentGateway.getPaymentGetwayLogo(), finalPaymentStatus3, payCurrentGateway.getPaymentGetwayName());
                                    bottomSheetDialog.show(getSupportFragmentManager(), "payInfo");
                                    bottomSheetDialog.setUp(() -> {
                                        finishAffinity();
                                        startActivity(new Intent(PayWithRazorPayActivity.this, HomePageNewActivity.class));

                                    });
                                } else {
                                    Toast.makeText(PayWithRazorPayActivity.this, "" + responce.getMessage(), Toast.LENGTH_SHORT).show();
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

    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * nextInt(max - min) returns 0 to max-min-1, so the result runs from min to max-1. With 1000
     * and 9999, that is 1000 to 9998. It throws IllegalArgumentException if max is not greater
     * than min.
     */
    public int getRandomNumber(int min, int max) {
        return (new Random()).nextInt((max - min)) + min;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Called by Checkout with the payment id as s. It reports code "1" to the backend, then asks
     * Razorpay to capture the payment.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        try {
            // Round-trips the amount through Double, so "250" becomes "250.0" in the payload
            // before the update call reads it.
            paymentPayload.setTransaction_amount(String.valueOf(Double.parseDouble(payCurrentGateway.getTransactionAmount())));
            // The update call is started before capture, so the backend is notified even if the
            // capture below throws.
            transactionDetail(s, "1");
            JSONObject js = new JSONObject();
            js.put("amount", String.valueOf(Double.parseDouble(payCurrentGateway.getTransactionAmount())));
            js.put("currency", "INR");
            // The capture uses the RazorpayClient created in startPayment. A RazorpayException is
            // caught with no action, and a JSONException is only printed.
            razorpay.payments.capture(s, js).toJson();
        } catch (RazorpayException e) {

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {

        // All the error handling runs on the UI thread, including the toast and the update call.
        runOnUiThread(() -> {
            try {
                paymentPayload.setTransaction_amount(String.valueOf(Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                // s is parsed as a RazorPayResponse to show its error description. If the JSON is
                // malformed, the exception is printed and the toast is skipped.
                RazorPayResponse razorPayResponse = new Gson().fromJson(s, RazorPayResponse.class);
                Tools.toast(PayWithRazorPayActivity.this, "" + razorPayResponse.getError().getDescription(), VariableBag.ERROR);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Reports code "2". orderId is passed where success passes the payment id, so the
            // summary sheet shows the order id.
            transactionDetail(orderId, "2");

        });

    }

}
