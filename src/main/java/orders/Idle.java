/*
 * Data-free Result with a shared INSTANCE, told apart from Empty only by type.
 */
package orders;

public final class Idle extends Result {
	public static final Idle INSTANCE = new Idle();
}
