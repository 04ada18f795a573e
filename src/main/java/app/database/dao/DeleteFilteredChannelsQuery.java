/*
 * Holds one reusable statement that deletes every channel row whose category is filtered_channel
 * and leaves rows of other categories untouched.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class DeleteFilteredChannelsQuery extends SharedSQLiteStatement {
    public DeleteFilteredChannelsQuery(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM channel WHERE category=\"filtered_channel\"";
    }
}
