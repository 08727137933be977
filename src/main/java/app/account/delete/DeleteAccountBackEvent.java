package app.account.delete;

/**
 * The back image was tapped: leave the delete-account screen.
 */
public final class DeleteAccountBackEvent extends DeleteAccountEvent {

    public static final DeleteAccountBackEvent INSTANCE = new DeleteAccountBackEvent();
}
