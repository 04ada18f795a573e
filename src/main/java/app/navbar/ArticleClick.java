/*
 * Click handler for a nav bar article button. It reads the article identifier from the button's
 * params and opens it by launching OpenArticleTask as a coroutine with the clicked view and
 * context. If params is null, or holds no string under "article", the click does nothing and still
 * returns Unit.
 */
package app.navbar;

import android.view.View;

import java.util.Map;

import app.json.JsonMapKt;
import context.ContextNode;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleClick extends Lambda implements Function1 {
    public final Map<String, Object> params;
    public final ContextNode context;
    public ArticleClick(ContextNode contextNode, Map map) {
        super(1);
        this.params = map;
        this.context = contextNode;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "view");
        Map<String, Object> params = this.params;
        if (params != null) {
            // The value under "article" is read and cast to String, and a null result skips the
            // launch entirely.
            String str = JsonMapKt.selectValue("article", params, true).castTo(String.class, true);
            if (str != null) {
                ContextNode contextNode = this.context;
                EmptyCoroutineContext emptyContext = null;
                OpenArticleTask createCoroutine = new OpenArticleTask(contextNode, view, str, null);
                // Launches the task as a standalone coroutine with the default context and start mode
                if ((3 & 1) != 0) {
                    emptyContext = EmptyCoroutineContext.INSTANCE;
                }
                int start;
                if ((3 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                CoroutineContext coroutineContext = rk.w_2.a(EmptyCoroutineContext.INSTANCE, emptyContext, true);
                kotlinx.coroutines.scheduling.DefaultScheduler defaultScheduler = rk.l0_2.a;
                // When the merged context lacks a ContinuationInterceptor, as an empty one does,
                // the default scheduler is added so the task has a dispatcher.
                if (coroutineContext != defaultScheduler && coroutineContext.get(ContinuationInterceptor.Key) == null) {
                    coroutineContext = coroutineContext.plus(defaultScheduler);
                }
                rk.a_2<Unit> coroutine;
                if (start == 2) {
                    coroutine = new rk.k1(coroutineContext, createCoroutine);
                } else {
                    coroutine = new rk.r1_2(coroutineContext, true);
                }
                // The coroutine is launched but neither kept nor awaited, so the handler returns
                // as soon as it has started.
                coroutine.k0(start, coroutine, createCoroutine);
            }
        }
        return Unit.INSTANCE;
    }
}
