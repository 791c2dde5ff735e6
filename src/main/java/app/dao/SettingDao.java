/*
 * Declares settings access: upserting records and reading the single row whose id is 0.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

import app.model.SettingData;

@Dao
public interface SettingDao {
    @Upsert
    void upsert(SettingData... data);

    @Query("SELECT * FROM setting_data WHERE id = 0")
    SettingData getSetting();
}
