/*
 * Binds an onboarding settings screen in which a title text takes its label and opacity from the
 * view model's locationEnabled LiveData. The constructor maps the views, creates two click
 * listeners that route back into onClick by number and flags a first bind. executeBindings
 * observes locationEnabled, recomputes the title from it and attaches the listeners on that first
 * pass only. Later LiveData changes arrive through onFieldChange, which sets a dirty bit so that
 * the next pass refreshes the title alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import app.events.EventChannel;
import app.onboarding.Completed;
import app.onboarding.LoginViewModel;
import app.onboarding.TermsAndConditions;
import app.vending.LegalDocument;

public final class LocationTermsBinding extends SettingsFormBinding implements ClickCallback {

    /**
     * Ids fill slots 3 to 6, while slots 0 to 2 hold the root scroll view and the two texts, so
     * seven slots are mapped.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;
    public long dirtyFlags = -1;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener termsClickListener;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener locationClickListener;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.title, 3);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.location_description, 4);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.terms_description, 5);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.terms_switch, 6);
    }

    public LocationTermsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, SPARSE_VIEW_IDS));
    }

    // The views are mapped once and then handed to the base binding
    private LocationTermsBinding(View root, Object[] bindings) {
        super(root, (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (NestedScrollView) bindings[0],
                (SwitchCompat) bindings[6]);
        // Clears the tags that were used to locate these views during mapping.
        titleText.setTag(null);
        subtitleText.setTag(null);
        scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The number given to each listener is the case that onClick takes: 1 for the title, 2 for
        // the subtitle.
        termsClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
        locationClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Bit 0x4 marks the first bind, the only pass that attaches the click listeners.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object item) {
        switch (localFieldId) {
            // Local field 0 is the locationEnabled LiveData registered in executeBindings;
            // returning true lets the base class schedule a rebind.
            case 0: return onChangeViewModelLocationEnabled((androidx.lifecycle.MutableLiveData) item, index);
        }
        return false;
    }

    private boolean onChangeViewModelLocationEnabled(androidx.lifecycle.MutableLiveData LiveData, int index) {
        // Only a change reported with index 0 sets bit 0x1; any other index leaves the flags alone
        // and returns false.
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case 1:
                EventChannel vm = viewModel;
                if (vm != null) vm.send(Completed.INSTANCE);
                break;
            case 2:
                vm = viewModel;
                if (vm != null)
                    vm.send(new TermsAndConditions(LegalDocument.TermsAndConditionsAndPrivacy.localizedUrl()));
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets changes that arrive during
            // binding set fresh bits for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        String stringValue = null;
        boolean boolValue = false;
        float floatValue = 0;
        LoginViewModel vm = viewModel;
        // The 0x7 mask covers the LiveData bit 0x1 and the first-bind bit 0x4; on the first pass
        // dirty is 4, so the title is computed.
        long dirtyNotify = dirty & 0x7L;
        if (dirtyNotify != 0) {
            androidx.lifecycle.MutableLiveData liveData = null;
            if (vm != null) {
                liveData = vm.locationEnabled;
            }
            // Registering under local field 0 keeps this binding observing the current LiveData,
            // so that later changes come back through onFieldChange with id 0; with no view model,
            // null is registered.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a null LiveData or a null value into false, so with no view model
            // the title shows the plain location label at alpha 1.
            boolValue = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            if (dirtyNotify != 0) {
                long DIRTY_NOTIFY;
                if (boolValue) {
                    DIRTY_NOTIFY = 0x50L;
                } else {
                    DIRTY_NOTIFY = 0x28L;
                }
                dirty = (dirty | DIRTY_NOTIFY);
            }
            // An already enabled location button is shown dimmed
            if (boolValue) {
                floatValue = 0.5f;
            } else {
                floatValue = 1f;
            }
            if (boolValue) {
                stringValue = titleText.getResources().getString(R.string.onboarding_settings_locationbutton_enabled);
            } else {
                stringValue = titleText.getResources().getString(R.string.onboarding_settings_locationbutton);
            }
        }
        // A later pass where dirty is only 0x1 skips this block, updating the text and alpha but
        // leaving the listeners as they are.
        if ((dirty & 0x4L) != 0) {
            titleText.setOnClickListener(locationClickListener);
            subtitleText.setOnClickListener(termsClickListener);
        }
        if ((dirty & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, stringValue);
            // setAlpha needs API level 11, hence the guard.
            if (ViewDataBinding.SDK_INT >= 11) {
                titleText.setAlpha(floatValue);
            }
        }
    }
}
