/*
 * Holds one temperature recording for a device: descriptive lists, the current reading and a list
 * of recorded rows of doubles. Identity is the pair of deviceId and startTime, so equals and
 * hashCode depend on startTime, which startRecording resets. copy shares the same list and array
 * instances with the original.
 */
package app.model

import java.util.Date

class HistoryData() {
    var deviceId: String = ""                           // 设备唯一id
    var proIndex: Int = 0                               // pro串口
    var tempNames: ArrayList<String?> = arrayListOf()   // 温度集合
    var meatIndex: ArrayList<Int?> = arrayListOf()      // 肉的类型
    var meatRareIndex: ArrayList<Int?> = arrayListOf()  // 熟度
    var curTemp: DoubleArray = doubleArrayOf()          // 当前温度

    var startTime: Date = Date()                        // 录制开始时间
    var targetTemp: ArrayList<String?> = arrayListOf()  // 目标温度
    var minuteTempData: ArrayList<DoubleArray> =        //* 保存的温度记录
        arrayListOf()
    var historyNote: String = ""                        // 备注
    var startCooking: Boolean = false

    constructor(
        deviceId: String,
        proIndex: Int,
        tempNames: ArrayList<String?>,
        meatIndex: ArrayList<Int?>,
        meatRareIndex: ArrayList<Int?>,
        curTemp: DoubleArray,
        startTime: Date,
        targetTemp: ArrayList<String?>,
        minuteTempData: ArrayList<DoubleArray>,
        historyNote: String,
        startCooking: Boolean
    ) : this() {
        this.deviceId = deviceId
        this.proIndex = proIndex
        this.tempNames = tempNames
        this.meatIndex = meatIndex
        this.meatRareIndex = meatRareIndex
        this.curTemp = curTemp
        this.startTime = startTime
        this.targetTemp = targetTemp
        this.minuteTempData = minuteTempData
        this.historyNote = historyNote
        this.startCooking = startCooking
    }

    /**
     * 获取副本
     */
    fun copy() = HistoryData(
        deviceId,
        proIndex,
        tempNames,
        meatIndex,
        meatRareIndex,
        curTemp,
        startTime,
        targetTemp,
        minuteTempData,
        historyNote,
        startCooking
    )

    /**
     * Requires exactly the same class, then compares deviceId and startTime. Date equality
     * compares millisecond values, so two records for one device that started in the same
     * millisecond are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HistoryData
        if (deviceId != other.deviceId) return false
        if (startTime != other.startTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + startTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryData(deviceId=$deviceId, proIndex=$proIndex, tempNames=$tempNames, meatIndex=$meatIndex, meatRareIndex=$meatRareIndex, curTemp=${curTemp.contentToString()}, startTime=$startTime, targetTemp=$targetTemp, minuteTempData=$minuteTempData, historyNote=$historyNote, startCooking=$startCooking)"
    }

    /**
     * 录制历史数据
     * @param recordData 保存数据
     */
    fun startRecording(recordData: DoubleArray) {
        // Resets the note and the row list, sets startTime to now, then stores recordData as the
        // only row. The list is cleared in place, so a copy made earlier loses its rows too, and
        // the array itself is added, not copied. Changing startTime alters hashCode, so an object
        // held in a HashSet or used as a HashMap key before this call can no longer be found
        // there.
        historyNote = ""
        startCooking = true
        minuteTempData.clear()
        startTime = Date()
        minuteTempData.add(recordData)
    }
}
