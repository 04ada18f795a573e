package app.grid2;

import androidx.databinding.ViewDataBinding;

import bi.q_2;
import ci.i_2;
import ci.j_2;

import kotlin.Unit;

/**
 * Lambda binding a cell item to its view binding on the grid view
 */
public final class BindItemLambda extends j_2<Unit> implements q_2<Object, Object, Object, Unit>
{
    /** The gridView we are binding items to */
    public final StyledRecyclerView gridView;

    /**
     * Constructs the lambda with the associated grid view
     *
     * @param gridView the gridView being accessed
     */
    public BindItemLambda(StyledRecyclerView gridView) {
        super(3);
        this.gridView = gridView;
    }

    @Override
    public final Unit d(Object binding, Object cell, Object pos)
    {
        // The arguments arrive as Object and are cast, so a binding that is not a ViewDataBinding
        // fails the cast.
        i_2.g( (binding), "binding");
        i_2.g((cell), "item");
        // The third argument, the position, is not used.
        gridView.bindCell((ViewDataBinding)binding, (CellItem)cell);
        return Unit.INSTANCE;
    }
}
