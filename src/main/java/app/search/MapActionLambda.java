/*
 * Function0 type behind the search screen's menu actions, with kind choosing the action. Kind 0
 * shows the menu button and slides the burger menu back. Kinds 1 and 3 open the FAQ and the terms
 * document, and kind 2 navigates to the service screen. Any other kind sends FocusIdle. invoke
 * calls performAction for every kind, so all dispatch happens there.
 */
package app.search;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import com.cafeplusco.hu.R;

import app.vending.LegalDocument;

import intents.ShareIntentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final SearchFragment fragment;

    public MapActionLambda(SearchFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void performAction() {
        SearchFragment host = this.fragment;
        switch (kind) {
            case 0: {
                host.binding.menuButton.animateIn();
                // translationY 0 returns the menu to its laid-out position from wherever it was
                // shifted.
                host.binding.burgerMenu.animate().translationY(0.0F);
                return;
            }
            case 1: {
                // requireContext throws IllegalStateException if the fragment is not attached.
                Context context = host.requireContext();
                LegalDocument document = LegalDocument.FrequentlyAskedQuestions;
                CharSequence title = host.getText(R.string.legal_title_frequentlyaskedquestions);
                // ShareIntentFactory builds the intent from the localized URL and the title; case
                // 3 below does the same for the terms document.
                host.startActivity(ShareIntentFactory.createIntent(context, title, document.localizedUrl()));
                return;
            }
            case 2: {
                NavHostFragment.findNavController(host).navigate(R.id.action_global_fragment_service, null);
                return;
            }
            case 3: {
                Context context = host.requireContext();
                LegalDocument document = LegalDocument.TermsAndConditions;
                CharSequence title = host.getText(R.string.legal_title_termsandconditions);
                host.startActivity(ShareIntentFactory.createIntent(context, title, document.localizedUrl()));
                return;
            }
            default:
                host.getViewModel().sendEvent(FocusIdle.instance);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            case 3:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }
}
