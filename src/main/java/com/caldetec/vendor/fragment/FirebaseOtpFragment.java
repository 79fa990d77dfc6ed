/*
 * Runs phone-number verification in a full-screen dialog and turns a successful Firebase sign-in
 * into a server-side mobile change. onCreateView binds the views, starts the 60-second resend
 * countdown and requests the first SMS; each onCodeSent callback stores mVerificationId and
 * mResendToken, which later calls read. Submitting pairs mVerificationId with the typed code and
 * signs in with Firebase, and only a successful sign-in calls goLogin, which posts the change,
 * decodes the reply and writes the session to PreferenceManager. The submit button is disabled
 * while a check runs and is re-enabled on each failure path and once the server replies.
 */
package com.caldetec.vendor.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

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

/**
 * Dialog that sends an SMS code to countryCode + mobileNumber through Firebase phone auth and
 * signs in with the entered code. On success it asks the server to verify the changed mobile,
 * stores the returned login session and tells the calling screen, which is its CallbackListener.
 */
public class FirebaseOtpFragment extends DialogFragment {

    /**
     * Used for the Toast in onCreateView and cast to OTPFragment.CallbackListener after a
     * successful reply, so the caller must pass a context that implements that interface.
     */
    Context context;
    /**
     * The phone parts are joined with no separator for Firebase and with a space for display;
     * fcmToken and languageCode are read only in goLogin.
     */
    String mobileNumber, countryCode, fcmToken, languageCode;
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
    /**
     * Created in onCreateView; it supplies the base URL for restCall and receives the session
     * fields in goLogin.
     */
    PreferenceManager preferenceManager;
    RestCall restCall;
    @BindView(R.id.progressVerifyOTP)
    ProgressBar progressVerifyOTP;

    @BindView(R.id.imgCloseOTPDialog)
    ImageView imgCloseOTPDialog;

    /**
     * Written by onCodeSent of either request and read by verifyVerificationCode, so it stays null
     * until Firebase reports a sent code.
     */
    private String mVerificationId;
    /**
     * Stored from onCodeSent and handed back by resendVerificationCode, so Firebase treats the
     * next request as a resend to the same number.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    private FirebaseAuth mAuth;
    /**
     * Holds the latest countdown so that onDestroyView can cancel it.
     */
    private CountDownTimer resendTimer;

    public FirebaseOtpFragment() {
    }

