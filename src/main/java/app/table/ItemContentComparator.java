/*
 * Shared stateless comparator that reports whether two TableItems hold the same content by
 * delegating to isSameContent. TableAdapterConfigurator hands its single instance to DiffConfig.
 */
package app.table;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemContentComparator extends Lambda implements Function2 {
    public static final ItemContentComparator instance = new ItemContentComparator();

    public ItemContentComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TableItem itemOld = (TableItem)p1;
        TableItem itemNew = (TableItem)p2;
        // Null arguments throw before the comparison.
        Intrinsics.checkNotNullParameter(itemOld, "oldItem");
        Intrinsics.checkNotNullParameter(itemNew, "newItem");
        return itemOld.isSameContent(itemNew);
    }
}
