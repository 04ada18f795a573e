/*
 * Reads and writes rows of the collectionProfiles table, each pairing a collection id with a
 * profile id. Every method wraps its work in a Callable and passes it with the caller's
 * continuation to b8.f_2.e, or to b8.f_2.f for the query. The Object return and the trailing
 * Continuation follow Kotlin's suspend calling convention. Writes keep one order: database.c(),
 * then the statement, then database.p() only if the statement returned normally, and database.l()
 * in finally. Single-row insert and delete go through the two adapters, while the list deletes and
 * the id query build and bind their SQL here.
 */
package app.channel.store;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.fragment.app.w0_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.CollectionProfiles;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import invalidation.b0_2;
import invalidation.v_2;

public final class CollectionProfileDaoImpl implements CollectionProfileDao {
  /**
   * Shared by all methods and by both adapters; it is typed v_2 but holds the CoreDatabase given
   * to the constructor.
   */
  public final v_2 database;

  public final CollectionProfileInsertAdapter insertAdapter;

  public final CollectionProfileDeleteAdapter deleteAdapter;

  public CollectionProfileDaoImpl(CoreDatabase birthday) {
    this.database = birthday;
    this.insertAdapter = new CollectionProfileInsertAdapter(birthday);
    this.deleteAdapter = new CollectionProfileDeleteAdapter(birthday);
    new AtomicBoolean(false);
  }

  @Override
  public final Object insert(CollectionProfiles collectionProfiles,
      kotlin.coroutines.Continuation<? super kotlin.Unit> networkAction) {
    return b8.f_2.e(this.database, new Callable() {
      @Override
      public Object call() {
        database.c();
        try {
          insertAdapter.e(collectionProfiles);
          // Skipped when the adapter throws; the exception then leaves the Callable after l() runs
          // in finally.
          database.p();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.l();
        }
      }
    }, networkAction);
  }

  @Override
  public final Object insertAll(List<CollectionProfiles> collectionProfiles,
      kotlin.coroutines.Continuation<? super kotlin.Unit> networkAction) {
    return b8.f_2.e(this.database, new Callable() {
      @Override
      public Object call() {
        database.c();
        try {
          // The whole list goes through one adapter call inside a single c()/l() pair, not one
          // pair per row.
          insertAdapter.f(collectionProfiles);
          database.p();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.l();
        }
      }
    }, networkAction);
  }

  @Override
  public final Object getProfileIds(Long jsonElement, kotlin.coroutines.Continuation<? super List<String>> networkAction) {
    final String baseIds = "SELECT profileId FROM collectionProfiles WHERE collectionId=?";
    final androidx.room.RoomSQLiteQuery statement = b0_2.d(1, baseIds);
    // A null id binds NULL, and collectionId=NULL is never true in SQL, so the result is then an
    // empty list.
    if (jsonElement == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, jsonElement);
    }
    final CancellationSignal cancellationSignal = new CancellationSignal();
    return b8.f_2.f(this.database, false, cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() {
        final Cursor cursor = o1.c_2.b(database, statement, false);
        try {
          // Presized to the row count; a NULL profileId adds a null entry, so there is one entry
          // per row, with duplicates and nulls included.
          final List<String> result = new ArrayList<String>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String value;
            if (cursor.isNull(0)) {
              value = null;
            } else {
              value = cursor.getString(0);
            }
            result.add(value);
          }
          return result;
        } finally {
          // The cursor is closed and statement.release() runs even when reading a row throws.
          cursor.close();
          statement.release();
        }
      }
    }, networkAction);
  }

  @Override
  public final Object deleteProfiles(Long jsonObject, List<String> profile,
      kotlin.coroutines.Continuation<? super kotlin.Unit> networkAction) {
    return b8.f_2.e(this.database, new Callable() {
      @Override
      public Object call() {
        // The IN list depends on the profile list's size, so the SQL text is built and passed to
        // database.e on every call.
        final StringBuilder _stringBuilder = androidx.activity.result.d_2.c(
            "DELETE FROM collectionProfiles WHERE collectionId=", "?", " AND profileId IN (");
        final int _inputSize = profile.size();
        w0_2.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.e(_sql);
        // Index 1 holds the collection id and the items follow from 2 in list order, so three
        // profiles bind at 2, 3 and 4 and the built text needs that many placeholders inside the
        // parentheses.
        int _argIndex = 1;
        if (jsonObject == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, jsonObject);
        }
        _argIndex = 2;
        for (String _item : profile) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Text and bindings are ready before c(), so only executeUpdateDelete and p() run between
        // c() and l().
        database.c();
        try {
          _stmt.executeUpdateDelete();
          database.p();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.l();
        }
      }
    }, networkAction);
  }

  @Override
  public final Object deleteExcept(Long jsonObject, List<String> profile,
      kotlin.coroutines.Continuation<? super kotlin.Unit> networkAction) {
    return b8.f_2.e(this.database, new Callable() {
      @Override
      public Object call() {
        // Built and bound as in deleteProfiles but with NOT IN, so rows of the collection whose
        // profileId is outside the list are removed, and the list names the profiles to keep.
        final StringBuilder _stringBuilder = androidx.activity.result.d_2.c(
            "DELETE FROM collectionProfiles WHERE collectionId=", "?", " AND profileId NOT IN (");
        final int _inputSize = profile.size();
        w0_2.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.e(_sql);
        int _argIndex = 1;
        if (jsonObject == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, jsonObject);
        }
        _argIndex = 2;
        for (String _item : profile) {
          // SQL evaluates NOT IN against a list holding NULL as unknown, so a single null item
          // makes the call delete no rows.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        database.c();
        try {
          _stmt.executeUpdateDelete();
          database.p();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.l();
        }
      }
    }, networkAction);
  }

  @Override
  public final Object delete(CollectionProfiles collectionProfiles,
      kotlin.coroutines.Continuation<? super kotlin.Unit> networkAction) {
    return b8.f_2.e(this.database, new Callable() {
      @Override
      public Object call() {
        database.c();
        try {
          // deleteAdapter's DELETE matches on both collectionId and profileId of the given row.
          deleteAdapter.e(collectionProfiles);
          database.p();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.l();
        }
      }
    }, networkAction);
  }
}
