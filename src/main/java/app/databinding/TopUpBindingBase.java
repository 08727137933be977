/*
 * Abstract binding base for top-up style screens. It holds the header title and subtitle, an icon,
 * a content layout and a footer layout, a trailing icon, a gradient background and a transition
 * header. It also holds a TopUpViewModel that subclasses read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TopUpBindingBase extends ViewDataBinding {
	public final androidx.appcompat.widget.AppCompatTextView headerTitle;
	public final androidx.appcompat.widget.AppCompatTextView headerSubtitle;
	public final androidx.appcompat.widget.AppCompatImageView iconView;
	public final android.widget.LinearLayout contentLayout;
	public final nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView headerBackground;
	public final androidx.appcompat.widget.AppCompatImageView trailingIcon;
	public final android.widget.LinearLayout footerLayout;
	public final nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView headerView;
	/**
	 * Not final and not set by the constructor, so it is null until assigned. While it is null,
	 * PurchaseBinding sets null texts and drops clicks.
	 */
	public app.purchase.TopUpViewModel viewModel;

	public TopUpBindingBase(View root, final androidx.appcompat.widget.AppCompatTextView headerTitle,
			final androidx.appcompat.widget.AppCompatTextView headerSubtitle,
			final androidx.appcompat.widget.AppCompatImageView iconView,
			final android.widget.LinearLayout contentLayout,
			final nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView headerBackground,
			final androidx.appcompat.widget.AppCompatImageView trailingIcon,
			final android.widget.LinearLayout footerLayout,
			final nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView headerView) {
		super(0, root, null);
		this.headerTitle = headerTitle;
		this.headerSubtitle = headerSubtitle;
		this.iconView = iconView;
		this.contentLayout = contentLayout;
		this.headerBackground = headerBackground;
		this.trailingIcon = trailingIcon;
		this.footerLayout = footerLayout;
		this.headerView = headerView;
	}
}
