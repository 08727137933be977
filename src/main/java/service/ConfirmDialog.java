/*
 * Event that carries the two callbacks of a confirmation prompt: a ServiceTask for the positive
 * choice and a ScopeAction for the negative one.
 */
package service;

import actions.ScopeAction;


import kotlin.jvm.functions.Function0;

public final class ConfirmDialog extends UiEvent {
    public final Function0 positiveAction;
    public final Function0 negativeAction;

    public ConfirmDialog(ServiceTask multiTask, ScopeAction scopeAction) {
        this.positiveAction = multiTask;
        this.negativeAction = scopeAction;
    }
}
