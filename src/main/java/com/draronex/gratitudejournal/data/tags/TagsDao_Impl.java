/*
 * Maps tag rows between the `tags` table and TagEntity objects for the TagsDao interface, and can
 * remove a tag's rows from `entryTagCrossRefs`. Every write opens its own transaction, marks it
 * successful only after the statement succeeds, and ends it in a finally block, so a thrown
 * exception rolls the change back. The insert and update adapters, the three reusable delete
 * statements and the one Converters instance are built once in the constructor and shared by all
 * calls. Reads bind their arguments into a RoomSQLiteQuery, walk the cursor, turn the stored color
 * integer back into a Color, and close the cursor and release the query even on failure.
 */
package com.draronex.gratitudejournal.data.tags;

import android.database.Cursor;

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
import com.draronex.gratitudejournal.domain.tags.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TagsDao_Impl implements TagsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TagEntity> __insertionAdapterOfTagEntity;
    private final EntityDeletionOrUpdateAdapter<TagEntity> __updateAdapterOfTagEntity;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteCrossRefsByTagId;
    private final SharedSQLiteStatement __preparedStmtOfClear;
    /**
     * One converter instance serves both directions: fromColor when binding a Color for writes,
     * toColor when reading the integer column back.
     */
    private final Converters __converters = new Converters();

    public TagsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Column order in the insert text fixes the bind positions: 1 is tagId, 2 is name, 3 is
        // color.
        this.__insertionAdapterOfTagEntity = new EntityInsertionAdapter<TagEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate tagId, fail the
                // statement instead of replacing the existing row.
                return "INSERT OR ABORT INTO `tags` (`tagId`,`name`,`color`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TagEntity value) {
                // A null id or name is bound as SQL NULL rather than being skipped, so every
                // position gets a value.
                if (value.getTagId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTagId());
                }

                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                // Color is never null-checked here; it is always converted and stored as an
                // integer.
                stmt.bindLong(3, TagsDao_Impl.this.__converters.fromColor(value.getColor()));
            }
        };
        // Updates rows by primary key, so a TagEntity whose tagId matches no row changes nothing.
        this.__updateAdapterOfTagEntity = new EntityDeletionOrUpdateAdapter<TagEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tags` SET `tagId` = ?,`name` = ?,`color` = ? WHERE `tagId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TagEntity value) {
                if (value.getTagId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTagId());
                }

                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                stmt.bindLong(3, TagsDao_Impl.this.__converters.fromColor(value.getColor()));
                // The id is bound a second time at position 4 for the WHERE clause, so the row
                // found by its id keeps that same id in the SET part.
                if (value.getTagId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getTagId());
                }

            }
        };
        // Removes only the tag row; links in entryTagCrossRefs are left for deleteCrossRefsByTagId
        // to clear.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tags WHERE tagId = ?";
            }
        };
        this.__preparedStmtOfDeleteCrossRefsByTagId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM entryTagCrossRefs WHERE tagId = ?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tags";
            }
        };
    }

    @Override
    public long insert(final TagEntity tag) {
        // Every public method runs this check before touching the database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        long _result;
        try {
            // Returns the row id reported by SQLite for the new row.
            _result = this.__insertionAdapterOfTagEntity.insertAndReturnId(tag);
            // Skipping this line would make endTransaction roll back even a successful insert.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _result;
    }

    @Override
    public void insert(final List<TagEntity> tags) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // All tags go in one transaction, so if one row fails, none of the list is kept.
            this.__insertionAdapterOfTagEntity.insert(tags);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void update(final TagEntity tag) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // handle runs the UPDATE for this one entity inside the open transaction.
            this.__updateAdapterOfTagEntity.handle(tag);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void update(final List<TagEntity> tags) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // handleMultiple applies the update to each entity in turn; one failure rolls back the
            // whole list.
            this.__updateAdapterOfTagEntity.handleMultiple(tags);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void delete(final long id) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction begins and released
        // only in the finally block, so it is handed back whether or not the delete succeeds.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDelete.acquire();
        stmt.bindLong(1, id);
        this.__db.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction, so the statement is returned only once the
            // transaction has finished.
            this.__preparedStmtOfDelete.release(stmt);
        }

    }

    @Override
    public void deleteCrossRefsByTagId(final long tagId) {
        this.__db.assertNotSuspendingTransaction();
        // The same tagId value selects every cross-ref row for that tag; a tag with no links
        // deletes nothing without error.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteCrossRefsByTagId.acquire();
        stmt.bindLong(1, tagId);
        this.__db.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteCrossRefsByTagId.release(stmt);
        }

    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The clear statement has no placeholders, so nothing is bound before it runs.
        SupportSQLiteStatement stmt = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(stmt);
        }

    }

    @Override
    public List<TagEntity> getAll() {
        String _sql = "SELECT * FROM tags";
        // Zero arguments, since the query has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // false asks for no cursor copy, and null passes no cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        List<TagEntity> _list;
        try {
            // The column indexes are looked up once before the loop; a missing column throws here,
            // before any row is read.
            int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            // The list is sized to the row count; an empty table gives an empty list, never null.
            ArrayList<TagEntity> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                Long _tmpTagId;
                // The id and name columns are checked for NULL because getLong and getString
                // cannot return null for a missing value.
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                }

                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                // Color is read with getInt and is never null-checked, matching how it is written
                // as an integer.
                Color _tmpColor = this.__converters.toColor(_cursor.getInt(_cursorIndexOfColor));
                TagEntity _item = new TagEntity(_tmpTagId, _tmpName, _tmpColor);
                _result.add(_item);
            }

            _list = _result;
        } finally {
            _cursor.close();
            // The pooled query is released in the finally block, so it goes back even if reading
            // the cursor throws.
            _statement.release();
        }

        return _list;
    }

    @Override
    public TagEntity get(final long id) {
        String _sql = "SELECT * FROM tags WHERE tagId = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        TagEntity _entity;
        try {
            int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            TagEntity _result;
            // Only the first row is read; if no row matches, the method returns null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
                Long _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                }

                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                Color _tmpColor = this.__converters.toColor(_cursor.getInt(_cursorIndexOfColor));
                _result = new TagEntity(_tmpTagId, _tmpName, _tmpColor);
            } else {
                _result = null;
            }

            _entity = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _entity;
    }

    @Override
    public List<TagEntity> get(final List<Long> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM tags WHERE tagId IN (");
        int _inputSize = ids.size();
        // Adds one comma-separated placeholder per id, so three ids give "?,?,?" inside the
        // parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // The argument count equals the list size because the IN list is the query's only
        // placeholder group.
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;

        Long _item;
        for(Iterator<Long> _iterator = ids.iterator(); _iterator.hasNext(); ++_argIndex) {
            _item = _iterator.next();
            // A null element is bound as SQL NULL, which matches no row under IN, so it adds
            // nothing to the result.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
        }

        this.__db.assertNotSuspendingTransaction();
        // Rows come back in the database's order, not the order of ids; ids with no matching row
        // are simply absent, and a repeated id still yields its row only once.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        List<TagEntity> _list;
        try {
            int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            // The same per-row mapping as getAll is applied to each returned row.
            ArrayList<TagEntity> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                Long _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                }

                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                Color _tmpColor = this.__converters.toColor(_cursor.getInt(_cursorIndexOfColor));
                TagEntity _item_1 = new TagEntity(_tmpTagId, _tmpName, _tmpColor);
                _result.add(_item_1);
            }

            _list = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _list;
    }

    /**
     * This DAO declares no required type converters; the Converters it uses is created directly in
     * the field above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
