/*
 * Passes a list to LatestCommentDao's insertionAdapter within a single transaction. The writes
 * commit together, or are all rolled back by endTransaction if the adapter throws.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionalProfileInsertCallable implements Callable<Unit> {
    public final LatestCommentDao dao;
    public final List items;

    public TransactionalProfileInsertCallable(LatestCommentDao latestCommentDao, ArrayList arrayList) {
        this.dao = latestCommentDao;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            // The list field is read when call runs, not when the callable is constructed.
            this.dao.insertionAdapter.f(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
