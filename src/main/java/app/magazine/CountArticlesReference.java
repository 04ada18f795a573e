/*
 * Function object bound to a MagazineViewModel; invoking it with a Continuation calls that view
 * model's countDataSourceArticles and returns its result.
 */
package app.magazine;

import bi.l_2;
import ci.f_2;
import kotlin.coroutines.Continuation;

public final class CountArticlesReference extends f_2 implements l_2 {
    public CountArticlesReference(MagazineViewModel receiver) {
        super(1, receiver, MagazineViewModel.class, "countDataSourceArticles", "countDataSourceArticles(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object i(Object value) {
        Continuation completion = (Continuation) value;
        return ((MagazineViewModel) t).countDataSourceArticles(completion);
    }
}
