/*
 * Binds a ProfileCollection to an insert that replaces any conflicting row. d() fills id, type
 * label, lastUpdated and profilesHash in the column order of b(). A missing lastUpdated, hash or
 * label is bound as NULL.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import app.article.FeedSection;
import app.article.ProfileCollection;

public final class ProfileCollectionInsertAdapter extends l1.j_2 {
    public ProfileCollectionInsertAdapter(final CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override
    public final void d(final SupportSQLiteStatement statement, final Object o) {
        final ProfileCollection profileCollection = (ProfileCollection)o;
        statement.bindLong(1, profileCollection.getId());
        final FeedSection type = profileCollection.getType();
        final String typeValue = type.label;
        if (typeValue == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, typeValue);
        }
        if (profileCollection.getLastUpdated() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindLong(3, profileCollection.getLastUpdated());
        }
        if (profileCollection.getProfilesHash() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, profileCollection.getProfilesHash());
        }
    }

    @Override
    public final String b() {
        // nullif(?, 0) turns an id of 0 into NULL, while an id of 7 stays 7. With OR REPLACE, a
        // row that conflicts on a unique constraint is deleted before the new row is inserted.
        return "INSERT OR REPLACE INTO `ProfileCollection` (`id`,`type`,`lastUpdated`,`profilesHash`) VALUES (nullif(?, 0),?,?,?)";
    }
}
