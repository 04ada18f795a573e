/*
 * Zero-argument function that builds a new ArticleMessageHandler on each invoke. The handler gets
 * the stored context, plus an OpenMediaHandler and a NativeActionHandler that are both bound to
 * the same ArticleWebView, so its media and action calls reach that view.
 */
package app.article.bridge;

import android.content.Context;

import com.renmetix.androidcore.engine.article.ArticleWebView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArticleComponentsFactory extends Lambda implements Function0 {
    public final Context context;
    public final ArticleWebView articleView;

    public ArticleComponentsFactory(Context context, ArticleWebView articleWebView) {
        super(0);
        this.context = context;
        this.articleView = articleWebView;
    }

    @Override
    public final Object invoke() {
        return new ArticleMessageHandler(this.context, new OpenMediaHandler(this.articleView), new NativeActionHandler(this.articleView));
    }
}
