package app.account.delete;

/**
 * Show the page at url (the bundled delete-account page) under the title titleResId.
 */
public final class DeleteAccountPageEvent extends DeleteAccountEvent {

    public final int titleResId;
    public final String url;

    public DeleteAccountPageEvent(int titleResId, String url) {
        this.titleResId = titleResId;
        this.url = url;
    }
}
