/*
 * Hosts a two-tab banner plan screen: a ViewPager2 fed by ViewPagerAdapter and a TabLayout linked
 * to it by TabLayoutMediator. The pager must have its adapter before the mediator attaches, which
 * is why setupViewPager runs before setupTabLayout. The back button closes the screen, while the
 * system back press first steps the pager back one page.
 */
package com.caldetec.vendor.bannerPlan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caldetec.vendor.databinding.ActivityBannerPlanBinding
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.google.android.material.tabs.TabLayoutMediator

class BannerPlanActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBannerPlanBinding
    private lateinit var preferenceManager: PreferenceManager
    var tools: Tools? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBannerPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        setupViewPager()
        setupTabLayout()

        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun setupTabLayout() {
        // Titles follow the page index: 0 is "My Plan" and every other index is "Buy Plan",
        // matching the fragments built below.
        TabLayoutMediator(binding.tabsBannerPlan, binding.BannerPlanFragmentViewPager) { tab, position ->
            if (position==0){
                tab.text="My Plan"
            }else{
                tab.text="Buy Plan"
            }
        }.attach()
    }

    private fun setupViewPager() {
         // Two pages: 0 is MyBannerPlanFragment and 1 is SelectBannerPlanFragment.
         val adapter = ViewPagerAdapter(this, 2)
         binding.BannerPlanFragmentViewPager.adapter = adapter
    }

    // Back steps to the previous tab before leaving the screen
    override fun onBackPressed() {
        if (binding.BannerPlanFragmentViewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            // On page 1, back moves to page 0; a second back press then leaves the activity.
            binding.BannerPlanFragmentViewPager.currentItem=binding.BannerPlanFragmentViewPager.currentItem-1
        }
    }

    class ViewPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val totalCount: Int
    ) : FragmentStateAdapter(
        fragmentActivity
    ) {

        override fun getItemCount(): Int {
            return totalCount
        }

        /**
         * Fragments are chosen by index. Any index past 1 also gets a MyBannerPlanFragment, though
         * with a count of 2 only indexes 0 and 1 are requested.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                MyBannerPlanFragment()
            } else if (position == 1) {
                SelectBannerPlanFragment()
            } else {
                MyBannerPlanFragment()
            }
        }
    }

}
