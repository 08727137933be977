/*
 * Single-argument Kotlin function with two behaviours on the select-payment fragment, picked by
 * mode. Mode 0 takes a list of transfer providers and rebuilds the fragment's list container with
 * one clickable PaymentMethodView per provider. Any other mode takes a chosen PaymentToken and
 * posts a PaymentTokenSelectedEvent to the fragment's view model. The fragment's binding must be
 * initialised before mode 0 runs while a context is present.
 */
package app.topup;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cafeplusco.hu.R;

import app.databinding.ListHeaderBinding;

import app.events.EventChannel;

import app.model.TransferProvider;

import app.reflect.DeferredCall;

import app.transactions.ActionClickListener;

import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.selectpayment.TopUpSelectPaymentFragment;

public final class TopUpPaymentsHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final TopUpSelectPaymentFragment fragment;
    public final int mode;
    public TopUpPaymentsHandler(TopUpSelectPaymentFragment fragment, int mode) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final Unit invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        final TopUpSelectPaymentFragment fragment = this.fragment;
        // mode 0 receives the available payment providers, any other mode a selected token
        switch (mode) {
            case 0:
                List<TransferProvider> list = (List<TransferProvider>) p0;
                Context context = fragment.getContext();
                // A fragment with no context skips the rebuild entirely and still returns Unit.
                if (context != null) {
                    Context requireContext = context;
                    ListHeaderBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing first keeps repeated deliveries from stacking duplicate rows; a
                    // null list leaves the container empty.
                    binding.listContainer.removeAllViews();
                    if (list != null) {
                        for (TransferProvider transferProvider : list) {
                            // The binding is read again for each provider, so a binding that is
                            // not set fails here with an uninitialised-property exception.
                            final ListHeaderBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            PaymentMethodView view = new PaymentMethodView(requireContext);
                            // Only RBI and PAYSEPA map to a title. Any other provider throws
                            // NoWhenBranchMatchedException, and rows already added stay in place.
                            switch (transferProvider) {
                                case RBI:
                                    view.setTitleText(R.string.topup_choosepayment_addpaymentoption_creditcard);
                                    break;

                                case PAYSEPA:
                                    view.setTitleText(R.string.topup_choosepayment_addpaymentoption_paysepa);
                                    break;

                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            view.setOnClickListener(new ActionClickListener(2, fragment, transferProvider));
                            binding2.listContainer.addView(view);
                        }
                    }
                }
                return unit;

            default:
                PaymentToken token = (PaymentToken) p0;
                Intrinsics.checkNotNullParameter(token, "it");
                EventChannel viewModel = fragment.getViewModel();
                // The event carries the token's masked data and a DeferredCall built from the view
                // model and the token.
                viewModel.postEvent(new PaymentTokenSelectedEvent(token.maskedData, new DeferredCall(20, viewModel, token)));
                return unit;
        }
    }

}
