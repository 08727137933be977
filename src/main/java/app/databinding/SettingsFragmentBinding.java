package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsHeaderView;

import settings.SettingsViewModel;

/**
 * Views of the settings screen (fragment_settings), as SettingsBinding hands them over: the balance
 * header, the eight text rows, the header with its logout icon, title and user name, and the
 * version line. One LiveData field (the display name) is observed.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
    public final BalancePointsHeaderView balanceHeader;
    public final AppCompatTextView accountRow;
    public final AppCompatTextView faqRow;
    public final AppCompatTextView impressumRow;
    public final AppCompatTextView webRow;
    public final AppCompatTextView supportRow;
    public final AppCompatTextView personalInfoRow;
    public final AppCompatTextView privacyRow;
    public final AppCompatTextView termsRow;
    public final BackgroundGradientHeaderView headerBackground;
    public final AppCompatImageView logoutRow;
    public final TransitionHeaderView titleView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView versionView;

    /**
     * Starts null; the clicks do nothing until it is set.
     */
    public SettingsViewModel viewModel;

    public SettingsFragmentBinding(View root, BalancePointsHeaderView balanceHeader,
            AppCompatTextView accountRow, AppCompatTextView faqRow, AppCompatTextView impressumRow,
            AppCompatTextView webRow, AppCompatTextView supportRow, AppCompatTextView personalInfoRow,
            AppCompatTextView privacyRow, AppCompatTextView termsRow,
            BackgroundGradientHeaderView headerBackground, AppCompatImageView logoutRow,
            TransitionHeaderView titleView, AppCompatTextView nameView, AppCompatTextView versionView) {
        super(null, root, 1);
        this.balanceHeader = balanceHeader;
        this.accountRow = accountRow;
        this.faqRow = faqRow;
        this.impressumRow = impressumRow;
        this.webRow = webRow;
        this.supportRow = supportRow;
        this.personalInfoRow = personalInfoRow;
        this.privacyRow = privacyRow;
        this.termsRow = termsRow;
        this.headerBackground = headerBackground;
        this.logoutRow = logoutRow;
        this.titleView = titleView;
        this.nameView = nameView;
        this.versionView = versionView;
    }
}
