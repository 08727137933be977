package app.account.delete;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The delete button was tapped: ask, and run onConfirm (EventAction 27) once the user agrees.
 */
public final class DeleteAccountConfirmEvent extends DeleteAccountEvent {

    public final Function0<Unit> onConfirm;

    public DeleteAccountConfirmEvent(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }
}
