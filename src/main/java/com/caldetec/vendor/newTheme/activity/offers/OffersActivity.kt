/*
 * Shows two swipeable pages of offers, approved first and pending second, each held in its own
 * fragment, with a tab strip kept in step with the pager. onCreate builds the pager adapter before
 * it attaches the tabs. The back button or arrow first steps one page to the left, and it closes
 * the screen only from the first page.
 */
package com.caldetec.vendor.newTheme.activity.offers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caldetec.vendor.databinding.ActivityOffersBinding
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.google.android.material.tabs.TabLayoutMediator

class OffersActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOffersBinding
    lateinit var tools  : Tools
    private lateinit var preferenceManager: PreferenceManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOffersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tools = Tools(this)
        preferenceManager = PreferenceManager(this)

        // The pager needs its adapter before the tabs are set up, because
        // TabLayoutMediator.attach() throws if ViewPager2 has no adapter yet.
        setupViewPager()
        setupTabLayout()
        binding.imgBack.setOnClickListener { onBackPressed() }
    }

    private fun setupTabLayout() {
        TabLayoutMediator(binding.tabsBannerPlan, binding.OfferFragmentViewPager) { tab, position ->
            tab.text = when (position) {
                // Position 0 gets the approved label, and every other position gets the pending
                // label, which matches createFragment's order.
                0 -> "Approved Offers"
                else -> "Pending Offers"
            }
        }.attach()
    }

    private fun setupViewPager() {
        // The count of 2 must match the cases in createFragment and the tab labels.
        val pagerAdapter = ViewPagerAdapter(this, 2)
        binding.OfferFragmentViewPager.adapter = pagerAdapter
    }

    override fun onBackPressed() {
        // Back on page 1 moves to page 0 instead of finishing, so leaving from page 1 takes two
        // presses.
        if (binding.OfferFragmentViewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            binding.OfferFragmentViewPager.currentItem = binding.OfferFragmentViewPager.currentItem - 1
        }
    }

    class ViewPagerAdapter(fragmentActivity: FragmentActivity, private val totalCount: Int) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = totalCount

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ApproveOfferFragment()
                1 -> PendingOfferFragment()
                else -> ApproveOfferFragment()
            }
        }
    }
}
