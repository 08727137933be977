/*
 * Shows the favourites list and wires it to FavouritesViewModel. onCreateView builds a first
 * adapter from the view model's current items. It then registers FavouriteObserver kinds 0, 1 and
 * 2 on itemsLive, isLoadingLive and events, and those observers later replace that adapter or
 * switch its editMode. A lazily built ItemTouchHelper is attached to the list and also serves
 * startItemDrag.
 */
package app.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BelnoNorHeaderBinding
import app.events.Event
import app.events.LoaderFragment
import app.ui.ClickDispatcher

class FavouriteFragment : LoaderFragment<Event, FavouritesViewModel>() {

    @JvmField
    var adapter: FavouritesAdapter? = null
    /**
     * Built on first use from FavouritesMenuAction kind 0, so the first access is the attach call
     * in onCreateView or a startItemDrag call.
     */
    private val touchHelper: ItemTouchHelper by lazy {
        FavouritesMenuAction(this, 0).invoke() as ItemTouchHelper
    }
    /**
     * Built with LazyThreadSafetyMode.NONE, so it is unsynchronized and must only be read from one
     * thread.
     */
    private val favouritesViewModel: FavouritesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.resolveViewModel(null, FavouritesViewModel::class)
    }

    override val viewModel: FavouritesViewModel get() = favouritesViewModel

    lateinit var binding: BelnoNorHeaderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses attachToParent false because the fragment machinery adds the returned root itself.
        // Setting lifecycleOwner lets LiveData bound in the layout update the view.
        binding = DataBindingUtil.inflate(
            inflater,
            com.cafeplusco.hu.R.layout.fragment_favourite,
            viewGroup,
            false
        )

        binding.viewModel = favouritesViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        favouritesViewModel.events.observe(
            viewLifecycleOwner,
            FavouriteObserver(this, 2)
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Copies the current items into a new ArrayList, so a null value yields an empty adapter,
        // and a null loading value counts as false.
        adapter = FavouritesAdapter(
            MachineClickAction(this, 0),
            MachineClickAction(this, 1),
            ArrayList(favouritesViewModel.itemsLive.value as List<FavouriteItem>? ?: emptyList()),
            favouritesViewModel.isLoadingLive.value == true
        )
        binding.recyclerView.adapter = adapter
        // Observing a LiveData that already holds items redelivers them once the view is started,
        // and kind 0 then replaces the adapter built just above.
        favouritesViewModel.itemsLive.observe(
            viewLifecycleOwner,
            FavouriteObserver(this, 0)
        )
        favouritesViewModel.isLoadingLive.observe(
            viewLifecycleOwner,
            FavouriteObserver(this, 1)
        )

        touchHelper.attachToRecyclerView(binding.recyclerView)

        binding.burgerButton.setOnClickListener(ClickDispatcher(this, 7))
        binding.burgerMenu.setBackgroundRes(com.cafeplusco.hu.R.drawable.gradient_gray_darktolight)
        // Each click builds a fresh FavouritesMenuAction of kind 1 to 5 and invokes it.
        binding.burgerMenu.setButtonClickListeners(
            { FavouritesMenuAction(this, 1).invoke() },
            { FavouritesMenuAction(this, 2).invoke() },
            { FavouritesMenuAction(this, 3).invoke() },
            { FavouritesMenuAction(this, 4).invoke() },
            { FavouritesMenuAction(this, 5).invoke() }
        )

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so binding still refers to the live view.
        binding.burgerMenu.disposeAll()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.burgerMenu.observeData()
    }

    fun startItemDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
