package app.topup;

import androidx.lifecycle.d1_2;

import z8.b_2;

/**
 * The confirm dialog answers through resultLiveData: TRUE on confirm, FALSE otherwise.
 */
public final class PaymentConfirmEvent extends TopUpEvent {

    public final b_2 resultLiveData;

    public PaymentConfirmEvent(d1_2 resultLiveData) {
        this.resultLiveData = resultLiveData;
    }
}
