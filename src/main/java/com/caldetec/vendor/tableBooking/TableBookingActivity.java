/*
 * Hosts the three booking tabs in a ViewPager2 with a TabLayout and keeps a reference to each tab
 * fragment. The pager adapter hands out these same instances. Because of that, setCurrentPage can
 * reach the fragments on screen and reload the two tabs other than the one where a booking status
 * changed.
 */
package com.caldetec.vendor.tableBooking;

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

public class TableBookingActivity extends BaseActivityClass {

    ViewPager2 viewPager;
    FincasysTextView titleName;
    ImageView imgBack;
    /**
     * Set in onCreate (reusing any fragments the pager restored) and returned by createFragment,
     * so these are the instances the pager shows and setCurrentPage refreshes.
     */
    NewTableBookingFragment newTableBookingFragment;
    CurrentTableBookingFragment currentTableBookingFragment;
    HistoryTableBookingFragment historyTableBookingFragment;
    @Override
    protected int getContentView() {
        return R.layout.activity_table_booking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        titleName.setText("Received Table Booking");
        imgBack.setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.BannerPlanFragment_viewPager);
        TabLayout tabLayout = findViewById(R.id.tabs_banner_plan);
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f0");
        newTableBookingFragment = restored instanceof NewTableBookingFragment
                ? (NewTableBookingFragment) restored : new NewTableBookingFragment();
        restored = getSupportFragmentManager().findFragmentByTag("f1");
        currentTableBookingFragment = restored instanceof CurrentTableBookingFragment
                ? (CurrentTableBookingFragment) restored : new CurrentTableBookingFragment();
        restored = getSupportFragmentManager().findFragmentByTag("f2");
        historyTableBookingFragment = restored instanceof HistoryTableBookingFragment
                ? (HistoryTableBookingFragment) restored : new HistoryTableBookingFragment();

        viewPager.setAdapter(new ViewPagerAdapter(this));
        // A limit of 3 keeps all three pages created, so their views exist when setCurrentPage
        // calls getCallOrders on them.
        viewPager.setOffscreenPageLimit(3);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    if(position==0)
                        tab.setText("New Booking");
                    else if (position == 1) {
                        tab.setText("Current Booking");
                    } else {
                        tab.setText("Booking History");
                    }

                });
        tabLayoutMediator.attach();
    }

    /**
     * Takes the index of the tab whose booking changed and reloads the other two. The changed tab
     * has already reloaded itself.
     */
    public void setCurrentPage(int currentPage) {
        // For example, index 0 from the New tab reloads Current and History.
        if (currentPage == 0) {
            if(currentTableBookingFragment!=null) {
                currentTableBookingFragment.getCallOrders();
            }
            if(historyTableBookingFragment!=null) {
                historyTableBookingFragment.getCallOrders();
            }
        } else if (currentPage == 1) {
            if(newTableBookingFragment!=null) {
                newTableBookingFragment.getCallOrders();
            }
            if(historyTableBookingFragment!=null) {
                historyTableBookingFragment.getCallOrders();
            }
        } else{
            // Reached for index 2 and any other value: reloads Current and New.
            if(currentTableBookingFragment!=null) {
                currentTableBookingFragment.getCallOrders();
            }
            if(newTableBookingFragment!=null) {
                newTableBookingFragment.getCallOrders();
            }

        }

    }


    public class ViewPagerAdapter extends FragmentStateAdapter {

        /**
         * Fixed at three pages, matching the three branches of createFragment.
         */
        private static final int CARD_ITEM_SIZE = 3;

        public ViewPagerAdapter(FragmentActivity fa) {
            super(fa);

        }

        @Override
        public Fragment createFragment(int position) {

            // Returns the activity's own fragment fields rather than new instances, so the
            // references used by setCurrentPage stay the ones shown.
            if (position == 0) {
                return newTableBookingFragment;
            } else if (position == 1) {
                return currentTableBookingFragment;
            } else {
                return historyTableBookingFragment;
            }
        }

        @Override
        public int getItemCount() {
            return CARD_ITEM_SIZE;
        }

    }


}
