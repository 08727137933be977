/*
 * Holds a no-argument callback tied to a TopUpFragment and an actionId. invoke hands off to
 * runAction, which branches on the id. Id 0 restores the header menu, ids 1 and 3 open a legal
 * document (FAQ or terms) through a share intent, id 2 navigates to the service destination, and
 * any other id sends ReloadAction to the fragment's view model. Every branch reads state from the
 * fragment at call time, so the fragment's binding and context must be ready when the callback
 * fires.
 */
package app.transactions;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import com.cafeplusco.hu.R;

import app.databinding.HomeHeaderBinding;
import app.vending.LegalDocument;
import intents.ShareIntentFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Chooses the branch in runAction. Only 0 to 3 have their own behaviour, and every other value
     * means reload.
     */
    public final int actionId;
    public final TopUpFragment fragment;

    public FragmentAction(TopUpFragment topUpFragment, int i) {
        super(0);
        this.actionId = i;
        this.fragment = topUpFragment;
    }

    /**
     * Ids 1 and 3 call requireContext, which throws if the fragment is not attached. Id 0 throws
     * if binding was never set.
     */
    public final void runAction() {
        int i = this.actionId;
        TopUpFragment topUpFragment = this.fragment;
        switch (i) {
            case 0:
                HomeHeaderBinding homeHeaderBinding = topUpFragment.binding;
                if (homeHeaderBinding != null) {
                    homeHeaderBinding.menuButton.animateIn();
                    HomeHeaderBinding menuBinding = topUpFragment.binding;
                    if (menuBinding != null) {
                        // Moves the burger menu back to a translationY of 0 after the menu button
                        // is animated in.
                        menuBinding.burgerMenu.animate().translationY(0.0f);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // A null binding fails the same way here as in the inner check, throwing the
                // uninitialized-property exception named "binding".
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Context requireContext = topUpFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                LegalDocument legalDocument = LegalDocument.FrequentlyAskedQuestions;
                CharSequence text = topUpFragment.getText(R.string.legal_title_frequentlyaskedquestions);
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // The intent gets the localized title text and the document's localized URL, and
                // the fragment starts it directly.
                topUpFragment.startActivity(ShareIntentFactory.createIntent(requireContext, text, legalDocument.localizedUrl()));
                return;
            case 2:
                // Passes no arguments bundle to the destination.
                NavHostFragment.findNavController(topUpFragment).navigate(R.id.action_global_fragment_service, null);
                return;
            case 3:
                Context termsContext = topUpFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(termsContext, "requireContext(...)");
                LegalDocument termsDocument = LegalDocument.TermsAndConditions;
                CharSequence termsTitle = topUpFragment.getText(R.string.legal_title_termsandconditions);
                Intrinsics.checkNotNullExpressionValue(termsTitle, "getText(...)");
                topUpFragment.startActivity(ShareIntentFactory.createIntent(termsContext, termsTitle, termsDocument.localizedUrl()));
                return;
            default:
                // Id 4, or any id above 3 or below 0, lands here.
                topUpFragment.getViewModel().send(ReloadAction.INSTANCE);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
