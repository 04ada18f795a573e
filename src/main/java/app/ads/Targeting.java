/*
 * Lazily extracts the "targeting" sub-map from an ad's data; channel matching, page index and the
 * inline check read it.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.json.JsonMapKt;

import java.util.Map;

public final class Targeting extends Lambda implements Function0 {
    public final Map<String, Object> data;

    public Targeting(Map<String, ? extends Object> map0) {
        super(0);
        this.data = (Map<String, Object>) map0;
    }

    @Override
    public final Object invoke() {
        Map<String, Object> map0 = this.data;
        // Any throwable from the lookup or conversion is caught and turned into null, the same
        // result as absent targeting, so dependants treat both alike.
        try {
            return (Map) JsonMapKt.selectValue("targeting", map0, true).getAs(Map.class, true);
        } catch (Throwable unused_ex) {
            return null;
        }
    }
}
