package app.companies;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconDetailsBinding;
import nz.co.jalrabex.coffeeandco.data.models.api.Company;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds one company row (item_company); a tap hands the row's company to companyClickedCallback
 * (ActionClickListener's default branch).
 */
public final class CompanyViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final IconDetailsBinding binding;
    public final Function1<? super Company, Unit> companyClickedCallback;

    public CompanyViewHolder(IconDetailsBinding binding, Function1<? super Company, Unit> companyClickedCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.companyClickedCallback = companyClickedCallback;
    }
}
