// Stand-in for SQLCipher's net.sqlcipher.database.SupportFactory (SQLCipher's native library does not load on a
// JVM): the open helper factory Room is given, handed on to the platform's SQLite (androidx.sqlite's framework
// factory). The key is not applied.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory platform = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return platform.create(configuration);
    }
}
