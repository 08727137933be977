package app.onboarding;

import com.google.android.material.tabs.TabLayout;

import a9.l_2;

import app.databinding.OnboardingBaseBinding;

import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity;

import o8.q_2;

import v5.f_2;
import z8.b_2;

// Lambda used by OnboardingActivity; index selects the behaviour.
public final class OnboardingButtonUpdater extends l_2 implements b_2 {
	/**
	 * Index 0 moves the tab selection to a page. Index 1 drives the primary button, and any other
	 * index drives the secondary button.
	 */
	public final int index;
	public final OnboardingActivity activity;

	public OnboardingButtonUpdater(OnboardingActivity activity, int index){
		super(1);
		this.index = index;
		this.activity = activity;
	}

	@Override
	public final Object l(Object obj) {
		switch (index){
			case 0:
				Integer page = (Integer) obj;
				OnboardingBaseBinding binding = this.activity.binding;
				if (binding == null) {
					f_2.H("binding");
					throw null;
				}
				f_2.f(page);
				int pageIndex = page.intValue();
				TabLayout tabLayout = binding.tabLayout;
				// Selects the tab at the given page index, so the index must be a valid tab
				// position.
				tabLayout.i(tabLayout.f(pageIndex), true);
				break;
			case 1:
				updateButtonState((Boolean) obj);
				break;
			// Case 1 and default both delegate, because updateButtonState switches on index again.
			default:
				updateButtonState((Boolean) obj);
				break;
		}
		return q_2.a;
	}

	public final void updateButtonState(Boolean state){
		OnboardingBaseBinding binding;
		switch (index) {
			case 1:
				binding = activity.binding;
				if (binding == null) {
					f_2.H("binding");
					throw null;
				}
				f_2.f(state);
				boolean isEnabled = state.booleanValue();
				binding.primaryTextView.setEnabled(isEnabled);

				// The binding is read again before each use, and each null check throws on its
				// own.
				binding = activity.binding;
				if (binding == null) {
					f_2.H("binding");
					throw null;
				}
				// A disabled button is drawn at half opacity; an enabled one is fully opaque.
				float targetAlpha = state.booleanValue() ? 1.0f : 0.5f;
				binding.primaryTextView.setAlpha(targetAlpha);
				break;
			default:
				binding = activity.binding;
				if (binding == null) {
					f_2.H("binding");
					throw null;
				}
				f_2.f(state);
				boolean isEnabled2 = state.booleanValue();
				binding.secondaryTextView.setEnabled(isEnabled2);

				binding = activity.binding;
				if (binding == null) {
					f_2.H("binding");
					throw null;
				}
				float targetAlpha2 = state.booleanValue() ? 1.0f : 0.5f;
				binding.secondaryTextView.setAlpha(targetAlpha2);
				break;
		}
	}
}
