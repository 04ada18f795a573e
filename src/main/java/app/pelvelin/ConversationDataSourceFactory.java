/*
 * Supplies paged BasicProfile lists keyed by Integer: each a() call builds a fresh
 * PelveLinDataSource from the article context, an ArticleInfoClient made from that context's
 * platform services and network client, and the shared coroutine scope, then posts it so observers
 * of liveData reach the current source.
 */
package app.pelvelin;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.k0_2;

import app.articleinfo.ArticleInfoClient;
import app.content.BasicProfile;

import context.ArticleContext;

import j1.g_2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Creates one PelveLinDataSource per call and publishes the newest one through liveData.
 */
public final class ConversationDataSourceFactory extends g_2.a_2<Integer, BasicProfile> {
    public final k0_2<PelveLinDataSource> liveData;
    public final ArticleContext repository;
    public final k0_2<PelveLinDataSource> sourceLiveData;
    public final CoroutineScope scope;

    public ConversationDataSourceFactory(ArticleContext articleContext, CoroutineScope coroutineScope) {
        this.repository = articleContext;
        this.scope = coroutineScope;
        k0_2<PelveLinDataSource> k0_2Var = new k0_2<>();
        this.sourceLiveData = k0_2Var;
        // Both fields point at one object, so a value posted through sourceLiveData is exactly
        // what readers of liveData see.
        this.liveData = k0_2Var;
    }

    @Override
    public androidx.paging.DataSource<Integer, BasicProfile> a() {
        PelveLinDataSource pelveLinDataSource = new PelveLinDataSource(this.repository, new ArticleInfoClient(this.repository.getRootContext().services.app.platformServices, this.repository.getRootContext().services.app.networkClient), this.scope);
        this.sourceLiveData.postValue(pelveLinDataSource);
        return pelveLinDataSource;
    }
}
