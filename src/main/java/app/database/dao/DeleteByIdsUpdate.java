/*
 * Runs one update-or-delete statement from the dao's updateAdapter with two ids, between the
 * database's c and l calls, and calls p only when the statement completes without throwing.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByIdsUpdate implements Callable {
    public final TagDao2 dao;
    public final long articleId;
    public final long channelId;

    /**
     * firstId is stored as channelId and bound first, and secondId is stored as articleId and
     * bound second.
     */
    public DeleteByIdsUpdate(TagDao2 tagDao2, long firstId, long secondId) {
        this.dao = tagDao2;
        this.channelId = firstId;
        this.articleId = secondId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.updateAdapter.acquire();
        statement.bindLong(1, this.channelId);
        statement.bindLong(2, this.articleId);
        this.dao.database.c();
        try {
            statement.executeUpdateDelete();
            this.dao.database.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.l();
            // The statement goes back to the adapter even when execution throws, after l has run.
            this.dao.updateAdapter.release(statement);
        }
    }
}
