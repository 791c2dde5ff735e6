/*
 * Estimates, per probe, how many more updates it will take to reach a single target temperature,
 * and counts down per-probe timers. processDeviceData keeps per-device stages, Fahrenheit
 * baselines and sample windows in maps keyed by deviceId, and writes into deviceData.leftTime,
 * with -1 meaning no estimate and 0 meaning target reached. A probe moves from idle, to waiting
 * for a 5°F rise, to sampling, where a least-squares fit gives the estimate. tickTimers works on
 * its own and decrements timerSecond once per call.
 */
package cn.com.telnevia.thermbbq.utils

import cn.com.telnevia.thermbbq.data.DeviceTimerCallback
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import app.model.DeviceData

/**
 * 温度趋势定时器管理器
 * - 对外：processDeviceData 计算趋势与剩余时间；tickTimers 仅做倒计时与回调广播
 * - 内部：per-device/per-probe 的趋势状态机与样本缓存
 */
object TrendTimerManager {

    // 状态：0=空闲，1=等待升温≥5，2=趋势采样与ETA计算
    private val stateByDevice = mutableMapOf<String, IntArray>()
    // 温度基线（用于升温判定与 ≥5° 判定）
    private val lastValues = mutableMapOf<String, IntArray>()
    // 趋势样本窗口（用于 ETA 计算）
    private val historyByDevice = mutableMapOf<String, Array<ArrayList<Int>>>()
    // 各探针标志位，仅在首次处理设备时创建
    private val pendingFlags = mutableMapOf<String, BooleanArray>()

    /**
     * 基于最新 deviceData 计算一次趋势与剩余时间，剩余时间变化时回调。
     */
    fun processDeviceData(deviceData: DeviceData, callback: DeviceTimerCallback?) {

        val id = deviceData.deviceId
        // Each device gets four slots per map the first time it is seen, so a deviceProCount above
        // four would index past the arrays.
        if (!stateByDevice.containsKey(id)) {
            stateByDevice[id] = intArrayOf(0, 0, 0, 0)
            lastValues[id] = intArrayOf(0, 0, 0, 0)
            historyByDevice[id] = arrayOf(ArrayList(), ArrayList(), ArrayList(), ArrayList())
            pendingFlags[id] = booleanArrayOf(false, false, false, false)
        }
        val state = stateByDevice[id]!!
        val lastValues = lastValues[id]!!
        val histories = historyByDevice[id]!!

        for (i in 0 until deviceData.deviceProCount) {
            val originLeftTime = deviceData.leftTime[i]
            val tempSetting = deviceData.meatTempSetting[i]!!
            val hasTargetTemp = tempSetting.isNotEmpty() && tempSetting != "--"
            // 未设置目标温度或温度无效（不高于 -300）时：剩余时间置为-1并进入空闲状态
            val validTemp = deviceData.deviceTemps[i]!! > -300.0
            if (!hasTargetTemp || !validTemp) {
                deviceData.leftTime[i] = -1
                state[i] = 0
                lastValues[i] = 0
                histories[i].clear()
                continue
            }
            // 多段目标温度：不启用倒计时，剩余时间为-1
            val tempSetItems = tempSetting.split("_")
            val isSegmentedTarget = tempSetItems.size > 1
            if (isSegmentedTarget) {
                deviceData.leftTime[i] = -1
                state[i] = 0
                lastValues[i] = 0
                histories[i].clear()
                continue
            }

            // The stage logic works in rounded Fahrenheit whatever the display unit, so the
            // 5-degree rise below is 5°F.
            val currentTempF = TempConverter.toDisplayTemp(deviceData.deviceTemps[i]!!, false)
            val targetTemp = TempConverter.toDisplayTempFromString(tempSetting, false)
            // Zero marks an unset baseline, so the first valid reading after any reset becomes the
            // baseline.
            if (lastValues[i] == 0) lastValues[i] = currentTempF

            val displayTemp =TempConverter.toDisplayTemp(deviceData.deviceTemps[i]!!, SettingDataUtil.requireSetting().tempIsC)
            // The target check uses the user's display unit, so its rounding matches the screen.
            // Reaching the target sets 0 and resets the probe without a callback.
            if (displayTemp>=TempConverter.toDisplayTempFromString(tempSetting,
                    SettingDataUtil.requireSetting().tempIsC)) {
                deviceData.leftTime[i] = 0
                state[i] = 0
                lastValues[i] = 0
                histories[i].clear()
            } else {
                // 状态机推进
                when (state[i]) {
                    0 -> {
                        // 空闲：等待升温
                        if (currentTempF > lastValues[i]) {
                            state[i] = 1
                        } else {
                            // 保持温度基线
                            lastValues[i] = currentTempF
                        }
                        if (originLeftTime != -1) {
                            deviceData.leftTime[i] = -1
                            callback?.curDeviceTimerRun(i, deviceData)
                        }
                    }
                    1 -> {
                        // 等待升温≥5
                        if (currentTempF - lastValues[i] >= 5) {
                            lastValues[i] = currentTempF
                            state[i] = 2
                        }
                    }
                    2 -> {
                        // 趋势采样与 ETA 计算
                        val hist = histories[i]
                        // At 420 samples the window is cut to the newest 360, so its size then
                        // cycles from 361 to 420.
                        if (hist.size >= 420) {
                            while (hist.size > 360) hist.removeAt(0)
                        }
                        hist.add(currentTempF)
                        // 每 ≥120 个样本后，每 30 个样本更新一次 ETA
                        if (hist.size >= 120 && hist.size % 30 == 0) {
                            deviceData.leftTime[i] = estimateSteps(targetTemp, hist)
                        } else if (deviceData.leftTime[i]!! > 0) {
                            // 未更新 ETA 时剩余时间递减
                            deviceData.leftTime[i] = deviceData.leftTime[i]!! - 1
                        }
                        if (originLeftTime != deviceData.leftTime[i]) {
                            callback?.curDeviceTimerRun(i, deviceData)
                        }
                    }
                }
            }
        }
    }

