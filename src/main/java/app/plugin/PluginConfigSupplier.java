/*
 * Stateless Function0 creating a Moshi adapter for JsonMapKt.MAP_TYPE; PluginConfigReader wraps
 * INSTANCE in a lazy, deferring creation until first use.
 */
package app.plugin;

import app.json.JsonKt;
import app.json.JsonMapKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PluginConfigSupplier extends Lambda implements Function0 {
    public static final PluginConfigSupplier INSTANCE = new PluginConfigSupplier();

    @Override
    public final Object invoke() {
        return JsonKt.getMoshi().adapter(JsonMapKt.MAP_TYPE);
    }

    public PluginConfigSupplier() {
        super(0);
    }
}
