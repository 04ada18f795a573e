/*
 * Coroutine body that opens the media viewer for an article web view. Method a builds a fresh
 * instance with the same context, parameters and view and a new completion. Method k builds such a
 * copy and runs its o step with Unit. Method o shows the session's blocking loader and then asks
 * ContentNavigation to open the viewer with the stored parameters. The body has a single step and
 * returns Unit.
 */
package app.article.bridge;

import androidx.lifecycle.a1_2;

import com.renmetix.androidcore.engine.article.ArticleWebView;

import content.navigation.ContentNavigation;

import context.ArticleContext;

import java.util.Map;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.renmetix.androidcore.engine.article.ArticleWebView$openMedia$1$2", f = "ArticleWebView.kt", l = {}, m = "invokeSuspend")
public final class ArticleOpenMediaContinuation extends wh.i_2 implements bi.p_2<Object, Object, Object> {
    // The context, parameters and view are fixed at construction and copied unchanged into every
    // instance that a creates.
    public final ArticleContext context;
    public final Map<String, Object> mediaParams;
    public final ArticleWebView webView;

    @SuppressWarnings("unchecked")
    public ArticleOpenMediaContinuation(ArticleContext context, Map<String, ?> mediaParams,
                                      ArticleWebView webView, kotlin.coroutines.Continuation<? super ArticleOpenMediaContinuation> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.context = context;
        // The cast is unchecked, so the map's values are not checked here.
        this.mediaParams = (Map<String, Object>) mediaParams;
        this.webView = webView;
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ArticleOpenMediaContinuation(context, mediaParams, webView, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object k(Object scope, Object completion) {
        // k never runs on this instance itself; each call runs o on a new copy made by a.
        return ((ArticleOpenMediaContinuation) (kotlin.coroutines.Continuation) a((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object o(Object result) {
        a1_2.Y(result);
        // The blocking loader shows until the viewer has started (it hides it then).
        context.getSessionStore().showBlockingLoader();
        ContentNavigation.openMediaViewer(webView, context, mediaParams);
        return kotlin.Unit.INSTANCE;
    }
}
