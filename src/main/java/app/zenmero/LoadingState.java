/*
 * Field-less machine UI state exposed as a single shared INSTANCE.
 */
package app.zenmero;

public final class LoadingState extends MachineUiState {

    public static final LoadingState INSTANCE = new LoadingState();
}
