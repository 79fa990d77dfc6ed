/*
 * Shows a screen with two swipeable tabs: the first page lists the user's festival pop-up plans
 * and the second lets them pick a plan to buy. onCreate inflates the binding first, sets the
 * ViewPager2 adapter, and then links the tab strip to the pager so each page gets a tab label. The
 * back arrow closes the screen. The system back action first steps the pager one page left and
 * only leaves the screen from the first page.
 */
package com.caldetec.vendor.festivalPopUp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caldetec.vendor.databinding.ActivityFestivalPopUpPlanBinding
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.google.android.material.tabs.TabLayoutMediator

class FestivalPopUpPlanActivity : AppCompatActivity() {
    lateinit var tools: Tools
    private lateinit var binding: ActivityFestivalPopUpPlanBinding
    private lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityFestivalPopUpPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tools = Tools(this@FestivalPopUpPlanActivity)
        preferenceManager = PreferenceManager(this@FestivalPopUpPlanActivity)
        // The adapter must be set before setupTabLayout, because TabLayoutMediator.attach throws
        // if the pager has no adapter yet.
        setupViewPager()
        setupTabLayout()
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun setupTabLayout() {
        TabLayoutMediator( binding.tabsFestivalPopUpPlan, binding.tabsFestivalPopUpPlanFragmentViewPager) { tab, position ->
            when (position) {
                // Only position 0 gets "My Plan", so with two pages position 1 is labelled "Buy
                // Plan".
                0 -> tab.text = "My Plan"
                else -> tab.text = "Buy Plan"
            }
        }.attach()
    }

    private fun setupViewPager() {
        // This count must match the cases in createFragment: 2 pages map to positions 0 and 1.
        val totalTabCount=2
        val pagerAdapter = ViewPagerAdapter(this@FestivalPopUpPlanActivity, totalTabCount)
        binding.tabsFestivalPopUpPlanFragmentViewPager.adapter = pagerAdapter
    }

    class ViewPagerAdapter(
        fragmentActivity: FragmentActivity,
        private var totalCount: Int
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return totalCount
        }

        override fun createFragment(position: Int): Fragment {
            // Each call builds a new fragment. Position 0 is the owned-plan list and position 1 is
            // the plan picker. Any other index falls back to the owned-plan list.
            return when (position) {
                0 -> {
                    MyFestivalPopUpPlanFragment()
                }
                1 -> {
                    SelectFestivalPopUpFragment()
                }
                else -> MyFestivalPopUpPlanFragment()
            }
        }
    }

    override fun onBackPressed() {
        val viewPager = binding.tabsFestivalPopUpPlanFragmentViewPager
        // For example, back on page 1 moves to page 0, and a second back press exits through the
        // default handling.
        if (viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }
}
