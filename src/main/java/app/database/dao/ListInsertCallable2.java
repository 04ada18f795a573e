/*
 * Passes a list to the dao's deleteAdapter inside a transaction and returns Kotlin's Unit as an
 * empty result.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ListInsertCallable2 implements Callable {
    public final SourceDao dao;
    public final List items;

    public ListInsertCallable2(SourceDao sourceDao, ArrayList arrayList) {
        this.dao = sourceDao;
        this.items = arrayList;
    }

    public final Object call() {
        Unit unit = Unit.INSTANCE;
        this.dao.database.beginTransaction();
        try {
            this.dao.deleteAdapter.f(this.items);
            // Only a normal return marks the transaction successful. If the adapter throws,
            // endTransaction rolls it back.
            this.dao.database.setTransactionSuccessful();
            return unit;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
