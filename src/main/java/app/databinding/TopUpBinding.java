/*
 * Binds the top-up amount screen to TopUpAmountViewModel. The constructor maps sixteen view slots,
 * gives five views click listeners with ids 1 to 5, and sets bit 0x4 for the first pass.
 * clearDirtyFlags takes the pending bits, fills the description and amount text, and on the first
 * pass attaches listeners and configures the headers. It registers the amount LiveData as field 0;
 * changes to it set bit 0x1, so only the amount text is refreshed. handleClick turns taps into
 * back or next events and steps the amount within its limits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cafeplusco.hu.R;
import nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

import androidx.databinding.ViewDataBinding;
import app.di.AppConstants;
import app.events.EventChannel;
import callback.ClickCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import topup.TopUpAmountBackEvent;
import topup.TopUpAmountNextEvent;
import topup.TopUpAmountViewModel;

public final class TopUpBinding extends TopUpBaseBinding implements ClickCallback {
  public static final SparseIntArray VIEW_IDS;

  static {
    // Slots 10 to 15 are found by id. Slots 0 to 9 have no entry here and are read by the
    // constructor directly, so the array size of 16 covers both ranges.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.logo, 10);
    VIEW_IDS.put(R.id.title, 11);
    VIEW_IDS.put(R.id.description, 12);
    VIEW_IDS.put(R.id.spinner_amount, 13);
    VIEW_IDS.put(R.id.manual_stepper, 14);
    VIEW_IDS.put(R.id.amount_description, 15);
  }

  public final OnClickListener iconClickListener;

  public final OnClickListener layoutClickListener;

  public final OnClickListener minusClickListener;

  public final OnClickListener plusClickListener;

  public final OnClickListener titleClickListener;

  public long dirtyFlags = -1;

  public TopUpBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(root, 16, VIEW_IDS));
  }

  // Takes the views found by mapBindings, indexed as in VIEW_IDS.
  private TopUpBinding(final View root, final Object[] bindings) {
    super(root, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[9],
        (LinearLayout) bindings[8], (BackgroundGradientHeaderView) bindings[1],
        (AppCompatTextView) bindings[4], (ImageButton) bindings[6], (ImageButton) bindings[7],
        (LinearLayout) bindings[14], (AppCompatSpinner) bindings[13],
        (TransitionHeaderView) bindings[2], (AppCompatTextView) bindings[5]);
    final AppCompatTextView amountDescriptionLabel = (AppCompatTextView) bindings[15];
    final AppCompatTextView descriptionLabel = (AppCompatTextView) bindings[12];
    final AppCompatImageView logoView = (AppCompatImageView) bindings[10];
    final AppCompatTextView titleLabel = (AppCompatTextView) bindings[11];
    this.amountLayout.setTag(null);
    this.descriptionView.setTag(null);
    this.headerView.setTag(null);
    this.iconView.setTag(null);
    this.minusButton.setTag(null);
    this.plusButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.transitionHeader.setTag(null);
    this.amountDescriptionView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // These ids must match handleClick: icon 1 and title 5 go back, minus 2 and plus 3 step the
    // amount, and amount layout 4 continues.
    iconClickListener = new OnClickListener(this, 1);
    titleClickListener = new OnClickListener(this, 5);
    layoutClickListener = new OnClickListener(this, 4);
    minusClickListener = new OnClickListener(this, 2);
    plusClickListener = new OnClickListener(this, 3);
    synchronized (this) {
      // Bit 0x4 marks the first pass, which attaches the listeners; it also falls under the 0x6
      // and 0x7 masks, so both texts are set.
      dirtyFlags = 0x4L;
    }
    executeBindings();
  }

  // 1 and 5 go back, 2 and 3 step the amount down and up, 4 continues with the chosen amount.
  @Override
  public final void handleClick(final int id) {
    final TopUpAmountBackEvent backEvent = TopUpAmountBackEvent.INSTANCE;
    switch(id) {
      case(1): {
        final EventChannel buffer = this.viewModel;
        if(buffer!= null) {
          buffer.send(backEvent);
        }
        break;
      }
      case(2): {
        final TopUpAmountViewModel buffer = this.viewModel;
        if(buffer!= null) {
          final MutableLiveData<Integer> data = buffer.amount;
          Integer amount = (Integer) data.getValue();
          // With no amount yet, stepping starts from 2000, so the first minus press tries 2000
          // minus STEP.
          if(amount == null) {
            final String[] sizeOptions = AppConstants.AMOUNT_OPTIONS;
            amount = 2000;
          }
          final int newAmount = amount.intValue() - TopUpAmountViewModel.STEP;
          // A step that would fall below MIN_AMOUNT is dropped entirely, leaving both the amount
          // and manualAmountEnabled as they were. Plus works the same way against MAX_AMOUNT.
          if(newAmount >= TopUpAmountViewModel.MIN_AMOUNT) {
            data.setValue(newAmount);
            // Any accepted step switches the screen to manual mode, which case 4 then prefers over
            // the spinner selection.
            buffer.manualAmountEnabled.setValue(true);
          }
        }
        break;
      }
      case(3): {
        final TopUpAmountViewModel buffer = this.viewModel;
        if(buffer!= null) {
          final MutableLiveData<Integer> data = buffer.amount;
          Integer amount = (Integer) data.getValue();
          if(amount == null) {
            final String[] sizeOptions = AppConstants.AMOUNT_OPTIONS;
            amount = 2000;
          }
          final int newAmount = amount.intValue() + TopUpAmountViewModel.STEP;
          if(newAmount <= TopUpAmountViewModel.MAX_AMOUNT) {
            data.setValue(newAmount);
            buffer.manualAmountEnabled.setValue(true);
          }
        }
        break;
      }
      case(4): {
        final TopUpAmountViewModel buffer = this.viewModel;
        if(buffer!= null) {
          final String selected = (String) buffer.selectedAmount.getValue();
          Integer amount;
          if(selected != null) {
            amount = StringsKt.toIntOrNull(selected);
          } else {
            amount = null;
          }
          // Manual mode overrides the spinner: when manualAmountEnabled is TRUE, the stepper
          // amount is used even if it is null. A null or false flag keeps the parsed spinner
          // value, and non-numeric spinner text parses to null.
          if(Intrinsics.areEqual(buffer.manualAmountEnabled.getValue(), Boolean.TRUE)) {
            amount = (Integer) buffer.amount.getValue();
          }
          // No event goes out without an amount. For example, spinner text "abc" with manual mode
          // off sends nothing, while "50" sends 50 along with the view model's source.
          if(amount != null) {
            buffer.send(new TopUpAmountNextEvent(amount, buffer.source));
          }
        }
        break;
      }
      case(5): {
        final EventChannel buffer = this.viewModel;
        if(buffer!= null) {
          buffer.send(backEvent);
        }
        break;
      }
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
  public final void clearDirtyFlags() {
    // Pending bits are copied and zeroed under the lock, and the views are updated from the copy
    // outside it; a bit set in the meantime waits for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0x0L;
    }
    String descriptionText = null;
    java.lang.String viewModelAmountInt = null;
    final TopUpAmountViewModel vm = this.viewModel;
    if((dirtyFlags & 0x7L) != 0) {
      // The 0x6 mask catches bits 0x2 and 0x4 but not the amount bit 0x1, so an amount change
      // alone leaves the description as it was.
      if((dirtyFlags & 0x6L) != 0) {
        String viewModelFieldsSource = null;
        if(vm != null) {
          viewModelFieldsSource = vm.titleArgument;
        }
        descriptionText = this.descriptionView.getResources().getString(R.string.topup_amount_addcredit_title,viewModelFieldsSource);
      }
      MutableLiveData<Integer> viewModelAmount = null;
      if(vm != null) {
        viewModelAmount = vm.amount;
      }
      // Runs on every pass that reaches this block, so slot 0 follows whichever view model is
      // current.
      this.updateLiveDataRegistration(0, viewModelAmount);
      // safeUnbox turns a null amount into 0, so the text reads "0" instead of failing; an amount
      // of 2500 becomes "2500".
      viewModelAmountInt = Integer.toString(ViewDataBinding.safeUnbox(viewModelAmount != null ? (Integer) viewModelAmount.getValue() : null));
    }
    // In this class, bit 0x4 is set only by the constructor, so the listeners, sparkles and
    // transition header title are applied once.
    if((dirtyFlags & 0x4L) != 0) {
      this.iconView.setOnClickListener(this.iconClickListener);
      this.titleView.setOnClickListener(this.titleClickListener);
      this.amountLayout.setOnClickListener(this.layoutClickListener);
      BackgroundGradientHeaderView.setSparklesEnable(this.headerView, Boolean.valueOf(true));
      this.minusButton.setOnClickListener(this.minusClickListener);
      this.plusButton.setOnClickListener(this.plusClickListener);
      TransitionHeaderView.setTitleRes(this.transitionHeader, R.string.topup_amount_title);
      TransitionHeaderView.enableRightAlign(this.transitionHeader);
    }
    if((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
    }
    if((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.amountDescriptionView, viewModelAmountInt);
    }
  }

  @Override
  public final boolean onFieldChange(final int fieldId, final int fieldValue, final Object field) {
    switch(fieldId) {
      case(0): {
        return updateLiveDataAmount((MutableLiveData<Integer>) field, fieldValue);
      }
      default: {
        return false;
      }
    }
  }

  private boolean updateLiveDataAmount(final MutableLiveData<Integer> liveData,
      final int fieldValue) {
    // A fieldValue of 0 marks the amount text dirty through bit 0x1 and returns true; any other
    // value is ignored.
    switch(fieldValue) {
      case(0): {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }
}
