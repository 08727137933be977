/*
 * Stateless event exposed as one shared INSTANCE, so callers reuse it.
 */
package app.belnonor.details;

public final class DismissEvent extends BelnoNorEvent {

	public static final DismissEvent INSTANCE = new DismissEvent();
}
