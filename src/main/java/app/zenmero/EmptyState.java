/*
 * Data-free machine UI state, reused through its single INSTANCE.
 */
package app.zenmero;

public final class EmptyState extends MachineUiState {

    public static final EmptyState INSTANCE = new EmptyState();
}
