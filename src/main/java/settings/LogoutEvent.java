package settings;

/**
 * The header's image: leave the settings screen.
 */
public final class LogoutEvent extends SettingsEvent {

    public static final LogoutEvent INSTANCE = new LogoutEvent();
}
