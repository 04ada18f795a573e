// androidx.collection.LongSparseArray
package q;

public class e_2<E> extends androidx.collection.LongSparseArray<E> {
    public e_2() { super(); }

    public e_2(int initialCapacity) { super(initialCapacity); }

    /**
     * Returns valueIfKeyNotFound when the key is absent, which can be null.
     */
    public final E e(long key, E valueIfKeyNotFound) { return get(key, valueIfKeyNotFound); }

    public final boolean f() { return isEmpty(); }

    /**
     * Entries are ordered by ascending key, and index must lie in 0 to l() minus one.
     */
    public final long g(int index) { return keyAt(index); }

    /**
     * Replaces any value already stored under the key.
     */
    public final void h(long key, E value) { put(key, value); }

    public final int l() { return size(); }

    public final E m(int index) { return valueAt(index); }
}
