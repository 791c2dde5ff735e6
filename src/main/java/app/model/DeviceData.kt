/*
 * Holds the state of one Bluetooth device: its connection, readings and settings, plus per-slot
 * lists for meat choices, timers and alarms. Most per-slot lists start with four entries, matching
 * the default deviceProCount of 4, but the code here does not tie their sizes to that count. The
 * secondary constructor sets every field, and copy builds a new object that shares the same list
 * instances. copyFrom refreshes only the connection and reading fields from another object. Two
 * objects are equal when their deviceId matches, whatever else differs.
 */
package app.model

import android.bluetooth.BluetoothDevice

/**
 * The no-argument constructor leaves every field at its initializer value, and the secondary
 * constructor delegates here first.
 */
class DeviceData() {
    var deviceId: String = ""                                  // 设备唯一id
    var index: Int = 0                                          // 设备索引
    var deviceName: String = "Thermopro BBQ"                    // 蓝牙名稱
    var device: BluetoothDevice? = null                         // 蓝牙设备信息
    var isConnect: Boolean = false                              // 是否已连接蓝牙
    /**
     * Starts empty, unlike most per-slot lists here, so an index into it is only valid after it
     * has been filled.
     */
    var boxConnectState: ArrayList<Int?> = arrayListOf()        // 传感器连接蓝牙
    var deviceType: Int = 0                                     // 设备类型
    var deviceVersion: Double = 1.0                             // 版本
    var deviceProCount: Int = 4                                 // 设备支持传感器数量
    /**
     * Index i holds the reading for slot i. copyFrom replaces this list with a fresh copy instead
     * of sharing the source's list.
     */
    var deviceTemps: ArrayList<Double?> = arrayListOf(          // 实时温度
        -999.0, -999.0, -999.0, -999.0
    )
    var deviceAlarms: Int = -1                                  // 超温预警语言值

    // 主界面展示数据
    var deviceRssi: Int = 0                                     // 蓝牙信号
    var deviceBattery: Int = 100                                // 设备电量
    var isCentigrade: Boolean = false                           // 温度单位

    // 设置相关
    @get:JvmName("isDisconnectNotice") var disconnectNotice: Boolean = false                       // 是否断连提示
    /**
     * Same JVM getter renaming, giving isAlarmVibration() to Java callers.
     */
    @get:JvmName("isAlarmVibration") var alarmVibration: Boolean = true                          // 预警震动提示
    var preAlarm: Int = 0                                       // 预警提前温度
    /**
     * Holds non-null Ints, unlike the nullable Int lists around it, and the constructor and copy
     * keep that element type.
     */
    var alarmToneIndex: ArrayList<Int> = arrayListOf(0, 0, 0, 0)// 音效索引

    // 肉类相关
    var meatIndex: ArrayList<Int?> = arrayListOf(-1, -1, -1, -1)        // 肉的类型索引
    var meatRareIndex: ArrayList<Int?> = arrayListOf(-1, -1, -1, -1)    // 熟度索引
    var meatNames: ArrayList<String?> = arrayListOf("--", "--", "--", "--") // 肉的类型
    var meatTempSetting: ArrayList<String?> = //* 目标温度
        arrayListOf("--", "--", "--", "--")

    // 定时器相关
    var leftTime: ArrayList<Int?> = arrayListOf(0, 0, 0, 0)             // 定时器剩余秒数(定时时间)
    var timerSet: ArrayList<Int?> = arrayListOf(0, 0, 0, 0)             // 定时器设置秒数
    var timerSecond: ArrayList<Int?> = arrayListOf(-1, -1, -1, -1)      // 定时器已计数秒数
    var timerTips: ArrayList<String?> = arrayListOf("--", "--", "--", "--")    // 定时器提示语

    // ambient警告当前温度
    var deviceAmbientAlarms: Int = -1

