/*
 * Binds a LoginViewModel's isIdle, email and isChecking LiveData to the activation status views
 * and sends two clicks back to the model. A change in any of them sets a bit in pendingFlags
 * through onFieldChange. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose mask matched. The constructor queues a first pass with bit 0x10,
 * which also attaches the click listeners that forward to onClick by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import logging.Analytics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import com.cafeplusco.hu.R;
import androidx.lifecycle.ViewModelKt;
import app.onboarding.LoginViewModel;
import app.onboarding.ResendActivation;

public final class ActivationStatusBindingImpl extends ActivationStatusBinding implements ClickCallback {

   /**
    * Maps layout ids that carry no binding tag to slots 5 to 7 of the array that mapBindings
    * returns; slots 0 to 4 hold the tagged views the constructor reads.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Dirty bits: 0x1 isIdle, 0x2 email, 0x4 isChecking, 0x10 the first pass; every read and write
    * of this field happens under synchronized(this).
    */
   public long pendingFlags;
   /**
    * Forwards to onClick with id 2, which restarts activation; it is attached to titleText.
    */
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener onTitleClick;
   /**
    * Forwards to onClick with id 1, which resends activation; it is attached to descriptionText.
    */
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener onLabelClick;

   static {
      viewIdMap.put(R.id.title, 5);
      viewIdMap.put(R.id.description, 6);
      viewIdMap.put(R.id.label_progress, 7);
   }

   public ActivationStatusBindingImpl(View root) {
      // 8 slots: the five tagged views plus the three mapped ids.
      this(root, ViewDataBinding.mapBindings(root, 8, viewIdMap));
   }

   private ActivationStatusBindingImpl(View root, Object[] views) {
      super(root, (AppCompatTextView)views[4], (AppCompatTextView)views[3], (AppCompatTextView)views[1], (ProgressBar)views[2]);
      this.pendingFlags = -1L;
      this.descriptionText.setTag((Object)null);
      this.labelText.setTag((Object)null);
      this.progressBar.setTag((Object)null);
      this.titleText.setTag((Object)null);
      ((NestedScrollView)views[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.onTitleClick = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
      this.onLabelClick = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
      synchronized(this) {
         this.pendingFlags = 16L;
      }
      this.requestRebind();
   }

   @Override
   public final void onClick(int id) {
      LoginViewModel model;
      switch(id) {
      case 1:
         // Reads the current email and password and launches ResendActivation in the model's
         // viewModelScope, so the work is tied to the model's lifetime.
         model = this.viewModel;
         if(model != null) {
            String email = (String)model.email.getValue();
            String password = (String)model.password.getValue();
            ResendActivation resend = new ResendActivation(model, email, password, null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, resend);
         }
         break;
      case 2:
         model = this.viewModel;
         if(model != null) {
            // Setting isChecking true and isIdle false before restartActivation means the next
            // pass shows the progress bar and hides the title while the restart runs.
            Analytics.track("Check activation clicked - restarting activation");
            model.isChecking.setValue(Boolean.TRUE);
            model.isIdle.setValue(Boolean.FALSE);
            model.restartActivation(true);
         }
      default:
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.pendingFlags;
         this.pendingFlags = 0L;
      }
      LoginViewModel model = this.viewModel;
      String email;
      int progressVisibility;
      int titleVisibility;
      // 0x1f covers every bit the three LiveData blocks test; when none is set, the defaults below
      // are used.
      if((0x1fL & flags) != 0L) {
         // 0x19 joins isIdle's bit 0x1 with 0x8 and 0x10. For example, on the first pass flags is
         // 0x10, so this block runs; with a null model or value, safeUnbox gives false and the
         // title is set to GONE (8).
         long idleFlags = flags & 0x19L;
         if(idleFlags != 0L) {
            androidx.lifecycle.MutableLiveData isIdle;
            if(model != null) {
               isIdle = model.isIdle;
            } else {
               isIdle = null;
            }
            // Slot 0 pairs with case 0 in onFieldChange, which sets bit 0x1.
            this.observeLiveData(0, isIdle);
            boolean idle = ViewDataBinding.safeUnbox(isIdle != null ? (Boolean)isIdle.getValue() : null);
            if(idleFlags != 0L) {
               flags |= idle ? 256L : 128L;
            }
            if(!idle) {
               titleVisibility = 8;
            } else {
               titleVisibility = 0;
            }
         } else {
            titleVisibility = 0;
         }
         // Email uses mask 0x1a and slot 1; a missing model or value leaves the label text null.
         if((flags & 0x1aL) != 0L) {
            androidx.lifecycle.MutableLiveData emailData;
            if(model != null) {
               emailData = model.email;
            } else {
               emailData = null;
            }
            this.observeLiveData(1, emailData);
            if(emailData != null) {
               email = (String)emailData.getValue();
            } else {
               email = null;
            }
         } else {
            email = null;
         }
         // isChecking uses mask 0x1c and slot 2; true shows the progress bar (0), while false or
         // null hides it (8).
         long checkingFlags = flags & 0x1cL;
         if(checkingFlags != 0L) {
            androidx.lifecycle.MutableLiveData isChecking;
            if(model != null) {
               isChecking = model.isChecking;
            } else {
               isChecking = null;
            }
            this.observeLiveData(2, isChecking);
            boolean checking = ViewDataBinding.safeUnbox(isChecking != null ? (Boolean)isChecking.getValue() : null);
            if(checkingFlags != 0L) {
               flags |= checking ? 64L : 32L;
            }
            progressVisibility = checking ? 0 : 8;
         } else {
            progressVisibility = 0;
         }
      } else {
         progressVisibility = 0;
         titleVisibility = 0;
         email = null;
      }
      // Listeners are attached only on the first pass, because only the constructor sets bit 0x10.
      if((0x10L & flags) != 0L) {
         this.titleText.setOnClickListener(this.onTitleClick);
         this.descriptionText.setOnClickListener(this.onLabelClick);
      }
      if((0x19L & flags) != 0L) {
         this.titleText.setVisibility(titleVisibility);
      }
      if((0x1aL & flags) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, email);
      }
      if((flags & 0x1cL) != 0L) {
         this.progressBar.setVisibility(progressVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
      boolean changed = false;
      switch(localFieldId) {
      case 0:
         androidx.lifecycle.MutableLiveData idleData = (androidx.lifecycle.MutableLiveData)observable;
         if(fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 1L;
               changed = true;
            }
         }
         break;
      case 1:
         androidx.lifecycle.MutableLiveData emailData = (androidx.lifecycle.MutableLiveData)observable;
         if(fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 2L;
               changed = true;
            }
         }
         break;
      case 2:
         androidx.lifecycle.MutableLiveData checkingData = (androidx.lifecycle.MutableLiveData)observable;
         if(fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 4L;
               changed = true;
            }
         }
      }

      return changed;
   }
}
