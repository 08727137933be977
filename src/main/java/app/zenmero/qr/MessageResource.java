/*
 * UI event that carries a string resource id; ManualEntryListener posts it for its error messages.
 */
package app.zenmero.qr;

public final class MessageResource extends UiEvent {

    public final int messageId;

    public MessageResource(final int messageId) {
        this.messageId = messageId;
    }
}