    /**
     * 仅对 timerSet[i] > 0 且 timerSecond[i] > 0 的通道递减 timerSecond[i]，并向所有监听者广播回调
     */
    fun tickTimers(
        deviceData: DeviceData,
        timerListenerForFragment: Map<*, DeviceTimerCallback>): Boolean {

        var hasActiveTimer = false

        // The map keys are ignored; the result is true if any probe was decremented on this call.
        for (i in 0 until deviceData.deviceProCount) {
            if (deviceData.timerSet[i]!! > 0) {
                if (deviceData.timerSecond[i]!! > 0) {
                    deviceData.timerSecond[i] = deviceData.timerSecond[i]!! - 1
                    for ((_, listener) in timerListenerForFragment) {
                        listener.curDeviceTimerRun(i, deviceData)
                    }
                    hasActiveTimer = true
                }
            }
        }
        return hasActiveTimer
    }

    // 对样本做线性回归，估算到达目标温度还需的样本数，无法估算时返回-1
    private fun estimateSteps(targetTemp: Int, hist: ArrayList<Int>): Int {
        // Fits a least-squares line through the points (1, hist[0]) to (n, hist[n-1]); n is at
        // least 120 here, so the denominator is never zero.
        val n = hist.size
        var sumX = 0.0
        var sumY = 0.0
        var sumXY = 0.0
        var sumXX = 0.0
        for (i in 0 until n) {
            val x = i + 1
            val y = hist[i]
            sumX += x
            sumY += y
            sumXY += x * y
            sumXX += x * x
        }
        val m = (n * sumXY - sumX * sumY) / (n * sumXX - sumX * sumX)
        // A flat or falling trend never reaches the target, so -1 is returned.
        if (m <= 0) return -1
        val b = sumY / n - m * sumX / n
        // For example, samples fitting y = 100 + 0.1x with n = 120 and a target of 150 give x =
        // 500, so 380 more samples.
        val predictedSteps = ((targetTemp - b) / m).toInt() - n
        return if (predictedSteps > 0) predictedSteps else -1
    }
}
