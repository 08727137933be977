/*
 * Stateless payment event; INSTANCE is posted when there is nothing to confirm or after a cancel.
 */
package app.payment;

public final class Idle extends PaymentEvent {
	public static final Idle INSTANCE;

	static {
		INSTANCE = new Idle();
	}

	public Idle() {
		super();
	}
}
