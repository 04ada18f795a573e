/*
 * Function bound to ArticleWebView.performNativeAction. Given a message map, it reads the actionId
 * and launches PerformNativeActionCoroutine with the article context, the map, the view and that
 * id. When the view has no article context, or the actionId is missing, it launches nothing; the
 * result is always Unit.
 */
package app.article.bridge;

import com.renmetix.androidcore.engine.article.ArticleWebView;

import java.util.Map;

import app.json.JsonMapKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ci.Intrinsics;

import context.ArticleContext;

import kotlin.Unit;

import rk.k1;
import rk.r1_2;

public final class NativeActionHandler extends FunctionReferenceImpl implements Function1 {
    public NativeActionHandler(ArticleWebView articleWebView) {
        // Arity 1; the receiver is the web view, which invoke reads back.
        super(1, articleWebView, ArticleWebView.class, "performNativeAction", "performNativeAction(Ljava/util/Map;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Map p0 = (Map) obj;
        Intrinsics.g(p0, "p0");
        ArticleWebView articleWebView = (ArticleWebView) this.receiver;
        ArticleContext articleContext = articleWebView.getArticleContext();
        if (articleContext != null) {
            String actionId = JsonMapKt.selectValue("actionId", p0, true).getAs(String.class, true);
            // A null actionId skips the launch, and the call still returns Unit.
            if (actionId != null) {
                kotlin.coroutines.CoroutineContext dispatcher = null;
                kotlin.jvm.functions.Function2 block = (scope, cont) -> new PerformNativeActionCoroutine(articleContext, p0, articleWebView, actionId).run((kotlin.coroutines.Continuation) cont);
                // 3 & 1 and 3 & 2 are both nonzero, so the dispatcher becomes uh.g_2.s and start
                // is 1. Since start is not 2, an r1_2 coroutine is created.
                if ((3 & 1) != 0) {
                    dispatcher = uh.g_2.s;
                }
                int lazyFlag = 0;
                int start;
                if ((3 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, dispatcher, true);
                kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = rk.l0_2.a;
                // Adds the default scheduler when the context is not already that scheduler and
                // lacks the element keyed by uh.e_2.a_2.s.
                if (coroutineContext != defaultDispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                    coroutineContext = coroutineContext.plus(defaultDispatcher);
                }
                rk.a_2<Unit> coroutine;
                if ((start == 2 ? 1 : lazyFlag) != 0) {
                    coroutine = new k1(coroutineContext, block);
                } else {
                    coroutine = new r1_2(coroutineContext, true);
                }
                coroutine.k0(start, coroutine, block);
            }
        }
        return Unit.INSTANCE;
    }
}
