/*
 * Handles the two actions of the birthdate field, and the constructor used decides which.
 * Arguments in the order field view then fragment give kind 1; fragment then field view give kind
 * 0. Kind 0 opens BirthdatePickerDialog preset with the edited account's birth date and a
 * BirthdateChangedHandler for the same field and fragment. Kind 1 empties the field and sets the
 * birth date to null. invoke always routes to onBirthdateClick and returns Unit.
 */
package app.account.language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.Analytics;

import nz.co.jalrabex.coffeeandco.screensmain.settings.personal.SettingsPersonalFragment;

import ui.widgets.PickerFieldView;

public final class ClearBirthdateHandler extends Lambda implements Function0 {

    // 0 opens the date picker, 1 clears the birth date
    public final int kind;
    public final PickerFieldView fieldView;
    public final SettingsPersonalFragment fragment;

    public ClearBirthdateHandler(
        PickerFieldView pickerFieldView,
        SettingsPersonalFragment settingsPersonalFragment
    ) {
        super(0);

        this.kind = 1;
        this.fieldView = pickerFieldView;
        this.fragment = settingsPersonalFragment;
    }

    public ClearBirthdateHandler(
        SettingsPersonalFragment settingsPersonalFragment,
        PickerFieldView pickerFieldView
    ) {
        super(0);

        this.kind = 0;
        this.fragment = settingsPersonalFragment;
        this.fieldView = pickerFieldView;
    }

    public final void onBirthdateClick() {
        switch (this.kind) {
            case 0:
                Analytics.log("Birthdate field clicked, opening date picker");

                // The dialog goes to the fragment's child fragment manager under the tag
                // "datePicker", with a new handler built on each click.
                new BirthdatePickerDialog(this.fragment.getViewModel().editedAccount.birthDate, new BirthdateChangedHandler(this.fieldView, this.fragment))
                    .show(this.fragment.getChildFragmentManager(), "datePicker");

                return;
            default:
                // Both the shown text and the stored value are cleared, so the field and
                // editedAccount stay in step.
                this.fieldView.setFieldText("");
                this.fragment.getViewModel().editedAccount.birthDate = null;

                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object obj = Unit.INSTANCE;
                onBirthdateClick();

                return obj;
            default:
                Object obj2 = Unit.INSTANCE;
                onBirthdateClick();

                return obj2;
        }
    }
}
