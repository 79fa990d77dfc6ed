/*
 * Hosts three order lists, new, current and history, as swipeable tabs. onCreate first reuses any
 * fragments the fragment manager restored under the tags "f0" to "f2", which is the tag
 * FragmentStateAdapter gives each page ("f" plus the item id, which defaults to the position), and
 * creates new ones only when none were restored. The adapter then hands out those same instances
 * by position, so the activity's fields point at the fragments actually on screen. setCurrentPage
 * lets one page ask the other two to reload their orders.
 */
package com.caldetec.vendor.restaurant;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.BaseActivityClass;
import com.caldetec.vendor.utils.FincasysTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class UserOrdersActivity extends BaseActivityClass {
    FincasysTextView titleName;
    ImageView imgBack;
    ViewPager2 viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName=findViewById(R.id.titleName);
        imgBack=findViewById(R.id.imgBack);
        titleName.setText("Received Orders");
        imgBack.setOnClickListener(view -> {
               finish();
        });

        viewPager = findViewById(R.id.BannerPlanFragment_viewPager);
        TabLayout tabLayout = findViewById(R.id.tabs_banner_plan);

        // After recreation the pager restores its pages on its own; without this lookup the fields
        // would point at new instances that never get attached.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f0");
        newOrderFragment = restored instanceof NewOrderFragment ? (NewOrderFragment) restored : new NewOrderFragment();
        restored = getSupportFragmentManager().findFragmentByTag("f1");
        currentOrderFragment = restored instanceof CurrentOrderFragment ? (CurrentOrderFragment) restored : new CurrentOrderFragment();
        restored = getSupportFragmentManager().findFragmentByTag("f2");
        historyOrderFragment = restored instanceof HistoryOrderFragment ? (HistoryOrderFragment) restored : new HistoryOrderFragment();

        viewPager.setAdapter(new ViewPagerAdapter(UserOrdersActivity.this));
        // A limit of 3 keeps all three pages created at once, so every fragment can react when
        // setCurrentPage reaches it.
        viewPager.setOffscreenPageLimit(3);
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    // Positions 0 and 1 get their own labels; any other position is labelled as
                    // history.
                    if (position == 0) tab.setText("New Order");
                    else if (position ==1) tab.setText("Current Order");
                    else tab.setText("Order History");
                }
        ).attach();
    }
    /**
     * Assigned in onCreate before the adapter is created, so createFragment never sees them null.
     */
    CurrentOrderFragment currentOrderFragment;
    NewOrderFragment  newOrderFragment;
    HistoryOrderFragment historyOrderFragment;
    public class ViewPagerAdapter extends FragmentStateAdapter {

        /**
         * Must match the three positions handled by createFragment and the tab labels.
         */
        private static final int CARD_ITEM_SIZE = 3;

        public ViewPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0 or 1 returns the history fragment.
            if (position == 0) return newOrderFragment;
            else if (position == 1) return currentOrderFragment;
            else return historyOrderFragment;
        }

        @Override
        public int getItemCount() {
            return CARD_ITEM_SIZE;
        }
    }
    /**
     * card is the index of the calling page, and only the other two pages reload; for example,
     * card 1 reloads new and history. Any value other than 0 or 1 counts as the history page. The
     * null checks skip a fragment that has not been assigned yet.
     */
    public void setCurrentPage(int card) {
        if (card == 0) {
            if (currentOrderFragment!=null)
                currentOrderFragment.getCallOrders();
            if (historyOrderFragment!=null)
                historyOrderFragment.getCallOrders();
        } else if (card == 1) {
            if (newOrderFragment!=null)
                newOrderFragment.getCallOrders();
            if (historyOrderFragment!=null)
                historyOrderFragment.getCallOrders();
        } else {
            if (currentOrderFragment!=null)
                currentOrderFragment.getCallOrders();
            if (newOrderFragment!=null)
                newOrderFragment.getCallOrders();
        }
    }
    @Override
    protected int getContentView() {
        // Returned to the base class, which is expected to set this layout before the findViewById
        // calls in onCreate.
        return R.layout.activity_user_orders;
    }
}
