package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.offers.LikeListFragment;
import com.caldetec.vendor.newTheme.activity.offers.OffersActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.OffersApi;

/** The offers timeline from the app's start: approved offers, likes, comments, posts and cards. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /** Logs in and taps the Offers Timeline tile. */
    static OffersActivity openOffers() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        row(tiles, "Offers Timeline").performClick();
        return follow(OffersActivity.class);
    }

    /** Lays the list out and returns the row that shows this text, or null. */
    static View find(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 40000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static View row(RecyclerView list, String text) {
        View row = find(list, text);
        if (row == null) {
            throw new AssertionError("No row shows " + text + " in " + visibleTexts(list));
        }
        return row;
    }

    /** The page of the tab once the user has tapped the tab and its list has loaded. */
    static View tab(FragmentActivity screen, int index, int list) {
        TabLayout tabs = screen.findViewById(R.id.tabs_banner_plan);
        tabs.getTabAt(index).select();
        View[] page = new View[1];
        waitUntil("tab " + index + " shows its list", () -> {
            Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("f" + index);
            page[0] = fragment == null ? null : fragment.getView();
            return page[0] != null && ((RecyclerView) page[0].findViewById(list)).getAdapter() != null;
        });
        return page[0];
    }

    /** The view of the dialog of this type that the fragment manager shows, once it shows. */
    static View dialog(FragmentManager manager, Class<? extends DialogFragment> type) {
        View[] view = new View[1];
        waitUntil("the " + type.getSimpleName() + " shows", () -> {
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
        for (JsonElement element : OffersApi.stored("offer_posts")) {
            if (element.getAsJsonObject().get("feed_id").getAsString().equals(feedId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void approvedOffersAreLikedUnlikedAndTheirLikersShown() {
        OffersActivity offers = openOffers();
        View page = tab(offers, 0, R.id.listFeed);
        RecyclerView list = page.findViewById(R.id.listFeed);
        waitUntil("the approved offers show", () -> list.getAdapter().getItemCount() == 3);
        View wedding = row(list, "3 Likes");
        assertTrue(visibleTexts(wedding).toString(), visibleTexts(wedding).contains("Sunrise Caterers"));

        wedding.findViewById(R.id.lin_like).performClick();
        waitUntil("the like is stored", () -> post("1").getAsJsonArray("likes").size() == 4);
        View liked = row(list, "4 Likes");
        JsonObject like = post("1").getAsJsonArray("likes").get(3).getAsJsonObject();
        assertEquals("1", like.get("user_id").getAsString());
        assertEquals("Asha Mehta", like.get("user_name").getAsString());

        liked.findViewById(R.id.linLayTotal).performClick();
        View likers = dialog(findChild(offers, 0), LikeListFragment.class);
        RecyclerView likerList = likers.findViewById(R.id.recyclerLikeList);
        assertEquals(4, likerList.getAdapter().getItemCount());
        row(likerList, "Rahul Joshi(Kothrud)");
        row(likerList, "Kiran Rao(Aundh)");
        likers.findViewById(R.id.imgBack).performClick();

        row(list, "4 Likes").findViewById(R.id.lin_like).performClick();
        waitUntil("the like is taken back", () -> post("1").getAsJsonArray("likes").size() == 3);
        row(list, "3 Likes");
    }

    static FragmentManager findChild(FragmentActivity screen, int index) {
        return screen.getSupportFragmentManager().findFragmentByTag("f" + index).getChildFragmentManager();
    }
}
