/*
 * Style model for type 8 ad inserts; it adds nothing to InsertCellModel, so these cells keep the
 * same default column span of 15.
 */
package app.ads;

import ci.Intrinsics;
import context.ContextNode;

import java.util.Map;

public final class EightTypeCellModel extends InsertCellModel {
    public EightTypeCellModel(ContextNode contextNode0, Map<String, ? extends Object> map0) {
        super(contextNode0, map0);
        Intrinsics.checkNotNullParameter(contextNode0, "context");
    }
}
