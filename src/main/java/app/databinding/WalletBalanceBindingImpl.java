/*
 * Binds a header layout with a description text and two buttons to a TransactionTask. The public
 * constructor collects eleven view slots through mapBindings, clears the binding tags and
 * schedules a first bind. executeBindings writes the description and, on that first bind, attaches
 * both click listeners and sets up the header. Clicks come back to _internalCallbackOnClick, which
 * sends Idle or Empty through mViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import app.events.EventChannel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import orders.Empty;
import orders.Idle;
import orders.TransactionTask;

public final class WalletBalanceBindingImpl extends WalletBalanceBinding implements ClickCallback {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mboundView2;
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mboundView1;

   static {
      // Slots 6 to 10 are found by id; slots 0 to 5 come from binding tags.
      sViewsWithIds.put(R.id.guideline_50, 6);
      sViewsWithIds.put(R.id.iv_icon, 7);
      sViewsWithIds.put(R.id.amount_label, 8);
      sViewsWithIds.put(R.id.scrollview, 9);
      sViewsWithIds.put(R.id.ll_content, 10);
   }

   public WalletBalanceBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(view, 11, sViewsWithIds));
   }

   private WalletBalanceBindingImpl(View view, Object[] bindings) {
      // Slot 8, amount_label, becomes amountLabel and slot 7, iv_icon, becomes iconImage; both
      // were found by id, so no tag is cleared for them.
      super(view, (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[8], (AppCompatImageView)bindings[3], (LinearLayout)bindings[5], (BackgroundGradientHeaderView)bindings[1], (AppCompatImageView)bindings[7], (LinearLayout)bindings[10], (TransitionHeaderView)bindings[4]);
      AppCompatTextView description = (AppCompatTextView)bindings[2];
      AppCompatTextView amount = (AppCompatTextView)bindings[8];
      AppCompatImageView left = (AppCompatImageView)bindings[3];
      LinearLayout right = (LinearLayout)bindings[5];
      // Layout views that have no field of their own
      Guideline guideline = (Guideline)bindings[6];
      BackgroundGradientHeaderView header = (BackgroundGradientHeaderView)bindings[1];
      AppCompatImageView icon = (AppCompatImageView)bindings[7];
      LinearLayout content = (LinearLayout)bindings[10];
      ScrollView scrollView = (ScrollView)bindings[9];
      this.descriptionText.setTag((Object)null);
      this.leftButton.setTag((Object)null);
      this.rightButton.setTag((Object)null);
      this.headerView.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.transitionHeader.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      this.mboundView2 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
      // Id 1 goes to leftButton and id 2 to rightButton when the first bind runs.
      this.mboundView1 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
      synchronized(this) {
         // Bit 2 is the first-bind bit and also falls inside the description mask 3, so the first
         // pass sets the text.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int id) {
      // For example, a left-button click arrives with id 1 and sends Idle, and a right-button
      // click arrives with id 2 and sends Empty; any other id or a null mViewModel sends nothing.
      if(id != 1) {
         if(id == 2) {
            // TransactionTask is used as an EventChannel here, so the same object supplies the
            // description and receives these events.
            EventChannel viewModel = this.mViewModel;
            if(viewModel != null) {
               viewModel.send(Empty.INSTANCE);
            }
         }
      } else {
         EventChannel viewModel = this.mViewModel;
         if(viewModel != null) {
            viewModel.send(Idle.INSTANCE);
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

      TransactionTask viewModel = this.mViewModel;
      // Mask 3 covers bits 1 and 2. Only bit 2 is set in this class, so the description is written
      // on the first bind and again only if something else raises bit 1.
      long descriptionFlags = 3L & dirtyFlags;
      // A null view model yields a null description, which blanks the text view.
      String description = descriptionFlags != 0L && viewModel != null ? viewModel.description : null;
      if(descriptionFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
      }

      // The listeners read mViewModel at click time, so assigning a view model after this first
      // pass still takes effect for clicks without another rebind.
      if((dirtyFlags & 2L) != 0L) {
         this.leftButton.setOnClickListener(this.mboundView1);
         this.rightButton.setOnClickListener(this.mboundView2);
         BackgroundGradientHeaderView.updateSparkleVisibility(this.headerView, Boolean.TRUE);
         TransitionHeaderView.setTitleRes(this.transitionHeader, R.string.topup_transaction_wallet_credit);
         TransitionHeaderView.enableRightAlign(this.transitionHeader);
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
      return false;
   }
}
