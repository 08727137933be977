/*
 * Handles clicks for three header controls of a BelnoNorFragment, chosen by type. 0 and 1 switch
 * to the first and second tab, and any other type slides the balance panel. The panel's current
 * translationY decides the direction, so one listener both moves the panel away from rest and
 * brings it back. The return path matches PanelAction type 0.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.databinding.HeaderBindingBase;

import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;

public final class PanelClickListener implements View.OnClickListener {
    public final int type;
    public final BelnoNorFragment fragment;

    public PanelClickListener(BelnoNorFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BelnoNorFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // Fails fast if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectFirstTab();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectSecondTab();
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    HeaderBindingBase binding = fragment.binding;
                    // The binding is read again before each use, and every read throws
                    // UninitializedPropertyAccessException if it was never set.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The settings panel is toggled between its resting position and one panel height below it
                    if (binding.balanceMenu.getTranslationY() == 0.0F) {
                        HeaderBindingBase buttonBinding = fragment.binding;
                        if (buttonBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        BurgerButton settingsButton = buttonBinding.burgerButton;
                        Intrinsics.checkNotNullExpressionValue(settingsButton, "ivSettings");
                        // animateReveal(false) here pairs with animateIn in the other branch, so
                        // each slide direction has its own button animation.
                        settingsButton.animateReveal(false);
                        HeaderBindingBase animatorBinding = fragment.binding;
                        if (animatorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewPropertyAnimator animator = animatorBinding.balanceMenu.animate();
                        HeaderBindingBase heightBinding = fragment.binding;
                        if (heightBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // getHeight is in pixels and is read at click time, so a 240-pixel panel
                        // ends at translationY 240. A panel not yet laid out has height 0 and does
                        // not move.
                        animator.translationY(heightBinding.balanceMenu.getHeight());
                    } else {
                        // Any offset other than exactly 0 lands here, including a panel stopped
                        // mid-slide at, say, 120, and the panel is brought back to 0.
                        HeaderBindingBase buttonBinding = fragment.binding;
                        if (buttonBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        buttonBinding.burgerButton.animateIn();
                        HeaderBindingBase animatorBinding = fragment.binding;
                        if (animatorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        animatorBinding.balanceMenu.animate().translationY(0.0F);
                    }
                    return;
                }
        }
    }
}
