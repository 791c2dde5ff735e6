/*
 * Declares the Room database over three entity tables at schema version 2, with ListCodec
 * registered as its type converter and one abstract accessor per DAO.
 */
package cn.com.telnevia.thermbbq.sql;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.convert.ListCodec;
import app.dao.DeviceDao;
import app.dao.HistoryDao;
import app.dao.SettingDao;
import app.model.DeviceData;
import app.model.HistoryData;
import app.model.SettingData;

@Database(entities = {DeviceData.class, SettingData.class, HistoryData.class}, version = 2)
@TypeConverters(value = {ListCodec.class})
public abstract class AppDatabase extends RoomDatabase {

    // AppDatabase_Impl implements each accessor by building its DAO once and then returning that
    // same instance.
    public abstract DeviceDao deviceDao();
    public abstract HistoryDao historyDao();
    public abstract SettingDao settingDao();

}
