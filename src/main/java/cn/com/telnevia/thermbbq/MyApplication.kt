/*
 * Application subclass that publishes itself as a process-wide singleton and opens the Room
 * database with a version 1 to 2 migration. Bound devices and settings are then loaded from the
 * database on a background thread. It also tracks foreground and background transitions through
 * AppForegroundCallbacks, storing a flag and forwarding each change to at most one listener that
 * other code sets. onCreate must run first: instance and database are assigned there, so
 * getInstance or getDatabase called earlier throws.
 */
package cn.com.telnevia.thermbbq

import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.sql.AppDatabase
import app.model.DeviceData
import cn.com.telnevia.thermbbq.utils.AppForegroundCallbacks
import cn.com.telnevia.thermbbq.utils.AppForegroundCallbacks.AppForegroundListener
import cn.com.telnevia.thermbbq.utils.LocalManageUtil
import cn.com.telnevia.thermbbq.utils.LogUtil
import kotlin.concurrent.thread

class MyApplication: Application() {
    /**
     * Null until onCreate builds it; getDatabase asserts it is non-null, while getDatabaseOrNull
     * lets callers check first.
     */
    private var database: AppDatabase? = null

    private var appSettings: LocalManageUtil? = null

    fun isInBackground(): Boolean {
        return inBackground
    }

    fun setInBackground(inBackground: Boolean) {
        this.inBackground = inBackground
    }

    /**
     * Written by the listener registered in onCreate: true after onBack, false after onFront.
     */
    private var inBackground : Boolean = false
    private val frontBackHelper: AppForegroundCallbacks = AppForegroundCallbacks()
    /**
     * Single forwarding target; setting a new one replaces the old one, and null stops forwarding.
     */
    private var frontBackCallback : AppForegroundCallbacks.AppForegroundListener? = null

    fun getDatabase(): AppDatabase {
        return database!!
    }

    fun getDatabaseOrNull() : AppDatabase? {
        return database
    }

    fun getAppSettings() : LocalManageUtil? {
        return appSettings
    }

    fun setAppSettings(settings: LocalManageUtil?) {
        appSettings = settings
    }

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException. The
         * getter is renamed to instance() because its default JVM name, getInstance, would clash
         * with the explicit getInstance function below.
         */
        @get:JvmName("instance") lateinit var instance: MyApplication
            private set
        fun getInstance(): MyApplication {
            return instance
        }
    }

    fun getFrontBackCallback(): AppForegroundCallbacks.AppForegroundListener? {
        return frontBackCallback
    }

    fun setFrontBackCallback(frontBackCallback: AppForegroundCallbacks.AppForegroundListener?) {
        this.frontBackCallback = frontBackCallback
    }

    /**
     * Adds remove_list to setting_data with a default so that existing rows satisfy NOT NULL when
     * a version 1 database is opened.
     */
    private val migration1To2: Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // 修改表的结构
            db.execSQL("ALTER TABLE setting_data  ADD COLUMN remove_list TEXT NOT NULL DEFAULT ''");
        }
    }

    private val deviceMessageTopic = "device_message"

    /**
     * The work runs on a new thread because Room rejects queries on the main thread by default.
     * Bound devices are loaded into DeviceBounded before getBoundDevice is asked, so the bound
     * device reflects stored rows.
     */
    private fun initDatabase() {
        thread(start = true) {
            val database = getDatabase()
            val deviceDao = database.deviceDao()
            val historyDao = database.historyDao()
            // The cast requires the DAO's list to be an ArrayList at runtime, otherwise it throws
            // ClassCastException.
            val devices = deviceDao.all as ArrayList<DeviceData?>
            DeviceBounded.setBoundFromList(devices)
            SettingDataUtil.initSetting(getInstance(), database.settingDao().setting)
            val device = DeviceBounded.getBoundDevice()
            if (device != null) {
                // When the device reports more probes than it has stored temperatures, all twelve
                // per-probe lists are cleared and refilled with one placeholder entry per probe,
                // so that index i in every list refers to the same probe. For example, with
                // deviceProCount 4 and deviceTemps size 2, every list ends with length 4.
                if (device.deviceProCount > device.deviceTemps.size) {
                    device.deviceTemps.clear()
                    device.alarmToneIndex.clear()
                    device.meatIndex.clear()
                    device.meatRareIndex.clear()
                    device.meatNames.clear()
                    device.meatTempSetting.clear()
                    device.leftTime.clear()
                    device.timerSet.clear()
                    device.timerSecond.clear()
                    device.timerTips.clear()
                    device.deviceAlarmsSwitch.clear()
                    device.deviceVibrationSwitch.clear()
                    for (i in 0 until device.deviceProCount) {
                        device.deviceTemps.add(-999.9)
                        device.alarmToneIndex.add(0)
                        device.meatIndex.add(-1)
                        device.meatRareIndex.add(-1)
                        device.meatNames.add("--")
                        device.meatTempSetting.add("--")
                        device.leftTime.add(-1)
                        device.timerSet.add(-1)
                        device.timerSecond.add(0)
                        device.timerTips.add("--")
                        device.deviceAlarmsSwitch.add(1)
                        device.deviceVibrationSwitch.add(1)
                    }
                }
                // Runs after the lists are resized, so history is built against one entry per
                // probe.
                TempHistoryUtil.buildHistory(device)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The database must be assigned before initDatabase starts its thread, which calls
        // getDatabase and would throw on null.
        database = Room.databaseBuilder(this, AppDatabase::class.java, "ThermoproBBQ").addMigrations(migration1To2).build()
        initDatabase()
        // Each transition first updates the stored flag, then calls the forwarding listener if one
        // is set.
        frontBackHelper.register(getInstance(), object : AppForegroundListener {
            override fun onFront() {
                LogUtil.printLongDebug("AppFrontBackHelper", "--onFront--")
                setInBackground(false)
                if (frontBackCallback != null) {
                    frontBackCallback!!.onFront()
                }
            }

            override fun onBack() {
                LogUtil.printLongDebug("AppFrontBackHelper", "--onBack--")
                setInBackground(true)
                if (frontBackCallback != null) {
                    frontBackCallback!!.onBack()
                }
            }
        })
    }

    override fun onTerminate() {
        LogUtil.printLongDebug("MyApplication", "onTerminate-")
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        LogUtil.printLongDebug("MyApplication", "onTrimMemory-level:$level")
        super.onTrimMemory(level)
    }
}
