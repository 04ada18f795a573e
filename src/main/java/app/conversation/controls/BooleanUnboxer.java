/*
 * Shared single instance that turns a Boolean into its primitive value; a null input throws
 * NullPointerException on unboxing.
 */
package app.conversation.controls;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BooleanUnboxer extends Lambda implements Function1 {
    public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();

    public BooleanUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Boolean recognized = (Boolean) it;
        return recognized.booleanValue();
    }
}
