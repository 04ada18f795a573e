/*
 * A ContentConfig for an article context, built with key 4, that adds nothing beyond the base
 * class and the null checks on its two arguments.
 */
package app.bookmarks;

import app.config2.ContentConfig;
import app.config3.AppConfig;
import context.ArticleContext;
import kotlin.jvm.internal.Intrinsics;

public final class ChatConfig extends ContentConfig {
    public ChatConfig(AppConfig appConfig, ArticleContext articleContext) {
        super(appConfig, articleContext, 4);
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(articleContext, "context");
    }
}
