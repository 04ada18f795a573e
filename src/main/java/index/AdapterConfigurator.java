/*
 * Configures the DiffConfig handed in as its one argument for a data-bound list. It installs
 * BindItemBinder as the bind step and ItemValueSelector to pick each cell's view type. It installs
 * ItemIdentityComparator and ItemContentsComparator as the item and content equality checks, then
 * returns Unit. It holds no state, so the single INSTANCE can be shared.
 */
package index;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.DiffConfig;

public final class AdapterConfigurator extends Lambda implements bi.l_2 {
    public static final AdapterConfigurator INSTANCE;

    static {
        AdapterConfigurator instance = new AdapterConfigurator();
        INSTANCE = instance;
    }

    public AdapterConfigurator() {
        super(1);
    }

    @Override
    public final Object i(Object object0) {
        DiffConfig $this$bindingRecyclerAdapter = (DiffConfig) object0;
        Intrinsics.g($this$bindingRecyclerAdapter, "$this$bindingRecyclerAdapter");
        BindItemBinder function = BindItemBinder.INSTANCE;
        Intrinsics.g(function, "function");
        $this$bindingRecyclerAdapter.onBind = function;
        $this$bindingRecyclerAdapter.setItemViewType(ItemValueSelector.INSTANCE);
        $this$bindingRecyclerAdapter.setAreItemsTheSame(ItemIdentityComparator.INSTANCE);
        $this$bindingRecyclerAdapter.setAreContentsTheSame(ItemContentsComparator.INSTANCE);
        return Unit.INSTANCE;
    }
}
