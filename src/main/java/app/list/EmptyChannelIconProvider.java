/*
 * A shared provider that returns a new LocalImageResource for empty_channel.png on each invoke,
 * the same image name EmptyIconProvider uses.
 */
package app.list;

import app.theme2.LocalImageResource;

public final class EmptyChannelIconProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public static final EmptyChannelIconProvider INSTANCE = new EmptyChannelIconProvider();

    public EmptyChannelIconProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LocalImageResource(null, "empty_channel.png");
    }
}
