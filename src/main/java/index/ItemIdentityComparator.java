/*
 * Item-identity check for the list diff: both arguments are cast to ArticleCell, and the answer
 * comes from isSameItem of the old cell against the new one. AdapterConfigurator installs it
 * alongside ItemContentsComparator.
 */
package index;

import kotlin.jvm.functions.Function2;

import app.feed.cell.ArticleCell;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdentityComparator extends Lambda implements bi.p_2 {
    public static final ItemIdentityComparator INSTANCE;

    static {
        ItemIdentityComparator instance = new ItemIdentityComparator();
        INSTANCE = instance;
    }

    public ItemIdentityComparator() {
        super(2);
    }

    @Override
    public final Object k(Object object0, Object object1) {
        ArticleCell oldItem = (ArticleCell) object0;
        ArticleCell item = (ArticleCell) object1;
        Intrinsics.g(oldItem, "oldItem");
        Intrinsics.g(item, "newItem");
        return oldItem.isSameItem(item);
    }
}
