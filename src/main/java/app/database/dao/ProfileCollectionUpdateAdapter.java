/*
 * Binds a ProfileCollection to a prepared UPDATE on the ProfileCollection table. The row is
 * matched by id, and type, lastUpdated and profilesHash are overwritten, with null fields written
 * as SQL NULL.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.FeedSection;
import app.article.ProfileCollection;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class ProfileCollectionUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProfileCollection> {
    public ProfileCollectionUpdateAdapter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override // invalidation.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ProfileCollection profileCollection) {
        supportSQLiteStatement.bindLong(1, profileCollection.getId());
        FeedSection feedSection = profileCollection.getType();
        // A null type is rejected with an exception before its label is read. A non-null type with
        // a null label is bound as NULL.
        Intrinsics.checkNotNullParameter(feedSection, "value");
        String str = feedSection.label;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        if (profileCollection.getLastUpdated() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, profileCollection.getLastUpdated());
        }
        if (profileCollection.getProfilesHash() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, profileCollection.getProfilesHash());
        }
        // The id fills both the SET and the WHERE positions, so the row keeps its key. An object
        // whose id has no matching row updates nothing.
        supportSQLiteStatement.bindLong(5, profileCollection.getId());
    }

    @Override // invalidation.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement and raise an error, rather
        // than replacing the row or ignoring the conflict.
        return "UPDATE OR ABORT `ProfileCollection` SET `id` = ?,`type` = ?,`lastUpdated` = ?,`profilesHash` = ? WHERE `id` = ?";
    }
}
