/*
 * Sets up the SQLite database behind AppDatabase using the androidx.room runtime. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops, opens and checks the three tables
 * entries, tags and entryTagCrossRefs. The invalidation tracker watches those same three tables,
 * so writes through the DAOs reach observers. When the file opens, the delegate stores the
 * connection and starts the tracker before any user callback runs. Each DAO is built on first
 * request and cached in a volatile field, one per database instance. clearAllTables empties all
 * three tables in one transaction and then compacts the file.
 */
package com.draronex.gratitudejournal.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.draronex.gratitudejournal.data.entries.EntriesDao;
import com.draronex.gratitudejournal.data.entries.EntriesDao_Impl;
import com.draronex.gratitudejournal.data.tags.TagsDao;
import com.draronex.gratitudejournal.data.tags.TagsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Set by entriesDao() on first use. It is volatile so a thread that reads it outside the lock
  // sees either null or a fully built DAO.
  private volatile EntriesDao _entriesDao;

  private volatile TagsDao _tagsDao;

  // The schema below is the one the SQL of EntriesDao_Impl and TagsDao_Impl reads and writes. The
  // identity hash is stored in room_master_table; opening a file written with another hash fails.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version is 1. RoomOpenHelper compares it with the version stored in the file
    // to choose between creating, migrating and validating. The two strings after the delegate are
    // checked against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // entryId is a nullable INTEGER PRIMARY KEY, so SQLite assigns a rowid when a row is
        // inserted with a null id. tags uses AUTOINCREMENT, which also keeps ids of deleted tags
        // from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `entries` (`entryId` INTEGER, `gratitudes` TEXT, `mood` INTEGER NOT NULL, `weather` INTEGER NOT NULL, `dateTime` TEXT, PRIMARY KEY(`entryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `color` INTEGER NOT NULL)");
        // The composite key lets each entry–tag pair be stored once. No foreign keys are declared,
        // so removing an entry or tag here does not remove its cross-ref rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `entryTagCrossRefs` (`entryId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`entryId`, `tagId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same identity hash that is passed to RoomOpenHelper below; INSERT OR REPLACE
        // keeps a single row for it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c6df28ac24fe1349d4a9eee8d0122dc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the schema is rebuilt destructively. All rows are lost, and each registered
        // callback is then told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `entries`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `entryTagCrossRefs`");
        // mCallbacks is null when no callbacks were added, so every loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker, which sets up change
        // tracking on this connection. User onOpen callbacks run last, so they see a ready
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are removed before a migration. No FTS table is declared here, so
        // onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each expected table is compared with what PRAGMA table_info reads from the file; the first
      // mismatch is reported with both descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEntries = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, type, notNull, primary-key position (1-based, 0 for none)
        // and default. Here entryId has no NOT NULL and key position 1, matching the CREATE
        // statement above.
        _columnsEntries.put("entryId", new TableInfo.Column("entryId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntries.put("gratitudes", new TableInfo.Column("gratitudes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntries.put("mood", new TableInfo.Column("mood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntries.put("weather", new TableInfo.Column("weather", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntries.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntries = new TableInfo("entries", _columnsEntries, _foreignKeysEntries, _indicesEntries);
        // TableInfo.read builds the description from the file. A missing table gives no columns,
        // so it fails the comparison below.
        final TableInfo _existingEntries = TableInfo.read(_db, "entries");
        // For example, a file whose mood column lacks NOT NULL stops here, and opening the
        // database fails with this message.
        if (! _infoEntries.equals(_existingEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "entries(com.draronex.gratitudejournal.data.entries.EntryEntity).\n"
                  + " Expected:\n" + _infoEntries + "\n"
                  + " Found:\n" + _existingEntries);
        }
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(3);
        _columnsTags.put("tagId", new TableInfo.Column("tagId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (! _infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(com.draronex.gratitudejournal.data.tags.TagEntity).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        final HashMap<String, TableInfo.Column> _columnsEntryTagCrossRefs = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 fix the key order as (entryId, tagId). A file keyed as (tagId,
        // entryId) would fail validation.
        _columnsEntryTagCrossRefs.put("entryId", new TableInfo.Column("entryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntryTagCrossRefs.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntryTagCrossRefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntryTagCrossRefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntryTagCrossRefs = new TableInfo("entryTagCrossRefs", _columnsEntryTagCrossRefs, _foreignKeysEntryTagCrossRefs, _indicesEntryTagCrossRefs);
        final TableInfo _existingEntryTagCrossRefs = TableInfo.read(_db, "entryTagCrossRefs");
        if (! _infoEntryTagCrossRefs.equals(_existingEntryTagCrossRefs)) {
          return new RoomOpenHelper.ValidationResult(false, "entryTagCrossRefs(com.draronex.gratitudejournal.data.entries.EntryTagCrossRefEntity).\n"
                  + " Expected:\n" + _infoEntryTagCrossRefs + "\n"
                  + " Found:\n" + _existingEntryTagCrossRefs);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c6df28ac24fe1349d4a9eee8d0122dc", "7c0fae3e7bbc64bb57bb23fe8bf84457");
    // The file name comes from configuration.name. The factory from the configuration decides
    // which SQLite implementation opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Writes to these three tables notify observers of the tracker; there are no views or FTS
  // shadow tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "entries","tags","entryTagCrossRefs");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Either all three deletes take effect or, if one throws, none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `entries`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `entryTagCrossRefs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint writes the WAL back into the main file so VACUUM can shrink it. VACUUM
      // cannot run inside a transaction, so it is skipped while a caller's outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so converters can
    // be checked against those supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EntriesDao.class, EntriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagsDao.class, TagsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no auto-migration spec has to be provided.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so moving to another schema version depends only on what the
    // builder configuration supplies.
    return Arrays.asList();
  }

  // Double-checked so every caller shares one DAO per database instance.
  @Override
  public EntriesDao entriesDao() {
    if (_entriesDao != null) {
      return _entriesDao;
    } else {
      // Locks on the database instance. The second null check stops two threads that both saw null
      // from each building a DAO.
      synchronized(this) {
        if(_entriesDao == null) {
          _entriesDao = new EntriesDao_Impl(this);
        }
        return _entriesDao;
      }
    }
  }

  @Override
  public TagsDao tagsDao() {
    // Same lazy, locked creation as entriesDao, with its own cached field.
    if (_tagsDao != null) {
      return _tagsDao;
    } else {
      synchronized(this) {
        if(_tagsDao == null) {
          _tagsDao = new TagsDao_Impl(this);
        }
        return _tagsDao;
      }
    }
  }
}
