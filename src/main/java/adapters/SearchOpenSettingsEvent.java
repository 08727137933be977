package adapters;

/**
 * Sent from the burger menu's settings row: the screen opens the settings.
 */
public final class SearchOpenSettingsEvent extends ViewEvent {
    public static final SearchOpenSettingsEvent INSTANCE = new SearchOpenSettingsEvent();
}
