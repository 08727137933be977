/*
 * Base type for the events that the connect observer tells apart with instanceof checks.
 */
package app.vending.jobs;

import app.events.Event;

public abstract class ZenmeRoEvent implements Event {
}
