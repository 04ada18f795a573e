/*
 * Inserts the held list through the DAO's insertionAdapter inside one transaction and returns
 * Unit.INSTANCE. If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
 * back every row.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListInsertCallable3 implements Callable {

  @Override
  public final Object call() {
    this.dao.database.beginTransaction();
    try {
      this.dao.insertionAdapter.insert(entities);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }

  public ListInsertCallable3(final ArticleDao3 dao, final List entities) {
    this.dao = dao;
    this.entities = entities;
  }

  public final ArticleDao3 dao;
  public final List entities;

}
