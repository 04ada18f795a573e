// androidx.core.util.Pair.
package k0;

import androidx.core.util.Pair;

/**
 * An androidx Pair over two Object values, first and second set by the constructor.
 */
public class e_2 extends Pair<Object, Object> {
    public e_2(Object first, Object second) { super(first, second); }
}
