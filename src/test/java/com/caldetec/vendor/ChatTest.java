/*
 * Drives the vendor app's chat feature from login to the screens under Robolectric, with the REST
 * backend and the FirestoreServer holding the data. Each test logs in through LoginFlowTest, taps
 * the home menu's chat tile, and works through the recent-chats list and a chat thread by tapping
 * and typing. It then checks both what the rows show and what the app wrote to Firestore.
 * Firestore reads and writes finish asynchronously, so nearly every step acts on a view and then
 * calls waitUntil, which polls a condition while the main looper runs. The message indices and
 * counts asserted below assume the reset seed: chat SP_Recent/2051 with two stored messages.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetec.vendor.fireChat.ChatRecentMainActivity;
import com.caldetec.vendor.fireChat.FireChatViewActivity;
import com.caldetec.vendor.firebase.MyFireBaseMessagingService;
import com.caldetec.vendor.fragment.EmojiViewFragment;
import com.caldetec.vendor.fragment.ImageViewFragment;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.adapter.HomeMenuAdapter;
import com.caldetec.vendor.utils.VariableBag;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreServer;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Chat with customers, from the app's start: the recent chats and a chat thread, on the Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Path of the seeded one-to-one chat's recent document; read() splits it into collection
     * SP_Recent and document 2051, and unreadOf and the typing checks read its fields.
     */
    private static final String RECENT = "SP_Recent/2051";

    /**
     * Both stores are reset before every test because the tests add messages, change unread counts
     * and add recent chats, which would shift the next test's indices and counts.
     */
    @Before
    public void freshBackendAndCloud() {
        AppDriver.resetBackend();
        FirestoreServer.reset();
    }

    /** Login, then the home page's chat tile. */
    private static ChatRecentMainActivity openChats() {
        return openChats(LoginFlowTest.logIn());
    }

    /**
     * Finds the chat tile by its menu entry's menuClick value rather than by a fixed position,
     * then taps that row and follows the activity it starts.
     */
    private static ChatRecentMainActivity openChats(HomePageNewActivity home) {
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        // The adapter is set only once the app has its menu, so the menu list below is not read
        // before then.
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        List<com.caldetec.vendor.responses.AppMenuResponse.AppMenu> menu = ((HomeMenuAdapter) tiles.getAdapter()).getAppMenuList();
        int chat = 0;
        // No bound is checked here: if no entry's menuClick is chat, menu.get throws
        // IndexOutOfBoundsException once the index passes the list's end.
        while (!"chat".equals(menu.get(chat).getMenuClick())) {
            chat++;
        }
        // follow() fails the test unless the started activity is ChatRecentMainActivity, and
        // otherwise creates and resumes it.
        row(tiles, chat).performClick();
        return follow(ChatRecentMainActivity.class);
    }

    /** The row at this position, the list laid out as on a tall screen. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds only the rows that fit its height, and
        // findViewHolderForAdapterPosition returns null for an unbound row, so .itemView would
        // throw. A 1080-wide, up to 20000-tall layout binds every row of these short lists.
        // Measuring and laying out on each call also picks up changes the adapter received since
        // the last call.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The recent chats, then the seeded customer's chat opened from them. */
    private static FireChatViewActivity openCustomerChat(ChatRecentMainActivity chats) {
        // At least one recent chat must be bound before row 0 can be tapped.
        RecyclerView recent = chats.findViewById(R.id.rvChatRecentList);
        waitUntil("the recent chats show", () -> recent.getAdapter() != null && recent.getAdapter().getItemCount() > 0);
        row(recent, 0).performClick();
        FireChatViewActivity thread = follow(FireChatViewActivity.class);
        RecyclerView messages = thread.findViewById(R.id.rvChatView);
        // Two items is the seed's two messages, so the thread has loaded before a test sends or
        // reads anything.
        waitUntil("the thread shows", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() >= 2);
        return thread;
    }

    /** The messages of the seeded chat, in the thread's order. */
    private static List<DocumentSnapshot> storedMessages() {
        // Ordering by timeStamp puts the two seeded messages at indices 0 and 1, and each message
        // a test sends after them: index 2 is the first one sent.
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("SP_Chat").document("2051")
                .collection("2051").orderBy("timeStamp").get();
        // Task.getResult throws while the task is still running, so the looper runs until
        // Firestore has answered.
        waitUntil("Firestore answers", task::isComplete);
        return new ArrayList<>(task.getResult().getDocuments());
    }

    /**
     * setText on the EditText runs the app's text watchers as typing would, which is what writes
     * the vendor's typing state checked in the delete test.
     */
    private static void type(FireChatViewActivity thread, String text) {
        ((EditText) thread.findViewById(R.id.etChatViewMessage)).setText(text);
    }

    /**
     * Gathers the visible texts of every message row in adapter order; row() lays the list out
     * again, so each row is bound before it is read.
     */
    private static List<String> messageTexts(FireChatViewActivity thread) {
        RecyclerView messages = thread.findViewById(R.id.rvChatView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < messages.getAdapter().getItemCount(); i++) {
            texts.addAll(visibleTexts(row(messages, i)));
        }
        return texts;
    }

    /** The screen the app opened for a result has answered: Android hands the answer back. */
    private static void answer(Activity caller, Intent asked, Activity screen) {
        // Hands the caller the result code and data that the started screen set with setResult, as
        // Android does when a screen opened for a result finishes.
        shadowOf(caller).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The view of the dialog the app shows under this tag, once it shows. */
    private static View shown(FireChatViewActivity thread, String tag) {
        // Both checks are needed: the fragment can be found under its tag before it has created
        // its view, and findViewById on a null view would throw.
        waitUntil(tag + " shows", () -> thread.getSupportFragmentManager().findFragmentByTag(tag) != null
                && thread.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return thread.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Taps an entry of the attachment sheet. */
    private static void attach(FireChatViewActivity thread, int entry) {
        // Tapping the attachment icon shows the bottom sheet; its entry is tapped only once the
        // sheet's view exists.
        thread.findViewById(R.id.imgAttachment).performClick();
        shown(thread, "Bottom Sheet Dialog Fragment").findViewById(entry).performClick();
    }

    private static byte[] download(String address) throws Exception {
        // msgImg holds an address the stored upload can be fetched from; the whole body is read
        // into memory.
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A one-to-one chat as a customer's app creates it in SP_Recent: the customer first. */
    private static Map<String, Object> customerChat(String customer, String name, String with, String message) {
        // Shaped like a one-to-one chat written by a customer's app: userChatIds lists the
        // customer first, userDataList the other side first. unReadData gives the other side one
        // unread message, stored as the string 1. The recentId joins the two ids, so customer 307
        // with vendor 1 gives 3071, which matches the document ids used in the last test.
        Map<String, Object> customerData = new HashMap<>();
        customerData.put("userChatId", customer);
        customerData.put("userName", name);
        Map<String, Object> vendorData = new HashMap<>();
        vendorData.put("userChatId", with);
        Map<String, Object> unread = new HashMap<>();
        unread.put("userChatId", with);
        unread.put("countUnread", "1");
        Map<String, Object> chat = new HashMap<>();
        chat.put("recentId", customer + with);
        chat.put("recentMsg", message);
        chat.put("recentMsgDate", "2024-05-02 09:00:00");
        chat.put("societyId", "12");
        chat.put("single", true);
        chat.put("userChatIds", Arrays.asList(customer, with));
        chat.put("userDataList", Arrays.asList(vendorData, customerData));
        chat.put("unReadData", Collections.singletonList(unread));
        return chat;
    }

    private static DocumentSnapshot read(String path) {
        // Path segments alternate collection and document: SP_Chat/2051/2051/m2 opens collection
        // SP_Chat, document 2051, then in the loop collection 2051, document m2. A path with an
        // odd number of segments would throw ArrayIndexOutOfBoundsException at parts[i + 1].
        String[] parts = path.split("/");
        DocumentReference doc = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            doc = doc.collection(parts[i]).document(parts[i + 1]);
        }
        Task<DocumentSnapshot> task = doc.get();
        waitUntil("Firestore answers", task::isComplete);
        return task.getResult();
    }

    private static String unreadOf(String chatUserId) {
        // Scans the chat's unReadData list for the entry of this chat user id and returns its
        // countUnread string, or null when no entry has that id; counts are strings, so callers
        // compare against "0" and "1".
        for (Object entry : (List<?>) read(RECENT).get("unReadData")) {
            if (chatUserId.equals(((Map<?, ?>) entry).get("userChatId"))) {
                return (String) ((Map<?, ?>) entry).get("countUnread");
            }
        }
        return null;
    }

    /**
     * The seed gives the vendor, chat user id 1, two unread messages, so the row shows 2. Opening
     * the thread must reset the vendor's count to "0" and mark message m2 read. Once the thread
     * closes, the live list must drop the count.
     */
    @Test
    public void recentChatsShowUnreadCountsAndOpeningAChatMarksItRead() {
        ChatRecentMainActivity chats = openChats();
        RecyclerView recent = chats.findViewById(R.id.rvChatRecentList);
        waitUntil("the recent chats show", () -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
        List<String> texts = visibleTexts(row(recent, 0));
        assertTrue(texts.toString(), texts.contains("Rohan Kulkarni"));
        assertTrue(texts.contains("Can you cater lunch for 40 people on Sunday?"));
        assertTrue(texts.contains("2"));
        // The app sets the vendor's online flag in SP_Service_Provider/1 while the chats are open.
        waitUntil("the vendor shows online", () -> Boolean.TRUE.equals(read("SP_Service_Provider/1").getBoolean("online")));

        row(recent, 0).performClick();
        FireChatViewActivity thread = follow(FireChatViewActivity.class);
        RecyclerView messages = thread.findViewById(R.id.rvChatView);
        waitUntil("the thread shows", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(row(messages, 0)).contains("Hello! Are you open this weekend?"));
        assertTrue(visibleTexts(row(messages, 1)).contains("Can you cater lunch for 40 people on Sunday?"));
        assertTrue(visibleTexts(thread.findViewById(R.id.toolbarChatView)).contains("Rohan Kulkarni"));
        // Both writes are awaited together: the vendor's unread count reset to "0", and msgStatus
        // "1" on the seeded message m2.
        waitUntil("the chat is marked read", () -> "0".equals(unreadOf("1"))
                && "1".equals(read("SP_Chat/2051/2051/m2").getString("msgStatus")));

        thread.finish();
        // Polls until the rebound row no longer shows the count of 2, then checks that the row
        // still names the customer.
        waitUntil("the unread count is gone", () -> !visibleTexts(row(recent, 0)).contains("2"));
        assertTrue(visibleTexts(row(recent, 0)).contains("Rohan Kulkarni"));
    }

    @Test
    public void sendATextMessageWithEmojiFromTheEmojiSheet() {
        ChatRecentMainActivity chats = openChats();
        FireChatViewActivity thread = openCustomerChat(chats);
        ViewPager2 emojiPages = thread.findViewById(R.id.viewPagerStickerChatView);
        waitUntil("the emoji sheet has its pages", () -> emojiPages.getAdapter() != null);
        // The emoji sheet has four pages.
        assertEquals(4, emojiPages.getAdapter().getItemCount());

        type(thread, "Yes, we can ");
        // The emoji key shows while the keyboard is up.
        thread.findViewById(R.id.ivKeyboardIconChatView).performClick();
        waitUntil("the emoji sheet shows", () -> thread.findViewById(R.id.relEmojikeyChatView).getVisibility() == View.VISIBLE
                && thread.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EmojiViewFragment && f.getView() != null));
        EmojiViewFragment smileys = (EmojiViewFragment) thread.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EmojiViewFragment).findFirst().get();
        // Row 9 of the first page's emoji grid appends 😊 to the typed text, giving exactly "Yes,
        // we can 😊".
        row(smileys.getView().findViewById(R.id.recyclerViewEmoji), 9).performClick();
        assertEquals("Yes, we can 😊", ((EditText) thread.findViewById(R.id.etChatViewMessage)).getText().toString());

        thread.findViewById(R.id.ivBtnSendChatView).performClick();
        waitUntil("the message shows in the thread", () -> messageTexts(thread).contains("Yes, we can 😊"));
        // Index 2 is the sent message, after the two seeded ones; msgBy 1 is the vendor's chat id
        // and msgFor 205 the customer's.
        DocumentSnapshot sent = storedMessages().get(2);
        assertEquals("1", sent.getString("msgBy"));
        assertEquals("205", sent.getString("msgFor"));
        assertEquals("Yes, we can 😊", sent.getString("msgData"));
        assertEquals("", ((EditText) thread.findViewById(R.id.etChatViewMessage)).getText().toString());
        // Sending raises the customer's unread count in SP_Recent/2051 to "1".
        waitUntil("the customer has one unread message", () -> "1".equals(unreadOf("205")));

        // The customer's answer is pushed while the thread is open: its notice shows, opening nothing.
        Bundle push = new Bundle();
        // The bundle carries the keys a RemoteMessage is built from, plus the app's own data:
        // title, body, and menuClick set to the chat value. onMessageReceived is then called
        // directly on a service Robolectric creates.
        push.putString("from", "1234567890");
        push.putString("google.message_id", "0:1");
        push.putString("title", "Rohan Kulkarni");
        push.putString("body", "Thank you!");
        push.putString("menuClick", VariableBag.FIRE_CHAT);
        Robolectric.setupService(MyFireBaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        // The first posted notification carries the message body but no content intent, so tapping
        // it opens nothing while the thread is already on screen.
        Notification notice = shadowOf((NotificationManager) thread.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Thank you!", shadowOf(notice).getContentText().toString());
        assertNull(notice.contentIntent);

        thread.finish();
        RecyclerView recent = chats.findViewById(R.id.rvChatRecentList);
        // After the thread closes, the recent row shows the last message sent.
        waitUntil("the recent list shows the message", () -> visibleTexts(row(recent, 0)).contains("Yes, we can 😊"));
    }

    @Test
    public void deleteAMessageAndTypingAndOnlineState() {
        FireChatViewActivity thread = openCustomerChat(openChats());
        type(thread, "Sorry, wrong chat");
        // Typing alone, before any send, must write the vendor's entry with typing true into
        // typeData; the check matches the printed form of the stored map.
        waitUntil("the vendor shows as typing", () -> read(RECENT).get("typeData").toString().contains("typing=true, userChatId=1"));
        thread.findViewById(R.id.ivBtnSendChatView).performClick();
        waitUntil("the message shows", () -> messageTexts(thread).contains("Sorry, wrong chat"));
        // Sending clears the vendor's typing flag.
        waitUntil("the vendor no longer shows as typing", () -> !read(RECENT).get("typeData").toString().contains("typing=true"));

        RecyclerView messages = thread.findViewById(R.id.rvChatView);
        // Only the vendor's own messages can be selected for deletion.
        row(messages, 0).findViewById(R.id.rootViewChatLeftSide).performLongClick();
        // A long press on the customer's message starts no action mode, so no delete action
        // exists.
        assertNull(thread.findViewById(R.id.action_delete));
        // Row 2 is the vendor's own message just sent, shown on the right side; the long press
        // there makes the delete action available.
        row(messages, 2).findViewById(R.id.rootViewChatRightSide).performLongClick();
        thread.findViewById(R.id.action_delete).performClick();
        waitUntil("the message shows as deleted", () -> messageTexts(thread).contains("You deleted this message"));
        // Deletion sets msgDelete to "1" on the vendor's message and leaves the seeded first
        // message's msgDelete as "".
        assertEquals("1", storedMessages().get(2).getString("msgDelete"));
        assertEquals("", storedMessages().get(0).getString("msgDelete"));

        // The customer's app: typing, then online.
        DocumentReference recent = FirebaseFirestore.getInstance().collection("SP_Recent").document("2051");
        Map<String, Object> typing = new HashMap<>();
        typing.put("typing", true);
        typing.put("userChatId", "205");
        // arrayUnion adds the customer's typing entry next to the vendor's in typeData; the open
        // thread must then show the customer as typing.
        recent.update("typeData", FieldValue.arrayUnion(typing));
        TextView typingText = thread.findViewById(R.id.tvChatViewType);
        waitUntil("the customer shows as typing", () -> typingText.getVisibility() == View.VISIBLE
                && "Rohan Kulkarni is typing".contentEquals(typingText.getText()));
        // The customer's online flag is read from Society/12/Members/205; 12 is the chat's
        // societyId.
        FirebaseFirestore.getInstance().collection("Society").document("12").collection("Members").document("205")
                .update("online", true);
        TextView status = thread.findViewById(R.id.tvChatViewUserStatus);
        waitUntil("the customer shows online", () -> "Online".contentEquals(status.getText()));
    }

    @Test
    public void sendAPhotoAndADocumentAndOpenThePhotoFullScreen() throws Exception {
        // checkSelfPermission for CAMERA now reports granted, since the camera entry is used
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FireChatViewActivity thread = openCustomerChat(openChats());

        // Two-level result chain: the app opens ClickImageActivity for a result, and that screen
        // in turn asks for ACTION_IMAGE_CAPTURE with an EXTRA_OUTPUT address.
        attach(thread, R.id.tvPickCamera);
        Intent askPhoto = AppDriver.nextStarted();
        ClickImageActivity camera = (ClickImageActivity) AppDriver.start(askPhoto);
        Intent capture = AppDriver.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app saves its photo where it was asked to.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo is written as a PNG to the content address the app put in EXTRA_OUTPUT.
        try (OutputStream out = camera.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera screen must get its RESULT_OK before answer() reads the result it set from
        // that.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        answer(thread, askPhoto, camera);

        View preview = shown(thread, "DialogViewImages");
        // The preview dialog lists exactly the one captured photo.
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.rvImagesPrev)).getAdapter().getItemCount());
        ((EditText) preview.findViewById(R.id.etImagesPrevCaption)).setText("Our thali");
        preview.findViewById(R.id.ivImagesPrevSend).performClick();
        // The caption appears as the message's text in the thread.
        waitUntil("the photo shows in the thread", () -> messageTexts(thread).contains("Our thali"));
        DocumentSnapshot sent = storedMessages().get(2);
        assertEquals(VariableBag.MSG_TYPE_IMAGE, sent.getString("msgType"));
        // The stored photo message points at a non-empty upload.
        assertTrue(download(sent.getString("msgImg")).length > 0);

        RecyclerView messages = thread.findViewById(R.id.rvChatView);
        // Tapping the sent photo (row 2) opens it full screen as an ImageViewFragment under the
        // dialogPop tag; its back button must remove that fragment.
        row(messages, 2).findViewById(R.id.imgChatRightSideImage).performClick();
        View full = shown(thread, "dialogPop");
        assertTrue(thread.getSupportFragmentManager().findFragmentByTag("dialogPop") instanceof ImageViewFragment);
        full.findViewById(R.id.ivBack).performClick();
        waitUntil("the full-screen photo closes", () -> thread.getSupportFragmentManager().findFragmentByTag("dialogPop") == null);

        // The document path repeats the chain: PickFileActivity opens a content request, and its
        // chosen file comes back as the result's data.
        attach(thread, R.id.tvPickDocument);
        Intent askFile = AppDriver.nextStarted();
        PickFileActivity files = (PickFileActivity) AppDriver.start(askFile);
        Intent getContent = AppDriver.nextStarted();
        // The documents app hands over the chosen file.
        File menu = new File(RuntimeEnvironment.getApplication().getFilesDir(), "menu.pdf");
        Files.write(menu.toPath(), "%PDF-1.4 lunch menu".getBytes(StandardCharsets.US_ASCII));
        shadowOf(files).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(menu)));
        answer(thread, askFile, files);

        waitUntil("the document shows in the thread", () -> messageTexts(thread).contains("menu.pdf"));
        // Index 3, because the photo took index 2.
        DocumentSnapshot doc = storedMessages().get(3);
        assertEquals(VariableBag.MSG_TYPE_DOC, doc.getString("msgType"));
        // The upload's bytes equal the file's written content.
        assertEquals("%PDF-1.4 lunch menu", new String(download(doc.getString("msgImg")), StandardCharsets.US_ASCII));
    }

    /**
     * Before login, two more chats go in: 3071 is marked deleted by the vendor, and 3079 belongs
     * to vendor 9. The list must show only the seeded chat, add a new chat live, and drop a chat
     * deleted by a long press. A blank text and a cancelled camera must store nothing.
     */
    @Test
    public void recentListKeepsToTheVendorsChatsLiveAndBlankOrCancelledSendsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CollectionReference recentChats = FirebaseFirestore.getInstance().collection("SP_Recent");
        Map<String, Object> deleted = customerChat("307", "Anil Joshi", "1", "Thanks!");
        deleted.put("recentMsgDeletedById", "1");
        // Document ids follow recentId: customer 307 with vendor 1 gives 3071, and with vendor 9
        // gives 3079.
        recentChats.document("3071").set(deleted);
        recentChats.document("3079").set(customerChat("307", "Anil Joshi", "9", "Not for this vendor"));
        HomePageNewActivity home = LoginFlowTest.logIn();
        ChatRecentMainActivity chats = openChats(home);
        RecyclerView recent = chats.findViewById(R.id.rvChatRecentList);
        waitUntil("the recent chats show", () -> recent.getAdapter() != null && recent.getAdapter().getItemCount() > 0);
        assertEquals(1, recent.getAdapter().getItemCount());

        // Another customer starts a chat while the list is open.
        recentChats.document("4121").set(customerChat("412", "Meera Shah", "1", "Do you deliver to Baner?"));
        // The chat added while the list is open shows as row 1, with its own unread count of 1.
        waitUntil("the new chat shows", () -> recent.getAdapter().getItemCount() == 2);
        List<String> texts = visibleTexts(row(recent, 1));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Meera Shah", "Do you deliver to Baner?", "1")));
        // A long press deletes the chat from the vendor's list.
        row(recent, 1).performLongClick();
        // A long press marks the chat deleted for the vendor by setting recentMsgDeletedById to
        // "1".
        waitUntil("the chat is deleted for the vendor", () -> "1".equals(read("SP_Recent/4121").getString("recentMsgDeletedById")));

        FireChatViewActivity thread = openCustomerChat(chats);
        // Only spaces are typed, so the send tap must write nothing.
        type(thread, "   ");
        thread.findViewById(R.id.ivBtnSendChatView).performClick();
        attach(thread, R.id.tvPickCamera);
        Intent askPhoto = AppDriver.nextStarted();
        ClickImageActivity camera = (ClickImageActivity) AppDriver.start(askPhoto);
        // The camera returns RESULT_CANCELED with no data, which the camera screen must pass back
        // to the thread.
        shadowOf(camera).receiveResult(AppDriver.nextStarted(), Activity.RESULT_CANCELED, null);
        answer(thread, askPhoto, camera);
        // The checks here are for absence, so there is no condition to wait on; two seconds of
        // looper time let any reaction run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(thread.getSupportFragmentManager().findFragmentByTag("DialogViewImages"));
        // Still only the two seeded messages: neither the blank text nor the cancelled photo was
        // stored.
        assertEquals(2, storedMessages().size());

        // Opening the chats again from the same home screen builds a fresh list, which must leave
        // out 4121, deleted above, as well as 3071 and 3079.
        RecyclerView reopened = openChats(home).findViewById(R.id.rvChatRecentList);
        waitUntil("the recent chats show", () -> reopened.getAdapter() != null && reopened.getAdapter().getItemCount() > 0);
        assertEquals(1, reopened.getAdapter().getItemCount());
    }
}
