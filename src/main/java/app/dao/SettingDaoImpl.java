/*
 * Stores and reads the app's settings in the setting_data table, which the read side treats as a
 * single row with id 0. The constructor builds one upsert from an insert paired with an update
 * keyed on id. upsert writes any number of SettingData in one transaction, and getSetting maps the
 * id 0 row back into a SettingData or returns null when that row is absent. Booleans are stored as
 * 1 or 0, and list fields go through one ListCodec, joined into text on write and split back on
 * read.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.ListCodec;
import app.model.SettingData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDaoImpl implements SettingDao {
  // Database whose transactions the upsert uses and on which getSetting runs its query.
  private final RoomDatabase __db;

  // Runs the insert first and, on a key conflict, the paired update for that entity.
  private final EntityUpsertionAdapter<SettingData> __upsertionAdapterOfSettingData;

  // Shared by the binds and by getSetting; each join used on write has its split counterpart on
  // read.
  private final ListCodec __converters = new ListCodec();

  public SettingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfSettingData = new EntityUpsertionAdapter<SettingData>(new EntityInsertionAdapter<SettingData>(__db) {
      @Override
      protected String createQuery() {
        // The order of columns here fixes bind indexes 1 to 15 below; adding a column needs a
        // placeholder and a bind at the matching index.
        return "INSERT INTO `setting_data` (`id`,`meat_names`,`meat_temps`,`meatRareIndex`,`temp_isc`,`disconnect_notice`,`pre_alarm`,`attentions`,`alarm_tone_index`,`alarm_tone_switch`,`alarm_vibration_switch`,`screen_display`,`disconnect_alarm_index`,`ambient_alarm_switch`,`remove_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SettingData entity) {
        // getSetting reads only id 0, so a SettingData written with any other id is stored but
        // never read back by this DAO.
        statement.bindLong(1, entity.getId());
        // Meat names and temperatures are both string lists joined into text; a null join result
        // is stored as SQL NULL.
        final String _tmp = __converters.joinStrings(entity.getMeatNames());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.joinStrings(entity.getMeatTemps());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __converters.joinIntegers(entity.getMeatRareIndex());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final int _tmp_3;
        // Booleans are stored as 1 for true and 0 for false, and read back by testing for
        // non-zero.
        _tmp_3 = entity.isTempIsC() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.isDisconnectNotice() ? 1 : 0;
        statement.bindLong(6, _tmp_4);
        // Integer settings such as the pre-alarm value are bound directly without conversion.
        statement.bindLong(7, entity.getPreAlarm());
        final int _tmp_5;
        _tmp_5 = entity.isAttentions() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        // Alarm tone indexes are an integer list stored as joined text, like meat_rare_index and
        // remove_list.
        final String _tmp_6 = __converters.joinIntegers(entity.getAlarmToneIndex());
        if (_tmp_6 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = entity.isAlarmToneSwitch() ? 1 : 0;
        statement.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.isAlarmVibrationSwitch() ? 1 : 0;
        statement.bindLong(11, _tmp_8);
        statement.bindLong(12, entity.getScreenDisplay());
        statement.bindLong(13, entity.getDisconnectAlarmIndex());
        final int _tmp_9;
        _tmp_9 = entity.isAmbientAlarmSwitch() ? 1 : 0;
        statement.bindLong(14, _tmp_9);
        final String _tmp_10 = __converters.joinIntegers(entity.getRemoveList());
        if (_tmp_10 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_10);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<SettingData>(__db) {
      @Override
      protected String createQuery() {
        // Parameters 1 to 15 set the new values and 16 selects the row by id.
        return "UPDATE `setting_data` SET `id` = ?,`meat_names` = ?,`meat_temps` = ?,`meatRareIndex` = ?,`temp_isc` = ?,`disconnect_notice` = ?,`pre_alarm` = ?,`attentions` = ?,`alarm_tone_index` = ?,`alarm_tone_switch` = ?,`alarm_vibration_switch` = ?,`screen_display` = ?,`disconnect_alarm_index` = ?,`ambient_alarm_switch` = ?,`remove_list` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SettingData entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = __converters.joinStrings(entity.getMeatNames());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.joinStrings(entity.getMeatTemps());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __converters.joinIntegers(entity.getMeatRareIndex());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = entity.isTempIsC() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.isDisconnectNotice() ? 1 : 0;
        statement.bindLong(6, _tmp_4);
        statement.bindLong(7, entity.getPreAlarm());
        final int _tmp_5;
        _tmp_5 = entity.isAttentions() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        final String _tmp_6 = __converters.joinIntegers(entity.getAlarmToneIndex());
        if (_tmp_6 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = entity.isAlarmToneSwitch() ? 1 : 0;
        statement.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.isAlarmVibrationSwitch() ? 1 : 0;
        statement.bindLong(11, _tmp_8);
        statement.bindLong(12, entity.getScreenDisplay());
        statement.bindLong(13, entity.getDisconnectAlarmIndex());
        final int _tmp_9;
        _tmp_9 = entity.isAmbientAlarmSwitch() ? 1 : 0;
        statement.bindLong(14, _tmp_9);
        final String _tmp_10 = __converters.joinIntegers(entity.getRemoveList());
        if (_tmp_10 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_10);
        }
        // The WHERE id comes from the same entity as the SET id at parameter 1, so an update keeps
        // the row's id unchanged.
        statement.bindLong(16, entity.getId());
      }
    });
  }

  // Empty because this DAO creates its ListCodec itself instead of receiving converter instances
  // from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void upsert(final SettingData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is written in one transaction, so a failure on any of them rolls back the
      // earlier ones as well; an empty array commits nothing.
      __upsertionAdapterOfSettingData.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SettingData getSetting() {
    // The id is fixed in the SQL, so the query has no arguments and always reads the same row.
    final String _sql = "SELECT * FROM setting_data WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name and throw if a column is missing; these names must stay equal
      // to those used in the insert and update.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMeatNames = CursorUtil.getColumnIndexOrThrow(_cursor, "meat_names");
      final int _cursorIndexOfMeatTemps = CursorUtil.getColumnIndexOrThrow(_cursor, "meat_temps");
      // Looked up as meatRareIndex, the same name the insert and update write to.
      final int _cursorIndexOfMeatRareIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "meatRareIndex");
      final int _cursorIndexOfTempIsC = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_isc");
      final int _cursorIndexOfDisconnectNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnect_notice");
      final int _cursorIndexOfPreAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_alarm");
      final int _cursorIndexOfAttentions = CursorUtil.getColumnIndexOrThrow(_cursor, "attentions");
      final int _cursorIndexOfAlarmToneIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_tone_index");
      final int _cursorIndexOfAlarmToneSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_tone_switch");
      final int _cursorIndexOfAlarmVibrationSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_vibration_switch");
      final int _cursorIndexOfScreenDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_display");
      final int _cursorIndexOfDisconnectAlarmIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnect_alarm_index");
      final int _cursorIndexOfAmbientAlarmSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "ambient_alarm_switch");
      final int _cursorIndexOfRemoveList = CursorUtil.getColumnIndexOrThrow(_cursor, "remove_list");
      final SettingData _result;
      // When no row with id 0 exists, null is returned, so callers must handle the case where
      // settings were never stored.
      if(_cursor.moveToFirst()) {
        _result = new SettingData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeatNames)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeatNames);
        }
        _result.setMeatNames(__converters.splitStrings(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMeatTemps)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMeatTemps);
        }
        _result.setMeatTemps(__converters.splitStrings(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeatRareIndex)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeatRareIndex);
        }
        _result.setMeatRareIndex(__converters.splitIntegers(_tmp_2));
        final boolean _tmpTempIsC;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTempIsC);
        // Any non-zero value reads as true, so both 1 and, for example, 2 give true, while the
        // write side only ever stores 1.
        _tmpTempIsC = _tmp_3 != 0;
        _result.setTempIsC(_tmpTempIsC);
        final boolean _tmpDisconnectNotice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDisconnectNotice);
        _tmpDisconnectNotice = _tmp_4 != 0;
        _result.setDisconnectNotice(_tmpDisconnectNotice);
        final int _tmpPreAlarm;
        _tmpPreAlarm = _cursor.getInt(_cursorIndexOfPreAlarm);
        _result.setPreAlarm(_tmpPreAlarm);
        final boolean _tmpAttentions;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAttentions);
        _tmpAttentions = _tmp_5 != 0;
        _result.setAttentions(_tmpAttentions);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAlarmToneIndex)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAlarmToneIndex);
        }
        _result.setAlarmToneIndex(__converters.splitIntegers(_tmp_6));
        final boolean _tmpAlarmToneSwitch;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfAlarmToneSwitch);
        _tmpAlarmToneSwitch = _tmp_7 != 0;
        _result.setAlarmToneSwitch(_tmpAlarmToneSwitch);
        final boolean _tmpAlarmVibrationSwitch;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfAlarmVibrationSwitch);
        _tmpAlarmVibrationSwitch = _tmp_8 != 0;
        _result.setAlarmVibrationSwitch(_tmpAlarmVibrationSwitch);
        final int _tmpScreenDisplay;
        _tmpScreenDisplay = _cursor.getInt(_cursorIndexOfScreenDisplay);
        _result.setScreenDisplay(_tmpScreenDisplay);
        final int _tmpDisconnectAlarmIndex;
        _tmpDisconnectAlarmIndex = _cursor.getInt(_cursorIndexOfDisconnectAlarmIndex);
        _result.setDisconnectAlarmIndex(_tmpDisconnectAlarmIndex);
        final boolean _tmpAmbientAlarmSwitch;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAmbientAlarmSwitch);
        _tmpAmbientAlarmSwitch = _tmp_9 != 0;
        _result.setAmbientAlarmSwitch(_tmpAmbientAlarmSwitch);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRemoveList)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfRemoveList);
        }
        // Integer lists are read back with splitIntegers, the counterpart of the joinIntegers used
        // on write.
        _result.setRemoveList(__converters.splitIntegers(_tmp_10));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
