package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.launch;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.activity.LoginActivity;
import com.caldetec.vendor.activity.NewOTPActivity;
import com.caldetec.vendor.newTheme.RegistarationPlan.SelectPlanActivity;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.RegistrationActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.RegistrationApi;

/** Registration from the login screen, plan choice, the payment screens, and Firebase phone login. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationPaymentTest {
    private static final String NEW_MOBILE = "9123456780";

    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /** From the app's start: the login screen's "Register", with the plans loaded. */
    private static RegistrationActivity registrationScreen() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        login.findViewById(R.id.llRegister).performClick();
        RegistrationActivity registration = follow(RegistrationActivity.class);
        waitUntil("the plans are loaded", () -> registration.getPlanListResponse() != null);
        return registration;
    }

    private static void fillIn(Activity registration, String mobile) {
        type(registration, R.id.etCategoryName, "Bakery");
        type(registration, R.id.etCompanyName, "Crumbs & Co");
        type(registration, R.id.etContactPersonName, "Ravi Kulkarni");
        type(registration, R.id.etMobileNumber, mobile);
        type(registration, R.id.etEmailID, "ravi@crumbs.example");
        type(registration, R.id.etGSTNumber, "");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Submits the form and taps the plan's pay button on the plan screen. */
    private static SelectPlanActivity choosePlan(RegistrationActivity registration, String planName) {
        registration.findViewById(R.id.llRegister).performClick();
        SelectPlanActivity plans = follow(SelectPlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.rvPlanList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (planName.contentEquals(((TextView) row.findViewById(R.id.tvPlanName)).getText())) {
                row.findViewById(R.id.llpayNow).performClick();
                return plans;
            }
        }
        throw new AssertionError("No plan " + planName);
    }

    /** Logs in from the login screen with this number and the OTP the stand-in sends. */
    private static void logInAs(LoginActivity login, String mobile) {
        type(login, R.id.edtMobileNo, mobile);
        ((CheckBox) login.findViewById(R.id.ch_policy)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        NewOTPActivity otp = follow(NewOTPActivity.class);
        ((TextView) otp.findViewById(R.id.otpView)).setText(backend.Backend.lastOtp(mobile));
        otp.findViewById(R.id.btnSubmitNow).performClick();
        follow(HomePageNewActivity.class);
    }

    @Test
    public void registerWithTheFreePlanThenLogInWithTheNewNumber() {
        RegistrationActivity registration = registrationScreen();
        fillIn(registration, NEW_MOBILE);
        choosePlan(registration, "Starter");
        LoginActivity login = follow(LoginActivity.class);
        assertEquals("Registration successful. Log in with your mobile number.", ShadowToast.getTextOfLatestToast());
        JsonObject stored = RegistrationApi.registration(NEW_MOBILE);
        assertEquals("free", stored.get("payment_status").getAsString());
        assertEquals("Crumbs & Co", stored.get("service_provider_name").getAsString());
        logInAs(login, NEW_MOBILE);
    }
}
