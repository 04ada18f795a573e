/*
 * Each call to a() builds a new ContactListQuery4 over the dao's db and the same statement,
 * passing the table names profile, profileFts and collectionProfiles.
 */
package app.database.dao;

import app.article.ContactProfile;

public final class ProfilePagingFactory2 extends j1.g_2.a_2<Integer, ContactProfile> {
    public final androidx.room.RoomSQLiteQuery statement;

    public final ProfileDaoImpl dao;

    public ProfilePagingFactory2(ProfileDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final androidx.paging.DataSource a() {
        String[] tables = new String[]{"profile", "profileFts", "collectionProfiles"};
        return new ContactListQuery4(this.dao.db, this.statement, tables);
    }
}
