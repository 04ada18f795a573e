/*
 * Paging factory whose create call builds a fresh ArticleDetailDataSource every time, handing each
 * instance the same article context, channel context and coroutine scope stored at construction,
 * so a source rebuilt after invalidation starts from identical inputs.
 */
package app.article.source;

import androidx.paging.DataSource;

import context.ArticleContext;
import context.ChannelContext;

import kotlinx.coroutines.CoroutineScope;

public final class ArticleDetailDataSourceFactory extends DataSource.Factory<Long, ArticleContext> {
    public final ArticleContext articleContext;
    public final ChannelContext profileAccessor;
    public final CoroutineScope scope;

    public ArticleDetailDataSourceFactory(ArticleContext articleContext, ChannelContext channelContext, CoroutineScope scope) {
        super();
        this.articleContext = articleContext;
        this.profileAccessor = channelContext;
        this.scope = scope;
    }

    @Override
    public final DataSource<Long, ArticleContext> create() {
        return new ArticleDetailDataSource(this.articleContext, this.profileAccessor, this.scope);
    }
}
