package topuppayment;

import app.payment.TopUpPaymentPage;
import kotlin.jvm.internal.Intrinsics;

/**
 * The payment page to open in the web view: posted with its form data, or loaded when it has none.
 */
public final class TopUpPaymentPageEvent extends TopUpPaymentEvent {
    public final TopUpPaymentPage page;

    public TopUpPaymentPageEvent(TopUpPaymentPage page) {
        Intrinsics.checkNotNullParameter(page, "page");
        this.page = page;
    }
}
