/*
 * Maps a Boolean flag to an int, boxed as the result: 18 when i_2.b(flag, true) holds, otherwise
 * 4.
 */
package app.chat.message;

import bi.l_2;

import ci.i_2;
import ci.j_2;

public final class PaddingSelector extends j_2 implements l_2 {
    /**
     * The class holds no state, so the single INSTANCE is shared.
     */
    public static final PaddingSelector INSTANCE = new PaddingSelector();

    @Override
    public final Object i(final Object b) {
        int n;
        if (i_2.b((Boolean)b, (Object)true)) {
            n = 18;
        }
        else {
            n = 4;
        }
        return n;
    }

    public PaddingSelector() {
        super(1);
    }
}
