package cn.com.telnevia.thermbbq.data

/**
 * Probe snapshot. Only leftTime, timerSecond, alarm, vibration and refreshTag can change after
 * construction.
 */
class ProData {
    private var proIndex: Int = 0
    private var meatIndex: Int = 0
    private var meatName: String? = null
    private var meatRareIndex: Int = 0
    private var isC: Boolean = true
    private var curTemp: Double = 0.0
    private var targetTemps: ArrayList<Int>
    private var leftTime: Int = 0
    private var timerSecond: Int = 0
    private var alarm: Boolean = false
    private var vibration: Boolean = false
    private var isConnect: Boolean = false
    private var refreshTag: Boolean = false

    constructor(
        proIndex: Int,
        meatIndex: Int,
        meatName: String?,
        meatRareIndex: Int,
        isC: Boolean,
        curTemp: Double,
        targetTemps: ArrayList<Int>,
        leftTime: Int,
        timerSecond: Int,
        alarm: Boolean,
        vibration: Boolean,
        isConnect: Boolean,
        refreshTag: Boolean
    ) {
        this.proIndex = proIndex
        this.meatIndex = meatIndex
        this.meatName = meatName
        this.meatRareIndex = meatRareIndex
        this.isC = isC
        this.curTemp = curTemp
        // Stores the caller's list itself, and getTargetTemps returns that same list, so changes
        // made through either are shared.
        this.targetTemps = targetTemps
        this.leftTime = leftTime
        this.timerSecond = timerSecond
        this.alarm = alarm
        this.vibration = vibration
        this.isConnect = isConnect
        this.refreshTag = refreshTag
    }

    fun getProIndex(): Int {
        return proIndex
    }

    fun getMeatIndex(): Int {
        return meatIndex
    }

    fun getMeatName(): String? {
        return meatName
    }

    fun getMeatRareIndex(): Int {
        return meatRareIndex
    }

    fun getCurTemp(): Double {
        return curTemp
    }

    fun getTargetTemps(): ArrayList<Int> {
        return targetTemps
    }

    fun getLeftTime(): Int {
        return leftTime
    }

    fun getTimerSecond(): Int {
        return timerSecond
    }

    fun getAlarm(): Boolean {
        return alarm
    }

    fun getVibration(): Boolean {
        return vibration
    }

    fun setLeftTime(leftTime: Int) {
        this.leftTime = leftTime
    }

    /**
     * refreshTag has no getter. It is only seen through hashCode and toString.
     */
    fun setRefreshTag(refreshTag: Boolean) {
        this.refreshTag = refreshTag
    }

    fun setTimerSecond(timerSecond: Int) {
        this.timerSecond = timerSecond
    }

    fun setAlarm(Alarm: Boolean) {
        this.alarm = Alarm
    }

    fun setVibration(vibration: Boolean) {
        this.vibration = vibration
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
        result = prime * result + alarm.hashCode()
        result = prime * result + vibration.hashCode()
        result = prime * result + isConnect.hashCode()
        result = prime * result + refreshTag.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProData(proIndex=$proIndex, meatIndex=$meatIndex, meatName=$meatName, meatRareIndex=$meatRareIndex, isC=$isC" +
            ", curTemp=$curTemp, targetTemps=$targetTemps, leftTime=$leftTime, timerSecond=$timerSecond, alarm=$alarm" +
            ", vibration=$vibration, isConnect=$isConnect, refreshTag=$refreshTag)"
    }
}
