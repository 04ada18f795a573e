package app.grid2;

import bi.l_2;
import ci.i_2;
import ci.j_2;

import app.ui.DiffConfig;

import com.renmetix.androidcore.grid.StandardGridView;

import kotlin.Unit;

/**
 * Lambda configuring the binding recycler adapter of a grid view
 */
public final class AdapterBindingLambda extends j_2 implements l_2
{
    /**
     * The standard gridView passed to this lambda
     */
    public final StandardGridView gridView;

    /**
     * The AdapterBindingLambda constructor
     *
     * @param gridView the passed standard gridView
     */
    public AdapterBindingLambda(StandardGridView gridView)
    {
        super(1);
        this.gridView = gridView;
    }

    @Override
    public final Object i(Object adapter)
    {
        // The shared singleton lambdas are reused by every adapter; only the bind callback holds
        // the grid view, so it is created on each call.
        i_2.g((DiffConfig)adapter, "$this$bindingRecyclerAdapter");

        ((DiffConfig)adapter).onBind = new BindItemLambda(gridView);
        ((DiffConfig)adapter).setItemViewType(ItemIdLambda.instance);
        ((DiffConfig)adapter).setAreItemsTheSame(ItemsSameLambda.instance);
        ((DiffConfig)adapter).setAreContentsTheSame(ContentsEqualLambda.instance);

        return Unit.INSTANCE;
    }
}
