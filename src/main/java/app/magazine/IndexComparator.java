package app.magazine;

import app.insert.Insert;
import java.util.Comparator;

/**
 * Orders elements by the getIndex() of the Insert each one holds. Every element must be a qh.i_2
 * carrying an Insert, or the casts fail.
 */
public final class IndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return c9.g_2.n(((Insert) ((qh.i_2) obj).s).getIndex(), ((Insert) ((qh.i_2) obj2).s).getIndex());
    }
}
