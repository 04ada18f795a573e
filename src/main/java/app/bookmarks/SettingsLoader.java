/*
 * Deferred loader for ArticleSettings: looks up keyed config entry 10 in the AppConfig and casts
 * it to a map, or null.
 */
package app.bookmarks;

import java.util.Map;

import app.config3.AppConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsLoader extends Lambda implements Function0 {
    public final AppConfig remoteConfig;

    public SettingsLoader(AppConfig appConfig) {
        super(0);
        this.remoteConfig = appConfig;
    }

    @Override
    public final Object invoke() {
        return (Map) this.remoteConfig.findKeyedConfig(10).castTo(Map.class, true);
    }
}
