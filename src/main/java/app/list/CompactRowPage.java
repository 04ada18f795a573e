/*
 * Single-column row layout of BaseListPage with a vertical gap of 1.0 between rows and no
 * horizontal gap. The layout type, spacing and column limit are fixed in the constructor, and the
 * zero horizontal gap is a literal in its getter.
 */
package app.list;

import java.util.Map;

import app.grid2.LayoutType;
import context.ContextNode;

public final class CompactRowPage extends BaseListPage {

    public final LayoutType layoutStyle;

    public final float spacing;

    public final int columnCount2;

    @Override
    public final float getVerticalGap() {
        return spacing;
    }

    @Override
    public final float getHorizontalGap() {
        return 0.0f;
    }

    @Override
    public final LayoutType getLayoutType() {
        return layoutStyle;
    }

    @Override
    public final int getMaxColumns() {
        return columnCount2;
    }


    public CompactRowPage(ContextNode context, Map<String, ? extends Object> map) {
        super(context, map);
        layoutStyle = LayoutType.ROWS;
        spacing = 1.0f;
        columnCount2 = 1;
    }
}
