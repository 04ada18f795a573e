/*
 * Feature configuration for content. The channel constructor always uses key 14, while the article
 * constructor takes a key, checks it, and null-checks its arguments.
 */
package app.config2;

import app.article.Article2;
import app.bookmarks.FeatureConfig;
import app.config3.AppConfig;

import ci.h_2;

import context.ArticleContext;
import context.ChannelContext;

import kotlin.jvm.internal.Intrinsics;

public class ContentConfig extends FeatureConfig {
    public final Article2 getDataSource() {
        // Requires the inherited context to be an ArticleContext; otherwise the cast throws
        // ClassCastException.
        return ((ArticleContext) context).getArticle();
    }

    public ContentConfig(AppConfig config, ChannelContext context) {
        super(config, context, 14);
    }

    public ContentConfig(AppConfig config, ArticleContext magazineContext, int key) {
        super(config, magazineContext, key);
        Intrinsics.checkNotNullParameter(config, "remoteConfig");
        Intrinsics.checkNotNullParameter(magazineContext, "articleContext");
        h_2.d(key, "key");
    }
}
