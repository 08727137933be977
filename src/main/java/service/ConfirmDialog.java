package service;

import actions.ScopeAction;

import app.navigation.MultiTask;

public final class ConfirmDialog extends UiEvent {
    public final z8.a_2 positiveAction;
    public final z8.a_2 negativeAction;

    public ConfirmDialog(MultiTask multiTask, ScopeAction scopeAction) {
        this.positiveAction = multiTask;
        this.negativeAction = scopeAction;
    }
}
