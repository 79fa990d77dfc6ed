/*
 * Drives the account screens reached from the home page menu under Robolectric, and checks both
 * what each screen shows and what the backend stored. Each test logs in, opens a tile with
 * openTile, acts through the shared helpers, and then reads the backend's records with stored. The
 * helpers cover dialogs, swipe refresh, the photo pick-and-crop chain and a second device's login.
 * The backend is reset before every test, so seeded counts such as two team members or one bank
 * account hold in any test order.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.caldetec.vendor.ClickImageActivity;
import com.caldetec.vendor.RegistredDevice.RegisteredDeviceListActivity;
import com.caldetec.vendor.cropProfile.CropLayout;
import com.caldetec.vendor.newTheme.BankAcc.AddEditBankAccountActivity;
import com.caldetec.vendor.newTheme.BankAcc.BankAccountActivity;
import com.caldetec.vendor.newTheme.BankAcc.BankAccountDetailsActivity;
import com.caldetec.vendor.newTheme.BankAcc.ViewBankDataActivity;
import com.caldetec.vendor.newTheme.activity.ContactUsNewActivity;
import com.caldetec.vendor.newTheme.myTeam.MyTeamMemberActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.MyActivity;
import com.caldetec.vendor.newTheme.activity.MySubscriptionActivity;
import com.caldetec.vendor.newTheme.settings.MenageNotificationActivity;
import com.caldetec.vendor.newTheme.wallet.WalletActivity;
import com.caldetec.vendor.responses.AppMenuResponse;
import com.caldetec.vendor.utils.VariableBag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** The account tools, each opened from the home page's menu after a real login. */
@RunWith(RobolectricTestRunner.class)
public class AccountToolsTest {

    /**
     * The tests add, rename and delete stored records, so without this reset their expected counts
     * would depend on which test ran first.
     */
    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /** Taps the home page's tile whose menu entry opens menuClick, and follows to the screen. */
    static <T extends Activity> T openTile(HomePageNewActivity home, String menuClick, Class<T> screen) {
        // The tile's adapter position is taken to be the index of the matching entry in the app
        // menu response. If no entry matches, menu.get runs past the end and throws
        // IndexOutOfBoundsException.
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        List<AppMenuResponse.AppMenu> menu = home.getAppMenuResponse().getAppMenu();
        int position = 0;
        while (!menuClick.equals(menu.get(position).getMenuClick())) {
            position++;
        }
        // Specs of 0 mean UNSPECIFIED. The 20000-pixel height makes view holders exist for tiles
        // far down the grid, because findViewHolderForAdapterPosition returns null for a position
        // that was not laid out.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 20000);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        return follow(screen);
    }

    /** Draws a list as the screen would, so its rows exist. */
    static <V extends View> V laidOut(V view) {
        // The exact 1000 by 5000 size makes the RecyclerView bind rows for that area only. Rows
        // further down are not children, so row and visibleTexts cannot see them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 5000);
        return view;
    }

