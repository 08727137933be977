/*
 * Binds a language screen's edit text and two clickable containers to a LoginViewModel. The
 * constructor maps the layout's views, stores itself on the root and marks bit 0x4 dirty before
 * requesting a rebind. c() takes and clears the flags and copies the view model's searchQuery
 * value into the edit text. On the 0x4 pass, c() also attaches the text watcher and the click
 * listeners. Clicks come back through onClickHandler, which turns listener id 1 into a Success
 * event and id 2 into a Loading event on the view model. g() sets bit 0x1 when local field 0
 * reports change id 0, so the next c() refreshes only the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.cafeplusco.hu.R;

import callback.ClickCallback;
import listener.TextChangeListener;
import app.onboarding.Loading;
import app.onboarding.LoginViewModel;
import app.onboarding.Success;
import app.events.EventChannel;

public final class LanguageBinding extends LanguageBindingBase implements ClickCallback
{

    /**
     * Maps view ids to slots in the array that mapBindings returns, so these views land in slots 4
     * to 7. Slots 0 to 3 hold the views found by their binding tags, and those tags are cleared in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.label_language, 6);
        sViewsWithIds.put(R.id.or, 7);
    }

    public final TextChangeListener mCallback;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mOnClickListener1;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mOnClickListener2;
    /**
     * The -1 start is replaced with 4 in the constructor before the first rebind request. Each bit
     * marks a kind of pending update.
     */
    public long mDirtyFlags = -1L;

    public LanguageBinding(final View root) {
        this(root, mapBindings(root, 8, sViewsWithIds));
    }

    private LanguageBinding(final View root, final Object[] objects) {
        super(root, (AppCompatEditText) objects[1], (LinearLayout) objects[3], (LinearLayout) objects[2]);
        this.mCallback = new TextChangeListener(this, 20);
        this.mEditText.setTag(null);
        this.mLeftContainer.setTag(null);
        this.mRightContainer.setTag(null);
        ((NestedScrollView) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Listener id 2 goes on the left container and id 1 on the right. onClickHandler maps
        // these ids to Loading and Success, so swapping the ids swaps what each container sends.
        this.mOnClickListener1 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
        this.mOnClickListener2 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        synchronized (this)
        {
            // Bit 0x4 marks the one-time setup pass. With flags = 4, the first c() both fills the
            // text (4 & 7 != 0) and attaches the watcher and listeners (4 & 4 != 0).
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClickHandler(int n)
    {
        // Ids other than 1 or 2 are ignored. A null view model also drops the click, because
        // nothing is sent.
        if (n != 1)
        {
            if (n == 2)
            {
                EventChannel loginViewModel = this.mViewModel;
                if (loginViewModel != null)
                {
                    final Loading data = Loading.INSTANCE;
                    loginViewModel.sendEvent(data);
                }
            }
        }
        else
        {
            final EventChannel loginViewModel2 = this.mViewModel;
            if (loginViewModel2 != null)
            {
                final Success event = Success.INSTANCE;
                loginViewModel2.sendEvent(event);
            }
        }
    }

    @Override
    public final void c()
    {
        String editTextValueTo = null;
        final long mDirtyFlags;
        synchronized (this)
        {
            // Copying and clearing the flags in one locked step means a change flagged while this
            // pass runs stays set for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LoginViewModel viewModel = this.mViewModel;
        // Mask 0x7 includes the setup bit 0x4, so the first pass reads searchQuery too. With no
        // view model, or no value, the edit text is set to null text.
        if ((mDirtyFlags & 0x7L) != 0x0L)
        {
            final androidx.lifecycle.MutableLiveData liveEditTextValue = (viewModel != null) ? viewModel.searchQuery : null;
            m(0, liveEditTextValue);
            if (liveEditTextValue != null)
            {
                editTextValueTo = (String) liveEditTextValue.getValue();
            }
        }
        if ((mDirtyFlags & 0x7L) != 0x0L)
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEditText, editTextValueTo);
        }
        // Only the setup pass wires the watcher and listeners. A later pass from g() alone has
        // flags = 1, and 1 & 4 = 0, so the listeners are attached only once.
        if ((mDirtyFlags & 0x4L) != 0x0L)
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEditText, null, null, null, this.mCallback);
            this.mLeftContainer.setOnClickListener(this.mOnClickListener1);
            this.mRightContainer.setOnClickListener(this.mOnClickListener2);
        }
    }

    @Override
    public final boolean d()
    {
        synchronized (this)
        {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean g(final int n, final int n2, final Object o)
    {
        boolean mDirtyFlags = false;
        if (n != 0)
        {
            return false;
        }
        // Only local field 0 with change id 0 sets bit 0x1 and returns true. Any other field or id
        // returns false and leaves the flags untouched.
        if (n2 == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x1L;
                mDirtyFlags = true;
            }
        }
        return mDirtyFlags;
    }
}
