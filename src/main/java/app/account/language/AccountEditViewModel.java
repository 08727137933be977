/*
 * Holds the personal-details form state. The constructor copies the given account into
 * editedAccount, which the screen's listeners change field by field, while originalAccount is kept
 * for comparison. When the user tries to leave, saveChanges compares the two accounts and checks
 * the app's current locale language. From that it decides whether to emit Flag(false) at once or a
 * Pair of save and leave handlers, both sent through the inherited sendEvent.
 */
package app.account.language;

import app.events.EventChannel;

import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;

import app.vending.AccountRepository;
import settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;

public final class AccountEditViewModel extends EventChannel {

    public final AccountRepository dataRepository;
    public final UserAccount editedAccount;
    public final String accountKey;
    public final UserAccount originalAccount;

    public AccountEditViewModel(
        AccountRepository dataRepository,
        UserAccount originalAccount
    ) {
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(originalAccount, "originalAccount");

        this.dataRepository = dataRepository;
        this.originalAccount = originalAccount;

        String email = originalAccount.email;
        String firstName = originalAccount.firstName;
        String lastName = originalAccount.lastName;
        int id = originalAccount.id;
        String createdDate = originalAccount.createdDate;
        String address1 = originalAccount.address1;
        String city = originalAccount.city;
        String country = originalAccount.country;
        String mobileNumber = originalAccount.mobileNumber;
        String zip = originalAccount.zip;
        String langKey = originalAccount.langKey;
        String gender = originalAccount.gender;
        String birthDate = originalAccount.birthDate;

        // email and login must be non-null; a null in either makes the constructor throw before
        // the copy is built.
        Intrinsics.checkNotNullParameter(email, "email");

        String login = originalAccount.login;

        Intrinsics.checkNotNullParameter(login, "login");

        // Working copy edited by the form; the original stays untouched for comparison
        this.editedAccount = new UserAccount(
            email,
            firstName,
            lastName,
            id,
            login,
            createdDate,
            address1,
            city,
            country,
            mobileNumber,
            zip,
            langKey,
            gender,
            birthDate
        );

        // Taken once from the fresh copy, so later edits to editedAccount do not change
        // accountKey.
        this.accountKey = this.editedAccount.getDisplayName();
    }

    // Leaves directly when nothing changed, otherwise asks whether to save
    public final void saveChanges() {
        UserAccount originalAccount = this.originalAccount;
        UserAccount editedAccount = this.editedAccount;

        // Both checks must hold to skip the prompt. For example, an unedited account whose langKey
        // is "en" while the app locale language is "en" leaves directly, but the same account
        // under a "fr" app locale still gets the prompt. The account comparison goes through
        // UserAccount's equals.
        if (Intrinsics.areEqual(originalAccount, editedAccount) && Intrinsics.areEqual(editedAccount.langKey, AppSettings.getInstance().getLocale().getLanguage())) {
            sendEvent(new Flag(false));
        } else {
            // Handler kind 0 goes in the positive slot and kind 1 in the negative one, which
            // DismissConfirmListener later runs.
            sendEvent(new Pair(new AccountActionHandler(this, 0), new AccountActionHandler(this, 1)));
        }
    }
}
