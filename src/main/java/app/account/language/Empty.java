/*
 * Event carrying no data, shared through the single INSTANCE.
 */
package app.account.language;

public final class Empty extends PersonalDetailsEvent {

    public static final Empty INSTANCE = new Empty();
}
