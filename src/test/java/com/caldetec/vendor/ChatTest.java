package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetec.vendor.fireChat.ChatRecentMainActivity;
import com.caldetec.vendor.fireChat.FireChatViewActivity;
import com.caldetec.vendor.fragment.EmojiViewFragment;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.adapter.HomeMenuAdapter;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreServer;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Chat with customers, from the app's start: the recent chats and a chat thread, on the Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String RECENT = "SP_Recent/2051";

    @Before
    public void freshBackendAndCloud() {
        AppDriver.resetBackend();
        FirestoreServer.reset();
    }

    /** Login, then the home page's chat tile. */
    private static ChatRecentMainActivity openChats() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        List<com.caldetec.vendor.responses.AppMenuResponse.AppMenu> menu = ((HomeMenuAdapter) tiles.getAdapter()).getAppMenuList();
        int chat = 0;
        while (!"chat".equals(menu.get(chat).getMenuClick())) {
            chat++;
        }
        row(tiles, chat).performClick();
        return follow(ChatRecentMainActivity.class);
    }

    /** The row at this position, the list laid out as on a tall screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The recent chats, then the seeded customer's chat opened from them. */
    private static FireChatViewActivity openCustomerChat(ChatRecentMainActivity chats) {
        RecyclerView recent = chats.findViewById(R.id.rvChatRecentList);
        waitUntil("the recent chats show", () -> recent.getAdapter() != null && recent.getAdapter().getItemCount() > 0);
        row(recent, 0).performClick();
        FireChatViewActivity thread = follow(FireChatViewActivity.class);
        RecyclerView messages = thread.findViewById(R.id.rvChatView);
        waitUntil("the thread shows", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() >= 2);
        return thread;
    }

    /** The messages of the seeded chat, in the thread's order. */
    private static List<DocumentSnapshot> storedMessages() {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("SP_Chat").document("2051")
                .collection("2051").orderBy("timeStamp").get();
        waitUntil("Firestore answers", task::isComplete);
        return new ArrayList<>(task.getResult().getDocuments());
    }

    private static void type(FireChatViewActivity thread, String text) {
        ((EditText) thread.findViewById(R.id.etChatViewMessage)).setText(text);
    }

    private static List<String> messageTexts(FireChatViewActivity thread) {
        RecyclerView messages = thread.findViewById(R.id.rvChatView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < messages.getAdapter().getItemCount(); i++) {
            texts.addAll(visibleTexts(row(messages, i)));
        }
        return texts;
    }

    private static DocumentSnapshot read(String path) {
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
        for (Object entry : (List<?>) read(RECENT).get("unReadData")) {
            if (chatUserId.equals(((Map<?, ?>) entry).get("userChatId"))) {
                return (String) ((Map<?, ?>) entry).get("countUnread");
            }
        }
        return null;
    }

    @Test
    public void recentChatsShowUnreadCountsAndOpeningAChatMarksItRead() {
        ChatRecentMainActivity chats = openChats();
        RecyclerView recent = chats.findViewById(R.id.rvChatRecentList);
        waitUntil("the recent chats show", () -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
        List<String> texts = visibleTexts(row(recent, 0));
        assertTrue(texts.toString(), texts.contains("Rohan Kulkarni"));
        assertTrue(texts.contains("Can you cater lunch for 40 people on Sunday?"));
        assertTrue(texts.contains("2"));
        waitUntil("the vendor shows online", () -> Boolean.TRUE.equals(read("SP_Service_Provider/1").getBoolean("online")));

        row(recent, 0).performClick();
        FireChatViewActivity thread = follow(FireChatViewActivity.class);
        RecyclerView messages = thread.findViewById(R.id.rvChatView);
        waitUntil("the thread shows", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(row(messages, 0)).contains("Hello! Are you open this weekend?"));
        assertTrue(visibleTexts(row(messages, 1)).contains("Can you cater lunch for 40 people on Sunday?"));
        assertTrue(visibleTexts(thread.findViewById(R.id.toolbarChatView)).contains("Rohan Kulkarni"));
        waitUntil("the chat is marked read", () -> "0".equals(unreadOf("1"))
                && "1".equals(read("SP_Chat/2051/2051/m2").getString("msgStatus")));

        thread.finish();
        waitUntil("the unread count is gone", () -> !visibleTexts(row(recent, 0)).contains("2"));
        assertFalse(visibleTexts(row(recent, 0)).isEmpty());
    }

    @Test
    public void sendATextMessageWithEmojiFromTheEmojiSheet() {
        ChatRecentMainActivity chats = openChats();
        FireChatViewActivity thread = openCustomerChat(chats);
        ViewPager2 emojiPages = thread.findViewById(R.id.viewPagerStickerChatView);
        waitUntil("the emoji sheet has its pages", () -> emojiPages.getAdapter() != null);
        assertEquals(4, emojiPages.getAdapter().getItemCount());

        type(thread, "Yes, we can ");
        // The emoji key shows while the keyboard is up.
        thread.findViewById(R.id.ivKeyboardIconChatView).performClick();
        waitUntil("the emoji sheet shows", () -> thread.findViewById(R.id.relEmojikeyChatView).getVisibility() == View.VISIBLE
                && thread.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EmojiViewFragment && f.getView() != null));
        EmojiViewFragment smileys = (EmojiViewFragment) thread.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EmojiViewFragment).findFirst().get();
        row(smileys.getView().findViewById(R.id.recyclerViewEmoji), 9).performClick();
        assertEquals("Yes, we can 😊", ((EditText) thread.findViewById(R.id.etChatViewMessage)).getText().toString());

        thread.findViewById(R.id.ivBtnSendChatView).performClick();
        waitUntil("the message shows in the thread", () -> messageTexts(thread).contains("Yes, we can 😊"));
        DocumentSnapshot sent = storedMessages().get(2);
        assertEquals("1", sent.getString("msgBy"));
        assertEquals("205", sent.getString("msgFor"));
        assertEquals("Yes, we can 😊", sent.getString("msgData"));
        assertEquals("", ((EditText) thread.findViewById(R.id.etChatViewMessage)).getText().toString());
        waitUntil("the customer has one unread message", () -> "1".equals(unreadOf("205")));

        thread.finish();
        RecyclerView recent = chats.findViewById(R.id.rvChatRecentList);
        waitUntil("the recent list shows the message", () -> visibleTexts(row(recent, 0)).contains("Yes, we can 😊"));
    }

    @Test
    public void deleteAMessageAndTypingAndOnlineState() {
        FireChatViewActivity thread = openCustomerChat(openChats());
        type(thread, "Sorry, wrong chat");
        waitUntil("the vendor shows as typing", () -> read(RECENT).get("typeData").toString().contains("typing=true, userChatId=1"));
        thread.findViewById(R.id.ivBtnSendChatView).performClick();
        waitUntil("the message shows", () -> messageTexts(thread).contains("Sorry, wrong chat"));
        waitUntil("the vendor no longer shows as typing", () -> !read(RECENT).get("typeData").toString().contains("typing=true"));

        RecyclerView messages = thread.findViewById(R.id.rvChatView);
        // Only the vendor's own messages can be selected for deletion.
        row(messages, 0).findViewById(R.id.rootViewChatLeftSide).performLongClick();
        assertNull(thread.findViewById(R.id.action_delete));
        row(messages, 2).findViewById(R.id.rootViewChatRightSide).performLongClick();
        thread.findViewById(R.id.action_delete).performClick();
        waitUntil("the message shows as deleted", () -> messageTexts(thread).contains("You deleted this message"));
        assertEquals("1", storedMessages().get(2).getString("msgDelete"));
        assertEquals("", storedMessages().get(0).getString("msgDelete"));

        // The customer's app: typing, then online.
        DocumentReference recent = FirebaseFirestore.getInstance().collection("SP_Recent").document("2051");
        Map<String, Object> typing = new HashMap<>();
        typing.put("typing", true);
        typing.put("userChatId", "205");
        recent.update("typeData", FieldValue.arrayUnion(typing));
        TextView typingText = thread.findViewById(R.id.tvChatViewType);
        waitUntil("the customer shows as typing", () -> typingText.getVisibility() == View.VISIBLE
                && "Rohan Kulkarni is typing".contentEquals(typingText.getText()));
        FirebaseFirestore.getInstance().collection("Society").document("12").collection("Members").document("205")
                .update("online", true);
        TextView status = thread.findViewById(R.id.tvChatViewUserStatus);
        waitUntil("the customer shows online", () -> "Online".contentEquals(status.getText()));
    }
}
