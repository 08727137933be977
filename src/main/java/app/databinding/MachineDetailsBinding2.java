/*
 * Binds a machine details screen to a MachineDetailsViewModel. The screen has a header image that
 * sends a back event, a gradient header, a transition header, and title and subtitle labels. The
 * constructor maps eleven views, clears the binding tags of the bound ones, sets bit 0x2 and
 * requests a rebind. c() runs one-time header setup under bit 0x2 and copies the view model's
 * title and subtitle into the labels under mask 0x3. A click on the header image reaches
 * onClickHandler, which sends a NavigateBackEvent through the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import callback.ClickCallback;
import app.machine.MachineDetailsViewModel;
import app.machine.NavigateBackEvent;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public final class MachineDetailsBinding2 extends BaseBinding implements ClickCallback
{

    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 come from these ids. Of them, only ll_content in slot 10 is passed on to
        // the base class.
        sViewsWithIds.put(R.id.overlay, 6);
        sViewsWithIds.put(R.id.guideline_50, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
    }

    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mOldLinkListener;
    public long mDirtyFlags = -1L;

    public MachineDetailsBinding2(View root)
    {
        this(root, mapBindings(root, 11, sViewsWithIds));
    }

    private MachineDetailsBinding2(View root, Object[] objects)
    {
        super(root, (AppCompatImageView) objects[4],
            (BackgroundGradientHeaderView) objects[1],
            (LinearLayout) objects[10],
            (AppCompatTextView) objects[3],
            (AppCompatTextView) objects[2],
            (TransitionHeaderView) objects[5]);
        this.headerImage.setTag(null);
        this.backgroundHeader.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.transitionHeader.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onClickHandler does not read the id, so every click from this listener sends the back
        // event.
        this.mOldLinkListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        synchronized (this)
        {
            // Bit 0x2 marks the first pass. With flags = 2, both 2 & 2 and 2 & 3 are non-zero, so
            // header setup and label text both run.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClickHandler(int n)
    {
        // If no view model is set, the click is dropped without sending anything.
        MachineDetailsViewModel machineDetailsViewModel = this.viewModel;
        if (machineDetailsViewModel != null)
        {
            final NavigateBackEvent event = NavigateBackEvent.INSTANCE;
            machineDetailsViewModel.sendEvent(event);
        }
    }

    @Override
    public final void c()
    {
        long mDirtyFlags;
        synchronized (this)
        {
            // The flags are taken and reset together under the lock, so a bit raised during this
            // pass waits for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        String subTitle = null;
        final MachineDetailsViewModel viewModel = this.viewModel;
        // The view model is read only when a bit in 0x3 is set and the view model is non-null.
        // Otherwise title and subtitle stay null, and the labels get null text.
        if ((mDirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            subTitle = viewModel.subtitle;
            title = viewModel.title;
        }
        // Runs only on the setup pass. It wires the back click, shows the gradient's sparkle, sets
        // the title from a string resource and right-aligns it.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.headerImage.setOnClickListener(this.mOldLinkListener);
            BackgroundGradientHeaderView.updateSparkleVisibility(backgroundHeader, Boolean.TRUE);
            TransitionHeaderView.setTitleRes(transitionHeader, R.string.machinedetails_title);
            TransitionHeaderView.enableRightAlign(transitionHeader);
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleLabel, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleLabel, subTitle);
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean g(final int n, final int n2, final Object o) {
        return false;
    }
}
