/*
 * Event that carries one text string, fixed at construction.
 */
package app.belnonor.details;

public final class CopyTextEvent extends BelnoNorEvent {

	public final String text;

	public CopyTextEvent(String text) {
		this.text = text;
	}
}
