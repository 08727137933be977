/*
 * Receives a picked date as day, month and year, with the month counted from 1. It shows the date
 * in the birthdate field through AppConstants.formatDate and writes it into the view model's
 * editedAccount as year, month and day joined by hyphens, the form BirthdatePickerDialog later
 * splits to preset the picker.
 */
package app.account.language;

import app.di.AppConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;
import nz.co.jalrabex.coffeeandco.screensmain.settings.personal.SettingsPersonalFragment;

import text.StringUtils;
import ui.widgets.PickerFieldView;

public final class BirthdateChangedHandler extends Lambda implements Function3 {

    public final PickerFieldView fieldView;
    public final SettingsPersonalFragment fragment;

    public BirthdateChangedHandler(PickerFieldView pickerFieldView, SettingsPersonalFragment settingsPersonalFragment) {
        super(3);
        this.fieldView = pickerFieldView;
        this.fragment = settingsPersonalFragment;
    }

    @Override
    public final Object invoke(Object day, Object month, Object year) {
        // Arguments arrive boxed in the order day, month, year, matching
        // BirthdatePickerDialog.onDateSet; any other order would swap the date parts.
        int dayValue = ((Number) day).intValue();
        int monthValue = ((Number) month).intValue();
        int yearValue = ((Number) year).intValue();

        String monthText = StringUtils.padDatePart(String.valueOf(monthValue));
        String dayText = StringUtils.padDatePart(String.valueOf(dayValue));
        fieldView.setFieldText(AppConstants.formatDate(dayText, yearValue, monthText));

        UserAccount account = fragment.getViewModel().editedAccount;
        // For year 1990, month 7 and day 3 this gives "1990-" followed by the padded month text, a
        // hyphen and the padded day text.
        String str = yearValue + "-" + monthText + "-" + dayText;
        String birthDate = null;
        if (str != null && !StringsKt.isBlank(str)) {
            birthDate = str;
        }

        account.birthDate = birthDate;

        Unit result = Unit.INSTANCE;

        return result;
    }
}
