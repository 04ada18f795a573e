/*
 * Presents time filter choices as checkbox rows and reports a tap through onTimeSelected. bindItem
 * marks the tapped row, maps the row's tag to the TimeFilter whose queryValue equals it, and
 * passes that filter on, with ANY reported as null.
 */
package app.search.filter;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;

import context.RootContext;
import app.profile.items.CheckBoxRow;
import app.search4.SelectedSourceLambda;
import app.search2.TimeFilter;
import app.table.TableItem;
import app.table.TableModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimeFilterSection extends TableModel {
    public final LiveData<TimeFilter> selectedTime;
    /**
     * Receives null for TimeFilter.ANY and the matched filter otherwise; it is not called for a
     * tag that matches no filter.
     */
    public final Function1<TimeFilter, Unit>  onTimeSelected;

    @Override
    public final void bindItem(final TableItem tableItem, final View view,
                               final boolean focus) {
        Intrinsics.checkNotNullParameter(tableItem, "item");
        Intrinsics.checkNotNullParameter(view, "onView");
        super.bindItem(tableItem, view, focus);
        Iterable items = getAllItems();
        if (items != null) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                TableItem other = (TableItem) it.next();
                // Rows are compared with the tapped item by equals, not by tag, so only rows equal
                // to the tapped item are set on.
                other.focused.j(Intrinsics.areEqual(other, tableItem));
            }
        }
        String tag = ((CheckBoxRow) tableItem).checkable.tag;
        Intrinsics.checkNotNullParameter(tag, "str");
        // Linear scan over TimeFilter.values() for the first value whose queryValue equals the
        // tag; a tag that matches none leaves timeFilter null and no callback is made.
        TimeFilter[] values = TimeFilter.values();
        int length = values.length;
        int index = 0;
        TimeFilter timeFilter;
        while (true) {
            if (index >= length) {
                timeFilter = null;
                break;
            }
            timeFilter = values[index];
            if (Intrinsics.areEqual(timeFilter.queryValue, tag)) {
                break;
            }
            index++;
        }
        if (timeFilter != null) {
            if (timeFilter == TimeFilter.ANY) {
                this.onTimeSelected.invoke(null);
            } else {
                this.onTimeSelected.invoke(timeFilter);
            }
        }
    }

    public TimeFilterSection(
        RootContext context,
        LiveData selectedTime,
        SelectedSourceLambda onTimeSelected) {
        super(null, context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(selectedTime, "initValue");

        this.selectedTime = selectedTime;
        this.onTimeSelected = onTimeSelected;
    }
}
