/*
 * Binds a header driven by a FavouritesViewModel: a label shows the loyalty number, and a sort
 * control's text and opacity follow isLoadingLive. The constructor maps eleven view slots, clears
 * their binding tags and schedules a first bind with flag 8. executeBindings registers each
 * LiveData it reads under a local field id, and onFieldChange turns a later change into a dirty
 * bit. Clicks arrive in _internalCallbackOnClick, which either sends ReloadEvent or toggles
 * isLoadingLive.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import java.util.Collection;

import logging.Analytics;
import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import kotlinx.coroutines.BuildersKt;
import app.events.EventChannel;
import app.favourite.FavouritesSyncCoroutine;
import app.favourite.FavouritesViewModel;
import app.favourite.ReloadEvent;
import navigation.NavigationHelper;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;

public final class MachineListBinding2 extends BelnoNorHeaderBinding implements ClickCallback {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // 0x1: loyalty number changed, 0x2: loading state changed, 0x8: first bind
   public long mDirtyFlags = -1L;
   /**
    * Click id 1, set on booked at the first bind.
    */
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mboundView1;
   /**
    * Click id 2, set on parent at the first bind.
    */
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mboundView2;
   public final AppCompatTextView sortLabel;

   static {
      // Slots 7 to 10 are found by id; slots 0 to 6 come from binding tags, which the constructor
      // clears.
      sViewsWithIds.put(R.id.iv_settings, 7);
      sViewsWithIds.put(R.id.balance_label, 8);
      sViewsWithIds.put(R.id.machine_list, 9);
      sViewsWithIds.put(R.id.burger_menu, 10);
   }

   public MachineListBinding2(View view) {
      this(view, ViewDataBinding.mapBindings(view, 11, sViewsWithIds));
   }

   private MachineListBinding2(View view, Object[] bindings) {
      super(view, (AppCompatTextView)bindings[3], (LinearLayout)bindings[2], (LinearLayout)bindings[4], (BalancePointsBurgerMenuView)bindings[10], (BackgroundGradientHeaderView)bindings[1], (BurgerButton)bindings[7], (RecyclerView)bindings[9], (TransitionHeaderView)bindings[6]);
      AppCompatTextView valueText = (AppCompatTextView)bindings[3];
      // Layout view that has no field of its own
      AppCompatTextView balanceLabel = (AppCompatTextView)bindings[8];
      this.headerLabel.setTag((Object)null);
      this.booked.setTag((Object)null);
      this.parent.setTag((Object)null);
      this.headerView.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Slot 5 is not passed to the superclass, so it is stored here before its tag is cleared.
      this.sortLabel = (AppCompatTextView)bindings[5];
      this.sortLabel.setTag((Object)null);
      this.titleView.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      this.mboundView2 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
      this.mboundView1 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
      synchronized(this) {
         // Only the first-bind bit is set, but 8 falls inside both the 0xd and 0xe masks, so the
         // first executeBindings reads both LiveData values and also installs the listeners.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int id) {
      boolean editing = false;
      // Ids other than 1 and 2 do nothing, and a null viewModel makes either click a no-op.
      if(id != 1) {
         if(id == 2) {
            FavouritesViewModel viewModel = this.viewModel;
            if(viewModel != null) {
               androidx.lifecycle.MutableLiveData isLoadingLive = viewModel.isLoadingLive;
               Boolean current = (Boolean)isLoadingLive.getValue();
               // A null value counts as false, so a click on an unset value stores true.
               if(current == null || !current) {
                  editing = true;
               }

               // For example, a stored true becomes false here; if machines is non-empty the sync
               // coroutine then starts, otherwise nothing more happens.
               isLoadingLive.setValue(editing);
               // Leaving the editing state syncs the machine list
               if(!editing && !((Collection)viewModel.machines).isEmpty()) {
                  BuildersKt.launch(NavigationHelper.viewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FavouritesSyncCoroutine(viewModel, null));
               }
            }
         }
      } else {
         EventChannel channel = this.viewModel;
         if(channel != null) {
            Analytics.logEvent("Add machine clicked");
            channel.send(ReloadEvent.INSTANCE);
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      FavouritesViewModel viewModel = this.viewModel;
      Boolean nullValue = null;
      String boundText = null;
      float sortAlpha = 0.0F;
      String sortText;
      // 0xf covers bits 1, 2, 4 and 8; when none of them is set, no setter below runs.
      if((0xfL & dirtyFlags) != 0L) {
         String loyaltyNumber;
         // 0xd is bits 1, 4 and 8: the loyalty number is re-read on its own change, on bit 4 or on
         // the first bind, but not on a loading change alone.
         if((dirtyFlags & 0xdL) != 0L) {
            androidx.lifecycle.MutableLiveData loyaltyNumberLive;
            if(viewModel != null) {
               loyaltyNumberLive = viewModel.loyaltyNumberLive;
            } else {
               loyaltyNumberLive = null;
            }

            // Registering as local field 0 makes a later change call onFieldChange(0, ...), which
            // sets bit 1; passing null drops an earlier registration.
            this.updateLiveDataRegistration(0, loyaltyNumberLive);
            if(loyaltyNumberLive != null) {
               loyaltyNumber = (String)loyaltyNumberLive.getValue();
            } else {
               loyaltyNumber = null;
            }
         } else {
            loyaltyNumber = null;
         }

         // 0xe is bits 2, 4 and 8, the loading-flag counterpart of the loyalty mask.
         long loadingFlags = dirtyFlags & 0xeL;
         if(loadingFlags != 0L) {
            androidx.lifecycle.MutableLiveData isLoadingLive;
            if(viewModel != null) {
               isLoadingLive = viewModel.isLoadingLive;
            } else {
               isLoadingLive = null;
            }

            this.updateLiveDataRegistration(1, isLoadingLive);
            // safeUnbox turns a missing view model or a null value into false, so the sort control
            // then shows favourites_sort at full opacity.
            boolean isLoading = ViewDataBinding.safeUnbox(isLoadingLive != null ? (Boolean)isLoadingLive.getValue() : nullValue);
            if(loadingFlags != 0L) {
               dirtyFlags |= isLoading ? 160L : 80L;
            }

            // For example, true gives alpha 0.8 and favourites_sort_save, and false gives alpha
            // 1.0 and favourites_sort.
            sortAlpha = isLoading ? 0.8F : 1.0F;
            Resources resources;
            int textRes;
            if(isLoading) {
               resources = this.sortLabel.getResources();
               textRes = R.string.favourites_sort_save;
            } else {
               resources = this.sortLabel.getResources();
               textRes = R.string.favourites_sort;
            }

            boundText = resources.getString(textRes);
         }

         // boundText is reused: it held the sort text until here and now takes the loyalty number
         // for headerLabel.
         sortText = boundText;
         boundText = loyaltyNumber;
      } else {
         sortText = null;
      }

      // For example, a loading change alone gives flags 0x2, so headerLabel is skipped while the
      // sort control below is updated.
      if((0xdL & dirtyFlags) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerLabel, boundText);
      }

      if((8L & dirtyFlags) != 0L) {
         this.booked.setOnClickListener(this.mboundView1);
         this.parent.setOnClickListener(this.mboundView2);
         BackgroundGradientHeaderView.updateSparkleVisibility(this.headerView, Boolean.FALSE);
         TransitionHeaderView.setTitleRes(this.titleView, R.string.favourites_title);
      }

      if((dirtyFlags & 0xeL) != 0L) {
         if(ViewDataBinding.SDK_INT >= 11) {
            // The alpha goes on parent, which carries the toggle listener, while the text goes on
            // sortLabel.
            this.parent.setAlpha(sortAlpha);
         }

         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortLabel, sortText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      // Local field 1 is isLoadingLive and sets bit 2, local field 0 is loyaltyNumberLive and sets
      // bit 1, and any other id is ignored.
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            return false;
         }

         androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
         // Only fieldId 0 marks the binding dirty; any other field id returns false.
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }
}
