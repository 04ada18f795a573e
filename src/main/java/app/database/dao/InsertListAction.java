package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListAction implements Callable<kotlin.Unit> {
    public final SearchResultDaoImpl dao;
    public final List items;

    public InsertListAction(SearchResultDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final kotlin.Unit call() {
        this.dao.database.c();
        try {
            // If f throws, p() is skipped while l() still runs. kotlin.Unit.INSTANCE is returned only on
            // success.
            this.dao.insertAdapter.f(this.items);
            this.dao.database.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }
}
