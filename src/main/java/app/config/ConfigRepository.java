/*
 * Holds the HTTP service together with a Moshi adapter for string-keyed maps. The adapter is built
 * once, at construction, from the shared Moshi instance and JsonMapKt.mapType.
 */
package app.config;

import app.json.JsonKt;
import app.json.JsonMapKt;

import com.squareup.moshi.JsonAdapter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigRepository {
    public final JsonAdapter<Map<String, Object>> configs;
    public final HttpService service;

    public ConfigRepository(HttpService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        this.configs = JsonKt.getMoshi().adapter(JsonMapKt.mapType);
    }
}
