package app.dialogs

import android.content.DialogInterface
import app.search.SearchFragment
import app.transactions.TopUpFragment

/**
 * The item picked in a filter dialog, chosen by kind: 2 is the machine map's category filter
 * (search tab), 3 the transaction filter (wallet tab). The picked index is the filter's value.
 */
class ListChoiceListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            2 -> (target as SearchFragment).viewModel.zoomLevel.value = which
            else -> (target as TopUpFragment).viewModel.selectedTab.value = which
        }
    }
}
