/*
 * Selects a cell's view type for the list adapter: the argument is cast to ArticleCell and its
 * getViewType result is returned boxed. AdapterConfigurator installs it on the DiffConfig.
 */
package index;

import kotlin.jvm.functions.Function1;

import app.feed.cell.ArticleCell;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.grid2.CellItem;

public final class ItemValueSelector extends Lambda implements bi.l_2 {
    public static final ItemValueSelector INSTANCE;

    static {
        ItemValueSelector instance = new ItemValueSelector();
        INSTANCE = instance;
    }

    public ItemValueSelector() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        CellItem item = (ArticleCell) obj;
        Intrinsics.d(item);
        return item.getViewType();
    }
}
