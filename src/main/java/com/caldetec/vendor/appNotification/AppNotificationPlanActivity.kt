/*
 * Shows a two-tab pager for app notification plans, with "My Plan" at position 0 and "Buy Plan" at
 * position 1. onCreate inflates the binding first, gives the pager its adapter, then attaches the
 * tab mediator. A back press on any tab after the first moves one tab left instead of closing the
 * screen.
 */
package com.caldetec.vendor.appNotification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caldetec.vendor.bannerPlan.MyBannerPlanFragment
import com.caldetec.vendor.databinding.ActivityAppNotificationPlanBinding
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AppNotificationPlanActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAppNotificationPlanBinding
    private lateinit var preferenceManager: PreferenceManager
    var tools: Tools? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppNotificationPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        // The adapter must be set before setupTabLayout, because TabLayoutMediator.attach throws
        // if the ViewPager2 has no adapter yet.
        setupViewPager()
        setupTabLayout()
        binding.imgBack.setOnClickListener { finish() }
    }

    private fun setupTabLayout() {
        TabLayoutMediator(binding.tabsAppNotificationPlan, binding.tabsAppNotificationPlanFragmentViewPager
        ) { tab: TabLayout.Tab, position: Int ->
            if (position == 0) {
                tab.text = "My Plan"
            } else {
                tab.text = "Buy Plan"
            }
        }.attach()
    }

    private fun setupViewPager() {
        // With a count of 2, the pager only asks for positions 0 and 1, so the else branch in
        // createFragment is not reached here.
        val adapter = ViewPagerAdapter(this, 2)
        binding.tabsAppNotificationPlanFragmentViewPager.adapter = adapter
    }

    class ViewPagerAdapter(
        fragmentActivity: FragmentActivity,
        private var totalCount: Int
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    MyAppNotificationPlanFragment()
                }

                1 -> {
                    SelectAppNotificationPlanFragment()
                }

                else -> {
                    // This is only reachable when totalCount is above 2.
                    MyBannerPlanFragment()
                }
            }
        }

        override fun getItemCount(): Int {
            return totalCount
        }
    }

    /**
     * For example, on tab 1 the first back press moves to tab 0 and a second one runs the default
     * back handling.
     */
    override fun onBackPressed() {
        val currentTab: Int = binding.tabsAppNotificationPlanFragmentViewPager.getCurrentItem()
        //If current Tab is first object, then back press will trigger.
        // OtherWise It will open previous tab
        if (currentTab == 0) {
            super.onBackPressed()
            return
        } else {
            binding.tabsAppNotificationPlanFragmentViewPager.setCurrentItem(currentTab - 1)
        }
    }
}
