package settings;

/**
 * The companies row: open the company settings.
 */
public final class OpenAccountEvent extends SettingsEvent {

    public static final OpenAccountEvent INSTANCE = new OpenAccountEvent();
}
