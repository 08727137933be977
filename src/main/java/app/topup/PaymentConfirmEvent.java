package app.topup;

import androidx.lifecycle.d1_2;

import kotlin.jvm.functions.Function1;

/**
 * The confirm dialog answers through resultLiveData: TRUE on confirm, FALSE otherwise.
 */
public final class PaymentConfirmEvent extends TopUpEvent {

    public final Function1 resultLiveData;

    public PaymentConfirmEvent(d1_2 resultLiveData) {
        this.resultLiveData = resultLiveData;
    }
}
