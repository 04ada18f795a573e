/*
 * A base for profile edit rows that each own a MediaPicker built from the table's context and
 * style. Such a row counts as selected while its picker reports a change, and its content matches
 * only for the very same instance.
 */
package app.profile.items;

import app.media.MediaPicker;
import app.table.TableKey;
import app.table.TableItem;
import app.table.TableModel;
import ci.Intrinsics;

public abstract class ProfileItemBase extends TableItem {
    public final MediaPicker detailsModel;

    public ProfileItemBase(TableKey key, TableModel table) {
        super(key, table, null);
        Intrinsics.g(table, "table");
        this.detailsModel = new MediaPicker(null, null, false, null, true, false, table.context, table.getStyle());
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.g(other, "other");
        return Intrinsics.areEqual(this, other);
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.g(other, "other");
        return this == other;
    }

    @Override
    public final boolean isSelected() {
        return this.detailsModel.changed;
    }
}
