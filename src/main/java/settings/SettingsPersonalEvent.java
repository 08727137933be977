package settings;

import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;

/**
 * The personal details row: open the personal details screen with the loaded account.
 */
public final class SettingsPersonalEvent extends SettingsEvent {

    public final UserAccount account;

    public SettingsPersonalEvent(UserAccount account) {
        this.account = account;
    }
}
