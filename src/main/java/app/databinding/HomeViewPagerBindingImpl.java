/*
 * Binds a layout holding a HomeViewPager and a bottom navigation bar. The public constructor asks
 * ViewDataBinding.mapBindings to collect the views, clears the root's binding tag and attaches
 * itself to the root. The layout has no expressions, so the one scheduled rebind only resets the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeViewPager;

public final class HomeViewPagerBindingImpl extends HomeViewPagerBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.viewpager, 1);
      sViewsWithIds.put(R.id.vw_bottom_nav, 2);
   }

   public HomeViewPagerBindingImpl(View view) {
      // Three slots are mapped: 0 is the root, 1 is the pager and 2 is the bottom navigation, as
      // keyed in sViewsWithIds.
      this(view, ViewDataBinding.mapBindings(view, 3, sViewsWithIds));
   }

   private HomeViewPagerBindingImpl(View view, Object[] bindings) {
      super(view, (HomeViewPager)bindings[1], (BottomNavigationView)bindings[2]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Tagging the root with R.id.dataBinding lets the data binding library find this binding
      // again from the view.
      view.setTag(R.id.dataBinding, this);
      synchronized(this) {
         // Marks the first bind as pending so requestRebind has work to schedule; executeBindings
         // then resets the flags to 0.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
         return;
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
