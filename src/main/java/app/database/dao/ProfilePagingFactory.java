/*
 * Supplies paging data sources for ContactProfile rows: each create() returns a new
 * ContactLiveData over the dao's db and the same stored query, passing the table names profile,
 * profileFts and collectionProfiles.
 */
package app.database.dao;

import androidx.paging.DataSource;

import app.article.ContactProfile;

public final class ProfilePagingFactory extends DataSource.Factory<Integer, ContactProfile> {
    public final androidx.room.RoomSQLiteQuery query;
    public final ProfileDaoImpl dao;

    public ProfilePagingFactory(final ProfileDaoImpl dao, final androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final DataSource create() {
        return new ContactLiveData(this.dao.db, this.query, "profile", "profileFts", "collectionProfiles");
    }
}
