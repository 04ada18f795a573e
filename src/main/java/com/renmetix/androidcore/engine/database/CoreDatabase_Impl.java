/*
 * Defines the SQLite schema of nineteen tables and hands out one lazily built object per DAO type
 * for the CoreDatabase this class extends. The tables cover channels and their links, sources,
 * articles with tags and comments, profiles with an FTS4 index, profile collections, conversations
 * with messages, notifications, analytics events and search results. g(config) builds an anonymous
 * callback holding the CREATE, DROP, trigger and schema-check logic, wraps it in z, and hands that
 * to the configuration's SQLite helper factory. The open-time method turns on foreign-key
 * enforcement before stored callbacks run, and d() empties every table before checkpointing and
 * vacuuming. The same table list is repeated in the CREATE, DROP, check, f() and d() code, so any
 * schema change has to touch all of them, together with the identity string in room_master_table.
 */
package com.renmetix.androidcore.engine.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import analytics.AnalyticsEventDao;
import analytics.AnalyticsEventDaoImpl;

import app.database.dao.ArticleDao;
import app.database.dao.ArticleDaoImpl;
import app.database.dao.ArticleDataDao;
import app.database.dao.ChannelDao;
import app.database.dao.ArticleDao3;
import app.database.dao.ChannelTagDaoImpl;
import app.database.dao.ArticleDao2;
import app.database.dao.CommentDaoImpl;
import app.database.dao.ContactDao;
import app.database.dao.ContentDao;
import app.database.dao.ContactDao2;
import app.database.dao.ContentNotificationDaoImpl;
import app.database.dao.ChannelDao2;
import app.database.dao.LatestCommentDao;
import app.database.dao.SyncDao;
import app.database.dao.FeedDao2;
import app.database.dao.MessageDaoImpl;
import app.database.dao.ProfileCollectionDao;
import app.database.dao.ProfileCollectionDao2;
import app.database.dao.ProfileDaoImpl;
import app.database.dao.SearchResultDaoImpl;
import app.database.dao.SourceDao;
import app.database.dao.FeedDao;
import app.database.dao.TagDao;
import app.database.dao.TagDao2;

import invalidation.n_2;
import invalidation.z;

import o1.e_2;

import app.channel.store.ChannelChannelDao;
import app.channel.store.ChannelChannelDaoImpl;
import app.channel.store.ChannelProfileCollectionDao;
import app.channel.store.ChannelProfileCollectionDaoImpl;
import app.channel.store.ChannelSourceDao;
import app.channel.store.ChannelSourceDaoImpl;
import app.channel.store.CollectionProfileDao;
import app.channel.store.CollectionProfileDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Its own state is the cached DAO fields below; the open callback also writes the superclass
 * fields mDatabase and mCallbacks.
 */
public final class CoreDatabase_Impl extends CoreDatabase {
  /**
   * Each volatile field caches one DAO, stays null until its getter first runs, and is never
   * reset. Volatile lets a getter's unlocked first read see a fully built instance that another
   * thread published.
   */
  public volatile ChannelProfileCollectionDao _channelProfileCollectionDao;

  /**
   * Set by getProfileCollectionDao to a ProfileCollectionDao2 built with this database.
   */
  public volatile ProfileCollectionDao _profileCollectionDao2;

  /**
   * Set by getContactDao to a ProfileDaoImpl, whatever the field name suggests.
   */
  public volatile ContactDao _profileDao;

  /**
   * Set by getContentDao to a SearchResultDaoImpl.
   */
  public volatile ContentDao _searchResultDao;

  /**
   * Set by getChannelDao2 to an app.database.dao.ConversationDao.
   */
  public volatile ChannelDao2 _conversationDao;

  /**
   * Set by getFeedDao2 to a MessageDaoImpl.
   */
  public volatile FeedDao2 _messageDao;

  /**
   * Set by getContactDao2 to a ContentNotificationDaoImpl.
   */
  public volatile ContactDao2 _contentNotificationDao;

  /**
   * Declared as LatestCommentDao but returned from getSyncDao, so LatestCommentDao has to stay
   * assignable to SyncDao for this class to compile.
   */
  public volatile LatestCommentDao _latestCommentDao;

  /**
   * Set by getChannelDao to an ArticleDao3.
   */
  public volatile ChannelDao _articleDao3;

  /**
   * Set by getChannelChannelDao to a ChannelChannelDaoImpl.
   */
  public volatile ChannelChannelDao _channelChannelDao;

  /**
   * Declared as SourceDao but returned from getFeedDao, so SourceDao has to remain a FeedDao.
   */
  public volatile SourceDao _sourceDao;

  /**
   * Set by getChannelSourceDao to a ChannelSourceDaoImpl.
   */
  public volatile ChannelSourceDao _channelSourceDao;

  /**
   * Set by getArticleDataDao to a ChannelTagDaoImpl.
   */
  public volatile ArticleDataDao _channelTagDao;

  /**
   * Set by getArticleDao to an ArticleDaoImpl.
   */
  public volatile ArticleDao _articleDao;

  /**
   * Set by getTagDao to a TagDao2.
   */
  public volatile TagDao _tagDao2;

  /**
   * Set by getAnalyticsEventDao to an AnalyticsEventDaoImpl.
   */
  public volatile AnalyticsEventDao _analyticsEventDao;

  /**
   * Set by getCollectionProfileDao to a CollectionProfileDaoImpl.
   */
  public volatile CollectionProfileDao _collectionProfileDao;

  /**
   * Set by getArticleDao2 to a CommentDaoImpl.
   */
  public volatile ArticleDao2 _commentDao;

