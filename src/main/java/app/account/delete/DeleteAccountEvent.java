package app.account.delete;

import app.events.Event;

/**
 * What the delete-account screen acts on (TaggedObserver case 17).
 */
public abstract class DeleteAccountEvent implements Event {}
