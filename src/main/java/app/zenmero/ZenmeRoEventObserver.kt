/*
 * Routes LiveData updates into ZenmeRoFragment: list values are handed to the adapter of one of
 * the fragment's two RecyclerViews, while MachineUiState events become bottom-sheet toggles,
 * navigation, tab switches or an error message. The same class serves every source, and the type
 * given at construction decides how each value is cast, so a mismatched type and source throws
 * ClassCastException on the first update.
 */
package app.zenmero

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.cafeplusco.hu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.remote.api.NavArgsFactory
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment

/**
 * Type picks the source: 0 is the connect list, 1 is the ZenmeRoEvent stream, and any other value
 * is the zenmero machine list.
 */
class ZenmeRoEventObserver(
    private val fragment: ZenmeRoFragment,
    private val type: Int
) : Observer<Any?> {
  override fun onChanged(t: Any?) {
    when (type) {
      0 -> {
        val list = t as List<Nothing>
        val adapter = fragment.binding.secondList.adapter as MachineAdapter
        adapter.submitList(list)
        // Forces every row to rebind in addition to whatever submitList updates.
        adapter.notifyDataSetChanged()
      }
      1 -> {
        val event = t as MachineUiState
        when (event) {
          is LoadingState -> {
            val behaviour = fragment.bottomSheetBehavior
            // Flips the sheet: EXPANDED becomes COLLAPSED, and any other state, such as COLLAPSED
            // or HIDDEN, becomes EXPANDED.
            behaviour.state =
                if (behaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
              BottomSheetBehavior.STATE_COLLAPSED
            } else {
              BottomSheetBehavior.STATE_EXPANDED
            }
          }
          is MachineAndWalletState -> {
            val activity = fragment.activity
            // With no attached activity the event is dropped without navigating.
            if (activity != null) {
              Navigation.findNavController(activity, R.id.nav_host_fragment_main)
                  .navigate(
                      R.id.action_global_fragment_zenmero_connect,
                      NavArgsFactory.zenmeRoConnectArgs(event.machine, event.wallet))
            }
          }
          is MachineState -> {
            // Resolves the NavController from the fragment itself, so unlike the other navigation
            // cases it has no activity null check.
            NavHostFragment.findNavController(fragment)
                .navigate(
                    R.id.action_global_fragment_machine_details,
                    NavArgsFactory.machineDetailsArgs(event.machine))
          }
          is WalletState -> {
            val activity = fragment.activity
            if (activity != null) {
              val navController = Navigation.findNavController(activity, R.id.nav_host_fragment_main)
              val wallet = event.wallet
              val bundle = Bundle()
              // The wallet goes in as a Parcelable under the key _KEY_WALLET.
              bundle.putParcelable("_KEY_WALLET", wallet)
              navController.navigate(R.id.action_global_fragment_qr_scanner, bundle)
            }
          }
          is IdleState -> {
            val activity = fragment.activity
            if (activity != null) {
              Navigation.findNavController(activity, R.id.nav_host_fragment_main)
                  .navigate(R.id.action_global_fragment_settings, null)
            }
          }
          is EmptyState -> {
            (fragment.parentFragment as HomeFragment)
                .binding.bottomNav.selectedItemId = R.id.fragment_topup
          }
          is ErrorState -> {
            fragment.showError(0, event.error)
          }
        }
      }
      else -> {
        val list = t as List<Nothing>
        // The fallback branch serves the zenmero list, filling firstList, the list that type 0 of
        // HomeFragmentLambda hides while the welcome panel shows.
        val adapter = fragment.binding.firstList.adapter as ZenmeroAdapter
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
      }
    }
  }
}
