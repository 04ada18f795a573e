/*
 * A ContentStyle for preference views whose default column span is fixed at 53.
 */
package app.settings;

import java.util.Map;

import app.table.ContentStyle;
import context.RootContext;

public final class TypedPreferenceViewModel extends ContentStyle {
    public final int viewType = 53;

    public TypedPreferenceViewModel(RootContext rootContext, Map<String, ? extends Object> map) {
        super(rootContext, map);
    }

    @Override // app.table.ContentStyle
    public final int getDefaultColumnSpan() {
        return this.viewType;
    }
}
