package enums;

/**
 * Enums kept as plain ints: the constants of an enum of n constants are the ints 1 to n, in
 * declaration order.
 */
public final class IntEnums {
    private IntEnums() {
    }

    // The constants 1..count of an int enum, in order
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
