/*
 * Binding for a machine details screen with a header and a WebView. The constructor maps the
 * views, clears their binding tags, creates one click listener and sets flag 2. The scheduled
 * executeBindings pass then wires the back icon and styles the header once. Clicks come back
 * through onClick, which forwards a back event to the current viewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickCallback;
import com.cafeplusco.hu.R;
import app.events.EventChannel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import app.webview.WebViewBackEvent;

public final class MachineDetailsBinding extends HeaderWebBinding implements ClickCallback {
    public static final SparseIntArray viewIdMap;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickHandler;
    public long pendingFlags = -1;

    public MachineDetailsBinding(View rootView) {
        // Five slots: the root at 0, web_view at 4 from viewIdMap, and slots 1 to 3 found through
        // their layout tags.
        this(rootView, mapBindings(rootView, 5, viewIdMap));
    }

    private MachineDetailsBinding(View root, Object[] children) {
        super(root, (AppCompatImageView) children[2], (BackgroundGradientHeaderView) children[1], (TransitionHeaderView) children[3], (WebView) children[4]);
        this.backIcon.setTag(null);
        this.headerView.setTag(null);
        ((ConstraintLayout) children[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Listener ID 1 is what onClick receives, and onClick ignores the ID because this is the
        // only listener.
        this.clickHandler = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        EventChannel clickHandler = this.viewModel;
        if (clickHandler != null) {
            clickHandler.send(WebViewBackEvent.instance);
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        // Bit 2 is set by the constructor, so this setup runs on the first binding pass.
        if ((dirtyFlags & 2) != 0) {
            this.backIcon.setOnClickListener(this.clickHandler);
            BackgroundGradientHeaderView.updateSparkleVisibility(this.headerView, Boolean.FALSE);
            TransitionHeaderView.setTitleRes(this.titleView, R.string.machinedetails_title);
            TransitionHeaderView.enableRightAlign(this.titleView);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int switching, Object retVal) {
        return false;
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.web_view, 4);
    }
}
