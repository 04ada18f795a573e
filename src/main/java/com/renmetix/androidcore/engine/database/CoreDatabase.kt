/*
 * Opens the app's SQLCipher-encrypted database, keeps its key in EncryptedPreferences under
 * db_key, and exposes its DAOs. openEncryptedDatabase first settles the key: it reuses the stored
 * key or generates and stores a new one. If an existing app.db file can't be opened read-only with
 * that key, it deletes the file and makes a fresh key. Only then is the key handed to
 * SupportFactory and the builder. getInstance wraps this so that the database is opened once and
 * every caller shares that instance.
 */
package com.renmetix.androidcore.engine.database

import analytics.AnalyticsEventDao
import android.content.Context
import android.os.Build
import android.util.Log
import app.config.DateUtils2
import app.database.dao.ArticleDao
import app.database.dao.ArticleDao2
import app.database.dao.ChannelDao
import app.database.dao.ChannelDao2
import app.channel.store.ChannelSourceDao
import app.channel.store.CollectionProfileDao
import app.database.dao.ContactDao
import app.database.dao.ContactDao2
import app.database.dao.ContentDao
import app.database.dao.FeedDao
import app.database.dao.FeedDao2
import app.database.dao.SyncDao
import app.database.dao.TagDao
import java.io.File
import java.util.concurrent.Executors
import invalidation.v_2
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import app.settings2.EncryptedPreferences
import app.database.dao.ArticleDataDao
import app.channel.store.ChannelChannelDao
import app.channel.store.ChannelProfileCollectionDao
import app.database.dao.ProfileCollectionDao

abstract class CoreDatabase : v_2() {
    /**
     * The DAOs are abstract; builder.b() returns the concrete subclass that provides them.
     */
    abstract val contentDao: ContentDao
    abstract val channelDao: ChannelDao
    abstract val feedDao: FeedDao
    abstract val tagDao: TagDao
    abstract val contactDao: ContactDao
    abstract val feedDao2: FeedDao2
    abstract val channelDao2: ChannelDao2
    abstract val syncDao: SyncDao
    abstract val articleDao: ArticleDao
    abstract val channelChannelDao: ChannelChannelDao
    abstract val channelSourceDao: ChannelSourceDao
    abstract val channelProfileCollectionDao: ChannelProfileCollectionDao
    abstract val profileCollectionDao: ProfileCollectionDao
    abstract val collectionProfileDao: CollectionProfileDao
    abstract val articleDataDao: ArticleDataDao
    abstract val articleDao2: ArticleDao2

    abstract val analyticsEventDao: AnalyticsEventDao
    abstract val contactDao2: ContactDao2

    // The same DAOs under the names and in the call form (Room's DAO functions) the app's callers use.
    fun contentDao(): ContentDao = contentDao
    fun channelDao(): ChannelDao = channelDao
    fun feedDao(): FeedDao = feedDao
    /**
     * Several aliases reach one DAO; for example, feedDao, sourceDao and sourceDao() return the
     * same object. Changing a DAO's type therefore changes every alias of it.
     */
    fun sourceDao(): FeedDao = feedDao
    val sourceDao: FeedDao get() = feedDao
    fun tagDao(): TagDao = tagDao
    fun contactDao(): ContactDao = contactDao
    fun profileDao(): ContactDao = contactDao
    val profileDao: ContactDao get() = contactDao
    fun messageDao(): FeedDao2 = feedDao2
    val messageDao: FeedDao2 get() = feedDao2
    fun channelDao2(): ChannelDao2 = channelDao2
    fun conversationDao(): ChannelDao2 = channelDao2
    fun latestCommentDao(): SyncDao = syncDao
    fun articleDao(): ArticleDao = articleDao
    fun channelSourceDao(): ChannelSourceDao = channelSourceDao
    fun profileCollectionDao(): ProfileCollectionDao = profileCollectionDao
    fun collectionProfileDao(): CollectionProfileDao = collectionProfileDao
    fun articleDao2(): ArticleDao2 = articleDao2
    fun commentDao(): ArticleDao2 = articleDao2
    val commentDao: ArticleDao2 get() = articleDao2
    fun contentNotificationDao(): ContactDao2 = contactDao2
    val badgeDao: ContactDao2 get() = contactDao2
    fun collectionProfilesDao(): CollectionProfileDao = collectionProfileDao
    fun collectionDao(): ProfileCollectionDao = profileCollectionDao
    fun eventDao(): AnalyticsEventDao = analyticsEventDao
    fun reporterArticleDao(): ArticleDao = articleDao
    fun collectionMembersDao(): ContactDao = contactDao
    fun messagePostDao(): FeedDao2 = feedDao2
    val articleTagDao: TagDao get() = tagDao

