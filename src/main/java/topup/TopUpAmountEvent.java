package topup;

import app.events.Event;

/**
 * Base type of the events the top-up amount screen sends through its view model.
 */
public abstract class TopUpAmountEvent implements Event {
}
