/*
 * Style resolver for ad insert cells that sets the default column span to 15 for every such cell.
 * The rest of its styling comes from StyleResolver, using the given context and style map.
 */
package app.ads;

import ci.Intrinsics;
import app.theme2.StyleResolver;
import context.ContextNode;

import java.util.Map;

public class InsertCellModel extends StyleResolver {
    public final int spanCount;

    public InsertCellModel(ContextNode contextNode0, Map<String, ? extends Object> map0) {
        super(contextNode0, map0, null);
        Intrinsics.checkNotNullParameter(contextNode0, "context");
        this.spanCount = 15;
    }

    @Override
    public final int getDefaultColumnSpan() {
        return this.spanCount;
    }
}
