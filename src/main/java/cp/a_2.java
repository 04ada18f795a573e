// org.bouncycastle.util.Arrays.
package cp;

import org.bouncycastle.util.Arrays;

public final class a_2 {
    /**
     * True when value occurs anywhere in values, found by a linear scan.
     */
    public static boolean f(int[] values, int value) { return Arrays.contains(values, value); }
}
