/*
 * Reads the stored plugin entry point map from encrypted preferences, parsing the JSON under key
 * pluginEntryPointUrl with a Moshi map adapter that is created lazily on first use.
 */
package app.plugin;

import app.util.AnalyticsUtils;
import app.settings2.EncryptedPreferences;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.MapsKt;

public final class PluginConfigReader {
    public final EncryptedPreferences preferences;
    public final Lazy configLazy;

    /**
     * Returns an empty map when nothing is stored or the JSON is not an object; a parse failure
     * from fromJson propagates to the caller.
     */
    public final Map<String, String> getEntryPoints() throws IOException {
        Map map = null;
        String string = preferences.getString("pluginEntryPointUrl", null);
        if (string != null) {
            Object parsed = ((JsonAdapter) configLazy.getValue()).fromJson(string);
            if (parsed instanceof Map) {
                map = (Map) parsed;
            }
            if (map == null) {
                map = MapsKt.emptyMap();
            }
        }
        return map == null ? MapsKt.emptyMap() : map;
    }

    public PluginConfigReader(EncryptedPreferences preferences) {
        this.preferences = preferences;
        configLazy = AnalyticsUtils.lazy(PluginConfigSupplier.INSTANCE);
    }
}
