/*
 * Click listener for the two buttons of the save-or-leave dialog: kind 0 runs the positive action
 * of the Pair event, and any other kind runs the negative one.
 */
package app.account.language;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissConfirmListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final PersonalDetailsEvent event;

    public DismissConfirmListener(PersonalDetailsEvent personalDetailsEvent, int kind) {
        this.kind = kind;
        this.event = personalDetailsEvent;
    }

    @Override
    public final void onClick(
        DialogInterface dialogInterface,
        int id
    ) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.event, "$event");

                // The dialog is dismissed first and then the action runs. The event must be a
                // Pair, or the cast throws ClassCastException.
                dialogInterface.dismiss();

                ((Pair) this.event).positiveAction.invoke();

                return;
            default:
                Intrinsics.checkNotNullParameter(this.event, "$event");

                dialogInterface.dismiss();

                ((Pair) this.event).negativeAction.invoke();

                return;
        }
    }
}
