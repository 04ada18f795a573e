/*
 * An editable key and value row: the hint holds the caption, key keeps the given string, and
 * enabled starts true. A one-shot listener on the label sets selected on the first change, so
 * selected tells whether the value was edited after the row was built.
 */
package app.profile.items;

import app.table.TableKey;
import app.table.TableItem;
import app.table.TableModel;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

public class EditKeyValueRow extends TableItem {
    public final String key;
    public final androidx.databinding.j_2 enabled = new androidx.databinding.j_2(true);
    public final int layoutId = R.layout.table_edit_key_value_item;

    @Override
    public int getViewType() {
        return this.layoutId;
    }

    public EditKeyValueRow(TableKey tableKey, String hint, String key, TableModel tableModel, Map<String, ? extends Object> map) {
        super(tableKey, tableModel, map);
        // Checked only after super has already received the table.
        Intrinsics.checkNotNullParameter(tableModel, "table");
        this.key = key;
        this.hint.j(hint);
        // Marks the row as changed on the first label change, then stops listening.
        this.label.a(new androidx.databinding.i_2.a_2() {
            @Override
            public final void d(int i, androidx.databinding.i_2 sender) {
                Intrinsics.checkNotNullParameter(sender, "sender");
                EditKeyValueRow.this.selected = true;
                sender.f(this);
            }
        });
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        // Content matches only this very instance, and item identity falls to Intrinsics.areEqual
        // on the two rows.
        return tableItem == this;
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        return Intrinsics.areEqual(tableItem, this);
    }
}
