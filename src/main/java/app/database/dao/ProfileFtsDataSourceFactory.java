/*
 * Each create() call builds a new ProfileFtsListQuery over the DAO's db and the same query, naming
 * profile, profileFts and collectionProfiles as the tables the data source depends on.
 */
package app.database.dao;

import app.article.ContactProfile;
import androidx.paging.DataSource;
import invalidation.RoomSQLiteQuery;

public final class ProfileFtsDataSourceFactory extends DataSource.Factory<Integer, ContactProfile> {
    public final ProfileDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ProfileFtsDataSourceFactory(ProfileDaoImpl dao2, androidx.room.RoomSQLiteQuery query2) {
        this.dao = dao2;
        this.query = query2;
    }
    @Override
    public final DataSource create() {
        return new ProfileFtsListQuery(this.dao.db, this.query, "profile", "profileFts", "collectionProfiles");
    }
}
