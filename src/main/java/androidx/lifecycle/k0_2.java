// androidx.lifecycle.MutableLiveData (members in i0_2).
package androidx.lifecycle;

/**
 * Adds no behaviour; setting, posting and observing come from i0_2.
 */
public class k0_2<T> extends i0_2<T> {
    public k0_2() {
        super();
    }

    public k0_2(T value) {
        super(value);
    }
}