    // 传感器相关
    // 传感器是否报警响铃
    var deviceAlarmsSwitch = arrayListOf(0, 0, 0, 0)
    // 传感器是否振动
    var deviceVibrationSwitch = arrayListOf(0, 0, 0, 0)
    // pro即 传感器的电量和充电状态
    var proBattery: ArrayList<Int?> = arrayListOf()
    var proChargeState: ArrayList<Int?> = arrayListOf()

    /**
     * These private fields are set only by the secondary constructor and are otherwise read only
     * by copy and toString, so copyFrom leaves them unchanged.
     */
    private var bleIndex: Int = 0
    private var over300C: Int = 0
    var deviceShowName: String = ""

    /**
     * Runs this() first, so the property initializers execute and are then overwritten. Lists are
     * stored as passed, not copied, so the caller and this object share them. The last three
     * parameters default to 0, 0 and an empty string.
     */
    constructor(
        deviceId: String,
        index: Int,
        deviceName: String,
        device: BluetoothDevice?,
        isConnect: Boolean,
        boxConnectState: ArrayList<Int?>,
        deviceType: Int,
        deviceVersion: Double,
        deviceProCount: Int,
        deviceTemps: ArrayList<Double?>,
        deviceAlarms: Int,
        deviceRssi: Int,
        deviceBattery: Int,
        isCentigrade: Boolean,
        disconnectNotice: Boolean,
        alarmVibration: Boolean,
        preAlarm: Int,
        alarmToneIndex: ArrayList<Int>,
        meatIndex: ArrayList<Int?>,
        meatRareIndex: ArrayList<Int?>,
        meatNames: ArrayList<String?>,
        meatTempSetting: ArrayList<String?>,
        leftTime: ArrayList<Int?>,
        timerSet: ArrayList<Int?>,
        timerSecond: ArrayList<Int?>,
        timerTips: ArrayList<String?>,
        deviceAmbientAlarms: Int,
        deviceAlarmsSwitch: ArrayList<Int>,
        deviceVibrationSwitch: ArrayList<Int>,
        proBattery: ArrayList<Int?>,
        proChargeState: ArrayList<Int?>,
        bleIndex: Int = 0,
        over300C: Int = 0,
        deviceShowName: String = "",
    ) : this() {
        this.deviceId = deviceId
        this.index = index
        this.deviceName = deviceName
        this.device = device
        this.isConnect = isConnect
        this.boxConnectState = boxConnectState
        this.deviceType = deviceType
        this.deviceVersion = deviceVersion
        this.deviceProCount = deviceProCount
        this.deviceTemps = deviceTemps
        this.deviceAlarms = deviceAlarms
        this.deviceRssi = deviceRssi
        this.deviceBattery = deviceBattery
        this.isCentigrade = isCentigrade
        this.disconnectNotice = disconnectNotice
        this.alarmVibration = alarmVibration
        this.preAlarm = preAlarm
        this.alarmToneIndex = alarmToneIndex
        this.meatIndex = meatIndex
        this.meatRareIndex = meatRareIndex
        this.meatNames = meatNames
        this.meatTempSetting = meatTempSetting
        this.leftTime = leftTime
        this.timerSet = timerSet
        this.timerSecond = timerSecond
        this.timerTips = timerTips
        this.deviceAmbientAlarms = deviceAmbientAlarms
        this.deviceAlarmsSwitch = deviceAlarmsSwitch
        this.deviceVibrationSwitch = deviceVibrationSwitch
        this.proBattery = proBattery
        this.proChargeState = proChargeState
        this.bleIndex = bleIndex
        this.over300C = over300C
        this.deviceShowName = deviceShowName
    }

