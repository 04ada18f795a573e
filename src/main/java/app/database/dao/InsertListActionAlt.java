package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListActionAlt implements Callable<qh.o> {
    public final ArticleDaoImpl dao;
    public final List items;

    public InsertListActionAlt(ArticleDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final qh.o call() {
        this.dao.database.c();
        try {
            // If f throws, p() is skipped but l() still runs. qh.o.a is returned only after a
            // successful insert.
            this.dao.insertionAdapter.f(this.items);
            this.dao.database.p();
            return qh.o.a;
        } finally {
            this.dao.database.l();
        }
    }
}
