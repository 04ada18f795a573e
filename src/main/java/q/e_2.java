// androidx.collection.LongSparseArray
package q;

public class e_2<E> extends androidx.collection.LongSparseArray<E> {
    public e_2() { super(); }

    public e_2(int initialCapacity) { super(initialCapacity); }
}
