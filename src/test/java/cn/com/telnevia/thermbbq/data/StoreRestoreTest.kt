/*
 * Checks that what the app keeps in its Room database comes back after AppRestart rebuilds the
 * app. The first test binds a scanned device through DeviceBounded and sets a food target on probe
 * 0. It changes the shared setting through SettingDataUtil and saves one temperature history
 * through TempHistoryUtil. It then polls the DAOs until all three writes are stored, restarts, and
 * reads them back through the same objects. The second test replaces the database file with a
 * hand-built version-1 file in the restart block, and checks that its setting row survives.
 */
package cn.com.telnevia.thermbbq.data

import android.database.sqlite.SQLiteDatabase
import app.model.DeviceData
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.AppRestart.app
import cn.com.telnevia.thermbbq.AppRestart.await
import cn.com.telnevia.thermbbq.AppRestart.offMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.com.telnevia.thermbbq.AppTestRunner

@RunWith(AppTestRunner::class)
class StoreRestoreTest {
    private val address = "AA:BB:CC:DD:EE:01"

    @Test
    fun boundDeviceSettingsAndHistoryComeBackAfterRestart() {
        // The setting calls below change the stored setting, so the test waits until AppRestart
        // reports it loaded.
        await("settings", AppRestart::settingsLoaded)
        val scanned = DeviceData().apply { deviceId = address; deviceName = "TP920" }
        // tryBind has to accept the scanned device before bindScannedDevice makes it the device
        // that getBoundDevice returns, here and after the restart.
        assertTrue(DeviceBounded.tryBind(scanned))
        DeviceBounded.bindScannedDevice()
        // For probe 0 this asks for meat index 1 and rare index 2 of the underscore-separated
        // temperatures: 51.5, 60, 65.5, 71, 76.5 gives "65.5" at index 2, the target checked after
        // the restart.
        val bound = DeviceBounded.updateDeviceValue(0, 1, 2, "Beef", "51.5_60_65.5_71_76.5")!!
        // The unit must start as Fahrenheit, since one toggle is expected to leave tempIsC true.
        SettingDataUtil.toggleCentigrade()
        SettingDataUtil.setPreAlarm(3)
        // The new meat is appended, so after the restart it is the last name, and its temperature
        // 90 comes back as the text "90.0".
        SettingDataUtil.addMeat("Brisket", 90)
        // Set only to be overwritten: after the restart isConnect must read false.
        bound.isConnect = true
        bound.deviceTemps[0] = 55.0
        // Building, updating and saving the history for probe 0 should leave one row whose single
        // minute entry holds 55.0.
        TempHistoryUtil.buildHistory(bound)
        TempHistoryUtil.updateHistory(bound, 0)
        TempHistoryUtil.updateHistoryData(bound)
        TempHistoryUtil.save(address, 0)
        val db = app.getDatabase()
        // The writes finish asynchronously, so the test polls. offMain runs the DAO reads off the
        // main thread, where Room refuses queries by default.
        await("rows written") {
            offMain {
            db.deviceDao().all.singleOrNull()?.meatTempSetting?.get(0) == "65.5" &&
                db.settingDao().setting?.meatNames?.contains("Brisket") == true &&
                db.historyDao().findList(address, 0).size == 1
            }
        }

        AppRestart.restart()
        // The bound device is reloaded asynchronously after the restart, so the test waits for it
        // before reading it.
        await("bound device") { DeviceBounded.getBoundDevice() != null }

        val device = DeviceBounded.getBoundDevice()!!
        assertEquals(address, device.deviceId)
        assertEquals(listOf("Beef", 1, 2, "65.5"),
            listOf(device.meatNames[0], device.meatIndex[0], device.meatRareIndex[0], device.meatTempSetting[0]))
        assertEquals(false, device.isConnect)
        val setting = SettingDataUtil.requireSetting()
        assertEquals(true, setting.tempIsC)
        assertEquals(3, setting.preAlarm)
        assertEquals("Brisket", setting.meatNames.last())
        assertEquals("90.0", setting.meatTemps.last())
        // single() fails unless exactly one history row came back for this device and probe 0.
        val history = offMain { app.getDatabase().historyDao().findList(address, 0) }.single()
        assertEquals(55.0, history.minuteTempData.single()[0], 0.0)
        assertEquals("65.5", history.targetTemp[0])
    }

