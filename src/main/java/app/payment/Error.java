/*
 * Payment event holding an integer code set at construction.
 */
package app.payment;

public final class Error extends PaymentEvent {
	public final int code;

	public Error(int code, Throwable cause) {
		super();
		this.code = code;
	}
}
