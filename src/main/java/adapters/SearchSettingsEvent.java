package adapters;

/**
 * Sent after a voucher was booked and both lists were reloaded: the screen shows the booked tab.
 */
public final class SearchSettingsEvent extends ViewEvent {
    public static final SearchSettingsEvent INSTANCE = new SearchSettingsEvent();
}
