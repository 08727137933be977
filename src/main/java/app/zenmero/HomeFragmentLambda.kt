package app.zenmero

import android.view.View
import app.header.HeaderPagerAdapter
import app.logging.DebugLog
import app.pager.AutoScroller
import com.cafeplusco.hu.R
import kotlin.jvm.internal.Lambda
import nz.co.jalrabex.coffeeandco.data.models.api.Media
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment

/**
 * Type picks the handler: 0 is welcome visibility, 1 is header media, 2 and 3 are machine
 * selection, and any other value is a media click.
 */
class HomeFragmentLambda(
    private val fragment: ZenmeRoFragment,
    private val type: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

  override operator fun invoke(p1: Any?) {
    when (type) {
      0 -> {
        val booleanValue = p1 as Boolean
        DebugLog.log("Show welcome view $booleanValue")
        if (booleanValue) {
          fragment.binding.machineZenmeroList.visibility = View.GONE
          fragment.binding.welcomeView.visibility = View.VISIBLE
        } else {
          // INVISIBLE rather than GONE, so the welcome view keeps its layout space.
          fragment.binding.welcomeView.visibility = View.INVISIBLE
          fragment.binding.machineZenmeroList.visibility = View.VISIBLE
        }
        val wallet = fragment.viewModel.wallet.value as Wallet?
        // Only one of the two wallet actions is enabled, depending on the balance
        if ((wallet?.balance ?: 0.0) > 0.0) {
          fragment.binding.noBalanceAction.alpha = 0.5f
          fragment.binding.noBalanceAction.isClickable = false
          fragment.binding.balanceAction.alpha = 1.0f
          fragment.binding.balanceAction.isClickable = true
        } else {
          fragment.binding.noBalanceAction.alpha = 1.0f
          fragment.binding.noBalanceAction.isClickable = true
          fragment.binding.balanceAction.alpha = 0.5f
          fragment.binding.balanceAction.isClickable = false
        }
      }
      1 -> {
        val list = p1 as List<Media>
        val childFragmentManager = fragment.childFragmentManager
        // Type 4 reaches the else branch, so media clicks switch to the bonus club tab.
        val onMediaClick = HomeFragmentLambda(fragment, 4)
        val adapter = HeaderPagerAdapter(childFragmentManager, list, onMediaClick)
        fragment.binding.headerPager.D(adapter, fragment.childFragmentManager)
        val pager = fragment.binding.headerPager
        fragment.binding.indicator.setupWithViewPager(pager)
        val headerPager = fragment.binding.headerPager
        val lifecycle = fragment.lifecycle
        // Each media update builds a new adapter and a new AutoScroller tied to the fragment
        // lifecycle.
        AutoScroller(headerPager, lifecycle)
        val pageListener = NoOpPageChangeListener()
        fragment.binding.headerPager.b(pageListener)
      }
      2 -> {
        val machine = p1 as VendingMachine
        fragment.viewModel.selectMachine(machine)
      }
      3 -> {
        val item = p1 as MachineConnectItem
        fragment.viewModel.selectMachine(item.machine)
      }
      else -> {
        p1 as Media
        (fragment.parentFragment as HomeFragment)
            .binding.bottomNav.selectedItemId = R.id.fragment_belnonor
      }
    }
  }
}
