package index;

import c9.g_2;

import app.insert.Insert;

import java.util.Comparator;

import kotlin.Pair;

// Orders (insert, cell) pairs by the index of their insert.
public final class ItemIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object object0, Object object1) {
        // Both indexes are non-null, because unindexed inserts are filtered out before sorting.
        return g_2.n(((Insert) ((Pair) object0).getFirst()).getIndex(), ((Insert) ((Pair) object1).getFirst()).getIndex());
    }
}
