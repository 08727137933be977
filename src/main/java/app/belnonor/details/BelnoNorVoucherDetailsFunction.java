/*
 * Binds a voucher's data into the fragment's views, or reacts to the balance-sparkle signal, as a
 * one-argument callback whose branch is picked by the integer it was built with. Type 0 takes a
 * voucher or a booked voucher. It first hides every optional view, then fills the title and
 * description, either the redeem section or the redeemed code, the header image, the gallery
 * slideshow and the partner footer, showing only the parts the data supports. Any other type takes
 * a Boolean. When that Boolean is true, the callback schedules a BalanceSparkleRunnable once the
 * sparkle view has a size, then sets the view model's flag back to false. Every view access
 * re-reads the fragment's binding and throws if it is unset, so the callback must only run while
 * the fragment's views exist.
 */
package app.belnonor.details;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.cafeplusco.hu.R;

import app.databinding.AccountOverviewBinding;
import app.gallery.ImagePagerAdapter;
import messages.ImageLoader;
import app.listeners.BalanceLayoutListener;
import logging.Analytics;
import app.model.BarcodeFormat;
import app.model.CouponTemplate;
import app.model.CouponViewType;
import app.model.ParcelableModel;
import app.runnables.BalanceSparkleRunnable;
import settings.AppSettings;
import app.sorting.MediaComparator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import nz.co.jalrabex.coffeeandco.data.models.api.Booking;
import nz.co.jalrabex.coffeeandco.data.models.api.Media;
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel;
import nz.co.jalrabex.coffeeandco.screensmain.home.belnonor.voucherdetails.BelnoNorVoucherDetailsFragment;

/**
 * Kotlin-style one-argument function object: callers pass it where a Function1 is expected, and
 * invoke receives the value as a plain Object that each branch casts to what it needs. It holds no
 * mutable state of its own; every result is written straight into the fragment's binding and view
 * model.
 */
