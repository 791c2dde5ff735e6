package cn.com.telnevia.thermbbq.data

/**
 * Probe snapshot. Only leftTime, timerSecond, alarm, vibration and refreshTag can change after
 * construction.
 */
class ProData {
    val proIndex: Int
    val meatIndex: Int
    val meatName: String?
    val meatRareIndex: Int
    val isC: Boolean
    val curTemp: Double
    // Stores the caller's list itself, so changes made through either are shared.
    val targetTemps: ArrayList<Double>
    var leftTime: Int
    var timerSecond: Int
    var isAlarm: Boolean
    var isVibration: Boolean
    val isConnect: Boolean
    /**
     * refreshTag is only read through hashCode and toString.
     */
    var refreshTag: Boolean

    constructor(
        mainIndex: Int,
        meatIndex: Int,
        meatName: String?,
        meatRareIndex: Int,
        isCentigrade: Boolean,
        curTemp: Double,
        targetTemps: ArrayList<Double>,
        leftTime: Int,
        timerSecond: Int,
        isAlarm: Boolean,
        isVibration: Boolean,
        isConnect: Boolean,
        refreshTag: Boolean
    ) {
        this.proIndex = mainIndex
        this.meatIndex = meatIndex
        this.meatName = meatName
        this.meatRareIndex = meatRareIndex
        this.isC = isCentigrade
        this.curTemp = curTemp
        this.targetTemps = targetTemps
        this.leftTime = leftTime
        this.timerSecond = timerSecond
        this.isAlarm = isAlarm
        this.isVibration = isVibration
        this.isConnect = isConnect
        this.refreshTag = refreshTag
    }

    /**
     * Equality compares proIndex only, so two probes with the same index are equal whatever their
     * temperatures or settings. null gives false, but any other non-ProData object throws from the
     * cast.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        val target = obj as ProData
        return proIndex == target.proIndex
    }

    /**
     * Mixes every field, including the mutable ones. Calling a setter changes the hash of an
     * instance already stored in a hashed collection.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = proIndex
        result = prime * result + meatIndex
        result = prime * result + (meatName?.hashCode() ?: 0)
        result = prime * result + meatRareIndex
        result = prime * result + isC.hashCode()
        result = prime * result + curTemp.hashCode()
        result = prime * result + targetTemps.hashCode()
        result = prime * result + leftTime
        result = prime * result + timerSecond
        result = prime * result + isAlarm.hashCode()
        result = prime * result + isVibration.hashCode()
        result = prime * result + isConnect.hashCode()
        result = prime * result + refreshTag.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProData(proIndex=$proIndex, meatIndex=$meatIndex, meatName=$meatName, meatRareIndex=$meatRareIndex, isC=$isC" +
            ", curTemp=$curTemp, targetTemps=$targetTemps, leftTime=$leftTime, timerSecond=$timerSecond, isAlarm=$isAlarm" +
            ", isVibration=$isVibration, isConnect=$isConnect, refreshTag=$refreshTag)"
    }
}
