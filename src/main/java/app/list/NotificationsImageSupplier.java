/*
 * Shared INSTANCE whose invoke builds a new LocalImageResource for empty_notifications.png, with a
 * null first argument, on every call.
 */
package app.list;

import app.theme2.LocalImageResource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationsImageSupplier extends Lambda implements Function0 {
    public static final NotificationsImageSupplier INSTANCE = new NotificationsImageSupplier();

    @Override
    public final Object invoke() {
        return new LocalImageResource(null, "empty_notifications.png");
    }

    public NotificationsImageSupplier() {
        super(0);
    }
}
