/*
 * Common base type for machine screen states, each usable as an Event.
 */
package app.zenmero;

import app.events.Event;

public abstract class MachineUiState implements Event {
}
