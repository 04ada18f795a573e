// Stands for androidx.room.util.FtsTableInfo of the one FTS table, ProfileFts (R8 folded its name and CREATE statement into the members).
package o1;

import androidx.room.util.FtsTableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Set;

public final class d_2 {
    private static final String NAME = "ProfileFts";
    /**
     * External-content FTS4 table: its text columns are indexed from the Profile table rather than
     * stored as separate rows.
     */
    private static final String CREATE_SQL = "CREATE VIRTUAL TABLE IF NOT EXISTS `ProfileFts` USING FTS4(`uid` TEXT NOT NULL, `ruid` TEXT NOT NULL, `fullName` TEXT, `content` TEXT, content=`Profile`)";

    public final FtsTableInfo info;

    private d_2(FtsTableInfo info) {
        this.info = info;
    }

    /**
     * Builds the expected table info from the given columns, with FTS options parsed from
     * CREATE_SQL.
     */
    public d_2(Set<String> columns) {
        this(new FtsTableInfo(NAME, columns, CREATE_SQL));
    }

    /**
     * Reads the table info the database actually holds under the same name.
     */
    public static d_2 b(SupportSQLiteDatabase db) {
        return new d_2(FtsTableInfo.read(db, NAME));
    }

    @Override
    public boolean equals(Object other) {
        // Compares through FtsTableInfo, so an expected value from the constructor equals one read
        // by b only when name, columns and options all match.
        return other instanceof d_2 && info.equals(((d_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
