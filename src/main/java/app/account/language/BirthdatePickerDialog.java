/*
 * Shows a date picker preset from a stored birth date and hands the chosen date to its Function3
 * callback. onCreateDialog splits the stored text on hyphens into year, month and day, and
 * converts the month from 1-based to the picker's 0-based form. onDateSet converts the month back
 * before calling the callback with day, month and year. The picker can't go past today, and an
 * instance built without a callback dismisses itself in onCreate.
 */
package app.account.language;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BirthdatePickerDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public final String birthDate;
    public final Function3 onDateChanged;

    public BirthdatePickerDialog(
        String birthDate,
        BirthdateChangedHandler birthdateChangedHandler
    ) {
        this.birthDate = birthDate;
        this.onDateChanged = birthdateChangedHandler;
    }

    /** The fragment manager re-creates the picker with this one; it has no handler then. */
    public BirthdatePickerDialog() {
        this(null, null);
    }

    @Override
    public final void onCreate(
        Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        // A re-created picker could not hand on the picked date, so it closes.
        if (this.onDateChanged == null) {
            dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(
        Bundle savedInstanceState
    ) {
        List parts;
        Calendar instance = Calendar.getInstance();

        // Stored birth date is "year-month-day"; missing or invalid parts fall back to today
        String birthDate = this.birthDate;
        if (birthDate != null) {
            String[] delimiters = {"-"};
            parts = StringsKt.split(birthDate, delimiters, false, 0);
        } else {
            parts = null;
        }

        String yearPart;
        Integer yearValue;
        int year;
        // Part 0 is the year; Calendar field 1 is Calendar.YEAR.
        if (parts == null || (yearPart = (String) CollectionsKt.getOrNull(parts, 0)) == null || (yearValue = StringsKt.toIntOrNull(yearPart)) == null) {
            year = instance.get(1);
        } else {
            year = yearValue.intValue();
        }

        String monthPart;
        Integer monthValue;
        int month;
        // Part 1 is the 1-based month. Calendar field 2 is Calendar.MONTH, already 0-based, so
        // only parsed values are reduced by one. For "1990-07-03" the month becomes 6, which is
        // July in Calendar terms.
        if (parts == null || (monthPart = (String) CollectionsKt.getOrNull(parts, 1)) == null || (monthValue = StringsKt.toIntOrNull(monthPart)) == null) {
            month = instance.get(2);
        } else {
            month = monthValue.intValue() - 1;
        }

        String dayPart;
        Integer dayValue;
        int day;
        // Part 2 is the day; Calendar field 5 is Calendar.DAY_OF_MONTH. A two-part text such as
        // "1990-07" keeps year 1990 and month 6 but takes today's day.
        if (parts == null || (dayPart = (String) CollectionsKt.getOrNull(parts, 2)) == null || (dayValue = StringsKt.toIntOrNull(dayPart)) == null) {
            day = instance.get(5);
        } else {
            day = dayValue.intValue();
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), this, year, month, day);
        // Limits selection to the current moment, so a future birth date cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        return datePickerDialog;
    }

    @Override
    public final void onDateSet(
        DatePicker view,
        int year,
        int month,
        int day
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        // month + 1 restores the 1-based month kept in the account, so picking July (6) passes 7.
        this.onDateChanged.invoke(Integer.valueOf(day), Integer.valueOf(month + 1), Integer.valueOf(year));
    }
}
