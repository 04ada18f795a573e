/*
 * Click handler that takes one argument, ignores it and returns Unit, so the shared INSTANCE can
 * serve as a reusable no-op.
 */
package app.navbar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class IgnoreClick extends Lambda implements Function1 {
    public static final IgnoreClick INSTANCE = new IgnoreClick();

    public IgnoreClick() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return Unit.INSTANCE;
    }
}
