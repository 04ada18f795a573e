package app.grid2;

import bi.p_2;
import ci.i_2;
import ci.j_2;

/**
 * Lambda checking whether two cell items are the same item
 */
public final class ItemsSameLambda extends j_2<Boolean> implements p_2<Object, Object, Boolean>
{
    /** Instance of the ItemsSameLambda */
    public static final ItemsSameLambda instance = new ItemsSameLambda();

    /** Creates the lambda */
    public ItemsSameLambda() {
        super(2);
    }

    @Override
    public final Boolean k(Object oldItem, Object newItem)
    {
        i_2.g( (CellItem)oldItem, "oldItem");
        i_2.g( (CellItem)newItem, "newItem");
        // Only item identity is compared here; whether the content matches is decided by
        // ContentsEqualLambda.
        return ((CellItem)oldItem).isSameItem((CellItem)newItem);
    }
}
