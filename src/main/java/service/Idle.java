/*
 * Event subtype that carries no data.
 */
package service;

public final class Idle extends UiEvent {
}
