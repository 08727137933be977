/*
 * Declares the abstract binding base for the balance-and-points burger menu. The subclass passes
 * the root and twelve views, which are kept as final public fields, and three getters expose some
 * of them under the names other screens use. Its super call registers no observed fields, so the
 * base does no binding work of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import nz.co.jalrabex.coffeeandco.common.views.SparkleView;

public abstract class ViewBalancePointsBurgerMenuBaseBinding extends ViewDataBinding {
    /**
     * The balance sparkle and the points sparkle below come from separate slots filled by the
     * subclass.
     */
    public final SparkleView balanceSparkle;
    public final ConstraintLayout contentFrameLayout;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView serviceIcon;
    public final LinearLayout faqContainer;
    public final LinearLayout serviceContainer;
    public final LinearLayout settingsContainer;
    public final LinearLayout tosContainer;
    public final SparkleView pointsSparkle;
    /**
     * The subclass fills this from the tv_service slot, the same label that getBalanceText
     * returns.
     */
    public final AppCompatTextView pointsLabel;
    public final AppCompatTextView currentBalanceValue;
    public final AppCompatTextView zenmeroPointsValue;

    public ViewBalancePointsBurgerMenuBaseBinding(
        View root,
        SparkleView balanceSparkle,
        ConstraintLayout contentFrameLayout,
        AppCompatImageView closeButton,
        AppCompatImageView serviceIcon,
        LinearLayout faqContainer,
        LinearLayout serviceContainer,
        LinearLayout settingsContainer,
        LinearLayout tosContainer,
        SparkleView pointsSparkle,
        AppCompatTextView pointsLabel,
        AppCompatTextView currentBalanceValue,
        AppCompatTextView zenmeroPointsValue
    ) {
        // Passes 0 local observed fields and no binding component, matching the subclass, which
        // observes nothing.
        super(0, root, null);
        this.balanceSparkle = balanceSparkle;
        this.contentFrameLayout = contentFrameLayout;
        this.closeButton = closeButton;
        this.serviceIcon = serviceIcon;
        this.faqContainer = faqContainer;
        this.serviceContainer = serviceContainer;
        this.settingsContainer = settingsContainer;
        this.tosContainer = tosContainer;
        this.pointsSparkle = pointsSparkle;
        this.pointsLabel = pointsLabel;
        this.currentBalanceValue = currentBalanceValue;
        this.zenmeroPointsValue = zenmeroPointsValue;
    }

    /** The menu's content layout (contentFrameLayout), as the burger menu view names it. */
    public ConstraintLayout getContentLayout() {
        return contentFrameLayout;
    }

    /** The service row's label, as the service screen reads it (it colours its own row). */
    public AppCompatTextView getBalanceText() {
        return pointsLabel;
    }

    /** The service row's icon, as the service screen reads it. */
    public AppCompatImageView getMenuIcon() {
        return serviceIcon;
    }
}
