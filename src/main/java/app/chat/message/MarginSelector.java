/*
 * Maps a Boolean flag to an int, boxed as the result: 13 when i_2.b(flag, true) holds, otherwise
 * 8.
 */
package app.chat.message;

import bi.l_2;

import ci.i_2;
import ci.j_2;

public final class MarginSelector extends j_2 implements l_2 {
    /**
     * The class holds no state, so the one INSTANCE is reused.
     */
    public static final MarginSelector INSTANCE = new MarginSelector();

    @Override
    public final Object i(final Object b) {
        int n;
        if (i_2.b((Boolean)b, (Object)true)) {
            n = 13;
        }
        else {
            n = 8;
        }
        return n;
    }

    public MarginSelector() {
        super(1);
    }
}
