/*
 * Treats two sections as unchanged when their item lists are equal. List equality compares
 * elements in order with equals, which TableItem leaves as identity unless a subclass overrides
 * it.
 */
package app.table;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionItemsComparator extends Lambda implements Function2 {
    public static final SectionItemsComparator instance = new SectionItemsComparator();

    public SectionItemsComparator() {
        super(2);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        TableSection oldItem = (TableSection)p1;
        TableSection newItem = (TableSection)p2;

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.items, newItem.items);
    }
}
