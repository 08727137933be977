/*
 * Shows the user's companies in a RecyclerView whose ListAdapter diffs each new list against the
 * old one. Each row is inflated from item_company into a CompanyViewHolder that carries the click
 * callback. Binding fills in the company's name and icon and attaches an ActionClickListener of
 * kind 4 that holds the row's holder and company.
 */
package app.companies;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import app.databinding.IconDetailsBinding;
import app.transactions.ActionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nz.co.jalrabex.coffeeandco.data.models.api.Company;

/**
 * Lists the user's companies: the company's name, with the hospitality icon for a hospitality
 * discount consumer and the company icon otherwise. A tap hands the company to
 * companyClickedCallback.
 */
public final class CompaniesAdapter extends ListAdapter<Company, RecyclerView.ViewHolder> {

    public final Function1<? super Company, Unit> companyClickedCallback;

    public CompaniesAdapter(Function1<? super Company, Unit> companyClickedCallback) {
        // Rows are matched by company profile id, so a company whose other fields change keeps its
        // row and is only rebound. A rebind happens only when equals reports a difference.
        super(new DiffUtil.ItemCallback<Company>() {
            @Override
            public boolean areItemsTheSame(Company oldItem, Company newItem) {
                return oldItem.getCompanyProfile().getId().equals(newItem.getCompanyProfile().getId());
            }

            @Override
            public boolean areContentsTheSame(Company oldItem, Company newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.companyClickedCallback = companyClickedCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_company, parent, false);
        return new CompanyViewHolder(binding, companyClickedCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because onCreateViewHolder creates nothing but CompanyViewHolder,
        // whatever the viewType.
        CompanyViewHolder holder = (CompanyViewHolder) vh;
        Company company = getItem(position);
        holder.binding.detailsText.setText(company.getCompanyProfile().getName());
        holder.binding.iconImage.setImageResource(company.getDiscountConsumer().getHospitality() ? R.drawable.icon_hospitality : R.drawable.icon_map_company);
        // Attached on every bind, so the listener carries the company now shown in this row.
        holder.binding.getRoot().setOnClickListener(new ActionClickListener(4, holder, company));
    }
}
