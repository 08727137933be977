/*
 * One-argument callbacks wired to SettingsPaymentDetailsFragment's editor. Index 0 runs on back
 * press and hands off to submitUpdate, which posts Idle or a Confirmation; other indexes copy
 * edited text into the editor's updatedToken name, so the next submitUpdate compares the changed
 * name against originalToken.
 */
package app.payment;

import androidx.activity.OnBackPressedCallback;

import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;
import nz.co.jalrabex.coffeeandco.screensmain.settings.paymentdetails.SettingsPaymentDetailsFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// Back-press and name-change callbacks for SettingsPaymentDetailsFragment, selected by index.
public final class BackPressHandler extends Lambda implements Function1 {

	public final int index;
	public final SettingsPaymentDetailsFragment fragment;

	public BackPressHandler(SettingsPaymentDetailsFragment fragment, int index){
		super(1);
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {

		switch (index) {
			case 0:
				Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
				fragment.getEditor().submitUpdate();
				break;
			default:
				CharSequence text = (CharSequence) obj;
				PaymentToken updatedToken = fragment.getEditor().updatedToken;
				String replaceFirstText;
				// Null text becomes an empty name, so this path never sets the token name to null.
				if (text == null || (replaceFirstText = text.toString()) == null) {
					replaceFirstText = "";
				}
				updatedToken.name = replaceFirstText;
				break;
		}
		return Unit.INSTANCE;
	}
}
