/*
 * A ContentConfig for an article context, built with key 5, that turns the "mode" string of its
 * settings into an int code.
 */
package app.bookmarks;

import app.config2.ContentConfig;
import app.config3.AppConfig;
import app.json.JsonMapKt;
import context.ArticleContext;
import kotlin.jvm.internal.Intrinsics;
import links.ExternalLinkType;
import enums.EnumOrdinals;

import java.util.Map;

public final class ModeConfig extends ContentConfig {
    public final int getMode() {
        Map<String, Object> settings = getSettings();
        int mode = 0;
        if (settings != null) {
            String modeName = (String) JsonMapKt.selectValue("mode", settings, true).castTo(String.class, false);
            if (modeName != null) {
                // Candidates come from EnumOrdinals.values(2) and are compared by
                // ExternalLinkType.name; the first equal name wins.
                for (int candidate : EnumOrdinals.values(2)) {
                    if (Intrinsics.areEqual(ExternalLinkType.name(candidate), modeName)) {
                        mode = candidate;
                        break;
                    }
                }
                if (mode == 0) {
                    mode = 1;
                }
            }
        }
        // Missing settings, a missing mode or an unknown name all fall back to code 1.
        return mode != 0 ? mode : 1;
    }

    public ModeConfig(AppConfig appConfig, ArticleContext articleContext) {
        super(appConfig, articleContext, 5);
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(articleContext, "context");
    }
}
