/*
 * Once an activity is ready, opens a DatePickerDialog on it at the calendar's year, month and day.
 * The picked date goes back to the given BirthdatePickerRow through a DateSetListener.
 */
package app.profile.items;

import android.app.DatePickerDialog;

import app.ui.ActivityReadyCallback;

import com.renmetix.androidcore.CoreActivity;

import java.util.Calendar;

public final class DatePickerShowAction implements ActivityReadyCallback {
    public final Calendar calendar;
    public final BirthdatePickerRow row;

    public DatePickerShowAction(Calendar calendar, BirthdatePickerRow birthdatePickerRow) {
        this.calendar = calendar;
        this.row = birthdatePickerRow;
    }

    @Override
    public final void onActivityReady(CoreActivity coreActivity) {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the month stays zero-based,
        // as the dialog expects.
        new DatePickerDialog(coreActivity, new DateSetListener(this.row), this.calendar.get(1), this.calendar.get(2), this.calendar.get(5)).show();
    }
}
