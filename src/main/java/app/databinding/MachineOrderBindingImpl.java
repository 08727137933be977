/*
 * Binds a ZenmeRoConnectViewModel to the machine order screen. The loader follows the model's
 * loaderVisibility LiveData, the machine views show the model's machine, and five buttons turn
 * clicks into model calls or navigation events. A change sets a bit in pendingFlags, and
 * executeBindings takes and clears the bits under the lock. The constructor queues a first pass
 * with bit 0x4, which also attaches the listeners and applies fixed header settings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import com.cafeplusco.hu.R;
import app.events.EventChannel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsHeaderView;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import app.vending.jobs.PopBackStackEvent;
import app.vending.jobs.ServiceNavigationEvent;
import app.vending.jobs.ZenmeRoConnectViewModel;
import app.vending.jobs.TopUpNavigationEvent;

public final class MachineOrderBindingImpl extends MachineOrderBinding implements ClickCallback {

   /**
    * Assigns untagged layout ids to slots 13 to 32 of the mapBindings array; slots 0 to 12 hold
    * tagged views.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Dirty bits: 0x1 means loaderVisibility changed and 0x4 marks the first pass; 0x2 joins 0x4 in
    * the mask that refreshes the machine views.
    */
   public long pendingFlags;
   /**
    * Each listener carries the id that onClick switches on: place order 2, back 3, retry 4, cancel
    * 5, refresh 1.
    */
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener onPlaceOrderClick;
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener onBackClick;
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener onRetryClick;
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener onCancelClick;
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener onRefreshClick;

   static {
      viewIdMap.put(R.id.iv_header, 13);
      viewIdMap.put(R.id.balance_header, 14);
      viewIdMap.put(R.id.divider, 15);
      viewIdMap.put(R.id.ll_content, 16);
      viewIdMap.put(R.id.tv_chosen_machine_label, 17);
      viewIdMap.put(R.id.chosen_machine, 18);
      viewIdMap.put(R.id.iv_account_tick, 19);
      viewIdMap.put(R.id.connected, 20);
      viewIdMap.put(R.id.tv_select_product, 21);
      viewIdMap.put(R.id.tv_account, 22);
      viewIdMap.put(R.id.tv_product_amount, 23);
      viewIdMap.put(R.id.iv_connected_tick, 24);
      viewIdMap.put(R.id.btn_connect, 25);
      viewIdMap.put(R.id.coffee_loader, 26);
      viewIdMap.put(R.id.order_complete, 27);
      viewIdMap.put(R.id.order_complete_logo, 28);
      viewIdMap.put(R.id.tv_order_complete_header, 29);
      viewIdMap.put(R.id.tv_order_complete_description, 30);
      viewIdMap.put(R.id.discount_message, 31);
      viewIdMap.put(R.id.favourite_button_label, 32);
   }

   public MachineOrderBindingImpl(View root) {
      // 33 slots: the 13 tagged views plus the 20 mapped ids.
      this(root, ViewDataBinding.mapBindings(root, 33, viewIdMap));
   }

   private MachineOrderBindingImpl(View root, Object[] views) {
      // Slot indices here must line up with the parameter order of MachineOrderBinding's
      // constructor; for example, views[20] becomes both connectedLayout and its alias connected.
      super(root, (BalancePointsHeaderView)views[14], (LinearLayout)views[11], (AppCompatTextView)views[10], (LinearLayoutCompat)views[25], (LinearLayout)views[12], (LinearLayout)views[2], (AppCompatImageView)views[26], (ConstraintLayout)views[20], (AppCompatTextView)views[31], (AppCompatTextView)views[32], (ProgressBar)views[5], (BackgroundGradientHeaderView)views[1], (AppCompatImageView)views[19], (AppCompatImageView)views[6], (AppCompatImageView)views[24], (AppCompatImageView)views[4], (ConstraintLayout)views[27], (ProgressBar)views[9], (AppCompatTextView)views[22], (TransitionHeaderView)views[3], (AppCompatTextView)views[8], (AppCompatTextView)views[7], (AppCompatTextView)views[23], (AppCompatTextView)views[21]);
      this.pendingFlags = -1L;
      this.backLabel.setTag((Object)null);
      this.cancelButton.setTag((Object)null);
      this.loader.setTag((Object)null);
      this.placeOrderButton.setTag((Object)null);
      this.progressBar.setTag((Object)null);
      this.refreshButton.setTag((Object)null);
      this.retryButton.setTag((Object)null);
      this.transitionHeader.setTag((Object)null);
      this.machineIdLabel.setTag((Object)null);
      this.machineNameLabel.setTag((Object)null);
      this.headerView.setTag((Object)null);
      this.machineImage.setTag((Object)null);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.onPlaceOrderClick = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
      this.onBackClick = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 3);
      this.onRetryClick = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 4);
      this.onCancelClick = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 5);
      this.onRefreshClick = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
      synchronized(this) {
         // Queuing only the first-pass bit is enough, since 0x4 falls inside both 0x7 and 0x6 and
         // so enables every block in executeBindings.
         this.pendingFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final void onClick(int id) {
      EventChannel channel;
      switch(id) {
      case 1:
         ZenmeRoConnectViewModel model = this.viewModel;
         if(model != null) {
            VendingMachine machine = model.machine;
            // Refresh posts a ServiceNavigationEvent that carries the model's machine field as it
            // stands, null included.
            ServiceNavigationEvent serviceEvent = new ServiceNavigationEvent(machine);
            model.send(serviceEvent);
         }
         break;
      case 2:
         ZenmeRoConnectViewModel favouriteModel = this.viewModel;
         if(favouriteModel != null) {
            // Place order and retry both call checkFavourite, with true and false respectively.
            favouriteModel.checkFavourite(true);
         }
         break;
      case 3:
         // Here the model is used only as an EventChannel, so back and cancel post singleton
         // events instead of calling model methods.
         channel = this.viewModel;
         if(channel != null) {
            PopBackStackEvent popEvent = PopBackStackEvent.INSTANCE;
            channel.send(popEvent);
         }
         break;
      case 4:
         ZenmeRoConnectViewModel retryModel = this.viewModel;
         if(retryModel != null) {
            retryModel.checkFavourite(false);
         }
         break;
      case 5:
         channel = this.viewModel;
         if(channel != null) {
            TopUpNavigationEvent topUpEvent = TopUpNavigationEvent.INSTANCE;
            channel.send(topUpEvent);
         }
      default:
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Copying and clearing under the lock means a change that lands during the pass sets a fresh
      // bit for the next pass.
      synchronized(this) {
         flags = this.pendingFlags;
         this.pendingFlags = 0L;
      }
      ZenmeRoConnectViewModel model = this.viewModel;
      long initialFlag = 4L & flags;
      int loaderVisibility = 0;
      // 20 is only needed on the first pass; otherwise progressMax stays 0, but setMax sits behind
      // the same bit and is not reached.
      int progressMax = initialFlag != 0L ? 20 : 0;
      // 0x7 covers all three bits. For example, a loaderVisibility change alone gives flags 0x1:
      // this block runs, skips the machine lookup because flags & 0x6 is 0, and only the loader is
      // updated below.
      long stateFlags = 7L & flags;
      String machineName;
      int machineImageRes;
      String machineIdText;
      if(stateFlags != 0L) {
         if((flags & 6L) != 0L) {
            VendingMachine machine;
            if(model != null) {
               machine = model.machine;
            } else {
               machine = null;
            }
            String machineId;
            // With no model or no machine, image resource 0 and a null name are bound, and the id
            // label gets the format string with a null argument.
            if(machine != null) {
               machineName = machine.getDisplayName();
               machineId = machine.getMachineLookupNumber();
               machineImageRes = machine.getMarkerIconRes();
            } else {
               machineImageRes = 0;
               machineName = null;
               machineId = null;
            }
            machineIdText = String.format(this.machineIdLabel.getResources().getString(R.string.zenmero_connected_machineid), machineId);
         } else {
            machineImageRes = 0;
            machineIdText = null;
            machineName = null;
         }
         androidx.lifecycle.MutableLiveData visibilityData;
         if(model != null) {
            visibilityData = model.loaderVisibility;
         } else {
            visibilityData = null;
         }
         // Slot 0 pairs with onFieldChange's localFieldId 0, which sets bit 0x1.
         this.observeLiveData(0, visibilityData);
         // A null model or null value unboxes to 0, which is View.VISIBLE, so the loader stays
         // shown until the model supplies another value.
         loaderVisibility = ViewDataBinding.safeUnbox(visibilityData != null ? (Integer)visibilityData.getValue() : null);
      } else {
         machineImageRes = 0;
         machineIdText = null;
         machineName = null;
      }
      // First-pass setup: listeners, header sparkle off, progress max and the transition header
      // title.
      if(initialFlag != 0L) {
         this.retryButton.setOnClickListener(this.onRetryClick);
         this.backLabel.setOnClickListener(this.onBackClick);
         this.cancelButton.setOnClickListener(this.onCancelClick);
         this.refreshButton.setOnClickListener(this.onRefreshClick);
         BackgroundGradientHeaderView.updateSparkleVisibility(this.headerView, Boolean.FALSE);
         this.placeOrderButton.setOnClickListener(this.onPlaceOrderClick);
         this.progressBar.setMax(progressMax);
         TransitionHeaderView.setTitleRes(this.transitionHeader, R.string.zenmero_connected_title);
      }
      if(stateFlags != 0L) {
         this.loader.setVisibility(loaderVisibility);
      }
      // Machine views refresh only under 0x6, so a loader change never rewrites them.
      if((flags & 6L) != 0L) {
         this.machineImage.setImageResource(machineImageRes);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.machineIdLabel, machineIdText);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.machineNameLabel, machineName);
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
      if(localFieldId != 0) {
         return false;
      } else {
         androidx.lifecycle.MutableLiveData visibilityData = (androidx.lifecycle.MutableLiveData)observable;
         if(fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }
}
