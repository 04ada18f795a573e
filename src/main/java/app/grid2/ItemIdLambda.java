package app.grid2;

import bi.l_2;
import ci.i_2;
import ci.j_2;

/**
 * Lambda returning the view type of a cell item
 */
public final class ItemIdLambda extends j_2<Integer> implements l_2<Object, Integer>
{
    /**
     * The instance of the lambda
     */
    public static final ItemIdLambda instance = new ItemIdLambda();

    /**
     * Creates the item id lambda
     */
    public ItemIdLambda() {
        super(1);
    }

    @Override
    public final Integer i(Object item)
    {
        i_2.d((CellItem)item);
        // Despite the class name, the value returned is the cell's view type.
        return ((CellItem)item).getViewType();
    }
}
