/*
 * Writes a list of items through the DAO's itemAdapter and returns Unit. database.c() runs first,
 * p() runs only if f() returns without throwing, and l() always runs last.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListWriter implements Callable {
    public final List items;
    public final ItemDaoImpl dao;

    public ListWriter(final ItemDaoImpl dao, final List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        this.dao.database.c();
        try {
            this.dao.itemAdapter.f(this.items);
            this.dao.database.p();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.l();
        }
    }
}
