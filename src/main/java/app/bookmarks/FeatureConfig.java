/*
 * Base class for feature settings from the remote config. The settings map for a context and an
 * int key is loaded lazily by RemoteConfigLoader, which turns the key into a category name.
 * isEnabled reads the "enabled" flag from that map.
 */
package app.bookmarks;

import java.util.Map;

import app.util.AnalyticsUtils;
import app.config3.AppConfig;
import app.json.JsonMapKt;
import checks.Preconditions;
import context.ContextNode;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public class FeatureConfig {
    public final ContextNode context;
    public final int key;
    public final Lazy settingsLazy;

    public FeatureConfig(AppConfig appConfig, ContextNode contextNode, int i) {
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(contextNode, "context");
        Preconditions.checkNotNull(i, "key");
        this.context = contextNode;
        this.key = i;
        // Built after context and key are assigned, because the loader reads both from this
        // instance when it is first evaluated.
        this.settingsLazy = AnalyticsUtils.lazy(new RemoteConfigLoader(appConfig, this));
    }

    public final boolean isEnabled() {
        Object enabled;
        Map<String, Object> settings = getSettings();
        if (settings == null) {
            enabled = null;
        } else {
            enabled = JsonMapKt.selectValue("enabled", settings, true).castTo(Boolean.class, true);
        }
        // A missing settings map or a missing flag leaves the feature enabled.
        return enabled != null ? ((Boolean) enabled).booleanValue() : true;
    }

    public final Map<String, Object> getSettings() {
        return (Map) this.settingsLazy.getValue();
    }
}
