/*
 * Search feature settings built with key 15. The constructor reads "filter", parses the engines
 * into a static SearchEnginesConfiguration and turns the "mode" string into an int code. All reads
 * go through the inherited lazy settings map, so the first getSettings call triggers the remote
 * lookup.
 */
package app.bookmarks;

import com.renmetix.androidcore.engine.feature.SearchEnginesConfiguration;

import java.util.Map;

import app.config3.AppConfig;
import app.json.JsonMapKt;
import context.ContextNode;
import kotlin.jvm.internal.Intrinsics;
import enums.EnumOrdinals;

public final class SearchConfig extends FeatureConfig {
    /**
     * Static, so each new SearchConfig overwrites it, with null when its settings have no
     * "engines" entry.
     */
    public static SearchEnginesConfiguration searchEngines;
    public final String filter;
    public final int mode;

    public SearchConfig(AppConfig appConfig, ContextNode contextNode) {
        super(appConfig, contextNode, 15);
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(contextNode, "context");
        int matched = 0;
        Map<String, Object> settings = getSettings();
        String modeName = null;
        this.filter = settings != null ? (String) JsonMapKt.selectValue("filter", settings, true).castTo(String.class, true) : null;
        // The engines the search screen lists ("engines"), handed on to the search view model that reads them
        searchEngines = settings != null && settings.get("engines") != null ? app.json.JsonKt.getMoshi().adapter(SearchEnginesConfiguration.class).fromJsonValue(settings) : null;
        Map<String, Object> latestSettings = getSettings();
        if (latestSettings != null) {
            modeName = (String) JsonMapKt.selectValue("mode", latestSettings, true).castTo(String.class, true);
        }
        int[] modes = EnumOrdinals.values(2);
        int length = modes.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            int candidate = modes[index];
            if (Intrinsics.areEqual(ConfigUtils.searchModeName(candidate), modeName)) {
                matched = candidate;
                break;
            }
            index++;
        }
        // Each candidate's searchModeName is compared with the string, so "advanced" matches a
        // candidate of 2; an absent or unknown mode becomes 1.
        this.mode = matched != 0 ? matched : 1;
    }

    public final boolean isUseRootContext() {
        Boolean bool;
        Map<String, Object> settings = getSettings();
        if (settings == null) {
            bool = null;
        } else {
            bool = (Boolean) JsonMapKt.selectValue("useRootContext", settings, true).asBoolean();
        }
        // A missing settings map or a missing flag gives false.
        return bool != null ? bool.booleanValue() : false;
    }
}