  /**
   * Builds the open callback, checks that the configuration has a context, and returns the helper
   * that config.sqliteOpenHelperFactory creates from it. Nothing here touches the database file
   * directly.
   */
  @Override
  public final SupportSQLiteOpenHelper g(androidx.room.DatabaseConfiguration config) {
    // The first string after the anonymous callback equals the identity_hash literal that a()
    // writes into room_master_table. When the schema changes, edit both literals together.
    final z _openCallback = new z(config, new z.a_2(25) {
      // Every statement handed to androidx.activity.j_2.h here uses IF NOT EXISTS, or INSERT OR
      // REPLACE for the master row, so running this against a file that already has the tables
      // leaves them as they are.
      @Override
      public final void a(SupportSQLiteDatabase db) {
        // Channel's key is (id, category), so one id can appear under two categories: (7,'news')
        // and (7,'events') are separate rows, and every table pointing at Channel carries both
        // columns. ChannelChannel's primary key is only (parentId, childId), so links
        // (1,'a'→2,'b') and (1,'c'→2,'d') share a key. Its two foreign keys are NO ACTION and
        // deferred, so they are checked only at commit.
        androidx.activity.j_2.h(db,
                "CREATE TABLE IF NOT EXISTS `Channel` (`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `type` TEXT, `info` TEXT, `title` TEXT, `root` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `user_sort` INTEGER NOT NULL, `checksum` TEXT, `eventStart` TEXT, `eventEnd` TEXT, `language` TEXT, `following` INTEGER NOT NULL, PRIMARY KEY(`id`, `category`))",
                "CREATE TABLE IF NOT EXISTS `ChannelChannel` (`parentId` INTEGER NOT NULL, `parentChannelCategory` TEXT NOT NULL, `childId` INTEGER NOT NULL, `childChannelCategory` TEXT NOT NULL, `child_sort` INTEGER, PRIMARY KEY(`parentId`, `childId`), FOREIGN KEY(`parentId`, `parentChannelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`childId`, `childChannelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
                "CREATE INDEX IF NOT EXISTS `index_ChannelChannel_childId_childChannelCategory` ON `ChannelChannel` (`childId`, `childChannelCategory`)",
                "CREATE INDEX IF NOT EXISTS `index_ChannelChannel_parentId_parentChannelCategory` ON `ChannelChannel` (`parentId`, `parentChannelCategory`)");
        // Deleting a Source row or a Channel row cascades to the matching ChannelSource rows. Both
        // checks wait until commit, so a ChannelSource row may be inserted before its Source
        // within one transaction. channelCategory is part of the key, so one source can be linked
        // to the same channel id under two categories.
        androidx.activity.j_2.h(db,
                "CREATE TABLE IF NOT EXISTS `Source` (`id` INTEGER NOT NULL, `title` TEXT, `kind` TEXT, `rawType` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `ChannelSource` (`channelId` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, PRIMARY KEY(`channelId`, `sourceId`, `channelCategory`), FOREIGN KEY(`sourceId`) REFERENCES `Source`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`channelId`, `channelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                "CREATE INDEX IF NOT EXISTS `index_ChannelSource_sourceId` ON `ChannelSource` (`sourceId`)",
                "CREATE INDEX IF NOT EXISTS `index_ChannelSource_channelId_channelCategory` ON `ChannelSource` (`channelId`, `channelCategory`)");
        // ChannelTag.tag uses COLLATE NOCASE, so 'News' and 'news' on one channel are the same key
        // and the second insert conflicts. Article's foreign keys have no DEFERRABLE clause, so
        // with enforcement on they are checked per statement: the Source and Channel rows must
        // exist before an Article insert, and deleting either one removes its articles
        // immediately.
        androidx.activity.j_2.h(db,
                "CREATE TABLE IF NOT EXISTS `ChannelTag` (`tag` TEXT NOT NULL COLLATE NOCASE, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, PRIMARY KEY(`tag`, `channelId`, `channelCategory`), FOREIGN KEY(`channelId`, `channelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                "CREATE INDEX IF NOT EXISTS `index_ChannelTag_channelId_channelCategory` ON `ChannelTag` (`channelId`, `channelCategory`)",
                "CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `cdate` TEXT NOT NULL, `mdate` TEXT NOT NULL, `link` TEXT, `title` TEXT, `intro` TEXT, `content` TEXT, `descr` TEXT, `authorId` TEXT, `authorName` TEXT, `media` TEXT, `meta` TEXT, `numberOfLikes` INTEGER, `numberOfComments` INTEGER, `liked` INTEGER NOT NULL, `sort` INTEGER, `coverMedia` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `contentSpecTag` TEXT, `workUUID` TEXT, PRIMARY KEY(`id`, `channelId`, `channelCategory`), FOREIGN KEY(`sourceId`) REFERENCES `Source`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`channelId`, `channelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_Article_sourceId` ON `Article` (`sourceId`)");
        // Tag applies the same NOCASE rule per article. It references Article's three-column key
        // with cascade, so deleting an article removes its tags. AUTOINCREMENT on
        // AnalyticsEventData means SQLite never reuses an id freed by a delete.
        androidx.activity.j_2.h(db,
                "CREATE INDEX IF NOT EXISTS `index_Article_channelId_channelCategory` ON `Article` (`channelId`, `channelCategory`)",
                "CREATE TABLE IF NOT EXISTS `Tag` (`tag` TEXT NOT NULL COLLATE NOCASE, `articleId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, PRIMARY KEY(`tag`, `articleId`, `channelId`, `channelCategory`), FOREIGN KEY(`articleId`, `channelId`, `channelCategory`) REFERENCES `Article`(`id`, `channelId`, `channelCategory`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                "CREATE INDEX IF NOT EXISTS `index_Tag_articleId_channelId_channelCategory` ON `Tag` (`articleId`, `channelId`, `channelCategory`)",
                "CREATE TABLE IF NOT EXISTS `AnalyticsEventData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonValue` TEXT NOT NULL)");
        // Comment ids only need to be unique within one article, because the key also holds
        // articleId, channelId and channelCategory. ProfileFts is an FTS4 external-content table
        // over Profile: it keeps only the index and reads column values from Profile by rowid. Its
        // docid must therefore always equal the Profile rowid, which the triggers below maintain.
        androidx.activity.j_2.h(db,
                "CREATE TABLE IF NOT EXISTS `Comment` (`articleId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `id` INTEGER NOT NULL, `parent_id` INTEGER, `cdate` TEXT NOT NULL, `text` TEXT, `uid` TEXT, `author` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `meta` TEXT, `checksum` TEXT NOT NULL, `pending` INTEGER NOT NULL, PRIMARY KEY(`id`, `articleId`, `channelId`, `channelCategory`), FOREIGN KEY(`articleId`, `channelId`, `channelCategory`) REFERENCES `Article`(`id`, `channelId`, `channelCategory`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                "CREATE INDEX IF NOT EXISTS `index_Comment_articleId_channelId_channelCategory` ON `Comment` (`articleId`, `channelId`, `channelCategory`)",
                "CREATE TABLE IF NOT EXISTS `Profile` (`uid` TEXT NOT NULL, `ruid` TEXT NOT NULL, `fullName` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `prefix` TEXT, `jobTitle` TEXT, `company` TEXT, `department` TEXT, `picture` TEXT, `phone` TEXT, `email` TEXT, `sort` INTEGER, `sortInitial` INTEGER, `content` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`uid`))",
                "CREATE VIRTUAL TABLE IF NOT EXISTS `ProfileFts` USING FTS4(`uid` TEXT NOT NULL, `ruid` TEXT NOT NULL, `fullName` TEXT, `content` TEXT, content=`Profile`)");
        // The BEFORE triggers remove the index entry for OLD.rowid, and the AFTER triggers add one
        // for NEW.rowid. Example: changing fullName from 'Alpha' to 'Beta' first drops docid =
        // rowid, then reinserts it with the new values. A search for 'Beta' then finds the row and
        // 'Alpha' no longer does.
        androidx.activity.j_2.h(db,
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_BEFORE_UPDATE BEFORE UPDATE ON `Profile` BEGIN DELETE FROM `ProfileFts` WHERE `docid`=OLD.`rowid`; END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_BEFORE_DELETE BEFORE DELETE ON `Profile` BEGIN DELETE FROM `ProfileFts` WHERE `docid`=OLD.`rowid`; END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_AFTER_UPDATE AFTER UPDATE ON `Profile` BEGIN INSERT INTO `ProfileFts`(`docid`, `uid`, `ruid`, `fullName`, `content`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`ruid`, NEW.`fullName`, NEW.`content`); END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_AFTER_INSERT AFTER INSERT ON `Profile` BEGIN INSERT INTO `ProfileFts`(`docid`, `uid`, `ruid`, `fullName`, `content`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`ruid`, NEW.`fullName`, NEW.`content`); END");
        // Deleting a ProfileCollection cascades to its CollectionProfiles rows. The profileId key
        // is NO ACTION, so a Profile still listed in a collection can be deleted only if its
        // membership rows are gone by commit. ChannelProfileCollection cascades from both the
        // channel side and the collection side.
        androidx.activity.j_2.h(db,
                "CREATE TABLE IF NOT EXISTS `ProfileCollection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `lastUpdated` INTEGER, `profilesHash` TEXT)",
                "CREATE TABLE IF NOT EXISTS `CollectionProfiles` (`collectionId` INTEGER NOT NULL, `profileId` TEXT NOT NULL, PRIMARY KEY(`collectionId`, `profileId`), FOREIGN KEY(`collectionId`) REFERENCES `ProfileCollection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`profileId`) REFERENCES `Profile`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
                "CREATE INDEX IF NOT EXISTS `index_CollectionProfiles_profileId` ON `CollectionProfiles` (`profileId`)",
                "CREATE TABLE IF NOT EXISTS `ChannelProfileCollection` (`channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `profileCollectionId` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `channelCategory`, `profileCollectionId`), FOREIGN KEY(`channelId`, `channelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`profileCollectionId`) REFERENCES `ProfileCollection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Conversation.profileCollectionId is NOT NULL and its key is immediate and cascading.
        // Deleting a collection removes its conversations, and Message's own cascade then removes
        // their messages.
        androidx.activity.j_2.h(db,
                "CREATE INDEX IF NOT EXISTS `index_ChannelProfileCollection_channelId_channelCategory` ON `ChannelProfileCollection` (`channelId`, `channelCategory`)",
                "CREATE INDEX IF NOT EXISTS `index_ChannelProfileCollection_profileCollectionId` ON `ChannelProfileCollection` (`profileCollectionId`)",
                "CREATE TABLE IF NOT EXISTS `Conversation` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `cdate` TEXT, `mdate` TEXT, `latestMessageDate` TEXT, `lastSeenMsgDate` TEXT, `numberOfNewMessages` INTEGER NOT NULL, `properties` TEXT, `profileCollectionId` INTEGER NOT NULL, `auto` INTEGER NOT NULL, `isRemovedByUser` INTEGER NOT NULL, `isArchivedByUser` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`profileCollectionId`) REFERENCES `ProfileCollection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_Conversation_profileCollectionId` ON `Conversation` (`profileCollectionId`)");
        // Message is keyed by (id, conversationId), so one message id can recur in different
        // conversations. ContentNotification has no foreign keys and nullable channelId and
        // articleId, so its rows stay after the channel or article they name is deleted.
        // LatestComment cascades from Article and is checked at commit.
        androidx.activity.j_2.h(db,
                "CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `fromId` TEXT, `type` TEXT NOT NULL, `cdate` TEXT, `message` TEXT, `meta` TEXT, `attachments` TEXT, `status` INTEGER NOT NULL, `workUUID` TEXT, PRIMARY KEY(`id`, `conversationId`), FOREIGN KEY(`conversationId`) REFERENCES `Conversation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_Message_conversationId` ON `Message` (`conversationId`)",
                "CREATE TABLE IF NOT EXISTS `ContentNotification` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `cdate` TEXT NOT NULL, `channelId` INTEGER, `articleId` INTEGER, `read_status` INTEGER NOT NULL, `data` TEXT, `aggregation` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `LatestComment` (`id` INTEGER NOT NULL, `articleId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `uid` TEXT, `comment` TEXT, `author` TEXT NOT NULL, `cdate` TEXT NOT NULL, PRIMARY KEY(`id`, `articleId`, `channelId`, `channelCategory`), FOREIGN KEY(`articleId`, `channelId`, `channelCategory`) REFERENCES `Article`(`id`, `channelId`, `channelCategory`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // SearchResult stands alone with a text key. room_master_table is written at a fixed id
        // with INSERT OR REPLACE, so running this again overwrites that one row instead of adding
        // another.
        androidx.activity.j_2.h(db,
                "CREATE INDEX IF NOT EXISTS `index_LatestComment_articleId_channelId_channelCategory` ON `LatestComment` (`articleId`, `channelId`, `channelCategory`)",
                "CREATE TABLE IF NOT EXISTS `SearchResult` (`id` TEXT NOT NULL, `engine` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT, `summary` TEXT, `authors` TEXT, `created` TEXT, `contentType` TEXT, `contentDescription` TEXT, `attachments` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c0e7f3a2d4b41e8a9f6c1d2e3b4a597')");
      }

      // Drops all nineteen tables that a() creates, each with IF EXISTS so a missing one is
      // skipped. Dropping Profile also removes its four FTS triggers, because SQLite drops a
      // table's triggers with it. room_master_table is not in this list.
      @Override
      public final void b(SupportSQLiteDatabase db) {
        androidx.activity.j_2.h(db, "DROP TABLE IF EXISTS `Channel`",
                "DROP TABLE IF EXISTS `ChannelChannel`", "DROP TABLE IF EXISTS `Source`",
                "DROP TABLE IF EXISTS `ChannelSource`");
        androidx.activity.j_2.h(db, "DROP TABLE IF EXISTS `ChannelTag`", "DROP TABLE IF EXISTS `Article`",
                "DROP TABLE IF EXISTS `Tag`", "DROP TABLE IF EXISTS `AnalyticsEventData`");
        androidx.activity.j_2.h(db, "DROP TABLE IF EXISTS `Comment`", "DROP TABLE IF EXISTS `Profile`",
                "DROP TABLE IF EXISTS `ProfileFts`", "DROP TABLE IF EXISTS `ProfileCollection`");
        androidx.activity.j_2.h(db, "DROP TABLE IF EXISTS `CollectionProfiles`",
                "DROP TABLE IF EXISTS `ChannelProfileCollection`", "DROP TABLE IF EXISTS `Conversation`",
                "DROP TABLE IF EXISTS `Message`");
        db.execSQL("DROP TABLE IF EXISTS `ContentNotification`");
        db.execSQL("DROP TABLE IF EXISTS `LatestComment`");
        db.execSQL("DROP TABLE IF EXISTS `SearchResult`");
      }

      @Override
      public final void c() {
      }

      // Stores the connection in the outer mDatabase before doing anything else, so outer code
      // sees it while the steps below run.
      @Override
      public final void d(SupportSQLiteDatabase db) {
        CoreDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        CoreDatabase_Impl.this.m(db);
        if (CoreDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so the loop visits only the entries present
          // when it starts.
          for (int _i = 0, _size = CoreDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            CoreDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // These four statements are copies of the ones in a(), so change both places together. IF
      // NOT EXISTS leaves an existing trigger untouched, which means an edited body takes effect
      // only after the old trigger is dropped.
      @Override
      public final void e(SupportSQLiteDatabase db) {
        // Recreate the triggers that keep ProfileFts in sync with Profile
        androidx.activity.j_2.h(db,
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_BEFORE_UPDATE BEFORE UPDATE ON `Profile` BEGIN DELETE FROM `ProfileFts` WHERE `docid`=OLD.`rowid`; END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_BEFORE_DELETE BEFORE DELETE ON `Profile` BEGIN DELETE FROM `ProfileFts` WHERE `docid`=OLD.`rowid`; END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_AFTER_UPDATE AFTER UPDATE ON `Profile` BEGIN INSERT INTO `ProfileFts`(`docid`, `uid`, `ruid`, `fullName`, `content`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`ruid`, NEW.`fullName`, NEW.`content`); END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_AFTER_INSERT AFTER INSERT ON `Profile` BEGIN INSERT INTO `ProfileFts`(`docid`, `uid`, `ruid`, `fullName`, `content`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`ruid`, NEW.`fullName`, NEW.`content`); END");
      }

      // Checks the schema table by table, in the same order a() creates the tables. The first
      // table whose expected description does not equal the one returned for that name ends the
      // method with a false result and a message. Tables after it are not checked.
      @Override
      public final z.b_2 g(SupportSQLiteDatabase db) {
        // Each map's capacity equals its table's column count: 13 here, with 12 put directly and
        // language added below. The first int passed to e_2.a_2 matches the column's place in
        // PRIMARY KEY: id is 1, category is 2, and all other columns are 0. The type string and
        // the boolean follow the SQL type and NOT NULL, so nullable 'type' gets ("TEXT", false).
        final HashMap<String, e_2.a_2> _columnsChannel = new HashMap<String, e_2.a_2>(13);
        _columnsChannel.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsChannel.put("category", new e_2.a_2(2, 1, "category", "TEXT", null, true));
        _columnsChannel.put("type", new e_2.a_2(0, 1, "type", "TEXT", null, false));
        _columnsChannel.put("info", new e_2.a_2(0, 1, "info", "TEXT", null, false));
        _columnsChannel.put("title", new e_2.a_2(0, 1, "title", "TEXT", null, false));
        _columnsChannel.put("root", new e_2.a_2(0, 1, "root", "INTEGER", null, true));
        _columnsChannel.put("sort", new e_2.a_2(0, 1, "sort", "INTEGER", null, true));
        _columnsChannel.put("user_sort", new e_2.a_2(0, 1, "user_sort", "INTEGER", null, true));
        _columnsChannel.put("checksum", new e_2.a_2(0, 1, "checksum", "TEXT", null, false));
        _columnsChannel.put("eventStart", new e_2.a_2(0, 1, "eventStart", "TEXT", null, false));
        _columnsChannel.put("eventEnd", new e_2.a_2(0, 1, "eventEnd", "TEXT", null, false));
        _columnsChannel.put("following", new e_2.a_2(0, 1, "following", "INTEGER", null, true));
        // The last column of the CREATE TABLE, language, goes to d_2.d with the map instead of
        // being put directly. The trailing int equals the number of foreign-key entries later
        // added to the returned set, which is 0 for Channel.
        final HashSet _foreignKeysChannel = androidx.activity.result.d_2.d(_columnsChannel, "language", new e_2.a_2(0, 1, "language", "TEXT", null, false), 0);
        // Empty because a() creates no index on Channel.
        final HashSet<e_2.d_2> _indicesChannel = new HashSet<e_2.d_2>(0);
        final e_2 _infoChannel = new e_2("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        // Compared with equals against the description built above; any difference fails the whole
        // check.
        final e_2 _existingChannel = e_2.a(db, "Channel");
        if (!_infoChannel.equals(_existingChannel)) {
          // The message gives the table and entity label, then " Expected:" with the built
          // description and " Found:" with the one returned for the name.
          return new z.b_2(e2.j_2.b("Channel(com.renmetix.androidcore.engine.database.entity.Channel).\n Expected:\n",
                  _infoChannel, "\n Found:\n", _existingChannel), false);
        }
        final HashMap<String, e_2.a_2> _columnsChannelChannel = new HashMap<String, e_2.a_2>(5);
        _columnsChannelChannel.put("parentId", new e_2.a_2(1, 1, "parentId", "INTEGER", null, true));
        _columnsChannelChannel.put("parentChannelCategory", new e_2.a_2(0, 1, "parentChannelCategory", "TEXT", null, true));
        _columnsChannelChannel.put("childId", new e_2.a_2(2, 1, "childId", "INTEGER", null, true));
        _columnsChannelChannel.put("childChannelCategory", new e_2.a_2(0, 1, "childChannelCategory", "TEXT", null, true));
        // The trailing 2 matches the two Channel foreign keys added on the next two lines.
        // child_sort is nullable, so its boolean is false.
        final HashSet _foreignKeysChannelChannel = androidx.activity.result.d_2.d(_columnsChannelChannel, "child_sort", new e_2.a_2(0, 1, "child_sort", "INTEGER", null, false), 2);
        // The e_2.b_2 arguments follow the SQL clause: referenced table, the ON DELETE action, the
        // ON UPDATE action, then local and referenced columns in matching order, e.g. parentId→id
        // and parentChannelCategory→category. No argument carries the DEFERRABLE clause.
        _foreignKeysChannelChannel.add(new e_2.b_2("Channel", "NO ACTION", "NO ACTION", Arrays.asList("parentId", "parentChannelCategory"), Arrays.asList("id", "category")));
        _foreignKeysChannelChannel.add(new e_2.b_2("Channel", "NO ACTION", "NO ACTION", Arrays.asList("childId", "childChannelCategory"), Arrays.asList("id", "category")));
        final HashSet<e_2.d_2> _indicesChannelChannel = new HashSet<e_2.d_2>(2);
        // Index names and column lists must match the CREATE INDEX strings in a() exactly. The
        // false matches the missing UNIQUE keyword, and there is one "ASC" per indexed column.
        _indicesChannelChannel.add(new e_2.d_2("index_ChannelChannel_childId_childChannelCategory", false, Arrays.asList("childId", "childChannelCategory"), Arrays.asList("ASC", "ASC")));
        _indicesChannelChannel.add(new e_2.d_2("index_ChannelChannel_parentId_parentChannelCategory", false, Arrays.asList("parentId", "parentChannelCategory"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoChannelChannel = new e_2("ChannelChannel", _columnsChannelChannel, _foreignKeysChannelChannel, _indicesChannelChannel);
        final e_2 _existingChannelChannel = e_2.a(db, "ChannelChannel");
        if (!_infoChannelChannel.equals(_existingChannelChannel)) {
          return new z.b_2(e2.j_2.b("ChannelChannel(com.renmetix.androidcore.engine.database.entity.join.ChannelChannel).\n Expected:\n",
                  _infoChannelChannel, "\n Found:\n", _existingChannelChannel), false);
        }
        final HashMap<String, e_2.a_2> _columnsSource = new HashMap<String, e_2.a_2>(4);
        _columnsSource.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsSource.put("title", new e_2.a_2(0, 1, "title", "TEXT", null, false));
        _columnsSource.put("kind", new e_2.a_2(0, 1, "kind", "TEXT", null, false));
        // rawType is the last Source column and NOT NULL, hence true. The 0 matches Source having
        // no foreign keys.
        final HashSet _foreignKeysSource = androidx.activity.result.d_2.d(_columnsSource, "rawType", new e_2.a_2(0, 1, "rawType", "TEXT", null, true), 0);
        final HashSet<e_2.d_2> _indicesSource = new HashSet<e_2.d_2>(0);
        final e_2 _infoSource = new e_2("Source", _columnsSource, _foreignKeysSource, _indicesSource);
        final e_2 _existingSource = e_2.a(db, "Source");
        if (!_infoSource.equals(_existingSource)) {
          return new z.b_2(e2.j_2.b("Source(com.renmetix.androidcore.engine.database.entity.Source).\n Expected:\n",
                  _infoSource, "\n Found:\n", _existingSource), false);
        }
        final HashMap<String, e_2.a_2> _columnsChannelSource = new HashMap<String, e_2.a_2>(4);
        _columnsChannelSource.put("channelId", new e_2.a_2(1, 1, "channelId", "INTEGER", null, true));
        _columnsChannelSource.put("sourceId", new e_2.a_2(2, 1, "sourceId", "INTEGER", null, true));
        _columnsChannelSource.put("sort", new e_2.a_2(0, 1, "sort", "INTEGER", null, true));
        // channelCategory gets 3 because the key is (channelId, sourceId, channelCategory). The 2
        // matches the Source and Channel keys below.
        final HashSet _foreignKeysChannelSource = androidx.activity.result.d_2.d(_columnsChannelSource, "channelCategory", new e_2.a_2(3, 1, "channelCategory", "TEXT", null, true), 2);
        // "CASCADE" in second place reflects ON DELETE CASCADE. The Article keys further down use
        // the same arguments, although their SQL has no DEFERRABLE clause.
        _foreignKeysChannelSource.add(new e_2.b_2("Source", "CASCADE", "NO ACTION", Arrays.asList("sourceId"), Arrays.asList("id")));
        _foreignKeysChannelSource.add(new e_2.b_2("Channel", "CASCADE", "NO ACTION", Arrays.asList("channelId", "channelCategory"), Arrays.asList("id", "category")));
        final HashSet<e_2.d_2> _indicesChannelSource = new HashSet<e_2.d_2>(2);
        _indicesChannelSource.add(new e_2.d_2("index_ChannelSource_sourceId", false, Arrays.asList("sourceId"), Arrays.asList("ASC")));
        _indicesChannelSource.add(new e_2.d_2("index_ChannelSource_channelId_channelCategory", false, Arrays.asList("channelId", "channelCategory"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoChannelSource = new e_2("ChannelSource", _columnsChannelSource, _foreignKeysChannelSource, _indicesChannelSource);
        final e_2 _existingChannelSource = e_2.a(db, "ChannelSource");
        if (!_infoChannelSource.equals(_existingChannelSource)) {
          return new z.b_2(e2.j_2.b("ChannelSource(com.renmetix.androidcore.engine.database.entity.join.ChannelSource).\n Expected:\n",
                  _infoChannelSource, "\n Found:\n", _existingChannelSource), false);
        }
        final HashMap<String, e_2.a_2> _columnsChannelTag = new HashMap<String, e_2.a_2>(3);
        // tag is first in the ChannelTag key. Its NOCASE collation has no counterpart among these
        // arguments.
        _columnsChannelTag.put("tag", new e_2.a_2(1, 1, "tag", "TEXT", null, true));
        _columnsChannelTag.put("channelId", new e_2.a_2(2, 1, "channelId", "INTEGER", null, true));
        final HashSet _foreignKeysChannelTag = androidx.activity.result.d_2.d(_columnsChannelTag, "channelCategory", new e_2.a_2(3, 1, "channelCategory", "TEXT", null, true), 1);
        _foreignKeysChannelTag.add(new e_2.b_2("Channel", "CASCADE", "NO ACTION", Arrays.asList("channelId", "channelCategory"), Arrays.asList("id", "category")));
        final HashSet<e_2.d_2> _indicesChannelTag = new HashSet<e_2.d_2>(1);
        _indicesChannelTag.add(new e_2.d_2("index_ChannelTag_channelId_channelCategory", false, Arrays.asList("channelId", "channelCategory"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoChannelTag = new e_2("ChannelTag", _columnsChannelTag, _foreignKeysChannelTag, _indicesChannelTag);
        final e_2 _existingChannelTag = e_2.a(db, "ChannelTag");
        if (!_infoChannelTag.equals(_existingChannelTag)) {
          return new z.b_2(e2.j_2.b("ChannelTag(com.renmetix.androidcore.engine.database.entity.ChannelTag).\n Expected:\n",
                  _infoChannelTag, "\n Found:\n", _existingChannelTag), false);
        }
        // Capacity 22: 21 columns are put directly and workUUID is added through d_2.d together
        // with the 2 for its two foreign keys.
        final HashMap<String, e_2.a_2> _columnsArticle = new HashMap<String, e_2.a_2>(22);
        _columnsArticle.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsArticle.put("channelId", new e_2.a_2(2, 1, "channelId", "INTEGER", null, true));
        _columnsArticle.put("channelCategory", new e_2.a_2(3, 1, "channelCategory", "TEXT", null, true));
        _columnsArticle.put("cdate", new e_2.a_2(0, 1, "cdate", "TEXT", null, true));
        _columnsArticle.put("mdate", new e_2.a_2(0, 1, "mdate", "TEXT", null, true));
        _columnsArticle.put("link", new e_2.a_2(0, 1, "link", "TEXT", null, false));
        _columnsArticle.put("title", new e_2.a_2(0, 1, "title", "TEXT", null, false));
        _columnsArticle.put("intro", new e_2.a_2(0, 1, "intro", "TEXT", null, false));
        _columnsArticle.put("content", new e_2.a_2(0, 1, "content", "TEXT", null, false));
        _columnsArticle.put("descr", new e_2.a_2(0, 1, "descr", "TEXT", null, false));
        _columnsArticle.put("authorId", new e_2.a_2(0, 1, "authorId", "TEXT", null, false));
        _columnsArticle.put("authorName", new e_2.a_2(0, 1, "authorName", "TEXT", null, false));
        _columnsArticle.put("media", new e_2.a_2(0, 1, "media", "TEXT", null, false));
        _columnsArticle.put("meta", new e_2.a_2(0, 1, "meta", "TEXT", null, false));
        _columnsArticle.put("numberOfLikes", new e_2.a_2(0, 1, "numberOfLikes", "INTEGER", null, false));
        _columnsArticle.put("numberOfComments", new e_2.a_2(0, 1, "numberOfComments", "INTEGER", null, false));
        _columnsArticle.put("liked", new e_2.a_2(0, 1, "liked", "INTEGER", null, true));
        _columnsArticle.put("sort", new e_2.a_2(0, 1, "sort", "INTEGER", null, false));
        _columnsArticle.put("coverMedia", new e_2.a_2(0, 1, "coverMedia", "INTEGER", null, true));
        _columnsArticle.put("sourceId", new e_2.a_2(0, 1, "sourceId", "INTEGER", null, true));
        _columnsArticle.put("contentSpecTag", new e_2.a_2(0, 1, "contentSpecTag", "TEXT", null, false));
        final HashSet _foreignKeysArticle = androidx.activity.result.d_2.d(_columnsArticle, "workUUID", new e_2.a_2(0, 1, "workUUID", "TEXT", null, false), 2);
        // Same argument shape as the ChannelSource keys, so the check does not tell Article's
        // immediate keys apart from deferred ones.
        _foreignKeysArticle.add(new e_2.b_2("Source", "CASCADE", "NO ACTION", Arrays.asList("sourceId"), Arrays.asList("id")));
        _foreignKeysArticle.add(new e_2.b_2("Channel", "CASCADE", "NO ACTION", Arrays.asList("channelId", "channelCategory"), Arrays.asList("id", "category")));
        final HashSet<e_2.d_2> _indicesArticle = new HashSet<e_2.d_2>(2);
        _indicesArticle.add(new e_2.d_2("index_Article_sourceId", false, Arrays.asList("sourceId"), Arrays.asList("ASC")));
        _indicesArticle.add(new e_2.d_2("index_Article_channelId_channelCategory", false, Arrays.asList("channelId", "channelCategory"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoArticle = new e_2("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final e_2 _existingArticle = e_2.a(db, "Article");
        if (!_infoArticle.equals(_existingArticle)) {
          return new z.b_2(e2.j_2.b("Article(com.renmetix.androidcore.engine.database.entity.Article).\n Expected:\n",
                  _infoArticle, "\n Found:\n", _existingArticle), false);
        }
        // tag, articleId, channelId and channelCategory take key places 1 to 4, following PRIMARY
        // KEY(tag, articleId, channelId, channelCategory).
        final HashMap<String, e_2.a_2> _columnsTag = new HashMap<String, e_2.a_2>(4);
        _columnsTag.put("tag", new e_2.a_2(1, 1, "tag", "TEXT", null, true));
        _columnsTag.put("articleId", new e_2.a_2(2, 1, "articleId", "INTEGER", null, true));
        _columnsTag.put("channelId", new e_2.a_2(3, 1, "channelId", "INTEGER", null, true));
        final HashSet _foreignKeysTag = androidx.activity.result.d_2.d(_columnsTag, "channelCategory", new e_2.a_2(4, 1, "channelCategory", "TEXT", null, true), 1);
        _foreignKeysTag.add(new e_2.b_2("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("id", "channelId", "channelCategory")));
        final HashSet<e_2.d_2> _indicesTag = new HashSet<e_2.d_2>(1);
        _indicesTag.add(new e_2.d_2("index_Tag_articleId_channelId_channelCategory", false, Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("ASC", "ASC", "ASC")));
        final e_2 _infoTag = new e_2("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final e_2 _existingTag = e_2.a(db, "Tag");
        if (!_infoTag.equals(_existingTag)) {
          return new z.b_2(e2.j_2.b("Tag(com.renmetix.androidcore.engine.database.entity.Tag).\n Expected:\n",
                  _infoTag, "\n Found:\n", _existingTag), false);
        }
        // id gets key place 1. AUTOINCREMENT has no counterpart among the arguments.
        final HashMap<String, e_2.a_2> _columnsAnalyticsEventData = new HashMap<String, e_2.a_2>(2);
        _columnsAnalyticsEventData.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
        final HashSet _foreignKeysAnalyticsEventData = androidx.activity.result.d_2.d(_columnsAnalyticsEventData, "jsonValue", new e_2.a_2(0, 1, "jsonValue", "TEXT", null, true), 0);
        final HashSet<e_2.d_2> _indicesAnalyticsEventData = new HashSet<e_2.d_2>(0);
        final e_2 _infoAnalyticsEventData = new e_2("AnalyticsEventData", _columnsAnalyticsEventData, _foreignKeysAnalyticsEventData, _indicesAnalyticsEventData);
        final e_2 _existingAnalyticsEventData = e_2.a(db, "AnalyticsEventData");
        if (!_infoAnalyticsEventData.equals(_existingAnalyticsEventData)) {
          return new z.b_2(e2.j_2.b("AnalyticsEventData(com.renmetix.androidcore.engine.analytics.AnalyticsEventData).\n Expected:\n",
                  _infoAnalyticsEventData, "\n Found:\n", _existingAnalyticsEventData), false);
        }
        // The key places follow PRIMARY KEY order, not the order columns are declared: articleId
        // is declared first but gets 2, while id is declared fourth and gets 1.
        final HashMap<String, e_2.a_2> _columnsComment = new HashMap<String, e_2.a_2>(13);
        _columnsComment.put("articleId", new e_2.a_2(2, 1, "articleId", "INTEGER", null, true));
        _columnsComment.put("channelId", new e_2.a_2(3, 1, "channelId", "INTEGER", null, true));
        _columnsComment.put("channelCategory", new e_2.a_2(4, 1, "channelCategory", "TEXT", null, true));
        _columnsComment.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsComment.put("parent_id", new e_2.a_2(0, 1, "parent_id", "INTEGER", null, false));
        _columnsComment.put("cdate", new e_2.a_2(0, 1, "cdate", "TEXT", null, true));
        _columnsComment.put("text", new e_2.a_2(0, 1, "text", "TEXT", null, false));
        _columnsComment.put("uid", new e_2.a_2(0, 1, "uid", "TEXT", null, false));
        _columnsComment.put("author", new e_2.a_2(0, 1, "author", "TEXT", null, true));
        _columnsComment.put("deleted", new e_2.a_2(0, 1, "deleted", "INTEGER", null, true));
        _columnsComment.put("meta", new e_2.a_2(0, 1, "meta", "TEXT", null, false));
        _columnsComment.put("checksum", new e_2.a_2(0, 1, "checksum", "TEXT", null, true));
        final HashSet _foreignKeysComment = androidx.activity.result.d_2.d(_columnsComment, "pending", new e_2.a_2(0, 1, "pending", "INTEGER", null, true), 1);
        _foreignKeysComment.add(new e_2.b_2("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("id", "channelId", "channelCategory")));
        final HashSet<e_2.d_2> _indicesComment = new HashSet<e_2.d_2>(1);
        _indicesComment.add(new e_2.d_2("index_Comment_articleId_channelId_channelCategory", false, Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("ASC", "ASC", "ASC")));
        final e_2 _infoComment = new e_2("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final e_2 _existingComment = e_2.a(db, "Comment");
        if (!_infoComment.equals(_existingComment)) {
          return new z.b_2(e2.j_2.b("Comment(com.renmetix.androidcore.engine.database.entity.Comment).\n Expected:\n",
                  _infoComment, "\n Found:\n", _existingComment), false);
        }
        // Profile has 17 columns with uid as its only key column. The 0 passed with lastUpdated
        // reflects that Profile references nothing, even though CollectionProfiles references it.
        final HashMap<String, e_2.a_2> _columnsProfile = new HashMap<String, e_2.a_2>(17);
        _columnsProfile.put("uid", new e_2.a_2(1, 1, "uid", "TEXT", null, true));
        _columnsProfile.put("ruid", new e_2.a_2(0, 1, "ruid", "TEXT", null, true));
        _columnsProfile.put("fullName", new e_2.a_2(0, 1, "fullName", "TEXT", null, false));
        _columnsProfile.put("firstName", new e_2.a_2(0, 1, "firstName", "TEXT", null, false));
        _columnsProfile.put("middleName", new e_2.a_2(0, 1, "middleName", "TEXT", null, false));
        _columnsProfile.put("lastName", new e_2.a_2(0, 1, "lastName", "TEXT", null, false));
        _columnsProfile.put("prefix", new e_2.a_2(0, 1, "prefix", "TEXT", null, false));
        _columnsProfile.put("jobTitle", new e_2.a_2(0, 1, "jobTitle", "TEXT", null, false));
        _columnsProfile.put("company", new e_2.a_2(0, 1, "company", "TEXT", null, false));
        _columnsProfile.put("department", new e_2.a_2(0, 1, "department", "TEXT", null, false));
        _columnsProfile.put("picture", new e_2.a_2(0, 1, "picture", "TEXT", null, false));
        _columnsProfile.put("phone", new e_2.a_2(0, 1, "phone", "TEXT", null, false));
        _columnsProfile.put("email", new e_2.a_2(0, 1, "email", "TEXT", null, false));
        _columnsProfile.put("sort", new e_2.a_2(0, 1, "sort", "INTEGER", null, false));
        _columnsProfile.put("sortInitial", new e_2.a_2(0, 1, "sortInitial", "INTEGER", null, false));
        _columnsProfile.put("content", new e_2.a_2(0, 1, "content", "TEXT", null, false));
        final HashSet _foreignKeysProfile = androidx.activity.result.d_2.d(_columnsProfile, "lastUpdated", new e_2.a_2(0, 1, "lastUpdated", "INTEGER", null, false), 0);
        final HashSet<e_2.d_2> _indicesProfile = new HashSet<e_2.d_2>(0);
        final e_2 _infoProfile = new e_2("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final e_2 _existingProfile = e_2.a(db, "Profile");
        if (!_infoProfile.equals(_existingProfile)) {
          return new z.b_2(e2.j_2.b("Profile(com.renmetix.androidcore.engine.database.entity.Profile).\n Expected:\n",
                  _infoProfile, "\n Found:\n", _existingProfile), false);
        }
        // ProfileFts is checked differently. Only the set of its four column names is built and
        // wrapped in o1.d_2, then compared with o1.d_2.b(db). Column types, NOT NULL and content=
        // are not part of the expected value.
        final HashSet<String> _columnsProfileFts = new HashSet<String>(4);
        _columnsProfileFts.add("uid");
        _columnsProfileFts.add("ruid");
        _columnsProfileFts.add("fullName");
        _columnsProfileFts.add("content");
        final o1.d_2 _infoProfileFts = new o1.d_2(_columnsProfileFts);
        final o1.d_2 _existingProfileFts = o1.d_2.b(db);
        if (!_infoProfileFts.equals(_existingProfileFts)) {
          // The message is built by plain concatenation but follows the same Expected/Found layout
          // as the other tables.
          return new z.b_2("ProfileFts(com.renmetix.androidcore.engine.database.entity.join.ProfileFts).\n"
                  + " Expected:\n" + _infoProfileFts + "\n"
                  + " Found:\n" + _existingProfileFts, false);
        }
        // ProfileCollection has four columns and no foreign keys of its own. Several other tables
        // point at its id.
        final HashMap<String, e_2.a_2> _columnsProfileCollection = new HashMap<String, e_2.a_2>(4);
        _columnsProfileCollection.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsProfileCollection.put("type", new e_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsProfileCollection.put("lastUpdated", new e_2.a_2(0, 1, "lastUpdated", "INTEGER", null, false));
        final HashSet _foreignKeysProfileCollection = androidx.activity.result.d_2.d(_columnsProfileCollection, "profilesHash", new e_2.a_2(0, 1, "profilesHash", "TEXT", null, false), 0);
        final HashSet<e_2.d_2> _indicesProfileCollection = new HashSet<e_2.d_2>(0);
        final e_2 _infoProfileCollection = new e_2("ProfileCollection", _columnsProfileCollection, _foreignKeysProfileCollection, _indicesProfileCollection);
        final e_2 _existingProfileCollection = e_2.a(db, "ProfileCollection");
        if (!_infoProfileCollection.equals(_existingProfileCollection)) {
          return new z.b_2(e2.j_2.b("ProfileCollection(com.renmetix.androidcore.engine.database.entity.ProfileCollection).\n Expected:\n",
                  _infoProfileCollection, "\n Found:\n", _existingProfileCollection), false);
        }
        final HashMap<String, e_2.a_2> _columnsCollectionProfiles = new HashMap<String, e_2.a_2>(2);
        _columnsCollectionProfiles.put("collectionId", new e_2.a_2(1, 1, "collectionId", "INTEGER", null, true));
        // profileId gets key place 2 under PRIMARY KEY(collectionId, profileId). The 2 matches the
        // two keys below: one cascading to ProfileCollection, one NO ACTION to Profile.
        final HashSet _foreignKeysCollectionProfiles = androidx.activity.result.d_2.d(_columnsCollectionProfiles, "profileId", new e_2.a_2(2, 1, "profileId", "TEXT", null, true), 2);
        _foreignKeysCollectionProfiles.add(new e_2.b_2("ProfileCollection", "CASCADE", "NO ACTION", Arrays.asList("collectionId"), Arrays.asList("id")));
        _foreignKeysCollectionProfiles.add(new e_2.b_2("Profile", "NO ACTION", "NO ACTION", Arrays.asList("profileId"), Arrays.asList("uid")));
        final HashSet<e_2.d_2> _indicesCollectionProfiles = new HashSet<e_2.d_2>(1);
        _indicesCollectionProfiles.add(new e_2.d_2("index_CollectionProfiles_profileId", false, Arrays.asList("profileId"), Arrays.asList("ASC")));
        final e_2 _infoCollectionProfiles = new e_2("CollectionProfiles", _columnsCollectionProfiles, _foreignKeysCollectionProfiles, _indicesCollectionProfiles);
        final e_2 _existingCollectionProfiles = e_2.a(db, "CollectionProfiles");
        if (!_infoCollectionProfiles.equals(_existingCollectionProfiles)) {
          return new z.b_2(e2.j_2.b("CollectionProfiles(com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles).\n Expected:\n",
                  _infoCollectionProfiles, "\n Found:\n", _existingCollectionProfiles), false);
        }
        final HashMap<String, e_2.a_2> _columnsChannelProfileCollection = new HashMap<String, e_2.a_2>(3);
        _columnsChannelProfileCollection.put("channelId", new e_2.a_2(1, 1, "channelId", "INTEGER", null, true));
        _columnsChannelProfileCollection.put("channelCategory", new e_2.a_2(2, 1, "channelCategory", "TEXT", null, true));
        // All three columns are key columns, numbered 1 to 3 in declaration order, and both of the
        // table's foreign keys cascade.
        final HashSet _foreignKeysChannelProfileCollection = androidx.activity.result.d_2.d(_columnsChannelProfileCollection, "profileCollectionId", new e_2.a_2(3, 1, "profileCollectionId", "INTEGER", null, true), 2);
        _foreignKeysChannelProfileCollection.add(new e_2.b_2("Channel", "CASCADE", "NO ACTION", Arrays.asList("channelId", "channelCategory"), Arrays.asList("id", "category")));
        _foreignKeysChannelProfileCollection.add(new e_2.b_2("ProfileCollection", "CASCADE", "NO ACTION", Arrays.asList("profileCollectionId"), Arrays.asList("id")));
        final HashSet<e_2.d_2> _indicesChannelProfileCollection = new HashSet<e_2.d_2>(2);
        _indicesChannelProfileCollection.add(new e_2.d_2("index_ChannelProfileCollection_channelId_channelCategory", false, Arrays.asList("channelId", "channelCategory"), Arrays.asList("ASC", "ASC")));
        _indicesChannelProfileCollection.add(new e_2.d_2("index_ChannelProfileCollection_profileCollectionId", false, Arrays.asList("profileCollectionId"), Arrays.asList("ASC")));
        final e_2 _infoChannelProfileCollection = new e_2("ChannelProfileCollection", _columnsChannelProfileCollection, _foreignKeysChannelProfileCollection, _indicesChannelProfileCollection);
        final e_2 _existingChannelProfileCollection = e_2.a(db, "ChannelProfileCollection");
        if (!_infoChannelProfileCollection.equals(_existingChannelProfileCollection)) {
          return new z.b_2(e2.j_2.b("ChannelProfileCollection(com.renmetix.androidcore.engine.database.entity.join.ChannelProfileCollection).\n Expected:\n",
                  _infoChannelProfileCollection, "\n Found:\n", _existingChannelProfileCollection), false);
        }
        // Twelve columns. isArchivedByUser comes through d_2.d with 1, matching the single
        // ProfileCollection key.
        final HashMap<String, e_2.a_2> _columnsConversation = new HashMap<String, e_2.a_2>(12);
        _columnsConversation.put("id", new e_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsConversation.put("type", new e_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsConversation.put("cdate", new e_2.a_2(0, 1, "cdate", "TEXT", null, false));
        _columnsConversation.put("mdate", new e_2.a_2(0, 1, "mdate", "TEXT", null, false));
        _columnsConversation.put("latestMessageDate", new e_2.a_2(0, 1, "latestMessageDate", "TEXT", null, false));
        _columnsConversation.put("lastSeenMsgDate", new e_2.a_2(0, 1, "lastSeenMsgDate", "TEXT", null, false));
        _columnsConversation.put("numberOfNewMessages", new e_2.a_2(0, 1, "numberOfNewMessages", "INTEGER", null, true));
        _columnsConversation.put("properties", new e_2.a_2(0, 1, "properties", "TEXT", null, false));
        _columnsConversation.put("profileCollectionId", new e_2.a_2(0, 1, "profileCollectionId", "INTEGER", null, true));
        _columnsConversation.put("auto", new e_2.a_2(0, 1, "auto", "INTEGER", null, true));
        _columnsConversation.put("isRemovedByUser", new e_2.a_2(0, 1, "isRemovedByUser", "INTEGER", null, true));
        final HashSet _foreignKeysConversation = androidx.activity.result.d_2.d(_columnsConversation, "isArchivedByUser", new e_2.a_2(0, 1, "isArchivedByUser", "INTEGER", null, true), 1);
        _foreignKeysConversation.add(new e_2.b_2("ProfileCollection", "CASCADE", "NO ACTION", Arrays.asList("profileCollectionId"), Arrays.asList("id")));
        final HashSet<e_2.d_2> _indicesConversation = new HashSet<e_2.d_2>(1);
        _indicesConversation.add(new e_2.d_2("index_Conversation_profileCollectionId", false, Arrays.asList("profileCollectionId"), Arrays.asList("ASC")));
        final e_2 _infoConversation = new e_2("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final e_2 _existingConversation = e_2.a(db, "Conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new z.b_2(e2.j_2.b("Conversation(com.renmetix.androidcore.engine.database.entity.Conversation).\n Expected:\n",
                  _infoConversation, "\n Found:\n", _existingConversation), false);
        }
        // Ten columns. id and conversationId take key places 1 and 2, and the one foreign key
        // cascades from Conversation.
        final HashMap<String, e_2.a_2> _columnsMessage = new HashMap<String, e_2.a_2>(10);
        _columnsMessage.put("id", new e_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsMessage.put("conversationId", new e_2.a_2(2, 1, "conversationId", "TEXT", null, true));
        _columnsMessage.put("fromId", new e_2.a_2(0, 1, "fromId", "TEXT", null, false));
        _columnsMessage.put("type", new e_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsMessage.put("cdate", new e_2.a_2(0, 1, "cdate", "TEXT", null, false));
        _columnsMessage.put("message", new e_2.a_2(0, 1, "message", "TEXT", null, false));
        _columnsMessage.put("meta", new e_2.a_2(0, 1, "meta", "TEXT", null, false));
        _columnsMessage.put("attachments", new e_2.a_2(0, 1, "attachments", "TEXT", null, false));
        _columnsMessage.put("status", new e_2.a_2(0, 1, "status", "INTEGER", null, true));
        final HashSet _foreignKeysMessage = androidx.activity.result.d_2.d(_columnsMessage, "workUUID", new e_2.a_2(0, 1, "workUUID", "TEXT", null, false), 1);
        _foreignKeysMessage.add(new e_2.b_2("Conversation", "CASCADE", "NO ACTION", Arrays.asList("conversationId"), Arrays.asList("id")));
        final HashSet<e_2.d_2> _indicesMessage = new HashSet<e_2.d_2>(1);
        _indicesMessage.add(new e_2.d_2("index_Message_conversationId", false, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        final e_2 _infoMessage = new e_2("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final e_2 _existingMessage = e_2.a(db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new z.b_2(e2.j_2.b("Message(com.renmetix.androidcore.engine.database.entity.Message).\n Expected:\n",
                  _infoMessage, "\n Found:\n", _existingMessage), false);
        }
        // No keys to other tables and no indexes, matching the CREATE TABLE in a().
        final HashMap<String, e_2.a_2> _columnsContentNotification = new HashMap<String, e_2.a_2>(9);
        _columnsContentNotification.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsContentNotification.put("type", new e_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsContentNotification.put("cdate", new e_2.a_2(0, 1, "cdate", "TEXT", null, true));
        _columnsContentNotification.put("channelId", new e_2.a_2(0, 1, "channelId", "INTEGER", null, false));
        _columnsContentNotification.put("articleId", new e_2.a_2(0, 1, "articleId", "INTEGER", null, false));
        _columnsContentNotification.put("read_status", new e_2.a_2(0, 1, "read_status", "INTEGER", null, true));
        _columnsContentNotification.put("data", new e_2.a_2(0, 1, "data", "TEXT", null, false));
        _columnsContentNotification.put("aggregation", new e_2.a_2(0, 1, "aggregation", "TEXT", null, false));
        final HashSet _foreignKeysContentNotification = androidx.activity.result.d_2.d(_columnsContentNotification, "count", new e_2.a_2(0, 1, "count", "INTEGER", null, true), 0);
        final HashSet<e_2.d_2> _indicesContentNotification = new HashSet<e_2.d_2>(0);
        final e_2 _infoContentNotification = new e_2("ContentNotification", _columnsContentNotification, _foreignKeysContentNotification, _indicesContentNotification);
        final e_2 _existingContentNotification = e_2.a(db, "ContentNotification");
        if (!_infoContentNotification.equals(_existingContentNotification)) {
          return new z.b_2(e2.j_2.b("ContentNotification(com.renmetix.androidcore.engine.database.entity.ContentNotification).\n Expected:\n",
                  _infoContentNotification, "\n Found:\n", _existingContentNotification), false);
        }
        // cdate is LatestComment's last column and is NOT NULL. The 1 matches the one Article key.
        final HashMap<String, e_2.a_2> _columnsLatestComment = new HashMap<String, e_2.a_2>(8);
        _columnsLatestComment.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsLatestComment.put("articleId", new e_2.a_2(2, 1, "articleId", "INTEGER", null, true));
        _columnsLatestComment.put("channelId", new e_2.a_2(3, 1, "channelId", "INTEGER", null, true));
        _columnsLatestComment.put("channelCategory", new e_2.a_2(4, 1, "channelCategory", "TEXT", null, true));
        _columnsLatestComment.put("uid", new e_2.a_2(0, 1, "uid", "TEXT", null, false));
        _columnsLatestComment.put("comment", new e_2.a_2(0, 1, "comment", "TEXT", null, false));
        _columnsLatestComment.put("author", new e_2.a_2(0, 1, "author", "TEXT", null, true));
        final HashSet _foreignKeysLatestComment = androidx.activity.result.d_2.d(_columnsLatestComment, "cdate", new e_2.a_2(0, 1, "cdate", "TEXT", null, true), 1);
        _foreignKeysLatestComment.add(new e_2.b_2("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("id", "channelId", "channelCategory")));
        final HashSet<e_2.d_2> _indicesLatestComment = new HashSet<e_2.d_2>(1);
        _indicesLatestComment.add(new e_2.d_2("index_LatestComment_articleId_channelId_channelCategory", false, Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("ASC", "ASC", "ASC")));
        final e_2 _infoLatestComment = new e_2("LatestComment", _columnsLatestComment, _foreignKeysLatestComment, _indicesLatestComment);
        final e_2 _existingLatestComment = e_2.a(db, "LatestComment");
        if (!_infoLatestComment.equals(_existingLatestComment)) {
          return new z.b_2(e2.j_2.b("LatestComment(com.renmetix.androidcore.engine.database.entity.LatestComment).\n Expected:\n",
                  _infoLatestComment, "\n Found:\n", _existingLatestComment), false);
        }
        // SearchResult has eleven columns, no foreign keys and no indexes. It is the last table
        // checked.
        final HashMap<String, e_2.a_2> _columnsSearchResult = new HashMap<String, e_2.a_2>(11);
        _columnsSearchResult.put("id", new e_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsSearchResult.put("engine", new e_2.a_2(0, 1, "engine", "TEXT", null, true));
        _columnsSearchResult.put("url", new e_2.a_2(0, 1, "url", "TEXT", null, true));
        _columnsSearchResult.put("title", new e_2.a_2(0, 1, "title", "TEXT", null, false));
        _columnsSearchResult.put("summary", new e_2.a_2(0, 1, "summary", "TEXT", null, false));
        _columnsSearchResult.put("authors", new e_2.a_2(0, 1, "authors", "TEXT", null, false));
        _columnsSearchResult.put("created", new e_2.a_2(0, 1, "created", "TEXT", null, false));
        _columnsSearchResult.put("contentType", new e_2.a_2(0, 1, "contentType", "TEXT", null, false));
        _columnsSearchResult.put("contentDescription", new e_2.a_2(0, 1, "contentDescription", "TEXT", null, false));
        _columnsSearchResult.put("attachments", new e_2.a_2(0, 1, "attachments", "TEXT", null, false));
        final HashSet _foreignKeysSearchResult = androidx.activity.result.d_2.d(_columnsSearchResult, "sort", new e_2.a_2(0, 1, "sort", "INTEGER", null, true), 0);
        final HashSet<e_2.d_2> _indicesSearchResult = new HashSet<e_2.d_2>(0);
        final e_2 _infoSearchResult = new e_2("SearchResult", _columnsSearchResult, _foreignKeysSearchResult, _indicesSearchResult);
        final e_2 _existingSearchResult = e_2.a(db, "SearchResult");
        if (!_infoSearchResult.equals(_existingSearchResult)) {
          return new z.b_2(e2.j_2.b("SearchResult(com.renmetix.androidcore.engine.database.entity.SearchResult).\n Expected:\n",
                  _infoSearchResult, "\n Found:\n", _existingSearchResult), false);
        }
        // Reached only when all nineteen comparisons above have matched.
        return new z.b_2(null, true);
      }

      @Override
      public final void f(SupportSQLiteDatabase db) {
        o1.c_2.a(db);
      }
    }, "5c0e7f3a2d4b41e8a9f6c1d2e3b4a597", "49d5b4d7520e681a78a1f1d8f0d8a6a5");
    // Only the context is validated here. A null name passes through to the helper configuration
    // as it is.
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // Which helper implementation is used is decided by the factory in the configuration, not by
    // this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns a fresh n_2 on each call, built from this database, one shadow-table pair, an empty
   * view map and the names of all nineteen tables.
   */
  @Override
  public final n_2 f() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // The only pairing, and it matches content=`Profile` in ProfileFts's CREATE statement.
    _shadowTablesMap.put("ProfileFts", "Profile");
    // Empty because a() creates no views.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These nineteen names are the same set that b() drops and d() deletes from. A new table has
    // to be added to all three lists.
    return new n_2(this, _shadowTablesMap, _viewTables, "Channel","ChannelChannel","Source","ChannelSource","ChannelTag","Article","Tag","AnalyticsEventData","Comment","Profile","ProfileFts","ProfileCollection","CollectionProfiles","ChannelProfileCollection","Conversation","Message","ContentNotification","LatestComment","SearchResult");
  }

  /**
   * Empties all nineteen tables in one pass, then flushes the log into the database file and
   * compacts it.
   */
  @Override
  public final void d() {
    super.a();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // super.c() opens and super.p() closes the block around the deletes, and super.l() sits in
      // finally, so it runs even when a DELETE throws.
      super.c();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With enforcement on, this delete already cascades to ChannelSource, ChannelTag, Article
      // and on to Tag, Comment and LatestComment, and to ChannelProfileCollection. The later
      // DELETEs on those tables then run against empty tables, which does no harm.
      _db.execSQL("DELETE FROM `Channel`");
      _db.execSQL("DELETE FROM `ChannelChannel`");
      _db.execSQL("DELETE FROM `Source`");
      _db.execSQL("DELETE FROM `ChannelSource`");
      _db.execSQL("DELETE FROM `ChannelTag`");
      _db.execSQL("DELETE FROM `Article`");
      _db.execSQL("DELETE FROM `Tag`");
      _db.execSQL("DELETE FROM `AnalyticsEventData`");
      _db.execSQL("DELETE FROM `Comment`");
      // Each deleted Profile row fires the BEFORE DELETE trigger, which removes its ProfileFts
      // entry. The explicit ProfileFts delete that follows clears whatever is left.
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `ProfileFts`");
      // Cascades to CollectionProfiles, ChannelProfileCollection and Conversation, and through
      // Conversation to Message.
      _db.execSQL("DELETE FROM `ProfileCollection`");
      _db.execSQL("DELETE FROM `CollectionProfiles`");
      _db.execSQL("DELETE FROM `ChannelProfileCollection`");
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `ContentNotification`");
      _db.execSQL("DELETE FROM `LatestComment`");
      _db.execSQL("DELETE FROM `SearchResult`");
      super.p();
    } finally {
      super.l();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the connection is still
      // in one, for example when d() is called from an outer transaction. Otherwise it shrinks the
      // file to release the space the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The keys are exactly the 18 DAO types returned by the getters below, and each is paired with
   * an empty list. A new DAO getter needs a matching entry here.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactDao2.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelChannelDao.class, Collections.emptyList());
    _typeConvertersMap.put(SyncDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelSourceDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
    _typeConvertersMap.put(FeedDao.class, Collections.emptyList());
    _typeConvertersMap.put(ArticleDataDao.class, Collections.emptyList());
    _typeConvertersMap.put(AnalyticsEventDao.class, Collections.emptyList());
    _typeConvertersMap.put(ArticleDao.class, Collections.emptyList());
    _typeConvertersMap.put(TagDao.class, Collections.emptyList());
    _typeConvertersMap.put(ArticleDao2.class, Collections.emptyList());
    _typeConvertersMap.put(CollectionProfileDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelProfileCollectionDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileCollectionDao.class, Collections.emptyList());
    _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
    _typeConvertersMap.put(ContentDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelDao2.class, Collections.emptyList());
    _typeConvertersMap.put(FeedDao2.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> i() {
    // A new, empty, mutable set is returned on every call.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<androidx.room.migration.Migration> h() {
    // Arrays.asList over a zero-length array gives an empty fixed-size list, so add on the result
    // throws UnsupportedOperationException.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  /**
   * Lazy, thread-safe creation used by all eighteen getters. The unlocked volatile read returns an
   * existing instance cheaply. The locked recheck makes sure two threads that both saw null still
   * share one instance. All getters lock on this, so first-time creation of different DAOs is
   * serialized.
   */
  @Override
  public final ChannelProfileCollectionDao getChannelProfileCollectionDao() {
    if (_channelProfileCollectionDao != null) {
      return _channelProfileCollectionDao;
    } else {
      synchronized(this) {
        if(_channelProfileCollectionDao == null) {
          _channelProfileCollectionDao = new ChannelProfileCollectionDaoImpl(this);
        }
        return _channelProfileCollectionDao;
      }
    }
  }

  /**
   * Builds a ProfileCollectionDao2 on first use and returns that same object afterwards.
   */
  @Override
  public final ProfileCollectionDao getProfileCollectionDao() {
    if (_profileCollectionDao2 != null) {
      return _profileCollectionDao2;
    } else {
      synchronized(this) {
        if(_profileCollectionDao2 == null) {
          _profileCollectionDao2 = new ProfileCollectionDao2(this);
        }
        return _profileCollectionDao2;
      }
    }
  }

  /**
   * Returns a ProfileDaoImpl typed as ContactDao, created once and cached in _profileDao.
   */
  @Override
  public final ContactDao getContactDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  /**
   * Returns a SearchResultDaoImpl typed as ContentDao, cached in _searchResultDao.
   */
  @Override
  public final ContentDao getContentDao() {
    if (_searchResultDao != null) {
      return _searchResultDao;
    } else {
      synchronized(this) {
        if(_searchResultDao == null) {
          _searchResultDao = new SearchResultDaoImpl(this);
        }
        return _searchResultDao;
      }
    }
  }

  /**
   * The ConversationDao is named by its full package path because it has no import at the top.
   */
  @Override
  public final ChannelDao2 getChannelDao2() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new app.database.dao.ConversationDao(this);
        }
        return _conversationDao;
      }
    }
  }

  /**
   * Returns a MessageDaoImpl as the FeedDao2, cached in _messageDao.
   */
  @Override
  public final FeedDao2 getFeedDao2() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  /**
   * Returns a ContentNotificationDaoImpl as the ContactDao2, cached in _contentNotificationDao.
   */
  @Override
  public final ContactDao2 getContactDao2() {
    if (_contentNotificationDao != null) {
      return _contentNotificationDao;
    } else {
      synchronized(this) {
        if(_contentNotificationDao == null) {
          _contentNotificationDao = new ContentNotificationDaoImpl(this);
        }
        return _contentNotificationDao;
      }
    }
  }

  /**
   * The SyncDao handed out is the LatestCommentDao object built here, so a change to that class's
   * supertype breaks this method.
   */
  @Override
  public final SyncDao getSyncDao() {
    if (_latestCommentDao != null) {
      return _latestCommentDao;
    } else {
      synchronized(this) {
        if(_latestCommentDao == null) {
          _latestCommentDao = new LatestCommentDao(this);
        }
        return _latestCommentDao;
      }
    }
  }

  /**
   * Returns an ArticleDao3 as the ChannelDao, cached in _articleDao3.
   */
  @Override
  public final ChannelDao getChannelDao() {
    if (_articleDao3 != null) {
      return _articleDao3;
    } else {
      synchronized(this) {
        if(_articleDao3 == null) {
          _articleDao3 = new ArticleDao3(this);
        }
        return _articleDao3;
      }
    }
  }

  /**
   * Returns a ChannelChannelDaoImpl, cached in _channelChannelDao after the first call.
   */
  @Override
  public final ChannelChannelDao getChannelChannelDao() {
    if (_channelChannelDao != null) {
      return _channelChannelDao;
    } else {
      synchronized(this) {
        if(_channelChannelDao == null) {
          _channelChannelDao = new ChannelChannelDaoImpl(this);
        }
        return _channelChannelDao;
      }
    }
  }

  /**
   * The FeedDao handed out is the SourceDao object built here, so SourceDao must keep implementing
   * FeedDao.
   */
  @Override
  public final FeedDao getFeedDao() {
    if (_sourceDao != null) {
      return _sourceDao;
    } else {
      synchronized(this) {
        if(_sourceDao == null) {
          _sourceDao = new SourceDao(this);
        }
        return _sourceDao;
      }
    }
  }

  /**
   * Returns a ChannelSourceDaoImpl, cached in _channelSourceDao after the first call.
   */
  @Override
  public final ChannelSourceDao getChannelSourceDao() {
    if (_channelSourceDao != null) {
      return _channelSourceDao;
    } else {
      synchronized(this) {
        if(_channelSourceDao == null) {
          _channelSourceDao = new ChannelSourceDaoImpl(this);
        }
        return _channelSourceDao;
      }
    }
  }

  /**
   * Returns a ChannelTagDaoImpl as the ArticleDataDao, cached in _channelTagDao.
   */
  @Override
  public final ArticleDataDao getArticleDataDao() {
    if (_channelTagDao != null) {
      return _channelTagDao;
    } else {
      synchronized(this) {
        if(_channelTagDao == null) {
          _channelTagDao = new ChannelTagDaoImpl(this);
        }
        return _channelTagDao;
      }
    }
  }

  /**
   * Returns an ArticleDaoImpl, cached in _articleDao after the first call.
   */
  @Override
  public final ArticleDao getArticleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDaoImpl(this);
        }
        return _articleDao;
      }
    }
  }

  /**
   * Returns a TagDao2 as the TagDao, cached in _tagDao2.
   */
  @Override
  public final TagDao getTagDao() {
    if (_tagDao2 != null) {
      return _tagDao2;
    } else {
      synchronized(this) {
        if(_tagDao2 == null) {
          _tagDao2 = new TagDao2(this);
        }
        return _tagDao2;
      }
    }
  }

  /**
   * Returns an AnalyticsEventDaoImpl, cached in _analyticsEventDao after the first call.
   */
  @Override
  public final AnalyticsEventDao getAnalyticsEventDao() {
    if (_analyticsEventDao != null) {
      return _analyticsEventDao;
    } else {
      synchronized(this) {
        if(_analyticsEventDao == null) {
          _analyticsEventDao = new AnalyticsEventDaoImpl(this);
        }
        return _analyticsEventDao;
      }
    }
  }

  /**
   * Returns a CollectionProfileDaoImpl, cached in _collectionProfileDao after the first call.
   */
  @Override
  public final CollectionProfileDao getCollectionProfileDao() {
    if (_collectionProfileDao != null) {
      return _collectionProfileDao;
    } else {
      synchronized(this) {
        if(_collectionProfileDao == null) {
          _collectionProfileDao = new CollectionProfileDaoImpl(this);
        }
        return _collectionProfileDao;
      }
    }
  }

  /**
   * Returns a CommentDaoImpl as the ArticleDao2, cached in _commentDao.
   */
  @Override
  public final ArticleDao2 getArticleDao2() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDaoImpl(this);
        }
        return _commentDao;
      }
    }
  }
}
