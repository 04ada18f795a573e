/*
 * Builds a nested metadata map for an article context: an "article" map holding the title and
 * author name when they are known, and a fixed "app" map shared by every instance.
 */
package app.bookmarks;

import java.util.List;
import java.util.Map;

import app.article.ContactProfile;
import app.config2.ContentConfig;
import app.config3.AppConfig;
import context.ArticleContext;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import maps.MapBuilder;

public final class ArticleMetadataConfig extends ContentConfig {
    /**
     * The same map object is placed under "app" in every result.
     */
    public static final Map<String, String> appMetadata = MapBuilder.mapOf(new Pair("title", "Demo Hub"));

    public ArticleMetadataConfig(AppConfig appConfig, ArticleContext articleContext) {
        super(appConfig, articleContext, 3);
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(articleContext, "context");
    }

    public final Map<String, Object> buildMetadata() {
        Pair[] entries = new Pair[2];

        ArticleContext articleContext = (ArticleContext) this.context;
        Pair[] pairArr = new Pair[2];
        String title = articleContext.getArticle().getTitle();
        Pair pair = null;

        pairArr[0] = title == null ? null : new Pair("title", title);

        ContactProfile author = articleContext.getAuthor();
        String fullName = author == null ? null : author.getFullName();
        // The author profile's full name wins; the article's own author name is used only when the
        // profile or its name is null.
        if (fullName == null) {
            fullName = articleContext.getArticle().getAuthorName();
        }
        pairArr[1] = fullName == null ? pair : new Pair("author", fullName);

        // filterNotNull drops absent entries, so an article with no title and no author yields an
        // empty "article" map rather than null values.
        Map articleMap = MapsKt.toMap((List) ArraysKt.filterNotNull(pairArr));
        entries[0] = new Pair("article", articleMap);
        entries[1] = new Pair("app", appMetadata);
        return MapsKt.mapOf(entries);
    }
}
