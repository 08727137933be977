/*
 * Carries a string resource id that the observer shows as a message after hiding the progress bar.
 */
package app.vending.jobs;

public final class ErrorMessageEvent extends ZenmeRoEvent {
    public final int messageResId;

    public ErrorMessageEvent(int i) {
        this.messageResId = i;
    }
}
