/*
 * Drives the offers timeline end to end under Robolectric. After login it opens the Offers
 * Timeline tile, then works the approved tab (likes, likers, comments with emoji and replies) and
 * the pending tab (posting, editing and deleting offers and designed cards, and the plan limits
 * that gate posting). Static helpers tap tabs, wait for lists and dialogs, lay lists out so rows
 * can be found by visible text, and read stored posts from OffersApi, so each action is checked
 * both on screen and in the backend. Every test starts from a reset backend and ends with a
 * one-second idle of the main looper.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.createPostOffers.CreatePostOffersActivity;
import com.caldetec.vendor.newTheme.activity.createPostOffers.EditCreatePostOffersActivity;
import com.caldetec.vendor.newTheme.activity.createPostOffers.PostOffersImageDialogFragment;
import com.caldetec.vendor.newTheme.activity.offers.ChooseOffersFeedTypeFragment;
import com.caldetec.vendor.newTheme.activity.offers.EditUploadOffersFeedDialogFragment;
import com.caldetec.vendor.fragment.EmojiViewFragment;
import com.caldetec.vendor.newTheme.activity.offers.FeedCommentSheetFragment;
import com.caldetec.vendor.newTheme.activity.offers.LikeListFragment;
import com.caldetec.vendor.newTheme.activity.offers.OffersFeedAdapter;
import com.caldetec.vendor.newTheme.activity.offers.UploadOffersFeedDialogFragment;
import com.caldetec.vendor.newTheme.activity.offers.OffersActivity;
import com.caldetec.vendor.utils.VariableBag;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.LocalDate;

import backend.OffersApi;

/** The offers timeline from the app's start: approved offers, likes, comments, posts and cards. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Before
    public void freshBackend() {
        // Every test starts from the same stored data, and the counts below, such as three
        // approved offers and six pending ones, rely on it.
        AppDriver.resetBackend();
    }

    /** Runs what the last tap left queued, e.g. ButterKnife's re-enabling of clicks, shared by all tests. */
    @After
    public void finishQueuedWork() {
        pause();
    }

    /** The user's pause between taps: the app runs what they left queued (taps are taken once a second). */
    static void pause() {
        // idleFor moves the main looper's clock forward one second and runs every task due by
        // then. Without it, work posted with a delay stays pending and a following tap may be
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Logs in and taps the Offers Timeline tile. */
    static OffersActivity openOffers() {
        return openOffers(LoginFlowTest.logIn());
    }

    /** Taps the Offers Timeline tile of the home page. */
    static OffersActivity openOffers(HomePageNewActivity home) {
        // The tiles load after the home page starts, so the adapter is awaited before the row is
        // searched. The tile is matched by its visible text, then the started OffersActivity is
        // followed.
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        row(tiles, "Offers Timeline").performClick();
        return follow(OffersActivity.class);
    }

    /** Lays the list out and returns the row that shows this text, or null. */
    static View find(RecyclerView list, String text) {
        // Lays the list out 1080 pixels wide and up to 40000 tall so the RecyclerView binds as
        // many rows as fit. Only bound children can be searched, so a row below that height is not
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 40000);
        // Children are scanned in layout order and the first whose visible texts include the
        // string wins; a match needs a whole text, not part of one.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static View row(RecyclerView list, String text) {
        // Runs the same search as find, but a miss fails with every text the list shows, so a
        // wrong label is easy to spot.
        View row = find(list, text);
        if (row == null) {
            throw new AssertionError("No row shows " + text + " in " + visibleTexts(list));
        }
        return row;
    }

    /** The page of the tab once the user has tapped the tab and its list has loaded. */
    static View tab(FragmentActivity screen, int index, int list) {
        // Selecting the tab makes its page load. Pages are looked up by the tag f plus the index,
        // and a page counts as ready only once its fragment has a view and the named list inside
        // it has an adapter.
        TabLayout tabs = screen.findViewById(R.id.tabs_banner_plan);
        tabs.getTabAt(index).select();
        // A one-element array lets the lambda hand the found view back out, because captured
        // locals must be effectively final.
        View[] page = new View[1];
        waitUntil("tab " + index + " shows its list", () -> {
            Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("f" + index);
            page[0] = fragment == null ? null : fragment.getView();
            return page[0] != null && ((RecyclerView) page[0].findViewById(list)).getAdapter() != null;
        });
        return page[0];
    }

    /** Waits until the list has kept its adapter for a while: the screen's loads have all come back. */
    static void settled(RecyclerView list) {
        // Counts consecutive checks that see the same non-null adapter, and any change or null
        // resets the count to zero. The first check of an adapter only records it, and the next
        // ten raise the count to ten, so eleven checks in a row are needed.
        Object[] last = {null};
        int[] same = {0};
        waitUntil("the list settles", () -> {
            same[0] = list.getAdapter() != null && list.getAdapter() == last[0] ? same[0] + 1 : 0;
            last[0] = list.getAdapter();
            return same[0] >= 10;
        });
    }

    /** The view of the dialog of this type that the fragment manager shows, once it shows. */
    static View dialog(FragmentManager manager, Class<? extends DialogFragment> type) {
        View[] view = new View[1];
        waitUntil("the " + type.getSimpleName() + " shows", () -> {
            // Every fragment of the manager is scanned for an instance of the type whose dialog is
            // showing. Dialogs that are dismissed or not yet shown are skipped, and if several are
            // showing, the last one in the list wins.
            for (Fragment fragment : manager.getFragments()) {
                DialogFragment dialog = type.isInstance(fragment) ? (DialogFragment) fragment : null;
                if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                    view[0] = dialog.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** The stored offer post with this id. */
    static JsonObject post(String feedId) {
        // Searches the stored posts in order by feed_id and returns null when none matches; tests
        // use that null to wait for a post to appear or vanish.
        for (JsonElement element : OffersApi.stored("offer_posts")) {
            if (element.getAsJsonObject().get("feed_id").getAsString().equals(feedId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        // The cast assumes the view with this id is a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void approvedOffersAreLikedUnlikedAndTheirLikersShown() {
        OffersActivity offers = openOffers();
        View page = tab(offers, 0, R.id.listFeed);
        RecyclerView list = page.findViewById(R.id.listFeed);
        settled(list);
        // Three approved offers are seeded. The first is found by its like count and must show the
        // logged-in vendor's business name.
        assertEquals(3, list.getAdapter().getItemCount());
        View wedding = row(list, "3 Likes");
        assertTrue(visibleTexts(row(list, "Diwali sweet boxes: pre-order now.")).contains("1 Comments timeline"));
        assertTrue(visibleTexts(wedding).toString(), visibleTexts(wedding).contains("Sunrise Caterers"));

        // The like is checked in the store: post 1 goes from three likes to four, and the new
        // like, appended last, records the logged-in user's id, name and block name.
        wedding.findViewById(R.id.lin_like).performClick();
        waitUntil("the like is stored", () -> post("1").getAsJsonArray("likes").size() == 4);
        View liked = row(list, "4 Likes");
        JsonObject like = post("1").getAsJsonArray("likes").get(3).getAsJsonObject();
        assertEquals("1", like.get("user_id").getAsString());
        assertEquals("Asha Mehta", like.get("user_name").getAsString());
        assertEquals("Sunrise Caterers", like.get("block_name").getAsString());

        // Tapping the totals opens the likers dialog in the approved page's child fragment manager
        // rather than the activity's, so findChild is given index 0.
        liked.findViewById(R.id.linLayTotal).performClick();
        View likers = dialog(findChild(offers, 0), LikeListFragment.class);
        RecyclerView likerList = likers.findViewById(R.id.recyclerLikeList);
        assertEquals(4, likerList.getAdapter().getItemCount());
        // Each liker row shows a name followed by a block in parentheses, and row fails if one is
        // missing.
        row(likerList, "Rahul Joshi(Kothrud)");
        row(likerList, "Kiran Rao(Aundh)");
        row(likerList, "Asha Mehta(Sunrise Caterers)");
        likers.findViewById(R.id.imgBack).performClick();

        // The row is looked up again because the list may have rebound since the like. A second
        // tap on like removes it, back to three.
        row(list, "4 Likes").findViewById(R.id.lin_like).performClick();
        waitUntil("the like is taken back", () -> post("1").getAsJsonArray("likes").size() == 3);
        row(list, "3 Likes");
    }

    /** The stored comments of a post, replies inside their comments. */
    static JsonArray comments(String feedId) {
        // Expects the post to exist, because post returns null for an unknown id.
        return post(feedId).getAsJsonArray("comments");
    }

    /** The row's own view with this id, not one of its replies' (a row holds its replies' rows). */
    static View own(View row, int id) {
        // Only direct children are checked, so views with the same id in nested reply rows are
        // passed over; the cast assumes the row is a ViewGroup.
        ViewGroup group = (ViewGroup) row;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == id) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("The row has no view " + id);
    }

    /** Taps the button with this text in the confirmation the app shows. */
    static void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches the touchable views of the latest dialog's window for a Button whose text
        // equals the label exactly, and clicks the first match.
        for (View button : dialog.getWindow().getDecorView().getTouchables()) {
            if (button instanceof Button && ((Button) button).getText().toString().equals(text)) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("No button " + text);
    }

    @Test
    public void commentsAreAddedWithEmojiRepliedToAndDeleted() {
        OffersActivity offers = openOffers();
        View page = tab(offers, 0, R.id.listFeed);
        RecyclerView list = page.findViewById(R.id.listFeed);
        settled(list);
        // The counter includes replies: two top-level comments plus one reply nested in the first
        // give three, which is why the sheet lists two rows.
        row(list, "3 Comments timeline").findViewById(R.id.lin_comment_post).performClick();
        FragmentManager approved = findChild(offers, 0);
        View sheet = dialog(approved, FeedCommentSheetFragment.class);
        RecyclerView comments = sheet.findViewById(R.id.recy_comment);
        waitUntil("the comments show", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(row(comments, "Is this valid for 200 guests?")).contains("Yes, for any party above 50 guests."));

        EditText field = sheet.findViewById(R.id.et_comment);
        field.setText("Thank you all ");
        // The cursor is moved to the end so the picked emoji goes after the typed text.
        field.setSelection(field.length());
        // The emoji pages live in the comment sheet's own child fragment manager, reached through
        // the first FeedCommentSheetFragment among the approved page's fragments.
        FragmentManager emojiPages = approved.getFragments().stream()
                .filter(f -> f instanceof FeedCommentSheetFragment).findFirst().get().getChildFragmentManager();
        ViewPager emojiTabs = sheet.findViewById(R.id.viewPagerSticker);
        // The sticker pager must hold its four pages before the keyboard icon is tapped to show
        // the emoji panel.
        waitUntil("the emoji sheet is ready", () -> emojiTabs.getAdapter() != null && emojiTabs.getAdapter().getCount() == 4);
        sheet.findViewById(R.id.iv_keyboard_icon).performClick();
        waitUntil("the emoji sheet shows", () -> sheet.findViewById(R.id.rel_emojikey).getVisibility() == View.VISIBLE
                && emojiPages.getFragments().stream().anyMatch(f -> f instanceof EmojiViewFragment && f.getView() != null));
        Fragment smileys = emojiPages.getFragments().stream().filter(f -> f instanceof EmojiViewFragment).findFirst().get();
        RecyclerView emoji = smileys.getView().findViewById(R.id.recyclerViewEmoji);
        // Lays the emoji grid out so that the holder at adapter position nine is bound; tapping it
        // appends that emoji to the field.
        emoji.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        emoji.layout(0, 0, 1080, 20000);
        emoji.findViewHolderForAdapterPosition(9).itemView.performClick();
        assertEquals("Thank you all \uD83D\uDE0A", field.getText().toString());
        sheet.findViewById(R.id.btn_add).performClick();
        waitUntil("the comment is stored", () -> comments("1").size() == 3);
        // The new comment is stored third, after the two seeded ones, and carries the logged-in
        // user's id, name and block.
        JsonObject mine = comments("1").get(2).getAsJsonObject();
        assertEquals("Thank you all \uD83D\uDE0A", mine.get("msg").getAsString());
        assertEquals("1", mine.get("user_id").getAsString());
        assertEquals("Asha Mehta", mine.get("user_name").getAsString());
        assertEquals("Sunrise Caterers", mine.get("block_name").getAsString());
        waitUntil("the sheet shows it", () -> find(comments, "Thank you all \uD83D\uDE0A") != null);

        // Without this pause the reply tap would land before the previous tap's queued work has
        // run.
        pause();
        // own picks this comment's reply link rather than one inside its nested reply rows.
        own(row(comments, "Is this valid for 200 guests?"), R.id.tvCommentReply).performClick();
        field.setText("We cater up to 500 guests.");
        sheet.findViewById(R.id.btn_add).performClick();
        // A reply is stored in the first comment's sub_comment array, which grows from one entry
        // to two.
        waitUntil("the reply is stored", () -> comments("1").get(0).getAsJsonObject().getAsJsonArray("sub_comment").size() == 2);
        assertEquals("We cater up to 500 guests.", comments("1").get(0).getAsJsonObject()
                .getAsJsonArray("sub_comment").get(1).getAsJsonObject().get("msg").getAsString());
        waitUntil("the sheet shows the reply", () -> visibleTexts(row(comments, "Is this valid for 200 guests?"))
                .contains("We cater up to 500 guests."));

        pause();
        // The user's own comment is deleted. The app asks first, and the Delete button is matched
        // by its text.
        own(row(comments, "Thank you all \uD83D\uDE0A"), R.id.tvCommentDelete).performClick();
        confirm("Delete");
        waitUntil("the comment is deleted", () -> comments("1").size() == 2);
        waitUntil("the sheet no longer shows it", () -> comments.getAdapter().getItemCount() == 2
                && find(comments, "Thank you all \uD83D\uDE0A") == null);
        pause();
        // Closing the sheet makes the feed recount: two top-level comments and two replies now
        // give four.
        sheet.findViewById(R.id.imgView).performClick();
        waitUntil("the offer counts the reply", () -> find(list, "4 Comments timeline") != null);
    }

    /**
     * Taps add-media in the post dialog and picks a picture in the gallery (the gallery's part);
     * the picker hands the result back as Android does.
     */
    static void pickPicture(FragmentActivity host, View addMedia) throws Exception {
        // A real PNG from the stub backend data is copied into the cache, so the file handed back
        // by the picker can be read.
        File photo = new File(host.getCacheDir(), "offer.png");
        Files.copy(Path.of("stubs/backend/data/img/slider_2.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Camera permission is granted beforehand so the tap leads straight to the picker intent
        // checked next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addMedia.performClick();
        Intent pick = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands RESULT_OK and the file URI to the host for the started intent, as
        // the system would after a pick; the pause then runs the work this queues.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        pause();
    }

    /** Opens the row's menu (…) and taps the entry with this title. */
    static void menu(RecyclerView list, View row, String title) {
        // The PowerMenu is read from the adapter's powerMenu field after the more icon is tapped,
        // so it belongs to the row tapped last. The entry is matched by exact title and clicked
        // through performItemClick with a freshly made item view.
        row.findViewById(R.id.iv_more).performClick();
        PowerMenu menu = ((OffersFeedAdapter) list.getAdapter()).powerMenu;
        ListView entries = menu.getMenuListView();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (((PowerMenuItem) entries.getAdapter().getItem(i)).getTitle().toString().equals(title)) {
                entries.performItemClick(entries.getAdapter().getView(i, null, entries), i, i);
                return;
            }
        }
        throw new AssertionError("No menu entry " + title);
    }

    @Test
    public void anOfferIsPostedWithAPictureShownAsPendingEditedAndDeleted() throws Exception {
        OffersActivity offers = openOffers();
        View page = pendingTab(offers);
        RecyclerView list = page.findViewById(R.id.rvOffers);
        // The pending tab lists six seeded offers, one of them showing a rejection note.
        assertEquals(6, list.getAdapter().getItemCount());
        row(list, "The photo is unclear, please post a sharper one.");

        page.findViewById(R.id.floatingBtn).performClick();
        FragmentManager pending = findChild(offers, 1);
        dialog(pending, ChooseOffersFeedTypeFragment.class).findViewById(R.id.lyt_upload_feed).performClick();
        View form = dialog(pending, UploadOffersFeedDialogFragment.class);
        ((EditText) form.findViewById(R.id.et_post)).setText("Monsoon special: hot snacks platter at 20% off.");
        // Two taps on plus raise the validity to three, which the stored valid_for confirms, so it
        // starts at one.
        form.findViewById(R.id.iv_plus).performClick();
        form.findViewById(R.id.iv_plus).performClick();
        pickPicture(offers, form.findViewById(R.id.iv_add_media));
        RecyclerView pictures = form.findViewById(R.id.recy_img);
        waitUntil("the picture shows in the form", () -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
        form.findViewById(R.id.bt_submit).performClick();

        // The new post gets feed id 7 and status 0 while it waits for approval. Its uploaded image
        // is stored under /files/, and the plan's used post count becomes seven.
        waitUntil("the offer is posted", () -> post("7") != null);
        JsonObject posted = post("7");
        assertEquals("Monsoon special: hot snacks platter at 20% off.", posted.get("detail").getAsString());
        assertEquals("3", posted.get("valid_for").getAsString());
        assertEquals("0", posted.get("status").getAsString());
        String picture = posted.get("image").getAsString();
        assertTrue(picture.startsWith("/files/"));
        assertEquals("7", OffersApi.stored("my_registration_plans").get(0).getAsJsonObject().get("total_used_no_post_count").getAsString());
        waitUntil("the list shows it", () -> list.getAdapter().getItemCount() == 7);
        View row = row(list, "Monsoon special: hot snacks platter at 20% off.");
        assertTrue(visibleTexts(row).contains("Waiting for approval"));

        menu(list, row, "Edit");
        View edit = dialog(pending, EditUploadOffersFeedDialogFragment.class);
        EditText text = edit.findViewById(R.id.et_post);
        // The edit form opens with the stored text and validity. One minus takes three to two, and
        // the image path stays the one stored at posting.
        assertEquals("Monsoon special: hot snacks platter at 20% off.", text.getText().toString());
        assertEquals("3", text(edit, R.id.tv_number));
        text.setText("Monsoon special: hot snacks platter at 25% off.");
        edit.findViewById(R.id.iv_minus).performClick();
        edit.findViewById(R.id.bt_submit).performClick();
        waitUntil("the edit is stored", () -> post("7").get("detail").getAsString().contains("25%"));
        assertEquals("2", post("7").get("valid_for").getAsString());
        assertEquals(picture, post("7").get("image").getAsString());
        waitUntil("the list shows the edit", () -> find(list, "Monsoon special: hot snacks platter at 25% off.") != null);

        // Deleting is confirmed through an AlertDialog whose positive button is accepted.
        menu(list, row(list, "Monsoon special: hot snacks platter at 25% off."), "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the offer is deleted", () -> post("7") == null);
        waitUntil("the list no longer shows it", () -> list.getAdapter().getItemCount() == 6);

        // The user opens a row's menu and leaves the screen: the menu closes with the screen.
        row(list, "Free tasting for events over 100 guests.").findViewById(R.id.iv_more).performClick();
        PowerMenu menu = ((OffersFeedAdapter) list.getAdapter()).powerMenu;
        assertTrue(menu.isShowing());
        // Pause, stop and destroy are driven through Instrumentation so the popup's state can be
        // checked once the activity is destroyed.
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(offers);
        host.callActivityOnStop(offers);
        host.callActivityOnDestroy(offers);
        assertFalse(menu.isShowing());
    }

    static int cardColour(Activity screen) {
        // Returns the card's default background colour as an int, to compare with Color.parseColor
        // of the expected hex.
        return ((CardView) screen.findViewById(R.id.card_post)).getCardBackgroundColor().getDefaultColor();
    }

    /** Waits for the colour plate, then taps the colour at this place. */
    static void pickColour(Activity screen, int index) {
        RecyclerView colours = screen.findViewById(R.id.recy_color);
        // Four colours are expected. The list is laid out 400 pixels tall so the holder at the
        // index is bound before its view is clicked.
        waitUntil("the colours show", () -> colours.getAdapter() != null && colours.getAdapter().getItemCount() == 4);
        colours.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        colours.layout(0, 0, 1080, 400);
        colours.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** Taps the card picture with this place in the picture sheet (place 0 is the camera). */
    static void pickCardPicture(FragmentActivity screen, int index) {
        // The picture view inside the holder is tapped rather than the holder itself.
        View sheet = dialog(screen.getSupportFragmentManager(), PostOffersImageDialogFragment.class);
        RecyclerView pictures = sheet.findViewById(R.id.vectorImages);
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 1080, 2000);
        pictures.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.iv_vector).performClick();
    }

    @Test
    public void offerCardsAreEditedAndDesignedPostedAndShared() {
        OffersActivity offers = openOffers();
        View page = pendingTab(offers);
        RecyclerView list = page.findViewById(R.id.rvOffers);
        assertEquals(6, list.getAdapter().getItemCount());

        menu(list, row(list, "Free tasting for events over 100 guests."), "Edit");
        EditCreatePostOffersActivity edit = follow(EditCreatePostOffersActivity.class);
        // Another app's broadcast with the screens' action and no extra leaves them running.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.caldetec.vendor"));
        EditText description = edit.findViewById(R.id.tv_description);
        assertEquals("Free tasting for events over 100 guests.", description.getText().toString());
        // The card opens in its stored colour and picking place two changes it at once; the stored
        // card later carries that colour in hex plus a text colour.
        assertEquals(Color.parseColor("#628570"), cardColour(edit));
        pickColour(edit, 2);
        assertEquals(Color.parseColor("#F4A261"), cardColour(edit));
        description.setText("Free tasting for events over 80 guests.");
        edit.findViewById(R.id.iv_offer_img).performClick();
        // Picture place three is stored as the path /img/products.png rather than as an uploaded
        // file.
        pickCardPicture(edit, 3);
        edit.findViewById(R.id.bt_submit).performClick();
        waitUntil("the card is updated", () -> post("6").get("detail").getAsString().contains("80 guests"));
        JsonObject card = post("6");
        assertEquals("#F4A261", card.get("card_colour").getAsString());
        assertEquals("#1D3557", card.get("text_colour").getAsString());
        assertEquals("/img/products.png", card.get("image").getAsString());
        // After a successful update the edit screen finishes.
        waitUntil("the edit screen closes", edit::isFinishing);

        page.findViewById(R.id.floatingBtn).performClick();
        dialog(findChild(offers, 1), ChooseOffersFeedTypeFragment.class).findViewById(R.id.lyt_create_offer).performClick();
        CreatePostOffersActivity create = follow(CreatePostOffersActivity.class);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.caldetec.vendor"));
        pickColour(create, 1);
        assertEquals(Color.parseColor("#1E3A5F"), cardColour(create));
        // With camera permission granted the picture sheet opens from the click icon, and picking
        // place two makes the picture view visible.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        create.findViewById(R.id.iv_offer_click).performClick();
        pickCardPicture(create, 2);
        assertEquals(View.VISIBLE, create.findViewById(R.id.iv_offer_img).getVisibility());
        ((EditText) create.findViewById(R.id.tv_description)).setText("Holi thandai, 2 litres for Rs 300.");
        // One plus makes the validity two, up from one.
        create.findViewById(R.id.iv_plus).performClick();
        create.findViewById(R.id.bt_submit).performClick();

        // A designed card is uploaded as an image file, valid from today, and waits at status 0.
        waitUntil("the card is posted", () -> post("7") != null);
        assertTrue(post("7").get("image").getAsString().startsWith("/files/"));
        assertEquals("2", post("7").get("valid_for").getAsString());
        assertEquals(LocalDate.now().toString(), post("7").get("valid_from").getAsString());
        assertEquals("0", post("7").get("status").getAsString());
        Intent chooser = AppDriver.nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(VariableBag.AUTHORITY, shared.getAuthority());
        assertTrue(create.isFinishing());
    }

    @Test
    public void aCommentSheetThatTheSystemRebuildsCloses() {
        OffersActivity offers = openOffers();
        RecyclerView list = tab(offers, 0, R.id.listFeed).findViewById(R.id.listFeed);
        settled(list);
        row(list, "3 Comments timeline").findViewById(R.id.lin_comment_post).performClick();
        dialog(findChild(offers, 0), FeedCommentSheetFragment.class);
        // AppDriver.rebuilt returns the new OffersActivity. The test passes once its approved page
        // is back and that page's child fragment manager holds no comment sheet.
        OffersActivity rotated = AppDriver.rebuilt(offers);
        waitUntil("the approved list shows again without the sheet", () -> {
            Fragment approved = rotated.getSupportFragmentManager().findFragmentByTag("f0");
            return approved != null && approved.getView() != null
                    && approved.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FeedCommentSheetFragment);
        });
    }

    /** The pending tab, once its list has loaded. */
    static View pendingTab(OffersActivity offers) {
        // Selects tab one and waits for its list to settle, so item counts read next are final.
        View page = tab(offers, 1, R.id.rvOffers);
        settled(page.findViewById(R.id.rvOffers));
        return page;
    }

    /** Goes back home and opens the offers again. */
    static OffersActivity reopen(HomePageNewActivity home, OffersActivity offers) {
        // Backing out and reopening gives a new screen that starts after the plan just set.
        offers.findViewById(R.id.imgBack).performClick();
        return openOffers(home);
    }

    @Test
    public void postingIsGatedByThePlansExpiryAndPostCount() throws Exception {
        // With ten posts used the add button only shows a toast and no feed-type chooser is added.
        // With nine posts and an expiry of today the form opens, so yesterday counts as expired
        // and today does not.
        OffersApi.setPlan("1", "total_used_no_post_count", "10");
        HomePageNewActivity home = LoginFlowTest.logIn();
        OffersActivity offers = openOffers(home);
        View page = pendingTab(offers);
        page.findViewById(R.id.floatingBtn).performClick();
        assertEquals("Your plan limit is exceed", ShadowToast.getTextOfLatestToast());
        assertTrue(findChild(offers, 1).getFragments().stream().noneMatch(f -> f instanceof ChooseOffersFeedTypeFragment));

        OffersApi.setPlan("1", "total_used_no_post_count", "9");
        OffersApi.setPlan("1", "temp_local_service_provider_expire_date", LocalDate.now().minusDays(1).toString());
        offers = reopen(home, offers);
        pendingTab(offers).findViewById(R.id.floatingBtn).performClick();
        assertEquals("Your plan is expire", ShadowToast.getTextOfLatestToast());

        // The plan allows one more post when the form opens; another device uses it meanwhile.
        OffersApi.setPlan("1", "temp_local_service_provider_expire_date", LocalDate.now().toString());
        offers = reopen(home, offers);
        pendingTab(offers).findViewById(R.id.floatingBtn).performClick();
        FragmentManager pending = findChild(offers, 1);
        dialog(pending, ChooseOffersFeedTypeFragment.class).findViewById(R.id.lyt_upload_feed).performClick();
        View form = dialog(pending, UploadOffersFeedDialogFragment.class);
        ((EditText) form.findViewById(R.id.et_post)).setText("One more offer");
        pickPicture(offers, form.findViewById(R.id.iv_add_media));
        // Raising the count after the form has opened makes the submit meet the limit. The refusal
        // toast appears and the store still holds six posts.
        OffersApi.setPlan("1", "total_used_no_post_count", "10");
        form.findViewById(R.id.bt_submit).performClick();
        waitUntil("the refusal shows", () -> "Your plan limit is exceed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, OffersApi.stored("offer_posts").size());
    }

    @Test
    public void formsRefuseAPostWithoutTextOrPicture() {
        OffersActivity offers = openOffers();
        View feed = tab(offers, 0, R.id.listFeed);
        RecyclerView approved = feed.findViewById(R.id.listFeed);
        settled(approved);
        // The offer with one like has no comments, so its sheet shows the empty message.
        row(approved, "1 Likes").findViewById(R.id.lin_comment_post).performClick();
        View sheet = dialog(findChild(offers, 0), FeedCommentSheetFragment.class);
        waitUntil("the sheet has loaded", () -> sheet.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertEquals("Be the first to comment on post", text(sheet, R.id.tv_nodata));
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("   ");
        sheet.findViewById(R.id.btn_add).performClick();
        assertEquals("Add comment timeline", ShadowToast.getTextOfLatestToast());
        pause();
        sheet.findViewById(R.id.imgView).performClick();

        View page = pendingTab(offers);
        FragmentManager pending = findChild(offers, 1);
        page.findViewById(R.id.floatingBtn).performClick();
        dialog(pending, ChooseOffersFeedTypeFragment.class).findViewById(R.id.lyt_upload_feed).performClick();
        View form = dialog(pending, UploadOffersFeedDialogFragment.class);
        // The upload form checks for text first, then for a picture. The pauses let each following
        // tap register.
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("Please write something.", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_post)).setText("Offer without a picture");
        pause();
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("Please select images.", ShadowToast.getTextOfLatestToast());
        pause();
        form.findViewById(R.id.bt_cancel).performClick();

        page.findViewById(R.id.floatingBtn).performClick();
        dialog(pending, ChooseOffersFeedTypeFragment.class).findViewById(R.id.lyt_create_offer).performClick();
        CreatePostOffersActivity create = follow(CreatePostOffersActivity.class);
        // The card designer refuses an empty description even after a colour is picked, stays
        // open, and stores nothing.
        pickColour(create, 0);
        create.findViewById(R.id.bt_submit).performClick();
        assertEquals("Please write something.", ShadowToast.getTextOfLatestToast());
        assertTrue(!create.isFinishing());
        assertEquals(6, OffersApi.stored("offer_posts").size());
    }

    static FragmentManager findChild(FragmentActivity screen, int index) {
        // Tab pages are fragments tagged f plus their index, and dialogs opened from a page sit in
        // that page's child fragment manager, which this returns. It throws if that page has not
        // been created.
        return screen.getSupportFragmentManager().findFragmentByTag("f" + index).getChildFragmentManager();
    }
}