    @Test
    fun version1DatabaseIsMigratedKeepingItsSettings() {
        // The block swaps in a version-1 database file under the app database's own name, so the
        // settings read after the restart come from that file.
        AppRestart.restart {
            val file = app.getDatabasePath(app.getDatabase().openHelper.databaseName)
            SQLiteDatabase.deleteDatabase(file)
            SQLiteDatabase.openOrCreateDatabase(file, null).apply {
                // Tables as they were at schema version 1, for device_data, setting_data and
                // history_data.
                execSQL("CREATE TABLE `device_data` (`device_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `device_name` TEXT NOT NULL, `is_connect` INTEGER NOT NULL, `box_connect_state` TEXT NOT NULL, `device_type` INTEGER NOT NULL, `device_version` REAL NOT NULL, `device_pro_count` INTEGER NOT NULL, `device_temps` TEXT NOT NULL, `device_alarms` INTEGER NOT NULL, `device_rssi` INTEGER NOT NULL, `device_battery` INTEGER NOT NULL, `is_centigrade` INTEGER NOT NULL, `disconnect_notice` INTEGER NOT NULL, `alarm_vibration` INTEGER NOT NULL, `pre_alarm` INTEGER NOT NULL, `alarm_tone_index` TEXT NOT NULL, `meat_index` TEXT NOT NULL, `meat_rare_index` TEXT NOT NULL, `meat_names` TEXT NOT NULL, `meat_temp_setting` TEXT NOT NULL, `left_time` TEXT NOT NULL, `timer_set` TEXT NOT NULL, `timer_second` TEXT NOT NULL, `timer_tips` TEXT NOT NULL, `device_ambient_alarms` INTEGER NOT NULL, `device_alarms_switch` TEXT NOT NULL, `device_vibration_switch` TEXT NOT NULL, `pro_battery` TEXT NOT NULL, `pro_charge_state` TEXT NOT NULL, `device_show_name` TEXT NOT NULL, PRIMARY KEY(`device_id`))")
                execSQL("CREATE TABLE `setting_data` (`id` INTEGER NOT NULL, `meat_names` TEXT NOT NULL, `meat_temps` TEXT NOT NULL, `meatRareIndex` TEXT NOT NULL, `temp_isc` INTEGER NOT NULL, `disconnect_notice` INTEGER NOT NULL, `pre_alarm` INTEGER NOT NULL, `attentions` INTEGER NOT NULL, `alarm_tone_index` TEXT NOT NULL, `alarm_tone_switch` INTEGER NOT NULL, `alarm_vibration_switch` INTEGER NOT NULL, `screen_display` INTEGER NOT NULL, `disconnect_alarm_index` INTEGER NOT NULL, `ambient_alarm_switch` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                execSQL("CREATE TABLE `history_data` (`device_id` TEXT NOT NULL, `pro_index` INTEGER NOT NULL, `temp_names` TEXT NOT NULL, `meat_index` TEXT NOT NULL, `meat_rare_index` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `target_temp` TEXT NOT NULL, `minute_temp_data` TEXT NOT NULL, `history_note` TEXT NOT NULL, PRIMARY KEY(`device_id`, `pro_index`, `start_time`))")
                execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Eleven names, each followed by ",_;": "meat0,_;meat1,_;…meat10,_;", so that
                // meatNames[10] is "meat10".
                val names = (0..10).joinToString("") { "meat$it,_;" }
                // Values in column order: id 0, names, temperatures "0,_;" to "10,_;", rare
                // indexes, then pre_alarm 4 in seventh place, which the test reads back.
                execSQL("INSERT INTO setting_data VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", arrayOf<Any>(0, names,
                    (0..10).joinToString("") { "$it,_;" }, "2,_;2,_;2,_;2,_;", 1, 1, 4, 1, "0,_;0,_;0,_;0,_;", 1, 1, 2, 0, 0))
                // Sets SQLite's user_version, which Room takes as the schema version of the file.
                version = 1
                close()
            }
        }
        val setting = SettingDataUtil.requireSetting()
        assertEquals(4, setting.preAlarm)
        assertEquals("meat10", setting.meatNames[10])
        // Version 1 has no column for removeList, so it must come back empty.
        assertTrue(setting.removeList.isEmpty())
    }
}
