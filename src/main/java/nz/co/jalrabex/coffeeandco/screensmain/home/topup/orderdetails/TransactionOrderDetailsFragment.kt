/*
 * Shows the details of one order transaction, taken from the "_KEY_TRANSACTION" argument and held
 * by the view model. After binding and observing loading and tagged events, it sets the trailing
 * icon and adds rows to the footer layout in a fixed order: account used, time, machine, order id,
 * product and, when present, discount. Some row text comes straight from the order and vending
 * machine, and some from labels the view model derives. If the fragment has no context, no footer
 * rows are added and only the bound layout shows.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.topup.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TopUpBindingBase
import app.di.AppConstants
import app.events.LoaderFragment
import app.events.TaggedObserver
import app.model.WalletKind
import app.purchase.OrderDetailsEvent
import app.purchase.TopUpViewModel
import app.transactions.OrderTransaction
import formatting.DisplayFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import forms.MessageFormatter
import ui.widgets.LeftRightLabelView
import com.cafeplusco.hu.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class TransactionOrderDetailsFragment : LoaderFragment<OrderDetailsEvent, TopUpViewModel>() {
    private lateinit var binding: TopUpBindingBase

    override val viewModel: TopUpViewModel by viewModel {
        // requireArguments throws when there are no arguments; a missing transaction is passed on
        // as null.
        parametersOf(requireArguments().getParcelable<OrderTransaction>("_KEY_TRANSACTION"))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // set the gradient orange shade for the top up screen
        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_orange_darktolight)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_order_details, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.loading.observe(viewLifecycleOwner) {
            receiveLoadingSignal(it)
        }
        viewModel.events.observe(viewLifecycleOwner, TaggedObserver(this, 12))

        // add footer
        val transaction = viewModel.transaction
        binding.trailingIcon.setImageResource(transaction.iconRes)
        val context = context
        if (context != null) {
            val accountRow = LeftRightLabelView(context)
            accountRow.setTitleText(R.string.transaction_purchase_accountused)
            val order = transaction.order
            // orderType is read as a WalletKind name. A null orderType, where the !! throws inside
            // the try, and a name with no matching constant both fall back to WALLET.
            var accountUsed =
                try {
                    WalletKind.valueOf(order.orderType!!)
                } catch (e: Exception) {
                    WalletKind.WALLET
                }
            var accountLabel: String
            // Only WALLET gets the wallet label. Every other WalletKind shows the nayax account
            // label, with the view model's accountLabel on the right.
            accountLabel = if (accountUsed == WalletKind.WALLET)
                getString(R.string.transaction_purchase_accountused_wallet)
            else
                getString(R.string.transaction_purchase_accountused_nayax)
            accountRow.setLeftText(accountLabel)
            accountRow.setRightText(viewModel.accountLabel)
            accountRow.setGreyTextLeft(false)
            accountRow.setGreyTextRight(false)
            accountRow.setBoldTextRight(true)
            // Rows appear in the footer in the order they are added, so moving an addView call
            // reorders the screen.
            binding.footerLayout.addView(accountRow)

            // add the time / date field
            val datePattern = AppConstants.DATE_TIME_PATTERN
            // A SimpleDateFormat built from a pattern alone uses the device's default locale and
            // time zone. The same createdDateMillis can therefore show a different wall-clock time
            // on devices in different zones.
            val sdfDate: DateFormat = SimpleDateFormat(datePattern)
            val timeLabel = MessageFormatter.createTextField(context, R.string.transaction_purchase_time).apply {
                setFieldText(sdfDate.format(Date(order.createdDateMillis)))
                setEditable(false)
                setGreyText(false)
            }
            binding.footerLayout.addView(timeLabel)

            // add vending machine details
            val parkingRow = LeftRightLabelView(context)
            parkingRow.setTitleText(R.string.transaction_purchase_machine)
            val vendingMachine = transaction.vendingMachine
            // A transaction without a vending machine still gets this row, with both sides empty.
            val address = vendingMachine?.addressSummary ?: ""
            parkingRow.setLeftText(address)
            parkingRow.setRightText( vendingMachine?.equipmentNumber ?: "")
            parkingRow.setGreyTextLeft(false)
            parkingRow.setGreyTextRight(false)
            parkingRow.setBoldTextRight(true)
            binding.footerLayout.addView(parkingRow)

            // add order id
            val orderIdRow = MessageFormatter.createTextField(context, R.string.transaction_purchase_id).apply {
                setFieldText(order.id)
                setEditable(false)
                setGreyText(false)
            }
            binding.footerLayout.addView(orderIdRow)

            // add product details
            val productRow = LeftRightLabelView(context)
            productRow.setTitleText(R.string.transaction_purchase_product)
            productRow.setLeftText(viewModel.productLabel)
            productRow.setRightText(viewModel.productValue)
            productRow.setGreyTextLeft(false)
            productRow.setBoldTextRight(true)
            productRow.setGreyTextRight(false)
            binding.footerLayout.addView(productRow)

            // The discount row is added only when discountDetails returns non-null. Its amount is
            // formatted by DisplayFormatter together with the transaction reference.
            val discountDetails = order.discountDetails()
            discountDetails?.let {
                val discountDisplay = DisplayFormatter.format(transaction.reference, discountDetails.amount)
                // add the discount details
                val discountRow = LeftRightLabelView(context)
                discountRow.setTitleText(R.string.transaction_purchase_discount_amount_title)
                discountRow.setLeftText(discountDetails.message)
                discountRow.setRightText(discountDisplay)
                discountRow.setGreyTextLeft(false)
                discountRow.setBoldTextRight(true)
                discountRow.setGreyTextRight(false)
                binding.footerLayout.addView(discountRow)
            }
        }
        return binding.root
    }

}
