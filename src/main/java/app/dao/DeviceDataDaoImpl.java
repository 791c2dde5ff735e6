/*
 * Stores and loads DeviceData rows in the device_data table through one RoomDatabase. The
 * constructor builds three statement adapters that share a single ListCodec: an insert and an
 * update whose bind methods write the same 31 values in the same column order, and a delete keyed
 * on device_id. upsert and delete each wrap their adapter call in a transaction. getAll runs a
 * plain SELECT ordered by the index column and rebuilds each DeviceData field by field, turning
 * 0/1 integers back into booleans and codec strings back into lists. Each column must line up
 * across the insert SQL, both bind methods, the update SQL and the read code, so a schema change
 * touches all of them.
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
import app.model.DeviceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DeviceDao for the database passed to the constructor; every adapter below is created
 * against that same database, so their statements run on its connection and inside the
 * transactions opened here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDataDaoImpl implements DeviceDao {
    // The database every method checks, opens transactions on and queries; the adapters hold the
    // same instance, so their writes join the transaction begun in upsert or delete.
    private final RoomDatabase __db;

    // Pairs an insert adapter with an update adapter: an upsert first tries the insert and, when
    // that fails on a unique-key conflict, runs the update for the same entity instead.
    private final EntityUpsertionAdapter<DeviceData> __upsertionAdapterOfDeviceData;

    // Delete adapter keyed only on device_id, so every other field of the entity passed to delete
    // is ignored.
    private final EntityDeletionOrUpdateAdapter<DeviceData> __deletionAdapterOfDeviceData;

    // Shared by both bind methods and by getAll to turn list-valued fields into single strings and
    // back; each column's join call and split call must stay the same kind (integers, doubles or
    // strings), or what getAll reads will not match what was written.
    private final ListCodec __listCodec = new ListCodec();

    // Builds all three adapters up front against the given database; no SQL runs until upsert or
    // delete is called.
    public DeviceDataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__deletionAdapterOfDeviceData = new EntityDeletionOrUpdateAdapter<DeviceData>(__db) {
            @Override
            public String createQuery() {
                // Matches on device_id alone; a null id binds NULL, and since device_id = NULL is
                // never true in SQL, nothing is deleted.
                return "DELETE FROM `device_data` WHERE `device_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DeviceData entity) {
                // bindString is only given non-null text; a null value is written with bindNull
                // instead, and the same guard is used for every nullable string column below.
                if (entity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDeviceId());
                }
            }
        };
        // The insert half of the upsert; the update half passed as the second argument is only
        // used when this insert conflicts on an existing key.
        this.__upsertionAdapterOfDeviceData = new EntityUpsertionAdapter<DeviceData>(new EntityInsertionAdapter<DeviceData>(__db) {
            @Override
            public String createQuery() {
                // 31 columns and 31 placeholders; the position of a column in this list is the
                // index its value gets in bind, e.g. device_type is sixth, so it is bound at 6.
                // index is wrapped in backticks because INDEX is an SQL keyword.
                return "INSERT INTO `device_data` (`device_id`,`index`,`device_name`,`is_connect`,`box_connect_state`,`device_type`,`device_version`,`device_pro_count`,`device_temps`,`device_alarms`,`device_rssi`,`device_battery`,`is_centigrade`,`disconnect_notice`,`alarm_vibration`,`pre_alarm`,`alarm_tone_index`,`meat_index`,`meat_rare_index`,`meat_names`,`meat_temp_setting`,`left_time`,`timer_set`,`timer_second`,`timer_tips`,`device_ambient_alarms`,`device_alarms_switch`,`device_vibration_switch`,`pro_battery`,`pro_charge_state`,`device_show_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DeviceData entity) {
                // Position 1 is device_id, the same key the update and delete statements match on.
                if (entity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDeviceId());
                }
                // Primitive fields are bound with no null check; index is the value getAll sorts
                // by.
                statement.bindLong(2, entity.getIndex());
                if (entity.getDeviceName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDeviceName());
                }
                // Booleans are stored as the integers 1 or 0, and getAll turns any nonzero value
                // back into true.
                final int _tmp = entity.isConnect() ? 1 : 0;
                statement.bindLong(4, _tmp);
                // Each list field is flattened by the codec into one string; when the codec
                // returns null the column is set to NULL, and getAll later hands that null
                // straight back to the matching split method.
                final String _tmp_1 = __listCodec.joinIntegers(entity.getBoxConnectState());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                statement.bindLong(6, entity.getDeviceType());
                // The version is bound as a floating value through bindDouble, matching the
                // getDouble read in getAll.
                statement.bindDouble(7, entity.getDeviceVersion());
                statement.bindLong(8, entity.getDeviceProCount());
                // Temperatures use the double codec pair (joinDoubles here, splitDoubles in
                // getAll), not the integer pair used by most other list columns.
                final String _tmp_2 = __listCodec.joinDoubles(entity.getDeviceTemps());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                // Alarm, RSSI and battery counts are single ints, bound directly without going
                // through the codec.
                statement.bindLong(10, entity.getDeviceAlarms());
                statement.bindLong(11, entity.getDeviceRssi());
                statement.bindLong(12, entity.getDeviceBattery());
                final int _tmp_3 = entity.isCentigrade() ? 1 : 0;
                statement.bindLong(13, _tmp_3);
                final int _tmp_4 = entity.isDisconnectNotice() ? 1 : 0;
                statement.bindLong(14, _tmp_4);
                final int _tmp_5 = entity.isAlarmVibration() ? 1 : 0;
                statement.bindLong(15, _tmp_5);
                // pre_alarm is a single int, unlike the alarm tone list bound next at 17.
                statement.bindLong(16, entity.getPreAlarm());
                final String _tmp_6 = __listCodec.joinIntegers(entity.getAlarmToneIndex());
                if (_tmp_6 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_6);
                }
                final String _tmp_7 = __listCodec.joinIntegers(entity.getMeatIndex());
                if (_tmp_7 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_7);
                }
                final String _tmp_8 = __listCodec.joinIntegers(entity.getMeatRareIndex());
                if (_tmp_8 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_8);
                }
                // Meat names, meat temperature settings and timer tips use the string codec pair;
                // every other list column in this method uses integers or, for temperatures,
                // doubles.
                final String _tmp_9 = __listCodec.joinStrings(entity.getMeatNames());
                if (_tmp_9 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_9);
                }
                final String _tmp_10 = __listCodec.joinStrings(entity.getMeatTempSetting());
                if (_tmp_10 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_10);
                }
                final String _tmp_11 = __listCodec.joinIntegers(entity.getLeftTime());
                if (_tmp_11 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_11);
                }
                final String _tmp_12 = __listCodec.joinIntegers(entity.getTimerSet());
                if (_tmp_12 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _tmp_12);
                }
                final String _tmp_13 = __listCodec.joinIntegers(entity.getTimerSecond());
                if (_tmp_13 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_13);
                }
                final String _tmp_14 = __listCodec.joinStrings(entity.getTimerTips());
                if (_tmp_14 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmp_14);
                }
                // Ambient alarms are a single int, while the two alarm and vibration switch
                // columns after it are integer lists.
                statement.bindLong(26, entity.getDeviceAmbientAlarms());
                final String _tmp_15 = __listCodec.joinIntegers(entity.getDeviceAlarmsSwitch());
                if (_tmp_15 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _tmp_15);
                }
                final String _tmp_16 = __listCodec.joinIntegers(entity.getDeviceVibrationSwitch());
                if (_tmp_16 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _tmp_16);
                }
                final String _tmp_17 = __listCodec.joinIntegers(entity.getProBattery());
                if (_tmp_17 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _tmp_17);
                }
                final String _tmp_18 = __listCodec.joinIntegers(entity.getProChargeState());
                if (_tmp_18 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, _tmp_18);
                }
                // Last column, position 31; the update statement repeats all 31 values and then
                // adds one more parameter for its WHERE clause.
                if (entity.getDeviceShowName() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getDeviceShowName());
                }
            }
        }, new EntityDeletionOrUpdateAdapter<DeviceData>(__db) {
            // The update half of the upsert, reached only after the insert has failed on a
            // unique-key conflict.
            @Override
            public String createQuery() {
                // 31 SET placeholders followed by a 32nd in the WHERE clause; since device_id is
                // both set and matched, the row keeps its key and every other column is
                // overwritten with the entity's current values.
                return "UPDATE `device_data` SET `device_id` = ?,`index` = ?,`device_name` = ?,`is_connect` = ?,`box_connect_state` = ?,`device_type` = ?,`device_version` = ?,`device_pro_count` = ?,`device_temps` = ?,`device_alarms` = ?,`device_rssi` = ?,`device_battery` = ?,`is_centigrade` = ?,`disconnect_notice` = ?,`alarm_vibration` = ?,`pre_alarm` = ?,`alarm_tone_index` = ?,`meat_index` = ?,`meat_rare_index` = ?,`meat_names` = ?,`meat_temp_setting` = ?,`left_time` = ?,`timer_set` = ?,`timer_second` = ?,`timer_tips` = ?,`device_ambient_alarms` = ?,`device_alarms_switch` = ?,`device_vibration_switch` = ?,`pro_battery` = ?,`pro_charge_state` = ?,`device_show_name` = ? WHERE `device_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DeviceData entity) {
                // Positions 1 to 31 repeat the insert bind exactly, so any change to one method
                // must be made in the other too.
                if (entity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDeviceId());
                }
                statement.bindLong(2, entity.getIndex());
                if (entity.getDeviceName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDeviceName());
                }
                final int _tmp = entity.isConnect() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final String _tmp_1 = __listCodec.joinIntegers(entity.getBoxConnectState());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                statement.bindLong(6, entity.getDeviceType());
                statement.bindDouble(7, entity.getDeviceVersion());
                statement.bindLong(8, entity.getDeviceProCount());
                final String _tmp_2 = __listCodec.joinDoubles(entity.getDeviceTemps());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                statement.bindLong(10, entity.getDeviceAlarms());
                statement.bindLong(11, entity.getDeviceRssi());
                statement.bindLong(12, entity.getDeviceBattery());
                final int _tmp_3 = entity.isCentigrade() ? 1 : 0;
                statement.bindLong(13, _tmp_3);
                final int _tmp_4 = entity.isDisconnectNotice() ? 1 : 0;
                statement.bindLong(14, _tmp_4);
                final int _tmp_5 = entity.isAlarmVibration() ? 1 : 0;
                statement.bindLong(15, _tmp_5);
                statement.bindLong(16, entity.getPreAlarm());
                final String _tmp_6 = __listCodec.joinIntegers(entity.getAlarmToneIndex());
                if (_tmp_6 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_6);
                }
                final String _tmp_7 = __listCodec.joinIntegers(entity.getMeatIndex());
                if (_tmp_7 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_7);
                }
                final String _tmp_8 = __listCodec.joinIntegers(entity.getMeatRareIndex());
                if (_tmp_8 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_8);
                }
                final String _tmp_9 = __listCodec.joinStrings(entity.getMeatNames());
                if (_tmp_9 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_9);
                }
                final String _tmp_10 = __listCodec.joinStrings(entity.getMeatTempSetting());
                if (_tmp_10 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_10);
                }
                final String _tmp_11 = __listCodec.joinIntegers(entity.getLeftTime());
                if (_tmp_11 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_11);
                }
                final String _tmp_12 = __listCodec.joinIntegers(entity.getTimerSet());
                if (_tmp_12 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _tmp_12);
                }
                final String _tmp_13 = __listCodec.joinIntegers(entity.getTimerSecond());
                if (_tmp_13 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_13);
                }
                final String _tmp_14 = __listCodec.joinStrings(entity.getTimerTips());
                if (_tmp_14 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmp_14);
                }
                statement.bindLong(26, entity.getDeviceAmbientAlarms());
                final String _tmp_15 = __listCodec.joinIntegers(entity.getDeviceAlarmsSwitch());
                if (_tmp_15 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _tmp_15);
                }
                final String _tmp_16 = __listCodec.joinIntegers(entity.getDeviceVibrationSwitch());
                if (_tmp_16 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _tmp_16);
                }
                final String _tmp_17 = __listCodec.joinIntegers(entity.getProBattery());
                if (_tmp_17 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _tmp_17);
                }
                final String _tmp_18 = __listCodec.joinIntegers(entity.getProChargeState());
                if (_tmp_18 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, _tmp_18);
                }
                if (entity.getDeviceShowName() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getDeviceShowName());
                }
                // Position 32 is the WHERE key; binding device_id a second time targets the
                // existing row, e.g. an entity with id "A" writes "A" at 1 and again at 32. A null
                // id binds NULL here and matches no row.
                if (entity.getDeviceId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getDeviceId());
                }
            }
        });
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        // List columns here are converted by calling the ListCodec field directly in the bind and
        // read code, so nothing is returned.
        return Collections.emptyList();
    }

    // Runs all given devices through the upsertion adapter inside one transaction, so either every
    // row is written or, if any insert or update throws, none of them are kept.
    @Override
    public void upsert(DeviceData... devices) {
        // Room rejects this blocking call when it is made from inside a coroutine-based
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __upsertionAdapterOfDeviceData.upsert(devices);
            // Marked successful only after every upsert has returned; endTransaction then commits,
            // and without this mark it rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is always ended, even when the upsert throws.
            __db.endTransaction();
        }
    }

    // Deletes the row whose device_id equals the given device's id inside a transaction; the row
    // count from handle is discarded, so a device with no stored row is not reported.
    @Override
    public void delete(DeviceData device) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the device's id into the delete statement and executes it.
            __deletionAdapterOfDeviceData.handle(device);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Reads every row, ordered by the index column ascending, and maps each one to a new
    // DeviceData; an empty table gives an empty list, not null.
    @Override
    public List<DeviceData> getAll() {
        final String _sql = "SELECT * FROM device_data order By `index`";
        // Takes a pooled query object with zero bound arguments; it has to be released once the
        // cursor is finished, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cursor copying and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop; a missing column
            // throws, so a table that no longer matches this code fails here before any row is
            // read.
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
            final int _cursorIndexOfIsConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_connect");
            final int _cursorIndexOfBoxConnectState = CursorUtil.getColumnIndexOrThrow(_cursor, "box_connect_state");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
            final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "device_version");
            final int _cursorIndexOfDeviceProCount = CursorUtil.getColumnIndexOrThrow(_cursor, "device_pro_count");
            final int _cursorIndexOfDeviceTemps = CursorUtil.getColumnIndexOrThrow(_cursor, "device_temps");
            final int _cursorIndexOfDeviceAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "device_alarms");
            final int _cursorIndexOfDeviceRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "device_rssi");
            final int _cursorIndexOfDeviceBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "device_battery");
            final int _cursorIndexOfCentigrade = CursorUtil.getColumnIndexOrThrow(_cursor, "is_centigrade");
            final int _cursorIndexOfDisconnectNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnect_notice");
            final int _cursorIndexOfAlarmVibration = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_vibration");
            final int _cursorIndexOfPreAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_alarm");
            final int _cursorIndexOfAlarmToneIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_tone_index");
            final int _cursorIndexOfMeatIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "meat_index");
            final int _cursorIndexOfMeatRareIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "meat_rare_index");
            final int _cursorIndexOfMeatNames = CursorUtil.getColumnIndexOrThrow(_cursor, "meat_names");
            final int _cursorIndexOfMeatTempSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "meat_temp_setting");
            final int _cursorIndexOfLeftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "left_time");
            final int _cursorIndexOfTimerSet = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_set");
            final int _cursorIndexOfTimerSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_second");
            final int _cursorIndexOfTimerTips = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_tips");
            final int _cursorIndexOfDeviceAmbientAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "device_ambient_alarms");
            final int _cursorIndexOfDeviceAlarmsSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "device_alarms_switch");
            final int _cursorIndexOfDeviceVibrationSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "device_vibration_switch");
            final int _cursorIndexOfProBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_battery");
            final int _cursorIndexOfProChargeState = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_charge_state");
            final int _cursorIndexOfDeviceShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_show_name");
            // Capacity is preset to the row count so the list does not need to grow while rows are
            // added.
            final List<DeviceData> _result = new ArrayList<DeviceData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceData _item;
                _item = new DeviceData();
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                final int _tmpIndex;
                // Primitive columns are read without an isNull check; an SQL NULL in one of them
                // comes back as 0, or false for the flag columns.
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.setIndex(_tmpIndex);
                final String _tmpDeviceName;
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null;
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                _item.setDeviceName(_tmpDeviceName);
                final boolean _tmpIsConnect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsConnect);
                // Nonzero means true, e.g. a stored 1 gives true and a stored 0 gives false.
                _tmpIsConnect = _tmp != 0;
                _item.setConnect(_tmpIsConnect);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBoxConnectState)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfBoxConnectState);
                }
                // The string, null included, goes to the codec, which decides what list a NULL
                // column becomes.
                _item.setBoxConnectState(__listCodec.splitIntegers(_tmp_1));
                final int _tmpDeviceType;
                _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
                _item.setDeviceType(_tmpDeviceType);
                final double _tmpDeviceVersion;
                // Read with getDouble to match the bindDouble used when writing the version.
                _tmpDeviceVersion = _cursor.getDouble(_cursorIndexOfDeviceVersion);
                _item.setDeviceVersion(_tmpDeviceVersion);
                final int _tmpDeviceProCount;
                _tmpDeviceProCount = _cursor.getInt(_cursorIndexOfDeviceProCount);
                _item.setDeviceProCount(_tmpDeviceProCount);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeviceTemps)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfDeviceTemps);
                }
                // Temperatures are split as doubles, matching joinDoubles in both bind methods.
                _item.setDeviceTemps(__listCodec.splitDoubles(_tmp_2));
                final int _tmpDeviceAlarms;
                _tmpDeviceAlarms = _cursor.getInt(_cursorIndexOfDeviceAlarms);
                _item.setDeviceAlarms(_tmpDeviceAlarms);
                final int _tmpDeviceRssi;
                _tmpDeviceRssi = _cursor.getInt(_cursorIndexOfDeviceRssi);
                _item.setDeviceRssi(_tmpDeviceRssi);
                final int _tmpDeviceBattery;
                _tmpDeviceBattery = _cursor.getInt(_cursorIndexOfDeviceBattery);
                _item.setDeviceBattery(_tmpDeviceBattery);
                final boolean _tmpIsCentigrade;
                final int _tmp_3;
                // Same nonzero-means-true rule as is_connect.
                _tmp_3 = _cursor.getInt(_cursorIndexOfCentigrade);
                _tmpIsCentigrade = _tmp_3 != 0;
                _item.setCentigrade(_tmpIsCentigrade);
                final boolean _tmpDisconnectNotice;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisconnectNotice);
                _tmpDisconnectNotice = _tmp_4 != 0;
                _item.setDisconnectNotice(_tmpDisconnectNotice);
                final boolean _tmpAlarmVibration;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfAlarmVibration);
                _tmpAlarmVibration = _tmp_5 != 0;
                _item.setAlarmVibration(_tmpAlarmVibration);
                final int _tmpPreAlarm;
                _tmpPreAlarm = _cursor.getInt(_cursorIndexOfPreAlarm);
                _item.setPreAlarm(_tmpPreAlarm);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfAlarmToneIndex)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfAlarmToneIndex);
                }
                _item.setAlarmToneIndex(__listCodec.splitIntegers(_tmp_6));
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfMeatIndex)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfMeatIndex);
                }
                _item.setMeatIndex(__listCodec.splitIntegers(_tmp_7));
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfMeatRareIndex)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfMeatRareIndex);
                }
                _item.setMeatRareIndex(__listCodec.splitIntegers(_tmp_8));
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfMeatNames)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfMeatNames);
                }
                // String-list columns go through splitStrings, mirroring joinStrings on write.
                _item.setMeatNames(__listCodec.splitStrings(_tmp_9));
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfMeatTempSetting)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfMeatTempSetting);
                }
                _item.setMeatTempSetting(__listCodec.splitStrings(_tmp_10));
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfLeftTime)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfLeftTime);
                }
                _item.setLeftTime(__listCodec.splitIntegers(_tmp_11));
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfTimerSet)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfTimerSet);
                }
                _item.setTimerSet(__listCodec.splitIntegers(_tmp_12));
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfTimerSecond)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfTimerSecond);
                }
                _item.setTimerSecond(__listCodec.splitIntegers(_tmp_13));
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfTimerTips)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfTimerTips);
                }
                // Timer tips are a string list, unlike the integer timer columns read just before.
                _item.setTimerTips(__listCodec.splitStrings(_tmp_14));
                final int _tmpDeviceAmbientAlarms;
                _tmpDeviceAmbientAlarms = _cursor.getInt(_cursorIndexOfDeviceAmbientAlarms);
                _item.setDeviceAmbientAlarms(_tmpDeviceAmbientAlarms);
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfDeviceAlarmsSwitch)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfDeviceAlarmsSwitch);
                }
                _item.setDeviceAlarmsSwitch(__listCodec.splitIntegers(_tmp_15));
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfDeviceVibrationSwitch)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfDeviceVibrationSwitch);
                }
                _item.setDeviceVibrationSwitch(__listCodec.splitIntegers(_tmp_16));
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfProBattery)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfProBattery);
                }
                _item.setProBattery(__listCodec.splitIntegers(_tmp_17));
                final String _tmp_18;
                if (_cursor.isNull(_cursorIndexOfProChargeState)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getString(_cursorIndexOfProChargeState);
                }
                // Charge states are read back as an integer list, mirroring joinIntegers on write.
                _item.setProChargeState(__listCodec.splitIntegers(_tmp_18));
                final String _tmpDeviceShowName;
                if (_cursor.isNull(_cursorIndexOfDeviceShowName)) {
                    _tmpDeviceShowName = null;
                } else {
                    _tmpDeviceShowName = _cursor.getString(_cursorIndexOfDeviceShowName);
                }
                // device_show_name is the last of the 31 columns; every setter has now run, so the
                // item is complete.
                _item.setDeviceShowName(_tmpDeviceShowName);
                _result.add(_item);
            }
            // Rows are in index order, the order the cursor returned them.
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, whether mapping
            // finished or threw.
            _cursor.close();
            _statement.release();
        }
    }
}
