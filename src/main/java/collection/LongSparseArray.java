// androidx.collection.LongSparseArray (called by the same letters as q.e_2, so it hands on through it)
package collection;

public class LongSparseArray<E> extends q.e_2<E> {
    public LongSparseArray() { super(); }

    public LongSparseArray(int initialCapacity) { super(initialCapacity); }
}
