/*
 * Drives the vendor app's profile screens under Robolectric against a backend that is reset before
 * each test. Each test logs in through LoginFlowTest.logIn, opens the profile from the home page's
 * drawer, clicks and types on real views, and checks what the screens then show. Screens the app
 * starts are caught with nextStarted, built with follow or AppDriver.start, and their results are
 * handed back by hand through receiveResult, so the helpers must run in the order the app opens
 * its screens. Asynchronous work is awaited with waitUntil conditions, and uploaded files are
 * compared byte for byte with what their served address returns.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.nextStarted;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.caldetec.vendor.activity.CropResultActivity;
import com.caldetec.vendor.activity.LoginActivity;
import com.caldetec.vendor.askPermission.PermissionsActivity;
import com.caldetec.vendor.cropProfile.CropLayout;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The vendor's profile, from the home page's drawer: view, edit, pictures, documents, location, mobile, delete. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Runs before every test so that profile edits, uploads, sent OTPs and settings such as
     * is_firebase_sms made by one test are not seen by the next.
     */
    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /** Taps the drawer's header and waits until the profile is drawn. */
    static MyProfileActivity openProfile(HomePageNewActivity home) {
        // The header click starts the profile screen, and follow returns the MyProfileActivity
        // that the click started.
        home.findViewById(R.id.llProfile).performClick();
        MyProfileActivity profile = follow(MyProfileActivity.class);
        // The profile fills in after the backend answers, so the wait needs both the main layout
        // shown and a non-empty user name; checking visibility alone could return while the text
        // views are still blank.
        waitUntil("the profile shows", () -> profile.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE
                && ((TextView) profile.findViewById(R.id.tvUserName)).length() > 0);
        return profile;
    }

    /**
     * Opens the edit form from the profile's edit button and returns it without waiting, so
     * callers read its fields as soon as follow hands it back.
     */
    static EditProfileActivity openEdit(MyProfileActivity profile) {
        profile.findViewById(R.id.linLayEdit).performClick();
        return follow(EditProfileActivity.class);
    }

    /**
     * Replaces the field's whole text, so a bad value in the validation loop overwrites the value
     * rather than adding to it.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns a missing error into the text "null", so a field without an error fails
     * the equality check with a readable message instead of throwing.
     */
    private static String error(Activity screen, int id) {
        return String.valueOf(((EditText) screen.findViewById(id)).getError());
    }

    /**
     * Some of the app's toasts are built around their own TextView, whose text may not be what
     * ShadowToast.getTextOfLatestToast reports, so for those the view's text is read. Otherwise
     * the plain toast text is returned, which is null when no toast has been shown. Most callers
     * wrap the result in String.valueOf before calling contains for that reason.
     */
    private static String latestToast() {
        return ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                ? ((TextView) ShadowToast.getLatestToast().getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Saves the form and waits until the screen closes after the backend's answer. */
    private static void save(EditProfileActivity edit) {
        // linLayLogin is the form's save button here; the screen finishes only after the backend's
        // answer, so isFinishing marks the end of that round trip.
        edit.findViewById(R.id.linLayLogin).performClick();
        waitUntil("the profile is saved", edit::isFinishing);
    }

    /** The user allows what the permission screen asks. */
    private static void allowPermissions() {
        // Every permission request in these flows goes through PermissionsActivity, and this reads
        // the permissions that screen last asked the system for.
        PermissionsActivity ask = follow(PermissionsActivity.class);
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        // Granting on the application's shadow makes later permission checks succeed. The direct
        // onRequestPermissionsResult call then delivers the answer a system dialog would give,
        // since no dialog is shown under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // One PERMISSION_GRANTED per requested permission, in the same order, because the callback
        // pairs the two arrays by index.
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, granted);
    }

    /**
     * Waits until a DialogFragment with the given tag is attached and has its view, then returns
     * it. A one-element array carries the fragment out of the lambda, which can only capture
     * effectively final locals.
     */
    private static <T extends DialogFragment> T dialog(FragmentActivity screen, String tag) {
        @SuppressWarnings("unchecked")
        T[] found = (T[]) new DialogFragment[1];
        // The assignment inside the condition updates found[0] on every poll. getView stays null
        // until the fragment's view is created, and callers read the OTP field from that view
        // right after this returns.
        waitUntil("the dialog " + tag + " shows", () -> (found[0] = (T) screen.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getView() != null);
        return found[0];
    }

    @Test
    public void profileShowsTheVendorAndSharesTheContact() {
        MyProfileActivity profile = openProfile(LoginFlowTest.logIn());
        // visibleTexts gathers the texts shown under mainLayout; each expected detail must appear
        // as one whole string, for example the hours as the single text "09:00 AM - 09:00 PM".
        List<String> texts = visibleTexts(profile.findViewById(R.id.mainLayout));
        for (String text : new String[]{"Sunrise Caterers", "Asha Mehta", "asha@sunrise-caterers.example",
                "12 MG Road, Camp, Pune", "09:00 AM - 09:00 PM", "+91 9876543210", "27ABCDE1234F1Z5"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The profile screen shows no Logout text.
        assertFalse(texts.contains("Logout"));
        RecyclerView categories = profile.findViewById(R.id.rvCategory);
        // A detached RecyclerView adds no children until it is measured and laid out. Measure
        // specs of 0 mean UNSPECIFIED, and a 1000 by 2000 layout gives room for at least the first
        // row.
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 2000);
        assertEquals(Collections.singletonList("Catering"), visibleTexts(categories.getChildAt(0)));
        // Only the first row's texts are read; the count of 2 pins the second category without
        // reading its view.
        assertEquals(2, categories.getAdapter().getItemCount());
        // The starting profile has neither a visiting card nor an ID proof, so both cards are
        // GONE.
        assertEquals(View.GONE, profile.findViewById(R.id.card_visiting_card).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.cardIDProof).getVisibility());

        profile.findViewById(R.id.imgShare).performClick();
        // The share button starts a chooser whose EXTRA_INTENT holds the actual send intent. Its
        // text carries the mobile number without the +91 prefix that the screen shows.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Mobile No : 9876543210", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editedProfileIsSavedAndShownWhenOpenedAgain() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        EditProfileActivity edit = openEdit(openProfile(home));
        // The form starts filled with the saved name.
        assertEquals("Sunrise Caterers", ((EditText) edit.findViewById(R.id.edtSPName)).getText().toString());
        type(edit, R.id.edtSPName, "Sunrise Kitchens");
        type(edit, R.id.edtSPEmailID, "hello@sunrise-kitchens.example");
        type(edit, R.id.edtSPWhatsappNumber, "9123456780");
        // The end time field opens a TimePickerDialog. updateTime sets 22:30 and the positive
        // button commits it, so the field shows the 24-hour text "22:30".
        edit.findViewById(R.id.edtEndTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(22, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("22:30", ((EditText) edit.findViewById(R.id.edtEndTime)).getText().toString());
        // Another app's broadcast with the screen's action and no extra leaves the screen running.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.caldetec.vendor"));
        // save waits for the screen to close, and the latest toast is then checked as the
        // confirmation.
        save(edit);
        assertTrue(latestToast().contains("Profile updated successfully"));

        // A profile opened fresh from home must show the saved values. 22:30 from the picker reads
        // as 10:30 PM next to the unchanged 09:00 AM, and the WhatsApp number gains the +91
        // prefix.
        List<String> texts = visibleTexts(openProfile(home).findViewById(R.id.mainLayout));
        assertTrue(texts.toString(), texts.contains("Sunrise Kitchens"));
        assertTrue(texts.contains("hello@sunrise-kitchens.example"));
        assertTrue(texts.contains("09:00 AM - 10:30 PM"));
        assertTrue(texts.contains("+91 9123456780"));
        // Back on the home page, its drawer shows the new name.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        // Pausing and then resuming runs the home page's onResume, which must read the new name
        // into the drawer; resuming without the pause would break lifecycle order.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals("Sunrise Kitchens", ((TextView) home.findViewById(R.id.tv_userName)).getText().toString());
    }

    @Test
    public void editRejectsBadInputWithItsMessages() {
        EditProfileActivity edit = openEdit(openProfile(LoginFlowTest.logIn()));
        // Each row gives a field's id name, a bad value and the error that field must show. The
        // rows cover an email without a domain, a short GST number, a two-digit zip code, a
        // WhatsApp number starting with 0 and one of only five digits, a website without a dot,
        // and a name that is only a space.
        String[][] cases = {
                {"edtSPEmailID", "asha@", "Please enter valid email id"},
                {"edtGSTNumber", "12345", "Please enter valid GST Number"},
                {"edtSPZipCode", "41", "Please enter valid zipcode"},
                {"edtSPWhatsappNumber", "0987654321", "Please enter valid whatsapp number"},
                {"edtSPWhatsappNumber", "98765", "Please enter valid whatsapp number"},
                {"edtWebsite", "sunrise", "Please enter valid website"},
                {"edtSPName", " ", "Please enter service provider name"}};
        for (String[] bad : cases) {
            // Ids are looked up by name at run time so that the table can hold plain strings.
            int id = edit.getResources().getIdentifier(bad[0], "id", edit.getPackageName());
            // The field's current value is kept and put back after the check, so only one field is
            // bad at a time. Otherwise an earlier bad field could raise its own error first, and
            // the expected message would never be set.
            String good = ((EditText) edit.findViewById(id)).getText().toString();
            type(edit, id, bad[1]);
            edit.findViewById(R.id.linLayLogin).performClick();
            // The id name is the assertion message, so a failure names its row.
            assertEquals(bad[0], bad[2], error(edit, id));
            type(edit, id, good);
        }
        // No save click with a bad field may have closed the form.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void newMobileNumberIsVerifiedByOtpBeforeTheProfileIsSaved() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        EditProfileActivity edit = openEdit(openProfile(home));
        // A changed mobile number makes save open the OTP dialog instead of saving. The address
        // change rides along and must be saved only after the number is verified.
        type(edit, R.id.edtSPMobileNumber, "9876500000");
        type(edit, R.id.edtSPAddress, "4 FC Road, Pune");
        edit.findViewById(R.id.linLayLogin).performClick();
        DialogFragment otp = dialog(edit, "OTP Dialog");
        // The OTP the backend sent to the new number is read from the backend. A wrong code is
        // typed first: whichever of 000000 and 111111 differs from it.
        String sent = backend.Backend.lastOtp("9876500000");

        ((TextView) otp.getView().findViewById(R.id.otpView)).setText(sent.equals("000000") ? "111111" : "000000");
        otp.getView().findViewById(R.id.btnSubmitNow).performClick();
        waitUntil("the wrong OTP is refused", () -> String.valueOf(latestToast()).contains("Invalid OTP"));
        // A refused code leaves the dialog attached so the user can try again.
        assertTrue(otp.isAdded());
        // Besides the Invalid OTP text, one of the toasts shown so far must be a custom-view toast
        // carrying the failure text.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> toast.getView() instanceof TextView
                        && "\u2716  Verification failed".contentEquals(((TextView) toast.getView()).getText())));

        // Resend stays hidden while the countdown runs. The wait lets the countdown run out, and
        // resend hiding again marks the new OTP as sent.
        View resend = otp.getView().findViewById(R.id.layoutResendOTP);
        waitUntil("resend is offered after the countdown", () -> resend.getVisibility() == View.VISIBLE);
        otp.getView().findViewById(R.id.btnResendOTP).performClick();
        waitUntil("a fresh OTP is sent", () -> resend.getVisibility() == View.GONE);
        ((TextView) otp.getView().findViewById(R.id.otpView)).setText(backend.Backend.lastOtp("9876500000"));
        // The code is read again after the resend, so the newest OTP for the number is typed;
        // accepting it saves the form, which then closes.
        otp.getView().findViewById(R.id.btnSubmitNow).performClick();
        waitUntil("the profile is saved", edit::isFinishing);

        List<String> texts = visibleTexts(openProfile(home).findViewById(R.id.mainLayout));
        assertTrue(texts.toString(), texts.contains("+91 9876500000"));
        assertTrue(texts.contains("4 FC Road, Pune"));
    }

    @Test
    public void withFirebaseSmsTheFirebaseDialogVerifiesTheNewNumber() {
        // Logs in and closes that home page, so the relaunched app opens a new one for follow to
        // pick up.
        LoginFlowTest.logIn().finish();
        backend.Backend.setting("is_firebase_sms", true);
        // The next start reads the setting, as the app does on every start.
        AppDriver.launch();
        HomePageNewActivity home = follow(HomePageNewActivity.class);
        EditProfileActivity edit = openEdit(openProfile(home));
        type(edit, R.id.edtSPMobileNumber, "9876511111");
        edit.findViewById(R.id.linLayLogin).performClick();
        // With the setting on, the dialog appears under the Firebase tag, and its code comes from
        // PhoneAuthProvider.lastCodeSent rather than from the backend.
        DialogFragment otp = dialog(edit, "Firebase OTP Dialog");
        ((TextView) otp.getView().findViewById(R.id.otpView)).setText(PhoneAuthProvider.lastCodeSent());
        otp.getView().findViewById(R.id.btnSubmitNow).performClick();
        waitUntil("the profile is saved", edit::isFinishing);
        assertTrue(visibleTexts(openProfile(home).findViewById(R.id.mainLayout)).contains("+91 9876511111"));
    }

    @Test
    public void otpDialogsThatTheSystemRebuildsCloseAndTheNumberIsVerifiedAgain() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        EditProfileActivity edit = openEdit(openProfile(home));
        type(edit, R.id.edtSPMobileNumber, "9876500000");
        edit.findViewById(R.id.linLayLogin).performClick();
        dialog(edit, "OTP Dialog");
        // rebuilt returns the form as the system recreates it. The recreated form must not hold
        // the dialog, so the number is verified again through a fresh save click.
        EditProfileActivity rotated = AppDriver.rebuilt(edit);
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("OTP Dialog"));
        rotated.findViewById(R.id.linLayLogin).performClick();
        dialog(rotated, "OTP Dialog");

        // The second half repeats the check with Firebase SMS. The home page is finished and the
        // app relaunched so that the new setting is read.
        home.finish();
        backend.Backend.setting("is_firebase_sms", true);
        AppDriver.launch();
        edit = openEdit(openProfile(follow(HomePageNewActivity.class)));
        type(edit, R.id.edtSPMobileNumber, "9876511111");
        edit.findViewById(R.id.linLayLogin).performClick();
        dialog(edit, "Firebase OTP Dialog");
        rotated = AppDriver.rebuilt(edit);
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("Firebase OTP Dialog"));
        rotated.findViewById(R.id.linLayLogin).performClick();
        DialogFragment otp = dialog(rotated, "Firebase OTP Dialog");
        ((TextView) otp.getView().findViewById(R.id.otpView)).setText(PhoneAuthProvider.lastCodeSent());
        otp.getView().findViewById(R.id.btnSubmitNow).performClick();
        waitUntil("the profile is saved", rotated::isFinishing);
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

        // Tapping the latitude field goes through the permission screen first and then starts the
        // map screen; that start is caught so its result can be returned by hand.
        edit.findViewById(R.id.edtSPLatitude).performClick();
        allowPermissions();
        Intent pick = nextStarted();
        SelectPlaceActivity map = (SelectPlaceActivity) AppDriver.start(pick);
        EditText search = map.findViewById(R.id.places_autocomplete_search_input);
        search.setText("Shaniwar Wada");
        // The search button geocodes the typed text through the shadowed Geocoder. The address
        // view is waited for because the answer arrives through a listener.
        map.findViewById(R.id.places_autocomplete_search_button).performClick();
        waitUntil("the place shows", () -> "Shaniwar Wada, Pune".contentEquals(((TextView) map.findViewById(R.id.tvAddress)).getText()));
        map.findViewById(R.id.tvSave).performClick();
        // receiveResult pairs the map screen's result with the pick intent, so the form treats it
        // as the answer to its own request. The coordinates then land in the two fields as plain
        // decimal text.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("18.5195", ((EditText) edit.findViewById(R.id.edtSPLatitude)).getText().toString());
        assertEquals("73.8553", ((EditText) edit.findViewById(R.id.edtSPLongitude)).getText().toString());
        save(edit);

        // Reopening the form shows the saved latitude, and the map preview becomes visible.
        EditProfileActivity again = openEdit(openProfile(home));
        assertEquals("18.5195", ((EditText) again.findViewById(R.id.edtSPLatitude)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_map).getVisibility());
    }

    /** A picture as the gallery or the camera holds it. */
    private static File picture(String name) {
        // Writes a 120 by 80 bitmap of one solid color as a PNG into the external cache and
        // returns the file. PNG is lossless, so the quality value of 100 has no effect, and an
        // existing file of the same name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * The picker screen the app opened (ClickImageActivity or PickFileActivity) opens the system's
     * camera, gallery or file browser, where the user takes or picks this file; its answer goes
     * back to the app's screen.
     */
    private static void pickThrough(Activity caller, File file) {
        // The first started intent opens the app's picker screen, which on start opens the system
        // screen caught as the second intent.
        Intent pickerIntent = nextStarted();
        Activity picker = AppDriver.start(pickerIntent);
        Intent system = nextStarted();
        // A camera is told where to write through EXTRA_OUTPUT and returns no data, while the
        // gallery and the file browser return the file's address as the result's data.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(system.getAction())) {
            // The camera writes the photo to the file behind the address it was given.
            Uri output = system.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The photo is written to the images folder under the picker's external files dir,
            // named after the given Uri's last path segment; this relies on that Uri pointing into
            // that folder.
            File photo = new File(new File(picker.getExternalFilesDir(null), "images"), output.getLastPathSegment());
            try {
                Files.write(photo.toPath(), bytes(file));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            // A null data intent with RESULT_OK is what a camera returns after writing to
            // EXTRA_OUTPUT.
            shadowOf(picker).receiveResult(system, Activity.RESULT_OK, null);
        } else {
            shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        // The picker must close on its own after the system answers. Its result code and intent
        // are then passed to the caller as the answer to pickerIntent.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The crop screen the app opened: the user crops the picture; the crop goes back to the app's screen. */
    private static void crop(Activity caller) {
        Intent cropIntent = nextStarted();
        // The caller started the crop screen after receiving the pick result, and the crop screen
        // is built from that caught intent.
        CropResultActivity crop = (CropResultActivity) AppDriver.start(cropIntent);
        CropLayout view = crop.findViewById(R.id.crop_view);
        // The picture reaches the crop view later than the screen's start, so the done action is
        // pressed only after a drawable is set.
        waitUntil("the picture shows on the crop screen", () -> view.cropImageView.getDrawable() != null);
        // action_done saves the crop and finishes the screen, which is waited for before its
        // result is forwarded.
        shadowOf(crop).clickMenuItem(R.id.action_done);
        waitUntil("the crop is saved", crop::isFinishing);
        shadowOf(caller).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Taps an option of the source chooser a document button opens. */
    private static void choose(String option) {
        // The chooser is the latest dialog shown. Options are matched by their item text, and the
        // first exact match is clicked.
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = chooser.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // performItemClick with a null view still calls the list's item click listener
                // with position i.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // An option missing from the list fails at once and names the expected text.
        throw new AssertionError("No option " + option);
    }

    private static byte[] download(String address) {
        // Reads every byte at the address through java.net.URL; the tests use it to fetch the
        // backend's served files, so the address must be one that URL can open.
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] bytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void documentsAreAttachedFromTheCameraTheGalleryAndFiles() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        EditProfileActivity edit = openEdit(openProfile(home));
        // Three PNGs and a small file with a PDF header serve as documents. The bill is written by
        // hand so that its .pdf name and bytes stay as given.
        File idProof = picture("id_card.png");
        File brochure = picture("menu_brochure.png");
        File address = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "electricity_bill.pdf");
        File card = picture("card.png");
        try {
            Files.write(address.toPath(), "%PDF-1.4 bill".getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }

        // The ID proof goes through the camera, so Take Photo asks for permission first. The shown
        // name is only checked to end in .png because the camera path names the file in the
        // picker, not after the picked file.
        edit.findViewById(R.id.btnChooseIdProof).performClick();
        choose("Take Photo");
        allowPermissions();
        pickThrough(edit, idProof);
        assertTrue(((TextView) edit.findViewById(R.id.tvIDProof)).getText().toString().endsWith(".png"));

        // Gallery and file picks show the picked file's own name in the text view.
        edit.findViewById(R.id.btnChoosebrochureProfile).performClick();
        choose("Choose From Gallery");
        pickThrough(edit, brochure);
        assertEquals("menu_brochure.png", ((TextView) edit.findViewById(R.id.tvbrochure_profile)).getText().toString());

        edit.findViewById(R.id.btnChooseLocationProof).performClick();
        choose("Choose From File");
        pickThrough(edit, address);
        assertEquals("electricity_bill.pdf", ((TextView) edit.findViewById(R.id.tvLocationProof)).getText().toString());

        // The visiting card is picked through the form with no crop step, and save waits for the
        // update to finish.
        edit.findViewById(R.id.btnVisitingCard).performClick();
        choose("Choose From Gallery");
        pickThrough(edit, card);
        save(edit);

        MyProfileActivity profile = openProfile(home);
        // After saving, each of the four document cards must be visible on a freshly opened
        // profile.
        for (int id : new int[]{R.id.cardIDProof, R.id.cardBroucher, R.id.cardLocationProof, R.id.card_visiting_card}) {
            assertEquals(View.VISIBLE, profile.findViewById(id).getVisibility());
        }
        // Tapping a card starts a viewer intent whose data is the served file's address.
        // Downloading that address must give back the exact bytes that were picked.
        profile.findViewById(R.id.cardIDProof).performClick();
        assertArrayEquals(bytes(idProof), download(nextStarted().getData().toString()));
        profile.findViewById(R.id.cardBroucher).performClick();
        assertArrayEquals(bytes(brochure), download(nextStarted().getData().toString()));
        profile.findViewById(R.id.cardLocationProof).performClick();
        assertArrayEquals(bytes(address), download(nextStarted().getData().toString()));
    }

    /**
     * Native graphics mode gives bitmaps real pixels, which the picker and the crop screen decode
     * and crop; in the default mode bitmaps carry no pixel data.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profilePhotoAndVisitingCardChangeThroughThePickerAndTheCropScreen() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        MyProfileActivity profile = openProfile(home);
        // Changing the photo passes through the permission screen, the picker and then the crop
        // screen, and each result is handed to the profile in turn.
        profile.findViewById(R.id.linProfilePhotoChange).performClick();
        allowPermissions();
        pickThrough(profile, picture("face.png"));
        crop(profile);
        waitUntil("the photo is uploaded", () -> String.valueOf(latestToast()).contains("Profile photo updated"));
        // The uploaded photo's address is kept in preferences under "profile". It must point into
        // the served files and must download as a non-empty file.
        String photo = profile.preferenceManager.getKeyValueString("profile");
        assertTrue(photo, photo.contains("/files/"));
        assertTrue(download(photo).length > 0);

        // Back from the crop screen, and again from an edit, the same screen shows the saved details.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(profile);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile);
        // The edit is opened from this same profile screen, not a new one, so the new name must
        // appear when that screen resumes.
        EditProfileActivity renamed = openEdit(profile);
        type(renamed, R.id.edtSPName, "Sunrise Kitchens");
        save(renamed);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(profile);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile);
        // Effectively final copies let the lambdas read the screen while profile itself is
        // reassigned further down.
        MyProfileActivity cropped = profile;
        waitUntil("the new name shows", () -> visibleTexts(cropped.findViewById(R.id.mainLayout)).contains("Sunrise Kitchens"));

        // A visiting card is first added through the form so that the profile has a card to edit,
        // share and delete.
        EditProfileActivity edit = openEdit(profile);
        edit.findViewById(R.id.btnVisitingCard).performClick();
        choose("Choose From Gallery");
        pickThrough(edit, picture("card.png"));
        save(edit);
        profile = openProfile(home);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.card_visiting_card).getVisibility());

        // Editing the card from the profile goes straight to the picker, with no chooser and no
        // permission screen, and then through the crop screen.
        profile.findViewById(R.id.ivEditVisitingCard).performClick();
        pickThrough(profile, picture("new_card.png"));
        crop(profile);
        waitUntil("the card is uploaded", () -> String.valueOf(latestToast()).contains("Visiting card uploaded"));

        // Sharing the card sends text with "Mobile No. :", unlike the profile's own share text,
        // plus the card image as EXTRA_STREAM.
        profile.findViewById(R.id.ivshareVisitingCard).performClick();
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Mobile No. : 9876543210"));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        // Delete acts without any confirmation dialog. The card hides on this screen and stays
        // hidden on a freshly opened profile.
        profile.findViewById(R.id.ivDeleteVisitingCard).performClick();
        MyProfileActivity shown = profile;
        waitUntil("the card is deleted", () -> shown.findViewById(R.id.card_visiting_card).getVisibility() == View.GONE);
        assertEquals(View.GONE, openProfile(home).findViewById(R.id.card_visiting_card).getVisibility());
    }

    @Test
    public void deletingTheAccountLogsOutToTheLoginScreen() {
        MyProfileActivity profile = openProfile(LoginFlowTest.logIn());
        // Delete Account asks for confirmation in an AlertDialog; confirming it logs the vendor
        // out and starts the login screen.
        profile.findViewById(R.id.tvDeleteAccount).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtMobileNo)).setText(AppDriver.VENDOR_MOBILE);
        ((android.widget.CheckBox) login.findViewById(R.id.ch_policy)).setChecked(true);
        // Logging in again with the same number and the policy box checked must be refused as
        // unregistered.
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil("the number is refused", () -> String.valueOf(latestToast()).contains("Mobile number is not registered"));
        // No OTP may have been sent to the number, so the refusal comes before any OTP request.
        assertNull(backend.Backend.lastOtp(AppDriver.VENDOR_MOBILE));
    }
}
