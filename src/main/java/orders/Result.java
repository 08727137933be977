/*
 * Abstract root of the order results, so every subclass is also an Event.
 */
package orders;

import app.events.Event;

public abstract class Result implements Event {
}
