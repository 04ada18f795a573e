// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (SQLCipher's native library does not load on a
// JVM): the members CoreDatabase calls, handed on to the platform's SQLite. The key is taken but not applied, so
// the file is stored unencrypted.
package net.sqlcipher.database;

import android.content.Context;
import android.database.DatabaseErrorHandler;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SQLiteDatabase {
    public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** The UTF-8 bytes of the password, as SQLCipher keys a database. */
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) return null;
        ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(bytes.array(), bytes.limit());
    }

    /** The platform's SQLite needs no library to be loaded. */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openDatabase(String path, byte[] password,
            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int flags, Object hook,
            DatabaseErrorHandler errorHandler) {
        return new SQLiteDatabase(errorHandler == null
                ? android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags)
                : android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags, errorHandler));
    }

    public void close() {
        db.close();
    }
}
