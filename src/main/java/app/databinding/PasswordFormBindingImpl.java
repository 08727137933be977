/*
 * Binds the password form to a LoginViewModel. executeBindings reads three LiveData fields
 * (isRegister, actionLabel and passwordValue), registers each in its own observer slot and pushes
 * their values into the views. When one of them changes, onFieldChange turns its slot into one
 * dirty bit, and the next pass refreshes only the views tied to that bit. A tap on the title
 * launches a ResetPassword coroutine in the view model's scope, and edits to the password field
 * are reported through passwordListener. dirtyFlags is the shared state: it is guarded by the
 * instance lock and cleared at the start of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cafeplusco.hu.R;
import nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import listener.TextChangeListener;
import androidx.lifecycle.ViewModelKt;
import app.onboarding.LoginViewModel;
import app.onboarding.ResetPassword;

public final class PasswordFormBindingImpl extends PasswordFormBinding implements ClickCallback  {

    /**
     * Only label_password is looked up by id, into slot 7, and no field keeps it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created with this binding and id 21; the first pass attaches it to passwordInput.
     */
    public final TextChangeListener passwordListener = new TextChangeListener(this, 21);
    /**
     * Bits 0x1, 0x2 and 0x4 mark isRegister, actionLabel and passwordValue as changed, and 0x10
     * marks the one-time setup. 0x8 is in every data mask, so it alone would refresh all three
     * groups. Bits 0x20 to 0x400 are only set inside executeBindings.
     */
    public long dirtyFlags = -1L;
    /**
     * Id 1; onClick does not inspect the id.
     */
    public final OnClickListener clickListener;

    static {
        viewIdMap.put(R.id.label_password, 7);
    }

    public PasswordFormBindingImpl(View root) {
        // The array has 8 slots: indexes 0 to 6 hold the root and the kept views, and 7 holds the
        // id-mapped label.
        this(root, ViewDataBinding.mapBindings(root, 8, viewIdMap));
    }

    // Views are mapped from the layout once and handed over here.
    private PasswordFormBindingImpl(View root, Object[] bindings) {
        super(root,
              (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatEditText) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.passwordInput.setTag(null);
        this.actionText.setTag(null);
        this.forgotText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new OnClickListener(this, 1);
        synchronized (this) {
            // 0x10 alone: the first pass attaches the listeners. Because 0x10 is also in masks
            // 0x19, 0x1a and 0x1c, that pass reads every LiveData and sets all texts.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int targetId) {
        // A local copy keeps the null check and the launch on the same object.
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The launch uses viewModelScope with the default context and start mode, so the job
            // is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPassword(viewModel, null));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot, then clear under the lock; a bit set by an observer during the pass is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxTitleTextAndroidViewViewVISIBLEViewGONE = 0;
        java.lang.String actionTextText = null;
        LoginViewModel viewModel = this.viewModel;
        java.lang.String labelTextAndroidStringOnboarding_password_header_registerLabelTextAndroidStringOnboarding_password_header_login = null;
        java.lang.Boolean viewModelIsRegister = null;

        boolean viewModelIsRegisterSafeUnbox = false;

        androidx.lifecycle.MutableLiveData viewModelIsRegister1 = null;
        java.lang.String subtitleTextAndroidStringOnboarding_password_description_registerSubtitleTextAndroidStringOnboarding_password_description_loginFinal = null;

        androidx.lifecycle.MutableLiveData actionText1 = null;
        androidx.lifecycle.MutableLiveData viewModelPassword = null;

        java.lang.String passwordInputValue = null;
        // Outer guard: all LiveData reads are skipped unless some data bit or the setup bit is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelIsRegister1 = viewModel.isRegister;
                }
                // Registers isRegister in slot 0, so later changes come back to onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelIsRegister1);

                if (viewModelIsRegister1 != null) {
                    viewModelIsRegister = (java.lang.Boolean) viewModelIsRegister1.getValue();
                }

                // A null LiveData or a null value unboxes to false, so the form falls back to
                // login mode.
                viewModelIsRegisterSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsRegister);
                // Records the branch taken: bits 0x40, 0x100 and 0x400 for register, or 0x20, 0x80
                // and 0x200 for login. None of the view-update masks below test these bits.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsRegisterSafeUnbox) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // Title and forgot link are hidden while registering.
                androidxDatabindingViewDataBindingSafeUnboxTitleTextAndroidViewViewVISIBLEViewGONE = (viewModelIsRegisterSafeUnbox) ? (8) : (0);
                // Example: isRegister true picks the register header and description strings;
                // false or null picks the login ones.
                labelTextAndroidStringOnboarding_password_header_registerLabelTextAndroidStringOnboarding_password_header_login = ((viewModelIsRegisterSafeUnbox) ? this.labelText.getResources().getString(R.string.onboarding_password_header_register) : this.labelText.getResources().getString(R.string.onboarding_password_header_login));
                subtitleTextAndroidStringOnboarding_password_description_registerSubtitleTextAndroidStringOnboarding_password_description_loginFinal = ((viewModelIsRegisterSafeUnbox) ? this.subtitleText.getResources().getString(R.string.onboarding_password_description_register) : this.subtitleText.getResources().getString(R.string.onboarding_password_description_login));
            }
            // 0x1a is 0x10, 0x8 and 0x2, so actionLabel is read on the first pass or after slot 1
            // reports a change.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    actionText1 = viewModel.actionLabel;
                }
                updateLiveDataRegistration(1, actionText1);

                if (actionText1 != null) {
                    actionTextText = (java.lang.String) actionText1.getValue();
                }
            }
            // 0x1c is 0x10, 0x8 and 0x4, so passwordValue is read on the first pass or after slot
            // 2 reports a change.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.passwordValue;
                }
                updateLiveDataRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    passwordInputValue = (java.lang.String) viewModelPassword.getValue();
                }
            }
        }
        // Setup bit only, so the listeners are attached once; the title doubles as the tap target
        // for password reset.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText.setOnClickListener(this.clickListener);
            // passwordListener is passed as the attribute-changed listener, which the adapter
            // calls on each text change.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title and the forgot link get the same value: 8 (View.GONE) in register mode and
            // 0 (View.VISIBLE) otherwise.
            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTitleTextAndroidViewViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextAndroidStringOnboarding_password_description_registerSubtitleTextAndroidStringOnboarding_password_description_loginFinal);
            this.forgotText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTitleTextAndroidViewViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.labelText, labelTextAndroidStringOnboarding_password_header_registerLabelTextAndroidStringOnboarding_password_header_login);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The adapter leaves the field alone when its text already equals the value, so a
            // two-way edit does not loop back into the input.
            TextViewBindingAdapter.setText(this.passwordInput, passwordInputValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.actionText, actionTextText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is isRegister, 1 is
        // actionLabel and 2 is passwordValue.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRegister(object, fieldId);
            case 1 :
                return onChangeViewModelActionLabel(object, fieldId);
            case 2 :
                return onChangeViewModelPassword(object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRegister(Object object, int fieldId) {
        // fieldId 0 is the whole-object change that LiveData reports; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // Sets only 0x1, so the next pass refreshes visibility and the register or login
                // texts, but not the action or password text (1 & 0x1a and 1 & 0x1c are 0).
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionLabel(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 alone matches only the 0x1a mask, so the next pass resets only actionText.
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 alone matches only the 0x1c mask, so the next pass refreshes only
                // passwordInput.
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
