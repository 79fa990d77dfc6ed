/*
 * Confirms a phone number by SMS code through Firebase phone auth, then logs the vendor in with
 * the app's own server. onCreate reads the number, country code, token and language from the
 * intent extras. It starts a 60 second resend countdown and asks Firebase to send a code. The
 * callbacks store the verification id and resend token in shared fields, which later resends and
 * submits read. Submitting builds a credential from the typed code and signs in with Firebase. On
 * success, goLogin calls the server's verify endpoint, stores the returned session in
 * PreferenceManager and opens HomePageNewActivity.
 */
package com.caldetec.vendor.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.responses.LoginResponse;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.mukeshsolanki.OtpView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FirebaseOtpActivity extends AppCompatActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * FirebaseOtpActivity_ViewBinding.
     */
    @BindView(R.id.tvMobileNumber)
    FincasysTextView tvMobileNumber;
    @BindView(R.id.otpView)
    OtpView otpView;
    @BindView(R.id.tvResendOTPTime)
    FincasysTextView tvResendOTPTime;
    @BindView(R.id.layoutResendOTP)
    LinearLayout layoutResendOTP;
    @BindView(R.id.btnResendOTP)
    FincasysTextView btnResendOTP;
    @BindView(R.id.progressResendOTP)
    ProgressBar progressResendOTP;
    @BindView(R.id.btnSubmitNow)
    FincasysTextView btnSubmitNow;
    @BindView(R.id.progressVerifyOTP)
    ProgressBar progressVerifyOTP;
    @BindView(R.id.imgCloseOTPDialog)
    ImageView imgCloseOTPDialog;

    /**
     * Read from the launching intent's extras; they stay null when no extras are present.
     */
    String mobileNumber, countryCode, fcmToken;
    private FirebaseAuth mAuth;
    /**
     * Holds the most recently started countdown so onDestroy can cancel it.
     */
    private CountDownTimer resendTimer;
    /**
     * Set by onCodeSent in both send paths and read by verifyVerificationCode; it is null until
     * Firebase reports a sent code.
     */
    private String mVerificationId;
    /**
     * Passed to Firebase on resend; it stays null until the first onCodeSent.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    RestCall restCall;
    Bundle bundle;
    PreferenceManager preferenceManager;
    String languageCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_otp);
        ButterKnife.bind(this);

        preferenceManager = new PreferenceManager(this);
        // The REST client points at the base URL stored in preferences, so that URL must be saved
        // before this screen opens.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl());

        bundle = getIntent().getExtras();
        if (bundle != null) {
            // These keys must match exactly the ones the launching activity puts in the extras.
            languageCode = bundle.getString("langaugecode");
            mobileNumber = bundle.getString("mobileNumber");
            countryCode = bundle.getString("countryCode");
            fcmToken = bundle.getString("fcmToken");
        }

        tvMobileNumber.setText(countryCode + " " + mobileNumber);


        mAuth = FirebaseAuth.getInstance();
        // The timer starts before the first send, so the resend option stays hidden for the 60
        // seconds that also serve as the Firebase timeout.
        countDownTimer();
        sendVerificationCode();
        btnResendOTP.setOnClickListener(v -> {
            // Restarting the timer hides the resend layout again until the new countdown ends.
            countDownTimer();
            resendVerificationCode();
        });

        btnSubmitNow.setOnClickListener(v -> {
            // Disabling the button blocks a second submit while one is pending. It is re-enabled
            // on each failure path and in both of goLogin's result callbacks.
            btnSubmitNow.setEnabled(false);
            btnSubmitNow.setClickable(false);
            verifyVerificationCode();
            Tools.hideSoftKeyboard(FirebaseOtpActivity.this);
        });

        otpView.setOtpCompletionListener(otp -> {
            // Auto-submits a completed OTP only when no verification is already in flight, because
            // the button stays disabled until one ends.
            if (btnSubmitNow.isEnabled()) {
                btnSubmitNow.performClick();
            }
        });

        imgCloseOTPDialog.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    // method for resending the verification code
    public void resendVerificationCode() {
        // Clears the previous code so a stale entry is not submitted with the new verification id.
        otpView.setText("");
        progressResendOTP.setVisibility(View.VISIBLE);
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + mobileNumber)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                            @Override
                            public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
                                // getSmsCode is null when Firebase verifies without an SMS code;
                                // then nothing is filled in, and the user must still submit.
                                String code = phoneAuthCredential.getSmsCode();
                                if (code != null) {
                                    otpView.setText(code);
                                }
                            }

                            @Override
                            public void onVerificationFailed(@NonNull FirebaseException e) {
                                // Hides the spinner and shows the error message.
                                progressResendOTP.setVisibility(View.GONE);
                                Toast.makeText(FirebaseOtpActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                                super.onCodeSent(s, forceResendingToken);
                                progressResendOTP.setVisibility(View.GONE);
                                // Replacing the id makes the next submit check against the newest
                                // code sent.
                                mVerificationId = s;
                                mResendToken = forceResendingToken;
                            }
                        })          // OnVerificationStateChangedCallbacks
                        .setForceResendingToken(mResendToken)     // ForceResendingToken from callbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * First request for a code, made once from onCreate. Unlike resend, it shows no spinner and
     * passes no resend token.
     */
    private void sendVerificationCode() {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + mobileNumber)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                            @Override
                            public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
                                String code = phoneAuthCredential.getSmsCode();
                                if (code != null) {
                                    otpView.setText(code);
                                }
                            }

                            // Failure shows the error message; resend becomes available once the
                            // timer ends.
                            @Override
                            public void onVerificationFailed(@NonNull FirebaseException e) {
                                Toast.makeText(FirebaseOtpActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                                super.onCodeSent(s, forceResendingToken);
                                mVerificationId = s;
                                mResendToken = forceResendingToken;
                            }
                        })          // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    // Method for verifying the OTP
    public void verifyVerificationCode() {
        progressVerifyOTP.setVisibility(View.VISIBLE);
        try {
            // The trimmed text is paired with mVerificationId. Any exception thrown while building
            // the credential is caught below, which re-enables the button and shows the message.
            String code = otpView.getText().toString().trim();
            signInWithPhoneAuthCredential(PhoneAuthProvider.getCredential(mVerificationId, code));
        } catch (Exception e) {
            e.printStackTrace();
            progressVerifyOTP.setVisibility(View.GONE);
            btnSubmitNow.setEnabled(true);
            btnSubmitNow.setClickable(true);
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // Method for authenticating the user
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    // On success the spinner stays visible until goLogin's callback hides it; the
                    // failure listener hides it when sign-in fails.
                    progressVerifyOTP.setVisibility(View.VISIBLE);
                    if (task.isSuccessful()) {
                        goLogin();
                    } else {
                        btnSubmitNow.setEnabled(true);
                        btnSubmitNow.setClickable(true);
                        // Only an invalid-credentials exception gets the "Invalid code entered..."
                        // message; every other failure gets the generic text.
                        Tools.toast(this, (task.getException() instanceof FirebaseAuthInvalidCredentialsException) ? "Invalid code entered..." : "Something is wrong, we will fix it soon...", Toast.LENGTH_LONG);
                    }
                }).addOnFailureListener(this, e -> progressVerifyOTP.setVisibility(View.GONE));
    }

    private void countDownTimer() {
        layoutResendOTP.setVisibility(View.GONE);
        // Counts down 60000 ms in steps of 1000 ms. Example: 45000 ms left gives 0 minutes and 45
        // seconds, so the label shows "00:45". onFinish shows the resend layout and sets "00:00".
        resendTimer = new CountDownTimer(60000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                String time = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                tvResendOTPTime.setText(time);
            }

            public void onFinish() {
                layoutResendOTP.setVisibility(View.VISIBLE);
                tvResendOTPTime.setText("00:00");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating views after the activity is destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    private void goLogin() {
        // Sends the country code, the typed OTP, the number and the FCM token, plus fixed values
        // and the device's manufacturer, model and OS release. The call runs on an IO thread, and
        // its results are delivered on the main thread.
        restCall.doSPVerify("sp_verify_new",
                countryCode,
                otpView.getText().toString(),
                mobileNumber, fcmToken, "false",
                true, "android", "5", Build.MANUFACTURER + " - " + Build.MODEL, Build.VERSION.RELEASE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnSubmitNow.setEnabled(true);
                        btnSubmitNow.setClickable(true);
                        progressVerifyOTP.setVisibility(View.GONE);
                        Toast.makeText(FirebaseOtpActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        btnSubmitNow.setEnabled(true);
                        btnSubmitNow.setClickable(true);
                        progressVerifyOTP.setVisibility(View.GONE);
                        try {
                            // The response body is first passed through GzipUtils.decrypt and then
                            // parsed with Gson. Any exception is only printed, and the button has
                            // already been re-enabled above, so the user can try again.
                            LoginResponse loginResponse = new Gson().fromJson(GzipUtils.decrypt(response), LoginResponse.class);
                            // The status is compared case-insensitively with VariableBag.SUCCESS
                            // turned into a string.
                            if (loginResponse.getStatus().equalsIgnoreCase("" + VariableBag.SUCCESS)) {
                                // Session data is saved before the home screen opens, so that
                                // screen can read it; the language id is always set to "1".
                                preferenceManager.setObject("LoginResponse", loginResponse);
                                preferenceManager.setKeyValueBoolean(VariableBag.IS_LOGGED_IN, true);
                                preferenceManager.setCurrentLanguage(languageCode);
                                preferenceManager.setKeyValueString(VariableBag.City_Id, loginResponse.getCityId());
                                preferenceManager.setKeyValueString("username", loginResponse.getServiceProviderName());
                                preferenceManager.setKeyValueString("contact_person_name", loginResponse.getContact_person_name());
                                preferenceManager.setKeyValueString("company_name", loginResponse.getServiceProviderName());
                                preferenceManager.setKeyValueString(VariableBag.State_Id, loginResponse.getStateId());
                                preferenceManager.setKeyValueString(VariableBag.Country_id, loginResponse.getCountryId());
                                preferenceManager.setKeyValueString("profile", loginResponse.getContactPersonProfile());
                                preferenceManager.setKeyValueString("visiting_card", loginResponse.getVisiting_card());
                                preferenceManager.setRegisteredUserId(loginResponse.getServiceProviderUsersId());
                                preferenceManager.setLanguageId("1");

                                Toast.makeText(FirebaseOtpActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(FirebaseOtpActivity.this, HomePageNewActivity.class);
                                startActivity(intent);
                                // Finishing removes this screen from the back stack.
                                finish();
                            } else {
                                // On a non-success status the user stays here with the message and
                                // can submit again.
                                Toast.makeText(FirebaseOtpActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
