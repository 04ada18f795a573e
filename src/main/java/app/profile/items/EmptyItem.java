/*
 * A placeholder row with view type 0 that matches only other EmptyItems. Two of them have the same
 * content when their themeKeys are equal, and are the same item when their hint and label holders
 * are equal.
 */
package app.profile.items;

import app.table.TableItem;

import ci.Intrinsics;

public final class EmptyItem extends TableItem {
    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        if (tableItem instanceof EmptyItem) {
            return Intrinsics.areEqual(tableItem.themeKey, this.themeKey);
        }
        return false;
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        return (tableItem instanceof EmptyItem) && Intrinsics.areEqual(this.hint, tableItem.hint) && Intrinsics.areEqual(this.label, tableItem.label);
    }
}
