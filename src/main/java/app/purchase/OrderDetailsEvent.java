package app.purchase;

import app.events.Event;

/**
 * Base type of the events the order (purchase) details screen sends.
 */
public abstract class OrderDetailsEvent implements Event {
}
