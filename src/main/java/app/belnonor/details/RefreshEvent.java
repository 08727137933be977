/*
 * Event with no fields; unlike DismissEvent, it offers no shared instance.
 */
package app.belnonor.details;

public final class RefreshEvent extends BelnoNorEvent {

}
