/*
 * Handles a dialog button click by running one of the callbacks held in a DialogActions event.
 * Action id 0 runs positive and any other id runs negative. Because of the cast, the event given
 * must be a DialogActions, or the click throws ClassCastException.
 */
package app.zenmero.qr;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;



public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final UiEvent event;

    public DialogClickListener(UiEvent uiEvent, int i) {
        this.actionId = i;
        this.event = uiEvent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int id = this.actionId;
        UiEvent uiEvent = this.event;
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(uiEvent, "$event");
                ((DialogActions) uiEvent).positive.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(uiEvent, "$event");
                ((DialogActions) uiEvent).negative.invoke();
                return;
        }
    }
}
