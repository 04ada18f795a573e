/*
 * Holds a birthdate for the profile editor, shown as a long, locale-formatted date read in UTC. A
 * click dispatches a DatePickerShowAction seeded with the chosen date. The dialog reports back
 * through DateSetListener into setDate, which relabels the row and sets selected when the date
 * differs from the one the row started with.
 */
package app.profile.items;

import android.view.View;

import app.settings.EditUserProfileTable;

import app.table.TableKey;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BirthdatePickerRow extends KeyValueItem {
    public final Date initialDate;
    public Date selectedDate;
    public final int layoutId = R.layout.table_birthdate_picker_item;

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    public BirthdatePickerRow(TableKey tableKey, Date date, String str, EditUserProfileTable editUserProfileTable) {
        super(tableKey, str, null, editUserProfileTable, null, null, 32);
        // Assigned before setDate, so the constructor's call compares the date with itself and
        // leaves selected false. A null date skips setDate and leaves the label unset.
        this.initialDate = date;
        if (date != null) {
            setDate(date);
        }
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Date date = this.selectedDate;
        if (date == null) {
            // With no date chosen yet, the picker opens on the current instant.
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        // Read in UTC so the year, month and day the dialog shows match the UTC text setDate
        // displays.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        this.table.context.getRemoteConfig().dispatch(new DatePickerShowAction(calendar, this));
    }

    public final void setDate(Date date) {
        if (Intrinsics.areEqual(date, this.selectedDate)) {
            return;
        }
        this.selectedDate = date;
        String text;
        if (date == null) {
            text = null;
        } else {
            // Dates are kept in UTC, so they are shown in UTC as well.
            DateFormat dateFormat = DateFormat.getDateInstance(1, Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            text = dateFormat.format(date);
        }
        this.label.j(text);
        this.selected = !Intrinsics.areEqual(date, this.initialDate);
    }

    /** Whether the picked date differs from the initial one (the selected flag setDate keeps). */
    public final boolean isDateModified() {
        return this.selected;
    }
}
