/*
 * Binds the delete-account settings layout to its view model. The public constructor maps the
 * inflated tree into a seven-slot array, hands the header and web views to the superclass, and
 * wires two click listeners that report back through handleClick by id. Construction sets one
 * dirty bit and requests a rebind, so the first executeBindings attaches the listeners and styles
 * the header once. After that, clicks forward a back or confirm event to the inherited view model,
 * when one is set.
 */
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
import callback.ClickCallback;
import app.actions.EventAction;

public final class FragmentSettingsDeleteAccountBinding extends WebViewHeaderBinding implements ClickCallback {

    /**
     * Maps untagged view ids to their slots in the bindings array; slots 1 to 4 come from the
     * views' binding tags instead, and slot 0 is the root.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final SparseIntArray VIEW_IDS = new SparseIntArray() {{
        put(R.id.web_view, 5);
        put(R.id.bottom_wrapper, 6);
    }};

    /**
     * Starts at -1, so hasPendingBindings already reports true before the constructor narrows it
     * to bit 0x2.
     */
    public long pendingFlags = -1;

    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener firstClickListener;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener secondClickListener;

    public FragmentSettingsDeleteAccountBinding(View root) {
        this(root, mapBindings(root, 7, VIEW_IDS));
    }

    private FragmentSettingsDeleteAccountBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4],
                (BackgroundGradientHeaderView) bindings[1], (TransitionHeaderView) bindings[3],
                (WebView) bindings[5]);

        // Clears the binding tags that mapBindings used to locate these views, now that their
        // slots are filled.
        leftIcon.setTag(null);
        deleteButton.setTag(null);
        headerView.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        transitionHeader.setTag(null);
        // Stores this binding on the root so the library can find the existing binding for that
        // view instead of creating another.
        root.setTag(R.id.dataBinding, this);

        // The ids 1 and 2 given here are the values handleClick switches on, so changing one side
        // requires changing the other.
        this.firstClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        this.secondClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);

        // Bit 0x2 is the only bit executeBindings tests, and it is set under the same lock that
        // executeBindings and hasPendingBindings take.
        synchronized(this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void handleClick(int clickId) {
        // Each branch rereads the view model and does nothing when it is null, so a click before a
        // view model is assigned is dropped.
        if (clickId == 1) {
            var viewModel = this.mViewModel;

            if (viewModel != null) {
                viewModel.send(DeleteAccountBackEvent.INSTANCE);
            }
        } else if (clickId == 2) {
            var viewModel = this.mViewModel;

            if (viewModel != null) {
                // The confirm event carries an action built from the view model and the fixed
                // value 27, while the back event is a shared singleton.
                viewModel.send(new DeleteAccountConfirmEvent(new EventAction(viewModel, 27)));
            }
        }
    }

    @Override
    public void executeBindings() {
        long _flags;
        // Copies and clears the flags in one locked step, so a bit set while this pass runs is
        // kept for the next pass rather than lost.
        synchronized (this) {
            _flags = pendingFlags;
            pendingFlags = 0L;
        }

        // True only on the pass after construction, since nothing in this class sets 0x2 again;
        // later passes change no views.
        if ((_flags & 0x2L) != 0) {
            leftIcon.setOnClickListener(firstClickListener);
            deleteButton.setOnClickListener(secondClickListener);
            BackgroundGradientHeaderView.updateSparkleVisibility(headerView, Boolean.FALSE);
            TransitionHeaderView.setTitleRes(transitionHeader, R.string.machinedetails_title);
            TransitionHeaderView.enableRightAlign(transitionHeader);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (pendingFlags != 0)
                ;
        }
    }

    /**
     * No fields are observed, so every change notice is ignored and never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int field, int fieldId, Object value) {
        return false;
    }
}
