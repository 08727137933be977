/*
 * Binds a header layout with a clickable left icon. The public constructor collects nine view
 * slots with mapBindings, passes five of them to the superclass, clears the binding tags and
 * schedules a first rebind. That rebind sets the header sparkle, the title, right alignment and
 * the left icon's click listener. A click on the left icon sends CompanyDetailsBackEvent through
 * mViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import companydetails.CompanyDetailsBackEvent;
import app.events.EventChannel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public final class LogoHeaderBindingImpl extends LogoHeaderBinding implements ClickCallback {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mboundView1;

   static {
      // Only slots 4 to 8 are keyed by id; mapBindings fills slots 0 to 3 from views carrying
      // binding tags, and the constructor clears those tags afterwards.
      sViewsWithIds.put(R.id.logo, 4);
      sViewsWithIds.put(R.id.iv_border, 5);
      sViewsWithIds.put(R.id.iv_icon, 6);
      sViewsWithIds.put(R.id.scrollview, 7);
      sViewsWithIds.put(R.id.ll_content, 8);
   }

   public LogoHeaderBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(view, 9, sViewsWithIds));
   }

   private LogoHeaderBindingImpl(View view, Object[] bindings) {
      // Slot 6, iv_icon, is passed as rightIcon and slot 8, ll_content, as contentLayout; slots 4,
      // 5 and 7 reach no field.
      super(view, (BackgroundGradientHeaderView)bindings[1], (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[6], (LinearLayout)bindings[8], (TransitionHeaderView)bindings[3]);
      BackgroundGradientHeaderView header = (BackgroundGradientHeaderView)bindings[1];
      AppCompatImageView left = (AppCompatImageView)bindings[2];
      // Layout views that have no field of their own
      AppCompatImageView border = (AppCompatImageView)bindings[5];
      AppCompatImageView right = (AppCompatImageView)bindings[6];
      LinearLayout content = (LinearLayout)bindings[8];
      AppCompatImageView logo = (AppCompatImageView)bindings[4];
      ScrollView scrollView = (ScrollView)bindings[7];
      this.headerView.setTag((Object)null);
      this.leftIcon.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.transitionHeader.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      // This listener carries click id 1, but _internalCallbackOnClick ignores the id, so any
      // click routed here sends the same event.
      this.mboundView1 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int id) {
      // mViewModel is declared as CompanyDetailsState and used here as an EventChannel; when it is
      // null, the click is dropped without error.
      EventChannel viewModel = this.mViewModel;
      if(viewModel != null) {
         viewModel.send(CompanyDetailsBackEvent.INSTANCE);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Takes a snapshot and clears the flags under the lock, so a flag set while bindings run
         // is kept for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 2 is set only by the constructor, so this setup runs on the first bind; mViewModel is
      // not read here.
      if((dirtyFlags & 2L) != 0L) {
         BackgroundGradientHeaderView.updateSparkleVisibility(this.headerView, Boolean.TRUE);
         this.leftIcon.setOnClickListener(this.mboundView1);
         TransitionHeaderView.setTitleRes(this.transitionHeader, R.string.settings_companydetails_title);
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
