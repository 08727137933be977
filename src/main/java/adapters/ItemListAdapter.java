/*
 * Binds a RecyclerView list in one of two modes chosen by the constructor's type: 0 shows voucher
 * cards and 1 shows vending-machine rows. The type picks the diff callback, the holder class and
 * layout in onCreateViewHolder, and the bind branch in onBindViewHolder, so all three must agree.
 * The shared extra field holds the app locale in voucher mode, where it picks titles. In machine
 * mode it holds the selected machine, which is compared by equality to highlight a row. Each
 * holder receives the listener, and each bind attaches a ClickDispatcher built from the holder to
 * the row's root view.
 */
package adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.CoffeeListItemBinding;
import app.databinding.PointsBindingBase;
import messages.ImageLoader;
import app.model.CouponTemplate;
import app.model.CouponViewType;
import app.model.ParcelableModel;
import app.model.PayMenuOption;
import app.search.MachineListViewHolder;
import settings.AppSettings;
import strings.StringUtils;
import app.ui.ClickDispatcher;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import nz.co.jalrabex.coffeeandco.data.models.api.Booking;
import nz.co.jalrabex.coffeeandco.data.models.api.Media;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel;

public final class ItemListAdapter extends ListAdapter {

    /**
     * Mode selector: 0 builds voucher holders, any other value builds machine holders in
     * onCreateViewHolder, and 1 is the value the constructor treats as machine mode.
     */
    public final int type;
    public final Function1 listener;
    /**
     * Holds a Locale in voucher mode and the selected VendingMachine in machine mode, where it
     * starts null. onBindViewHolder casts it according to type, so assigning the wrong kind throws
     * ClassCastException at bind time.
     */
    public Object extra;

