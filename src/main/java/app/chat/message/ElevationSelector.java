/*
 * Maps a Boolean flag to a float, boxed as the Object result: 5.0f when i_2.b(flag, true) holds,
 * otherwise 0.0f.
 */
package app.chat.message;

import bi.l_2;

import ci.i_2;
import ci.j_2;

public final class ElevationSelector extends j_2 implements l_2 {
    /**
     * The class holds no state, so this one INSTANCE can be shared by every caller.
     */
    public static final ElevationSelector INSTANCE = new ElevationSelector();

    @Override
    public final Object i(final Object b) {
        float n;
        if (i_2.b((Boolean)b, (Object)true)) {
            n = 5.0f;
        }
        else {
            n = 0.0f;
        }
        return n;
    }

    public ElevationSelector() {
        super(1);
    }
}
