/*
 * Binds one article cell to its data-binding layout by setting the cell and its style state as
 * binding variables.
 */
package app.bricks;

import androidx.databinding.ViewDataBinding;
import app.feed.cell.ArticleCell;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BricksBinder extends Lambda<Unit> implements Function3<ViewDataBinding, ArticleCell, ArticleCell, Unit> {
    public static final BricksBinder INSTANCE = new BricksBinder();
    public BricksBinder() {
        super(3);
    }

    @Override
    public final Unit invoke(ViewDataBinding binding, ArticleCell item, ArticleCell previousItem) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The ids 1 and 6 are data-binding variable ids shared by the bricks layouts. previousItem
        // plays no part in the binding.
        binding.setVariable(1, item);
        binding.setVariable(6, item.getStyleState());
        return Unit.INSTANCE;
    }
}
