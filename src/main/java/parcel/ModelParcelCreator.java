/*
 * Rebuilds many unrelated Parcelable model objects from a Parcel through one Creator class, with
 * the behaviour chosen by an integer fixed at construction. Each instance is bound to one kind.
 * createFromParcel and newArray switch on that same kind, so the element built and the array type
 * offered stay matched, and every value outside 0 to 28 falls through to the OrderTransaction path
 * in both. Kinds 0 to 3 loop over id-tagged fields until the parcel position reaches a limit
 * obtained from a helper call. Kinds 4 to 10 read fixed sequences. The API model kinds read fields
 * strictly in constructor-argument order and call the creators of nested types for child objects
 * and lists, so their layouts depend on one another.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import badge.BadgeParcelState;
import holder.ParcelableIntHolder;
import item.ParcelableSelectionItem;
import nz.co.jalrabex.coffeeandco.data.models.api.Booking;
import nz.co.jalrabex.coffeeandco.data.models.api.FeedbackForm;
import nz.co.jalrabex.coffeeandco.data.models.api.LoyaltyCard;
import nz.co.jalrabex.coffeeandco.data.models.api.Media;
import nz.co.jalrabex.coffeeandco.data.models.api.NewUserAccount;
import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.OrderEvent;
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;
import nz.co.jalrabex.coffeeandco.data.models.api.Product;
import nz.co.jalrabex.coffeeandco.data.models.api.TopUpTransaction;
import nz.co.jalrabex.coffeeandco.data.models.api.TransactionOption;
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineChanges;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel$BookedVoucher;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel$Voucher;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;
import nz.co.jalrabex.coffeeandco.data.models.api.WalletTransaction;
import selection.ParcelableSelection;
import app.transactions.OrderTransaction;

/**
 * Implements the raw Creator interface, so both methods return Object or Object[] and the concrete
 * type is decided only by kind.
 */
public final class ModelParcelCreator implements Parcelable.Creator {

    // Selects which Parcelable type this creator builds.
    public final int kind;

