/*
 * Common base type that MachineDetailsObserver dispatches on with instanceof checks.
 */
package app.machine;

import app.events.Event;

public abstract class MachineDetailsEvent implements Event {
}
