/*
 * A table row with a check box bound to a PreferenceOption. The option's label becomes the hint,
 * and the checked and enabled states are observable booleans the view binds to. Clicks go to the
 * table's bindItem. The class is open, so subclasses may change the view type and the click
 * handling.
 */
package app.profile.items;

import android.view.View;

import app.settings.PreferenceOption;

import app.table.TableItem;
import app.table.TableKey;
import app.table.TableModel;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

public class CheckBoxRow extends TableItem {
    public final PreferenceOption checkable;
    public final androidx.databinding.ObservableBoolean checked;
    public final androidx.databinding.ObservableBoolean enabled = new androidx.databinding.ObservableBoolean(true);
    public final int layoutId;

    public CheckBoxRow(TableKey tableKey, PreferenceOption preferenceOption, boolean z, TableModel tableModel, Map<String, ?> map) {
        super(tableKey, tableModel, map);
        Intrinsics.checkNotNullParameter(tableModel, "table");
        this.checkable = preferenceOption;
        this.checked = new androidx.databinding.ObservableBoolean(z);
        // focused starts from the checked value.
        this.focused.j(z);
        // preferenceOption must be non-null, because its label is read here without a check.
        this.hint.j(preferenceOption.label);
        this.layoutId = R.layout.table_check_box_item;
    }

    @Override
    public int getViewType() {
        return this.layoutId;
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        return this == tableItem;
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        return Intrinsics.areEqual(this, tableItem);
    }

    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The row does not flip checked itself; the table handles the click through bindItem with
        // this row and its view.
        this.table.bindItem(this, view, false);
    }

    public CheckBoxRow(String str, PreferenceOption preferenceOption, boolean z, TableModel tableModel, int i) {
        // Builds the row with a null key and a null map, keeping only the option, the checked
        // state and the table.
        this(null, preferenceOption, z, tableModel, null);
    }
}
