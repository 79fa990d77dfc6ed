package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.nextStarted;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.activity.LoginActivity;
import com.caldetec.vendor.askPermission.PermissionsActivity;
import com.caldetec.vendor.newTheme.activity.EditProfileActivity;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.MyProfileActivity;
import com.caldetec.vendor.placePicker.SelectPlaceActivity;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The vendor's profile, from the home page's drawer: view, edit, pictures, documents, location, mobile, delete. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /** Taps the drawer's header and waits until the profile is drawn. */
    private static MyProfileActivity openProfile(HomePageNewActivity home) {
        home.findViewById(R.id.llProfile).performClick();
        MyProfileActivity profile = follow(MyProfileActivity.class);
        waitUntil("the profile shows", () -> profile.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE
                && ((TextView) profile.findViewById(R.id.tvUserName)).length() > 0);
        return profile;
    }

    private static EditProfileActivity openEdit(MyProfileActivity profile) {
        profile.findViewById(R.id.linLayEdit).performClick();
        return follow(EditProfileActivity.class);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String error(Activity screen, int id) {
        return String.valueOf(((EditText) screen.findViewById(id)).getError());
    }

    private static String latestToast() {
        return ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                ? ((TextView) ShadowToast.getLatestToast().getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Saves the form and waits until the screen closes after the backend's answer. */
    private static void save(EditProfileActivity edit) {
        edit.findViewById(R.id.linLayLogin).performClick();
        waitUntil("the profile is saved", edit::isFinishing);
    }

    /** The user allows what the permission screen asks. */
    private static void allowPermissions() {
        PermissionsActivity ask = follow(PermissionsActivity.class);
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, granted);
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity screen, String tag) {
        @SuppressWarnings("unchecked")
        T[] found = (T[]) new DialogFragment[1];
        waitUntil("the dialog " + tag + " shows", () -> (found[0] = (T) screen.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getView() != null);
        return found[0];
    }

    @Test
    public void profileShowsTheVendorAndSharesTheContact() {
        MyProfileActivity profile = openProfile(LoginFlowTest.logIn());
        List<String> texts = visibleTexts(profile.findViewById(R.id.mainLayout));
        for (String text : new String[]{"Sunrise Caterers", "Asha Mehta", "asha@sunrise-caterers.example",
                "12 MG Road, Camp, Pune", "09:00 AM - 09:00 PM", "+91 9876543210", "27ABCDE1234F1Z5"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        RecyclerView categories = profile.findViewById(R.id.rvCategory);
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 2000);
        assertEquals(Collections.singletonList("Catering"), visibleTexts(categories.getChildAt(0)));
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals(View.GONE, profile.findViewById(R.id.card_visiting_card).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.cardIDProof).getVisibility());

        profile.findViewById(R.id.imgShare).performClick();
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Mobile No : 9876543210", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editedProfileIsSavedAndShownWhenOpenedAgain() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        EditProfileActivity edit = openEdit(openProfile(home));
        assertEquals("Sunrise Caterers", ((EditText) edit.findViewById(R.id.edtSPName)).getText().toString());
        type(edit, R.id.edtSPName, "Sunrise Kitchens");
        type(edit, R.id.edtSPEmailID, "hello@sunrise-kitchens.example");
        type(edit, R.id.edtSPWhatsappNumber, "9123456780");
        edit.findViewById(R.id.edtEndTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(22, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("22:30", ((EditText) edit.findViewById(R.id.edtEndTime)).getText().toString());
        save(edit);
        assertTrue(latestToast().contains("Profile updated successfully"));

        List<String> texts = visibleTexts(openProfile(home).findViewById(R.id.mainLayout));
        assertTrue(texts.toString(), texts.contains("Sunrise Kitchens"));
        assertTrue(texts.contains("hello@sunrise-kitchens.example"));
        assertTrue(texts.contains("09:00 AM - 10:30 PM"));
        assertTrue(texts.contains("+91 9123456780"));
    }

    @Test
    public void editRejectsBadInputWithItsMessages() {
        EditProfileActivity edit = openEdit(openProfile(LoginFlowTest.logIn()));
        String[][] cases = {
                {"edtSPEmailID", "asha@", "Please enter valid email id"},
                {"edtGSTNumber", "12345", "Please enter valid GST Number"},
                {"edtSPZipCode", "41", "Please enter valid zipcode"},
                {"edtSPWhatsappNumber", "0987654321", "Please enter valid whatsapp number"},
                {"edtSPWhatsappNumber", "98765", "Please enter valid whatsapp number"},
                {"edtWebsite", "sunrise", "Please enter valid website"},
                {"edtSPName", " ", "Please enter service provider name"}};
        for (String[] bad : cases) {
            int id = edit.getResources().getIdentifier(bad[0], "id", edit.getPackageName());
            String good = ((EditText) edit.findViewById(id)).getText().toString();
            type(edit, id, bad[1]);
            edit.findViewById(R.id.linLayLogin).performClick();
            assertEquals(bad[0], bad[2], error(edit, id));
            type(edit, id, good);
        }
        assertFalse(edit.isFinishing());
    }

    @Test
    public void newMobileNumberIsVerifiedByOtpBeforeTheProfileIsSaved() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        EditProfileActivity edit = openEdit(openProfile(home));
        type(edit, R.id.edtSPMobileNumber, "9876500000");
        type(edit, R.id.edtSPAddress, "4 FC Road, Pune");
        edit.findViewById(R.id.linLayLogin).performClick();
        DialogFragment otp = dialog(edit, "OTP Dialog");
        String sent = backend.Backend.lastOtp("9876500000");

        ((TextView) otp.getView().findViewById(R.id.otpView)).setText(sent.equals("000000") ? "111111" : "000000");
        otp.getView().findViewById(R.id.btnSubmitNow).performClick();
        waitUntil("the wrong OTP is refused", () -> String.valueOf(latestToast()).contains("Invalid OTP"));
        assertTrue(otp.isAdded());

        View resend = otp.getView().findViewById(R.id.layoutResendOTP);
        waitUntil("resend is offered after the countdown", () -> resend.getVisibility() == View.VISIBLE);
        otp.getView().findViewById(R.id.btnResendOTP).performClick();
        waitUntil("a fresh OTP is sent", () -> resend.getVisibility() == View.GONE);
        ((TextView) otp.getView().findViewById(R.id.otpView)).setText(backend.Backend.lastOtp("9876500000"));
        otp.getView().findViewById(R.id.btnSubmitNow).performClick();
        waitUntil("the profile is saved", edit::isFinishing);

        List<String> texts = visibleTexts(openProfile(home).findViewById(R.id.mainLayout));
        assertTrue(texts.toString(), texts.contains("+91 9876500000"));
        assertTrue(texts.contains("4 FC Road, Pune"));
    }

    @Test
    public void withFirebaseSmsTheFirebaseDialogVerifiesTheNewNumber() {
        LoginFlowTest.logIn().finish();
        backend.Backend.setting("is_firebase_sms", true);
        // The next start reads the setting, as the app does on every start.
        AppDriver.launch();
        HomePageNewActivity home = follow(HomePageNewActivity.class);
        EditProfileActivity edit = openEdit(openProfile(home));
        type(edit, R.id.edtSPMobileNumber, "9876511111");
        edit.findViewById(R.id.linLayLogin).performClick();
        DialogFragment otp = dialog(edit, "Firebase OTP Dialog");
        ((TextView) otp.getView().findViewById(R.id.otpView)).setText(PhoneAuthProvider.lastCodeSent());
        otp.getView().findViewById(R.id.btnSubmitNow).performClick();
        waitUntil("the profile is saved", edit::isFinishing);
        assertTrue(visibleTexts(openProfile(home).findViewById(R.id.mainLayout)).contains("+91 9876511111"));
    }

    /** The device's geocoding service, which knows one place (Robolectric's own answers an empty list). */
    @Implements(Geocoder.class)
    public static class PlaceSearch {
        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            Address place = new Address(Locale.ENGLISH);
            place.setAddressLine(0, "Shaniwar Wada, Pune");
            place.setLatitude(18.5195);
            place.setLongitude(73.8553);
            listener.onGeocode(name.startsWith("Shaniwar") ? Collections.singletonList(place) : Collections.emptyList());
        }
    }

    @Test
    @Config(shadows = PlaceSearch.class)
    public void businessLocationIsPickedOnTheMapScreen() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        EditProfileActivity edit = openEdit(openProfile(home));

        edit.findViewById(R.id.edtSPLatitude).performClick();
        allowPermissions();
        Intent pick = nextStarted();
        SelectPlaceActivity map = (SelectPlaceActivity) AppDriver.start(pick);
        EditText search = map.findViewById(R.id.places_autocomplete_search_input);
        search.setText("Shaniwar Wada");
        map.findViewById(R.id.places_autocomplete_search_button).performClick();
        waitUntil("the place shows", () -> "Shaniwar Wada, Pune".contentEquals(((TextView) map.findViewById(R.id.tvAddress)).getText()));
        map.findViewById(R.id.tvSave).performClick();
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("18.5195", ((EditText) edit.findViewById(R.id.edtSPLatitude)).getText().toString());
        assertEquals("73.8553", ((EditText) edit.findViewById(R.id.edtSPLongitude)).getText().toString());
        save(edit);

        EditProfileActivity again = openEdit(openProfile(home));
        assertEquals("18.5195", ((EditText) again.findViewById(R.id.edtSPLatitude)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_map).getVisibility());
    }

    @Test
    public void deletingTheAccountLogsOutToTheLoginScreen() {
        MyProfileActivity profile = openProfile(LoginFlowTest.logIn());
        profile.findViewById(R.id.tvDeleteAccount).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtMobileNo)).setText(AppDriver.VENDOR_MOBILE);
        ((android.widget.CheckBox) login.findViewById(R.id.ch_policy)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil("the number is refused", () -> String.valueOf(latestToast()).contains("Mobile number is not registered"));
        assertNull(backend.Backend.lastOtp(AppDriver.VENDOR_MOBILE));
    }
}
