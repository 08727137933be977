/*
 * Kotlin one-argument callback that mirrors onboarding state in OnboardingActivity's views, with
 * index choosing the target. Index 0 takes a page number and selects the matching tab; index 1
 * takes a Boolean for the primary text view, and any other index applies it to the secondary one.
 * Every branch rereads activity.binding and throws the uninitialized-property exception while it
 * is null, so the callback must not fire before the binding is set.
 */
package app.onboarding;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.OnboardingBaseBinding;

import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity;

// Lambda used by OnboardingActivity; index selects the behaviour.
public final class OnboardingButtonUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
	/**
	 * Fixed per instance; invoke and updateButtonState both switch on it, so one object serves one
	 * role.
	 */
	public final int index;
	public final OnboardingActivity activity;

	public OnboardingButtonUpdater(OnboardingActivity activity, int index){
		super(1);
		this.index = index;
		this.activity = activity;
	}

	@Override
	public final Unit invoke(Object obj) {
		switch (index){
			case 0:
				Integer page = (Integer) obj;
				OnboardingBaseBinding binding = this.activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.checkNotNull(page);
				int pageIndex = page.intValue();
				TabLayout tabLayout = binding.tabLayout;
				// The page number is the tab position: page 2 selects the third tab, and true also
				// moves the indicator.
				tabLayout.selectTab(tabLayout.getTabAt(pageIndex), true);
				break;
			case 1:
				updateButtonState((Boolean) obj);
				break;
			default:
				updateButtonState((Boolean) obj);
				break;
		}
		return Unit.INSTANCE;
	}

	/**
	 * Index 1 drives primaryTextView, anything else secondaryTextView; a disabled view is also
	 * dimmed, e.g. false gives setEnabled(false) and alpha 0.5, true gives alpha 1.0.
	 */
	public final void updateButtonState(Boolean state){
		OnboardingBaseBinding binding;
		switch (index) {
			case 1:
				binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.checkNotNull(state);
				boolean isEnabled = state.booleanValue();
				binding.primaryTextView.setEnabled(isEnabled);

				binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				float targetAlpha = state.booleanValue() ? 1.0f : 0.5f;
				binding.primaryTextView.setAlpha(targetAlpha);
				break;
			default:
				binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.checkNotNull(state);
				boolean isEnabled2 = state.booleanValue();
				binding.secondaryTextView.setEnabled(isEnabled2);

				binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				float targetAlpha2 = state.booleanValue() ? 1.0f : 0.5f;
				binding.secondaryTextView.setAlpha(targetAlpha2);
				break;
		}
	}
}
