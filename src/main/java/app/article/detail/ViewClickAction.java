/*
 * Click callback that, given the clicked view, launches a coroutine on the main dispatcher. That
 * coroutine asks the host's context for a data source and opens the bookmarks from that view,
 * while invoke itself returns Unit at once without waiting.
 */
package app.article.detail;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that opens the bookmarks through the host's navigation, for the host's context.
 */
public final class ViewClickAction extends Lambda implements Function1 {
    public final ArticleDetailViewModel host;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "view");
        // The coroutine is launched in GlobalScope, so it is not tied to the host view model and
        // runs on even if that view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> this.host.context.createDataSource().openBookmarks(view, this.host.context, continuation));
        return Unit.INSTANCE;
    }

    public ViewClickAction(ArticleDetailViewModel articleDetailViewModel) {
        super(1);
        this.host = articleDetailViewModel;
    }
}
