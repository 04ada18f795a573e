/*
 * Deletes the profile collections whose ids are in the given list, using one DELETE ... IN(...)
 * statement. call() builds the SQL text, passing ids.size() to w0_2.f, and compiles it with
 * database.e. It then binds each id in list order and runs the delete between c() and l(), with
 * p() only after the delete succeeds.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileCollectionDeleter implements Callable {
    public final List ids;
    public final ProfileCollectionDao2 dao;

    public ProfileCollectionDeleter(final ProfileCollectionDao2 dao, final ArrayList ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        final StringBuilder builder = new StringBuilder("DELETE FROM profilecollection WHERE id IN(");
        androidx.fragment.app.w0_2.f(this.ids.size(), builder);
        builder.append(")");
        final String string = builder.toString();
        final SupportSQLiteStatement statement = this.dao.database.e(string);
        // Positions start at 1, so ids [5, null] bind 5 at position 1 and NULL at position 2. A
        // NULL never equals an id, so that entry removes nothing.
        int index = 1;
        for (final Long id : (List<Long>)this.ids) {
            if (id == null) {
                statement.bindNull(index);
            }
            else {
                statement.bindLong(index, id);
            }
            index++;
        }
        this.dao.database.c();
        try {
            statement.executeUpdateDelete();
            this.dao.database.p();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.l();
        }
    }
}
