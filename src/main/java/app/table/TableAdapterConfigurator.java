/*
 * Configures the adapter for the rows inside one section. An ItemBinder tied to the given
 * TableSectionView binds each item, ViewTypeSelector supplies each row's view type, and the two
 * item comparators drive change checks.
 */
package app.table;

import com.renmetix.androidcore.engine.table.TableSectionView;

import app.ui.DiffConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TableAdapterConfigurator extends Lambda implements Function1 {
    public final TableSectionView sectionView;

    public TableAdapterConfigurator(TableSectionView sectionView) {
        super(1);
        this.sectionView = sectionView;
    }

    @Override
    public final Object invoke(Object p1) {
        DiffConfig config = (DiffConfig)p1;
        Intrinsics.checkNotNullParameter(config, "$this$bindingRecyclerAdapter");
        // A new ItemBinder is made on each call because it carries this configurator's section
        // view.
        config.onBind = new ItemBinder(this.sectionView);
        config.setItemViewType(ViewTypeSelector.instance);
        config.setAreItemsTheSame(ItemContentComparator.instance);
        config.setAreContentsTheSame(ItemIdentityComparator.instance);
        return Unit.INSTANCE;
    }
}
