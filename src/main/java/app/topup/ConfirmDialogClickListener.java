/*
 * Answers a confirmation dialog's button press by passing a yes or no result to the callback held
 * in a PaymentConfirmEvent, then closing the dialog. The int mode picks the answer, so one class
 * serves both buttons: 0 gives true and any other value gives false.
 */
package app.topup;

import android.content.DialogInterface;


import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Declared as TopUpEvent but cast to PaymentConfirmEvent in onClick, so any other subtype
     * throws ClassCastException when a button is pressed.
     */
    public final TopUpEvent event;
    public final int mode;

    public ConfirmDialogClickListener(TopUpEvent event, int mode) {
        this.mode = mode;
        this.event = event;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // mode 0 confirms, any other mode declines
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                PaymentConfirmEvent paymentConfirmEvent = (PaymentConfirmEvent)event;
                paymentConfirmEvent.resultLiveData.invoke(Boolean.TRUE);
                dialogInterface.dismiss();
                break;

            default:
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                PaymentConfirmEvent paymentConfirmEvent2 = (PaymentConfirmEvent)event;
                paymentConfirmEvent2.resultLiveData.invoke(Boolean.FALSE);
                dialogInterface.dismiss();
                break;
        }
    }
}
