/*
 * Holds one alarm raised for a device's probe, with its temperature, time, text, meat name and a
 * mutable isNew flag. Identity comes from equals and hashCode, which use only device, probe and
 * alarmType, so a set or map keeps one entry per such combination however the other fields differ.
 */
package cn.com.telnevia.thermbbq.data

class AlarmData {
    /**
     * Renaming these property getters on the JVM to the bare names lets the explicit getX
     * functions below exist without a signature clash. tempAlarmType keeps its default getter.
     */
    @get:JvmName("device") val device: String
    @get:JvmName("probe") val probe: Int
    @get:JvmName("alarmType") val alarmType: Int
    val tempAlarmType: Int
    @get:JvmName("curTemp") val curTemp: Double
    @get:JvmName("alarmTimeMs") val alarmTimeMs: Long
    @get:JvmName("alarmText") val alarmText: String?
    @get:JvmName("meatName") val meatName: String?
    var isNew = true

    /**
     * Delegates to the full constructor with isNew set to true.
     */
    constructor(
        device: String, probe: Int, alarmType: Int, tempAlarmType: Int,
        curTemp: Double, alarmTimeMs: Long, alarmText: String?, meatName: String?
    ) : this(device, probe, alarmType, tempAlarmType, curTemp, alarmTimeMs, alarmText, meatName, true)

    constructor(
        device: String, probe: Int, alarmType: Int, tempAlarmType: Int,
        curTemp: Double, alarmTimeMs: Long, alarmText: String?, meatName: String?, isNew: Boolean
    ) {
        this.device = device
        this.probe = probe
        this.alarmType = alarmType
        this.tempAlarmType = tempAlarmType
        this.curTemp = curTemp
        this.alarmTimeMs = alarmTimeMs
        this.alarmText = alarmText
        this.meatName = meatName
        this.isNew = isNew
    }

    fun getDevice(): String {
        return device
    }

    fun getProbe(): Int {
        return probe
    }

    fun getAlarmType(): Int {
        return alarmType
    }

    fun getCurTemp(): Double {
        return curTemp
    }

    fun getAlarmTimeMs(): Long {
        return alarmTimeMs
    }

    fun getAlarmText(): String? {
        return alarmText
    }

    fun getMeatName(): String? {
        return meatName
    }

    /**
     * Alarms are equal when device, probe and alarmType match. Temperature, time, text and isNew
     * are not compared, nor hashed. A null or non-AlarmData argument gives false.
     */
    override fun equals(obj: Any?): Boolean {
        val target = obj as? AlarmData ?: return false
        return device == target.device && probe == target.probe && alarmType == target.alarmType
    }

    override fun hashCode(): Int {
        val prime = 31
        // Combines the same three fields that equals compares. For probe 2 and alarmType 1 the
        // result is (h*31+2)*31+1, where h is device's hash, so equal alarms always hash alike.
        var result = device.hashCode()
        result = prime * result + probe
        result = prime * result + alarmType
        return result
    }

    override fun toString(): String {
        return "AlarmData(device=$device, probe=$probe, alarmType=$alarmType, tempAlarmType=$tempAlarmType, curTemp=$curTemp" +
            ", alarmTimeMs=$alarmTimeMs, alarmText=$alarmText, meatName=$meatName, isNew=$isNew)"
    }
}
