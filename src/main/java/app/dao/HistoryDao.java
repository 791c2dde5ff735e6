/*
 * Declares the Room operations on history_data: upsert and key-based delete of given records,
 * lookups by device id and pro_index with an optional exact start time, removal of all records for
 * one device, and a row count.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Upsert;

import app.model.HistoryData;

import java.util.Date;
import java.util.List;

/**
 * 历史记录 数据库操作类
 */
@Dao
public interface HistoryDao {

    /**
     * 插入或更新历史记录
     */
    @Upsert
    void insertAll(HistoryData... historyData);

    /**
     * 按主键删除历史记录
     */
    @Delete
    void deleteAll(HistoryData... historyData);

    /**获取某一类数据
     * @param deviceId 设备的唯一id
     * @param proIndex 探针的索引
     */
    @Query("SELECT * FROM history_data WHERE device_id = :deviceId And pro_index = :proIndex")
    List<HistoryData> findList(String deviceId, int proIndex);

    /**
     * 查询单个历史记录
     */
    @Query("SELECT * FROM history_data WHERE device_id = :deviceId And pro_index = :proIndex And start_time = :startTime")
    HistoryData findRecord(String deviceId, int proIndex, Date startTime);


    /**
     * 删除历史记录
     */
    @Query("Delete FROM history_data WHERE device_id = :deviceId")
    void deleteByDeviceId(String deviceId);

    /**
     * Counts rows across every device and probe, with no device filter.
     */
    @Query("SELECT COUNT(*) FROM history_data")
    int count();
}