    public ItemListAdapter(int type, Function1 listener) {
        // super must run before any field is set, so the mode is read straight from the parameter
        // here to choose the diff callback.
        super(type != 1 ? new VoucherDiffCallback(0) : new VoucherDiffCallback(1));
        this.type = type;
        this.listener = listener;
        // The locale is captured once at construction, so titles follow the locale of that moment
        // unless extra is reassigned later.
        if (type != 1) {
            this.extra = AppSettings.getInstance().getLocale();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every holder of one adapter has the same class, decided only by the
        // mode.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                // attachToRoot is false so RecyclerView adds the view itself; the following check
                // throws if inflation returned null.
                PointsBindingBase inflate = (PointsBindingBase) DataBindingUtil.inflate(from, R.layout.item_belnonor_coupon, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new VoucherAdapter(inflate, listener);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                CoffeeListItemBinding inflate2 = (CoffeeListItemBinding) DataBindingUtil.inflate(from2, R.layout.item_search_machine, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new MachineListViewHolder(inflate2, listener);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                VoucherAdapter holder2 = (VoucherAdapter) holder;
                Intrinsics.checkNotNullParameter(holder2, "holder");
                // getItem reads the currently submitted list; checkNotNull throws
                // NullPointerException on a null element instead of binding it.
                ParcelableModel item = (ParcelableModel) getItem(position);
                Intrinsics.checkNotNull(item);
                // Only the language part of the locale is passed to titleFor, for example "en"
                // from an en_NZ locale.
                String languageCode = ((Locale) extra).getLanguage();
                Intrinsics.checkNotNullExpressionValue(languageCode, "getLanguage(...)");
                // The bound item is stored on the holder before the views are filled; the click
                // listener set at the end of this case is built from the same holder.
                holder2.selectedVoucher = item;
                boolean isVoucher = item instanceof VoucherModel.Voucher;
                // One shared formatter is used for both the sale-end date and the booking expiry
                // date.
                DateFormat dateFormat = VoucherAdapter.DATE_FORMAT;
                PointsBindingBase binding = holder2.binding;
                if (isVoucher) {
                    VoucherModel.Voucher voucher = (VoucherModel.Voucher) item;
                    TextView title = binding.mLayoutRoot;
                    title.setText(voucher.titleFor(languageCode));

                    String valueOf = String.valueOf(voucher.getPricePoints());
                    AppCompatTextView points = binding.mPoints;
                    points.setText(valueOf);
                    // Visibility values are View constants: 0 is VISIBLE, 8 is GONE, 4 is
                    // INVISIBLE. Points are set visible again because a recycled holder may have
                    // hidden them while showing a booked voucher.
                    points.setVisibility(0);

                    Date parseSalePeriodTo = voucher.parseSalePeriodTo();
                    AppCompatTextView expiry = binding.mExpiry;
                    VoucherModel.Voucher.DisplayOptions displayOptions = voucher.getDisplayOptions();
                    // The expiry line appears only when display options exist, ask for the sale
                    // period, and the sale end date parses; any one missing hides it.
                    if (displayOptions == null || !displayOptions.isSalePeriodVisible() || parseSalePeriodTo == null) {
                        expiry.setVisibility(8);
                    } else {
                        expiry.setText(binding.getRoot().getResources().getString(R.string.belnonor_voucher_available_expires, dateFormat.format(parseSalePeriodTo)));
                        expiry.setVisibility(0);
                    }

                    View border = binding.mFeaturedBorder;
                    View banner = binding.mFeaturedBanner;
                    View text = binding.mFeaturedText;
                    // isFeatured is compared with Boolean.TRUE, so a null flag counts as not
                    // featured; the border, banner and text are always toggled together.
                    if (displayOptions == null || !Intrinsics.areEqual(displayOptions.isFeatured(), Boolean.TRUE)) {
                        Intrinsics.checkNotNullExpressionValue(border, "featuredBorder");
                        border.setVisibility(8);
                        Intrinsics.checkNotNullExpressionValue(banner, "featuredBanner");
                        banner.setVisibility(8);
                        Intrinsics.checkNotNullExpressionValue(text, "featuredText");
                        text.setVisibility(8);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(border, "featuredBorder");
                        border.setVisibility(0);
                        Intrinsics.checkNotNullExpressionValue(banner, "featuredBanner");
                        banner.setVisibility(0);
                        Intrinsics.checkNotNullExpressionValue(text, "featuredText");
                        text.setVisibility(0);
                    }
                    AppCompatImageView imageView = binding.mBackground;
                    // The old drawable is cleared first so a recycled row does not keep the
                    // previous voucher's image while the new one loads.
                    imageView.setImageDrawable(null);
                    // First media entry laid out as the main voucher image
                    Iterator it = ((Iterable) voucher.getMedia()).iterator();
                    Object obj = null;
                    // Linear search for the first media whose layout type is VoucherMain; obj
                    // stays null when the media list is empty or has no such entry.
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            Media media = (Media) next;
                            if (media.getLayoutType() == CouponViewType.VoucherMain) {
                                obj = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Media media2 = (Media) obj;
                    // Without a matching media entry the loader receives a null URL; otherwise
                    // imageUrl is asked for the VoucherMain2x template.
                    ImageLoader.load(imageView, (media2 != null ? media2.imageUrl(CouponTemplate.VoucherMain2x) : null));
                } else if (item instanceof VoucherModel.BookedVoucher) {
                    VoucherModel.BookedVoucher voucher2 = (VoucherModel.BookedVoucher) item;
                    VoucherModel.Voucher voucher3 = voucher2.getVoucher();
                    TextView title2 = binding.mLayoutRoot;
                    title2.setText(voucher3.titleFor(languageCode));
                    AppCompatTextView points2 = binding.mPoints;
                    Intrinsics.checkNotNullExpressionValue(points2, "points");
                    points2.setVisibility(8);
                    View featuredView = binding.mFeaturedBorder;
                    Intrinsics.checkNotNullExpressionValue(featuredView, "featuredBorder");
                    featuredView.setVisibility(8);
                    featuredView = binding.mFeaturedBanner;
                    Intrinsics.checkNotNullExpressionValue(featuredView, "featuredBanner");
                    featuredView.setVisibility(8);
                    featuredView = binding.mFeaturedText;
                    Intrinsics.checkNotNullExpressionValue(featuredView, "featuredText");
                    featuredView.setVisibility(8);
                    Booking booking = voucher2.getBooking();
                    Boolean pastExpiration = booking.isPastExpirationDate();
                    // A booking whose expired flag is TRUE is drawn at 0.5 opacity, any other
                    // value including null at 1.0; image and title get the same alpha.
                    float f = Intrinsics.areEqual(pastExpiration, Boolean.TRUE) ? 0.5f : 1.0f;
                    AppCompatImageView imageView3 = binding.mBackground;
                    imageView3.setAlpha(f);
                    title2.setAlpha(Intrinsics.areEqual(booking.isPastExpirationDate(), Boolean.TRUE) ? 0.5f : 1.0f);
                    Date parseExpirationDate = booking.parseExpirationDate();
                    AppCompatTextView expiry = binding.mExpiry;
                    View root = binding.getRoot();
                    // Three cases: expired shows the expired text with the date, a non-null raw
                    // expiration date shows the expires text, otherwise the line is hidden. If the
                    // raw date exists but does not parse, the date argument is left empty rather
                    // than null.
                    if (Intrinsics.areEqual(booking.isPastExpirationDate(), Boolean.TRUE)) {
                        Resources resources = root.getResources();
                        Object[] objArr = new Object[1];
                        String dateString = "";
                        if (parseExpirationDate != null) {
                            String dateString2 = dateFormat.format(parseExpirationDate);
                            if (dateString2 != null) {
                                dateString = dateString2;
                            }
                        }
                        objArr[0] = dateString;
                        expiry.setText(resources.getString(R.string.belnonor_voucher_booked_expired, objArr));
                        expiry.setVisibility(0);
                    } else if (booking.getExpirationDate() != null) {
                        Resources resources2 = root.getResources();
                        Object[] objArr2 = new Object[1];
                        String dateString3 = "";
                        if (parseExpirationDate != null) {
                            String dateString4 = dateFormat.format(parseExpirationDate);
                            if (dateString4 != null) {
                                dateString3 = dateString4;
                            }
                        }
                        objArr2[0] = dateString3;
                        expiry.setText(resources2.getString(R.string.belnonor_voucher_booked_expires, objArr2));
                        expiry.setVisibility(0);
                    } else {
                        expiry.setVisibility(8);
                    }
                    // Same first-VoucherMain media lookup as for unbooked vouchers, but over the
                    // wrapped voucher's media.
                    imageView3.setImageDrawable(null);
                    Iterator it2 = ((Iterable) voucher3.getMedia()).iterator();
                    Object obj2 = null;
                    while (true) {
                        if (it2.hasNext()) {
                            Object next2 = it2.next();
                            Media media3 = (Media) next2;
                            if (media3.getLayoutType() == CouponViewType.VoucherMain) {
                                obj2 = next2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Media media4 = (Media) obj2;
                    ImageLoader.load(imageView3, (media4 != null ? media4.imageUrl(CouponTemplate.VoucherMain2x) : null));
                }
                // Items that are neither voucher class leave the views as last bound, yet still
                // get a fresh click listener with code 6 on every bind.
                binding.getRoot().setOnClickListener(new ClickDispatcher(holder2, 6));
                return;
            default:
                MachineListViewHolder holder3 = (MachineListViewHolder) holder;
                Intrinsics.checkNotNullParameter(holder3, "holder");
                VendingMachine model = (VendingMachine) getItem(position);
                Intrinsics.checkNotNull(model);
                // The row is selected only when the model equals extra; while extra is null no row
                // is highlighted. If extra holds machine A, only A's row gets the selected state
                // and the orange divider.
                boolean isSelected = Intrinsics.areEqual(model, (VendingMachine) extra);
                holder3.machine = model;
                CoffeeListItemBinding binding2 = holder3.binding;

                View rootView = binding2.getRoot();
                rootView.setSelected(isSelected);
                int color = isSelected ? MachineListViewHolder.orangeColor : MachineListViewHolder.greyColor;
                binding2.divider.setBackgroundColor(color);

                binding2.nameLabel.setText(model.getDisplayName());
                ImageView ivFavorite = binding2.favouriteIcon;
                // The favourite tint depends only on whether the favourite field is non-null, not
                // on its value.
                ivFavorite.setColorFilter((model.favourite != null) ? MachineListViewHolder.orangeColor : MachineListViewHolder.greyColor);

                AppCompatImageView imageView4 = binding2.featureTypeIcon;
                PayMenuOption payMenuOption = model.status;
                // The icon depends on PayMenuOption declaration order. 0 shows zenmero in orange,
                // 1 company in orange, 2 hospitality in orange, 3 zenmero in grey, and 4 hides
                // it. Reordering the enum changes the icons. Higher ordinals set nothing, so the
                // icon keeps its previous bind's state.
                int ordinal = payMenuOption.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal == 4) {
                                    imageView4.setVisibility(4);
                                }
                            } else {
                                imageView4.setImageResource(R.drawable.icon_map_zenmero);
                                imageView4.setColorFilter(MachineListViewHolder.greyColor);
                                imageView4.setVisibility(0);
                            }
                        } else {
                            imageView4.setImageResource(R.drawable.icon_map_hospitality);
                            imageView4.setColorFilter(MachineListViewHolder.orangeColor);
                            imageView4.setVisibility(0);
                        }
                    } else {
                        imageView4.setImageResource(R.drawable.icon_map_company);
                        imageView4.setColorFilter(MachineListViewHolder.orangeColor);
                        imageView4.setVisibility(0);
                    }
                } else {
                    imageView4.setImageResource(R.drawable.icon_map_zenmero);
                    imageView4.setColorFilter(MachineListViewHolder.orangeColor);
                    imageView4.setVisibility(0);
                }

                // A blank distance text hides the location icon and label together; otherwise both
                // are shown and the label gets the text.
                if (StringUtils.isBlank(model.getDistanceText())) {
                    AppCompatTextView appCompatTextView = binding2.locationLabel;
                    View view = binding2.locationIcon;
                    Intrinsics.checkNotNullExpressionValue(view, "ivLocation");
                    view.setVisibility(8);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvLocation");
                    appCompatTextView.setVisibility(8);
                } else {
                    AppCompatTextView appCompatTextView2 = binding2.locationLabel;
                    appCompatTextView2.setText(model.getDistanceText());
                    View view2 = binding2.locationIcon;
                    Intrinsics.checkNotNullExpressionValue(view2, "ivLocation");
                    view2.setVisibility(0);
                    appCompatTextView2.setVisibility(0);
                }

                String customerAddress = model.customerAddress;
                binding2.addressLabel.setText(customerAddress);

                // The marker icon resource is taken from the model on every bind, so recycled rows
                // are always reset.
                binding2.coffeeImage.setImageResource(model.getMarkerIconRes());

                // The listener is rebuilt on each bind from this holder, passing code 9.
                ClickDispatcher clickDispatcher = new ClickDispatcher(holder3, 9);
                rootView.setOnClickListener(clickDispatcher);
        }
    }

}
