/*
 * Supplies a DELETE statement for a Source row matched by id and binds the Source's id as its only
 * parameter. No other field of the Source affects which row is removed.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Source;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import invalidation.EntityDeletionOrUpdateAdapter;

public final class SourceDeleter extends EntityDeletionOrUpdateAdapter<Source> {
    public SourceDeleter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override // invalidation.EntityDeletionOrUpdateAdapter
    public String b() {
        // A Source whose id matches no row deletes nothing.
        return "DELETE FROM `Source` WHERE `id` = ?";
    }

    @Override // invalidation.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Source source) {
        supportSQLiteStatement.bindLong(1, source.getId());
    }
}