    /**
     * 获取副本
     */
    fun copy(): DeviceData {
        // Builds a shallow copy. Scalar fields are duplicated, but every ArrayList and the
        // BluetoothDevice are the same instances. For example, adding to copy().meatNames also
        // changes this object's meatNames.
        return DeviceData(
            deviceId,
            index,
            deviceName,
            device,
            isConnect,
            boxConnectState,
            deviceType,
            deviceVersion,
            deviceProCount,
            deviceTemps,
            deviceAlarms,
            deviceRssi,
            deviceBattery,
            isCentigrade,
            disconnectNotice,
            alarmVibration,
            preAlarm,
            alarmToneIndex,
            meatIndex,
            meatRareIndex,
            meatNames,
            meatTempSetting,
            leftTime,
            timerSet,
            timerSecond,
            timerTips,
            deviceAmbientAlarms,
            deviceAlarmsSwitch,
            deviceVibrationSwitch,
            proBattery,
            proChargeState,
            bleIndex,
            over300C,
            deviceShowName,
        )
    }

    /**
     * 选择性的复制内容
     */
    fun copyFrom(deviceData: DeviceData) {
        // Copies the device link, connection, type, version, pro count, temperatures, RSSI,
        // battery, unit, proBattery and deviceAlarms. Identity, display name, settings, meat,
        // timer and alarm-switch fields stay as they were. Because deviceId is not touched, equals
        // and hashCode are unchanged, so an object held in a set or map stays findable after this
        // call.
        this.device = deviceData.device
        this.isConnect = deviceData.isConnect
        // Makes a new list, so later changes to the source's boxConnectState, and likewise
        // deviceTemps below, do not reach this object.
        this.boxConnectState = ArrayList(deviceData.boxConnectState)
        this.deviceType = deviceData.deviceType
        this.deviceVersion = deviceData.deviceVersion
        this.deviceProCount = deviceData.deviceProCount
        this.deviceTemps = ArrayList(deviceData.deviceTemps)
        this.deviceRssi = deviceData.deviceRssi
        this.deviceBattery = deviceData.deviceBattery
        this.isCentigrade = deviceData.isCentigrade
        // Assigned by reference, unlike the two lists above, so both objects share one proBattery
        // list afterward. proChargeState is not copied at all.
        this.proBattery = deviceData.proBattery
        this.deviceAlarms = deviceData.deviceAlarms
    }

    /**
     * 装置唯一性确定
     */
    override fun equals(other: Any?): Boolean {
        // Identity is deviceId alone. An argument that is not a DeviceData throws
        // ClassCastException.
        return if (other == null) false else deviceId == (other as DeviceData).deviceId
    }

    override fun hashCode(): Int {
        // This matches equals. Because deviceId is mutable, changing it while the object is in a
        // HashSet or used as a HashMap key leaves it unfindable.
        return deviceId.hashCode()
    }

    override fun toString(): String {
        return "DeviceData(deviceId=$deviceId, index=$index, deviceName=$deviceName, device=$device, isConnect=$isConnect, boxConnectState=$boxConnectState, deviceType=$deviceType, deviceVersion=$deviceVersion, deviceProCount=$deviceProCount, deviceTemps=$deviceTemps, deviceAlarms=$deviceAlarms, deviceRssi=$deviceRssi, deviceBattery=$deviceBattery, isCentigrade=$isCentigrade, disconnectNotice=$disconnectNotice, alarmVibration=$alarmVibration, preAlarm=$preAlarm, alarmToneIndex=$alarmToneIndex, meatIndex=$meatIndex, meatRareIndex=$meatRareIndex, meatNames=$meatNames, meatTempSetting=$meatTempSetting, leftTime=$leftTime, timerSet=$timerSet, timerSecond=$timerSecond, timerTips=$timerTips, deviceAmbientAlarms=$deviceAmbientAlarms, deviceAlarmsSwitch=$deviceAlarmsSwitch, deviceVibrationSwitch=$deviceVibrationSwitch, proBattery=$proBattery, proChargeState=$proChargeState, bleIndex=$bleIndex, over300C=$over300C, deviceShowName=$deviceShowName)"
    }


}
