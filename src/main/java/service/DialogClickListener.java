/*
 * Click listener bound to a UiEvent and a selector. Selector 0 runs the event's positive callback
 * and every other value runs its negative callback. The event must be a ConfirmDialog, or the cast
 * throws ClassCastException on click.
 */
package service;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;


public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final UiEvent action;

    public DialogClickListener(UiEvent action, int which) {
        this.which = which;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        UiEvent action = this.action;
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(action, "");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                ((ConfirmDialog) action).positiveAction.invoke();
                return;
            // Any selector other than 0 lands here, negative numbers included.
            default:
                Intrinsics.checkNotNullParameter(action, "");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                ((ConfirmDialog) action).negativeAction.invoke();
                return;
        }
    }
}
