/*
 * Binds the burger-menu layout, which has no binding expressions. The constructor maps eighteen
 * slots, passes twelve of the views to the superclass, sets one pending bit and requests a rebind.
 * executeBindings then only clears that bit. Slots such as the balance background, the two labels,
 * the logo and the shadow are mapped but not stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import nz.co.jalrabex.coffeeandco.common.views.SparkleView;

public final class ViewBalancePointsBurgerMenuBinding extends ViewBalancePointsBurgerMenuBaseBinding {

    /**
     * Slot 0 is the root; every other view is found by id, so slots 1 to 17 all come from this
     * table.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final SparseIntArray VIEW_IDS = new SparseIntArray() {{
        put(R.id.content, 1);
        put(R.id.iv_close, 2);
        put(R.id.balance_background, 3);
        put(R.id.value_current_balance, 4);
        put(R.id.value_zenmero_points, 5);
        put(R.id.label_current_balance, 6);
        put(R.id.label_zenmero_points, 7);
        put(R.id.balance_sparkle, 8);
        put(R.id.points_sparkle, 9);
        put(R.id.iv_logo, 10);
        put(R.id.ll_faq, 11);
        put(R.id.ll_service, 12);
        put(R.id.iv_service, 13);
        put(R.id.tv_service, 14);
        put(R.id.ll_tos, 15);
        put(R.id.ll_settings, 16);
        put(R.id.shadow, 17);
    }};

    public long pendingFlags = -1;

    public ViewBalancePointsBurgerMenuBinding(View root) {
        // 18 is the highest slot, 17, plus one.
        this(root, mapBindings(root, 18, VIEW_IDS));
    }

    private ViewBalancePointsBurgerMenuBinding(View root, Object[] bindings) {
        super(root, (SparkleView) bindings[8], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[13], (LinearLayout) bindings[11], (LinearLayout) bindings[12],
                (LinearLayout) bindings[16], (LinearLayout) bindings[15], (SparkleView) bindings[9],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);

        ((LinearLayoutCompat)bindings[0]).setTag(null);
        // Marks the root as owning this binding so the library can look the binding up from the
        // view.
        root.setTag(R.id.dataBinding, this);

        // Bit 0x1 only makes the first rebind run; executeBindings clears it without touching any
        // view, after which hasPendingBindings reports false.
        synchronized(this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Reset under the same lock that hasPendingBindings reads, so both see a consistent value.
        synchronized(this) {
            pendingFlags = 0L;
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
     * Nothing is registered for observation, so no change notice can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int field, int fieldId, Object value) {
        return false;
    }
}
