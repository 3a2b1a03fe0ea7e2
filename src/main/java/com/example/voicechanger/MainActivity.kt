/*
 * Hosts three tab pages in a ViewPager2 that is driven only by a bottom navigation view. The
 * position of each menu id in navigationIds is its page index, and currentIndex holds the tab
 * currently shown. initData builds the pager and selects the starting tab. For non-VIP users it
 * then either opens VipActivity or records the first start. onNewIntent can switch tabs through a
 * "currentIndex" extra.
 */
package com.example.voicechanger

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.voicechanger.activitys.VipActivity
import com.example.voicechanger.base.BaseActivity
import com.example.voicechanger.frags.FileLibraryFragment
import com.example.voicechanger.frags.HomeFragment
import com.example.voicechanger.frags.MeFragment
import app.config.UserPrefs
import app.databinding.ActivityMainBinding
import app.util.PermissionRequester
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {

    var currentIndex = 0
    /**
     * Filled once by createFragments, in the same order as navigationIds.
     */
    private val fragments = ArrayList<Fragment>(3)

    /**
     * Home is page 0, navigation_vip is page 1 (which shows FileLibraryFragment), and mine is page
     * 2.
     */
    private val navigationIds = arrayOf(R.id.navigation_home_page, R.id.navigation_vip, R.id.navigation_mine)

    override fun getLayoutId(): Int = R.layout.activity_main

    private fun onNavItemSelected(item: MenuItem): Boolean {
        // indexOf returns -1 for an unknown id. In that case the pager is left alone, but true is
        // still returned, so the navigation view marks the item as selected.
        val index = navigationIds.indexOf(item.itemId)
        if (index >= 0) {
            mViewBind.viewPager.setCurrentItem(index, false)
            currentIndex = index
            // Only page 1 is told that its tab was selected, and getCurrentFragment is used so
            // that a restored instance is the one notified.
            if (index == 1) {
                val fragment = getCurrentFragment()
                if(fragment is FileLibraryFragment) {
                    fragment.onTabSelected()
                }
            }
        }
        return true
    }

    fun getCurrentFragment(): Fragment? {
        // Null when currentIndex is outside 0..2, for example from an out-of-range intent extra.
        // After a recreation the pager shows the fragments it restored, tagged "f" + position,
        // not the new ones in fragments.
        return supportFragmentManager.findFragmentByTag("f$currentIndex") ?: fragments.getOrNull(currentIndex)
    }

    /**
     * Each call appends three more pages. It is called once, from initViews, so the list holds
     * exactly three.
     */
    private fun createFragments(): List<Fragment> {
        fragments.add(HomeFragment())
        fragments.add(FileLibraryFragment())
        fragments.add(MeFragment())
        return fragments
    }

    private fun initViews() {
        val pages = createFragments()
        // createFragment hands back the prebuilt instance for each position, not a new one.
        mViewBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return pages[position]
            }

            override fun getItemCount(): Int {
                return pages.size
            }
        }
        // Swiping is off, so pages change only through the navigation bar or selectTab.
        mViewBind.viewPager.isUserInputEnabled = false
        // With three pages and a limit of 2, every page stays within reach of the current one, so
        // none is dropped once created.
        mViewBind.viewPager.offscreenPageLimit = 2
        val navigationView = mViewBind.bottomNavigationView
        navigationView.itemIconTintList = null
        PermissionRequester.applyNavigationIds(navigationView, navigationIds)
        navigationView.setItemTextAppearanceActive(R.style.navigation_selected_text)
        navigationView.setItemTextAppearanceInactive(R.style.navigation_normal_text)
        navigationView.setOnItemSelectedListener { item ->
            onNavItemSelected(item)
        }
        // On first creation currentIndex is 0, so the home tab is shown.
        selectTab(currentIndex)
    }

    private fun selectTab(index: Int) {
        if (index < 0) return
        mViewBind.viewPager.setCurrentItem(index, false)
        mViewBind.bottomNavigationView.selectedItemId = navigationIds[index]
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra gives 0, which is the home tab.
        val index = intent?.getIntExtra("currentIndex", 0) ?: 0
        if (index >= 0) {
            currentIndex = index
            selectTab(index)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        // When startCount is above 0, every launch opens VipActivity. When it is 0, only
        // recordStart runs and no VIP screen appears.
        if (!UserPrefs.isVip) {
            if (UserPrefs.startCount > 0) {
                goActivity(VipActivity::class.java)
            } else {
                UserPrefs.recordStart()
            }
        }
    }
}
