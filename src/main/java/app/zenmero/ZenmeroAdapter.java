/*
 * Binds ZenmeroMachineModel rows showing a machine's name, its favourite or last-order status, its
 * pay option icon, its distance and the first product of its last order. onCreateViewHolder
 * inflates the row and passes the adapter's callback to each holder, and onBindViewHolder then
 * refreshes the views from the model at that position. Rows are recycled, so each view keeps
 * whatever an earlier bind set unless this bind sets it again.
 */
package app.zenmero;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapters.VoucherDiffCallback;

import app.databinding.CoffeeDetailBinding;
import app.model.PayMenuOption;
import app.ui.ClickDispatcher;

import kotlin.collections.CollectionsKt;

import com.cafeplusco.hu.R;

import androidx.databinding.DataBindingUtil;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.Product;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

import kotlin.text.StringsKt;

/**
 * List of ZenmeroMachineModel rows with one layout. viewType is ignored.
 */
public final class ZenmeroAdapter extends ListAdapter {

    public final Function1 callback;

    public ZenmeroAdapter(Function1 callback) {
        // Comparison of items in submitted lists comes from a VoucherDiffCallback instance.
        super(new VoucherDiffCallback(3));
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZenmeroMachineViewHolder h = (ZenmeroMachineViewHolder) holder;
        Intrinsics.checkNotNullParameter(h, "holder");
        ZenmeroMachineModel m = (ZenmeroMachineModel) getItem(position);
        Intrinsics.checkNotNull(m);

        boolean selected = Intrinsics.areEqual(m, null);
        h.machine = m;
        CoffeeDetailBinding b = h.binding;
        AppCompatImageView iv = b.favouriteIcon;
        // Both colours are resolved from the row's resources on each bind.
        int colorOrange = iv.getResources().getColor(R.color.cc_orange);
        int colorGray = iv.getResources().getColor(R.color.cc_grey);
        TextView nameLabel = b.nameLabel;
        // This method never changes nameLabel's colour, so it acts as the layout's default text
        // colour, used to restore addressLabel after an earlier favourite bind turned it orange.
        int color = nameLabel.getCurrentTextColor();
        View root = b.getRoot();
        root.setSelected(selected);

        VendingMachine vm = m.machine;
        String displayName = vm.getDisplayName();
        b.openLabel.setText(displayName);

        VendingMachineFavourite fav = m.favourite;
        AppCompatTextView addressLabel = b.addressLabel;
        Order lastOrder = m.lastOrder;

        // Favourite takes priority over last order: a model with both shows the favourite label in
        // orange, not the order date.
        if (fav != null) {
            addressLabel.setText(R.string.zenmero_tableviewcell_favourite);
            addressLabel.setVisibility(View.VISIBLE);
            iv.setColorFilter(colorOrange);
            addressLabel.setTextColor(colorOrange);
        } else if (lastOrder != null) {
            // The order's creation time in milliseconds is formatted with the pattern shared from
            // ZenmeroMachineViewHolder.
            String date = ZenmeroMachineViewHolder.DATE_FORMAT.format(new Date(lastOrder.getCreatedDateMillis()));
            addressLabel.setText(date);
            addressLabel.setVisibility(View.VISIBLE);
            iv.setColorFilter(colorGray);
            addressLabel.setTextColor(color);
        } else {
            // INVISIBLE keeps the label's space, so the row height does not change; the icon tint
            // and label colour stay as the previous bind left them.
            addressLabel.setVisibility(View.INVISIBLE);
        }

        PayMenuOption status = vm.getStatus();
        AppCompatImageView featureIcon = b.featureIcon;

        // Branches on the raw ordinal of the machine's PayMenuOption. Ordinals 0 to 2 show three
        // different icons in orange, 3 shows the first icon in grey, and 4 hides it. Any other
        // ordinal leaves the icon as the row's previous bind set it.
        switch (status.ordinal()) {
            case 0:
                featureIcon.setImageResource(R.drawable.icon_map_zenmero);
                featureIcon.setColorFilter(colorOrange);
                featureIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                featureIcon.setImageResource(R.drawable.icon_map_company);
                featureIcon.setColorFilter(colorOrange);
                featureIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                featureIcon.setImageResource(R.drawable.icon_map_hospitality);
                featureIcon.setColorFilter(colorOrange);
                featureIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                featureIcon.setImageResource(R.drawable.icon_map_zenmero);
                featureIcon.setColorFilter(colorGray);
                featureIcon.setVisibility(View.VISIBLE);
                break;
            case 4:
                featureIcon.setVisibility(View.INVISIBLE);
                break;
        }

        // A blank distance hides the icon and label with GONE, collapsing their space; otherwise
        // both are shown with the distance text.
        if (StringsKt.isBlank(vm.getDistanceText())) {
            View iconLoc = b.locationIcon;
            Intrinsics.checkNotNullExpressionValue(iconLoc, "ivLocation");
            iconLoc.setVisibility(View.GONE);
            AppCompatTextView textLoc = b.locationLabel;
            Intrinsics.checkNotNullExpressionValue(textLoc, "tvLocation");
            textLoc.setVisibility(View.GONE);
        } else {
            b.locationLabel.setText(vm.getDistanceText());
            View iconLoc2 = b.locationIcon;
            Intrinsics.checkNotNullExpressionValue(iconLoc2, "ivLocation");
            iconLoc2.setVisibility(View.VISIBLE);
            AppCompatTextView textLoc2 = b.locationLabel;
            textLoc2.setVisibility(View.VISIBLE);
        }

        // Defaults to empty so a recycled row never keeps an old product name. It is replaced only
        // when the last order has a non-empty product list whose first product has a name.
        String lastProductName = "";
        if (lastOrder != null) {
            List<Product> products = lastOrder.getProducts();
            if (products != null) {
                Product product = (Product) CollectionsKt.firstOrNull(products);
                if (product != null && product.getName() != null) {
                    lastProductName = product.getName();
                }
            }
        }
        nameLabel.setText(lastProductName);

        int markerRes = vm.getMarkerIconRes();
        b.coffeeImage.setImageResource(markerRes);
        // Each bind attaches a new ClickDispatcher tied to this holder, replacing the previous
        // listener.
        root.setOnClickListener(new ClickDispatcher(h, 14));
    }

    @Override
    public ZenmeroMachineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CoffeeDetailBinding b = (CoffeeDetailBinding)
                DataBindingUtil.inflate(inflater, R.layout.item_zenmero_machine, parent, false);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        return new ZenmeroMachineViewHolder(b, callback);
    }
}
