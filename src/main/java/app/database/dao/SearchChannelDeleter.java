/*
 * Supplies a fixed DELETE with no parameters that removes every channel row whose category is
 * search_channel; SQLite reads the double-quoted value as a string only while no column has that
 * name.
 */
package app.database.dao;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class SearchChannelDeleter extends l1.e0_2 {
    public SearchChannelDeleter(CoreDatabase __db) {
        super(__db);
    }

    @Override
    public final String b() {
        final String _query = "DELETE FROM channel WHERE category=\"search_channel\"";
        return _query;
    }
}