    companion object CoreDatabaseFactory {

        /**
         * Makes a 64-character key from 32 random bytes, two table characters per byte, and stores
         * it before returning. The next start reads that stored key instead of making a new one.
         */
        private fun generateDatabaseKey(sharedPrefs: EncryptedPreferences): String {
            val bytes = ByteArray(32)
            // getInstanceStrong is only available from API 26, so older devices use the default
            // SecureRandom.
            val sr = if (Build.VERSION.SDK_INT >= 26) {
                java.security.SecureRandom.getInstanceStrong()
            } else {
                java.security.SecureRandom()
            }
            sr.nextBytes(bytes)
            val sb = StringBuilder()
            for (i in bytes.indices) {
                // toInt() sign-extends, but both masks keep the index in 0..15. For example, byte
                // -1 gives int -1, (-1 and 0xF0) ushr 4 = 15, and -1 and 0x0F = 15.
                val integer: Int = bytes[i].toInt()
                sb.append(DateUtils2.hexDigits[(integer and 0xF0).ushr(4)])
                sb.append(DateUtils2.hexDigits[integer and 0x0F])
            }
            val key = sb.toString()
            sharedPrefs.edit().putString("db_key", key).apply()
            return key
        }

        fun openEncryptedDatabase(
            context: Context,
            sharedPrefs: EncryptedPreferences
        ): CoreDatabase {
            // With no stored key, generateDatabaseKey runs in the next statement and also stores
            // the new key.
            val keyAsString = sharedPrefs.getString("db_key", null)
            var keyBytes: ByteArray =
                SQLiteDatabase.getBytes((keyAsString ?: generateDatabaseKey(sharedPrefs)).toCharArray())
            val databaseLocation: File = context.applicationContext.getDatabasePath("app.db")
            if (databaseLocation.exists()) {
                // The SQLCipher native libraries are loaded here, before the read-only probe below
                // opens the file.
                SQLiteDatabase.loadLibs(context)
                // without a stored key the existing database can't be opened, delete it
                if (keyAsString == null || keyAsString.isBlank()) {
                    Log.i("CoreDatabase", "deleting previous db...")
                    databaseLocation.delete()
                } else {
                    val db = try {
                        // Opening read-only only tests whether the key matches. Any Throwable,
                        // such as one from a key that doesn't match, ends as null.
                        SQLiteDatabase.openDatabase(
                            databaseLocation.path,
                            keyBytes,
                            null,
                            SQLiteDatabase.OPEN_READONLY,
                            null,
                            null
                        )
                    } catch (e: Throwable) {
                        Log.e("CoreDatabase", "Error opening db", e)
                        null
                    }
                    // The probe connection is only a test, so it is closed before the builder
                    // opens the database.
                    db?.close()
                    // if the db can't be opened with the stored key, generate a new key
                    // and delete the previous database
                    if (db == null) {
                        // The new key replaces keyBytes, so the factory below uses it for the
                        // fresh database after the old file is deleted.
                        keyBytes =
                            SQLiteDatabase.getBytes((generateDatabaseKey(sharedPrefs)).toCharArray())
                        Log.i("CoreDatabase", "deleting previous db...")
                        databaseLocation.delete()
                    }
                }
            }
            // The factory must be created after every branch above, because any of them may
            // replace keyBytes.
            val factory = SupportFactory(keyBytes)
            val builder = v_2.a_2<CoreDatabase>(
                context, CoreDatabase::class.java,
                "app.db"
            )
            builder.g = factory
            // fall back to destructive migration
            builder.i = false
            builder.j = true
            // Queries run on a pool of their own: the paging fetch threads block on counts (MixinDataSourceAdapter).
            builder.setQueryExecutor(Executors.newCachedThreadPool())
            return builder.b()
        }

        @Volatile
        private var instance: CoreDatabase? = null
        private val lock = Any()

        fun getInstance(
            context: Context,
            sharedPrefs: EncryptedPreferences
        ): CoreDatabase {
            return instance ?: synchronized(lock) {
                instance ?: openEncryptedDatabase(context, sharedPrefs).also { instance = it }
            }
        }
    }
}
