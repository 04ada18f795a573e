/*
 * Layout settings for the bricks list: the BRICKS layout type, a default column span fixed at 40,
 * and a preferred span read from PREFERRED_COLUMN_SPAN.
 */
package app.bricks;

import app.grid2.LayoutType;
import app.list.BaseContentList;
import app.theme2.StyleKey;
import context.ContextNode;
import java.util.Map;

/**
 * Bricks list with a default column span of 40.
 */
public final class BricksLayoutConfig extends BaseContentList {
    public final int itemLimit;
    public final int columnSpan;
    public final LayoutType layoutType;

    @Override
    public final int getDefaultColumnSpan() {
        return this.itemLimit;
    }

    @Override
    public final int getPreferredColumnSpan() {
        return this.columnSpan;
    }

    @Override
    public final LayoutType getLayoutType() {
        return this.layoutType;
    }

    public BricksLayoutConfig(ContextNode screenContext, Map<String, ? extends Object> data) {
        super(screenContext, data);
        this.itemLimit = 40;
        this.layoutType = LayoutType.BRICKS;
        // When the property resolves to no integer, the span falls back to 3. The value is read
        // once here, so getPreferredColumnSpan never re-reads the style.
        Integer columns = (Integer) this.resolveProperty(StyleKey.PREFERRED_COLUMN_SPAN).asInteger();
        this.columnSpan = columns != null ? columns : 3;
    }
}
