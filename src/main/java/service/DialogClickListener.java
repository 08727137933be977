package service;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import nz.co.jalrabex.coffeeandco.screensmain.home.service.ServiceFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final UiEvent action;

    public DialogClickListener(UiEvent action, int which) {
        this.which = which;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        UiEvent action = this.action;
        switch (this.which) {
            case 0:
                int companion = ServiceFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(action, "");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                ((ConfirmDialog) action).positiveAction.invoke();
                return;
            default:
                int companion2 = ServiceFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(action, "");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                ((ConfirmDialog) action).negativeAction.invoke();
                return;
        }
    }
}
