// androidx.collection.ArrayMap
package q;

public class b_2<K, V> extends androidx.collection.ArrayMap<K, V> {
    public b_2() { super(); }

    /**
     * capacity only presizes the backing arrays, and the map still grows past it.
     */
    public b_2(int capacity) { super(capacity); }
}
