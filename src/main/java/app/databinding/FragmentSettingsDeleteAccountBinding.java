package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

import app.account.delete.DeleteAccountBackEvent;
import app.account.delete.DeleteAccountConfirmEvent;
import app.handlers.ClickCallback;
import app.lambdas.EventAction;

public final class FragmentSettingsDeleteAccountBinding extends WebViewBinding implements ClickCallback {

    /**
     * Maps views found by id to binding slots 5 and 6; lower slots come from tagged views.
     * mapBindings is asked for 7 slots, one past the highest index 6.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final SparseIntArray VIEW_IDS = new SparseIntArray() {{
        put(R.id.web_view, 5);
        put(R.id.bottom_wrapper, 6);
    }};

    public long pendingFlags = -1;

    public final com.google.android.material.datepicker.v_2 firstClickListener;
    public final com.google.android.material.datepicker.v_2 secondClickListener;

    public FragmentSettingsDeleteAccountBinding(View root) {
        this(root, mapBindings(root, 7, VIEW_IDS));
    }

    /**
     * Slots are cast to the types WebViewBinding expects. If a view's type changes in the layout,
     * this throws ClassCastException.
     */
    private FragmentSettingsDeleteAccountBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4],
                (BackgroundGradientHeaderView) bindings[1], (TransitionHeaderView) bindings[3],
                (WebView) bindings[5]);

        // Tags are cleared once the views are mapped. The root is then tagged with this binding,
        // so the binding can be looked up from its root view.
        headerImage.setTag(null);
        backgroundHeader.setTag(null);
        container.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        titleLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.firstClickListener = new com.google.android.material.datepicker.v_2(1, 1, this);
        this.secondClickListener = new com.google.android.material.datepicker.v_2(2, 1, this);

        // Bit 0x2 is the one-time setup that executeBindings checks. Nothing in this class sets it
        // again, since onFieldChange observes nothing.
        synchronized(this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void handleClick(int clickId) {
        if (clickId == 1) {
            // Read once into a local, so the null check and the send see the same view model.
            var viewModel = this.viewModel;

            if (viewModel != null) {
                viewModel.send(DeleteAccountBackEvent.INSTANCE);
            }
        } else if (clickId == 2) {
            var viewModel = this.viewModel;

            if (viewModel != null) {
                viewModel.send(new DeleteAccountConfirmEvent(new EventAction(viewModel, 27)));
            }
        }
    }

    @Override
    public void executeBindings() {
        long _flags;
        // Read and clear under the lock, so a flag set concurrently lands in this pass or the next
        // and is never lost.
        synchronized (this) {
            _flags = pendingFlags;
            pendingFlags = 0L;
        }

        if ((_flags & 0x2L) != 0) {
            headerImage.setOnClickListener(firstClickListener);
            backgroundHeader.setOnClickListener(secondClickListener);
            BackgroundGradientHeaderView.updateSparkleVisibility(container, Boolean.FALSE);
            TransitionHeaderView.setTitleRes(titleLabel, R.string.machinedetails_title);
            TransitionHeaderView.enableRightAlign(titleLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (pendingFlags != 0)
                ;
        }
    }

    @Override
    public boolean onFieldChange(int field, int fieldId, Object value) {
        return false;
    }
}
