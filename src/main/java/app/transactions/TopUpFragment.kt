/*
 * Builds the top-up screen from a data-bound layout, attaching one view model to the binding, a
 * transaction list and a burger menu. onCreateView must run first, as it assigns the lateinit
 * binding used by the other callbacks; list data reaches the adapter through a TYPE_DATA
 * TopUpObserver, and view model events through a second TopUpObserver.
 */
package app.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HomeHeaderBinding
import app.databinding.HomeHeaderBindingImpl
import app.events.LoaderFragment
import app.ui.ClickDispatcher
import com.cafeplusco.hu.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpFragment : LoaderFragment<TransactionEvent, TransactionsViewModel>() {

    override val viewModel: TransactionsViewModel by viewModel()

    lateinit var binding: HomeHeaderBinding

    @JvmField
    var wasCreated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = androidx.databinding.DataBindingUtil.inflate<HomeHeaderBinding>(inflater, R.layout.fragment_topup, container, false)
        // Sets the binding's view model and requests a rebind
        val currentViewModel = viewModel
        // The cast throws ClassCastException unless the binding is this generated implementation.
        val bindingImpl = binding as HomeHeaderBindingImpl
        bindingImpl.viewModel = currentViewModel
        // The bit is ORed into pendingFlags under the binding's own lock, so writers that lock the
        // same object cannot interleave with this update.
        synchronized(bindingImpl) {
            bindingImpl.pendingFlags = bindingImpl.pendingFlags or 0x10L
        }
        bindingImpl.requestRebind()
        binding.lifecycleOwner = viewLifecycleOwner
        // Type 1 differs from TYPE_DATA, so this observer treats each emission as a
        // TransactionEvent.
        viewModel.events.observe(viewLifecycleOwner, TopUpObserver(this, 1))

        binding.transactionList.layoutManager = LinearLayoutManager(context)
        val adapter = TransactionListAdapter(TransactionCallback(this, 1))
        // Seeds the adapter with the current value, which is null before the first emission; the
        // TYPE_DATA observer below replaces it on every change.
        adapter.submitList(viewModel.filteredTransactions.value as List<*>?)
        binding.transactionList.adapter = adapter
        viewModel.filteredTransactions.observe(viewLifecycleOwner, TopUpObserver(this, TopUpObserver.TYPE_DATA))

        binding.menuButton.setOnClickListener(ClickDispatcher(this, 17))

        binding.burgerMenu.run {
            setBackgroundRes(R.drawable.gradient_gray_lighttodark)
            setButtonClickListeners(
                FragmentAction(this@TopUpFragment, 0),
                FragmentAction(this@TopUpFragment, 1),
                FragmentAction(this@TopUpFragment, 2),
                FragmentAction(this@TopUpFragment, 3),
                FragmentAction(this@TopUpFragment, 4)
            )
        }

        viewModel.summaries.observe(viewLifecycleOwner, Observer(TransactionCallback(this, 0)))

        return binding.root
    }

    override fun onDestroyView() {
        binding.burgerMenu.disposeAll()

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the binding set in onCreateView; the lateinit field would throw if that had not
        // run.
        binding.burgerMenu.observeData()
    }


    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
