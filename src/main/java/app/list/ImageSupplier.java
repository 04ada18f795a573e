/*
 * Shared INSTANCE used by BaseListPage whose invoke returns a new LocalImageResource for
 * empty_channel.png on each call.
 */
package app.list;

import app.theme2.LocalImageResource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageSupplier extends Lambda implements Function0 {
    public static final ImageSupplier INSTANCE = new ImageSupplier();

    @Override
    public final Object invoke() {
        return new LocalImageResource(null, "empty_channel.png");
    }

    public ImageSupplier() {
        super(0);
    }
}
