/*
 * Shared INSTANCE whose invoke returns a fresh LocalImageResource naming empty_channel.png, with
 * null as its first argument, on each call.
 */
package app.list;

import app.theme2.LocalImageResource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyChannelImageSupplier extends Lambda implements Function0 {

    public static final EmptyChannelImageSupplier INSTANCE = new EmptyChannelImageSupplier();

    public EmptyChannelImageSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LocalImageResource(null, "empty_channel.png");
    }
}
