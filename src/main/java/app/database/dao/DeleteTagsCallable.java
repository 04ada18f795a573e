package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteTagsCallable implements Callable<Unit> {
    public final CommentDaoImpl dao;
    public final List ids;

    public DeleteTagsCallable(CommentDaoImpl commentDao, List list) {
        this.dao = commentDao;
        this.ids = list;
    }

    /**
     * The ids list is passed to insert() as given. p() follows only a normal return, and l() runs on
     * every exit.
     */
    @Override
    public final Unit call() {
        this.dao.database.c();
        try {
            this.dao.commentInsertAdapter.insert(this.ids);
            this.dao.database.p();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }
}
