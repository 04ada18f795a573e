/*
 * Reads article settings from one config map that the lazy SettingsLoader fetches from the
 * AppConfig and that every getter shares. Each getter picks one key from that map. When the map or
 * the key is missing, the getter returns null, or 0 for the two time windows.
 */
package app.bookmarks;

import java.util.List;
import java.util.Map;

import app.util.AnalyticsUtils;
import app.config3.AppConfig;
import app.json.JsonMapKt;
import app.json.JsonValue;
import concurrency.CancellableContinuations;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleSettings {
    /**
     * Holds SettingsLoader, whose lookup runs when getSettings first asks for the value.
     */
    public final Lazy settingsLazy;

    public ArticleSettings(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        this.settingsLazy = AnalyticsUtils.lazy(new SettingsLoader(appConfig));
    }

    public final List<String> getAllowedLanguages() {
        Map<String, Object> settings = getSettings();
        if (settings != null) {
            JsonValue value = JsonMapKt.selectValue("allowedLanguages", settings, true);
            List<String> list = (List) value.castTo(List.class, true);
            if (list != null) {
                return list;
            }
            // A list value is returned as it is, and a single string is wrapped in a one-element
            // list, so "en" becomes ["en"].
            String language = (String) value.castTo(String.class, true);
            if (language != null) {
                return CancellableContinuations.listOf(language);
            }
        }
        return null;
    }

    public final String getDefaultBrowserType() {
        Map<String, Object> settings = getSettings();
        String browserType = null;
        // The plugin-specific type takes precedence; "defaultBrowserType" is read only when it is
        // absent.
        String pluginBrowserType = settings == null ? null : (String) JsonMapKt.selectValue("defaultPluginBrowserType", settings, true).castTo(String.class, true);
        if (pluginBrowserType != null) {
            return pluginBrowserType;
        }
        Map<String, Object> fallbackSettings = getSettings();
        if (fallbackSettings != null) {
            browserType = (String) JsonMapKt.selectValue("defaultBrowserType", fallbackSettings, true).castTo(String.class, true);
        }
        return browserType;
    }

    public final long getEventRelevanceAfter() {
        Map<String, Object> settings = getSettings();
        Double minutes;
        // The config value is in minutes and the result is in milliseconds, with the fraction
        // truncated: 2.5 becomes 2, then 60 × 2 × 1000 = 120000. Missing settings or a missing key
        // give 0.
        return (60 * (settings != null && (minutes = (Double) JsonMapKt.selectValue("eventRelevanceAfter", settings, true).castTo(Double.class, false)) != null ? minutes.longValue() : 0)) * 1000;
    }

    public final long getEventRelevanceBefore() {
        Map<String, Object> settings = getSettings();
        Double minutes;
        // Same minutes-to-milliseconds conversion and zero fallback as getEventRelevanceAfter, for
        // the "eventRelevanceBefore" key.
        return (60 * (settings != null && (minutes = (Double) JsonMapKt.selectValue("eventRelevanceBefore", settings, true).castTo(Double.class, false)) != null ? minutes.longValue() : 0)) * 1000;
    }

    public final String getForcedLanguage() {
        Map<String, Object> settings = getSettings();
        if (settings == null) {
            return null;
        }
        return (String) JsonMapKt.selectValue("forcedLanguage", settings, true).castTo(String.class, true);
    }

    public final Map<String, Object> getSettings() {
        return (Map) this.settingsLazy.getValue();
    }
}
