package settings;

/**
 * A legal or help row: open the page at url (a bundled asset) under the title titleResId.
 */
public final class OpenLegalEvent extends SettingsEvent {

    public final int titleResId;
    public final String url;

    public OpenLegalEvent(int titleResId, String url) {
        this.titleResId = titleResId;
        this.url = url;
    }
}
