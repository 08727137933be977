/*
 * Abstract base for the event classes in this package; it adds nothing to Event.
 */
package app.belnonor.details;

import app.events.Event;

public abstract class BelnoNorEvent implements Event {

}
