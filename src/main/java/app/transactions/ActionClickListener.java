/*
 * Routes a click to one of five handlers picked by an integer type code. The handler object and
 * its data are stored untyped and cast to the types that code expects when the click arrives.
 * Codes 0 and 1 and the fallback pass a transaction item, a payment token or a company to a view
 * holder's callback. Code 2 turns a transfer provider into a payment method and sends a confirm
 * event. Code 3 looks up the order's destination machine and sends it together with the order.
 */
package app.transactions;

import android.view.View;

import app.topup.PaymentMethodChoice;
import app.topup.TopUpSelectPaymentViewModel;

import app.companies.CompanyViewHolder;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.events.EventChannel;
import app.model.PaymentMethod;
import app.model.TransferProvider;
import app.topup.PaymentConfirmEvent;
import app.topup.PaymentTokenViewHolder;
import orders.OrderVendingMachine;
import orders.TransactionTask;

import nz.co.jalrabex.coffeeandco.data.models.api.Company;
import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.selectpayment.TopUpSelectPaymentFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.walletdetails.TransactionWalletDetailsFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The runtime types of clickHandler and data must match what the branch for clickType casts
     * them to, or onClick fails with a ClassCastException.
     */
    public final Object clickHandler;
    public final int clickType;
    public final Object data;

    public ActionClickListener(int clickType, Object clickHandler, Object data) {
        this.clickType = clickType;
        this.clickHandler = clickHandler;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int type = this.clickType;
        Object viewModel = this.clickHandler;
        Object helper = this.data;
        // Only 0 to 3 are matched explicitly, so every other code, negative ones included, is
        // treated as a company click.
        switch (type) {
            case 0:
                TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewModel;
                TransactionItem transactionItem = (TransactionItem) helper;
                // Throws with the given name if the cast value is null, before any callback runs.
                Intrinsics.checkNotNullParameter(transactionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(transactionItem, "$item");
                transactionViewHolder.transactionClickedCallback.invoke(transactionItem);
                return;
            case 1:
                PaymentTokenViewHolder paymentTokenViewHolder = (PaymentTokenViewHolder) viewModel;
                PaymentToken payload = (PaymentToken) helper;
                Intrinsics.checkNotNullParameter(paymentTokenViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$item");
                paymentTokenViewHolder.paymentClickedCallback.invoke(payload);
                return;
            case 2:
                TopUpSelectPaymentFragment fragment = (TopUpSelectPaymentFragment) viewModel;
                TransferProvider key = (TransferProvider) helper;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(key, "$provider");
                EventChannel eventChannel = fragment.getViewModel();
                // Calling getClass makes a null view model fail here with a NullPointerException
                // before any event is built.
                eventChannel.getClass();
                // The CREDITCARD default is always overwritten or abandoned below: PAYSEPA maps to
                // PAYSEPA, RBI maps to CREDITCARD, and any other provider throws
                // NoWhenBranchMatchedException.
                PaymentMethod paymentMethod = PaymentMethod.CREDITCARD;
                switch (key) {
                    case PAYSEPA:
                        paymentMethod = PaymentMethod.PAYSEPA;
                        break;
                    case RBI:
                        paymentMethod = PaymentMethod.CREDITCARD;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The cast only holds when the fragment's view model really is a
                // TopUpSelectPaymentViewModel; the same object is both the sender and the choice's
                // owner.
                eventChannel.send(new PaymentConfirmEvent(new PaymentMethodChoice((TopUpSelectPaymentViewModel) eventChannel, paymentMethod)));
                return;
            case 3:
                TransactionWalletDetailsFragment walletFragment = (TransactionWalletDetailsFragment) viewModel;
                Order key2 = (Order) helper;
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                Intrinsics.checkNotNullParameter(key2, "$order");
                TransactionTask task = walletFragment.getViewModel();
                task.getClass();
                // The machine is looked up through the repository by the order's
                // destinationMachineId, and the result is sent together with the order.
                task.send(new OrderVendingMachine(key2, task.dataRepository.findMachineBySerial(key2.destinationMachineId)));
                return;
            default:
                CompanyViewHolder companyViewHolder = (CompanyViewHolder) viewModel;
                Company company = (Company) helper;
                Intrinsics.checkNotNullParameter(companyViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(company, "$item");
                companyViewHolder.companyClickedCallback.invoke(company);
                return;
        }
    }
}
