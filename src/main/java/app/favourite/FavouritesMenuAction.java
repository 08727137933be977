/*
 * A Function0 for the favourites fragment's setup and menu, chosen by index. Index 0 builds the
 * ItemTouchHelper around a FavouriteSwipeCallback. Index 1 resets the burger menu's animation, 2
 * and 4 open the FAQ and the terms, and 3 navigates to the service screen. Any other index sends
 * DismissEvent. invoke returns the helper for index 0 and Unit otherwise; performAction carries
 * out the side effects for the remaining indices.
 */
package app.favourite;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.cafeplusco.hu.R;

import app.databinding.BelnoNorHeaderBinding;
import app.vending.LegalDocument;
import intents.ShareIntentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavouritesMenuAction extends Lambda implements Function0 {

    public final int index;
    public final FavouriteFragment fragment;

    public FavouritesMenuAction(FavouriteFragment fragment, int callNumber) {
        super(0);
        this.index = callNumber;
        this.fragment = fragment;
    }

    public final void performAction() {
        FavouriteFragment fragment = this.fragment;
        switch (this.index) {
            case 1: {
                BelnoNorHeaderBinding headerBinding = fragment.binding;
                // binding is assigned late, so running this before the fragment has set it throws
                // an uninitialized-property exception.
                if (headerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This slides the burger menu back to a Y translation of 0 and then replays the
                // burger button's entry animation.
                headerBinding.burgerMenu.animate().translationY(0.0F);
                BelnoNorHeaderBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.burgerButton.animateIn();
                return;
            }
            case 2: {
                // requireContext throws if the fragment is not attached to a context.
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                LegalDocument legalDocument = LegalDocument.FrequentlyAskedQuestions;
                CharSequence faqTitle = fragment.getText(R.string.legal_title_frequentlyaskedquestions);
                Intrinsics.checkNotNullExpressionValue(faqTitle, "getText(...)");
                // The intent built by ShareIntentFactory receives the context, the localized title
                // and the document's localized URL.
                fragment.startActivity(ShareIntentFactory.createIntent(requireContext, faqTitle, legalDocument.localizedUrl()));
                return;
            }
            case 3: {
                // The global action id works from any destination in the graph, and no arguments
                // are passed.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_fragment_service, null);
                return;
            }
            case 4: {
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                LegalDocument legalDocument = LegalDocument.TermsAndConditions;
                CharSequence termsTitle = fragment.getText(R.string.legal_title_termsandconditions);
                Intrinsics.checkNotNullExpressionValue(termsTitle, "getText(...)");
                // This follows the FAQ case, with the terms-and-conditions document and title in
                // their place.
                fragment.startActivity(ShareIntentFactory.createIntent(requireContext, termsTitle, legalDocument.localizedUrl()));
                return;
            }
            default:
                // Any index outside 1 to 4 reaches here, including 0 when performAction is called
                // directly.
                fragment.getViewModel().sendEvent(DismissEvent.INSTANCE);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                // Every call builds a new callback and a new helper, so calling it again does not
                // return the earlier helper.
                FavouriteSwipeCallback swipeCallback = new FavouriteSwipeCallback(this.fragment);
                return new ItemTouchHelper(swipeCallback);
            }
            // Every non-zero index goes to performAction, which switches on the same index.
            case 1:
                performAction();
                return result;
            case 2:
                performAction();
                return result;
            case 3:
                performAction();
                return result;
            case 4:
                performAction();
                return result;
            default:
                performAction();
                return result;
        }
    }
}
