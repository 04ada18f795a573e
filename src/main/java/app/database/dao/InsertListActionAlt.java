package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListActionAlt implements Callable<kotlin.Unit> {
    public final ArticleDaoImpl dao;
    public final List items;

    public InsertListActionAlt(ArticleDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final kotlin.Unit call() {
        this.dao.database.c();
        try {
            // If f throws, p() is skipped but l() still runs. kotlin.Unit.INSTANCE is returned only after a
            // successful insert.
            this.dao.insertionAdapter.f(this.items);
            this.dao.database.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }
}
