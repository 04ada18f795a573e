/*
 * Runs the statement from owner.updateAdapter for a SearchResultDaoImpl, binding key as its single
 * argument, with a null key binding SQL NULL. The statement is acquired and bound before
 * owner.database.c(), executed after it, and given back to updateAdapter in the finally after l().
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByKeyCallable implements Callable<Unit> {
  public final SearchResultDaoImpl owner;

  public final String key;

  public DeleteByKeyCallable(SearchResultDaoImpl owner, String key) {
    super();
    this.owner = owner;
    this.key = key;
  }

  @Override
  public Unit call() {

      final SupportSQLiteStatement _stmt = this.owner.updateAdapter.acquire();
      int _argIndex = 1;
      if (key == null) {
          _stmt.bindNull(_argIndex);
      } else {
          _stmt.bindString(_argIndex, key);
      }
      this.owner.database.c();
      try {
          _stmt.executeUpdateDelete();
          this.owner.database.p();
          return Unit.INSTANCE;
      } finally {
          this.owner.database.l();
        this.owner.updateAdapter.release(_stmt);
      }
  }
}
