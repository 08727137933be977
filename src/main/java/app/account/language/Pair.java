package app.account.language;

import callbacks.Action0;

/**
 * Event offering two actions; saveChanges builds it with save as positive and leave as negative.
 */
public final class Pair extends PersonalDetailsEvent {

    public final Action0 positiveAction;
    public final Action0 negativeAction;

    public Pair(
        AccountActionHandler accountActionHandler,
        AccountActionHandler accountActionHandler2
    ) {
        this.positiveAction = accountActionHandler;
        this.negativeAction = accountActionHandler2;
    }
}
