/*
 * Holds the transition header's container and frame views and exposes the frame through
 * getHeaderFrame; no observable fields are reserved, so it gives view access only.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TransitionHeaderBinding extends ViewDataBinding {

  public final ConstraintLayout container;
  public final FrameLayout transitionFrame;

  public TransitionHeaderBinding(View root, ConstraintLayout container,
      FrameLayout transitionFrame) {
    // Zero observable slots, so nothing here is watched for changes.
    super(0, root, null);
    this.container = container;
    this.transitionFrame = transitionFrame;
  }

  /** The frame the onboarding header's curve is anchored to (transitionFrame). */
  public FrameLayout getHeaderFrame() {
    return transitionFrame;
  }
}
