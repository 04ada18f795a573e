/*
 * Writes a list through ArticleDao3's updateAdapter inside one transaction and returns Unit. If
 * the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole
 * list.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionalInsertCallable implements Callable<Unit> {
    public final ArticleDao3 dao;
    public final List items;

    public TransactionalInsertCallable(ArticleDao3 articleDao3, ArrayList arrayList) {
        this.dao = articleDao3;
        // The list is kept by reference, so changes made to it before call runs are what gets
        // written.
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        ArticleDao3 articleDao3 = this.dao;
        articleDao3.database.beginTransaction();
        try {
            articleDao3.updateAdapter.f(this.items);
            articleDao3.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            articleDao3.database.endTransaction();
        }
    }
}
