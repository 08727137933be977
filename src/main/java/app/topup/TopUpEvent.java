/*
 * Common base of the top-up events, making each one an Event.
 */
package app.topup;

import app.events.Event;

public abstract class TopUpEvent implements Event {
}
