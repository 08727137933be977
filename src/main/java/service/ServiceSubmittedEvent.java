package service;

/**
 * Sent when the feedback form was accepted by the server: the screen resets the form and thanks
 * the user.
 */
public final class ServiceSubmittedEvent extends UiEvent {
}
