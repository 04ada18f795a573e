/*
 * Continuation for a suspending load in ArticleDetailDataSource: on resumption it stores the
 * result, marks its label and re-enters dataSource.prefetchChannel with itself, so that call can
 * carry on from the state it saved here.
 */
package app.article.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.content.article.detailmagazine.datasource.ArticleDetailDataSource", f = "ArticleDetailDataSource.kt", l = {126, 129, 130}, m = "loadMoreArticlesFromBackend")
public final class LoadMoreArticlesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ArticleDetailDataSource savedSource;
    public final ArticleDetailDataSource dataSource;

    public LoadMoreArticlesContinuation(ArticleDetailDataSource articleDetailDataSource, Continuation<? super LoadMoreArticlesContinuation> continuation) {
        super((Continuation) continuation);
        this.dataSource = articleDetailDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered suspend call that it is resuming with this
        // continuation rather than starting anew.
        this.label |= 0x80000000;
        return dataSource.prefetchChannel(this);
    }
}
