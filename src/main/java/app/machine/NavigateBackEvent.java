/*
 * Stateless event shared as one instance; the observer responds by navigating up.
 */
package app.machine;

public final class NavigateBackEvent extends MachineDetailsEvent {
    public static final NavigateBackEvent INSTANCE;
    
    static {
        INSTANCE = new NavigateBackEvent();
    }
}
