/*
 * Supplies a reusable Room statement that deletes every message row whose workUUID equals the
 * single bound parameter.
 */
package app.database.dao;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import androidx.room.SharedSQLiteStatement;

public final class MessageDeleteStatement extends SharedSQLiteStatement {
  public MessageDeleteStatement(CoreDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM message WHERE workUUID=?";
  }
}
