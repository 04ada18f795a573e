package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the whole list through the comment UPDATE adapter in one transaction. p() follows only a
 * normal return, and l() runs on every exit.
 */
public final class UpdateItemsCallable implements Callable<Unit> {
    public final CommentDaoImpl dao;
    public final List items;

    public UpdateItemsCallable(CommentDaoImpl commentDao, List list) {
        this.dao = commentDao;
        this.items = list;
    }

    @Override
    public final Unit call() {
        this.dao.database.c();
        try {
            this.dao.commentDeleteAdapter.handleMultiple(this.items);
            this.dao.database.p();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }
}
