/*
 * Holds one mutable settings snapshot: per-meat lists for names, temperatures, doneness and
 * images, plus alarm, ringtone, display and temperature-range options, every field defaulted.
 */
package app.model

import android.graphics.drawable.Drawable

data class SettingData(
    var id: Int = 0,
    // 肉的名称
    var meatNames: ArrayList<String> = ArrayList(),
    // 肉的温度
    var meatTemps: ArrayList<String> = ArrayList(),
    // 肉的生熟度
    var meatRares: ArrayList<String> = ArrayList(),
    // 肉的图片
    var meatDrawables: ArrayList<Drawable> = ArrayList(),
    // 铃声名称
    var ringtoneNames: ArrayList<String> = ArrayList(),
    // 肉的生熟度序号
    var meatRareIndex: ArrayList<Int> = ArrayList(),
    // 最高温度
    var highest: Int = 300,
    // 最低温度
    var lowest: Int = -40,
    // 是否使用摄氏度
    @get:JvmName("isTempIsC") var tempIsC: Boolean = false,
    // 是否开启断开连接通知
    @get:JvmName("isDisconnectNotice") var disconnectNotice: Boolean = true,
    // 预设温度差
    var preAlarm: Int = 0,
    @get:JvmName("isAttentions") var attentions: Boolean = true,
    // 四种肉的铃声序号
    var alarmToneIndex: ArrayList<Int> = arrayListOf(0, 0, 0, 0),
    // 是否开启闹钟铃声
    @get:JvmName("isAlarmToneSwitch") var alarmToneSwitch: Boolean = true,
    // 是否开启闹钟震动
    @get:JvmName("isAlarmVibrationSwitch") var alarmVibrationSwitch: Boolean = true,
    // 主页面显示样式
    var screenDisplay: Int = 1,
    // 蓝牙连接断开铃声序号
    var disconnectAlarmIndex: Int = 0,
    // 是否开启环境温度报警
    @get:JvmName("isAmbientAlarmSwitch") var ambientAlarmSwitch: Boolean = false,
    var removeList: ArrayList<Int> = ArrayList()
)
