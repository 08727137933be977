package adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HeaderBindingBase
import app.events.LoaderFragment
import app.events.TaggedObserver
import com.cafeplusco.hu.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The voucher tab of the home screen: the loyalty points, the vouchers that can be booked (first
 * tab) and the user's booked vouchers (second tab), each list paged with "load more", and the
 * burger menu.
 */
class BelnoNorFragment : LoaderFragment<ViewEvent, VouchersViewModel>() {

    override val viewModel: VouchersViewModel by viewModel()

    lateinit var binding: HeaderBindingBase

    /** The list of vouchers that can be booked. */
    @JvmField
    var firstAdapter: ItemListAdapter? = null

    /** The list of booked vouchers. */
    @JvmField
    var secondAdapter: ItemListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_belnonor, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.events.observe(viewLifecycleOwner, TaggedObserver(this, 4))

        firstAdapter = ItemListAdapter(0, VouchersListAction(this, 0))
        secondAdapter = ItemListAdapter(0, VouchersListAction(this, 1))
        binding.primaryList.layoutManager = LinearLayoutManager(requireContext())
        binding.primaryList.adapter = firstAdapter
        binding.secondaryList.layoutManager = LinearLayoutManager(requireContext())
        binding.secondaryList.adapter = secondAdapter
        viewModel.availableVouchers.observe(viewLifecycleOwner, VouchersListAction(this, 2)::invoke)
        viewModel.bookedVouchers.observe(viewLifecycleOwner, VouchersListAction(this, 3)::invoke)
        viewModel.bookingInProgress.observe(viewLifecycleOwner, VouchersListAction(this, 4)::invoke)

        binding.firstTab.setOnClickListener(PanelClickListener(this, 0))
        binding.secondTab.setOnClickListener(PanelClickListener(this, 1))
        binding.burgerButton.setOnClickListener(PanelClickListener(this, 2))
        binding.balanceMenu.setButtonClickListeners(
            PanelAction(this, 0),
            PanelAction(this, 1),
            PanelAction(this, 2),
            PanelAction(this, 3),
            PanelAction(this, 4)
        )
        selectTab(viewModel.tabIndex.value ?: initialTab)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.balanceMenu.observeData()
    }

    override fun onDestroyView() {
        binding.balanceMenu.disposeAll()
        super.onDestroyView()
    }

    fun selectFirstTab() = selectTab(0)

    fun selectSecondTab() = selectTab(1)

    /** Shows the list of tab 0 (available) or 1 (booked) and highlights its tab title. */
    private fun selectTab(index: Int) {
        binding.firstTab.applyHighlight(index == 0)
        binding.secondTab.applyHighlight(index == 1)
        binding.firstScroll.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.secondScroll.visibility = if (index == 1) View.VISIBLE else View.GONE
        viewModel.tabIndex.value = index
    }

    companion object {
        /** The tab shown when the screen first opens: the vouchers that can be booked. */
        const val initialTab = 0
    }
}
