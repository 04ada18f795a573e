// androidx.databinding.ObservableInt
package androidx.databinding;

/**
 * Adds no state and only lets an ObservableInt be used wherever an i_2 is expected.
 */
public class l_2 extends ObservableInt implements i_2 {
    public l_2(int value) {
        super(value);
    }
}
