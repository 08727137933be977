/*
 * Runs one of five panel actions on a BelnoNorFragment, chosen by type when it is called as a
 * no-argument function. 0 returns the balance panel to offset 0 and animates the burger button in.
 * 1 and 3 open the FAQ and the terms document through an intent built from a localized title and
 * URL. 2 navigates to the service destination, and any other type sends SearchOpenSettingsEvent to
 * the fragment's view model.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import app.databinding.HeaderBindingBase;

import app.vending.LegalDocument;

import com.cafeplusco.hu.R;

import intents.ShareIntentFactory;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PanelAction extends Lambda<Unit> implements Function0<Unit> {
    public final int type;
    public final BelnoNorFragment fragment;

    public PanelAction(BelnoNorFragment belnoNorFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = belnoNorFragment;
    }

    public final void performAction() {
        BelnoNorFragment belnoNorFragment = this.fragment;
        switch (type) {
            case 0:
                {
                    HeaderBindingBase buttonBinding = belnoNorFragment.binding;
                    // An unset binding throws UninitializedPropertyAccessException, and the throw
                    // after it is never reached because the intrinsic always throws.
                    if (buttonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    buttonBinding.burgerButton.animateIn();
                    HeaderBindingBase animatorBinding = belnoNorFragment.binding;
                    if (animatorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // This matches PanelClickListener's branch for a non-zero offset, so both
                    // paths leave the panel at translationY 0 with the button animated in.
                    animatorBinding.balanceMenu.animate().translationY(0.0F);
                    return;
                }
            case 1:
                {
                    // requireContext throws if the fragment is not attached, so this action must
                    // run while it is.
                    Context context = belnoNorFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    LegalDocument document = LegalDocument.FrequentlyAskedQuestions;
                    CharSequence title = belnoNorFragment.getText(R.string.legal_title_frequentlyaskedquestions);
                    Intrinsics.checkNotNullExpressionValue(title, "getText(...)");
                    // Cases 1 and 3 differ only in the document and the title resource.
                    belnoNorFragment.startActivity(ShareIntentFactory.createIntent(context, title, document.localizedUrl()));
                    return;
                }
            case 2:
                // Passing null sends no arguments to the destination.
                NavHostFragment.findNavController(belnoNorFragment).navigate(R.id.action_global_fragment_service, null);
                return;
            case 3:
                {
                    Context context = belnoNorFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    LegalDocument document = LegalDocument.TermsAndConditions;
                    CharSequence title = belnoNorFragment.getText(R.string.legal_title_termsandconditions);
                    Intrinsics.checkNotNullExpressionValue(title, "getText(...)");
                    belnoNorFragment.startActivity(ShareIntentFactory.createIntent(context, title, document.localizedUrl()));
                    return;
                }
            default:
                belnoNorFragment.getViewModel().send(SearchOpenSettingsEvent.INSTANCE);
                return;
        }
    }

    @Override
    public final Unit invoke() {
        // Unit is returned so Kotlin callers can use this as a () -> Unit.
        performAction();
        return Unit.INSTANCE;
    }
}
