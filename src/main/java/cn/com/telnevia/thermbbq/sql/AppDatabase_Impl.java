/*
 * Supplies the concrete Room database behind AppDatabase. It opens the SQLite file, creates or
 * drops the three tables, checks on open that their stored shape matches what the entities expect,
 * and hands out one DAO per type. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks
 * run table creation, destructive migration, open-time setup and schema validation. The SQL in
 * createAllTables and the column maps in onValidateSchema describe the same tables, so they must
 * change together. The invalidation tracker watches those same three table names, clearAllTables
 * empties them in one transaction, and the three DAO getters build their implementations lazily
 * under a lock on this object.
 */
package cn.com.telnevia.thermbbq.sql;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.DeviceDao;
import app.dao.HistoryDao;
import app.dao.HistoryDaoImpl;
import app.dao.DeviceDataDaoImpl;
import app.dao.SettingDao;
import app.dao.SettingDaoImpl;

@SuppressWarnings("deprecation")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked first read in deviceDao sees a fully built instance; the same
   * holds for the two fields below.
   */
  private volatile DeviceDao _deviceDao;

  private volatile SettingDao _settingDao;

  private volatile HistoryDao _historyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The number given to Delegate is the schema version and matches version = 2 on AppDatabase.
    // The first string passed after the delegate must equal the hash inserted into
    // room_master_table below, because RoomOpenHelper checks the stored value against these
    // strings each time the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column named index is backtick-quoted because INDEX is an SQL keyword; every column
        // is NOT NULL and device_id alone forms the primary key, so two rows cannot share a
        // device_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_data` (`device_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `device_name` TEXT NOT NULL, `is_connect` INTEGER NOT NULL, `box_connect_state` TEXT NOT NULL, `device_type` INTEGER NOT NULL, `device_version` REAL NOT NULL, `device_pro_count` INTEGER NOT NULL, `device_temps` TEXT NOT NULL, `device_alarms` INTEGER NOT NULL, `device_rssi` INTEGER NOT NULL, `device_battery` INTEGER NOT NULL, `is_centigrade` INTEGER NOT NULL, `disconnect_notice` INTEGER NOT NULL, `alarm_vibration` INTEGER NOT NULL, `pre_alarm` INTEGER NOT NULL, `alarm_tone_index` TEXT NOT NULL, `meat_index` TEXT NOT NULL, `meat_rare_index` TEXT NOT NULL, `meat_names` TEXT NOT NULL, `meat_temp_setting` TEXT NOT NULL, `left_time` TEXT NOT NULL, `timer_set` TEXT NOT NULL, `timer_second` TEXT NOT NULL, `timer_tips` TEXT NOT NULL, `device_ambient_alarms` INTEGER NOT NULL, `device_alarms_switch` TEXT NOT NULL, `device_vibration_switch` TEXT NOT NULL, `pro_battery` TEXT NOT NULL, `pro_charge_state` TEXT NOT NULL, `device_show_name` TEXT NOT NULL, PRIMARY KEY(`device_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setting_data` (`id` INTEGER NOT NULL, `meat_names` TEXT NOT NULL, `meat_temps` TEXT NOT NULL, `meatRareIndex` TEXT NOT NULL, `temp_isc` INTEGER NOT NULL, `disconnect_notice` INTEGER NOT NULL, `pre_alarm` INTEGER NOT NULL, `attentions` INTEGER NOT NULL, `alarm_tone_index` TEXT NOT NULL, `alarm_tone_switch` INTEGER NOT NULL, `alarm_vibration_switch` INTEGER NOT NULL, `screen_display` INTEGER NOT NULL, `disconnect_alarm_index` INTEGER NOT NULL, `ambient_alarm_switch` INTEGER NOT NULL, `remove_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key lets one device_id appear in many rows, one per pairing of pro_index
        // and start_time; the key order here must match the positions 1, 2 and 3 given to these
        // columns in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_data` (`device_id` TEXT NOT NULL, `pro_index` INTEGER NOT NULL, `temp_names` TEXT NOT NULL, `meat_index` TEXT NOT NULL, `meat_rare_index` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `target_temp` TEXT NOT NULL, `minute_temp_data` TEXT NOT NULL, `history_note` TEXT NOT NULL, PRIMARY KEY(`device_id`, `pro_index`, `start_time`))");
        // IF NOT EXISTS lets this run on a file that already has the table, and INSERT OR REPLACE
        // keeps a single row under the fixed id, so repeating creation overwrites the stored hash
        // rather than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c9630c78fae5835889c01dd970bd86b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the three tables discards every stored row; RoomOpenHelper calls this on
        // upgrade when no migration path exists and destructive fallback is allowed, then
        // recreates the tables through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `device_data`");
        _db.execSQL("DROP TABLE IF EXISTS `setting_data`");
        _db.execSQL("DROP TABLE IF EXISTS `history_data`");
        // mCallbacks holds the callbacks registered on the builder and is null-checked because
        // none may have been added; each callback hears about the destructive migration only after
        // all three drops.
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
        // mDatabase is set and the invalidation tracker initialized before the registered
        // callbacks run, so any callback's onOpen already works against a database with change
        // tracking in place.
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
        // Runs before migration steps apply and removes any FTS synchronization triggers present
        // in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the open file. It checks device_data, then setting_data, then history_data, and returns at
      // the first mismatch. A false result makes RoomOpenHelper throw with this message, so a file
      // whose columns drift from these maps is not opened.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 31 equals the column count. Each Column records the name, the type, NOT
        // NULL as true, the primary key position (0 for none), no default value and an origin of
        // the entity.
        final HashMap<String, TableInfo.Column> _columnsdevice_data = new HashMap<String, TableInfo.Column>(31);
        // Position 1 marks device_id as the sole primary key column, matching PRIMARY
        // KEY(device_id) in createAllTables.
        _columnsdevice_data.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("is_connect", new TableInfo.Column("is_connect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("box_connect_state", new TableInfo.Column("box_connect_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_type", new TableInfo.Column("device_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_version", new TableInfo.Column("device_version", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_pro_count", new TableInfo.Column("device_pro_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_temps", new TableInfo.Column("device_temps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_alarms", new TableInfo.Column("device_alarms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_rssi", new TableInfo.Column("device_rssi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_battery", new TableInfo.Column("device_battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("is_centigrade", new TableInfo.Column("is_centigrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("disconnect_notice", new TableInfo.Column("disconnect_notice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("alarm_vibration", new TableInfo.Column("alarm_vibration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("pre_alarm", new TableInfo.Column("pre_alarm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("alarm_tone_index", new TableInfo.Column("alarm_tone_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("meat_index", new TableInfo.Column("meat_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("meat_rare_index", new TableInfo.Column("meat_rare_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("meat_names", new TableInfo.Column("meat_names", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("meat_temp_setting", new TableInfo.Column("meat_temp_setting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("left_time", new TableInfo.Column("left_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("timer_set", new TableInfo.Column("timer_set", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("timer_second", new TableInfo.Column("timer_second", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("timer_tips", new TableInfo.Column("timer_tips", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_ambient_alarms", new TableInfo.Column("device_ambient_alarms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_alarms_switch", new TableInfo.Column("device_alarms_switch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_vibration_switch", new TableInfo.Column("device_vibration_switch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("pro_battery", new TableInfo.Column("pro_battery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("pro_charge_state", new TableInfo.Column("pro_charge_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice_data.put("device_show_name", new TableInfo.Column("device_show_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected; TableInfo.equals compares the foreign-key sets
        // as well as the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysdevice_data = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesdevice_data = new HashSet<TableInfo.Index>(0);
        final TableInfo _infodevice_data = new TableInfo("device_data", _columnsdevice_data, _foreignKeysdevice_data, _indicesdevice_data);
        final TableInfo _existingdevice_data = TableInfo.read(_db, "device_data");
        // On mismatch the message prints both descriptions; for example, a file lacking
        // device_show_name shows that column only under Expected.
        if (! _infodevice_data.equals(_existingdevice_data)) {
          return new RoomOpenHelper.ValidationResult(false, "device_data(cn.com.telnevia.thermbbq.sql.data.DeviceData).\n"
                  + " Expected:\n" + _infodevice_data + "\n"
                  + " Found:\n" + _existingdevice_data);
        }
        // Fifteen columns, with id at primary key position 1; column names are compared exactly as
        // written, so meatRareIndex must keep this spelling here and in createAllTables.
        final HashMap<String, TableInfo.Column> _columnssetting_data = new HashMap<String, TableInfo.Column>(15);
        _columnssetting_data.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("meat_names", new TableInfo.Column("meat_names", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("meat_temps", new TableInfo.Column("meat_temps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("meatRareIndex", new TableInfo.Column("meatRareIndex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("temp_isc", new TableInfo.Column("temp_isc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("disconnect_notice", new TableInfo.Column("disconnect_notice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("pre_alarm", new TableInfo.Column("pre_alarm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("attentions", new TableInfo.Column("attentions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("alarm_tone_index", new TableInfo.Column("alarm_tone_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("alarm_tone_switch", new TableInfo.Column("alarm_tone_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("alarm_vibration_switch", new TableInfo.Column("alarm_vibration_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("screen_display", new TableInfo.Column("screen_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("disconnect_alarm_index", new TableInfo.Column("disconnect_alarm_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("ambient_alarm_switch", new TableInfo.Column("ambient_alarm_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssetting_data.put("remove_list", new TableInfo.Column("remove_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyssetting_data = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicessetting_data = new HashSet<TableInfo.Index>(0);
        final TableInfo _infosetting_data = new TableInfo("setting_data", _columnssetting_data, _foreignKeyssetting_data, _indicessetting_data);
        final TableInfo _existingsetting_data = TableInfo.read(_db, "setting_data");
        if (! _infosetting_data.equals(_existingsetting_data)) {
          return new RoomOpenHelper.ValidationResult(false, "setting_data(cn.com.telnevia.thermbbq.sql.data.SettingData).\n"
                  + " Expected:\n" + _infosetting_data + "\n"
                  + " Found:\n" + _existingsetting_data);
        }
        // Nine columns; device_id, pro_index and start_time carry positions 1 to 3, which is the
        // order of the composite primary key.
        final HashMap<String, TableInfo.Column> _columnshistory_data = new HashMap<String, TableInfo.Column>(9);
        _columnshistory_data.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnshistory_data.put("pro_index", new TableInfo.Column("pro_index", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnshistory_data.put("temp_names", new TableInfo.Column("temp_names", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnshistory_data.put("meat_index", new TableInfo.Column("meat_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnshistory_data.put("meat_rare_index", new TableInfo.Column("meat_rare_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnshistory_data.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnshistory_data.put("target_temp", new TableInfo.Column("target_temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnshistory_data.put("minute_temp_data", new TableInfo.Column("minute_temp_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnshistory_data.put("history_note", new TableInfo.Column("history_note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyshistory_data = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indiceshistory_data = new HashSet<TableInfo.Index>(0);
        final TableInfo _infohistory_data = new TableInfo("history_data", _columnshistory_data, _foreignKeyshistory_data, _indiceshistory_data);
        final TableInfo _existinghistory_data = TableInfo.read(_db, "history_data");
        if (! _infohistory_data.equals(_existinghistory_data)) {
          return new RoomOpenHelper.ValidationResult(false, "history_data(cn.com.telnevia.thermbbq.sql.data.HistoryData).\n"
                  + " Expected:\n" + _infohistory_data + "\n"
                  + " Found:\n" + _existinghistory_data);
        }
        // Reached only when all three tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2c9630c78fae5835889c01dd970bd86b", "de734f88cfce612d91be206ff3f6a486");
    // The helper gets the context and file name from the builder's configuration and the callback
    // above, so create, upgrade and open events all pass through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // config.sqliteOpenHelperFactory picks the SQLite helper implementation; this method only
    // supplies its configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only the three
    // named tables are observed; a new table must be added to this list before observers of it are
    // notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_data","setting_data","history_data");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread, because the deletes, checkpoint
    // and VACUUM below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, if a
      // statement throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_data`");
      _db.execSQL("DELETE FROM `setting_data`");
      _db.execSQL("DELETE FROM `history_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when this call is nested in an outer
      // transaction that stays open after endTransaction, only the rows are deleted and the file
      // is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing;
    // RoomDatabase reads this map when it is initialized to resolve converter instances for each
    // DAO.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDao.class, DeviceDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SettingDao.class, SettingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This set and the list from getAutoMigrations are both empty, so this class contributes no
    // automatic migrations between schema versions.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked read returns an existing instance cheaply, and the
   * second check under the lock stops two threads that both saw null from each building a DAO. All
   * three getters lock on this same object.
   */
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDataDaoImpl(this);
        }
        return _deviceDao;
      }
    }
  }

  /**
   * Same pattern as deviceDao, so each database holds at most one HistoryDaoImpl.
   */
  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDaoImpl(this);
        }
        return _historyDao;
      }
    }
  }

  /**
   * Same pattern again, giving at most one SettingDaoImpl per database.
   */
  @Override
  public SettingDao settingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDaoImpl(this);
        }
        return _settingDao;
      }
    }
  }
}
