/*
 * Abstract base for the confirm, dismiss, failure, idle, URL and phone-call events.
 */
package service;

import app.events.Event;

public abstract class UiEvent implements Event {
}
