/*
 * Runs one of four menu actions for the ZenmeRo screen, chosen by the integer fixed at
 * construction. Actions 0 and 2 open a legal page, 1 navigates, and any other value resets the
 * screen. As a Kotlin no-argument function, invoke hands every action to navigate and returns
 * Unit, so an instance can be passed wherever a Function0 callback is expected.
 */
package app.zenmero;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import com.cafeplusco.hu.R;

import app.vending.LegalDocument;

import intents.ShareIntentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class LegalMenuAction extends Lambda implements Function0 {
    public final int action;
    public final ZenmeRoFragment fragment;

    public LegalMenuAction(ZenmeRoFragment fragment, int action) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    public final void navigate() {
        // requireContext and getText throw if the fragment is not attached, so this must run while
        // the fragment is attached to its host.
        switch (this.action) {
            case 0:
                ZenmeRoFragment zenmeRoFragment = this.fragment;
                Context requireContext = zenmeRoFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                LegalDocument legalDocument = LegalDocument.FrequentlyAskedQuestions;
                CharSequence title =
                        zenmeRoFragment.getText(R.string.legal_title_frequentlyaskedquestions);
                Intrinsics.checkNotNullExpressionValue(title, "getText(...)");
                // The intent is built from the localized title and the document's localized URL,
                // then started from the fragment.
                zenmeRoFragment.startActivity(
                        ShareIntentFactory.createIntent(requireContext, title, legalDocument.localizedUrl()));
                return;
            case 1:
                // Uses a global action, so the service screen is reachable from whichever
                // destination currently hosts this fragment.
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_global_fragment_service, null);
                return;
            case 2:
                ZenmeRoFragment zenmeRoFragment2 = this.fragment;
                Context requireContext2 = zenmeRoFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                LegalDocument legalDocument2 = LegalDocument.TermsAndConditions;
                CharSequence title2 =
                        zenmeRoFragment2.getText(R.string.legal_title_termsandconditions);
                Intrinsics.checkNotNullExpressionValue(title2, "getText(...)");
                zenmeRoFragment2.startActivity(
                        ShareIntentFactory.createIntent(requireContext2, title2, legalDocument2.localizedUrl()));
                return;
            default:
                // Any action other than 0, 1 or 2, including negative values, sends IdleState to
                // the view model instead of navigating.
                ZenmeRoFragment zenmeRoFragment3 = this.fragment;
                IdleState idleState = IdleState.INSTANCE;
                zenmeRoFragment3.getViewModel().send(idleState);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch makes the same navigate call; the choice between actions happens only
        // inside navigate.
        switch (this.action) {
            case 0:
                navigate();
                return unit;
            case 1:
                navigate();
                return unit;
            case 2:
                navigate();
                return unit;
            default:
                navigate();
                return unit;
        }
    }
}
