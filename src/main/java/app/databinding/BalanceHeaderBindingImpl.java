/*
 * Builds a BalanceHeaderBinding from an inflated view tree and turns clicks on the header's action
 * views into events on the view model. The constructor finds the views, creates click listeners
 * numbered 1 and 2, sets pendingFlags to 0x2 and calls i(). When c() sees bit 0x2, it attaches the
 * listeners and hides the header sparkle. onClick maps the listener number to an Unavailable or
 * Dismissed event. d(), c() and the constructor read and change pendingFlags only under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickCallback;
import com.cafeplusco.hu.R;
import app.events.EventChannel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsHeaderView;
import app.zenmero.qr.Dismissed;
import app.zenmero.qr.Unavailable;
import androidx.databinding.ViewDataBinding;

public final class BalanceHeaderBindingImpl extends BalanceHeaderBinding implements ClickCallback {

    /**
     * Maps layout ids to slots in the array that mapBindings fills. The constructor reads the
     * balance header from slot 4 and the camera surface from slot 7.
     */
    public static final SparseIntArray viewIdMap;

    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener containerClickListener;

    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener actionClickListener;

    public long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.balance_header, 4);
        viewIdMap.put(R.id.divider, 5);
        viewIdMap.put(R.id.header_description, 6);
        viewIdMap.put(R.id.camera_surface_view, 7);
    }

    public BalanceHeaderBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, viewIdMap));
    }

    private BalanceHeaderBindingImpl(View root, Object[] bindings) {
        super(
                /* root = */ root,
                /* balanceHeader = */ (BalancePointsHeaderView) bindings[4],
                /* actionLabel = */ (AppCompatTextView) bindings[3],
                /* actionContainer = */ (LinearLayout) bindings[2],
                /* cameraSurface = */ (SurfaceView) bindings[7],
                /* headerBackground = */ (BackgroundGradientHeaderView) bindings[1]);
        this.actionLabel.setTag(null);
        this.actionContainer.setTag(null);
        this.headerBackground.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the root
        // view can get back to it.
        root.setTag(R.id.dataBinding, this);
        actionClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
        containerClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        synchronized(this) {
            // Bit 0x2 asks the next c() pass to wire the listeners. Nothing else in this class
            // sets a bit, because g() ignores every field change.
            pendingFlags = 0x2L;
        }
        i();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public final boolean g(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void c() {
        long pendingFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, then works outside it, so a bit set
            // while the views are updated is kept for the next pass.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        if ((pendingFlags & 0x2) != 0) {

            this.actionLabel.setOnClickListener(actionClickListener);
            this.actionContainer.setOnClickListener(containerClickListener);

            BackgroundGradientHeaderView.updateSparkleVisibility(this.headerBackground, Boolean.FALSE);
        }
    }

    @Override
    public final void onClick(int id) {
        // The ids are the ones given in the constructor: 1 for the action container and 2 for the
        // action label. Any other id does nothing.
        switch (id) {
            case 1: {
                // Reads the field once, so the null check and the call see the same object even if
                // eventHandler is reassigned meanwhile.
                EventChannel eventHandler = this.eventHandler;

                if (eventHandler != null) {
                    eventHandler.sendEvent(Unavailable.INSTANCE);
                }
                break;
            }
            case 2: {
                EventChannel eventHandler = this.eventHandler;

                if (eventHandler != null) {
                    eventHandler.sendEvent(Dismissed.INSTANCE);
                }
                break;
            }
        }
    }
}
