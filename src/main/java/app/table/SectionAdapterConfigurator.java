/*
 * Configures the adapter for a list of sections. Each section is bound through SectionBinder and
 * every row uses the layout from SectionLayoutSelector. Rows match by header through
 * SectionContentComparator and count as unchanged when their item lists are equal.
 */
package app.table;

import app.ui.DiffConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionAdapterConfigurator extends Lambda implements Function1 {
    public static final SectionAdapterConfigurator instance = new SectionAdapterConfigurator();

    public SectionAdapterConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        DiffConfig config = (DiffConfig)p1;
        Intrinsics.checkNotNullParameter(config, "$this$bindingRecyclerAdapter");
        SectionBinder binder = SectionBinder.instance;
        Intrinsics.checkNotNullParameter(binder, "function");
        // One shared instance of each callback is reused, since none of them hold state.
        config.onBind = binder;
        config.setItemViewType(SectionLayoutSelector.instance);
        config.setAreItemsTheSame(SectionContentComparator.instance);
        config.setAreContentsTheSame(SectionItemsComparator.instance);

        return Unit.INSTANCE;
    }
}
