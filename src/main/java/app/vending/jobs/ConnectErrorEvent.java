/*
 * Carries an optional string resource id for a connection error; null means no message is shown.
 */
package app.vending.jobs;

public final class ConnectErrorEvent extends ZenmeRoEvent {
    public final Integer messageResId;

    public ConnectErrorEvent(Integer num) {
        this.messageResId = num;
    }
}
