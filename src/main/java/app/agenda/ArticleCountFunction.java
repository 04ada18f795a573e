/*
 * Counts the stored articles of the view model's channel through the article DAO, by channel id
 * and category; ArticleViewModel passes this function to TimelineBoundaryCallback. The call
 * suspends on the given continuation and returns whatever the DAO returns.
 */
package app.agenda;

import ci.f_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ArticleCountFunction extends f_2 implements Function1 {

    @Override
    public final Object invoke(Object continuation) {
        return ((ArticleViewModel) this.t).context.getDatabase().articleDao().countArticles(((ArticleViewModel) this.t).context.channel.getId(), ((ArticleViewModel)
             this.t).context.channel.getCategory(), (Continuation) continuation);
    }

    public ArticleCountFunction(Object receiver) {
        super(1, receiver, ArticleViewModel.class, "countDataSourceArticles", "countDataSourceArticles(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
