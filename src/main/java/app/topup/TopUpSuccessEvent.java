package app.topup;

import com.cafeplusco.hu.R;

import eb.EventAction;

import z8.a_2;

/**
 * The message is always the fixed top-up-successful string; only result varies.
 */
public final class TopUpSuccessEvent extends TopUpEvent {

    public final int messageResId = R.string.topup_choosepayment_topup_successful;
    public final a_2 result;

    public TopUpSuccessEvent(EventAction result) {
        super();
        this.result = result;
    }
}
