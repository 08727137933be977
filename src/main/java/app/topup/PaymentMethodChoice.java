package app.topup;

import app.model.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The answer to the "save the card?" question of a new payment method (the project branch of the
 * R8-merged androidx.lifecycle.d1_2, its default case): the view model sends the chosen method, the
 * amount and the answer on.
 */
public final class PaymentMethodChoice extends Lambda implements Function1 {
    private final TopUpSelectPaymentViewModel viewModel;
    private final PaymentMethod paymentMethod;

    public PaymentMethodChoice(TopUpSelectPaymentViewModel viewModel, PaymentMethod paymentMethod) {
        super(1);
        this.viewModel = viewModel;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing requires a non-null Boolean. The event carries viewModel.amount as it is when this runs.
        boolean booleanValue = (Boolean) obj;
        viewModel.send(new PaymentMethodsLoadedEvent(viewModel.amount, booleanValue, paymentMethod));
        return Unit.INSTANCE;
    }
}
