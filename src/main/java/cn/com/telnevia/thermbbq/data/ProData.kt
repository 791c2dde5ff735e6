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
     * refreshTag is only read through toString.
     */
    var refreshTag: Boolean

    constructor(
        proIndex: Int,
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
        this.proIndex = proIndex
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
     * temperatures or settings. null or any other non-ProData object gives false.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        val target = obj as? ProData ?: return false
        return proIndex == target.proIndex
    }

    /**
     * Hashes proIndex only, as equals compares it alone.
     */
    override fun hashCode(): Int {
        return proIndex
    }

    override fun toString(): String {
        return "ProData(proIndex=$proIndex, meatIndex=$meatIndex, meatName=$meatName, meatRareIndex=$meatRareIndex, isC=$isC" +
            ", curTemp=$curTemp, targetTemps=$targetTemps, leftTime=$leftTime, timerSecond=$timerSecond, isAlarm=$isAlarm" +
            ", isVibration=$isVibration, isConnect=$isConnect, refreshTag=$refreshTag)"
    }
}
