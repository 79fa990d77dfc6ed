/*
 * Drives the vendor app under Robolectric to check its notifications: the inbox reached from the
 * home page's tile, and push messages handed straight to the app's Firebase messaging service.
 * Each test starts from a reset backend and logs in through LoginFlowTest. Results are read both
 * from the screens and from the backend's stored data through CustomerApi. Inbox tests tap rows
 * and check which activity starts next. Push tests build a RemoteMessage and feed it to the
 * service, read back the one notification it posts from the shadow NotificationManager, and start
 * the intent saved in that notification to see which screen opens.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static com.caldetec.vendor.CustomerRequestsTest.latestToast;
import static com.caldetec.vendor.CustomerRequestsTest.openTile;
import static com.caldetec.vendor.CustomerRequestsTest.shownList;
import static com.caldetec.vendor.RestaurantTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.activity.AllRatingActivity;
import com.caldetec.vendor.activity.LoginActivity;
import com.caldetec.vendor.fireChat.FireChatViewActivity;
import com.caldetec.vendor.fireChat.model.MembersData;
import com.caldetec.vendor.firebase.MyFireBaseMessagingService;
import com.caldetec.vendor.newTheme.activity.CallBackRequestNewActivity;
import com.caldetec.vendor.newTheme.activity.CustomNotificationActivity;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.NotificationsActivity;
import com.caldetec.vendor.newTheme.activity.ReportsAndComplainsActivity;
import com.caldetec.vendor.newTheme.activity.SplashScreenNewActivity;
import com.caldetec.vendor.newTheme.activity.offers.OffersActivity;
import com.caldetec.vendor.restaurant.RestaurantDashboardActivity;
import com.caldetec.vendor.restaurant.UserOrdersActivity;
import com.caldetec.vendor.tableBooking.TableBookingActivity;
import com.caldetec.vendor.utils.Delegate;
import com.caldetec.vendor.utils.VariableBag;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.CustomerApi;

/** The notification inbox from the home page's tile, and push messages as Firebase delivers them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Runs before every test so each one begins from the same stored data; counts asserted below,
     * such as seven inbox rows, depend on that.
     */
    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /**
     * Reads titles from the backend's stored notifications rather than from the screen, so
     * deletions are checked where they persist; an empty store gives an empty list.
     */
    private static List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        for (JsonElement notification : CustomerApi.stored("notifications")) {
            titles.add(notification.getAsJsonObject().get("notification_title").getAsString());
        }
        return titles;
    }

    /**
     * Accepts whichever dialog was shown last by tapping its positive button; the cast fails if
     * that dialog is not an AppCompat AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void inboxOpensEachNotificationsScreenAndDeletesOneOrAll() {
        // The reset backend gives seven inbox rows, which shownList is asked to find in the
        // notification list.
        NotificationsActivity inbox = openTile(LoginFlowTest.logIn(), "Notifications", NotificationsActivity.class);
        RecyclerView list = shownList(inbox, R.id.rvNotification, 7);
        // Each pair is a row title and the activity a tap on that row must start; only the class
        // name of the next started intent is compared, so those screens are not run.
        Object[][] routes = {
                {"New complaint", ReportsAndComplainsActivity.class},
                {"New rating", AllRatingActivity.class},
                {"New order #ORD_1001", UserOrdersActivity.class},
                {"Table booking #TBL_0501", TableBookingActivity.class},
                {"Restaurant update", RestaurantDashboardActivity.class},
                {"Offer approved", OffersActivity.class}};
        for (Object[] route : routes) {
            row(list, (String) route[0]).performClick();
            assertEquals(((Class<?>) route[1]).getName(), AppDriver.nextStarted().getComponent().getClassName());
        }
        // The callback-request row is handled separately: its screen is followed and must list
        // three requests, then it is finished so the inbox is on top again.
        row(list, "New callback request").performClick();
        CallBackRequestNewActivity requests = follow(CallBackRequestNewActivity.class);
        shownList(requests, R.id.rvCallBackRequest, 3);
        requests.finish();

        // The delete icon sits inside the row, so it is looked up on the row view rather than the
        // screen, and a confirmation dialog must be accepted.
        row(list, "New rating").findViewById(R.id.imgDeleteNotification).performClick();
        confirm();
        // One deletion leaves six of the seven rows; the wait covers the asynchronous reload of
        // the list.
        waitUntil("the notification is gone", () -> list.getAdapter().getItemCount() == 6);
        assertTrue(latestToast().contains("Notification deleted"));
        assertFalse(storedTitles().contains("New rating"));

        // Delete-all also needs a confirmation. Afterwards the empty-state layout replaces both
        // the list and the delete-all button, and the store holds no notifications.
        inbox.findViewById(R.id.btnDeleteAll).performClick();
        confirm();
        waitUntil("the inbox is empty", () -> inbox.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, inbox.findViewById(R.id.btnDeleteAll).getVisibility());
        assertTrue(storedTitles().isEmpty());
    }

    @Test
    public void inboxOfAPhoneLoggedOutFromAnotherSendsTheVendorToLogin() throws Exception {
        HomePageNewActivity home = LoginFlowTest.logIn();
        // A second connection logs out every device of user 1 directly through the backend's HTTP
        // endpoint, as another phone would, while this session still holds its login.
        HttpURLConnection other = (HttpURLConnection) new URL(VariableBag.COMMON_URL + "logoutOutAllDevices").openConnection();
        other.setDoOutput(true);
        try (OutputStream out = other.getOutputStream()) {
            out.write("tag=logoutOutAllDevices&service_provider_users_id=1".getBytes(StandardCharsets.UTF_8));
        }
        // A 200 only shows that the backend took the request; the effect appears when the inbox
        // next loads.
        assertEquals(200, other.getResponseCode());

        // Opening the inbox is what surfaces the logout: the app must land on the login screen and
        // clear the logged-in flag in vendor_preferences.
        openTile(home, "Notifications", NotificationsActivity.class);
        follow(LoginActivity.class);
        assertFalse(home.getSharedPreferences("vendor_preferences", 0).getBoolean(VariableBag.IS_LOGGED_IN, false));
    }

    /** A message as Firebase hands it to the app's service: its data keys beside Firebase's own. */
    private static void push(MyFireBaseMessagingService service, String... data) {
        Bundle bundle = new Bundle();
        // These are Firebase's own keys: a sender, and a message id made different on each call
        // with nanoTime.
        bundle.putString("from", "1234567890");
        bundle.putString("google.message_id", "0:" + System.nanoTime());
        // The varargs are read as key, value pairs. For example, "menuClick", "rating" becomes one
        // data entry, and an odd count throws on the last key.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        // onMessageReceived is called directly, so no Firebase delivery takes part.
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    /** Pushes the message and returns what a tap on the notification it posts starts. */
    private static Intent tapPosted(MyFireBaseMessagingService service, String title, String body, String... data) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling everything first leaves the posted list holding only this message's
        // notification, which the size check of one relies on.
        manager.cancelAll();
        // Title and body go first as data keys, then the caller's pairs are copied after them; two
        // extra strings make an array of six.
        String[] all = new String[data.length + 4];
        all[0] = "title";
        all[1] = title;
        all[2] = "body";
        all[3] = body;
        System.arraycopy(data, 0, all, 4, data.length);
        push(service, all);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, and it must carry the message's title and body
        // as its content.
        assertEquals(1, posted.size());
        assertEquals(title, shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals(body, shadowOf(posted.get(0)).getContentText().toString());
        // Returns the intent saved in the notification's PendingIntent without starting it, so the
        // caller decides whether to run the screen.
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    private static <T extends Activity> T opens(Class<T> screen, Intent tapped) {
        // The target is checked before the intent is started through AppDriver, so a wrong screen
        // fails with a class-name mismatch rather than a cast error.
        assertEquals(screen.getName(), tapped.getComponent().getClassName());
        return screen.cast(AppDriver.start(tapped));
    }

    @Test
    public void eachPushPostsANotificationThatOpensItsScreenAndRefreshesHome() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        // The menu adapter is kept once it exists, because a later, different adapter instance is
        // how the test sees the home page refresh after a push.
        RecyclerView.Adapter<?> menu = tiles.getAdapter();
        Context app = RuntimeEnvironment.getApplication();
        // Confirms the manifest registers this service for the Firebase messaging action; the
        // first match must be the app's class.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MyFireBaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        // setupService creates the service and runs its onCreate, so it can be called like a
        // delivered service.
        MyFireBaseMessagingService service = Robolectric.setupService(MyFireBaseMessagingService.class);
        // Both raw sound resources must exist; getIdentifier returns zero for a missing one, which
        // the assertion reports by the sound's name.
        for (String sound : new String[]{"notification", "notification_normal"}) {
            assertTrue(sound, app.getResources().getIdentifier(sound, "raw", app.getPackageName()) != 0);
        }

        Intent request = tapPosted(service, "New callback request", "Rohan Kulkarni asked for a call back.",
                "menuClick", "call_request", "click_action", "1");
        // The call-request push carries click_action 1, which must reach the opened screen as its
        // id extra.
        assertEquals("1", request.getStringExtra("id"));
        shownList(opens(CallBackRequestNewActivity.class, request), R.id.rvCallBackRequest, 3);
        waitUntil("the home page refreshes its menu", () -> tiles.getAdapter() != menu);

        // Every menuClick value leads to one screen, except restaurant, which opens three
        // different screens. Title and body are the only keys that differ among those three
        // pushes.
        shownList(opens(ReportsAndComplainsActivity.class, tapPosted(service, "New complaint", "The paneer curry was too salty.",
                "menuClick", "complain")), R.id.rvReportsAndComplains, 2);
        shownList(opens(AllRatingActivity.class, tapPosted(service, "New rating", "Priya Shah rated you 5 stars.",
                "menuClick", "rating")), R.id.rvRating, 3);
        opens(UserOrdersActivity.class, tapPosted(service, "New order #ORD_1001", "Rahul Sharma ordered Paneer Tikka.",
                "menuClick", "restaurant"));
        opens(TableBookingActivity.class, tapPosted(service, "Table booking #TBL_0501", "A table for 4 tonight.",
                "menuClick", "restaurant"));
        opens(RestaurantDashboardActivity.class, tapPosted(service, "Restaurant update", "Your menu items were approved.",
                "menuClick", "restaurant"));
        opens(OffersActivity.class, tapPosted(service, "Offer approved", "Your offer is now on the timeline.",
                "menuClick", "view_timeline"));

        Delegate.fireChatViewActivity = null; // no chat thread open
        // The chat push carries the recent message and the sender as JSON strings. With no thread
        // open, the tap must open the chat view with the sender as a MembersData extra and the
        // resident chat target.
        Intent chat = tapPosted(service, "Rohan Kulkarni", "Is the menu ready?", "menuClick", VariableBag.FIRE_CHAT,
                "jsonDataRecent", "{\"recentId\":\"2051\",\"recentMsg\":\"Is the menu ready?\"}",
                "jsonDataMyUser", "{\"userChatId\":\"2051\",\"userName\":\"Rohan Kulkarni\",\"userType\":\"resident\"}");
        assertEquals(FireChatViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Rohan Kulkarni", ((MembersData) chat.getSerializableExtra("UserData")).getUserName());
        assertEquals(VariableBag.CHAT_WITH_RESIDENT, chat.getStringExtra("sentTo"));

        // The image URL points at a file the backend serves. Here click_action is a JSON object
        // holding a time and an image, unlike the plain id in the call-request push.
        String image = VariableBag.BACKEND + "img/slider_1.png";
        CustomNotificationActivity custom = opens(CustomNotificationActivity.class, tapPosted(service, "Festive offer",
                "20% off on all thalis this week.", "menuClick", "custom_notification",
                "click_action", "{\"notification_time\":\"02 May 2024 10:00 AM\",\"img_url\":\"" + image + "\"}"));
        // visibleTexts collects the strings shown on the screen, and the title, body and time must
        // all be among them.
        List<String> texts = visibleTexts(custom.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(List.of("Festive offer", "20% off on all thalis this week.", "02 May 2024 10:00 AM")));
        // Tapping the image must add a fragment tagged dialogPop whose view has been created.
        custom.findViewById(R.id.imgUrl).performClick();
        waitUntil("the image shows full screen", () -> custom.getSupportFragmentManager().findFragmentByTag("dialogPop") != null
                && custom.getSupportFragmentManager().findFragmentByTag("dialogPop").getView() != null);
    }

    @Test
    public void logoutPushEndsTheSessionAndShowsTheStart() {
        // A push with the body logout and an empty menuClick must end the session. It shows a
        // toast and posts no notification, then the app goes through the splash screen to login
        // with the flag cleared.
        LoginFlowTest.logIn();
        MyFireBaseMessagingService service = Robolectric.setupService(MyFireBaseMessagingService.class);
        push(service, "title", "Logout", "body", "logout", "menuClick", "");
        assertEquals("logout from another device", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        follow(SplashScreenNewActivity.class);
        follow(LoginActivity.class);
        assertFalse(service.getSharedPreferences("vendor_preferences", 0).getBoolean(VariableBag.IS_LOGGED_IN, false));
    }
}
