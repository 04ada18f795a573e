/*
 * Configuration function applied to a DiffConfig for the article carousel's recycler adapter. It
 * installs CarouselItemBinder as the bind callback and derives each item's view type with
 * CarouselItemKeySelector. During diffing, the id and content comparators decide which cells are
 * the same item and whether their content changed.
 */
package app.carousel;

import bi.l_2;

import ci.i_2;
import ci.j_2;

import kotlin.Unit;

import app.ui.DiffConfig;

public final class CarouselAdapterConfigurer extends j_2 implements l_2 {
    public static final CarouselAdapterConfigurer INSTANCE = new CarouselAdapterConfigurer();

    public CarouselAdapterConfigurer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object i(Object obj) {
        DiffConfig diffConfig = (DiffConfig) obj;
        i_2.g(diffConfig, "$this$bindingRecyclerAdapter");
        CarouselItemBinder binder = CarouselItemBinder.INSTANCE;
        i_2.g(binder, "function");
        diffConfig.onBind = binder;
        diffConfig.setItemViewType(CarouselItemKeySelector.INSTANCE);
        diffConfig.setAreItemsTheSame(CarouselItemIdComparator.INSTANCE);
        diffConfig.setAreContentsTheSame(CarouselItemContentComparator.INSTANCE);
        return Unit.INSTANCE;
    }
}
