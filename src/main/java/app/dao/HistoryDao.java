package app.dao;

import app.model.HistoryData;

import java.util.Date;
import java.util.List;

/**
 * Access to stored HistoryData records, looked up by device id, index and time.
 */
public interface HistoryDao {

    void insertAll(HistoryData... historyDatas);

    void updateAll(HistoryData... historyDatas);

    int count();

    HistoryData findRecord(String deviceId, int index, Date time);

    List<HistoryData> findList(String deviceId, int index);

    void deleteByDeviceId(String deviceId);
}
