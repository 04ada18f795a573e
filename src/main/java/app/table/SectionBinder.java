/*
 * Binds a TableSection to its row by setting it as the view model of the generated
 * TableSectionBinding2. SectionAdapterConfigurator installs the shared instance as the adapter's
 * onBind callback.
 */
package app.table;

import app.databinding.TableSectionBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionBinder extends Lambda implements Function3 {
    public static final SectionBinder instance = new SectionBinder();

    public SectionBinder() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        TableSectionBinding2 binding = (TableSectionBinding2)p1;
        TableSection section = (TableSection)p2;
        TableSection itemx = (TableSection)p3;
        // A null binding or section throws before the view model is set.
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(section, "item");
        binding.setViewModel(section);
        return Unit.INSTANCE;
    }
}
