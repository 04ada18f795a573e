/*
 * Supplies paged contact profiles: each create call builds a new ContactListMapper over the DAO's
 * database and the stored query, naming the profile, profileFts and collectionProfiles tables.
 */
package app.database.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import app.article.ContactProfile;

public final class ProfileDataSourceFactory4 extends DataSource.Factory<Integer, ContactProfile> {
    public final ProfileDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ProfileDataSourceFactory4(ProfileDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final DataSource create() {
        return new ContactListMapper(this.dao.db, this.query, "profile", "profileFts", "collectionProfiles");
    }
}
