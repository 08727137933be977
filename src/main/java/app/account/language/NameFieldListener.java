package app.account.language;

import androidx.activity.OnBackPressedCallback;

import callbacks.Action1;
import lambdas.ArityLambda;

import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;
import nz.co.jalrabex.coffeeandco.screensmain.settings.personal.SettingsPersonalFragment;

import results.NoResult;
import support.KotlinSupport;

/**
 * field selects the job. Values 1 to 7 and any other value except 0 write one text property of the
 * edited account. Field 0 is the back-press callback instead.
 */
public final class NameFieldListener extends ArityLambda implements Action1 {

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
     * A null text is stored as an empty string, so these properties never become null through this
     * path. Only editedAccount is written; originalAccount stays as loaded, so saveChanges can
     * compare the two.
     */
    public final void setField(CharSequence charSequence) {
        switch (this.field) {
            case 1: {
                UserAccount account = fragment.getViewModel().editedAccount;

                String text = charSequence != null ? charSequence.toString() : null;
                if (text == null) {
                    text = "";
                }

                // Field 1 maps to country, 2 to firstName, 3 to lastName, 4 to email, 5 to
                // mobileNumber, 6 to address1, 7 to zip.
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

                // Dereferencing account here throws NullPointerException at this point if
                // editedAccount is null.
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
            // Catches 8 and every unlisted value, writing city. Calling setField directly with
            // field 0 would also land here.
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
                NoResult result = NoResult.INSTANCE;
                KotlinSupport.checkNotNullParameter((OnBackPressedCallback) value, "$this$addCallback");

                // Back press does not save by itself; saveChanges decides between leaving and
                // asking.
                fragment.getViewModel().saveChanges();

                return result;
            // Cases 1 onward all delegate to setField, which switches on field again.
            case 1:
                NoResult result2 = NoResult.INSTANCE;
                setField((CharSequence) value);

                return result2;
            case 2:
                NoResult result3 = NoResult.INSTANCE;
                setField((CharSequence) value);

                return result3;
            case 3:
                NoResult result4 = NoResult.INSTANCE;
                setField((CharSequence) value);

                return result4;
            case 4:
                NoResult result5 = NoResult.INSTANCE;
                setField((CharSequence) value);

                return result5;
            case 5:
                NoResult result6 = NoResult.INSTANCE;
                setField((CharSequence) value);

                return result6;
            case 6:
                NoResult result7 = NoResult.INSTANCE;
                setField((CharSequence) value);

                return result7;
            case 7:
                NoResult result8 = NoResult.INSTANCE;
                setField((CharSequence) value);

                return result8;
            default:
                NoResult result9 = NoResult.INSTANCE;
                setField((CharSequence) value);

                return result9;
        }
    }
}
