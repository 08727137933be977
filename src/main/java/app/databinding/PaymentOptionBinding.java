/*
 * Binds a payment-option row by mapping four slots and passing only the payment-type text view to
 * SingleTextBindingBase. The add button and the divider at slots 1 and 3 are mapped but not kept.
 * There are no expressions, so c() only clears the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.cafeplusco.hu.R;

public final class PaymentOptionBinding extends SingleTextBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.btn_add_payment_option, 1);
        viewIds.put(R.id.payment_type, 2);
        viewIds.put(R.id.divider, 3);
    }

    public PaymentOptionBinding(View view) {
        this(view, mapBindings(view, 4, viewIds));
    }

    // Receives the views mapped from the layout, indexed by their binding position.
    private PaymentOptionBinding(View view, Object[] bindings) {
        super(view, (AppCompatTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Sets one pending bit so that d() reports work until the first c() clears it; that
            // pass applies nothing to the views.
            mDirtyFlags = 1L;
        }
        i();
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean g(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
