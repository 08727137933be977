/*
 * Carries an error code and a throwable, which the observer passes to the fragment's showError.
 */
package app.machine;

public final class ErrorEvent extends MachineDetailsEvent {
    public final Throwable error;
    public final int code;
    
    public ErrorEvent(final int code, final Throwable error) {
        super();
        this.error = error;
        this.code = code;
    }
}
