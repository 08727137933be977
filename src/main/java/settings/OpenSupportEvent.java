package settings;

/**
 * The payment methods row: open the payment settings.
 */
public final class OpenSupportEvent extends SettingsEvent {

    public static final OpenSupportEvent INSTANCE = new OpenSupportEvent();
}
