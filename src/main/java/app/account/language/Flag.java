/*
 * Event carrying one boolean; the view model sends Flag(false) to leave.
 */
package app.account.language;

public final class Flag extends PersonalDetailsEvent {

    public final boolean value;

    public Flag(boolean value) {
        this.value = value;
    }
}