public final class BelnoNorVoucherDetailsFunction extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Branch selector fixed at construction. 0 runs the voucher binding branch, and every other
     * value, not only 1, falls to the Boolean sparkle branch, so a new kind of callback needs its
     * own case above default.
     */
    public final int type;
    /**
     * Fragment whose binding, view model, string resources and child fragment manager both
     * branches use; the callback keeps no view references between calls.
     */
    public final BelnoNorVoucherDetailsFragment fragment;

    /**
     * Pairs a fragment with a branch selector. Neither is checked here, so a null fragment only
     * fails once invoke dereferences it.
     */
    public BelnoNorVoucherDetailsFunction(BelnoNorVoucherDetailsFragment fragment, int type) {
        // Passes an arity of 1 to Lambda, matching the single invoke parameter.
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Returns Unit in both branches; the real output is the set of view changes. The casts of
     * optionalData are unchecked, so a value of the wrong type ends in a ClassCastException, and a
     * null value fails the null check right after the cast.
     */
    @Override
    public final Unit invoke(Object optionalData) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        BelnoNorVoucherDetailsFragment fragment = this.fragment;
        switch (type) {
            // Voucher branch: reset, then bind the item-specific part, then bind the parts common
            // to both item kinds, in that order.
            case 0: {
                // Must be a VoucherModel.Voucher or a VoucherModel.BookedVoucher. Anything that is
                // not a Voucher is cast to BookedVoucher below, so another ParcelableModel subtype
                // fails there with a ClassCastException.
                ParcelableModel item = (ParcelableModel) optionalData;
                Intrinsics.checkNotNull(item);
                fragment.getClass();
                // One locale drives both the language used to pick the localized title and
                // description and every SimpleDateFormat built further down, so text and dates
                // follow the same app-wide setting.
                Locale appLocale = AppSettings.getInstance().getLocale();
                AccountOverviewBinding binding = fragment.binding;
                // This null check is repeated before every binding access in the method. The field
                // is re-read from the fragment each time, and if it is unset the call throws
                // UninitializedPropertyAccessException at that point; views changed before it keep
                // their new state.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View availableUntilOrRedeemedAt = binding.availableUntilOrRedeemedAt;
                Intrinsics.checkNotNullExpressionValue(availableUntilOrRedeemedAt, "availableUntilOrRedeemedAt");
                // Reset step: the date label, the expiry label, all three code views, the redeem
                // section and both slideshow arrows are set to GONE (8) first. A second call with
                // a different item therefore does not leave views from the earlier item showing,
                // and each branch below turns back to VISIBLE (0) only what its data supports.
                availableUntilOrRedeemedAt.setVisibility(8);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View availableAmountOrExpiry = binding.availableAmountOrExpiry;
                Intrinsics.checkNotNullExpressionValue(availableAmountOrExpiry, "availableAmountOrExpiry");
                availableAmountOrExpiry.setVisibility(8);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View barcodeView = binding.barcodeView;
                Intrinsics.checkNotNullExpressionValue(barcodeView, "barcodeView");
                barcodeView.setVisibility(8);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View qrCodeView = binding.qrCodeView;
                Intrinsics.checkNotNullExpressionValue(qrCodeView, "qrCodeView");
                qrCodeView.setVisibility(8);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View alphanumericView = binding.alphanumericView;
                Intrinsics.checkNotNullExpressionValue(alphanumericView, "alphanumericView");
                alphanumericView.setVisibility(8);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View redeemContainer = binding.redeemContainer;
                Intrinsics.checkNotNullExpressionValue(redeemContainer, "redeemContainer");
                redeemContainer.setVisibility(8);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View slideshowLeftButton = binding.slideshowLeftButton;
                Intrinsics.checkNotNullExpressionValue(slideshowLeftButton, "slideshowLeftButton");
                slideshowLeftButton.setVisibility(8);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View slideshowRightButton = binding.slideshowRightButton;
                Intrinsics.checkNotNullExpressionValue(slideshowRightButton, "slideshowRightButton");
                slideshowRightButton.setVisibility(8);
                new ArrayList<>();
                // Fallback texts for when no localized title or description exists for the app
                // language; they are replaced only when titleFor or descriptionFor returns
                // non-null.
                String description = "No description found";
                String title = "No title found";
                String address;
                String email;
                String name;
                String phone;
                String url;
                List medias;
                // Filled by both item branches and read after them by the header image, gallery
                // and footer code. displayOptions may stay null, which hides the footer entirely.
                VoucherModel.Voucher.DisplayOptions displayOptions;
                // Unredeemed voucher path: shows the redeem section with price, account text and
                // the points check, and never touches the code views, which stay hidden from the
                // reset.
                if (item instanceof VoucherModel.Voucher) {
                    VoucherModel.Voucher voucher = (VoucherModel.Voucher) item;
                    // Only the language code, not the country, is used for the lookup, so regional
                    // variants of one language get the same title and description.
                    String titleLanguage = appLocale.getLanguage();
                    Intrinsics.checkNotNullExpressionValue(titleLanguage, "getLanguage(...)");
                    String localizedTitle = voucher.titleFor(titleLanguage);
                    if (localizedTitle != null) {
                        title = localizedTitle;
                    }
                    String descriptionLanguage = appLocale.getLanguage();
                    Intrinsics.checkNotNullExpressionValue(descriptionLanguage, "getLanguage(...)");
                    String localizedDescription = voucher.descriptionFor(descriptionLanguage);
                    if (localizedDescription != null) {
                        description = localizedDescription;
                    }
                    // Partner fields are copied into locals now and only used by the footer at the
                    // end; getPartner is dereferenced directly, so the voucher must carry a
                    // partner object.
                    VoucherModel.Voucher.Partner partner = voucher.getPartner();
                    address = partner.getAddress();
                    email = partner.getEmail();
                    name = partner.getName();
                    phone = partner.getPhone();
                    url = partner.getUrl();
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Sets the toolbar title to a run of spaces rather than a string resource; the
                    // booked path puts the redeemed header string there instead.
                    binding.toolbar.setTitle("                          ");
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View headerRedeemContainer = binding.headerRedeemContainer;
                    Intrinsics.checkNotNullExpressionValue(headerRedeemContainer, "headerRedeemContainer");
                    // The header redeem container is shown here and hidden in the booked path, so
                    // its visibility always matches the item kind of the latest call.
                    headerRedeemContainer.setVisibility(0);
                    displayOptions = voucher.getDisplayOptions();
                    // The until-date appears only when all three hold: display options exist, the
                    // sale period flag is on, and parseSalePeriodTo returns a date. If any one
                    // fails, the label stays hidden from the reset.
                    if (displayOptions != null && displayOptions.isSalePeriodVisible()) {
                        Date saleEnd = voucher.parseSalePeriodTo();
                        // Pattern gives day and month padded to two digits and a four-digit year,
                        // separated by dots.
                        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", appLocale);
                        if (saleEnd != null) {
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The formatted date goes in as the format argument of the string
                            // resource, so the resource text decides where it appears in the
                            // label.
                            String availableUntil = fragment.getString(R.string.belnonor_details_redeem_availableuntil,
                                    dateFormat.format(saleEnd));
                            binding.availableUntilOrRedeemedAt.setText(availableUntil);
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View untilLabel = binding.availableUntilOrRedeemedAt;
                            Intrinsics.checkNotNullExpressionValue(untilLabel, "availableUntilOrRedeemedAt");
                            untilLabel.setVisibility(0);
                        }
                    }
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The price is shown here as a bare number and reused below for the button
                    // label and for the points comparison.
                    int pricePoints = voucher.getPricePoints();
                    String pricePointsText = String.valueOf(pricePoints);
                    binding.redeemPoints.setText(pricePointsText);
                    // Reads the current value of the account LiveData; when it is null, or the
                    // account has no e-mail, the redeem description is set to an empty string
                    // instead.
                    UserAccount account = fragment.getViewModel().accountLive.getValue();
                    String accountEmail;
                    if (account != null) {
                        accountEmail = account.getEmail();
                    } else {
                        accountEmail = null;
                    }
                    if (accountEmail != null) {
                        String redeemDescription = fragment.getString(R.string.belnonor_details_redeem_redeemdescription,
                                accountEmail);
                        Intrinsics.checkNotNullExpressionValue(redeemDescription, "getString(...)");
                        Spannable spannable = SpannableString.valueOf(redeemDescription);
                        // Show the account e-mail in bold
                        int start = StringsKt.indexOf(spannable, accountEmail, 0, false);
                        // Span end is start plus the e-mail length. For example, with a
                        // 12-character e-mail found at index 20, the bold span covers 20 to 32,
                        // end exclusive. indexOf here is case-sensitive and returns the first
                        // match in the formatted text.
                        int end = accountEmail.length() + start;
                        spannable.setSpan(new StyleSpan(1), start, end, 17);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.redeemDescription.setText(spannable);
                    } else {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Clears any text left from an earlier item when no e-mail is available.
                        binding.redeemDescription.setText("");
                    }
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Button label embeds the price again through a format argument, independent
                    // of the redeemPoints label set above.
                    String buttonText = fragment.getString(R.string.belnonor_details_redeem_redeembutton,
                            String.valueOf(pricePoints));
                    binding.redeemButtonText.setText(buttonText);
                    // sparklePoints is the balance compared against the price. When it is null the
                    // points check is skipped entirely: the button's enabled state and alpha are
                    // not touched, and the available-points line shows a dash.
                    Integer availablePoints = fragment.getViewModel().sparklePoints;
                    String availablePointsText;
                    if (availablePoints != null) {
                        availablePointsText = availablePoints.toString();
                        // Equal counts pass: with a price of 100 and 100 available points the
                        // button is enabled at full opacity.
                        if (pricePoints <= availablePoints.intValue()) {
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.redeemButton.setEnabled(true);
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.redeemButton.setAlpha(1.0f);
                        } else {
                            // Not enough points: the button is disabled and dimmed to 0.7 alpha.
                            // The redeem description set above is replaced by the missing-points
                            // message, so the e-mail text is only seen when the balance covers the
                            // price.
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.redeemButton.setEnabled(false);
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.redeemButton.setAlpha(0.7f);
                            Object[] formatArgs = new Object[1];
                            // Shortfall is price minus balance. For a price of 150 and a balance
                            // of 120 the message receives "30". The value is always positive here
                            // because this branch runs only when the price exceeds the balance.
                            String missingPoints = String.valueOf(pricePoints - availablePoints.intValue());
                            formatArgs[0] = missingPoints;
                            String notEnoughPoints = fragment.getString(
                                    R.string.belnonor_details_redeem_redeemdescription_notenoughpoints, formatArgs);
                            Intrinsics.checkNotNullExpressionValue(notEnoughPoints, "getString(...)");
                            Spannable spannable = SpannableString.valueOf(notEnoughPoints);
                            // Show the missing points in bold
                            int start = StringsKt.indexOf(spannable, missingPoints, 0, false);
                            // As with the e-mail span, the start comes from the first occurrence
                            // of the digits in the formatted string. If "30" is first found at
                            // index 5, the span covers 5 to 7; if the same digits appear earlier
                            // in the text, the bold lands there instead.
                            int end = missingPoints.length() + start;
                            spannable.setSpan(new StyleSpan(1), start, end, 17);
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.redeemDescription.setText(spannable);
                        }
                    } else {
                        // A dash stands in for an unknown balance in the available-points line.
                        availablePointsText = "-";
                    }
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The available-points line is written on every voucher call, with either the
                    // number or the dash.
                    String coffeePointsText = fragment.getString(R.string.belnonor_details_redeem_availablecoffeepoints,
                            availablePointsText);
                    binding.availableCoffeePoints.setText(coffeePointsText);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View redeemSection = binding.redeemContainer;
                    Intrinsics.checkNotNullExpressionValue(redeemSection, "redeemContainer");
                    // The redeem section becomes visible only in this branch; booked items keep it
                    // hidden from the reset.
                    redeemSection.setVisibility(0);
                    // Media come straight from the voucher here; the booked path reads them from
                    // the wrapped voucher instead.
                    medias = voucher.getMedia();
                } else {
                    // Redeemed path: title, description, media and partner come from the inner
                    // voucher, and the booking adds the redeemed-at time, an optional expiry and
                    // the code to present.
                    VoucherModel.BookedVoucher bookedVoucher = (VoucherModel.BookedVoucher) item;
                    VoucherModel.Voucher voucher = bookedVoucher.getVoucher();
                    // Display options are read up front here, unlike in the voucher path, but they
                    // feed the same footer logic at the end.
                    displayOptions = voucher.getDisplayOptions();
                    String titleLanguage = appLocale.getLanguage();
                    Intrinsics.checkNotNullExpressionValue(titleLanguage, "getLanguage(...)");
                    String localizedTitle = voucher.titleFor(titleLanguage);
                    if (localizedTitle != null) {
                        title = localizedTitle;
                    }
                    String descriptionLanguage = appLocale.getLanguage();
                    Intrinsics.checkNotNullExpressionValue(descriptionLanguage, "getLanguage(...)");
                    String localizedDescription = voucher.descriptionFor(descriptionLanguage);
                    if (localizedDescription != null) {
                        description = localizedDescription;
                    }
                    medias = voucher.getMedia();
                    VoucherModel.Voucher.Partner partner = voucher.getPartner();
                    address = partner.getAddress();
                    email = partner.getEmail();
                    name = partner.getName();
                    phone = partner.getPhone();
                    url = partner.getUrl();
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The toolbar shows the redeemed header string and the header redeem container
                    // is hidden, the reverse of the voucher path.
                    String header = fragment.getString(R.string.belnonor_details_redeemed_header);
                    Intrinsics.checkNotNullExpressionValue(header, "getString(...)");
                    binding.toolbar.setTitle(header);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View headerRedeemContainer = binding.headerRedeemContainer;
                    Intrinsics.checkNotNullExpressionValue(headerRedeemContainer, "headerRedeemContainer");
                    headerRedeemContainer.setVisibility(8);
                    // Redeemed-at text adds hours and minutes in 24-hour form after a dash, while
                    // the sale-until and expiry labels show the date only.
                    DateFormat redeemedFormat = new SimpleDateFormat("dd.MM.yyyy - HH:mm", appLocale);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Object[] formatArgs = new Object[1];
                    Booking booking = bookedVoucher.getBooking();
                    formatArgs[0] = redeemedFormat.format(booking.getCreatedDate());
                    String redeemedAt = fragment.getString(R.string.belnonor_details_redeemed_redeemedat, formatArgs);
                    // The label otherwise used for the available-until date holds the redeemed-at
                    // text here, and in this path it is always made visible.
                    binding.availableUntilOrRedeemedAt.setText(redeemedAt);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View untilLabel = binding.availableUntilOrRedeemedAt;
                    Intrinsics.checkNotNullExpressionValue(untilLabel, "availableUntilOrRedeemedAt");
                    untilLabel.setVisibility(0);
                    // Expiry is optional: when parseExpirationDate returns null the expiry label
                    // keeps its GONE state from the reset.
                    Date expiration = booking.parseExpirationDate();
                    if (expiration != null) {
                        // Expiry uses the same date-only pattern as the sale-until label.
                        DateFormat expiryFormat = new SimpleDateFormat("dd.MM.yyyy", appLocale);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String expires = fragment.getString(R.string.belnonor_details_redeemed_expires,
                                expiryFormat.format(expiration));
                        binding.availableAmountOrExpiry.setText(expires);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View expiryLabel = binding.availableAmountOrExpiry;
                        Intrinsics.checkNotNullExpressionValue(expiryLabel, "availableAmountOrExpiry");
                        expiryLabel.setVisibility(0);
                    }
                    // The code type decides which of the three code views is shown; the log line
                    // records the type before any rendering is tried.
                    BarcodeFormat codeType = booking.getCodeType();
                    Analytics.log("Generating " + codeType + " barcode");
                    String voucherCode = booking.getVoucherCode();
                    // Without a voucher code no code view is shown at all, since the reset hid all
                    // three.
                    if (voucherCode != null) {
                        // Switch over the enum; formats other than the four listed reach default
                        // and show no code view.
                        switch (codeType) {
                            // Alphanumeric codes are shown as text only, with no image rendered.
                            case ALPHANUM: {
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.alphanumericText.setText(voucherCode);
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View alphanumericContainer = binding.alphanumericView;
                                Intrinsics.checkNotNullExpressionValue(alphanumericContainer, "alphanumericView");
                                alphanumericContainer.setVisibility(0);
                                break;
                            }
                            // Both EAN formats share one path and differ only in the format value
                            // passed to renderQrCode, chosen just before the call.
                            case EAN_13:
                            case EAN_8: {
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View barcodeContainer = binding.barcodeView;
                                Intrinsics.checkNotNullExpressionValue(barcodeContainer, "barcodeView");
                                // The container is made visible before the try block, so if
                                // anything inside throws, the container stays on screen with
                                // whatever text and image it already holds.
                                barcodeContainer.setVisibility(0);
                                try {
                                    binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The code is also written as text beside the image, and this
                                    // is done before rendering, so the text appears even if
                                    // rendering fails.
                                    binding.barcodeText.setText(voucherCode);
                                    binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    View barcodeDisplayImageView = binding.barcodeDisplayImageView;
                                    Intrinsics.checkNotNullExpressionValue(barcodeDisplayImageView, "barcodeDisplayImageView");
                                    // Render now if the view is already laid out, otherwise once it is
                                    if (ViewCompat.isLaidOut(barcodeDisplayImageView) && !barcodeDisplayImageView.isLayoutRequested()) {
                                        int format = codeType == BarcodeFormat.EAN_8 ? 7 : 8;
                                        Analytics.log("Generating " + codeType + " barcode, "
                                                + barcodeDisplayImageView.getWidth() + ", "
                                                + barcodeDisplayImageView.getHeight());
                                        // Rendering uses the image view's current width and
                                        // height. That is why it only runs once the view is laid
                                        // out with no pending layout request; before that the size
                                        // may be zero.
                                        Bitmap bitmap = BelnoNorVoucherDetailsFragment.renderQrCode(fragment, voucherCode,
                                                format, barcodeDisplayImageView.getWidth(),
                                                barcodeDisplayImageView.getHeight());
                                        binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding.barcodeDisplayImageView.setImageBitmap(bitmap);
                                    } else {
                                        // Otherwise rendering is handed to a BarcodeLayoutListener
                                        // that receives the code type, fragment and booking, so it
                                        // can render with real dimensions after the next layout
                                        // pass. The listener is not removed here.
                                        barcodeDisplayImageView.addOnLayoutChangeListener(
                                                new BarcodeLayoutListener(codeType, fragment, booking, 0));
                                    }
                                } catch (Throwable error) {
                                    // Catches Throwable, so any failure in setting the text,
                                    // rendering or adding the listener is logged, and the rest of
                                    // the method, including title, gallery and footer, still runs.
                                    Analytics.logError(error, "Could not generate " + codeType + " barcode");
                                }
                                break;
                            }
                            // The QR path mirrors the EAN path with its own container, text view
                            // and image view, a fixed format value, and 1 instead of 0 as the last
                            // BarcodeLayoutListener argument.
                            case QRCODE: {
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View qrContainer = binding.qrCodeView;
                                Intrinsics.checkNotNullExpressionValue(qrContainer, "qrCodeView");
                                qrContainer.setVisibility(0);
                                try {
                                    binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // As in the EAN path, the text is set before rendering so it
                                    // survives a rendering failure.
                                    binding.qrCodeText.setText(voucherCode);
                                    binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    View qrCodeDisplayImageView = binding.qrCodeDisplayImageView;
                                    Intrinsics.checkNotNullExpressionValue(qrCodeDisplayImageView, "qrCodeDisplayImageView");
                                    // Render now if the view is already laid out, otherwise once it is
                                    if (ViewCompat.isLaidOut(qrCodeDisplayImageView) && !qrCodeDisplayImageView.isLayoutRequested()) {
                                        Analytics.log("Generating " + codeType + " barcode, "
                                                + qrCodeDisplayImageView.getWidth() + ", "
                                                + qrCodeDisplayImageView.getHeight());
                                        Bitmap bitmap = BelnoNorVoucherDetailsFragment.renderQrCode(fragment, voucherCode,
                                                12, qrCodeDisplayImageView.getWidth(), qrCodeDisplayImageView.getHeight());
                                        binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding.qrCodeDisplayImageView.setImageBitmap(bitmap);
                                    } else {
                                        qrCodeDisplayImageView.addOnLayoutChangeListener(
                                                new BarcodeLayoutListener(codeType, fragment, booking, 1));
                                    }
                                } catch (Throwable error) {
                                    Analytics.logError(error, "Could not generate QR code");
                                }
                                break;
                            }
                            // Any other format leaves every code view hidden, and the code itself
                            // is not shown in any form.
                            default:
                                break;
                        }
                    }
                }
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Title and description are written after the branch-specific work, using either
                // the localized text or the fallback strings.
                binding.voucherTitle.setText(title);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.voucherDescription.setText(description);
                // Header image: the first media of the main voucher type
                Iterable mediaItems = (Iterable) medias;
                Iterator iterator = mediaItems.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (((Media) candidate).getLayoutType() != CouponViewType.VoucherMain);
                Media mainMedia = (Media) candidate;
                // With no main media, or when imageUrl returns null, a null Uri is passed on to
                // ImageLoader.load.
                Uri headerUri = mainMedia != null ? mainMedia.imageUrl(CouponTemplate.VoucherMain2x) : null;
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageView headerImage = binding.headerImage;
                Intrinsics.checkNotNullExpressionValue(headerImage, "headerImage");
                ImageLoader.load(headerImage, headerUri);
                // The same media list is walked a second time, keeping only VoucherGallery items
                // in their original order before sorting.
                ArrayList galleryMedia = new ArrayList<>();
                for (Object mediaItem : mediaItems) {
                    if (((Media) mediaItem).getLayoutType() == CouponViewType.VoucherGallery) {
                        galleryMedia.add(mediaItem);
                    }
                }
                // sortedWith returns a new sorted list, leaving galleryMedia in its original
                // order.
                Iterable sortedGallery = (Iterable) CollectionsKt.sortedWith(galleryMedia, new MediaComparator(18));
                ArrayList galleryUris = new ArrayList<>();
                for (Media galleryItem : (Iterable<Media>) sortedGallery) {
                    // Each gallery item contributes its VoucherGallery2x URL, and items without
                    // one are dropped. Three gallery items of which one has no URL give a two-page
                    // slideshow.
                    Uri galleryUri = galleryItem.imageUrl(CouponTemplate.VoucherGallery2x);
                    if (galleryUri != null) {
                        galleryUris.add(galleryUri);
                    }
                }
                // An empty URI list hides the slideshow; otherwise the pager is built even for a
                // single image.
                if (!galleryUris.isEmpty()) {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View slideshow = binding.slideshow;
                    Intrinsics.checkNotNullExpressionValue(slideshow, "slideshow");
                    slideshow.setVisibility(0);
                    // The arrows appear only for two or more images. With exactly one image they
                    // stay hidden from the reset, though their click listeners are still attached
                    // below.
                    if (galleryUris.size() > 1) {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View leftButton = binding.slideshowLeftButton;
                        Intrinsics.checkNotNullExpressionValue(leftButton, "slideshowLeftButton");
                        leftButton.setVisibility(0);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View rightButton = binding.slideshowRightButton;
                        Intrinsics.checkNotNullExpressionValue(rightButton, "slideshowRightButton");
                        rightButton.setVisibility(0);
                    }
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    // The adapter gets the child fragment manager and the URI list; the same
                    // manager is passed again to setAdapter.
                    ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(childFragmentManager, galleryUris);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.slideshow.setAdapter(imagePagerAdapter, fragment.getChildFragmentManager());
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The left and right buttons share one listener class and are told apart only
                    // by the second constructor argument, 0 or 1.
                    SlideshowPageClickListener leftListener = new SlideshowPageClickListener(fragment, 0);
                    binding.slideshowLeftButton.setOnClickListener(leftListener);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SlideshowPageClickListener rightListener = new SlideshowPageClickListener(fragment, 1);
                    binding.slideshowRightButton.setOnClickListener(rightListener);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The pager reports page changes to a SlideshowPageChangeListener built around
                    // the fragment; addOnPageChangeListener adds to the pager's listeners rather
                    // than replacing them.
                    SlideshowPageChangeListener pageListener = new SlideshowPageChangeListener(fragment);
                    binding.slideshow.addOnPageChangeListener(pageListener);
                } else {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View slideshow = binding.slideshow;
                    Intrinsics.checkNotNullExpressionValue(slideshow, "slideshow");
                    slideshow.setVisibility(8);
                    Analytics.log("No gallery images found");
                }
                // Partner footer: shown when at least one partner detail is enabled
                if (displayOptions != null && displayOptions.isPartnerNameVisible()
                        || displayOptions != null && displayOptions.isPartnerAddressVisible()
                        || displayOptions != null && displayOptions.isPartnerEmailVisible()
                        || displayOptions != null && displayOptions.isPartnerPhoneVisible()
                        || displayOptions != null && displayOptions.isPartnerUrlVisible()) {
                    // Each term of the condition checks displayOptions for null, so it is non-null
                    // throughout this block. If all five flags are off, the whole footer is hidden
                    // instead.
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View footer = binding.footer;
                    Intrinsics.checkNotNullExpressionValue(footer, "footer");
                    footer.setVisibility(0);
                    // Each partner row is handled on its own: its text is written only when its
                    // flag is on, and otherwise the row is hidden. A hidden row may keep old text,
                    // but that text is not seen.
                    if (displayOptions.isPartnerNameVisible()) {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.partnerNameLabel.setText(name);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View partnerNameLabel = binding.partnerNameLabel;
                        Intrinsics.checkNotNullExpressionValue(partnerNameLabel, "partnerNameLabel");
                        partnerNameLabel.setVisibility(0);
                    } else {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View partnerNameLabel = binding.partnerNameLabel;
                        Intrinsics.checkNotNullExpressionValue(partnerNameLabel, "partnerNameLabel");
                        partnerNameLabel.setVisibility(8);
                    }
                    if (displayOptions.isPartnerAddressVisible()) {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.partnerAddressLabel.setText(address);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View partnerAddressLabel = binding.partnerAddressLabel;
                        Intrinsics.checkNotNullExpressionValue(partnerAddressLabel, "partnerAddressLabel");
                        partnerAddressLabel.setVisibility(0);
                    } else {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View partnerAddressLabel = binding.partnerAddressLabel;
                        Intrinsics.checkNotNullExpressionValue(partnerAddressLabel, "partnerAddressLabel");
                        partnerAddressLabel.setVisibility(8);
                    }
                    if (displayOptions.isPartnerEmailVisible()) {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // E-mail text goes into partnerEmail, while visibility is set on the
                        // surrounding partnerEmailButton; the phone and URL rows use the same
                        // split between text view and button.
                        binding.partnerEmail.setText(email);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View partnerEmailButton = binding.partnerEmailButton;
                        Intrinsics.checkNotNullExpressionValue(partnerEmailButton, "partnerEmailButton");
                        partnerEmailButton.setVisibility(0);
                    } else {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View partnerEmailButton = binding.partnerEmailButton;
                        Intrinsics.checkNotNullExpressionValue(partnerEmailButton, "partnerEmailButton");
                        partnerEmailButton.setVisibility(8);
                    }
                    if (displayOptions.isPartnerPhoneVisible()) {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.partnerPhone.setText(phone);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View partnerPhoneButton = binding.partnerPhoneButton;
                        Intrinsics.checkNotNullExpressionValue(partnerPhoneButton, "partnerPhoneButton");
                        partnerPhoneButton.setVisibility(0);
                    } else {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View partnerPhoneButton = binding.partnerPhoneButton;
                        Intrinsics.checkNotNullExpressionValue(partnerPhoneButton, "partnerPhoneButton");
                        partnerPhoneButton.setVisibility(8);
                    }
                    // The URL row needs more than its flag: the URL must be non-null and
                    // non-blank, and the parsed Uri must have a host. A value with no scheme
                    // yields no host and hides the row.
                    if (displayOptions.isPartnerUrlVisible() && url != null && !StringsKt.isBlank(url)) {
                        Uri partnerUri = Uri.parse(url);
                        String host;
                        if (partnerUri != null) {
                            host = partnerUri.getHost();
                        } else {
                            host = null;
                        }
                        if (host == null) {
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View partnerURLButton = binding.partnerURLButton;
                            Intrinsics.checkNotNullExpressionValue(partnerURLButton, "partnerURLButton");
                            partnerURLButton.setVisibility(8);
                        } else {
                            Analytics.log("partner host ".concat(host));
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Only the host is displayed, so any path or query in the partner URL
                            // is left out of the label.
                            binding.partnerUrl.setText(host);
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View partnerURLButton = binding.partnerURLButton;
                            Intrinsics.checkNotNullExpressionValue(partnerURLButton, "partnerURLButton");
                            partnerURLButton.setVisibility(0);
                        }
                    } else {
                        // Flag off, or URL null or blank: the URL row is hidden without parsing
                        // anything.
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View partnerURLButton = binding.partnerURLButton;
                        Intrinsics.checkNotNullExpressionValue(partnerURLButton, "partnerURLButton");
                        partnerURLButton.setVisibility(8);
                    }
                } else {
                    // No display options, or no enabled flag: the footer container is hidden, and
                    // the individual rows keep whatever state they had.
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View footer = binding.footer;
                    Intrinsics.checkNotNullExpressionValue(footer, "footer");
                    footer.setVisibility(8);
                    Analytics.log("Partner details not being displayed");
                }
                // The voucher branch ends here; the Unit value carries no data.
                return unit;
            }
            // Any type other than 0 lands here and treats the argument as a Boolean; a null
            // argument fails the check below.
            default: {
                Boolean isSparkling = (Boolean) optionalData;
                Intrinsics.checkNotNull(isSparkling);
                // False does nothing at all, not even resetting the view model flag.
                if (isSparkling.booleanValue()) {
                    AccountOverviewBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View balanceSparkle = binding.balanceSparkle;
                    Intrinsics.checkNotNullExpressionValue(balanceSparkle, "balanceSparkle");
                    // Same laid-out check as for the code images. The sparkle is scheduled right
                    // away only when the view already has a size; otherwise a
                    // BalanceLayoutListener waits for the next layout change.
                    if (ViewCompat.isLaidOut(balanceSparkle) && !balanceSparkle.isLayoutRequested()) {
                        Activity activity = fragment.getActivity();
                        // getActivity returns null when the fragment is not attached to an
                        // activity. In that case nothing is scheduled for this event, though the
                        // flag is still reset below.
                        if (activity != null) {
                            activity.runOnUiThread(new BalanceSparkleRunnable(fragment, 21));
                        }
                    } else {
                        balanceSparkle.addOnLayoutChangeListener(new BalanceLayoutListener(fragment, 4));
                    }
                    // sparkleEvent is set back to false on both the immediate and the deferred
                    // path, right after scheduling, so the deferred listener may run after the
                    // flag is already false.
                    fragment.getViewModel().sparkleEvent.setValue(Boolean.FALSE);
                }
                return unit;
            }
        }
    }
}
