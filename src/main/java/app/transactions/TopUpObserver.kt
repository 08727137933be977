/*
 * Routes LiveData emissions for the top-up screen to the UI, choosing behavior by the type given
 * at construction. Type TYPE_DATA casts each value to a list of TransactionItem and pushes it into
 * the fragment's list adapter. Any other type casts it to a TransactionEvent and, depending on its
 * subtype, navigates through the activity's main navigation host, shows an error or opens a filter
 * dialog. It reads the fragment's binding, so it must only receive values after onCreateView has
 * assigned it.
 */
package app.transactions

import android.content.res.Resources
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.dialogs.ListChoiceListener
import app.extensions.showError
import com.cafeplusco.hu.R

class TopUpObserver(
    val fragment: TopUpFragment,
    val type: Int,
) : Observer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(item: Any) {
        if (type == TYPE_DATA) {
            // Throws ClassCastException if a non-list value reaches a TYPE_DATA observer; element
            // types are not checked at this point.
            val items = item as List<TransactionItem>
            (fragment.binding.transactionList.adapter as TransactionListAdapter).run {
                submitList(items)
                // Forces every row to redraw after the new list is submitted.
                notifyDataSetChanged()
            }
            return
        }

        val event = item as TransactionEvent

        // Events that match no branch are ignored, and in each navigation branch a null activity
        // skips navigation silently.
        when {
            event is ReloadAction -> {
                fragment
                    .activity
                    ?.run { Navigation.findNavController(this, R.id.nav_host_fragment_main) }
                    ?.navigate(R.id.action_global_fragment_settings, null)
            }

            event is WalletSummary -> {
                fragment
                    .activity
                    ?.run { Navigation.findNavController(this, R.id.nav_host_fragment_main) }
                    ?.navigate(
                        R.id.action_global_fragment_topup_amount,
                        Bundle().apply { putParcelable("_KEY_WALLET", event.wallet) }
                    )
            }

            event is TopUpClicked -> {
                fragment
                    .activity
                    ?.run { Navigation.findNavController(this, R.id.nav_host_fragment_main) }
                    ?.navigate(
                        R.id.action_global_fragment_topup_detail,
                        Bundle().apply { putParcelable("_KEY_TRANSACTION", event.transaction) }
                    )
            }

            event is OrderClicked -> {
                fragment
                    .activity
                    ?.run { Navigation.findNavController(this, R.id.nav_host_fragment_main) }
                    ?.navigate(
                        R.id.action_global_fragment_order_detail,
                        Bundle().apply { putParcelable("_KEY_TRANSACTION", event.transaction) }
                    )
            }

            event is WalletClicked -> {
                fragment
                    .activity
                    ?.run { Navigation.findNavController(this, R.id.nav_host_fragment_main) }
                    ?.navigate(
                        R.id.action_global_fragment_wallet_detail,
                        Bundle().apply { putParcelable("_KEY_TRANSACTION", event.transaction) }
                    )
            }

            event is FetchError -> {
                fragment.showError(message = fragment.getString(R.string.topup_fetch_error))
            }

            event is DismissAction -> {
                val builder = AlertDialog.Builder(fragment.requireContext())
                val title = TextView(fragment.context).apply {
                    // 24 dp converted to pixels with the system density; at density 2.0 this gives
                    // 48 px on three sides and 24 px at the bottom.
                    val padding = (24 * Resources.getSystem().displayMetrics.density).toInt()
                    setPadding(padding, padding, padding, padding / 2)
                    setTextAppearance(android.R.style.TextAppearance_DialogWindowTitle)
                    setText(R.string.topup_filter_select_title)
                }
                // Custom title plus the filter options as a plain item list
                builder.setCustomTitle(title)
                val listener = ListChoiceListener(fragment, 3)
                builder.setItems(R.array.topup_filter_options, listener)
                // The dialog is built only after the title, items and listener are set.
                builder.create().show()
            }
        }
    }

    companion object {
        const val TYPE_DATA = 0
    }
}
