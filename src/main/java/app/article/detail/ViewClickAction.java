package app.article.detail;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that opens the clicked view through the host's navigator, passing the host's
 * context.
 */
public final class ViewClickAction extends Lambda implements Function1 {
    public final ArticleDetailViewModel host;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view is rejected here, before any navigation starts.
        Intrinsics.checkNotNullParameter(view, "view");
        this.host.context.getNavigator().open(view, this.host.context);
        return Unit.INSTANCE;
    }

    public ViewClickAction(ArticleDetailViewModel articleDetailViewModel) {
        super(1);
        this.host = articleDetailViewModel;
    }
}
