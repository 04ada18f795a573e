/*
 * Binds one list cell to its data-binding view: the item is cast to ArticleCell and set as binding
 * variable 1, and its style state is set as variable 6.
 */
package index;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function3;

import app.feed.cell.ArticleCell;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.renmetix.androidcore.content.index.NikosListView;

import app.grid2.CellItem;

import kotlin.Unit;

public final class BindItemBinder extends Lambda implements bi.q_2 {
    public static final BindItemBinder INSTANCE;

    static {
        INSTANCE = new BindItemBinder();
    }

    public BindItemBinder() {
        super(3);
    }

    @Override
    public final Object d(Object p0, Object p1, Object p2) {
        ViewDataBinding binding = (ViewDataBinding) p0;
        CellItem item = (ArticleCell) p1;
        Intrinsics.g(binding, "binding");
        Intrinsics.g(item, "item");
        int defaultStyle = NikosListView.DEFAULT_STYLE;
        // Variable ids 1 and 6 must match ids that the bound layout declares; for an id the layout
        // lacks, setVariable returns false and sets nothing.
        binding.setVariable(1, item);
        binding.setVariable(6, item.getStyleState());
        return Unit.INSTANCE;
    }
}
