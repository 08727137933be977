/*
 * Concrete BalanceSparkleBinding with no bound expressions: executeBindings only clears the dirty
 * flags and onFieldChange never reports a change, so nothing observed can schedule work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import nz.co.jalrabex.coffeeandco.common.views.SparkleView;

public final class BalanceSparkleBindingImpl extends BalanceSparkleBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0, unlike the -1 start used by the other implementations here. Only executeBindings
    * writes it, so hasPendingBindings reports false unless code elsewhere sets a bit.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.balance_background, 1);
      sViewsWithIds.put(R.id.value_current_balance, 2);
      sViewsWithIds.put(R.id.value_zenmero_points, 3);
      sViewsWithIds.put(R.id.label_current_balance, 4);
      sViewsWithIds.put(R.id.label_zenmero_points, 5);
      sViewsWithIds.put(R.id.balance_sparkle, 6);
      sViewsWithIds.put(R.id.points_sparkle, 7);
   }

   public BalanceSparkleBindingImpl(View view, SparkleView balanceBackground, ConstraintLayout balanceLayout, SparkleView pointsSparkle, AppCompatTextView currentBalanceLabel, AppCompatTextView zenmeroPointsLabel) {
      super(view, balanceBackground, balanceLayout, pointsSparkle, currentBalanceLabel, zenmeroPointsLabel);
   }

   @Override
   public final void executeBindings() {
      // Clears under the object's lock, the same lock hasPendingBindings uses to read the flags.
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
