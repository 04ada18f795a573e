/*
 * Passes a whole list to the SourceDao's updateAdapter.handleMultiple in one step. database.c()
 * runs first, p() only after handleMultiple returns, and l() in the finally in every case, so a
 * throw from handleMultiple skips p().
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListInsertCallable implements Callable<kotlin.Unit> {
    public final List items;
    public final SourceDao repository;

    public ListInsertCallable(SourceDao sourceDao, List list) {
        this.repository = sourceDao;
        this.items = list;
    }

    @Override
    public final kotlin.Unit call() throws Exception {
        this.repository.database.c();
        try {
            this.repository.updateAdapter.handleMultiple(this.items);
            this.repository.database.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.repository.database.l();
        }
    }
}
