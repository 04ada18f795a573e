// The actions an article page asks for through o4c-action://?type=<name>, as R8 unboxed the enum (an action is
// its ordinal + 1, 0 is none).
package codes;

public final class ActionCode {
    private static final String[] NAMES = {"addAgendaItemToCalendar"};

    private ActionCode() {
    }

    /** The actions of an enum with n constants: 1..n. */
    public static int[] valuesFor(int n) {
        return r.g_2.d(n);
    }

    public static int toIndex(int action) {
        return r.g_2.c(action);
    }

    public static String name(int action) {
        return NAMES[r.g_2.c(action)];
    }
}
