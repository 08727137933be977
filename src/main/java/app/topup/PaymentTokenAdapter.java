/*
 * Binds a list of saved payment tokens to RecyclerView rows, showing each token's name, masked
 * details and provider logo, plus a warning icon when enabled and the token's status is a bank
 * error or expiry. The ListAdapter diffs submitted lists with a VoucherDiffCallback.
 * onCreateViewHolder inflates each row and hands it the click callback, and onBindViewHolder
 * styles the row from the token at that position. The showErrors flag, fixed at construction,
 * decides whether warnings can appear at all.
 */
package app.topup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import adapters.VoucherDiffCallback;

import app.databinding.IconRowBaseBinding;

import app.model.PaymentStatus;
import app.model.TokenProvider;

import app.transactions.ActionClickListener;

import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentTokenAdapter extends ListAdapter {

    public final boolean showErrors;
    public final Function1 paymentClickedCallback;

    public PaymentTokenAdapter(Function1 paymentClickedCallback, boolean showErrors) {
        super(new VoucherDiffCallback(5));
        this.showErrors = showErrors;
        this.paymentClickedCallback = paymentClickedCallback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        final PaymentTokenViewHolder holder = (PaymentTokenViewHolder)vh;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PaymentToken token = (PaymentToken)item;
        final IconRowBaseBinding binding = holder.binding;
        binding.nameView.setText(token.name);
        binding.detailsView.setText(token.maskedData);

        // The statuses listed below are the ones treated as faults; every other status, including
        // BANK_PENDING, counts as no error.
        final boolean isErrorStatus;
        switch (token.parseStatus()) {
            default:
                isErrorStatus = false;
                break;

            case BANK_LOST_STOLEN_108:
            case BANK_NON_EXISTENT_CARD_111:
            case BANK_INVALID_EXPIRATION_DATE_101:
            case BANK_RESOLVING:
            case EXPIRED:
            case BANK_NOT_HONOR_105:
            case BANK_AMOUNT_LIMIT_EXCEEDED_130:
            case BANK_INSUFFICIENT_FUNDS_116:
                isErrorStatus = true;
        }
        // A shown warning icon starts red; the active-and-valid branch below may recolor it
        // orange, so this step must come first.
        if (showErrors) {
            binding.warningIcon.setColorFilter(binding.warningIcon.getResources().getColor(R.color.red));
            binding.warningIcon.setVisibility(isErrorStatus ? View.VISIBLE : View.GONE);
        } else {
            // Rows are recycled, so the icon is hidden explicitly rather than left in whatever
            // state an earlier token set.
            binding.warningIcon.setVisibility(View.GONE);
        }

        // A pending token of type PAYSEPA_TOKEN gets a fixed pending label in place of the name
        // set above.
        if (token.parseType() == TokenProvider.PAYSEPA_TOKEN && token.parseStatus() == PaymentStatus.BANK_PENDING) {
            binding.nameView.setText(R.string.topup_choosepayment_token_paysepa_pending);
        }
        binding.iconView.setImageResource(token.getLogoRes());

        // Inactive or invalid tokens are dimmed to half opacity, and valid ones are reset to full
        // opacity. The name view's alpha is not touched in either branch.
        if (token.isActiveAndValid()) {
            binding.borderView.setAlpha(1f);
            binding.iconView.setAlpha(1f);
            binding.detailsView.setAlpha(1f);
            if (showErrors && isErrorStatus) {
                binding.warningIcon.setColorFilter(binding.warningIcon.getResources().getColor(R.color.cc_orange));
            }
        }
        else {
            binding.borderView.setAlpha(0.5f);
            binding.iconView.setAlpha(0.5f);
            binding.detailsView.setAlpha(0.5f);
        }
        // A new listener on each bind ties the click to this holder and this token.
        binding.getRoot().setOnClickListener(new ActionClickListener(1, holder, token));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing attachToRoot as false leaves adding the row to the RecyclerView.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.item_payment_token, parent, false);
        final IconRowBaseBinding binding = (IconRowBaseBinding)inflate;
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PaymentTokenViewHolder(binding, paymentClickedCallback);
    }
}
