/*
 * Room access to the device_data table: upsert inserts each given row or updates the row with its
 * key, delete removes one row, and getAll lists every row sorted by index.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Upsert;

import app.model.DeviceData;

import java.util.List;

/**
 * 设备 数据库操作类
 */
@Dao
public interface DeviceDao {
    @Upsert
    void upsert(DeviceData... devices);

    @Delete
    void delete(DeviceData device);

    @Query("SELECT * FROM device_data order By `index`")
    List<DeviceData> getAll();
}
