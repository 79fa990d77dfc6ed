/*
 * Drives the vendor app in Robolectric from the login screen through registration, plan choice,
 * each payment gateway and Firebase phone login, and checks the record RegistrationApi keeps for
 * the number. The helpers build on one another: loginScreen feeds registrationScreen, fillIn and
 * choosePlan fill and submit the form, and paymentScreen chains them up to the gateway list. From
 * there payWith picks a gateway and presses pay, and paymentResult reads and closes the "payInfo"
 * sheet. Tests that change a static switch (TransactionManager.testResponse,
 * PaytmApi.payerApproves, Razorpay's client field) set it back in a finally block, so later tests
 * see the default behaviour again.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.launch;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.activity.FirebaseOtpActivity;
import com.caldetec.vendor.activity.LoginActivity;
import com.caldetec.vendor.activity.NewOTPActivity;
import com.caldetec.vendor.newTheme.RegistarationPlan.PaymentFatchDataActivity;
import com.caldetec.vendor.newTheme.RegistarationPlan.SelectPlanActivity;
import com.caldetec.vendor.newTheme.activity.EditProfileActivity;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.RegistrationActivity;
import com.caldetec.vendor.newTheme.paytm.PayWithPaytmActivity;
import com.caldetec.vendor.newTheme.phonePe.PayWithPhonePeActivity;
import com.caldetec.vendor.newTheme.razorPay.PayWithRazorPayActivity;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.TransactionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.PaytmApi;
import backend.RegistrationApi;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Registration from the login screen, plan choice, the payment screens, and Firebase phone login. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationPaymentTest {
    /**
     * Every test registers this number afresh; it differs from AppDriver.VENDOR_MOBILE, which the
     * refusal test shows is already registered.
     */
    private static final String NEW_MOBILE = "9123456780";

    @Before
    public void freshBackend() {
        // Runs before each test because every test registers NEW_MOBILE again; the Razorpay test
        // even asserts there is no record for it before its first successful order.
        AppDriver.resetBackend();
    }

    /** The login screen, from the app's start. */
    private static LoginActivity loginScreen() {
        // The login screen is reached from the app's start rather than started directly, so
        // whatever the start screens do first has happened.
        launch();
        return follow(LoginActivity.class);
    }

    /** The login screen's "Register", with the plans loaded. */
    private static RegistrationActivity registrationScreen(LoginActivity login) {
        // The same llRegister id is the login screen's "Register" link here and the registration
        // form's submit button in choosePlan.
        login.findViewById(R.id.llRegister).performClick();
        RegistrationActivity registration = follow(RegistrationActivity.class);
        // choosePlan needs the plan list, so this polls until getPlanListResponse is non-null
        // before handing the screen back.
        waitUntil("the plans are loaded", () -> registration.getPlanListResponse() != null);
        return registration;
    }

    /**
     * Gives every field a valid value, so the refusal test can break exactly one field at a time
     * after calling this.
     */
    private static void fillIn(Activity registration, String mobile) {
        type(registration, R.id.etCategoryName, "Bakery");
        type(registration, R.id.etCompanyName, "Crumbs & Co");
        type(registration, R.id.etContactPersonName, "Ravi Kulkarni");
        type(registration, R.id.etMobileNumber, mobile);
        type(registration, R.id.etEmailID, "ravi@crumbs.example");
        // Left empty on purpose: the free-plan test registers with a blank GST number, so the form
        // accepts it.
        type(registration, R.id.etGSTNumber, "");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Submits the form and taps the plan's pay button on the plan screen. */
    private static void choosePlan(RegistrationActivity registration, String planName) {
        registration.findViewById(R.id.llRegister).performClick();
        SelectPlanActivity plans = follow(SelectPlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.rvPlanList);
        // A RecyclerView gets no layout pass here without a window, so it is measured and laid out
        // by hand; the 5000-pixel height leaves room for a view holder for every plan row, without
        // which findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // contentEquals compares the String with the CharSequence from getText directly; the
            // first row whose name matches gets its pay button clicked.
            if (planName.contentEquals(((TextView) row.findViewById(R.id.tvPlanName)).getText())) {
                row.findViewById(R.id.llpayNow).performClick();
                return;
            }
        }
        // Reached only when no row's name equals planName, for example after a plan is renamed.
        throw new AssertionError("No plan " + planName);
    }

    private static void tapLogin(LoginActivity login, String mobile) {
        // The policy checkbox must be ticked before the login button is pressed, so the login
        // attempt goes ahead.
        type(login, R.id.edtMobileNo, mobile);
        ((CheckBox) login.findViewById(R.id.ch_policy)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs in from the login screen with this number and the OTP the stand-in sends. */
    private static HomePageNewActivity logInAs(LoginActivity login, String mobile) {
        tapLogin(login, mobile);
        NewOTPActivity otp = follow(NewOTPActivity.class);
        ((TextView) otp.findViewById(R.id.otpView)).setText(backend.Backend.lastOtp(mobile));
        otp.findViewById(R.id.btnSubmitNow).performClick();
        return follow(HomePageNewActivity.class);
    }

    /** Registers on the paid Business plan up to the payment screen, with its gateways loaded. */
    private static PaymentFatchDataActivity paymentScreen(LoginActivity login, String mobile) {
        RegistrationActivity registration = registrationScreen(login);
        fillIn(registration, mobile);
        choosePlan(registration, "Business");
        PaymentFatchDataActivity pay = follow(PaymentFatchDataActivity.class);
        // The gateway container is only shown once the gateways are loaded, so payWith cannot run
        // before its gateway rows are there.
        waitUntil("the gateways are shown", () -> pay.findViewById(R.id.paymentFetchDataActivityNVData).getVisibility() == View.VISIBLE);
        return pay;
    }

    @Test
    public void registerWithTheFreePlanThenLogInWithTheNewNumber() {
        RegistrationActivity registration = registrationScreen(loginScreen());
        fillIn(registration, NEW_MOBILE);
        // On "Starter" the flow goes straight back to login and the record says "free", so no
        // payment screen is involved.
        choosePlan(registration, "Starter");
        LoginActivity login = follow(LoginActivity.class);
        assertEquals("Registration successful. Log in with your mobile number.", ShadowToast.getTextOfLatestToast());
        JsonObject stored = RegistrationApi.registration(NEW_MOBILE);
        assertEquals("free", stored.get("payment_status").getAsString());
        assertEquals("Crumbs & Co", stored.get("service_provider_name").getAsString());
        // The number registered a few lines up can log in right away.
        HomePageNewActivity home = logInAs(login, NEW_MOBILE);

        // The new vendor has no business hours yet: each hour field still opens its clock.
        EditProfileActivity edit = ProfileTest.openEdit(ProfileTest.openProfile(home));
        // Both hour fields are checked, because a new vendor has neither a start time nor an end
        // time.
        for (int field : new int[]{R.id.edtStartTime, R.id.edtEndTime}) {
            edit.findViewById(field).performClick();
            assertTrue(((TimePickerDialog) ShadowDialog.getLatestDialog()).isShowing());
        }
    }

    /** The payment result sheet once it shows: its texts, then "Done" is tapped. */
    private static List<String> paymentResult(AppCompatActivity screen) {
        // The fragment can exist under its tag before its dialog is made, so the wait checks both;
        // getView below needs the dialog to be built.
        waitUntil("the payment result shows", () -> screen.getSupportFragmentManager().findFragmentByTag("payInfo") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("payInfo")).getDialog() != null);
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("payInfo");
        View view = sheet.getView();
        // The texts are read before the buttons are pressed, since "Done" closes the sheet.
        List<String> texts = AppDriver.visibleTexts(view);
        // Every Button found in the sheet is clicked; views returns them in tree order.
        for (Button done : views(view, Button.class)) {
            done.performClick();
        }
        return texts;
    }

    /**
     * Depth-first: the view itself comes first if it is of the given type, then each child's
     * subtree in child order. A view that is not a ViewGroup ends the recursion.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void payWith(PaymentFatchDataActivity pay, int gateway) {
        // The gateway must be selected before the pay button is pressed; that button is the same
        // for every gateway.
        pay.findViewById(gateway).performClick();
        pay.findViewById(R.id.paymentFetchDataActivityFBPay).performClick();
    }

    @Test
    public void paytmFailureIsRecordedAsFailedAndASuccessRegisters() {
        PaymentFatchDataActivity pay = paymentScreen(loginScreen(), NEW_MOBILE);
        // The payment screen lists the Business plan, its price and all three gateways.
        assertTrue(AppDriver.visibleTexts(pay.findViewById(android.R.id.content)).containsAll(List.of(
                "Business", "\u20b9 499.00", "Pay With Razorpay", "Pay With PhonePe", "Pay With Paytm")));
        payWith(pay, R.id.paymentFetchDataActivityLLPaytmFull);
        PayWithPaytmActivity paytm = follow(PayWithPaytmActivity.class);
        // Nothing is set in TransactionManager.testResponse yet, and this Paytm attempt ends as
        // "Payment failed" and is stored as failed.
        assertTrue(paymentResult(paytm).contains("Payment failed"));
        assertEquals("failed", RegistrationApi.registration(NEW_MOBILE).get("payment_status").getAsString());
        LoginActivity login = follow(LoginActivity.class);
        tapLogin(login, NEW_MOBILE);
        // A number whose only payment failed cannot log in; the wait polls the latest toast until
        // its TextView reads "not registered".
        waitUntil("the number is refused", () -> ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() instanceof TextView
                && ((TextView) ShadowToast.getLatestToast().getView()).getText().toString().contains("not registered"));

        // A TXN_SUCCESS bundle is put in TransactionManager.testResponse for the second attempt
        // only; the finally block clears it so later tests get the failing run again.
        Bundle paid = new Bundle();
        paid.putString("STATUS", "TXN_SUCCESS");
        paid.putString("TXNID", "20240101111212800110168000000001");
        TransactionManager.testResponse = paid;
        try {
            // The same number registers again from the login screen, and after this success its
            // stored payment_status moves from "failed" to "paid".
            pay = paymentScreen(login, NEW_MOBILE);
            payWith(pay, R.id.paymentFetchDataActivityLLPaytmFull);
            paytm = follow(PayWithPaytmActivity.class);
            assertTrue(paymentResult(paytm).contains("Payment successful"));
        } finally {
            TransactionManager.testResponse = null;
        }
        assertEquals("paid", RegistrationApi.registration(NEW_MOBILE).get("payment_status").getAsString());
        logInAs(follow(LoginActivity.class), NEW_MOBILE);
    }

    /** Android's part when a started screen ends: runs it, and hands its result to the screen that started it. */
    private static void returnResult(Activity caller) {
        // The pay screen's launch is taken as an intent and the screen it names is started by
        // hand, because Robolectric does not start it.
        Intent started = AppDriver.nextStarted();
        Activity screen = AppDriver.start(started);
        waitUntil("the started screen ends", screen::isFinishing);
        // Robolectric does not hand results back between screens, so the finished screen's result
        // code and intent are given to the caller's result handling here.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void phonePeStatusCheckFailsHereSoThePaymentIsRecordedAsFailed() {
        PaymentFatchDataActivity pay = paymentScreen(loginScreen(), NEW_MOBILE);
        payWith(pay, R.id.paymentFetchDataActivityLLPhonePay);
        PayWithPhonePeActivity phonePe = follow(PayWithPhonePeActivity.class);
        returnResult(phonePe);
        assertTrue(paymentResult(phonePe).contains("Payment failed"));
        assertEquals("failed", RegistrationApi.registration(NEW_MOBILE).get("payment_status").getAsString());

        // The system rebuilds the screen (a rotation) while the result shows: the rebuilt copy closes.
        payWith(paymentScreen(follow(LoginActivity.class), NEW_MOBILE), R.id.paymentFetchDataActivityLLPhonePay);
        PayWithPhonePeActivity again = follow(PayWithPhonePeActivity.class);
        returnResult(again);
        waitUntil("the payment result shows", () -> again.getSupportFragmentManager().findFragmentByTag("payInfo") != null);
        // AppDriver.rebuilt recreates the screen, and the recreated copy must not have a "payInfo"
        // sheet of its own.
        assertNull(AppDriver.rebuilt(again).getSupportFragmentManager().findFragmentByTag("payInfo"));
    }

    /**
     * Stands in for Razorpay's API server, which cannot be reached from here: razorpay-java's HTTP
     * client answers order creation and payment capture itself. Null puts the library's own back.
     */
    private static void razorpayServer(Interceptor server) throws ReflectiveOperationException {
        // The field is static, so set below takes null as its target; setAccessible lets the
        // reflective write go through whatever access the field has.
        Field client = Class.forName("com.razorpay.ApiUtils").getDeclaredField("client");
        client.setAccessible(true);
        // The interceptor never calls chain.proceed, so every request the library sends is
        // answered locally by razorpayAnswer and none goes out on the network.
        client.set(null, server == null ? null : new OkHttpClient.Builder().addInterceptor(server).build());
    }

    private static Response razorpayAnswer(Interceptor.Chain chain) {
        // For a path like /v1/orders, the segments are ["v1", "orders"], so index 1 names the
        // entity; anything other than "orders" is answered as a payment capture.
        String entity = chain.request().url().pathSegments().get(1);
        String json = entity.equals("orders") ? "{\"entity\":\"order\",\"id\":\"order_TEST00000001\",\"status\":\"created\"}"
                : "{\"entity\":\"payment\",\"id\":\"pay_TEST00000001\",\"status\":\"captured\"}";
        // OkHttp needs a request, protocol, code and message on every Response it builds, so a
        // made-up answer must set all four.
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    /** Razorpay's checkout screen ends with this result, which the SDK hands to the pay screen. */
    private static void checkoutReturns(PayWithRazorPayActivity razorpay, int resultCode, String result) {
        Intent checkout = AppDriver.nextStarted();
        // This checks that the SDK opened Razorpay's CheckoutActivity before a result is handed
        // back to the pay screen.
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // A null result means no data intent, as in a cancel; otherwise the JSON goes in the
        // RESULT extra.
        shadowOf(razorpay).receiveResult(checkout, resultCode, result == null ? null : new Intent().putExtra("RESULT", result));
    }

    @Test
    public void razorpayRecordsCancelAsFailedAndASuccessRegisters() throws Exception {
        LoginActivity login = loginScreen();
        payWith(paymentScreen(login, NEW_MOBILE), R.id.paymentFetchDataActivityLLRazorPay);
        PayWithRazorPayActivity razorpay = follow(PayWithRazorPayActivity.class);
        // With no interceptor, creating the order fails, the pay screen finishes, and no
        // registration is stored at all.
        waitUntil("the order cannot be made without Razorpay's server", razorpay::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment data missing"));
        assertNull(RegistrationApi.registration(NEW_MOBILE));

        razorpayServer(RegistrationPaymentTest::razorpayAnswer);
        try {
            payWith(paymentScreen(login, NEW_MOBILE), R.id.paymentFetchDataActivityLLRazorPay);
            razorpay = follow(PayWithRazorPayActivity.class);
            // A cancelled checkout is stored as a failed payment, not left without a record.
            checkoutReturns(razorpay, Activity.RESULT_CANCELED, null);
            assertTrue(paymentResult(razorpay).contains("Payment failed"));
            assertEquals("failed", RegistrationApi.registration(NEW_MOBILE).get("payment_status").getAsString());

            payWith(paymentScreen(follow(LoginActivity.class), NEW_MOBILE), R.id.paymentFetchDataActivityLLRazorPay);
            razorpay = follow(PayWithRazorPayActivity.class);
            // Result code 1 with payment and order ids that match those razorpayAnswer returns, so
            // the capture answer below agrees with what checkout reported.
            checkoutReturns(razorpay, 1, "{\"razorpay_payment_id\":\"pay_TEST00000001\",\"razorpay_order_id\":\"order_TEST00000001\"}");
            assertTrue(paymentResult(razorpay).contains("Payment successful"));
        } finally {
            // Cleared even if an assertion fails, so no later test sends requests to the local
            // answer.
            razorpayServer(null);
        }
        assertEquals("paid", RegistrationApi.registration(NEW_MOBILE).get("payment_status").getAsString());
        logInAs(follow(LoginActivity.class), NEW_MOBILE);
    }

    /** Chooses "your UPI id", types it and verifies it. */
    private static void verifyUpiId(PaymentFatchDataActivity pay, String upi) {
        pay.findViewById(R.id.paymentFetchDataActivityRBYourUPI).performClick();
        type(pay, R.id.etUPIId, upi);
        pay.findViewById(R.id.tvVerifyUpi).performClick();
    }

    /** Pays by UPI id: the collect request goes out and the app checks its status until the payer acts. */
    private static PaymentFatchDataActivity payByUpiId(LoginActivity login) {
        PaymentFatchDataActivity pay = paymentScreen(login, NEW_MOBILE);
        verifyUpiId(pay, "ravi.k@okaxis");
        // The wait needs the verified tick to show, because paying before the id is verified would
        // not start the collect request.
        waitUntil("the UPI id is verified", () -> pay.findViewById(R.id.ivVerified).getVisibility() == View.VISIBLE);
        // Runs main-looper tasks scheduled up to one second ahead, so anything the app posted
        // after verifying runs before pay is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay.findViewById(R.id.paymentFetchDataActivityFBPay).performClick();
        return pay;
    }

    @Test
    public void upiIdIsVerifiedAndAnUnapprovedRequestFailsAfterFiveMinutes() {
        LoginActivity login = loginScreen();
        PaymentFatchDataActivity pay = paymentScreen(login, NEW_MOBILE);
        verifyUpiId(pay, "ravi.k@nosuchbank");
        EditText upi = pay.findViewById(R.id.etUPIId);
        waitUntil("the UPI id is refused", () -> upi.getError() != null);
        assertEquals("This UPI id does not exist", upi.getError().toString());
        // The refused screen is closed so that the next paymentScreen run starts a new
        // registration from the login screen.
        pay.finish();

        pay = payByUpiId(login);
        TextView waiting = pay.findViewById(R.id.tvProcess);
        waitUntil("the app waits for the payer", () -> waiting.getText().toString().endsWith("Waiting for the payer to approve the payment request"));
        assertEquals("pending", RegistrationApi.registration(NEW_MOBILE).get("payment_status").getAsString());
        // Moves the main looper clock five minutes ahead, so the app's repeated status checks run
        // until they stop, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(paymentResult(pay).contains("Payment failed"));
        assertEquals("failed", RegistrationApi.registration(NEW_MOBILE).get("payment_status").getAsString());
    }

    @Test
    public void upiIdRequestApprovedByThePayerRegisters() {
        // With payerApproves on, the status check reports the collect request as approved; the
        // finally block turns it off for other tests.
        PaytmApi.payerApproves = true;
        try {
            assertTrue(paymentResult(payByUpiId(loginScreen())).contains("Payment successful"));
        } finally {
            PaytmApi.payerApproves = false;
        }
        assertEquals("paid", RegistrationApi.registration(NEW_MOBILE).get("payment_status").getAsString());
        logInAs(follow(LoginActivity.class), NEW_MOBILE);
    }

    /** A UPI app on the device: it takes upi://pay links. */
    private static void installUpiApp() {
        // A UPI app is registered in the shadow package manager with a VIEW, DEFAULT filter for
        // the upi scheme, so a upi: link resolves to it and the payment screen can offer its tile.
        ComponentName app = new ComponentName("in.org.npci.upiapp", "in.org.npci.upiapp.PayActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(app);
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        upi.addCategory(Intent.CATEGORY_DEFAULT);
        upi.addDataScheme("upi");
        packages.addIntentFilterForActivity(app, upi);
    }

    /** Taps the UPI app's tile; the app opens with the payment link, the payer pays there and it returns this answer. */
    private static Intent payInUpiApp(PaymentFatchDataActivity pay, String answer) {
        RecyclerView apps = pay.findViewById(R.id.paymentFetchDataActivityRVUPI);
        apps.measure(0, 0);
        // Laid out by hand for the same reason as the plan list, so that the first tile's view
        // holder exists.
        apps.layout(0, 0, 1000, 1000);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent link = AppDriver.nextStarted();
        assertEquals("in.org.npci.upiapp", link.getPackage());
        // The app's answer comes back in the "response" extra as the caller's result, just as the
        // launched UPI app would return it.
        shadowOf(pay).receiveResult(link, Activity.RESULT_OK, new Intent().putExtra("response", answer));
        return link;
    }

    @Test
    public void upiAppPaymentIsRecordedByItsStatusCheck() {
        installUpiApp();
        PaytmApi.payerApproves = true;
        try {
            PaymentFatchDataActivity pay = paymentScreen(loginScreen(), NEW_MOBILE);
            Intent link = payInUpiApp(pay, "txnId=UPI0001&responseCode=00&Status=SUCCESS&txnRef=REF0001");
            assertTrue(link.getDataString().startsWith("upi://pay?pa=vendorapp@paytm"));
            assertTrue(paymentResult(pay).contains("Payment successful"));
        } finally {
            PaytmApi.payerApproves = false;
        }
        JsonObject stored = RegistrationApi.registration(NEW_MOBILE);
        assertEquals("paid", stored.get("payment_status").getAsString());
        // The payment method recorded for the registration names the UPI app by its package.
        assertEquals("UPI - in.org.npci.upiapp", stored.get("payment_method").getAsString());
        logInAs(follow(LoginActivity.class), NEW_MOBILE);
    }

    @Test
    public void upiAppAnswerCountsOnlyWhenThePaymentServerConfirmsIt() {
        installUpiApp();
        PaymentFatchDataActivity pay = paymentScreen(loginScreen(), NEW_MOBILE);
        payInUpiApp(pay, "txnId=UPI0001&responseCode=00&Status=SUCCESS&txnRef=REF0001");
        // PaytmApi.payerApproves is off here, so the server's check does not confirm the payment
        // and it is stored as failed even though the app answered SUCCESS.
        waitUntil("the payment is recorded", () -> RegistrationApi.registration(NEW_MOBILE).get("payment_status").getAsString().equals("failed"));
        assertTrue(paymentResult(pay).contains("Payment failed"));
    }

    @Test
    public void registrationChecksTheFormAndRefusesARegisteredNumber() {
        RegistrationActivity registration = registrationScreen(loginScreen());
        // Each row gives a field's id name, a bad value for it, and the error that field must
        // show.
        String[][] refusals = {
                {"etCategoryName", "", "Please enter category name"},
                {"etContactPersonName", "R", "Please enter valid  contact person name"},
                {"etMobileNumber", "1234567", "Please enter valid mobile number"},
                {"etEmailID", "ravi@", "Please enter Email Address"}};
        for (String[] refusal : refusals) {
            fillIn(registration, NEW_MOBILE);
            // The id name is turned into its resource id at runtime, so the table can hold plain
            // strings.
            EditText field = registration.findViewById(registration.getResources().getIdentifier(refusal[0], "id", registration.getPackageName()));
            field.setText(refusal[1]);
            registration.findViewById(R.id.llRegister).performClick();
            assertEquals(refusal[2], String.valueOf(field.getError()));
            // A refused form must not start any screen, such as the plan list.
            assertNull(shadowOf(registration).getNextStartedActivity());
        }

        fillIn(registration, AppDriver.VENDOR_MOBILE);
        choosePlan(registration, "Starter");
        // VENDOR_MOBILE passes the form checks but is refused once the plan is chosen.
        waitUntil("the number is refused", () -> "Mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no screen is started and no record is stored for that number.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(RegistrationApi.registration(AppDriver.VENDOR_MOBILE));
    }

    @Test
    public void firebasePhoneLoginSignsInWithTheSentCodeOnly() {
        // This setting sends the login to FirebaseOtpActivity instead of the app's own OTP screen.
        backend.Backend.setting("is_firebase_sms", true);
        LoginActivity login = loginScreen();
        tapLogin(login, AppDriver.VENDOR_MOBILE);
        FirebaseOtpActivity otp = follow(FirebaseOtpActivity.class);
        // Runs the pending main-looper work, so the code has been sent before lastCodeSent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String code = PhoneAuthProvider.lastCodeSent();
        TextView otpView = otp.findViewById(R.id.otpView);
        // This always types a code other than the one sent: if "000000" was sent it types
        // "111111", and otherwise "000000". No submit tap follows, because setting the text alone
        // triggers the check.
        otpView.setText(code.equals("000000") ? "111111" : "000000");
        waitUntil("the wrong code is refused", () -> "Invalid code entered...".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        otpView.setText(code);
        // With the right code typed, the app goes on to the home page.
        follow(HomePageNewActivity.class);
    }
}
