/*
 * Hosts the five home tabs in a pager that cannot be swiped and is driven by a bottom navigation
 * bar. onCreateView adds the pages in a fixed order, so tab index i is the i-th page added. Menu
 * selections reach onNavigationItemSelected, which turns a menu id into an index for
 * viewModel.selectTab. After opening on viewModel.initialTab, the fragment applies a one-time
 * redirect from its arguments, which may also prompt the top-up page, and then clears the
 * arguments so the redirect is not replayed.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.events.LoaderFragment
import app.events.TaggedObserver
import com.cafeplusco.hu.R
import app.databinding.HomeViewPagerBinding
import logging.Analytics
import com.google.android.material.bottomnavigation.BottomNavigationView
import adapters.BelnoNorFragment
import app.favourite.FavouriteFragment
import app.search.SearchFragment
import app.zenmero.ZenmeRoFragment
import app.transactions.TopUpFragment
import app.transactions.ViewRunnable
import home.HomeViewModel
import homestate.HomeBackgroundState
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : LoaderFragment<HomeBackgroundState, HomeViewModel>(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    lateinit var binding: HomeViewPagerBinding
    private lateinit var adapter: HomePagerAdapter
    override val viewModel: HomeViewModel by viewModel()

    // Tab positions follow the order the pages are added in onCreateView
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // An id outside these five cases changes no tab, but the method still returns true.
        when (item.itemId) {
            R.id.fragment_search -> {
                viewModel.selectTab(0)
            }
            R.id.fragment_topup -> {
                viewModel.selectTab(1)
            }
            R.id.fragment_zenmero -> {
                viewModel.selectTab(2)
            }
            R.id.fragment_favourite -> {
                viewModel.selectTab(3)
            }
            R.id.fragment_belnonor -> {
                viewModel.selectTab(4)
            }
        }
        // Returning true lets BottomNavigationView mark the tapped item as selected.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_tab, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.eventChannel.observe(viewLifecycleOwner, TaggedObserver(this, 3))

        // The pages live in childFragmentManager, so they are nested under this fragment.
        adapter = HomePagerAdapter(childFragmentManager).apply {
            addFragment(SearchFragment(), getString(R.string.tabbar_search))
            addFragment(TopUpFragment(), getString(R.string.tabbar_topup))
            addFragment(ZenmeRoFragment(), getString(R.string.tabbar_zenmero))
            addFragment(FavouriteFragment(), getString(R.string.tabbar_favourites))
            addFragment(BelnoNorFragment(), getString(R.string.tabbar_belnonor))
        }

        binding.viewPager.adapter = adapter

        // The preset runs before the listener is attached, so it only highlights ZenmeRo and does
        // not call selectTab.
        binding.bottomNav.selectedItemId = R.id.fragment_zenmero
        binding.bottomNav.setOnNavigationItemSelectedListener(this)
        // Swiping is off, so pages change through the bottom bar and selectTab rather than by
        // touch.
        binding.viewPager.pagingEnabled = false

        Analytics.log("On create Go to tab index ${viewModel.initialTab}")
        viewModel.selectTab(viewModel.initialTab)
        Analytics.log("Go to checking for redirect")

        // Missing arguments or a missing key give 0, which means no redirect. Any other value is a
        // menu item id, not a tab index.
        var redirectLocation = arguments?.getInt("_ARG_TOPUP_REDIRECT", 0) ?: 0
        if (redirectLocation != 0) {
            Analytics.log("Home bundle contained redirect, go to the tab $redirectLocation")
            // The listener is attached by now, so this selection goes through
            // onNavigationItemSelected and selectTab.
            binding.bottomNav.selectedItemId = redirectLocation
            if (arguments?.getBoolean("ARG_FROMTOPUP") == true) {
                // Index 1 must stay the TopUpFragment added above. Reordering the pages makes this
                // cast throw.
                val topUpFragment: TopUpFragment =
                adapter.getItem(1) as TopUpFragment
                // The top-up page may not have built its view yet; flag it so it reacts once it does
                if (topUpFragment.view != null) {
                    // If the top-up fragment has no activity, the runnable is not posted.
                    topUpFragment.activity?.runOnUiThread(ViewRunnable(topUpFragment, 0))
                } else {
                    topUpFragment.wasCreated = true
                }
            }
        }
        // After clearing, a later onCreateView on this same fragment reads no redirect or top-up
        // flag.
        arguments?.clear()

        return binding.root
    }

    companion object {
        /** The tab the home screen opens on (ZenmeRo). */
        const val DEFAULT_TAB_INDEX = 2
    }
}
