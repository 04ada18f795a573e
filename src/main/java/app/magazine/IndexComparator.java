package app.magazine;

import app.insert.Insert;
import java.util.Comparator;

/**
 * Orders elements by the getIndex() of the Insert each one holds. Every element must be a kotlin.Pair
 * carrying an Insert, or the casts fail.
 */
public final class IndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return c9.g_2.n(((Insert) ((kotlin.Pair) obj).getFirst()).getIndex(), ((Insert) ((kotlin.Pair) obj2).getFirst()).getIndex());
    }
}