    /**
     * Stores kind without a range check, so an out-of-range value is not rejected here but quietly
     * yields OrderTransaction objects and arrays.
     */
    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                String tag = null;
                String value = null;
                // The value returned here serves as the position limit; the loop below keeps
                // reading headers while dataPosition is still before it.
                int end = com.bumptech.glide.d_2.b0(parcel);
                // Reads id-tagged fields up to the object's end, skipping unknown ids.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id,
                    // for example a header of 0x00050002 gives id 2; the full header is still
                    // passed to the helpers.
                    char fieldId = (char) header;
                    // Id 2 fills tag, id 3 fills value, and any other id goes to a0 with its
                    // header, so records carrying extra ids still decode; if an id repeats, the
                    // later read wins.
                    if (fieldId == 2) {
                        tag = com.bumptech.glide.d_2.x(parcel, header);
                    } else if (fieldId != 3) {
                        com.bumptech.glide.d_2.a0(parcel, header);
                    } else {
                        value = com.bumptech.glide.d_2.x(parcel, header);
                    }
                }
                com.bumptech.glide.d_2.F(parcel, end);
                // Ids that never appear leave their fields at null, so an empty record yields a
                // model with both strings null.
                TaggedStringModel model = new TaggedStringModel();
                model.tag = tag;
                model.value = value;
                return model;
            }
            case 1: {
                // number stays 0 when id 2 is absent, and text stays null when id 3 is absent.
                int number = 0;
                String text = null;
                int end = com.bumptech.glide.d_2.b0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // Same id mapping as kind 0, but id 2 here carries an int, whose result
                        // from W is stored in number.
                        number = com.bumptech.glide.d_2.W(parcel, header);
                    } else if (fieldId != 3) {
                        com.bumptech.glide.d_2.a0(parcel, header);
                    } else {
                        text = com.bumptech.glide.d_2.x(parcel, header);
                    }
                }
                com.bumptech.glide.d_2.F(parcel, end);
                IntStringModel model = new IntStringModel();
                model.number = number;
                model.text = text;
                return model;
            }
            case 2: {
                int end = com.bumptech.glide.d_2.b0(parcel);
                int number = 0;
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 2 gives first, id 3 gives second and id 4 gives number; since each field
                    // is matched by id, their order in the parcel does not matter.
                    if (fieldId == 2) {
                        first = com.bumptech.glide.d_2.x(parcel, header);
                    } else if (fieldId == 3) {
                        second = com.bumptech.glide.d_2.x(parcel, header);
                    } else if (fieldId != 4) {
                        com.bumptech.glide.d_2.a0(parcel, header);
                    } else {
                        number = com.bumptech.glide.d_2.W(parcel, header);
                    }
                }
                com.bumptech.glide.d_2.F(parcel, end);
                StringPairIntModel model = new StringPairIntModel();
                model.first = first;
                model.second = second;
                model.number = number;
                return model;
            }
            case 3: {
                int end = com.bumptech.glide.d_2.b0(parcel);
                String second = null;
                String first = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Same layout as kind 2 without the int field: ids 2 and 3 fill first and
                    // second, and anything else is passed to a0.
                    if (fieldId == 2) {
                        first = com.bumptech.glide.d_2.x(parcel, header);
                    } else if (fieldId != 3) {
                        com.bumptech.glide.d_2.a0(parcel, header);
                    } else {
                        second = com.bumptech.glide.d_2.x(parcel, header);
                    }
                }
                com.bumptech.glide.d_2.F(parcel, end);
                StringPairModel model = new StringPairModel();
                model.first = first;
                model.second = second;
                return model;
            }
            case 4: {
                // Defaults are set first, but each of them is overwritten by a later read in this
                // path, so the parcel always supplies alpha, number, maxCharacterCount,
                // paddingStart and visible.
                BadgeParcelState state = new BadgeParcelState(0);
                state.alpha = 255;
                state.number = -2;
                state.maxCharacterCount = -2;
                state.paddingStart = -2;
                state.visible = Boolean.TRUE;
                // A fixed sequence with no ids or lengths follows, so the order here must match
                // the writing order exactly; one field out of place shifts every later read.
                state.stateId = parcel.readInt();
                // readSerializable returns null when null was written, so these boxed fields can
                // be null, while the int fields read with readInt cannot.
                state.badgeColor = (Integer) parcel.readSerializable();
                state.badgeTextColor = (Integer) parcel.readSerializable();
                state.badgeBorderColor = (Integer) parcel.readSerializable();
                state.badgeWidth = (Integer) parcel.readSerializable();
                state.badgeHeight = (Integer) parcel.readSerializable();
                state.badgeOffsetX = (Integer) parcel.readSerializable();
                state.badgeOffsetY = (Integer) parcel.readSerializable();
                state.alpha = parcel.readInt();
                state.text = parcel.readString();
                state.number = parcel.readInt();
                state.maxCharacterCount = parcel.readInt();
                state.paddingStart = parcel.readInt();
                state.contentDescriptionNumberless = parcel.readString();
                state.contentDescriptionQuantityStrings = parcel.readString();
                state.badgeGravity = parcel.readInt();
                state.horizontalPadding = (Integer) parcel.readSerializable();
                state.verticalPadding = (Integer) parcel.readSerializable();
                state.cornerRadius = (Integer) parcel.readSerializable();
                state.badgeHeightPercentOfAnchorHeight = (Integer) parcel.readSerializable();
                state.badgeWidthPercentOfAnchorWidth = (Integer) parcel.readSerializable();
                state.badgeMargin = (Integer) parcel.readSerializable();
                state.strokeWidth = (Integer) parcel.readSerializable();
                state.shadowRadius = (Integer) parcel.readSerializable();
                state.strokeColor = (Integer) parcel.readSerializable();
                state.shadowColor = (Integer) parcel.readSerializable();
                state.visible = (Boolean) parcel.readSerializable();
                // Locale is read as a Serializable object; if a different type sits at a position,
                // the casts throw ClassCastException.
                state.locale = (Locale) parcel.readSerializable();
                state.autoAdjustToWithinGrandparentBounds = (Boolean) parcel.readSerializable();
                return state;
            }
            case 5: {
                // The parcel goes to the holder's constructor first, and value is read only
                // afterwards, so whatever the constructor consumes precedes the value in the
                // stream.
                ParcelableIntHolder holder = new ParcelableIntHolder(parcel);
                // readValue reads a type-tagged value, so value may be null.
                holder.value = (Integer) parcel.readValue(ParcelableIntHolder.class.getClassLoader());
                return holder;
            }
            case 6: {
                // Three objects of the same type are read, followed by a validator and an int.
                com.google.android.material.datepicker.n_2 start = (com.google.android.material.datepicker.n_2) parcel.readParcelable(com.google.android.material.datepicker.n_2.class.getClassLoader());
                com.google.android.material.datepicker.n_2 end = (com.google.android.material.datepicker.n_2) parcel.readParcelable(com.google.android.material.datepicker.n_2.class.getClassLoader());
                com.google.android.material.datepicker.n_2 openAt = (com.google.android.material.datepicker.n_2) parcel.readParcelable(com.google.android.material.datepicker.n_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 validator = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                int firstValue = parcel.readInt();
                // The constructor takes validator before openAt, which differs from the read order
                // above, so the reads must stay in their own statements.
                return new com.google.android.material.datepicker.c_2(start, end, validator, openAt, firstValue);
            }
            case 7: {
                // A single long is the whole payload for this kind.
                long readLong = parcel.readLong();
                return new com.google.android.material.datepicker.d_2(readLong);
            }
            case 8: {
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument of a.
                return com.google.android.material.datepicker.n_2.a(parcel.readInt(), parcel.readInt());
            }
            case 9: {
                ParcelableSelection selection = new ParcelableSelection();
                // The index comes before the item; the item is read with this class's loader and
                // cast, so a null item written yields a null item.
                selection.selectedIndex = parcel.readInt();
                selection.item = (ParcelableSelectionItem) parcel.readParcelable(ParcelableSelection.class.getClassLoader());
                return selection;
            }
            case 10: {
                // The whole parcel is handed to the constructor, which alone decides what is read.
                return new com.google.android.material.timepicker.g_2(parcel);
            }
            case 11: {
                // Each API model kind starts by calling i with the parcel and the literal name,
                // before any read.
                v5.f_2.i(parcel, "parcel");
                Object bookingCreator = Booking.CREATOR;
                // Arguments are evaluated left to right, so parameter order is read order; the
                // optional boolean uses a flag int and then a value int only when the flag is
                // nonzero, so flag 1 with value 0 gives FALSE, and flag 0 gives null after
                // consuming one int.
                return new Booking(
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null,
                        parcel.readString(),
                        parcel.readString());
            }
            case 12: {
                v5.f_2.i(parcel, "parcel");
                // Eight strings in parameter order; any of them may be null.
                return new FeedbackForm(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            }
            case 13: {
                v5.f_2.i(parcel, "parcel");
                // Reads a string, an int, then a string.
                return new LoyaltyCard(parcel.readString(), parcel.readInt(), parcel.readString());
            }
            case 14: {
                v5.f_2.i(parcel, "parcel");
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                // The map is null unless a nonzero presence int precedes it; a present map of size
                // 0 is empty, not null.
                LinkedHashMap map = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    // LinkedHashMap keeps entries in parcel order; a negative size makes this
                    // constructor throw IllegalArgumentException.
                    map = new LinkedHashMap<>(size);
                    // Each pass reads a key string then a value string; a repeated key keeps its
                    // first position but takes the later value.
                    for (int i = 0; i != size; i++) {
                        map.put(parcel.readString(), parcel.readString());
                    }
                }
                return new Media(first, second, third, fourth, map);
            }
            case 15: {
                v5.f_2.i(parcel, "parcel");
                // Five strings in parameter order.
                return new NewUserAccount(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            }
            case 16: {
                v5.f_2.i(parcel, "parcel");
                // Reads a long and two strings, then a count-prefixed event list with no presence
                // flag, so events is never null.
                long longValue = parcel.readLong();
                String first = parcel.readString();
                String second = parcel.readString();
                int eventCount = parcel.readInt();
                ArrayList events = new ArrayList<>(eventCount);
                for (int i = 0; i != eventCount; i++) {
                    // Events are read back to back through OrderEvent.CREATOR, so this layout
                    // depends on the event layout it reads.
                    events.add(OrderEvent.CREATOR.createFromParcel(parcel));
                }
                String third = parcel.readString();
                ArrayList products;
                // Unlike events, products carries a presence int: 0 means null, otherwise a count
                // follows and then that many products.
                if (parcel.readInt() == 0) {
                    products = null;
                } else {
                    int productCount = parcel.readInt();
                    products = new ArrayList<>(productCount);
                    for (int i = 0; i != productCount; i++) {
                        products.add(Product.CREATOR.createFromParcel(parcel));
                    }
                }
                // The last values are read while the arguments are evaluated: two strings, an
                // optional double behind a flag int, then two strings.
                return new Order(
                        longValue,
                        first,
                        second,
                        events,
                        third,
                        products,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? Double.valueOf(parcel.readDouble()) : null,
                        parcel.readString(),
                        parcel.readString());
            }
            case 17: {
                v5.f_2.i(parcel, "parcel");
                // Unlike kind 14, this map has no presence flag and is always non-null; each value
                // is read with readValue and the OrderEvent loader, so values can be of any type
                // readValue supports, including null.
                String text = parcel.readString();
                int size = parcel.readInt();
                AbstractMap values = new LinkedHashMap<>(size);
                for (int i = 0; i != size; i++) {
                    values.put(parcel.readString(), parcel.readValue(OrderEvent.class.getClassLoader()));
                }
                return new OrderEvent(text, values);
            }
            case 18: {
                v5.f_2.i(parcel, "parcel");
                // The first int is a boolean, nonzero meaning true, and the final long is optional
                // behind a flag int, null when the flag is 0.
                return new PaymentToken(
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null);
            }
            case 19: {
                v5.f_2.i(parcel, "parcel");
                // Reads two strings then a double.
                return new Product(parcel.readString(), parcel.readString(), parcel.readDouble());
            }
            case 20: {
                v5.f_2.i(parcel, "parcel");
                // Reads a double, two strings, a long and two strings, then a count-prefixed
                // options list with no presence flag.
                double doubleValue = parcel.readDouble();
                String first = parcel.readString();
                String second = parcel.readString();
                long longValue = parcel.readLong();
                String third = parcel.readString();
                String fourth = parcel.readString();
                int optionCount = parcel.readInt();
                ArrayList options = new ArrayList<>(optionCount);
                for (int i = 0; i != optionCount; i++) {
                    options.add(TransactionOption.CREATOR.createFromParcel(parcel));
                }
                // After the list come an optional boolean, encoded as flag int plus value int, and
                // then five strings.
                return new TopUpTransaction(
                        doubleValue,
                        first,
                        second,
                        longValue,
                        third,
                        fourth,
                        options,
                        parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            }
            case 21: {
                v5.f_2.i(parcel, "parcel");
                // Reads two strings.
                return new TransactionOption(parcel.readString(), parcel.readString());
            }
            case 22: {
                v5.f_2.i(parcel, "parcel");
                // Reads three strings, an int, then ten strings; the number of readString calls
                // must match what was written, or every later field shifts.
                return new UserAccount(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            }
            case 23: {
                v5.f_2.i(parcel, "parcel");
                // Reads ten strings, two doubles, a boolean stored as a nonzero int, then two
                // strings.
                return new VendingMachine(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString());
            }
            case 24: {
                v5.f_2.i(parcel, "parcel");
                // Three count-prefixed lists follow one another with no presence flags, so all
                // three are non-null and are empty when their count is 0.
                int firstCount = parcel.readInt();
                ArrayList firstMachines = new ArrayList<>(firstCount);
                for (int i = 0; i != firstCount; i++) {
                    firstMachines.add(VendingMachine.CREATOR.createFromParcel(parcel));
                }
                int secondCount = parcel.readInt();
                ArrayList secondMachines = new ArrayList<>(secondCount);
                for (int i = 0; i != secondCount; i++) {
                    secondMachines.add(VendingMachine.CREATOR.createFromParcel(parcel));
                }
                int thirdCount = parcel.readInt();
                ArrayList thirdMachines = new ArrayList<>(thirdCount);
                for (int i = 0; i != thirdCount; i++) {
                    thirdMachines.add(VendingMachine.CREATOR.createFromParcel(parcel));
                }
                return new VendingMachineChanges(firstMachines, secondMachines, thirdMachines);
            }
            case 25: {
                v5.f_2.i(parcel, "parcel");
                // The first argument is an Integer behind a flag int: flag 0 gives null and skips
                // the value, so a null costs one int and a present value costs two.
                return new VendingMachineFavourite(
                        parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt());
            }
            case 26: {
                v5.f_2.i(parcel, "parcel");
                // The booking is read in full before the voucher, so the voucher's data starts
                // where the booking creator stops; with no presence flags, neither part can be
                // null.
                Booking booking = Booking.CREATOR.createFromParcel(parcel);
                VoucherModel$Voucher voucher = VoucherModel$Voucher.CREATOR.createFromParcel(parcel);
                return new VoucherModel$BookedVoucher(booking, voucher);
            }
            case 27: {
                v5.f_2.i(parcel, "parcel");
                // Reads a double then four strings.
                return new Wallet(
                        parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            }
            case 28: {
                v5.f_2.i(parcel, "parcel");
                // Reads two strings, a double, a long, then two strings.
                return new WalletTransaction(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readDouble(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString());
            }
            // Handles every kind other than 0 to 28, negative values included.
            default: {
                v5.f_2.i(parcel, "parcel");
                Order order = Order.CREATOR.createFromParcel(parcel);
                // The machine is optional behind a flag int that is read after the order.
                VendingMachine machine = parcel.readInt() != 0
                        ? VendingMachine.CREATOR.createFromParcel(parcel) : null;
                return new OrderTransaction(order, machine);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new TaggedStringModel[size];
            case 1:
                return new IntStringModel[size];
            case 2:
                return new StringPairIntModel[size];
            case 3:
                return new StringPairModel[size];
            case 4:
                return new BadgeParcelState[size];
            case 5:
                return new ParcelableIntHolder[size];
            case 6:
                return new com.google.android.material.datepicker.c_2[size];
            case 7:
                return new com.google.android.material.datepicker.d_2[size];
            case 8:
                return new com.google.android.material.datepicker.n_2[size];
            case 9:
                return new ParcelableSelection[size];
            case 10:
                return new com.google.android.material.timepicker.g_2[size];
            case 11:
                return new Booking[size];
            case 12:
                return new FeedbackForm[size];
            case 13:
                return new LoyaltyCard[size];
            case 14:
                return new Media[size];
            case 15:
                return new NewUserAccount[size];
            case 16:
                return new Order[size];
            case 17:
                return new OrderEvent[size];
            case 18:
                return new PaymentToken[size];
            case 19:
                return new Product[size];
            case 20:
                return new TopUpTransaction[size];
            case 21:
                return new TransactionOption[size];
            case 22:
                return new UserAccount[size];
            case 23:
                return new VendingMachine[size];
            case 24:
                return new VendingMachineChanges[size];
            case 25:
                return new VendingMachineFavourite[size];
            case 26:
                return new VoucherModel$BookedVoucher[size];
            case 27:
                return new Wallet[size];
            case 28:
                return new WalletTransaction[size];
            // Same fallback as createFromParcel, so both methods agree for out-of-range kinds.
            default:
                return new OrderTransaction[size];
        }
    }
}
