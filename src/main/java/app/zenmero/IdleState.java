/*
 * Machine UI state with no fields, shared through one INSTANCE singleton.
 */
package app.zenmero;

public final class IdleState extends MachineUiState {

    public static final IdleState INSTANCE = new IdleState();
}
