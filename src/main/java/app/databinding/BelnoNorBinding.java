/*
 * Binds a two-tab voucher header to a VouchersViewModel. The constructor maps the layout's views,
 * clears their lookup tags, builds two click listeners and sets flag 0x10 so that the first c()
 * pass does the one-time setup. c() takes and clears the pending bits, then reads pointsBalance,
 * bookedLoadMoreVisibility and vouchersLoadMoreVisibility only when their bits are set, and writes
 * them into subtitleView's text and the visibility of valueView and titleView. g() turns a
 * reported change in local field 0, 1 or 2 into bit 1, 2 or 4, and d() tells whether any bit is
 * still pending. Clicks return through onClick, which asks the view model for the next page of
 * booked or available vouchers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import logging.Analytics;
import callback.ClickCallback;
import adapters.VouchersViewModel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.SparkleView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderTabView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;

public final class BelnoNorBinding extends HeaderBindingBase implements ClickCallback {
    /**
     * Puts the ids of plain views into slots 7 to 17 of the array that mapBindings fills; slots 0
     * to 6 are the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Pending-change bits: 1 is pointsBalance, 2 is bookedLoadMoreVisibility, 4 is
     * vouchersLoadMoreVisibility and 0x10 is the one-time setup. Bit 0x8 sits in every value mask,
     * so setting it rereads all three values. The constructor replaces the -1 start with 0x10.
     * Reads and writes happen under this object's lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * Source id 1, attached to valueView; its clicks load the next page of booked vouchers.
     */
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mCallback16;
    /**
     * Source id 2, attached to titleView; its clicks load the next page of available vouchers.
     */
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mCallback15;

    static {
        viewIds.put(R.id.iv_settings, 7);
        viewIds.put(R.id.label_zenmero_points, 8);
        viewIds.put(R.id.balance_sparkle, 9);
        viewIds.put(R.id.iv_logo, 10);
        viewIds.put(R.id.guideline_left_tab, 11);
        viewIds.put(R.id.guideline_right_tab, 12);
        viewIds.put(R.id.sv_booked, 13);
        viewIds.put(R.id.booked_vouchers_list, 14);
        viewIds.put(R.id.sv_available, 15);
        viewIds.put(R.id.available_vouchers_list, 16);
        viewIds.put(R.id.burger_menu, 17);
    }

    public BelnoNorBinding(View view) {
        this(view, mapBindings(view, 18, viewIds));
    }

    // Receives the views mapped from the layout, indexed by their binding position.
    private BelnoNorBinding(View view, Object[] bindings) {
        // Passes on only the slots the header base needs; the views at 8, 10, 11 and 12 are mapped
        // but kept nowhere.
        super(view, (AppCompatTextView) bindings[6], (RecyclerView) bindings[16], (AppCompatTextView) bindings[2],
                (SparkleView) bindings[9], (AppCompatTextView) bindings[5], (RecyclerView) bindings[14],
                (BalancePointsBurgerMenuView) bindings[17], (BackgroundGradientHeaderView) bindings[1],
                (BurgerButton) bindings[7], (TransitionHeaderTabView) bindings[3],
                (TransitionHeaderTabView) bindings[4], (NestedScrollView) bindings[15],
                (NestedScrollView) bindings[13]);
        titleView.setTag(null);
        subtitleView.setTag(null);
        valueView.setTag(null);
        headerBackground.setTag(null);
        firstTab.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        secondTab.setTag(null);
        // Stores the binding on its root view under R.id.dataBinding so it can be fetched back
        // from that view.
        view.setTag(R.id.dataBinding, this);
        mCallback16 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        mCallback15 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
        // Only bit 0x10 is set here, but it is part of every mask in c(). The first pass therefore
        // wires the listeners and tabs and also reads all three LiveData values; for example 0x10
        // & 0x19 = 0x10, which is not zero.
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        i();
    }

    @Override
    public final void onClick(int sourceId) {
        // Id 1 comes from valueView and id 2 from titleView; any other id is ignored, and nothing
        // happens while viewModel is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                VouchersViewModel vm = viewModel;
                if (vm != null) {
                    Analytics.log("Load more clicked");
                    // Asks for the page after vouchersPage, so a counter of 3 requests page 4;
                    // this binding never changes the counter itself.
                    vm.loadVouchers(vm.vouchersPage + 1);
                }
            }
        } else {
            VouchersViewModel vm = viewModel;
            if (vm != null) {
                Analytics.log("Load more clicked");
                vm.loadBookedVouchers(vm.bookedPage + 1);
            }
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // Reads and resets the bits in one locked step, so a change flagged while this pass runs
        // stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VouchersViewModel vm = viewModel;
        String vouchersValue;
        int vouchersVisibility;
        int bookedVisibility;
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                androidx.lifecycle.MutableLiveData vouchersData;
                if (vm != null) {
                    vouchersData = vm.pointsBalance;
                } else {
                    vouchersData = null;
                }
                // Passes index 0, the local field id that g() turns into bit 1, together with the
                // current LiveData, or null when there is no view model.
                m(0, vouchersData);
                if (vouchersData != null) {
                    vouchersValue = (String) vouchersData.getValue();
                } else {
                    vouchersValue = null;
                }
            } else {
                vouchersValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.lifecycle.MutableLiveData bookedVisibilityData;
                if (vm != null) {
                    bookedVisibilityData = vm.bookedLoadMoreVisibility;
                } else {
                    bookedVisibilityData = null;
                }
                m(1, bookedVisibilityData);
                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so valueView
                // shows until the LiveData holds some other visibility.
                bookedVisibility = safeUnbox(bookedVisibilityData != null ? (Integer) bookedVisibilityData.getValue() : null);
            } else {
                // This 0 is never applied, because the same 0x1a test guards setVisibility below.
                bookedVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                androidx.lifecycle.MutableLiveData vouchersVisibilityData;
                if (vm != null) {
                    vouchersVisibilityData = vm.vouchersLoadMoreVisibility;
                } else {
                    vouchersVisibilityData = null;
                }
                m(2, vouchersVisibilityData);
                vouchersVisibility = safeUnbox(vouchersVisibilityData != null ? (Integer) vouchersVisibilityData.getValue() : null);
            } else {
                vouchersVisibility = 0;
            }
        } else {
            bookedVisibility = 0;
            vouchersVisibility = 0;
            vouchersValue = null;
        }
        // Runs only while bit 0x10 is pending, which this file sets only in the constructor.
        if ((dirtyFlags & 0x10L) != 0L) {
            titleView.setOnClickListener(mCallback15);
            valueView.setOnClickListener(mCallback16);
            // Turns the sparkle off for this header, while the companies and transaction bindings
            // pass TRUE.
            BackgroundGradientHeaderView.updateSparkleVisibility(headerBackground, Boolean.FALSE);
            TransitionHeaderTabView leftTab = firstTab;
            Integer leftTitle = R.string.belnonor_lefttabtitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leftTab, "view");
            if (leftTitle != null) {
                leftTitle.intValue();
                leftTab.setTitle(leftTab.getContext().getText(leftTitle.intValue()));
            }
            TransitionHeaderTabView rightTab = secondTab;
            Integer rightTitle = R.string.belnonor_righttabtitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rightTab, "view");
            if (rightTitle != null) {
                rightTitle.intValue();
                rightTab.setTitle(rightTab.getContext().getText(rightTitle.intValue()));
            }
            TransitionHeaderTabView alignedTab = secondTab;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alignedTab, "view");
            alignedTab.setRightAlign(true);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // titleView follows vouchersLoadMoreVisibility and valueView follows
            // bookedLoadMoreVisibility, matching the page that each view's click loads.
            titleView.setVisibility(vouchersVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, vouchersValue);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            valueView.setVisibility(bookedVisibility);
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
        boolean changed = false;
        // Unknown local fields return false. For field 0, 1 or 2, only fieldId 0 sets bit 1, 2 or
        // 4 and returns true; any other fieldId leaves the flags alone and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
