/*
 * A shared provider that returns a new LocalImageResource for empty_channel.png each time invoke
 * runs, with null as the first argument.
 */
package app.list;

import app.theme2.LocalImageResource;

public final class EmptyIconProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public static final EmptyIconProvider INSTANCE = new EmptyIconProvider();

    public EmptyIconProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LocalImageResource(null, "empty_channel.png");
    }
}
