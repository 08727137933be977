/*
 * Binding for a top-up payment screen that holds a WebView under a gradient header. The
 * constructor maps the views, clears their binding tags, creates a single click listener and sets
 * flag 2. The scheduled executeBindings pass then wires the icon click and styles the header once.
 * A click on the icon sends a PaymentEvent to the view model if one is set.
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
import topuppayment.PaymentEvent;

public final class WebPaymentBinding extends HelpContentBinding implements ClickCallback {
    public static final SparseIntArray viewIdMap;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickHandler;
    public long pendingFlags = -1;

    public WebPaymentBinding(View rootView) {
        // Seven slots: the root at 0, webview, fl_loader and progress_bar at 4 to 6 from
        // viewIdMap, and 1 to 3 from layout tags. Progress_bar is located but not kept.
        this(rootView, mapBindings(rootView, 7, viewIdMap));
    }

    private WebPaymentBinding(View root, Object[] children) {
        super(root, (AppCompatImageView) children[3], (ConstraintLayout) children[5], (BackgroundGradientHeaderView) children[1], (TransitionHeaderView) children[2], (WebView) children[4]);
        this.iconView.setTag(null);
        this.headerBackground.setTag(null);
        ((ConstraintLayout) children[0]).setTag(null);
        this.titleHeader.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // ID 1 is the only listener, so onClick ignores sourceId.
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
            clickHandler.send(PaymentEvent.instance);
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        // Bit 2 is set by the constructor, so this runs on the first pass. Unlike the list and
        // service screens, false is passed to updateSparkleVisibility and the title is right
        // aligned.
        if ((dirtyFlags & 2) != 0) {
            this.iconView.setOnClickListener(this.clickHandler);
            BackgroundGradientHeaderView.updateSparkleVisibility(this.headerBackground, Boolean.FALSE);
            TransitionHeaderView.setTitleRes(this.titleHeader, R.string.topup_newpayment_title);
            TransitionHeaderView.enableRightAlign(this.titleHeader);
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
        viewIdMap.put(R.id.webview, 4);
        viewIdMap.put(R.id.fl_loader, 5);
        viewIdMap.put(R.id.progress_bar, 6);
    }
}
