/*
 * Builds an ErrorStateBinding from an inflated layout and starts a retry check when the retry
 * button is pressed. The constructor sets pendingFlags to 0x2 and calls i(). When c() sees that
 * bit, it attaches retryClickListener, and onClick launches a SplashCheck coroutine on the view
 * model's scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickCallback;
import com.cafeplusco.hu.R;
import splash.RetryViewModel;
import splash.SplashCheck;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ErrorStateBindingImpl extends ErrorStateBinding implements ClickCallback {

    public static final SparseIntArray viewIdMap;

    /**
     * Created with id 1. It is the only listener built here, which is why onClick does not look at
     * the id.
     */
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener retryClickListener;

    public long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_coffee, 2);
        viewIdMap.put(R.id.tv_error_title, 3);
        viewIdMap.put(R.id.tv_error_message, 4);
    }

    public ErrorStateBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, viewIdMap));
    }

    private ErrorStateBindingImpl(View root, Object[] bindings) {
        super(
                /* root = */ root,
                /* retryButton = */ (Button) bindings[1],
                /* messageLabel = */ (AppCompatTextView) bindings[4],
                /* titleLabel = */ (AppCompatTextView) bindings[3]);
        this.retryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        retryClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        synchronized(this) {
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
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        // In this class only the constructor sets bit 0x2, so the listener is attached on the
        // first pass.
        if ((pendingFlags & 0x2) != 0) {

            this.retryButton.setOnClickListener(retryClickListener);
        }
    }

    @Override
    public final void onClick(int id) {
        // Reading the field once keeps the null check and the launch on the same view model.
        RetryViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            // Each click starts a separate coroutine in viewModelScope, which is cancelled when
            // that view model is cleared. Pressing the button repeatedly starts several
            // coroutines.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashCheck(viewModel, null));
        }
    }
}
