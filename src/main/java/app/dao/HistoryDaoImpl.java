/*
 * Stores and reads HistoryData rows in the history_data table through one RoomDatabase. The
 * constructor builds its statement adapters once: a delete matched on device_id, pro_index and
 * start_time, a shared delete-by-device statement, and an insert paired with an update to form an
 * upsert. List, array and date fields pass through one ListCodec in both directions. They are
 * joined into strings or longs on write and split back on read. Each write runs in a transaction
 * it begins and ends itself, and each read closes its cursor and releases its query object in a
 * finally block.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.ListCodec;
import app.model.HistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {
  // Every adapter and statement below is bound to this same database, so their writes join the
  // transactions opened on it here.
  private final RoomDatabase __db;

  // Upsert runs the insert first and, when that insert fails on a key conflict, runs the paired
  // update for the same entity instead.
  private final EntityUpsertionAdapter<HistoryData> __upsertionAdapterOfHistoryData;

  // Only the three match columns are bound, so the other fields of an entity passed for deletion
  // play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<HistoryData> __deletionAdapterOfHistoryData;

  // One compiled DELETE reused across calls; each use must acquire it and later release it so
  // later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  // Shared by every bind and every read; a column written with a join method is read back with the
  // matching split method, so each pair must stay inverse.
  private final ListCodec __converters = new ListCodec();

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfHistoryData = new EntityDeletionOrUpdateAdapter<HistoryData>(__db) {
      @Override
      protected String createQuery() {
        // Matches on the same three columns as findRecord and the update, so an entity obtained
        // from findRecord deletes exactly the row it came from.
        return "DELETE FROM `history_data` WHERE `device_id` = ? AND `pro_index` = ? AND `start_time` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HistoryData entity) {
        // A null device id binds SQL NULL, and because NULL = NULL is never true in SQL, such an
        // entity deletes no row.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        statement.bindLong(2, entity.getProIndex());
        // start_time is compared as the long from dateToLong, so the Date must convert to the same
        // long stored when the row was written, or nothing matches.
        final Long _tmp = __converters.dateToLong(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM history_data WHERE device_id = ?";
        return _query;
      }
    };
    // The first adapter supplies the INSERT and the second the UPDATE that the upsert falls back
    // to.
    this.__upsertionAdapterOfHistoryData = new EntityUpsertionAdapter<HistoryData>(new EntityInsertionAdapter<HistoryData>(__db) {
      @Override
      protected String createQuery() {
        // The column order fixes bind indexes 1 to 9 below; adding a column needs a new
        // placeholder and a matching bind at the same index.
        return "INSERT INTO `history_data` (`device_id`,`pro_index`,`temp_names`,`meat_index`,`meat_rare_index`,`start_time`,`target_temp`,`minute_temp_data`,`history_note`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HistoryData entity) {
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        statement.bindLong(2, entity.getProIndex());
        // Each list field is joined into one string by the codec and bound as text; a null result
        // from the codec is stored as SQL NULL.
        final String _tmp = __converters.joinStrings(entity.getTempNames());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.joinIntegers(entity.getMeatIndex());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __converters.joinIntegers(entity.getMeatRareIndex());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        // The start time is stored as the codec's long, the same form the delete, update and
        // findRecord compare against.
        final Long _tmp_3 = __converters.dateToLong(entity.getStartTime());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_3);
        }
        final String _tmp_4 = __converters.joinStrings(entity.getTargetTemp());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_4);
        }
        // Stored as text from joinDoubleArrays and read back with splitDoubleArrays in both query
        // methods.
        final String _tmp_5 = __converters.joinDoubleArrays(entity.getMinuteTempData());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_5);
        }
        if (entity.getHistoryNote() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getHistoryNote());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<HistoryData>(__db) {
      @Override
      protected String createQuery() {
        // Parameters 1 to 9 set the new values and 10 to 12 pick the row, so the SET list and the
        // WHERE clause are bound from one entity.
        return "UPDATE `history_data` SET `device_id` = ?,`pro_index` = ?,`temp_names` = ?,`meat_index` = ?,`meat_rare_index` = ?,`start_time` = ?,`target_temp` = ?,`minute_temp_data` = ?,`history_note` = ? WHERE `device_id` = ? AND `pro_index` = ? AND `start_time` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HistoryData entity) {
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        statement.bindLong(2, entity.getProIndex());
        final String _tmp = __converters.joinStrings(entity.getTempNames());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.joinIntegers(entity.getMeatIndex());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __converters.joinIntegers(entity.getMeatRareIndex());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToLong(entity.getStartTime());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_3);
        }
        final String _tmp_4 = __converters.joinStrings(entity.getTargetTemp());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __converters.joinDoubleArrays(entity.getMinuteTempData());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_5);
        }
        if (entity.getHistoryNote() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getHistoryNote());
        }
        // The key values are bound a second time here for the WHERE clause, so the update touches
        // only a row with this entity's own device_id, pro_index and start_time.
        if (entity.getDeviceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDeviceId());
        }
        statement.bindLong(11, entity.getProIndex());
        final Long _tmp_6 = __converters.dateToLong(entity.getStartTime());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_6);
        }
      }
    });
  }

  // Empty because this DAO creates its ListCodec itself instead of receiving converter instances
  // from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByDeviceId(final String deviceId) {
    // Checked before any blocking work, so a call made inside a suspending transaction fails at
    // once instead of running.
    __db.assertNotSuspendingTransaction();
    // The release in the finally block returns the statement even when the delete throws, keeping
    // it available for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row under =, so the delete then removes nothing.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    // Without setTransactionSuccessful the endTransaction call rolls the delete back, which is
    // what happens if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDeviceId.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM history_data";
    // Zero arguments, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, giving 0; the else branch only covers a
      // cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final HistoryData... historyData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through one transaction, so if a later entity throws, the ones written
      // before it roll back too; an empty array commits nothing.
      __upsertionAdapterOfHistoryData.upsert(historyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HistoryData findRecord(final String deviceId, final int proIndex, final Date startTime) {
    // Looks up one history record by its three match columns; a null deviceId or startTime binds
    // NULL and therefore finds nothing.
    final String _sql = "SELECT * FROM history_data WHERE device_id = ? And pro_index = ? And start_time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, proIndex);
    _argIndex = 3;
    // Converted with the same dateToLong used on write, so a Date matches only if it converts to
    // the exact stored long.
    final Long _tmp = __converters.dateToLong(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name and throw if a column is missing, so these names must
      // match the table's columns.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfProIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_index");
      final int _cursorIndexOfTempNames = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_names");
      final int _cursorIndexOfMeatIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "meat_index");
      final int _cursorIndexOfMeatRareIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "meat_rare_index");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfTargetTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "target_temp");
      final int _cursorIndexOfMinuteTempData = CursorUtil.getColumnIndexOrThrow(_cursor, "minute_temp_data");
      final int _cursorIndexOfHistoryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "history_note");
      final HistoryData _result;
      // Only the first matching row is mapped; when no row matches, the method returns null rather
      // than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new HistoryData();
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final int _tmpProIndex;
        _tmpProIndex = _cursor.getInt(_cursorIndexOfProIndex);
        _result.setProIndex(_tmpProIndex);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTempNames)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTempNames);
        }
        // A NULL column is passed as null into the split method, and whatever it returns is set on
        // the entity.
        _result.setTempNames(__converters.splitStrings(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeatIndex)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeatIndex);
        }
        _result.setMeatIndex(__converters.splitIntegers(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMeatRareIndex)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMeatRareIndex);
        }
        _result.setMeatRareIndex(__converters.splitIntegers(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfStartTime);
        }
        // longToDate turns the stored long back into the Date that dateToLong produced on write.
        _result.setStartTime(__converters.longToDate(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTargetTemp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTargetTemp);
        }
        _result.setTargetTemp(__converters.splitStrings(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMinuteTempData)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMinuteTempData);
        }
        _result.setMinuteTempData(__converters.splitDoubleArrays(_tmp_6));
        final String _tmpHistoryNote;
        if (_cursor.isNull(_cursorIndexOfHistoryNote)) {
          _tmpHistoryNote = null;
        } else {
          _tmpHistoryNote = _cursor.getString(_cursorIndexOfHistoryNote);
        }
        _result.setHistoryNote(_tmpHistoryNote);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query object released whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll(final HistoryData... historyData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the keyed delete once per entity inside the one transaction; an entity
      // that matches no row is simply passed over.
      __deletionAdapterOfHistoryData.handleMultiple(historyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HistoryData> findList(final String deviceId, final int proIndex) {
    // Same filter as findRecord without start_time, so it returns every record for the device and
    // pro index; with no ORDER BY, the row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM history_data WHERE device_id = ? And pro_index = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, proIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfProIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_index");
      final int _cursorIndexOfTempNames = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_names");
      final int _cursorIndexOfMeatIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "meat_index");
      final int _cursorIndexOfMeatRareIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "meat_rare_index");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfTargetTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "target_temp");
      final int _cursorIndexOfMinuteTempData = CursorUtil.getColumnIndexOrThrow(_cursor, "minute_temp_data");
      final int _cursorIndexOfHistoryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "history_note");
      // Presized from the row count; with no matching rows the result is an empty list, never
      // null.
      final List<HistoryData> _result = new ArrayList<HistoryData>(_cursor.getCount());
      // Starting before the first row, moveToNext visits each row once and stops after the last.
      while(_cursor.moveToNext()) {
        final HistoryData _item;
        _item = new HistoryData();
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final int _tmpProIndex;
        _tmpProIndex = _cursor.getInt(_cursorIndexOfProIndex);
        _item.setProIndex(_tmpProIndex);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTempNames)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTempNames);
        }
        _item.setTempNames(__converters.splitStrings(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMeatIndex)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMeatIndex);
        }
        _item.setMeatIndex(__converters.splitIntegers(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeatRareIndex)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeatRareIndex);
        }
        _item.setMeatRareIndex(__converters.splitIntegers(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(__converters.longToDate(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTargetTemp)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTargetTemp);
        }
        _item.setTargetTemp(__converters.splitStrings(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMinuteTempData)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMinuteTempData);
        }
        _item.setMinuteTempData(__converters.splitDoubleArrays(_tmp_5));
        final String _tmpHistoryNote;
        if (_cursor.isNull(_cursorIndexOfHistoryNote)) {
          _tmpHistoryNote = null;
        } else {
          _tmpHistoryNote = _cursor.getString(_cursorIndexOfHistoryNote);
        }
        _item.setHistoryNote(_tmpHistoryNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
