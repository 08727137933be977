/*
 * Concrete HeaderFrameBinding2 with nothing to bind: executeBindings only resets the dirty flags
 * and onFieldChange always returns false, so no observed value ever schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

public final class HeaderFrameBindingImpl extends HeaderFrameBinding2 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0 and only executeBindings writes it, so hasPendingBindings returns false unless
    * another writer sets a bit.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.header_label, 1);
      sViewsWithIds.put(R.id.transition_frame, 2);
   }

   public HeaderFrameBindingImpl(View view, ConstraintLayout rootLayout, AppCompatTextView headerLabel, FrameLayout transitionFrame) {
      super(view, rootLayout, headerLabel, transitionFrame);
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
      // Reads the flags under the same lock that executeBindings uses to clear them.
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
