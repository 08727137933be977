/*
 * Single-argument callback shared by the personal settings screen's back-press handling and its
 * text fields, with field choosing the role. Field 0 expects the OnBackPressedCallback and calls
 * saveChanges on the fragment's view model, which decides whether to leave or prompt. Every other
 * field takes the new text and, through setField, writes it into the matching property of the view
 * model's editedAccount. The form's edits thus build up in that working copy until saveChanges
 * compares it with the original.
 */
package app.account.language;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;
import nz.co.jalrabex.coffeeandco.screensmain.settings.personal.SettingsPersonalFragment;


public final class NameFieldListener extends Lambda implements Function1 {

    public final int field;
    public final SettingsPersonalFragment fragment;

    public NameFieldListener(
        SettingsPersonalFragment settingsPersonalFragment,
        int field
    ) {
        super(1);
        this.field = field;
        this.fragment = settingsPersonalFragment;
    }

    /**
     * Maps field to a property: 1 country, 2 firstName, 3 lastName, 4 email, 5 mobileNumber, 6
     * address1, 7 zip, and any other value city. A null text is stored as "", so this path never
     * writes a null. For example, text "Main St" under field 8 sets city to "Main St".
     */
    public final void setField(CharSequence charSequence) {
        switch (this.field) {
            case 1: {
                UserAccount account = fragment.getViewModel().editedAccount;

                String text = charSequence != null ? charSequence.toString() : null;
                if (text == null) {
                    text = "";
                }

                account.country = text;
                return;
            }
            case 2: {
                UserAccount account = fragment.getViewModel().editedAccount;

                String text = charSequence != null ? charSequence.toString() : null;
                if (text == null) {
                    text = "";
                }

                account.firstName = text;
                return;
            }
            case 3: {
                UserAccount account = fragment.getViewModel().editedAccount;

                String text = charSequence != null ? charSequence.toString() : null;
                if (text == null) {
                    text = "";
                }

                account.lastName = text;
                return;
            }
            case 4: {
                UserAccount account = fragment.getViewModel().editedAccount;

                String text = charSequence != null ? charSequence.toString() : null;
                if (text == null) {
                    text = "";
                }

                // getClass() throws NullPointerException if editedAccount is null, before email is
                // set.
                account.getClass();
                account.email = text;
                return;
            }
            case 5: {
                UserAccount account = fragment.getViewModel().editedAccount;

                String text = charSequence != null ? charSequence.toString() : null;
                if (text == null) {
                    text = "";
                }

                account.mobileNumber = text;
                return;
            }
            case 6: {
                UserAccount account = fragment.getViewModel().editedAccount;

                String text = charSequence != null ? charSequence.toString() : null;
                if (text == null) {
                    text = "";
                }

                account.address1 = text;
                return;
            }
            case 7: {
                UserAccount account = fragment.getViewModel().editedAccount;

                String text = charSequence != null ? charSequence.toString() : null;
                if (text == null) {
                    text = "";
                }

                account.zip = text;
                return;
            }
            // Field 0 would also land here, but invoke handles 0 without calling setField. From
            // invoke, only values above 7 or below 0 reach city.
            default: {
                UserAccount account = fragment.getViewModel().editedAccount;

                String text = charSequence != null ? charSequence.toString() : null;
                if (text == null) {
                    text = "";
                }

                account.city = text;
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.field) {
            case 0:
                Unit result = Unit.INSTANCE;
                // value must be a non-null OnBackPressedCallback. A wrong type fails the cast and
                // null fails this check, both before saveChanges runs.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) value, "$this$addCallback");

                fragment.getViewModel().saveChanges();

                return result;
            // Cases 1 to 7 and default differ only in the property setField writes. The value must
            // be a CharSequence or null, or the cast throws ClassCastException.
            case 1:
                Unit result2 = Unit.INSTANCE;
                setField((CharSequence) value);

                return result2;
            case 2:
                Unit result3 = Unit.INSTANCE;
                setField((CharSequence) value);

                return result3;
            case 3:
                Unit result4 = Unit.INSTANCE;
                setField((CharSequence) value);

                return result4;
            case 4:
                Unit result5 = Unit.INSTANCE;
                setField((CharSequence) value);

                return result5;
            case 5:
                Unit result6 = Unit.INSTANCE;
                setField((CharSequence) value);

                return result6;
            case 6:
                Unit result7 = Unit.INSTANCE;
                setField((CharSequence) value);

                return result7;
            case 7:
                Unit result8 = Unit.INSTANCE;
                setField((CharSequence) value);

                return result8;
            default:
                Unit result9 = Unit.INSTANCE;
                setField((CharSequence) value);

                return result9;
        }
    }
}
