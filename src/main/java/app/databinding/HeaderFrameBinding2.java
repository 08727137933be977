/*
 * Abstract holder for three views of one layout, a root ConstraintLayout, a label and a
 * FrameLayout, each stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderFrameBinding2 extends ViewDataBinding {
   public final AppCompatTextView headerLabel;
   public final ConstraintLayout rootLayout;
   public final FrameLayout transitionFrame;

   /**
    * Passes 0 as the first argument to ViewDataBinding; the root layout comes first among the view
    * arguments.
    */
   public HeaderFrameBinding2(View view, ConstraintLayout rootLayout, AppCompatTextView headerLabel, FrameLayout transitionFrame) {
      super(0, view, (Object)null);
      this.rootLayout = rootLayout;
      this.headerLabel = headerLabel;
      this.transitionFrame = transitionFrame;
   }
}