    /**
     * Values are kept only in fields, not in the arguments bundle. The no-argument constructor
     * leaves all five null, so onCreate closes a dialog that the system rebuilds with it.
     */
    public FirebaseOtpFragment(Context context, String mobileNumber, String countryCode, String fcmToken, String languageCode) {
        this.context = context;
        this.mobileNumber = mobileNumber;
        this.countryCode = countryCode;
        this.fcmToken = fcmToken;
        this.languageCode = languageCode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt after a rotation or a process restart has lost what its caller gave it.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog window exists by then; MATCH_PARENT with a
            // transparent background leaves everything visible to the inflated layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to be called before the window content is set, which is why it
        // happens here and not in onStart.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_firebase_otp, container, false);
        ButterKnife.bind(this, view);

        preferenceManager = new PreferenceManager(getContext());
        // Built from the stored base URL each time the view is created; only goLogin uses it.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl());

        tvMobileNumber.setText(countryCode+" "+mobileNumber);

        mAuth = FirebaseAuth.getInstance();

        // The countdown starts together with the first send, so layoutResendOTP stays hidden for
        // the first 60 seconds.
        countDownTimer();
        sendVerificationCode();


        Toast.makeText(context, "Firebase OTP dailog", Toast.LENGTH_SHORT).show();


        // Restarting the timer hides layoutResendOTP again before the new request goes out.
        btnResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer();
                resendVerificationCode();
            }
        });

        btnSubmitNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so that a second tap or the completion listener cannot start a
                // parallel check; each failure branch turns it back on.
                btnSubmitNow.setEnabled(false);
                btnSubmitNow.setClickable(false);
                verifyVerificationCode();
                Tools.hideSoftKeyboard(getActivity());
            }
        });

        // Auto-submits once the OTP view reports the code complete, and the enabled check stops it
        // from doubling a check that is already running.
        otpView.setOtpCompletionListener(otp -> {
            if (btnSubmitNow.isEnabled()) {
                btnSubmitNow.performClick();
            }
        });


        imgCloseOTPDialog.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Clears the old code, shows the resend spinner and asks Firebase again with mResendToken; the
     * spinner is hidden again in onCodeSent or onVerificationFailed.
     */
    public void resendVerificationCode() {
        otpView.setText("");
        progressResendOTP.setVisibility(View.VISIBLE);
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + mobileNumber)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(getActivity())                 // Activity (for callback binding)
                        .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                            @Override
                            public void onVerificationCompleted(PhoneAuthCredential credential) {
                                // getSmsCode is null when verification finished without an SMS;
                                // when a code is present it only fills otpView, so signing in
                                // still goes through submit.
                                String code = credential.getSmsCode();
                                if (code != null) {
                                    otpView.setText(code);
                                }
                            }

                            @Override
                            public void onVerificationFailed(FirebaseException e) {
                                // Only the spinner is reset; the countdown restarted by the click
                                // keeps running, so resend reappears only after it finishes.
                                progressResendOTP.setVisibility(View.GONE);
                                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onCodeSent(String verificationId,
                                                   PhoneAuthProvider.ForceResendingToken token) {
                                super.onCodeSent(verificationId, token);
                                progressResendOTP.setVisibility(View.GONE);
                                // Later submissions are checked against this newest id.
                                mVerificationId = verificationId;
                                mResendToken = token;
                            }
                        }).setForceResendingToken(mResendToken)
                        .build();

        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * First request, made once from onCreateView and without a resend token.
     */
    private void sendVerificationCode() {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + mobileNumber)// Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS)// Timeout and unit
                        .setActivity(getActivity())// Activity (for callback binding)
                        .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                            @Override
                            public void onVerificationCompleted(PhoneAuthCredential credential) {
                                String code = credential.getSmsCode();
                                if (code != null) {
                                    otpView.setText(code);
                                }
                            }

                            @Override
                            public void onVerificationFailed(FirebaseException e) {
                                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                                super.onCodeSent(s, forceResendingToken);
                                mVerificationId = s;
                                mResendToken = forceResendingToken;
                            }
                        })          // OnVerificationStateChangedCallbacks
                        .build();

        PhoneAuthProvider.verifyPhoneNumber(options);
    }


    /**
     * Builds the credential from the stored id and the trimmed typed code; any exception thrown
     * while building it is caught here and restores the submit state.
     */
    public void verifyVerificationCode() {
        progressVerifyOTP.setVisibility(View.VISIBLE);
        try {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, otpView.getText().toString().trim());
            signInWithPhoneAuthCredential(credential);
        } catch (Exception e) {
            e.printStackTrace();
            progressVerifyOTP.setVisibility(View.GONE);
            btnSubmitNow.setEnabled(true);
            btnSubmitNow.setClickable(true);
            Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }


    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // Both listeners are bound to the activity, so they are removed if the activity stops
        // before Firebase answers.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), task -> {
                    progressVerifyOTP.setVisibility(View.VISIBLE);
                    if (task.isSuccessful()) {
                        goLogin();
                    } else {
                        btnSubmitNow.setEnabled(true);
                        btnSubmitNow.setClickable(true);
                        // An invalid-credentials failure means the code did not match; any other
                        // failure gets a generic message.
                        String message = task.getException() instanceof FirebaseAuthInvalidCredentialsException
                                ? "Invalid code entered..." : "Something is wrong, we will fix it soon...";
                        Tools.toast(getContext(), message, Toast.LENGTH_LONG);
                    }
                }).addOnFailureListener(getActivity(), e -> progressVerifyOTP.setVisibility(View.GONE));
    }

    /**
     * Hides resend and shows mm:ss once a second for 60 s; for example 45 000 ms left gives 0
     * minutes and 45 seconds, shown as 00:45.
     */
    private void countDownTimer() {
        layoutResendOTP.setVisibility(View.GONE);
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String strInt = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                tvResendOTPTime.setText(strInt);
            }

            @Override
            public void onFinish() {
                layoutResendOTP.setVisibility(View.VISIBLE);
                // The last onTick may come before zero is reached, so the final text is set
                // explicitly.
                tvResendOTPTime.setText("00:00");
            }
        }.start();
    }

    private void goLogin() {

        // Sends the same mobile, country code and typed code that Firebase has just accepted; the
        // call runs on the io scheduler and the callbacks arrive on the main thread, where they
        // update the views.
        restCall.doSPVerifyChangeMobile("sp_verify_change_mobile",
                preferenceManager.getRegisteredUserId(),
                mobileNumber,
                countryCode,
                otpView.getText().toString().trim(),
                fcmToken, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or server error restores the submit state; the Firebase
                        // sign-in that already succeeded stays in place.
                        btnSubmitNow.setEnabled(true);
                        btnSubmitNow.setClickable(true);
                        progressVerifyOTP.setVisibility(View.GONE);
                        Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String encryptedResponse) {

                        // Re-enabled before parsing, so even a successful reply leaves the button
                        // enabled until the dialog is dismissed.
                        btnSubmitNow.setEnabled(true);
                        btnSubmitNow.setClickable(true);
                        progressVerifyOTP.setVisibility(View.GONE);

                        try {

                            Gson gson = new Gson();
                            // The body is decoded by GzipUtils before Gson parses it; a decoding
                            // or parsing error, or a null status, ends in the catch below and
                            // stores nothing.
                            String decryptedResponse = GzipUtils.decrypt(encryptedResponse);
                            LoginResponse loginResponse = gson.fromJson(decryptedResponse, LoginResponse.class);
                            // The status is compared as text with VariableBag.SUCCESS, and only a
                            // match stores the session.
                            if (loginResponse.getStatus().equalsIgnoreCase("" + VariableBag.SUCCESS)) {

                                // The whole response is stored as one object in addition to the
                                // separate keys written below.
                                preferenceManager.setObject("LoginResponse", loginResponse);
                                preferenceManager.setKeyValueBoolean(VariableBag.IS_LOGGED_IN, true);
                                // languageCode comes from the caller, not from the response.
                                preferenceManager.setCurrentLanguage(languageCode);
                                preferenceManager.setKeyValueString(VariableBag.City_Id, loginResponse.getCityId());
                                preferenceManager.setKeyValueString("username", loginResponse.getServiceProviderName());
                                preferenceManager.setKeyValueString("contact_person_name", loginResponse.getContact_person_name());
                                preferenceManager.setKeyValueString("company_name", loginResponse.getServiceProviderName());
                                preferenceManager.setKeyValueString(VariableBag.State_Id, loginResponse.getStateId());
                                preferenceManager.setKeyValueString(VariableBag.Country_id, loginResponse.getCountryId());
                                preferenceManager.setKeyValueString("profile", loginResponse.getContactPersonProfile());
                                preferenceManager.setKeyValueString("visiting_card", loginResponse.getVisiting_card());
                                // Replaces the registered user id that was read to build this very
                                // request with the one from the response.
                                preferenceManager.setRegisteredUserId(loginResponse.getServiceProviderUsersId());
                                preferenceManager.setLanguageId("1");
                                Toast.makeText(getContext(), "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();

                                // The screen that asked for the change (its listener) goes on to
                                // save, as after OTPFragment.
                                dismiss();
                                ((OTPFragment.CallbackListener) context).onOTPReceived(true);
                            } else {

                                // A non-success status keeps the dialog open and shows the
                                // server's message; the Firebase sign-in is not undone.
                                Toast.makeText(getContext(), "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown so its callbacks stop writing to this dialog's views once they are
        // torn down.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroyView();
    }
}
