/*
 * Insert whose createEntry returns a new ThemeSettingsCell, built from this insert and its
 * context, on every call; the constructor passes data and context to Intrinsics.g after super.
 */
package app.theme;

import app.grid2.CellItem;
import app.insert.Insert;

import context.ContextNode;

import internal.Intrinsics;

import java.util.Map;

public final class ThemeSettings extends Insert {
    @Override
    public final CellItem createEntry() {
        return new ThemeSettingsCell(this, this.context);
    }

    public ThemeSettings(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(contextNode, map);
        Intrinsics.g(map, "data");
        Intrinsics.g(contextNode, "context");
    }
}
