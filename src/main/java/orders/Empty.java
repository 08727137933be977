/*
 * Result carrying no data, shared through the INSTANCE singleton.
 */
package orders;

public final class Empty extends Result {
	public static final Empty INSTANCE = new Empty();
}
