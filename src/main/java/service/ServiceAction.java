/*
 * Function object bound to a service fragment, whose which field chooses the behaviour. For which
 * from 0 to 4, invoke runs perform for its side effect on the fragment and returns Unit. For any
 * other value, invoke instead returns definition parameters read from the fragment's arguments.
 * perform itself treats every value outside 0 to 3 as a dismiss request.
 */
package service;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cafeplusco.hu.R;

import app.databinding.SubjectFormBinding;

import app.vending.LegalDocument;

import intents.ShareIntentFactory;

import nz.co.jalrabex.coffeeandco.screensmain.home.service.ServiceFragment;
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParametersKt;

public final class ServiceAction extends Lambda<Object> implements Function0<Object> {
    public final int which;
    public final ServiceFragment fragment;

    public ServiceAction(ServiceFragment serviceFragment, int which) {
        super(0);
        this.which = which;
        this.fragment = serviceFragment;
    }

    /**
     * Case 0 needs the fragment's binding to be set. Cases 1 and 3 need an attached context
     * through requireContext, and case 2 needs a navigation host.
     */
    public final void perform() {
        int which = this.which;
        ServiceFragment serviceFragment = this.fragment;
        switch (which) {
            case 0:
                SubjectFormBinding subjectFormBinding = serviceFragment.binding;
                // A binding that was never assigned throws UninitializedPropertyAccessException
                // here, rather than a NullPointerException later.
                if (subjectFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                subjectFormBinding.burgerButton.animateIn();
                SubjectFormBinding subjectFormBinding2 = serviceFragment.binding;
                if (subjectFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The animator moves the menu back to zero vertical offset and starts on its own,
                // with no explicit start call.
                subjectFormBinding2.burgerMenu.animate().translationY(0.0f);
                return;
            case 1:
                // Opens the FAQ document: ShareIntentFactory gets the context, the localized title
                // and the document's localized URL, and the fragment starts the returned intent.
                Context requireContext = serviceFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                LegalDocument legalDocument = LegalDocument.FrequentlyAskedQuestions;
                CharSequence text = serviceFragment.getText(R.string.legal_title_frequentlyaskedquestions);
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                serviceFragment.startActivity(ShareIntentFactory.createIntent(requireContext, text, legalDocument.localizedUrl()));
                return;
            case 2:
                // Navigates with the global service action and passes no arguments bundle.
                NavHostFragment.findNavController(serviceFragment).navigate(R.id.action_global_fragment_service, null);
                return;
            case 3:
                // Same steps as case 1, using the terms and conditions document and its title.
                Context requireContext2 = serviceFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                LegalDocument legalDocument2 = LegalDocument.TermsAndConditions;
                CharSequence text2 = serviceFragment.getText(R.string.legal_title_termsandconditions);
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                serviceFragment.startActivity(ShareIntentFactory.createIntent(requireContext2, text2, legalDocument2.localizedUrl()));
                return;
            default:
                // Which 4, and any value past the handled cases, asks the view model to dismiss.
                serviceFragment.getViewModel().send(Dismiss.INSTANCE);
                return;
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Only values 0 to 4 reach perform; since perform returns nothing, each of these cases
        // returns Unit.
        switch (this.which) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            default:
                {
                    // Parameters handed to the view model: order, machine, top-up and wallet ids.
                    Object[] parameters = new Object[4];
                    Fragment host = this.fragment;
                    // getArguments is read again for each id. A missing bundle or a missing key
                    // leaves that slot null, so with no arguments the result holds four nulls.
                    BaseBundle arguments = host.getArguments();
                    String walletId = null;
                    String orderId;
                    if (arguments != null) {
                        int companion = ServiceFragment.DEFAULT_INDEX;
                        orderId = arguments.getString("ARG_ORDERID");
                    } else {
                        orderId = null;
                    }
                    parameters[0] = orderId;
                    BaseBundle arguments1 = host.getArguments();
                    String machineId;
                    if (arguments1 != null) {
                        int companion = ServiceFragment.DEFAULT_INDEX;
                        machineId = arguments1.getString("ARG_MACHINEID");
                    } else {
                        machineId = null;
                    }
                    parameters[1] = machineId;
                    BaseBundle arguments2 = host.getArguments();
                    String topUpId;
                    if (arguments2 != null) {
                        int companion = ServiceFragment.DEFAULT_INDEX;
                        topUpId = arguments2.getString("ARG_TOPUPID");
                    } else {
                        topUpId = null;
                    }
                    parameters[2] = topUpId;
                    BaseBundle arguments3 = host.getArguments();
                    if (arguments3 != null) {
                        int companion = ServiceFragment.DEFAULT_INDEX;
                        walletId = arguments3.getString("ARG_WALLETID");
                    }
                    parameters[3] = walletId;
                    // Slot order follows the last four parameters of the ServiceViewModel
                    // constructor.
                    return DefinitionParametersKt.parametersOf(parameters);
                }
        }
    }
}
