/*
 * Runs a query held by a ProfileCollectionDao2 and returns the first column of the first row as a
 * Long. An empty result and a NULL in that column both give null, and any further rows are
 * ignored. The read sits between owner.database.c() and l(), and p() is reached only after a
 * successful read. The cursor and the query are released in the finally.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class LongResultCallable implements Callable<Long> {
  public final ProfileCollectionDao2 owner;

  public final androidx.room.RoomSQLiteQuery statement;

  public LongResultCallable(ProfileCollectionDao2 owner,
      androidx.room.RoomSQLiteQuery statement) {
    super();
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public Long call() {

      this.owner.database.c();
      try {
          Long result = null;
          Cursor _cursor = o1.c_2.b(this.owner.database, this.statement, false);
          try {
              if (_cursor.moveToFirst()) {
                  Long tmp_0;
                  // Checked so that a NULL value becomes null instead of whatever getLong returns
                  // for NULL.
                  if (_cursor.isNull(0)) {
                      tmp_0 = null;
                  } else {
                      tmp_0 = _cursor.getLong(0);
                  }
                  result = tmp_0;
              }

            this.owner.database.p();
            return result;
          } finally {
              _cursor.close();
            this.statement.release();
          }
      } finally {
          this.owner.database.l();
      }
  }
}
