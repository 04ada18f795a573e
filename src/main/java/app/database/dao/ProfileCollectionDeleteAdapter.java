/*
 * Deletes ProfileCollection rows by id. d binds the entity's id to the single placeholder of the
 * DELETE statement that b returns.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ProfileCollection;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import invalidation.i_2;

public final class ProfileCollectionDeleteAdapter extends i_2 {
    public ProfileCollectionDeleteAdapter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override
    public final void d(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only the id is read, so the entity's other fields have no effect on which row is
        // removed.
        supportSQLiteStatement.bindLong(1, ((ProfileCollection) obj).getId());
    }

    @Override
    public final String b() {
        return "DELETE FROM `ProfileCollection` WHERE `id` = ?";
    }
}
