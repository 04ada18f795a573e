/*
 * Shared INSTANCE whose invoke returns a fresh LocalImageResource for empty_channel.png, with a
 * null first argument, on each call.
 */
package app.list;

import app.theme2.LocalImageResource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyDetailImageSupplier extends Lambda implements Function0 {
    public static final EmptyDetailImageSupplier INSTANCE = new EmptyDetailImageSupplier();

    public EmptyDetailImageSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LocalImageResource(null, "empty_channel.png");
    }
}
