package app.grid2;

import bi.p_2;
import ci.i_2;
import ci.j_2;

/**
 * Lambda checking whether two cell items have the same content
 */
public final class ContentsEqualLambda extends j_2<Boolean> implements p_2<Object, Object, Boolean>
{
    /** Instance of the ContentsEqualLambda */
    public static final ContentsEqualLambda instance = new ContentsEqualLambda();

    /**
     * Creates the lambda
     */
    public ContentsEqualLambda() {
        super(2);
    }

    @Override public final Boolean k(Object oldItem, Object newItem)
    {
        i_2.g((CellItem)oldItem, "oldItem");
        i_2.g((CellItem)newItem, "newItem");
        // Only content is compared here; whether both are the same item is decided by
        // ItemsSameLambda.
        return ((CellItem)oldItem).isSameContent((CellItem)newItem);
    }
}
