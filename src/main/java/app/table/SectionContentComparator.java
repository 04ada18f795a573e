/*
 * Decides whether two section rows stand for the same section by comparing title, subtitle and tag
 * through isSameHeaderAs. Sections with equal headers but different items therefore still match.
 */
package app.table;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionContentComparator extends Lambda implements Function2 {
    public static final SectionContentComparator instance = new SectionContentComparator();

    public SectionContentComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TableSection item = (TableSection)p1;
        TableSection otherItem = (TableSection)p2;

        Intrinsics.checkNotNullParameter(item, "oldItem");
        Intrinsics.checkNotNullParameter(otherItem, "newItem");
        return item.isSameHeaderAs(otherItem);
    }
}
