/*
 * Event that carries an int message id, fixed at construction.
 */
package app.belnonor.details;

public final class ShowMessageResEvent extends BelnoNorEvent {

	public final int messageId;

	public ShowMessageResEvent(int messageId) {
		this.messageId = messageId;
	}
}
