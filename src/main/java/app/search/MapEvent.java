/*
 * Shared supertype so that every search map event can be sent as an Event.
 */
package app.search;

import app.events.Event;

public abstract class MapEvent implements Event {}
