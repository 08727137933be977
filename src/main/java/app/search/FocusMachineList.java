/*
 * Map event that holds a raw list of machines.
 */
package app.search;

import java.util.List;

public final class FocusMachineList extends MapEvent {
    public final List machines;

    public FocusMachineList(List machines) {
        this.machines = machines;
    }
}
