/*
 * Content-equality check for the list diff: both arguments are cast to ArticleCell, and the answer
 * comes from isSameContent of the old cell against the new one. AdapterConfigurator installs it
 * alongside ItemIdentityComparator.
 */
package index;

import kotlin.jvm.functions.Function2;

import app.feed.cell.ArticleCell;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemContentsComparator extends Lambda implements bi.p_2 {
    public static final ItemContentsComparator INSTANCE;

    static {
        ItemContentsComparator instance = new ItemContentsComparator();
        INSTANCE = instance;
    }

    public ItemContentsComparator() {
        super(2);
    }

    @Override
    public final Object k(Object object0, Object object1) {
        ArticleCell oldItem = (ArticleCell) object0;
        ArticleCell item = (ArticleCell) object1;
        Intrinsics.g(oldItem, "oldItem");
        Intrinsics.g(item, "newItem");
        return oldItem.isSameContent(item);
    }
}
