/*
 * Stores journal entries in the `entries` table and links them to tags through
 * `entryTagCrossRefs`, implementing EntriesDao on a Room database. Writes pass through two
 * insertion adapters, one update adapter and three reusable delete statements. Each write opens
 * its own transaction and commits only if the statement finishes without throwing. Reads turn
 * cursor rows into EntryEntity objects, using one shared Converters instance to decode mood,
 * weather and dateTime. The tag-bearing reads walk the cursor twice: first to collect entry ids,
 * then a helper fills one tag list per id, and finally the cursor is read again to pair each entry
 * with its list.
 */
package com.draronex.gratitudejournal.data.entries;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.draronex.gratitudejournal.data.db.Converters;
import com.draronex.gratitudejournal.data.tags.TagEntity;
import com.draronex.gratitudejournal.domain.entries.Mood;
import com.draronex.gratitudejournal.domain.entries.Weather;
import com.draronex.gratitudejournal.domain.tags.Color;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one database handle, one Converters instance and six prepared writers, all built once in
 * the constructor and reused by every call on this DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EntriesDao_Impl implements EntriesDao {
  // Every adapter and shared statement below is bound to this handle, and every method uses it for
  // its transactions and queries.
  private final RoomDatabase __db;

  // Used by both insert overloads for EntryEntity, so the single and batch paths write exactly the
  // same columns in the same order.
  private final EntityInsertionAdapter<EntryEntity> __insertionAdapterOfEntryEntity;

  // The same instance encodes values in the bind methods and decodes them in the read loops, so a
  // value written here is read back through the matching converter pair.
  private final Converters __converters = new Converters();

  // Writes one link row per call; it only adds links and never checks that either id exists.
  private final EntityInsertionAdapter<EntryTagCrossRefEntity> __insertionAdapterOfEntryTagCrossRefEntity;

  // Rewrites every column of an existing row, matched by its entryId.
  private final EntityDeletionOrUpdateAdapter<EntryEntity> __updateAdapterOfEntryEntity;

  // Shared statements compile one SQL string and lend it out through acquire and release, so each
  // caller must release what it acquired, as the finally blocks below do.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCrossRefsByEntryId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only builds the adapters and statements and stores the handle; it runs no SQL itself.
  public EntriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntryEntity = new EntityInsertionAdapter<EntryEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate entryId makes the statement
        // throw, and the calling insert method's transaction then rolls back.
        return "INSERT OR ABORT INTO `entries` (`entryId`,`gratitudes`,`mood`,`weather`,`dateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntryEntity value) {
        // Parameters 1 to 5 follow the column list in createQuery, so reordering either side
        // without the other would write values into the wrong columns. A null entryId is bound as
        // SQL NULL.
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEntryId());
        }
        if (value.getGratitudes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGratitudes());
        }
        // Mood and weather have no null branch: whatever fromMood and fromWeather return is bound
        // directly as an integer.
        stmt.bindLong(3, __converters.fromMood(value.getMood()));
        stmt.bindLong(4, __converters.fromWeather(value.getWeather()));
        // The date-time is stored as the text the converter produces; if the converter returns
        // null, the column gets SQL NULL.
        final String _tmp = __converters.fromLocalDateTime(value.getDateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfEntryTagCrossRefEntity = new EntityInsertionAdapter<EntryTagCrossRefEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `entryTagCrossRefs` (`entryId`,`tagId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntryTagCrossRefEntity value) {
        // Both ids are bound as plain longs with no null check, so each cross-ref must already
        // carry both values.
        stmt.bindLong(1, value.getEntryId());
        stmt.bindLong(2, value.getTagId());
      }
    };
    this.__updateAdapterOfEntryEntity = new EntityDeletionOrUpdateAdapter<EntryEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list also rewrites entryId with its current value, and the WHERE clause uses
        // that same id, so the primary key never changes through this statement.
        return "UPDATE OR ABORT `entries` SET `entryId` = ?,`gratitudes` = ?,`mood` = ?,`weather` = ?,`dateTime` = ? WHERE `entryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntryEntity value) {
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEntryId());
        }
        if (value.getGratitudes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGratitudes());
        }
        // Mood, weather and dateTime are encoded exactly as on insert, so an updated row reads
        // back the same way as a newly inserted one.
        stmt.bindLong(3, __converters.fromMood(value.getMood()));
        stmt.bindLong(4, __converters.fromWeather(value.getWeather()));
        final String _tmp = __converters.fromLocalDateTime(value.getDateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Parameter 6 feeds the WHERE clause. If entryId is null, the clause becomes `entryId =
        // NULL`, which matches no row, so the update silently changes nothing.
        if (value.getEntryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEntryId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One shared statement serves every single-entry delete; its one parameter is rebound on
        // each call.
        final String _query = "DELETE FROM entries WHERE entryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCrossRefsByEntryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only link rows for one entry. Neither the entry nor the tag rows themselves are
        // touched.
        final String _query = "DELETE FROM entryTagCrossRefs WHERE entryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of `entries` is removed. This statement touches no other
        // table.
        final String _query = "DELETE FROM entries";
        return _query;
      }
    };
  }

  @Override
  public long insert(final EntryEntity entryEntity) {
    // Room throws here if a suspending (coroutine) transaction is open on this thread, before any
    // transaction or statement is started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row. When entryId was bound as NULL, this is how the
      // caller learns the id the database assigned.
      final long _result = __insertionAdapterOfEntryEntity.insertAndReturnId(entryEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. If the insert threw,
      // the row is rolled back and the exception reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<EntryEntity> entryEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEntryEntity.insert(entryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EntryTagCrossRefEntity entryTagCrossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEntryTagCrossRefEntity.insert(entryTagCrossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EntryEntity entryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEntryEntity.handle(entryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<EntryEntity> entryEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEntryEntity.handleMultiple(entryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long entryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, entryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release runs after endTransaction, in the finally block, so the shared statement goes
      // back for reuse even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteCrossRefsByEntryId(final long entryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCrossRefsByEntryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, entryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCrossRefsByEntryId.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // This statement has no parameters, so nothing is bound between acquire and execute.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<EntryEntity> getAll() {
    final String _sql = "SELECT * FROM entries";
    // RoomSQLiteQuery objects come from a pool. The release in the finally block returns this one,
    // so it must not be used after the method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If a column is missing,
      // getColumnIndexOrThrow throws instead of reading the wrong slot.
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfGratitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "gratitudes");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      // getCount sizes the list up front, so each row becomes exactly one element with no
      // resizing.
      final List<EntryEntity> _result = new ArrayList<EntryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntryEntity _item;
        final Long _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
        }
        final String _tmpGratitudes;
        if (_cursor.isNull(_cursorIndexOfGratitudes)) {
          _tmpGratitudes = null;
        } else {
          _tmpGratitudes = _cursor.getString(_cursorIndexOfGratitudes);
        }
        final Mood _tmpMood;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = __converters.toMood(_tmp);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = __converters.toWeather(_tmp_1);
        final LocalDateTime _tmpDateTime;
        final String _tmp_2;
        // Only the text column gets a NULL check here. toLocalDateTime therefore receives null for
        // a NULL dateTime and decides the result itself.
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDateTime);
        }
        _tmpDateTime = __converters.toLocalDateTime(_tmp_2);
        _item = new EntryEntity(_tmpEntryId,_tmpGratitudes,_tmpMood,_tmpWeather,_tmpDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EntryWithTags> getAllWithTags() {
    final String _sql = "SELECT * FROM entries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The copy flag is true here and in every other tag-bearing read, while the plain entity
      // reads pass false.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
        final int _cursorIndexOfGratitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "gratitudes");
        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
        final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
        // Keys are entry ids and values are tag lists. The helper fills these same list objects in
        // place, and the second pass hands them to EntryWithTags.
        final LongSparseArray<ArrayList<TagEntity>> _collectionTags = new LongSparseArray<ArrayList<TagEntity>>();
        while (_cursor.moveToNext()) {
          // First pass: registers each non-null entry id once, creating an empty list for it.
          // Repeated ids reuse the existing list, so the helper later sees each id only once.
          if (!_cursor.isNull(_cursorIndexOfEntryId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfEntryId);
            ArrayList<TagEntity> _tmpTagsCollection = _collectionTags.get(_tmpKey);
            if (_tmpTagsCollection == null) {
              _tmpTagsCollection = new ArrayList<TagEntity>();
              _collectionTags.put(_tmpKey, _tmpTagsCollection);
            }
          }
        }
        // Rewinds to before the first row, so the moveToNext loop below starts again at row one.
        _cursor.moveToPosition(-1);
        // Must run after the first pass and before the second. Otherwise every entry would be
        // paired with an empty list.
        __fetchRelationshiptagsAscomDraronexGratitudejournalDataTagsTagEntity(_collectionTags);
        final List<EntryWithTags> _result = new ArrayList<EntryWithTags>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EntryEntity _tmpEntry;
          // An entity is treated as absent only when all five columns are NULL. A row with any
          // non-null column still produces an EntryEntity.
          if (_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfGratitudes) && _cursor.isNull(_cursorIndexOfMood) && _cursor.isNull(_cursorIndexOfWeather) && _cursor.isNull(_cursorIndexOfDateTime)) {
            _tmpEntry = null;
          } else {
            final Long _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
            }
            final String _tmpGratitudes;
            if (_cursor.isNull(_cursorIndexOfGratitudes)) {
              _tmpGratitudes = null;
            } else {
              _tmpGratitudes = _cursor.getString(_cursorIndexOfGratitudes);
            }
            final Mood _tmpMood;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMood);
            _tmpMood = __converters.toMood(_tmp);
            final Weather _tmpWeather;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
            _tmpWeather = __converters.toWeather(_tmp_1);
            final LocalDateTime _tmpDateTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDateTime);
            }
            _tmpDateTime = __converters.toLocalDateTime(_tmp_2);
            _tmpEntry = new EntryEntity(_tmpEntryId,_tmpGratitudes,_tmpMood,_tmpWeather,_tmpDateTime);
          }
          final ArrayList<TagEntity> _tmpTagsCollection_1;
          // Looks up the list filled for this row's id. A row with a NULL entryId never entered
          // the map, so it gets no list from it.
          if (!_cursor.isNull(_cursorIndexOfEntryId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfEntryId);
            _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_1);
          } else {
            _tmpTagsCollection_1 = null;
          }
          final ArrayList<TagEntity> _tmpList;
          // Entries that have no tag links still get their pre-created empty list from the map.
          // This fallback only covers rows whose id is NULL.
          if (_tmpTagsCollection_1 == null) {
            _tmpList = new ArrayList<TagEntity>();
          } else {
            _tmpList = _tmpTagsCollection_1;
          }
          final EntryWithTags _item = new EntryWithTags(_tmpEntry,_tmpList);
          _result.add(_item);
        }
        // Commits only after both passes finish. Any exception skips this, and the endTransaction
        // below rolls the transaction back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EntryEntity get(final long id) {
    final String _sql = "SELECT * FROM entries WHERE entryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfGratitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "gratitudes");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final EntryEntity _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
        }
        final String _tmpGratitudes;
        if (_cursor.isNull(_cursorIndexOfGratitudes)) {
          _tmpGratitudes = null;
        } else {
          _tmpGratitudes = _cursor.getString(_cursorIndexOfGratitudes);
        }
        final Mood _tmpMood;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = __converters.toMood(_tmp);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = __converters.toWeather(_tmp_1);
        final LocalDateTime _tmpDateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDateTime);
        }
        _tmpDateTime = __converters.toLocalDateTime(_tmp_2);
        _result = new EntryEntity(_tmpEntryId,_tmpGratitudes,_tmpMood,_tmpWeather,_tmpDateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EntryWithTags> getByPeriod(final String fromDate, final String toDate) {
    // BETWEEN includes both ends, since it means dateTime >= fromDate AND dateTime <= toDate. If
    // fromDate is greater than toDate, or either bound is null (bound as SQL NULL), no row matches
    // and the list is empty.
    final String _sql = "SELECT * FROM entries WHERE dateTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 2;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    __db.assertNotSuspendingTransaction();
    // From here on it follows the same two-pass pattern as getAllWithTags, but runs with no
    // transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfGratitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "gratitudes");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final LongSparseArray<ArrayList<TagEntity>> _collectionTags = new LongSparseArray<ArrayList<TagEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfEntryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfEntryId);
          ArrayList<TagEntity> _tmpTagsCollection = _collectionTags.get(_tmpKey);
          if (_tmpTagsCollection == null) {
            _tmpTagsCollection = new ArrayList<TagEntity>();
            _collectionTags.put(_tmpKey, _tmpTagsCollection);
          }
        }
      }
      // Rewinding is needed because the first pass left the cursor after the last row.
      _cursor.moveToPosition(-1);
      __fetchRelationshiptagsAscomDraronexGratitudejournalDataTagsTagEntity(_collectionTags);
      final List<EntryWithTags> _result = new ArrayList<EntryWithTags>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntryEntity _tmpEntry;
        if (_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfGratitudes) && _cursor.isNull(_cursorIndexOfMood) && _cursor.isNull(_cursorIndexOfWeather) && _cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpEntry = null;
        } else {
          final Long _tmpEntryId;
          if (_cursor.isNull(_cursorIndexOfEntryId)) {
            _tmpEntryId = null;
          } else {
            _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
          }
          final String _tmpGratitudes;
          if (_cursor.isNull(_cursorIndexOfGratitudes)) {
            _tmpGratitudes = null;
          } else {
            _tmpGratitudes = _cursor.getString(_cursorIndexOfGratitudes);
          }
          final Mood _tmpMood;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfMood);
          _tmpMood = __converters.toMood(_tmp);
          final Weather _tmpWeather;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
          _tmpWeather = __converters.toWeather(_tmp_1);
          final LocalDateTime _tmpDateTime;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDateTime);
          }
          _tmpDateTime = __converters.toLocalDateTime(_tmp_2);
          _tmpEntry = new EntryEntity(_tmpEntryId,_tmpGratitudes,_tmpMood,_tmpWeather,_tmpDateTime);
        }
        final ArrayList<TagEntity> _tmpTagsCollection_1;
        if (!_cursor.isNull(_cursorIndexOfEntryId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfEntryId);
          _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_1);
        } else {
          _tmpTagsCollection_1 = null;
        }
        final ArrayList<TagEntity> _tmpList;
        if (_tmpTagsCollection_1 == null) {
          _tmpList = new ArrayList<TagEntity>();
        } else {
          _tmpList = _tmpTagsCollection_1;
        }
        final EntryWithTags _item = new EntryWithTags(_tmpEntry,_tmpList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EntryWithTags getWithTags(final long id) {
    final String _sql = "SELECT * FROM entries WHERE entryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfGratitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "gratitudes");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final LongSparseArray<ArrayList<TagEntity>> _collectionTags = new LongSparseArray<ArrayList<TagEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfEntryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfEntryId);
          ArrayList<TagEntity> _tmpTagsCollection = _collectionTags.get(_tmpKey);
          if (_tmpTagsCollection == null) {
            _tmpTagsCollection = new ArrayList<TagEntity>();
            _collectionTags.put(_tmpKey, _tmpTagsCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshiptagsAscomDraronexGratitudejournalDataTagsTagEntity(_collectionTags);
      final EntryWithTags _result;
      // moveToFirst after the rewind reads the single matching row. With no match it returns false
      // and the method returns null.
      if (_cursor.moveToFirst()) {
        final EntryEntity _tmpEntry;
        if (_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfGratitudes) && _cursor.isNull(_cursorIndexOfMood) && _cursor.isNull(_cursorIndexOfWeather) && _cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpEntry = null;
        } else {
          final Long _tmpEntryId;
          if (_cursor.isNull(_cursorIndexOfEntryId)) {
            _tmpEntryId = null;
          } else {
            _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
          }
          final String _tmpGratitudes;
          if (_cursor.isNull(_cursorIndexOfGratitudes)) {
            _tmpGratitudes = null;
          } else {
            _tmpGratitudes = _cursor.getString(_cursorIndexOfGratitudes);
          }
          final Mood _tmpMood;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfMood);
          _tmpMood = __converters.toMood(_tmp);
          final Weather _tmpWeather;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
          _tmpWeather = __converters.toWeather(_tmp_1);
          final LocalDateTime _tmpDateTime;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDateTime);
          }
          _tmpDateTime = __converters.toLocalDateTime(_tmp_2);
          _tmpEntry = new EntryEntity(_tmpEntryId,_tmpGratitudes,_tmpMood,_tmpWeather,_tmpDateTime);
        }
        final ArrayList<TagEntity> _tmpTagsCollection_1;
        if (!_cursor.isNull(_cursorIndexOfEntryId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfEntryId);
          _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_1);
        } else {
          _tmpTagsCollection_1 = null;
        }
        final ArrayList<TagEntity> _tmpList;
        // An entry found with no tag links gets an empty list, never null.
        if (_tmpTagsCollection_1 == null) {
          _tmpList = new ArrayList<TagEntity>();
        } else {
          _tmpList = _tmpTagsCollection_1;
        }
        _result = new EntryWithTags(_tmpEntry,_tmpList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EntryEntity> get(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM entries WHERE entryId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per placeholder; the zero is the count of fixed parameters before the IN
    // list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as SQL NULL, and `entryId IN (NULL)` never matches, so null ids
      // contribute no rows. A repeated id still returns its row only once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfGratitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "gratitudes");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      // No ORDER BY, so the result order does not follow the order of ids, and ids with no row are
      // simply absent.
      final List<EntryEntity> _result = new ArrayList<EntryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntryEntity _item_1;
        final Long _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
        }
        final String _tmpGratitudes;
        if (_cursor.isNull(_cursorIndexOfGratitudes)) {
          _tmpGratitudes = null;
        } else {
          _tmpGratitudes = _cursor.getString(_cursorIndexOfGratitudes);
        }
        final Mood _tmpMood;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = __converters.toMood(_tmp);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = __converters.toWeather(_tmp_1);
        final LocalDateTime _tmpDateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDateTime);
        }
        _tmpDateTime = __converters.toLocalDateTime(_tmp_2);
        _item_1 = new EntryEntity(_tmpEntryId,_tmpGratitudes,_tmpMood,_tmpWeather,_tmpDateTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EntryWithTags> getWithTags(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM entries WHERE entryId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The number of ids is not checked here against the bind-parameter limit; only the tag helper
    // splits its work.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfGratitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "gratitudes");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final LongSparseArray<ArrayList<TagEntity>> _collectionTags = new LongSparseArray<ArrayList<TagEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfEntryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfEntryId);
          ArrayList<TagEntity> _tmpTagsCollection = _collectionTags.get(_tmpKey);
          if (_tmpTagsCollection == null) {
            _tmpTagsCollection = new ArrayList<TagEntity>();
            _collectionTags.put(_tmpKey, _tmpTagsCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshiptagsAscomDraronexGratitudejournalDataTagsTagEntity(_collectionTags);
      final List<EntryWithTags> _result = new ArrayList<EntryWithTags>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntryEntity _tmpEntry;
        if (_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfGratitudes) && _cursor.isNull(_cursorIndexOfMood) && _cursor.isNull(_cursorIndexOfWeather) && _cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpEntry = null;
        } else {
          final Long _tmpEntryId;
          if (_cursor.isNull(_cursorIndexOfEntryId)) {
            _tmpEntryId = null;
          } else {
            _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
          }
          final String _tmpGratitudes;
          if (_cursor.isNull(_cursorIndexOfGratitudes)) {
            _tmpGratitudes = null;
          } else {
            _tmpGratitudes = _cursor.getString(_cursorIndexOfGratitudes);
          }
          final Mood _tmpMood;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfMood);
          _tmpMood = __converters.toMood(_tmp);
          final Weather _tmpWeather;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
          _tmpWeather = __converters.toWeather(_tmp_1);
          final LocalDateTime _tmpDateTime;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDateTime);
          }
          _tmpDateTime = __converters.toLocalDateTime(_tmp_2);
          _tmpEntry = new EntryEntity(_tmpEntryId,_tmpGratitudes,_tmpMood,_tmpWeather,_tmpDateTime);
        }
        final ArrayList<TagEntity> _tmpTagsCollection_1;
        if (!_cursor.isNull(_cursorIndexOfEntryId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfEntryId);
          _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_1);
        } else {
          _tmpTagsCollection_1 = null;
        }
        final ArrayList<TagEntity> _tmpList;
        if (_tmpTagsCollection_1 == null) {
          _tmpList = new ArrayList<TagEntity>();
        } else {
          _tmpList = _tmpTagsCollection_1;
        }
        final EntryWithTags _item_1 = new EntryWithTags(_tmpEntry,_tmpList);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private void __fetchRelationshiptagsAscomDraronexGratitudejournalDataTagsTagEntity(
      final LongSparseArray<ArrayList<TagEntity>> _map) {
    // An empty map means no entry ids, so no tag query is issued at all.
    if (_map.isEmpty()) {
      return;
    }
    // Splits oversized maps into chunks of at most MAX_BIND_PARAMETER_CNT keys, one IN-list query
    // per chunk. With 2,100 keys and a limit of 999, the recursive calls handle 999, 999 and then
    // 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<TagEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<TagEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map receives the same list objects as _map, so tags added inside a chunk land
        // in the caller's lists. keyAt walks keys in ascending order.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptagsAscomDraronexGratitudejournalDataTagsTagEntity(_tmpInnerMap);
          // A fresh inner map starts each chunk; the previous one has already been processed and
          // is no longer needed.
          _tmpInnerMap = new LongSparseArray<ArrayList<TagEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 and no extra call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshiptagsAscomDraronexGratitudejournalDataTagsTagEntity(_tmpInnerMap);
      }
      // Returns here so the full, oversized map never reaches the single-query path below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT list fixes column order as tagId, name, color and then the junction entryId. Code
    // below reads that last column by position, so it must stay fourth. There is no ORDER BY, so
    // tag order within a list is whatever SQLite returns.
    _stringBuilder.append("SELECT `tags`.`tagId` AS `tagId`,`tags`.`name` AS `name`,`tags`.`color` AS `color`,_junction.`entryId` FROM `entryTagCrossRefs` AS _junction INNER JOIN `tags` ON (_junction.`tagId` = `tags`.`tagId`) WHERE _junction.`entryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds every key of this map, at most MAX_BIND_PARAMETER_CNT keys here, in ascending key
    // order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.entryId
      final int _itemKeyIndex = 3;
      // The three tag columns are found by their aliases, while the entry key uses the fixed
      // position above.
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      while (_cursor.moveToNext()) {
        // Link rows with a NULL entry id are skipped, and the _tmpRelation check drops any key not
        // in this map. Only lists requested by the caller ever grow.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<TagEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TagEntity _item_1;
            final Long _tmpTagId;
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpTagId = null;
            } else {
              _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Color _tmpColor;
            final int _tmp;
            // Color is read as an integer and decoded by the shared converter, with no null
            // branch, matching how mood and weather are read.
            _tmp = _cursor.getInt(_cursorIndexOfColor);
            _tmpColor = __converters.toColor(_tmp);
            _item_1 = new TagEntity(_tmpTagId,_tmpName,_tmpColor);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed in the finally block even if building a TagEntity throws.
      _cursor.close();
    }
  }

  // Returns an empty list, so no converter classes are reported. The Converters this DAO uses is
  // the one constructed in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
