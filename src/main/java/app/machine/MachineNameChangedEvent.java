/*
 * Carries a new machine name, which the observer writes into the name field.
 */
package app.machine;

public final class MachineNameChangedEvent extends MachineDetailsEvent {
    public final String name;
    
    public MachineNameChangedEvent(final String name) {
        super();
        this.name = name;
    }
}
