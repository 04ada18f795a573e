/*
 * Reports each row's view type by asking the TableItem for getViewType. TableAdapterConfigurator
 * installs its single shared instance.
 */
package app.table;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewTypeSelector extends Lambda implements Function1 {
    public static final ViewTypeSelector instance = new ViewTypeSelector();

    public ViewTypeSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object p) {
        TableItem item = (TableItem)p;
        // A null item throws here.
        Intrinsics.checkNotNull(item);
        return item.getViewType();
    }
}
