/*
 * Shows vending machines as rows in a RecyclerView. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills it from the machine at that position. Clicks go through a
 * ClickDispatcher built on the holder, and every holder carries the one callback given to this
 * adapter, so all rows share it.
 */
package app.zenmero;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import adapters.VoucherDiffCallback;

import app.databinding.OptionRowBinding;
import app.ui.ClickDispatcher;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

import kotlin.text.StringsKt;

public final class MachineAdapter extends ListAdapter {

    public final Function1 callback;

    public MachineAdapter(Function1 callback) {
        // Comparison of items in submitted lists is handled by a VoucherDiffCallback instance.
        super(new VoucherDiffCallback(2));
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MachineViewHolder h = (MachineViewHolder) holder;
        Intrinsics.checkNotNullParameter(h, "holder");
        VendingMachine m = (VendingMachine) getItem(position);
        Intrinsics.checkNotNull(m);

        boolean isSelected = Intrinsics.areEqual(m, null);
        // Holders are recycled across positions, so the bound machine is overwritten on every
        // bind.
        h.machine = m;
        OptionRowBinding b = h.binding;
        b.getRoot().setSelected(isSelected);
        b.valueLabel.setText(m.getDisplayName());

        // Both branches set visibility explicitly, because a recycled row that once showed a
        // distance would otherwise keep showing it. GONE removes the icon and subtitle from
        // layout, so the row collapses.
        if (StringsKt.isBlank(m.getDistanceText())) {
            View imageView = b.trailingIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivLocation");
            imageView.setVisibility(View.GONE);
            AppCompatTextView textView = b.subtitleLabel;
            Intrinsics.checkNotNullExpressionValue(textView, "tvLocation");
            textView.setVisibility(View.GONE);
        } else {
            b.subtitleLabel.setText(m.getDistanceText());
            View imageView2 = b.trailingIcon;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivLocation");
            imageView2.setVisibility(View.VISIBLE);
            AppCompatTextView textView2 = b.subtitleLabel;
            textView2.setVisibility(View.VISIBLE);
        }
        b.titleLabel.setText(m.getCustomerAddress());
        // The leading icon is a drawable resource id taken from the machine itself.
        b.leadingIcon.setImageResource(m.getMarkerIconRes());
        b.getRoot().setOnClickListener(new ClickDispatcher(h, 13));
    }

    @Override
    public MachineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        OptionRowBinding b = (OptionRowBinding)
                DataBindingUtil.inflate(inflater, R.layout.item_machine_connect, parent, false);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        return new MachineViewHolder(b, callback);
    }
}
