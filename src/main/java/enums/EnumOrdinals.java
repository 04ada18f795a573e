package enums;

/**
 * Helpers for enums kept as int codes (1..n, 0 = none): the codes of an enum, and a code's ordinal.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** The codes 1..count of an enum with count constants. */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** Same as values. */
    public static int[] of(int count) {
        return values(count);
    }

    /** The ordinal of a code; 0 (no constant) has none. */
    public static int ordinal(int code) {
        if (code == 0) {
            throw null;
        }
        return code - 1;
    }
}
