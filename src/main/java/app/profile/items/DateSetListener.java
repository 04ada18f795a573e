/*
 * Turns the date picked in a DatePickerDialog into a Date at UTC midnight and hands it to the
 * row's setDate.
 */
package app.profile.items;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BirthdatePickerRow row;

    public DateSetListener(BirthdatePickerRow birthdatePickerRow) {
        this.row = birthdatePickerRow;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        BirthdatePickerRow birthdatePickerRow = this.row;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The dialog's month is zero-based, as Calendar.set expects: picking 5 March 1990 arrives
        // as 1990, 2, 5 and sets 1990-03-05 at hour, minute and second zero in UTC.
        calendar.set(i, i2, i3, 0, 0, 0);
        birthdatePickerRow.setDate(calendar.getTime());
    }
}
