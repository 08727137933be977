/*
 * Reacts to one of three streams chosen by kind. Kind 0 takes a new item list, shares a copy with
 * the view model and installs a fresh adapter. Kind 1 casts the value to Boolean and sets it as
 * the adapter's editMode. Any other kind treats the value as an Event and turns it into
 * navigation, an error display or a bottom-tab change.
 */
package app.favourite

import androidx.lifecycle.Observer
import app.events.Event
import app.remote.api.NavArgsFactory
import androidx.navigation.Navigation
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment

// kind 0: favourites list, 1: edit mode flag, otherwise: one-off events
class FavouriteObserver(fragment: FavouriteFragment, field: Int) : Observer<Any> {

    private val kind = field
    private val fragment = fragment

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val machines = value as List<FavouriteItem>
                // The same list is what a reorder moves and what the save sends, in its order.
                val items = ArrayList(machines)
                // FavouritesSyncCoroutine later reads machines and sends it to the repository, so
                // this assignment is what the next save sends.
                fragment.viewModel.machines = items
                fragment.adapter = FavouritesAdapter(
                    MachineClickAction(fragment, 2),
                    MachineClickAction(fragment, 3),
                    items,
                    fragment.viewModel.isLoadingLive.value == true,
                )
                fragment.binding.recyclerView.adapter = fragment.adapter
            }
            1 -> {
                val isEditMode = value as Boolean
                // A null adapter skips the update. notifyDataSetChanged rebinds every visible row
                // so each picks up the new editMode.
                fragment.adapter?.let {
                    it.editMode = isEditMode
                    it.notifyDataSetChanged()
                }
            }
            else -> {
                val event = value as Event
                when (event) {
                    is MachineSelectedEvent -> {
                        // A null activity, such as when the fragment is detached, makes the
                        // navigation a no-op.
                        fragment.activity?.let {
                            Navigation.findNavController(it, R.id.nav_host_fragment_main)
                                .navigate(
                                    R.id.action_global_fragment_machine_details,
                                    NavArgsFactory.machineDetailsArgs(event.machine)
                                )
                        }
                    }
                    is DismissEvent -> {
                        fragment.activity?.let {
                            Navigation.findNavController(it, R.id.nav_host_fragment_main).navigate(
                                R.id.action_global_fragment_settings,
                                null
                            )
                        }
                    }
                    is ErrorEvent -> {
                        fragment.showError(0, event.error)
                    }
                    is ReloadEvent -> {
                        // Assumes the parent fragment is a HomeFragment, since the cast throws for
                        // any other parent. Selecting the search item switches the bottom
                        // navigation to that tab.
                        val binding = (fragment.parentFragment as HomeFragment).binding
                        binding.bottomNav.selectedItemId = R.id.fragment_search
                    }
                    else -> {}
                }
            }
        }
    }
}
