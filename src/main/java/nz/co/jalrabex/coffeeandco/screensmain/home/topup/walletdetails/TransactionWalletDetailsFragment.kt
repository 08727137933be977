/*
 * Shows the detail page for one wallet transaction passed in the fragment arguments. onCreateView
 * binds the view model and fills the title, description and icon from the item's titleRes and
 * iconRes. When a context exists, it adds rows for the account used, the creation time and the id.
 * When the transaction has an order id, it also starts loading that transaction in the view
 * model's coroutine scope.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.topup.walletdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.databinding.DataBindingUtil
import com.cafeplusco.hu.R
import app.di.AppConstants
import app.databinding.WalletBalanceBinding
import app.events.LoaderFragment
import app.events.TaggedObserver
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.transactions.WalletTransactionItem
import forms.MessageFormatter
import orders.Result
import orders.TransactionTask
import ui.widgets.LeftRightLabelView
import ui.widgets.TextFieldView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class TransactionWalletDetailsFragment : LoaderFragment<Result, TransactionTask>() {

    lateinit var binding: WalletBalanceBinding

    // region viewmodels

    override val viewModel: TransactionTask by viewModel {
        // requireArguments throws if the fragment has no arguments; a missing key passes null to
        // the view model factory.
        parametersOf(requireArguments().getParcelable<WalletTransactionItem>("_KEY_TRANSACTION"))
    }

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_orange_darktolight)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transaction_wallet_details,
            container,
            false
        )

        binding.mViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.events.observe(
            viewLifecycleOwner,
            TaggedObserver(this, 14)
        )

        val transactionItem = viewModel.transaction

        // The same titleRes feeds both the description text and the header title.
        binding.descriptionText.setText(transactionItem.titleRes)
        binding.transitionHeader.setTitle(getString(transactionItem.titleRes))
        binding.iconImage.setImageResource(transactionItem.iconRes)

        val walletTransaction = transactionItem.walletTransaction

        context?.let {

            val accountWhereView = LeftRightLabelView(it).apply {

                setTitleText(R.string.transaction_wallet_accountused)
                // The left side always names the wallet as the account; only the right side comes
                // from the view model.
                leftText = getString(R.string.transaction_wallet_accountused_wallet)
                rightText = viewModel.description
                greyTextLeft = false
                greyTextRight = false
                boldTextRight = true
            }

            binding.contentLayout.addView(accountWhereView)

            // Uses the default locale and time zone; Date reads createdDateMillis as milliseconds
            // since the epoch.
            val dateFormat: DateFormat = SimpleDateFormat(AppConstants.DATE_TIME_PATTERN)
            val walletTimeView = TextFieldView(it).apply {

                setTitleText(R.string.transaction_wallet_time)
                fieldText = dateFormat.format(Date(walletTransaction.createdDateMillis))
                editable = false
                greyText = false
            }

            binding.contentLayout.addView(walletTimeView)

            val walletIdView = MessageFormatter.createTextField(
                it,
                R.string.transaction_wallet_id
            )

            walletIdView.fieldText = walletTransaction.id
            walletIdView.editable = false
            walletIdView.greyText = false

            binding.contentLayout.addView(walletIdView)
        }

        // Only transactions with an order id start a load. The coroutine runs in viewModelScope,
        // so it is cancelled when the view model is cleared, not when this view is destroyed. Each
        // new onCreateView launches another load.
        walletTransaction.orderId?.let { orderID ->

            viewModel.viewModelScope.launch {

                loadTransaction(
                    viewModel,
                    orderID
                )
            }
        }

        return binding.root
    }
}
