/*
 * Bind callback for carousel cells. Given a ViewDataBinding and an ArticleCell, it sets the cell
 * and the cell's style state as binding variables and returns Unit.
 */
package app.carousel;

import androidx.databinding.ViewDataBinding;

import bi.q_2;

import ci.i_2;
import ci.j_2;

import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselView;

import app.feed.cell.ArticleCell;

import app.grid2.CellItem;

import kotlin.Unit;

public final class CarouselItemBinder extends j_2 implements q_2 {
    public static final CarouselItemBinder INSTANCE = new CarouselItemBinder();

    public CarouselItemBinder() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object d(Object obj, Object obj2, Object obj3) {
        ViewDataBinding binding = (ViewDataBinding) obj;
        CellItem item = (ArticleCell) obj2;
        ArticleCell other = (ArticleCell) obj3;
        i_2.g(binding, "binding");
        i_2.g(item, "item");
        int index = ArticlesCarouselView.defaultIndex;
        // Variable ids 1 and 6 must match variables declared in the item layout's generated
        // binding; an id the binding does not know leaves nothing bound.
        binding.setVariable(1, item);
        binding.setVariable(6, item.getStyleState());
        return Unit.INSTANCE;
    }
}
