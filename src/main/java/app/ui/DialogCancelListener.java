/*
 * Passes a dialog's cancel event on to the CancelableDialog given at construction by calling its
 * cancel() each time the listened-to dialog is cancelled.
 */
package app.ui;

import android.content.DialogInterface;

import v5.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final CancelableDialog owner;

    public DialogCancelListener(CancelableDialog cancelableDialog) {
        owner = cancelableDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CancelableDialog cancelableDialog = owner;
        Intrinsics.i(cancelableDialog, "this$0");
        cancelableDialog.cancel();
    }
}
