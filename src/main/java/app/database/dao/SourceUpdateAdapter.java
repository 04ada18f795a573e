/*
 * Supplies an UPDATE OR ABORT statement for the Source table and binds a Source's fields to it.
 * The id is written to the SET list and to the WHERE clause from the same getId call, so the row
 * keeps its id while title, kind and rawType are overwritten. When no row has that id, the
 * statement changes nothing.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Source;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import invalidation.i_2;

public final class SourceUpdateAdapter extends i_2 {
    public SourceUpdateAdapter(CoreDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // With OR ABORT, a constraint violation stops this statement and undoes its own changes,
        // leaving earlier statements in place.
        return "UPDATE OR ABORT `Source` SET `id` = ?,`title` = ?,`kind` = ?,`rawType` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(SupportSQLiteStatement sav, Object source) {
        Source source2 = (Source) source;
        // Position 1 and position 5 both take the same id, one for the SET list and one for the
        // WHERE match.
        sav.bindLong(1, source2.getId());
        if (source2.getTitle() == null) {
            sav.bindNull(2);
        } else {
            sav.bindString(2, source2.getTitle());
        }
        // title, kind and rawType are bound as NULL when absent, so an update can clear them.
        if (source2.getKind() == null) {
            sav.bindNull(3);
        } else {
            sav.bindString(3, source2.getKind());
        }
        if (source2.getRawType() == null) {
            sav.bindNull(4);
        } else {
            sav.bindString(4, source2.getRawType());
        }
        sav.bindLong(5, source2.getId());
    }
}
