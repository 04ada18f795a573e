/*
 * Deletes rows matching one message id by binding it into the DAO's shared delete statement and
 * running it in a transaction, returning Kotlin's Unit.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {
    public final MessageDaoImpl dao;
    public final String messageId;

    public DeleteByIdCallable(MessageDaoImpl messageDaoImpl, String str) {
        this.dao = messageDaoImpl;
        this.messageId = str;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = this.dao.deleteAdapter.acquire();
        String _tmpMessageId = this.messageId;
        if (_tmpMessageId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpMessageId);
        }
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The statement goes back to the adapter after the transaction ends, even when the
            // delete throws.
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(_stmt);
        }
    }
}
