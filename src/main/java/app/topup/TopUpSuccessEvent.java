/*
 * Top-up event carrying a fixed success message resource and an EventAction stored as a
 * no-argument result callback.
 */
package app.topup;

import com.cafeplusco.hu.R;

import app.actions.EventAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopUpSuccessEvent extends TopUpEvent {

    public final int messageResId = R.string.topup_choosepayment_topup_successful;
    public final Function0<Unit> result;

    public TopUpSuccessEvent(EventAction result) {
        super();
        this.result = result;
    }
}
