/*
 * Configures a binding recycler adapter for bricks article cells. It plugs in the binder, the
 * position-based layout selector and the two diff comparators, each a shared singleton from this
 * package.
 */
package app.bricks;

import app.feed.cell.ArticleCell;
import androidx.databinding.ViewDataBinding;
import app.ui.DiffConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BricksAdapterSetup extends Lambda<Unit> implements Function1<DiffConfig<ArticleCell, ViewDataBinding>, Unit> {
    public static final BricksAdapterSetup INSTANCE = new BricksAdapterSetup();
    public BricksAdapterSetup() {
        super(1);
    }

    @Override
    public final Unit invoke(DiffConfig<ArticleCell, ViewDataBinding> config) {
        Intrinsics.checkNotNullParameter(config, "$this$bindingRecyclerAdapter");
        config.onBind = BricksBinder.INSTANCE;
        config.itemViewType = BricksLayoutSelector.INSTANCE;
        // Identity is decided by article id and contents by article equality, so an item whose
        // article changes but keeps its id counts as the same row with new contents.
        config.setAreItemsTheSame(ItemIdComparator.INSTANCE);
        config.setAreContentsTheSame(ItemContentComparator.INSTANCE);
        return Unit.INSTANCE;
    }
}
