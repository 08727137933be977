/*
 * Event that carries literal message text rather than a resource id.
 */
package app.belnonor.details;

public final class ShowMessageEvent extends BelnoNorEvent {

	public final String text;

	public ShowMessageEvent(String text) {
		this.text = text;
	}
}