    /** The dialog on top that shows this text. */
    static Dialog dialogShowing(String text) {
        // A one-element array lets the lambda hand its result back. The scan runs from the newest
        // shown dialog backwards, so the topmost match wins and the loop stops there.
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog shows " + text, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                Dialog dialog = shown.get(i);
                // isShowing is checked so that a dismissed dialog still showing the same text is
                // passed over.
                if (dialog.isShowing() && visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the view showing this text in the dialog on top that shows it. */
    static void tapInDialog(String text) {
        tap(dialogShowing(text).getWindow().getDecorView(), text);
    }

    static void tap(View view, String text) {
        // Matching is exact and only the first match found depth-first is tapped, so a button and
        // a label with the same text resolve to whichever comes first in the tree.
        View target = find(view, text);
        if (target == null) {
            throw new AssertionError("Nothing shows " + text);
        }
        target.performClick();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped with its whole subtree, even if a child would
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        // Buttons match too, being TextViews.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the list down: what the swipe layout calls when the user lets go. */
    static void pull(SwipeRefreshLayout swipe) {
        try {
            // The refresh listener sits in the private field mListener and is normally called only
            // after a real drag. setRefreshing(true) comes first so the layout is in the state it
            // would be in at that point. If the field cannot be found, the test fails with an
            // AssertionError.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A picture in the device's gallery: a small PNG. */
    static Uri galleryPicture() {
        try {
            File file = File.createTempFile("gallery", ".png");
            // A new BufferedImage has every pixel zero, so the file is a 64 by 64 black PNG. The
            // file URI is what the picker hands back.
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", file);
            return Uri.fromFile(file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app has asked for a photo (ClickImageActivity, from the gallery): the user picks one in
     * the system's picker (the host's part) and then crops it (CropResultActivity).
     */
    static void pickAndCropPicture(Activity host) {
        // The steps must run in this order. ClickImageActivity must be the next started activity,
        // and it starts the gallery intent. The gallery result goes to the picker, and the
        // picker's result goes back to the host. Idling lets the host start the crop screen, whose
        // result is returned last.
        Intent clickImage = AppDriver.nextStarted();
        assertEquals(ClickImageActivity.class.getName(), clickImage.getComponent().getClassName());
        Activity picker = AppDriver.start(clickImage);
        Intent gallery = AppDriver.nextStarted();
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(galleryPicture()));
        // receiveResult matches the intent to the request code the host used when it started the
        // picker, so the same clickImage intent must be passed.
        shadowOf(host).receiveResult(clickImage, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent cropIntent = AppDriver.nextStarted();
        Activity crop = AppDriver.start(cropIntent);
        CropLayout cropView = crop.findViewById(R.id.crop_view);
        // The picture loads asynchronously. Pressing done before the crop view has a drawable
        // would leave nothing to crop.
        waitUntil("the picture shows for cropping", () -> cropView.cropImageView.getDrawable() != null);
        shadowOf(crop).clickMenuItem(R.id.action_done);
        shadowOf(host).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // Idling the main looper lets the host finish handling the cropped picture before the
        // caller presses save.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user has allowed the camera (the system's prompt is the host's part). */
    static void cameraAllowed() {
        // Granting the permission up front means the app's camera permission check passes without
        // a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    static JsonArray stored(String key) {
        // getAsJsonArray throws if the stored value under the key is not a JSON array.
        return backend.AccountApi.stored(key).getAsJsonArray();
    }

    /** The vendor logs in on another phone too, as that phone's app would. */
    static void logInOnAnotherPhone(String phoneModel) {
        // Sends the two requests a phone sends: the login asks for an OTP, and the verify step
        // uses the backend's last OTP for the vendor's number. %2B91 is the form-encoded "+91",
        // and spaces in the model become '+', so "Office Tablet" is sent as "Office+Tablet".
        post("doLogin", "tag=loginSp&mobile=" + AppDriver.VENDOR_MOBILE + "&country_code=%2B91&send_otp=yes&is_firebase_sms=false");
        post("doSPVerify", "tag=sp_verify_new&country_code=%2B91&mobile=" + AppDriver.VENDOR_MOBILE + "&otp="
                + backend.Backend.lastOtp(AppDriver.VENDOR_MOBILE) + "&is_firebase_sms=false&device=android&device_type=5&phone_model="
                + phoneModel.replace(' ', '+') + "&os_version=14");
    }

    /** To this sandbox's backend: VariableBag's address, read when this sandbox loaded the app. */
    private static void post(String call, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(VariableBag.COMMON_URL + call).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // getResponseCode sends the request, and any status other than 200 fails the test.
            assertEquals(200, connection.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of a list that shows this text. */
    static View row(RecyclerView list, String text) {
        // Laying the list out first makes its rows children. Only the rows within the 5000-pixel
        // area are searched, and the first row containing the text is returned.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row shows " + text + " in " + visibleTexts(list));
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a TextView as its view yields that view's text. Otherwise the text set on
        // the toast is used.
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void walletShowsTheTransactionsWithTheBalance() {
        WalletActivity wallet = openTile(LoginFlowTest.logIn(), "wallet", WalletActivity.class);
        RecyclerView list = wallet.findViewById(R.id.rvWallet);
        waitUntil("the transactions show", () -> list.getAdapter() != null);
        List<String> texts = visibleTexts(laidOut(list));
        // containsAll checks presence only, so the order and any extra texts do not matter here.
        assertTrue(texts.toString(), texts.containsAll(List.of("500 CR", "200 DR", "Banner plan purchase", "300")));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : new int[]{R.id.tvRemark, R.id.tvDate, R.id.amount, R.id.totalAmount}) {
                // Every drawn row must show its remark, date, amount and running total.
                assertTrue(AppDriver.seenIn(row, row.findViewById(id)));
            }
        }
    }

    @Test
    public void subscriptionsListTheAssociationsAndSearchThem() {
        MySubscriptionActivity screen = openTile(LoginFlowTest.logIn(), "subscription", MySubscriptionActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvSubscription);
        waitUntil("the associations show", () -> list.getAdapter() != null);
        // Three associations are seeded. Typing "lake" leaves one row, and assertEquals on the
        // list requires exactly these three texts in this order.
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.etSearch)).setText("lake");
        assertEquals(List.of("Lake View Towers", "Kalyani Nagar, Pune", "180"), visibleTexts(laidOut(list)));

        ((EditText) screen.findViewById(R.id.etSearch)).setText("harbour");
        // With no match, the empty-state view shows and the list itself is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relativeNoDataFound).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // Deleting letters widens the search again; the close button brings back the whole list.
        EditText search = screen.findViewById(R.id.etSearch);
        search.setText("lake");
        // Deleting characters 1 to 3 of "lake" leaves "l", and the test expects all three
        // associations to be back.
        search.getText().delete(1, 4);
        assertEquals(3, list.getAdapter().getItemCount());
        search.setText("lake");
        // The search is narrowed again first, so this checks that the close button clears the
        // filter.
        screen.findViewById(R.id.imgCloseSearch).performClick();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** The device's sounds, as its media store lists them. */
    public static class DeviceSounds extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Rows are returned only for URIs containing "/internal/", so the screen lists Chime
            // and Harp. Every other query gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "title", "title_key"});
            if (uri.toString().contains("/internal/")) {
                cursor.addRow(new Object[]{1, "Chime", "Chime", "chime"});
                cursor.addRow(new Object[]{2, "Harp", "Harp", "harp"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same type, and the write methods change nothing and report no
            // rows.
            return "audio/ogg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void notificationSoundsAreChosenPerKindAndKept() {
        // Registering under the "media" authority makes the app's media-store queries reach
        // DeviceSounds. This must happen before the settings screen queries for sounds.
        Robolectric.setupContentProvider(DeviceSounds.class, "media");
        HomePageNewActivity home = LoginFlowTest.logIn();
        MenageNotificationActivity settings = openTile(home, "notification_sound", MenageNotificationActivity.class);
        TextView callbackName = settings.findViewById(R.id.soundSettingTxtCallbackSoundName);
        assertEquals("App Default", callbackName.getText().toString());

        settings.findViewById(R.id.soundSettingLinCallbackSound).performClick();
        AlertDialog picker = (AlertDialog) dialogShowing("Harp");
        // Selects the row at position 1 and confirms. The assertions that follow expect that row
        // to be Harp.
        picker.getListView().performItemClick(null, 1, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Harp", callbackName.getText().toString());
        assertEquals("App Default", ((TextView) settings.findViewById(R.id.soundSettingTxtNotificationSoundName)).getText().toString());
        // Finishing and reopening the screen shows the choice is kept beyond one activity
        // instance, and that only the callback sound changed.
        settings.finish();

        settings = openTile(home, "notification_sound", MenageNotificationActivity.class);
        assertEquals("Harp", ((TextView) settings.findViewById(R.id.soundSettingTxtCallbackSoundName)).getText().toString());
        // Reset returns the callback sound to the app default.
        settings.findViewById(R.id.soundSettingBtnReset).performClick();
        assertEquals("App Default", ((TextView) settings.findViewById(R.id.soundSettingTxtCallbackSoundName)).getText().toString());

        // The system rebuilds the screen (a rotation) while the picker shows: the rebuilt copy closes.
        settings.findViewById(R.id.soundSettingLinCallbackSound).performClick();
        dialogShowing("Harp");
        // The picker is showing before the rebuild, so finding no fragment tagged
        // RingtonePickerDialog in the rebuilt copy shows that it was closed.
        assertNull(AppDriver.rebuilt(settings).getSupportFragmentManager().findFragmentByTag("RingtonePickerDialog"));
    }

    @Test
    public void myActivityOpensWithItsListRefreshesAndAsksBeforeClearing() {
        MyActivity screen = openTile(LoginFlowTest.logIn(), "my_activity", MyActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvMyActivity);
        assertEquals(View.VISIBLE, list.getVisibility());
        RecyclerView.Adapter<?> first = list.getAdapter();

        pull(screen.findViewById(R.id.swipeActivity));
        // A refresh builds a new adapter, so the check is on identity rather than contents.
        assertNotSame(first, list.getAdapter());

        screen.findViewById(R.id.btnClearActivity).performClick();
        Dialog confirm = dialogShowing("Delete activity");
        tapInDialog("Cancel");
        // Cancel must close the confirmation.
        assertTrue(!confirm.isShowing());
    }

    @Test
    public void devicesAreRenamedGivenAPictureAndLoggedOut() {
        cameraAllowed();
        HomePageNewActivity home = LoginFlowTest.logIn();
        // The second login adds a second device record, which is why the list must reach two rows.
        logInOnAnotherPhone("Office Tablet");
        RegisteredDeviceListActivity screen = openTile(home, "devices", RegisteredDeviceListActivity.class);
        RecyclerView list = screen.findViewById(R.id.ListDevices);
        waitUntil("both devices show", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        row(list, "robolectric - robolectric").findViewById(R.id.imgEdit).performClick();
        // Idling lets the dialog fragment's transaction commit, so the "edit" tag can be found.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edit = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("edit")).getDialog();
        ((EditText) edit.findViewById(R.id.etvNickName)).setText("Front desk phone");
        edit.findViewById(R.id.layoutChooseLogo).performClick();
        ((AlertDialog) dialogShowing("Select Option")).getListView().performItemClick(null, 1, 1);
        // Option 1 of "Select Option" must start ClickImageActivity, since pickAndCropPicture
        // asserts that.
        pickAndCropPicture(screen);
        edit.findViewById(R.id.btnSave).performClick();
        waitUntil("the renamed device shows", () -> visibleTexts(laidOut(list)).contains("Front desk phone"));
        JsonObject device = stored("devices").get(0).getAsJsonObject();
        assertEquals("Front desk phone", device.get("nick_name").getAsString());
        // A path under /files/ shows the cropped picture was uploaded and its stored location
        // saved.
        assertTrue(device.get("profile_picture").getAsString().startsWith("/files/"));

        row(list, "Office Tablet").findViewById(R.id.imgLogout).performClick();
        tapInDialog("Yes");
        waitUntil("the tablet is logged out", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Device logged out", ShadowToast.getTextOfLatestToast());
        // Logging out the tablet must remove its stored record as well as its row.
        assertEquals(1, stored("devices").size());

        screen.findViewById(R.id.lytLogOutAll).performClick();
        tapInDialog("Yes");
        waitUntil("all devices are logged out", () -> "All devices logged out".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is awaited first because the records are cleared only when the call returns.
        // The list is then reloaded into its empty state.
        assertEquals(0, stored("devices").size());
        waitUntil("the list is reloaded empty", () -> screen.findViewById(R.id.relativeNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void teamMembersAreListedSearchedAddedWithAPhotoAndDeleted() {
        cameraAllowed();
        MyTeamMemberActivity team = openTile(LoginFlowTest.logIn(), "team", MyTeamMemberActivity.class);
        RecyclerView list = team.findViewById(R.id.rcvTeamMember);
        waitUntil("the members show", () -> list.getAdapter() != null);
        // Two members are seeded. The search "meera" leaves one, and closing the search restores
        // both.
        assertEquals(2, list.getAdapter().getItemCount());
        EditText search = team.findViewById(R.id.etSearchMember);
        search.setText("meera");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(laidOut(list)).contains("Meera Joshi"));
        team.findViewById(R.id.imgCloseSearch).performClick();
        assertEquals(2, list.getAdapter().getItemCount());

        Dialog add = openAddMember(team);
        ((EditText) add.findViewById(R.id.edtMemberName)).setText("Sunil Patil");
        ((EditText) add.findViewById(R.id.edtMemberMobileNo)).setText("9833344455");
        ((EditText) add.findViewById(R.id.edtMemberEmailid)).setText("sunil@sunrise-caterers.example");
        add.findViewById(R.id.ivMemberEdit).performClick();
        ((AlertDialog) dialogShowing("Select Option")).getListView().performItemClick(null, 1, 1);
        pickAndCropPicture(team);
        add.findViewById(R.id.tvMemberAdd).performClick();
        waitUntil("the new member shows", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Team member added", ShadowToast.getTextOfLatestToast());
        // A new member is appended, so index 2 is the third record. Without a spinner change its
        // code is +91.
        JsonObject member = stored("team_members").get(2).getAsJsonObject();
        assertEquals("9833344455", member.get("team_member_phone").getAsString());
        assertEquals("+91", member.get("team_member_country_code").getAsString());
        assertTrue(member.get("team_member_profile").getAsString().startsWith("/files/"));

        row(list, "Ravi Kulkarni").findViewById(R.id.imgDeleteNotification).performClick();
        ((AlertDialog) dialogShowing("Delete")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both the count and the missing name are checked, so the deletion must hit the Ravi
        // Kulkarni row specifically.
        waitUntil("the member is gone", () -> list.getAdapter().getItemCount() == 2 && !visibleTexts(laidOut(list)).contains("Ravi Kulkarni"));
        assertEquals(2, stored("team_members").size());

        // A member abroad is stored with the country code chosen for them.
        add = openAddMember(team);
        ((EditText) add.findViewById(R.id.edtMemberName)).setText("Tom Baker");
        ((Spinner) add.findViewById(R.id.membercountryCode)).setSelection(2);
        ((EditText) add.findViewById(R.id.edtMemberMobileNo)).setText("7700900123");
        ((EditText) add.findViewById(R.id.edtMemberEmailid)).setText("tom@sunrise-caterers.example");
        add.findViewById(R.id.ivMemberEdit).performClick();
        ((AlertDialog) dialogShowing("Select Option")).getListView().performItemClick(null, 1, 1);
        pickAndCropPicture(team);
        add.findViewById(R.id.tvMemberAdd).performClick();
        waitUntil("the member abroad is stored", () -> stored("team_members").size() == 3);
        assertEquals("+44", stored("team_members").get(2).getAsJsonObject().get("team_member_country_code").getAsString());
    }

    private static Dialog openAddMember(MyTeamMemberActivity team) {
        team.findViewById(R.id.fabAddMember).performClick();
        // Idling commits the dialog fragment before it is looked up by tag "#tag"; without it the
        // lookup would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) team.getSupportFragmentManager().findFragmentByTag("#tag")).getDialog();
    }

    @Test
    public void addingAMemberNeedsValidDetailsAPhotoAndANewNumber() {
        cameraAllowed();
        MyTeamMemberActivity team = openTile(LoginFlowTest.logIn(), "team", MyTeamMemberActivity.class);
        Dialog add = openAddMember(team);
        EditText mobile = add.findViewById(R.id.edtMemberMobileNo);
        EditText email = add.findViewById(R.id.edtMemberEmailid);
        ((EditText) add.findViewById(R.id.edtMemberName)).setText("Ravi K");
        mobile.setText("98111");
        add.findViewById(R.id.tvMemberAdd).performClick();
        // Checks run in order: a five-digit mobile is rejected first, then an incomplete email,
        // then a missing photo. Each later check is reached only after the earlier field is fixed.
        assertEquals("Valid mobile number", String.valueOf(mobile.getError()));
        mobile.setText("9811122233");
        email.setText("ravi@");
        add.findViewById(R.id.tvMemberAdd).performClick();
        assertEquals("Valid email address", String.valueOf(email.getError()));
        email.setText("ravi.k@sunrise-caterers.example");
        add.findViewById(R.id.tvMemberAdd).performClick();
        assertEquals("please select image", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.ivMemberEdit).performClick();
        ((AlertDialog) dialogShowing("Select Option")).getListView().performItemClick(null, 1, 1);
        pickAndCropPicture(team);
        add.findViewById(R.id.tvMemberAdd).performClick();
        // With valid details and a photo, the refusal comes from the backend's reply, so it is
        // awaited, and the stored count stays at the seeded two.
        waitUntil("the refusal shows", () -> "This mobile number is already a team member".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, stored("team_members").size());
    }

    @Test
    public void bankAccountsAreAddedViewedEditedSharedAndDeleted() {
        BankAccountActivity banks = openTile(LoginFlowTest.logIn(), "bank_account", BankAccountActivity.class);
        RecyclerView list = banks.findViewById(R.id.accountRecyclerview);
        waitUntil("the account shows", () -> list.getAdapter() != null);
        // One account is seeded, so the added account becomes index 1 in the stored list.
        assertEquals(1, list.getAdapter().getItemCount());

        banks.findViewById(R.id.addAccount).performClick();
        BankAccountDetailsActivity add = follow(BankAccountDetailsActivity.class);
        ((EditText) add.findViewById(R.id.etHolderName)).setText("Asha Mehta");
        ((EditText) add.findViewById(R.id.etAccountNumber)).setText("50100123456789");
        ((EditText) add.findViewById(R.id.etBankName)).setText("HDFC Bank");
        ((EditText) add.findViewById(R.id.etBankBranch)).setText("Baner");
        ((EditText) add.findViewById(R.id.etother)).setText("Salary account for the staff");
        // The form is laid out before the spinner is set, and idling lets the spinner's selection
        // listener run. Without it, the chosen type would not be picked up.
        laidOut(add.getWindow().getDecorView());
        ((Spinner) add.findViewById(R.id.accountSpinner)).setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.addLayout).performClick();
        // The IFSC code is left empty on the first save, so its error must show. It is then
        // entered in lower case, and the detail screen is expected to show HDFC0001234.
        assertEquals("Enter IFSC Code", String.valueOf(((EditText) add.findViewById(R.id.etIFSCCode)).getError()));
        ((EditText) add.findViewById(R.id.etIFSCCode)).setText("hdfc0001234");
        add.findViewById(R.id.addLayout).performClick();
        // The add screen finishing marks the save as done.
        waitUntil("the account is added", add::isFinishing);
        JsonObject added = stored("bank_accounts").get(1).getAsJsonObject();
        assertEquals("Savings Account", added.get("account_type").getAsString());

        // Pulling the list reloads it from the backend so the new account appears.
        pull(banks.findViewById(R.id.swipe));
        waitUntil("both accounts show", () -> list.getAdapter().getItemCount() == 2);
        row(list, "HDFC Bank").performClick();
        ViewBankDataActivity view = follow(ViewBankDataActivity.class);
        assertTrue(visibleTexts(view.getWindow().getDecorView()).containsAll(List.of("Asha Mehta", "50100123456789", "HDFC0001234")));

        row(list, "HDFC Bank").findViewById(R.id.accEdit).performClick();
        AddEditBankAccountActivity edit = follow(AddEditBankAccountActivity.class);
        EditText branch = edit.findViewById(R.id.etBankBranch);
        assertEquals("Baner", branch.getText().toString());
        assertEquals("Salary account for the staff", ((EditText) edit.findViewById(R.id.etother)).getText().toString());
        branch.setText("Aundh");
        edit.findViewById(R.id.addLayout).performClick();
        waitUntil("the account is saved", edit::isFinishing);
        // Only the branch was changed, so the account type and the note must keep their earlier
        // values after the edit.
        assertEquals("Aundh", stored("bank_accounts").get(1).getAsJsonObject().get("bank_branch").getAsString());
        assertEquals("Savings Account", stored("bank_accounts").get(1).getAsJsonObject().get("account_type").getAsString());
        assertEquals("Salary account for the staff", stored("bank_accounts").get(1).getAsJsonObject().get("other").getAsString());

        RecyclerView.Adapter<?> before = list.getAdapter();
        pull(banks.findViewById(R.id.swipe));
        // The adapter before the pull is kept, so the wait ends only once rows rebuilt with the
        // new branch are in place.
        waitUntil("the list is reloaded", () -> list.getAdapter() != before);
        row(list, "HDFC Bank").findViewById(R.id.accShare).performClick();
        // Sharing starts a chooser, and its EXTRA_INTENT holds the send intent with the text.
        Intent send = AppDriver.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bank Name: HDFC Bank\nBank Branch: Aundh\n"));

        row(list, "State Bank of India").findViewById(R.id.accDelete).performClick();
        ((AlertDialog) dialogShowing("Delete")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the account is gone", () -> list.getAdapter().getItemCount() == 1);
        // After deleting State Bank of India, the HDFC account is the only stored record.
        assertEquals("HDFC Bank", stored("bank_accounts").get(0).getAsJsonObject().get("bank_name").getAsString());
    }

    @Test
    public void contactUsShowsTheContactsAndSendsFeedbackWithAnAttachment() {
        cameraAllowed();
        ContactUsNewActivity contact = openTile(LoginFlowTest.logIn(), "contact_us", ContactUsNewActivity.class);
        waitUntil("the contact details show", () -> visibleTexts(contact.getWindow().getDecorView())
                .containsAll(List.of("+91 20 4000 1234", "support@vendor-app.example", "Mon - Sat, 10:00 AM - 7:00 PM")));

        // Submit checks the subject first, then the message, showing a toast for each missing
        // field.
        contact.findViewById(R.id.submitLayout).performClick();
        assertEquals("Please enter subject", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.etSubject)).setText("Banner not showing");
        contact.findViewById(R.id.submitLayout).performClick();
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.etDescription)).setText("My festival banner does not show in the app.");

        contact.findViewById(R.id.imgChooseFile).performClick();
        Intent filePicker = AppDriver.nextStarted();
        Activity picker = AppDriver.start(filePicker);
        // The file picker starts its own intent, which receives the PNG. The picker's result then
        // goes back to the contact screen under the filePicker request.
        shadowOf(picker).receiveResult(AppDriver.nextStarted(), Activity.RESULT_OK, new Intent().setData(galleryPicture()));
        shadowOf(contact).receiveResult(filePicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(((TextView) contact.findViewById(R.id.tvChooseFile)).getText().toString().endsWith(".png"));

        contact.findViewById(R.id.submitLayout).performClick();
        // The subject being cleared marks a successful send.
        waitUntil("the feedback is sent", () -> ((EditText) contact.findViewById(R.id.etSubject)).getText().length() == 0);
        assertTrue(toastText().endsWith("Thank you, your feedback has been sent"));
        JsonObject feedback = stored("feedback").get(0).getAsJsonObject();
        assertEquals("Banner not showing", feedback.get("subject").getAsString());
        // The email comes from the logged-in account, not from anything typed on this screen.
        assertEquals("asha@sunrise-caterers.example", feedback.get("service_provider_email").getAsString());
        // A path under /files/ shows the attachment was uploaded and stored with the feedback.
        assertTrue(feedback.get("attachment").getAsString().startsWith("/files/"));
    }
}
