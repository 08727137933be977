/*
 * Binds the voucher-details layout to its view model. The constructor maps the inflated tree into
 * a 48-slot array, passes most of those views to the superclass, and creates five click listeners
 * whose ids route into handleClick. State lives in pendingFlags, where bit 0x4 means the one-time
 * listener and header setup and bit 0x1 means the points LiveData changed. executeBindings
 * consumes these bits and registers that LiveData in observer slot 0, so onFieldChange can set 0x1
 * again. Clicks read the current voucher and send dismiss, redeem-confirm, message, copy-text or
 * open-link events.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;
import com.kenilt.loopingviewpager.widget.LoopingViewPager;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.SparkleView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel;

import app.belnonor.details.OpenUriEvent;
import app.belnonor.details.CopyTextEvent;
import app.belnonor.details.ShowMessageEvent;
import app.belnonor.details.RedeemConfirmEvent;
import app.belnonor.details.DismissEvent;
import callback.ClickCallback;
import app.vouchers.RedeemAction;
import logging.Analytics;

public final class FragmentVoucherDetailsBinding extends AccountOverviewBinding implements ClickCallback {

    /**
     * Declared in a different order from their ids: the constructor gives phone id 4 and url id 5.
     */
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener backClickListener;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener redeemClickListener;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener emailClickListener;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener urlClickListener;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener phoneClickListener;

    /**
     * Untagged ids for slots 9 to 47; slots 1 to 8 are located through their binding tags, and
     * slot 0 is the root.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final SparseIntArray VIEW_IDS = new SparseIntArray() {{
        put(R.id.label_zenmero_points, 9);
        put(R.id.balance_sparkle, 10);
        put(R.id.scrollview, 11);
        put(R.id.content, 12);
        put(R.id.header_image, 13);
        put(R.id.headerRedeemContainer, 14);
        put(R.id.header_redeem_top, 15);
        put(R.id.header_redeem_points, 16);
        put(R.id.header_redeem_bottom, 17);
        put(R.id.availableUntilOrRedeemedAt, 18);
        put(R.id.availableAmountOrExpiry, 19);
        put(R.id.voucherTitle, 20);
        put(R.id.voucherDescription, 21);
        put(R.id.slideshow, 22);
        put(R.id.slideshowLeftButton, 23);
        put(R.id.slideshowRightButton, 24);
        put(R.id.barcodeView, 25);
        put(R.id.barcodeDisplayImageView, 26);
        put(R.id.barcodeVoucherCodeHeaderLabel, 27);
        put(R.id.barcodeVoucherCodeLabel, 28);
        put(R.id.alphanumericView, 29);
        put(R.id.alphanumericVoucherCodeHeaderLabel, 30);
        put(R.id.alphanumericVoucherCodeLabel, 31);
        put(R.id.qrCodeView, 32);
        put(R.id.middle_guideline, 33);
        put(R.id.qrCodeDisplayImageView, 34);
        put(R.id.qrCodeVoucherCodeHeaderLabel, 35);
        put(R.id.qrCodeVoucherCodeLabel, 36);
        put(R.id.redeemContainer, 37);
        put(R.id.redeemAvailablePointsLabel, 38);
        put(R.id.redeemVoucherButtonText, 39);
        put(R.id.redeemVoucherDescriptionLabel, 40);
        put(R.id.footer, 41);
        put(R.id.partnerTitleLabel, 42);
        put(R.id.partnerNameLabel, 43);
        put(R.id.partnerAddressLabel, 44);
        put(R.id.partnerEmailButtonText, 45);
        put(R.id.partnerPhoneButtonText, 46);
        put(R.id.partnerURLButtonText, 47);
    }};

    /**
     * -1 reports pending bindings until the constructor sets it to 0x4.
     */
    public long pendingFlags = -1;

    public FragmentVoucherDetailsBinding(View root) {
        // 48 is one more than the highest slot in VIEW_IDS, 47, so every mapped index fits in the
        // array.
        this(root, mapBindings(root, 48, VIEW_IDS));
    }

    private FragmentVoucherDetailsBinding(View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException during construction.
        super(root, (ConstraintLayout) bindings[29], (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[18],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (SparkleView) bindings[10],
                (AppCompatImageView) bindings[26], (ConstraintLayout) bindings[25], (AppCompatTextView) bindings[28],
                (LinearLayout) bindings[41], (BackgroundGradientHeaderView) bindings[1],
                (AppCompatImageView) bindings[13], (LinearLayout) bindings[14], (AppCompatTextView) bindings[16],
                (TransitionHeaderView) bindings[4], (AppCompatTextView) bindings[44], (LinearLayout) bindings[6],
                (AppCompatTextView) bindings[45], (AppCompatTextView) bindings[43], (LinearLayout) bindings[7],
                (AppCompatTextView) bindings[46], (LinearLayout) bindings[8], (AppCompatTextView) bindings[47],
                (AppCompatImageView) bindings[34], (ConstraintLayout) bindings[32], (AppCompatTextView) bindings[36],
                (AppCompatTextView) bindings[38], (LinearLayout) bindings[37], (LinearLayout) bindings[5],
                (AppCompatTextView) bindings[39], (AppCompatTextView) bindings[40], (LoopingViewPager) bindings[22],
                (AppCompatImageView) bindings[23], (AppCompatImageView) bindings[24], (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[20]);

        // Clears the tags of the eight tagged views in slots 1 to 8, plus the root, after
        // mapBindings has used them.
        backButton.setTag(null);
        voucherContainer.setTag(null);
        backgroundHeader.setTag(null);
        toolbar.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        partnerEmailButton.setTag(null);
        partnerPhoneButton.setTag(null);
        partnerURLButton.setTag(null);
        redeemButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // These ids must stay in step with the branches of handleClick.
        this.backClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        this.redeemClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
        this.emailClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 3);
        this.phoneClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 4);
        this.urlClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 5);

        // Setting 0x4 before requestRebind makes the first executeBindings attach the listeners
        // and also, because 0x4 falls inside mask 7, register and read the points LiveData.
        synchronized(this) {
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    // Click ids: 1 back, 2 redeem, 3 partner email, 4 partner phone, 5 partner url.
    @Override
    public void handleClick(int clickId) {
        if (clickId == 1) {
            // Each branch reads the view model once and stops when it is null, so clicks before
            // one is assigned are ignored.
            var viewModel = this.viewModel;

            if (viewModel != null) {
                viewModel.send(DismissEvent.INSTANCE);
            }
        } else if (clickId == 2) {
            var viewModel = this.viewModel;

            if (viewModel == null) {
                return;
            }

            // Redeeming acts only on a plain voucher; for a booked voucher or a null value the
            // click sends nothing.
            var model = viewModel.voucher.getValue();
            if (model instanceof VoucherModel.Voucher voucher) {
                var points = voucher.getPricePoints();

                // The confirm event carries the voucher's price in points and an action holding
                // both the view model and this voucher.
                RedeemAction callback = new RedeemAction(viewModel, voucher);

                viewModel.send(new RedeemConfirmEvent(points, callback));
            }
        } else if (clickId == 3) {
            var viewModel = this.viewModel;

            if (viewModel == null) {
                return;
            }

            // A plain voucher and a booked voucher are handled the same way, with the booked one
            // reaching its partner through the inner voucher; a null email sends nothing.
            var model = viewModel.voucher.getValue();
            if (model instanceof VoucherModel.Voucher voucher) {
                var email = voucher.getPartner().getEmail();
                if (email != null) {
                    viewModel.send(new ShowMessageEvent(email));
                }
            } else if (model instanceof VoucherModel.BookedVoucher voucher) {
                var email = voucher.getVoucher().getPartner().getEmail();
                if (email != null) {
                    viewModel.send(new ShowMessageEvent(email));
                }
            } else if (model == null) {
                Analytics.logError("Partner email button clicked with no partner email value");
            }
        } else if (clickId == 4) {
            var viewModel = this.viewModel;

            if (viewModel == null) {
                return;
            }

            var model = viewModel.voucher.getValue();
            if (model instanceof VoucherModel.Voucher voucher) {
                var phone = voucher.getPartner().getPhone();
                if (phone != null) {
                    // The phone number is sent as a copy-text event, and a null phone sends
                    // nothing.
                    viewModel.send(new CopyTextEvent(phone));
                }
            } else if (model instanceof VoucherModel.BookedVoucher voucher) {
                var phone = voucher.getVoucher().getPartner().getPhone();
                if (phone != null) {
                    viewModel.send(new CopyTextEvent(phone));
                }
            } else if (model == null) {
                Analytics.logError("Partner phone button clicked with no partner phone value");
            }
        } else if (clickId == 5) {
            var viewModel = this.viewModel;

            if (viewModel == null) {
                return;
            }

            var model = viewModel.voucher.getValue();
            if (model instanceof VoucherModel.Voucher voucher) {
                var url = voucher.getPartner().getUrl();
                if (url != null) {
                    // Uri.parse does not validate its input, so any non-null string, malformed or
                    // not, becomes an OpenUriEvent.
                    Uri uri = Uri.parse(url);
                    viewModel.send(new OpenUriEvent(uri));
                }
            } else if (model instanceof VoucherModel.BookedVoucher voucher) {
                var url = voucher.getVoucher().getPartner().getUrl();
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    viewModel.send(new OpenUriEvent(uri));
                }
            } else if (model == null) {
                Analytics.logError("Partner url button clicked with no partner url value");
            }
        }
    }

    @Override
    public void executeBindings() {
        long _flags;
        // Snapshot and reset happen under one lock, so a bit set by onFieldChange during this pass
        // survives for the next pass.
        synchronized (this) {
            _flags = pendingFlags;
            pendingFlags = 0L;
        }

        var viewModel = this.viewModel;

        // Mask 7 covers bits 0x1, 0x2 and 0x4. After construction _flags is 0x4, so 4 & 7 = 4 and
        // the LiveData block runs; a later points change gives 0x1 & 7 = 1, which reruns only the
        // balance text and not the listener setup.
        long _dirtyLow = _flags & 7L;
        String balance = null;

        if (_dirtyLow != 0) {
            // Stays null when no view model is set; registering null then drops any earlier
            // registration in slot 0 and leaves the balance null.
            androidx.lifecycle.MutableLiveData observation = null;

            if (viewModel != null) {
                observation = viewModel.pointsLive;
            }

            // Registers in slot 0 so that a change to this LiveData comes back through
            // onFieldChange with field 0.
            updateRegistration(0, observation);

            if (observation != null) {
                // Read once per pass; a null value leaves the text null.
                balance = (String) observation.getValue();
            }
        }

        // One-time setup: attaches all five listeners, hides the header sparkle and right-aligns
        // the toolbar.
        if ((_flags & 0x4L) != 0) {
            backButton.setOnClickListener(backClickListener);
            BackgroundGradientHeaderView.updateSparkleVisibility(backgroundHeader, Boolean.FALSE);
            TransitionHeaderView.enableRightAlign(toolbar);
            partnerEmailButton.setOnClickListener(emailClickListener);
            partnerPhoneButton.setOnClickListener(phoneClickListener);
            partnerURLButton.setOnClickListener(urlClickListener);
            redeemButton.setOnClickListener(redeemClickListener);
        }

        // Uses the same _dirtyLow test as the read above, so the text is set only on passes that
        // fetched the balance; TextViewBindingAdapter.setText skips the update when the text is
        // unchanged.
        if (_dirtyLow != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(voucherContainer, balance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (pendingFlags != 0)
                ;
        }
    }

    @Override
    public boolean onFieldChange(int field, int fieldId, Object value) {
        // Field 0 is the points LiveData slot registered in executeBindings; no other slot is
        // used, so any other field returns false.
        if (field == 0) {
            return onChangeViewModel((androidx.lifecycle.MutableLiveData) value, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData observation, int fieldId) {
        // fieldId 0 is the id a LiveData change is reported with. Setting 0x1 and returning true
        // makes the library schedule a rebind that refreshes the balance text.
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
}
