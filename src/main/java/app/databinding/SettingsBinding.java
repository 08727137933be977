/*
 * Binds the settings screen: the user's display name from a LiveData on SettingsViewModel, a
 * version line built from string resources, and nine clickable rows whose clicks become navigation
 * or logout events. executeBindings takes and clears dirtyFlags under the lock and registers the
 * display-name LiveData as observed field 0. On the first pass (flag 4) it installs the listeners
 * and the header setup. When that LiveData changes, onFieldChange sets bit 1 so the next pass
 * refreshes the name. onClick matches each listener id to a row action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsHeaderView;
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;

import callback.ClickCallback;
import settings.SettingsViewModel;

public final class SettingsBinding extends SettingsFragmentBinding implements ClickCallback {

	public final static SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		// These are views with no binding expression, in slots 14 to 17 of an 18-slot array. Only
		// the balance header is passed on to the superclass.
		VIEW_ID_MAP.put(R.id.balance_header, 14);
		VIEW_ID_MAP.put(R.id.logo, 15);
		VIEW_ID_MAP.put(R.id.divider1, 16);
		VIEW_ID_MAP.put(R.id.divider2, 17);
	}

	/**
	 * Each listener carries the id that onClick switches on. The field names match those ids, not
	 * the order of declaration.
	 */
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener3;
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener8;
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener5;
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener6;
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener7;
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener4;
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener1;
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener2;
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener9;
	/**
	 * Bit 1 means the display-name LiveData changed, bit 4 marks the first pass, and bit 2 gates
	 * the version text. The constructor replaces the initial -1 with 4.
	 */
	public long dirtyFlags = -1;

	public SettingsBinding(View root) {
		this(root, mapBindings(root, 18, VIEW_ID_MAP));
	}

	private SettingsBinding(View root, Object[] bindings) {
		super(root,
			(BalancePointsHeaderView) bindings[14],
			(AppCompatTextView) bindings[7],
			(AppCompatTextView) bindings[12],
			(AppCompatTextView) bindings[10],
			(AppCompatTextView) bindings[8],
			(AppCompatTextView) bindings[6],
			(AppCompatTextView) bindings[5],
			(AppCompatTextView) bindings[11],
			(AppCompatTextView) bindings[9],
			(BackgroundGradientHeaderView) bindings[1],
			(AppCompatImageView) bindings[2],
			(TransitionHeaderView) bindings[4],
			(AppCompatTextView) bindings[3],
			(AppCompatTextView) bindings[13]);

		// Clears each mapped view's tag, then tags the root with this binding so the binding can
		// be looked up from the view.
		this.accountRow.setTag(null);
		this.faqRow.setTag(null);
		this.impressumRow.setTag(null);
		this.webRow.setTag(null);
		this.supportRow.setTag(null);
		this.personalInfoRow.setTag(null);
		this.privacyRow.setTag(null);
		this.termsRow.setTag(null);
		this.headerBackground.setTag(null);
		this.logoutRow.setTag(null);
		((ConstraintLayout) bindings[0])
			.setTag(null);
		this.titleView.setTag(null);
		this.nameView.setTag(null);
		this.versionView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.clickListener3 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 3);
		this.clickListener8 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 8);
		this.clickListener5 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 5);
		this.clickListener6 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 6);
		this.clickListener7 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 7);
		this.clickListener4 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 4);
		this.clickListener1 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
		this.clickListener2 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
		this.clickListener9 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 9);
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String displayNameGet = null;
		SettingsViewModel v = this.viewModel;
		java.lang.String versionGget = null;
		// Mask 7 covers every flag, so any pending change re-reads the display name.
		if ((dirty & (7)) != 0) {
			androidx.lifecycle.MediatorLiveData displayNameGetLiveData = null;
		
			displayNameGetLiveData = (v != null) ? v.displayNameLiveData : null;
			// Registers the LiveData as observed field 0, replacing any earlier registration at
			// that id, so its changes reach onFieldChange with id 0. A null view model registers
			// null.
			this.updateLiveDataRegistration(0, displayNameGetLiveData);
			displayNameGet = (displayNameGetLiveData != null)
					? (String) displayNameGetLiveData.getValue()
					: null;
			// Mask 6 matches the first pass or bit 2. The view model's version is formatted into
			// settings_version together with the app_name string, and a null view model passes
			// null into the format.
			if ((dirty & (6)) != 0) {
			if (v != null) {
				versionGget = v.version;
			}
		
			versionGget = this.versionView.getResources().getString(
					R.string.settings_version, this.versionView.getResources().getString(
							R.string.app_name), versionGget);
			}
		}

		// One-time setup on the first pass: the row listeners, the header sparkle turned off, and
		// a right-aligned title.
		if ((dirty & (4)) != 0) {
			this.accountRow.setOnClickListener(this.clickListener4);
			this.faqRow.setOnClickListener(this.clickListener9);
			this.impressumRow.setOnClickListener(this.clickListener7);
			this.webRow.setOnClickListener(this.clickListener5);
			this.supportRow.setOnClickListener(this.clickListener3);
			this.personalInfoRow.setOnClickListener(this.clickListener2);
			this.privacyRow.setOnClickListener(this.clickListener8);
			this.termsRow.setOnClickListener(this.clickListener6);
			BackgroundGradientHeaderView.updateSparkleVisibility(
					this.headerBackground, Boolean.FALSE);
			this.logoutRow.setOnClickListener(this.clickListener1);
			TransitionHeaderView.setTitleRes(
					this.titleView, R.string.settings_title);
			TransitionHeaderView.enableRightAlign(
					this.titleView);
		}

		// Runs on any flag, so a null name clears the text view.
		if ((dirty & (7)) != 0) {
	androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, 
			displayNameGet);
	
		}
		if ((dirty & (6)) != 0) {
	androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, 
			versionGget);
	
		}
	}

	@Override
	public void onClick(int callbackArg0) {
		// Case ids follow the listener ids as wired in executeBindings: 1 logout, 2 personal info,
		// 3 support, 4 account, 5 web, 6 terms, 7 impressum, 8 privacy and 9 FAQ. A null view
		// model drops the click.
		switch (callbackArg0) {
		case 1: {
			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				vm.send(settings.LogoutEvent.INSTANCE);
			}
			break;
		}
		case 2: {
			settings.SettingsViewModel vm = this.viewModel;

			if (null !=  vm) {
				// Sends the personal-info event only when the account LiveData holds a value.
				// Until it has one, the click does nothing.
				UserAccount value = (UserAccount) vm.accountLiveData.getValue();
				 if (null !=  value) {
					vm.send(new settings.SettingsPersonalEvent(value));
				}
			}
			break;
		}
		case 3: {
			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				vm.send(settings.OpenSupportEvent.INSTANCE);
			}
			break;
		}
		case 4: {
			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				vm.send(settings.OpenAccountEvent.INSTANCE);
			}
			break;
		}
		case 5: {
			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				vm.send(new settings.OpenWebEvent(new app.actions.EventAction(  vm, 24)));
			}
			break;
		}
		case 6: {
			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				// Each legal row sends its own title resource with the localized URL of the
				// matching LegalDocument entry, which is computed at click time.
				vm.send(new settings.OpenLegalEvent(R.string.legal_title_termsandconditions,
						app.vending.LegalDocument.TermsAndConditions.localizedUrl()));
			}
			break;
		}
		case 7: {
			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				vm.send(new settings.OpenLegalEvent(R.string.legal_title_impressum,
						app.vending.LegalDocument.Impressum.localizedUrl()));
			}
			break;
		}
		case 8: {
			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				vm.send(new settings.OpenLegalEvent(R.string.legal_title_privacy,
						app.vending.LegalDocument.Privacy.localizedUrl()));
			}
			break;
		}
		case 9: {
			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				vm.send(new settings.OpenLegalEvent(R.string.legal_title_frequentlyaskedquestions,
						app.vending.LegalDocument.FrequentlyAskedQuestions.localizedUrl()));
			}
			break;
		}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		// Only field 0, the display-name LiveData, is observed, and any other id reports no
		// change.
		switch (localFieldId) {
		case 0:
			return onChangeViewModelDisplayNameLiveData((androidx.lifecycle.LiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelDisplayNameLiveData(
			androidx.lifecycle.LiveData viewModelDisplayNameLiveData, int fieldId) {
		// field id 0 marks a change of the whole observed value
		if (fieldId == 0) {
			synchronized (this) {
				// Setting bit 1 under the lock makes the mask 7 test refresh the name on the next
				// pass. Returning true reports the change to the framework, which schedules that
				// pass.
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

}
