package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the header container, label and transition frame. All three are final and set only by the
 * constructor.
 */
public abstract class HeaderFrameBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final AppCompatTextView headerLabel;
    public final FrameLayout transitionFrame;
    /** The header's title (headerLabel), as the ZenmeRo screen's binding reads it. */
    public final AppCompatTextView titleView;

    public HeaderFrameBaseBinding(View view, ConstraintLayout constraintLayout, AppCompatTextView headerLabel,
            FrameLayout transitionFrame) {
        super(0, view, null);
        this.constraintLayout = constraintLayout;
        this.headerLabel = headerLabel;
        this.titleView = headerLabel;
        this.transitionFrame = transitionFrame;
    }

    /** The header's root layout (constraintLayout), as the header views name it. */
    public ConstraintLayout getRootLayout() {
        return constraintLayout;
    }
}
