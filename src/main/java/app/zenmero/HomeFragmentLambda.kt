/*
 * Acts as a one-argument callback for ZenmeRoFragment whose behaviour is chosen by type: 0 toggles
 * the welcome panel and wallet buttons from a Boolean, 1 installs the header media pager, 2 and 3
 * forward a selected machine to the view model, and any other value handles a media click. The
 * pager adapter built for type 1 receives a new instance with type 4 as its click callback, which
 * lands in the else branch. Each branch casts its argument to the type it expects, so a value of
 * the wrong type throws ClassCastException.
 */
package app.zenmero

import android.view.View
import app.header.HeaderPagerAdapter
import com.kenilt.loopingviewpager.scroller.AutoScroller
import com.cafeplusco.hu.R
import kotlin.jvm.internal.Lambda
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.Media
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment

class HomeFragmentLambda(
    private val fragment: ZenmeRoFragment,
    private val type: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

  /**
   * Pager that already got an AutoScroller and page listener from this instance; it is compared by
   * identity, so a rebuilt binding with a new pager gets its own.
   */
  private var scrolledPager: Any? = null

  override operator fun invoke(p1: Any?) {
    when (type) {
      0 -> {
        val booleanValue = p1 as Boolean
        Analytics.log("Show welcome view $booleanValue")
        if (booleanValue) {
          fragment.binding.firstList.visibility = View.GONE
          fragment.binding.panelLayout.visibility = View.VISIBLE
        } else {
          fragment.binding.panelLayout.visibility = View.INVISIBLE
          fragment.binding.firstList.visibility = View.VISIBLE
        }
        // A missing wallet counts as balance 0.0: for example, null or 0.0 enables secondLayout
        // and dims thirdLayout to 0.5, while 2.5 does the reverse.
        val wallet = fragment.viewModel.walletLive.value as Wallet?
        // Only one of the two wallet actions is enabled, depending on the balance
        if ((wallet?.balance ?: 0.0) > 0.0) {
          fragment.binding.secondLayout.alpha = 0.5f
          fragment.binding.secondLayout.isClickable = false
          fragment.binding.thirdLayout.alpha = 1.0f
          fragment.binding.thirdLayout.isClickable = true
        } else {
          fragment.binding.secondLayout.alpha = 1.0f
          fragment.binding.secondLayout.isClickable = true
          fragment.binding.thirdLayout.alpha = 0.5f
          fragment.binding.thirdLayout.isClickable = false
        }
      }
      1 -> {
        val list = p1 as List<Media>
        val childFragmentManager = fragment.childFragmentManager
        // Type 4 has no case of its own, so media clicks fall into the else branch.
        val onMediaClick = HomeFragmentLambda(fragment, 4)
        val adapter = HeaderPagerAdapter(childFragmentManager, list, onMediaClick)
        fragment.binding.pager.setAdapter(adapter, fragment.childFragmentManager)
        val pager = fragment.binding.pager
        fragment.binding.tabs.setupWithViewPager(pager)
        val headerPager = fragment.binding.pager
        val lifecycle = fragment.lifecycle
        // Each media update builds a new adapter; the AutoScroller tied to the fragment
        // lifecycle is created once per pager.
        if (scrolledPager !== headerPager) {
          scrolledPager = headerPager
          AutoScroller(headerPager, lifecycle)
          val pageListener = NoOpPageChangeListener()
          fragment.binding.pager.addOnPageChangeListener(pageListener)
        }
      }
      2 -> {
        val machine = p1 as VendingMachine
        fragment.viewModel.onMachineSelected(machine)
      }
      3 -> {
        val item = p1 as ZenmeroMachineModel
        fragment.viewModel.onMachineSelected(item.machine)
      }
      else -> {
        // The cast only checks that the clicked item is a Media; its value is not used, and every
        // click switches the parent HomeFragment's bottom nav to the same tab.
        p1 as Media
        (fragment.parentFragment as HomeFragment)
            .binding.bottomNav.selectedItemId = R.id.fragment_belnonor
      }
    }
  }
}
