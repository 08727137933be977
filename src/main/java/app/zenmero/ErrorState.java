/*
 * Machine UI state carrying a Throwable, stored without a null check.
 */
package app.zenmero;

public final class ErrorState extends MachineUiState {

    public final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }
}
