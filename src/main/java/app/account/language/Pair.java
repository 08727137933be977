/*
 * Event offering two callbacks, positiveAction and negativeAction. saveChanges fills them with the
 * save and leave handlers, and DismissConfirmListener runs one of them after closing the dialog.
 */
package app.account.language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Pair extends PersonalDetailsEvent {

    public final Function0<Unit> positiveAction;
    public final Function0<Unit> negativeAction;

    public Pair(
        AccountActionHandler accountActionHandler,
        AccountActionHandler accountActionHandler2
    ) {
        this.positiveAction = accountActionHandler;
        this.negativeAction = accountActionHandler2;
    }
}
