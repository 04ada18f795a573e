/*
 * Passes one Channel to the DAO's articleTagDeletionAdapter through e(), with database.c() first,
 * p() only after e() returns normally, and l() in a finally so it runs even when e() throws; the
 * result is Unit.
 */
package app.database.dao;

import app.article.Channel;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteArticleTagCallable implements Callable<Unit> {
    public final ArticleDao3 dao;
    public final Channel entity;

    public DeleteArticleTagCallable(ArticleDao3 dao2, Channel channel) {
        this.dao = dao2;
        this.entity = channel;
    }

    @Override
    public final Unit call() {
        this.dao.database.c();
        try {
            this.dao.articleTagDeletionAdapter.e(this.entity);
            this.dao.database.p();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }
}
