/*
 * Cell item that wraps an Insert, so list diffing treats two cells as the same item when their
 * inserts' data maps match and as having the same content when their inserts' indexes match.
 */
package app.insert;

import app.grid2.CellItem;
import ci.i_2;
import context.ContextNode;

import java.util.Map;

public abstract class ItemInsert extends CellItem {
    public final Insert insert;

    @Override
    public boolean isSameItem(CellItem cellItem) {
        i_2.g(cellItem, "other");
        // A cell that is not an ItemInsert never counts as the same item or the same content.
        if (!(cellItem instanceof ItemInsert)) {
            return false;
        }

        return i_2.b(getInsert().data, ((ItemInsert) cellItem).getInsert().data);
    }

    public ItemInsert() {
        super((ContextNode) null, (Map) null, 0);
        throw null;
    }

    public ItemInsert(Insert insert, ContextNode context, Map<String, ? extends Object> map) {
        super(context, map, 4);
        i_2.g(insert, "insert");
        i_2.g(context, "context");
        this.insert = insert;
    }

    @Override
    public boolean isSameContent(CellItem cellItem) {
        i_2.g(cellItem, "other");
        if (!(cellItem instanceof ItemInsert)) {
            return false;
        }
        return i_2.b(getInsert().getIndex(), ((ItemInsert) cellItem).getInsert().getIndex());
    }

    public Insert getInsert() {
        return this.insert;
    }
}
