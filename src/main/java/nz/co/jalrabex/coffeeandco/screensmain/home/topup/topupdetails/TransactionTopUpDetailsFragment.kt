/*
 * Shows the detail page for one top-up transaction passed in the fragment arguments. The view
 * model is built from that TopUpTransactionItem. onCreateView binds it and sets the amount label
 * and icon from the item. When a context is available, it then adds rows to llContent in a fixed
 * order: account used, status, creation time, transaction type and id. The amount label depends
 * first on isSuccessful, while the status row depends only on getStatus(), so the two are worked
 * out separately.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.topup.topupdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cafeplusco.hu.R
import app.di.AppConstants
import app.databinding.TransactionBaseBinding
import app.events.LoaderFragment
import app.events.TaggedObserver
import app.model.TransactionStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.transactions.TopUpTransactionItem
import app.payments.PaymentHandler
import app.payments.TransactionDetails
import forms.MessageFormatter
import ui.widgets.LeftRightLabelView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class TransactionTopUpDetailsFragment : LoaderFragment<PaymentHandler, TransactionDetails>() {

    lateinit var binding: TransactionBaseBinding

    // region viewmodels

    override val viewModel: TransactionDetails by viewModel {
        // requireArguments throws if there are no arguments; a missing transaction key passes null
        // to the view model factory.
        parametersOf(requireArguments().getParcelable<TopUpTransactionItem>("_KEY_TRANSACTION"))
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
            R.layout.fragment_transaction_topup_details,
            container,
            false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.events
                .observe(
                    viewLifecycleOwner,
                    TaggedObserver(
                        this,
                        13
                    )
                )

        val transactionItem = viewModel.transaction
        val topUpTransaction = transactionItem.topUpTransaction

        // Successful top-ups read as refunded or debited, with the amount at full opacity; all
        // others read as failed, with the amount dimmed to 0.7 alpha. For example, isSuccessful
        // true with status REFUND_SUCCESS gives the refunded label and alpha 1.
        if (topUpTransaction.isSuccessful) {

            if (topUpTransaction.getStatus() == TransactionStatus.REFUND_SUCCESS) {

                binding.amountLabel.setText(R.string.transaction_topup_amountrefunded)

            } else {

                binding.amountLabel.setText(R.string.transaction_topup_amountdebited)
            }

            binding.amountText.alpha = 1f

        } else {

            binding.amountLabel.setText(R.string.transaction_topup_failedtransaction)
            binding.amountText.alpha = 0.7f
        }

        binding.ivIcon.setImageResource(transactionItem.iconRes)

        // When the fragment has no context, none of the detail rows are added, and only the label
        // and icon set above are shown.
        context?.let {

            val pToken = transactionItem.paymentToken

            // Falls back to the removed-card text when the item has no payment token or the token
            // has no masked data.
            var description: CharSequence? = pToken?.maskedData
            if (description == null) {
                description = getText(R.string.transaction_topup_removed_card)
            }

            val accountWhereView = LeftRightLabelView(it).apply {

                setTitleText(R.string.transaction_topup_details)
                leftText = description
                rightText = viewModel.description
                greyTextLeft = false
                // The right-hand text is grey only for unsuccessful top-ups.
                greyTextRight = !topUpTransaction.isSuccessful
                boldTextRight = true
            }

            // Rows appear on screen in the order they are added to llContent.
            binding.llContent.addView(accountWhereView)

            val statusView = MessageFormatter.createTextField(
                it,
                R.string.transaction_topup_status
            )

            // Statuses are grouped onto a few texts, and any status not listed here lands on the
            // error text through else.
            statusView.fieldText = getText(
                when (topUpTransaction.getStatus()) {

                    TransactionStatus.INIT -> R.string.transaction_topup_status_detail_init

                    TransactionStatus.PENDING -> R.string.transaction_topup_status_detail_pending

                    TransactionStatus.WALLET_SUCCESS,
                    TransactionStatus.BANK_SUCCESS,
                    TransactionStatus.REFUND_SUCCESS -> R.string.transaction_topup_status_detail_success

                    TransactionStatus.CANCELED_BY_USER,
                    TransactionStatus.CANCELED_BY_SHOP -> R.string.transaction_topup_status_detail_cancelled

                    TransactionStatus.REVERSED_ON_SESSION_ERROR,
                    TransactionStatus.REVERSED_ON_WALLET_ERROR,
                    TransactionStatus.WALLET_REVERSAL_SUCCESS -> R.string.transaction_topup_status_detail_reversed

                    TransactionStatus.WALLET_REVERSAL_ERROR -> R.string.transaction_topup_status_detail_reversederror

                    // Returned, settled and resolved bank states are all shown as in progress.
                    TransactionStatus.BANK_RETURNED,
                    TransactionStatus.BANK_SETTLED,
                    TransactionStatus.BANK_RESOLVED -> R.string.transaction_topup_status_detail_inprogress

                    else -> R.string.transaction_topup_status_detail_error
                }
            )

            statusView.editable = false
            statusView.greyText = false

            binding.llContent.addView(statusView)

            // SimpleDateFormat uses the default locale and time zone, and Date reads
            // createdDateMillis as milliseconds since the epoch.
            val dateFormat: DateFormat = SimpleDateFormat(AppConstants.DATE_TIME_PATTERN)
            val topUpTimeView = MessageFormatter.createTextField(
                    it,
                    R.string.transaction_topup_time
                )

            topUpTimeView.fieldText = dateFormat.format(Date(topUpTransaction.createdDateMillis))
            topUpTimeView.editable = false
            topUpTimeView.greyText = false

            binding.llContent.addView(topUpTimeView)

            val transactionTypeView = MessageFormatter.createTextField(
                    it,
                    R.string.transaction_topup_type
                )

            // The type row always shows the wallet text, whatever the transaction is.
            transactionTypeView.fieldText = getText(R.string.transaction_topup_type_detail_wallet)
            transactionTypeView.editable = false
            transactionTypeView.greyText = false

            binding.llContent.addView(transactionTypeView)

            val topUpIdView = MessageFormatter.createTextField(
                    it,
                    R.string.transaction_topup_id
                )

            topUpIdView.fieldText = topUpTransaction.id
            topUpIdView.editable = false
            topUpIdView.greyText = false

            binding.llContent.addView(topUpIdView)
        }

        return binding.root
    }
}
