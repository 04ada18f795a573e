/*
 * Binds one TableItem into a row's data binding. The adapter configured by
 * TableAdapterConfigurator calls invoke with the binding, the item and a third argument, and the
 * item is set as binding variable 1.
 */
package app.table;

import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.engine.table.TableSectionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemBinder extends Lambda implements Function3 {
    public final TableSectionView sectionView;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ViewDataBinding binding = (ViewDataBinding)p1;
        TableItem item = (TableItem)p2;
        TableItem itemxx = (TableItem)p3;

        // A null binding or item throws here, before anything is bound.
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        TableSectionView view = this.sectionView;
        int i = TableSectionView.DEFAULT_STYLE;
        view.getClass();

        binding.setVariable(1, item);
        return Unit.INSTANCE;
    }

    public ItemBinder(TableSectionView sectionView) {
        super(3);
        this.sectionView = sectionView;
    }
}
