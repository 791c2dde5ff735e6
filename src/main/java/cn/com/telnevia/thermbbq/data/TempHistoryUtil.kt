/*
 * Keeps in memory, per device id, one HistoryData per probe and stores these records in the
 * database through historyDao. buildHistory creates a device's list, and updateHistory refreshes
 * one probe's settings and sets startCooking. updateHistoryData, fed with each device reading,
 * refreshes current temperatures, pads the sample list at ten-second steps and then offers every
 * record to saveHistory. selectedHistory and pendingHistory point at records chosen by callers.
 * Database work runs on new threads, using copy() results taken on the calling thread.
 */
package cn.com.telnevia.thermbbq.data

import app.model.DeviceData
import app.model.HistoryData
import cn.com.telnevia.thermbbq.MyApplication
import cn.com.telnevia.thermbbq.utils.LogUtil
import java.util.Date
import kotlin.concurrent.thread

object TempHistoryUtil {
    /**
     * Lists are filled in probe order 0 to deviceProCount-1, so isRecording and save treat a list
     * position as a probe index.
     */
    private val historyMap = LinkedHashMap<String, ArrayList<HistoryData>>()
    /**
     * Only selectHistory assigns this. findHistory needs it to be non-null.
     */
    var selectedHistory: HistoryData? = null
        private set
    var pendingHistory: HistoryData? = null
        private set

    val currentHistory: HistoryData?
        get() = pendingHistory

    var isHistoryEnabled: Boolean = false

    private var trendListener: TrendListener? = null

    /**
     * 采样数达到 60 条后保存，数据库中已有更完整的记录时不覆盖
     * */
    private fun saveHistory(historyData: HistoryData) {
        if (historyData.minuteTempData.size >= 60) {
            val waitToSaveData = historyData.copy()
            val historyDao = MyApplication.getInstance().getDatabase().historyDao()
            // The copy was taken before the thread starts, so samples added later by
            // updateHistoryData do not change what this thread writes.
            thread(start = true) {
                // One save thread at a time checks and writes, so a shorter copy cannot be written
                // after a longer one.
                synchronized(this) {
                    val storedHistory = historyDao.findRecord(waitToSaveData.deviceId, waitToSaveData.proIndex, waitToSaveData.startTime)
                    // With a stored record of 75 samples and a copy of 70, nothing is written.
                    // With 80 samples in the copy, it is inserted.
                    if (storedHistory != null && storedHistory.minuteTempData.size >= waitToSaveData.minuteTempData.size) {
                        return@thread
                    }
                    historyDao.insertAll(waitToSaveData)
                }
            }
        }
    }

    /**
     * Each probe's record holds a snapshot of all probes' names, settings and temperatures.
     * Because the list is replaced when i is 0, calling this again discards that device's earlier
     * in-memory records.
     */
    fun buildHistory(deviceData: DeviceData) {
        for (i in 0 until deviceData.deviceProCount) {
            val history = HistoryData()
            history.deviceId = deviceData.deviceId
            history.proIndex = i
            history.tempNames = deviceData.meatNames.clone() as ArrayList<String?>
            history.meatIndex = deviceData.meatIndex.clone() as ArrayList<Int?>
            history.meatRareIndex = deviceData.meatRareIndex.clone() as ArrayList<Int?>
            history.curTemp = DoubleArray(deviceData.deviceProCount)
            val targetTemp = ArrayList<String?>()
            for (k in history.curTemp.indices) {
                // meatTempSetting may be shorter than the probe count, which leaves a shorter
                // target list.
                if (deviceData.meatTempSetting.size > k) targetTemp.add(deviceData.meatTempSetting[k])
                // Every deviceTemps entry up to deviceProCount must be non-null, or !! throws.
                history.curTemp[k] = deviceData.deviceTemps[k]!!
            }
            history.targetTemp = targetTemp
            if (i == 0) {
                historyMap[deviceData.deviceId] = ArrayList()
            }
            historyMap[deviceData.deviceId]?.add(history)
        }
    }

    /**
     * Changes only the in-memory record. changeSelectNote is the path that writes a note to the
     * database.
     */
    fun setSelectedNote(note: String) {
        selectedHistory?.historyNote = note
    }

    /**
     * 修改 HistoryData 数据库
     * */
    fun changeSelectNote(note: String) {
        // Does nothing when there is no pending record or the note is unchanged.
        if (pendingHistory != null && note != pendingHistory!!.historyNote) {
            pendingHistory!!.historyNote = note
            val waitToSaveData = pendingHistory!!.copy()
            val historyDao = MyApplication.getInstance().getDatabase().historyDao()
            thread(start = true) {
                historyDao.insertAll(waitToSaveData)
            }
        }
    }

    /**
     * Looks up by list position, not by the proIndex field. An unknown device gives false, but a
     * proIndex past the list size throws IndexOutOfBoundsException.
     */
    fun isRecording(deviceId: String, proIndex: Int): Boolean = historyMap[deviceId]?.get(proIndex)?.startCooking ?: false

    fun resetHistoryValue(deviceId: String, proIndex: Int) {
        // An unknown device id does nothing.
        historyMap[deviceId]?.forEach {
            if (it.proIndex == proIndex) {
                // The copy is taken and passed to deleteAll before startRecording restarts the
                // record with this probe's current reading as its first sample.
                deleteDeviceHistory(it)
                it.startRecording(doubleArrayOf(it.curTemp[proIndex]))
            }
        }
    }

    fun deleteDeviceHistory(historyData: HistoryData) {
        val deleteHistory = historyData.copy()
        thread(start = true) {
            MyApplication.getInstance().getDatabase().historyDao().deleteAll(deleteHistory)
        }
    }

    /**
     * The listener is called on the worker thread, not the caller's.
     */
    fun getHistoryAllCount(listener: HistoryCountListener) {
        thread(start = true) {
            val historySize = MyApplication.getInstance().getDatabase().historyDao().count()
            listener.onCountLoaded(historySize)
        }
    }

    /**
     * Returns a fresh, empty HistoryData when no record of the selected device has this proIndex.
     */
    fun findHistory(proIndex: Int): HistoryData {
        historyMap[selectedHistory!!.deviceId]!!.forEach {
            if (it.proIndex == proIndex) return it
        }
        return HistoryData()
    }

    fun save(deviceId: String, index: Int) {
        // An unknown device or an out-of-range index is ignored.
        if (historyMap[deviceId] != null && index < historyMap[deviceId]!!.size) {
            val waitToSaveData = historyMap[deviceId]!![index].copy()
            thread(start = true) {
                MyApplication.getInstance().getDatabase().historyDao().insertAll(waitToSaveData)
            }
        }
    }

    /**
     * Each record goes through saveHistory, so records with fewer than 60 samples are not written.
     */
    fun saveAllHistory() {
        historyMap.forEach { entry ->
            entry.value.forEach {
                saveHistory(it)
            }
        }
    }

    /**
     * 选择查看该温度探针历史温度曲线
     * */
    fun selectHistory(device: DeviceData, proIndex: Int) {
        // If no record matches proIndex, selectedHistory keeps its previous value.
        if (!historyMap.containsKey(device.deviceId)) {
            buildHistory(device)
        }
        historyMap[device.deviceId]!!.forEach {
            if (it.proIndex == proIndex) {
                selectedHistory = it
                return
            }
        }
    }

    fun updatePendingHistory(historyData: HistoryData) {
        pendingHistory = historyData
    }

    fun setTrendChangeListener(listener: TrendListener) {
        trendListener = listener
    }

    /**
     * 该温度探针的设置信息发生改变时，重新记录
     * */
    fun updateHistory(curDeviceData: DeviceData, curProIndex: Int) {
        // The device must already be in the map. Unlike buildHistory, this needs meatTempSetting
        // to have deviceProCount entries. Setting startCooking makes updateHistoryData begin
        // adding samples.
        historyMap[curDeviceData.deviceId]!!.forEach {
            if (it.proIndex == curProIndex) {
                it.tempNames = curDeviceData.meatNames.clone() as ArrayList<String?>
                it.meatIndex = curDeviceData.meatIndex.clone() as ArrayList<Int?>
                it.meatRareIndex = curDeviceData.meatRareIndex.clone() as ArrayList<Int?>
                it.curTemp = DoubleArray(curDeviceData.deviceProCount)
                val targetTemp = ArrayList<String?>()
                for (i in it.curTemp.indices) {
                    targetTemp.add(curDeviceData.meatTempSetting[i])
                    it.curTemp[i] = curDeviceData.deviceTemps[i]!!
                }
                it.startCooking = true
                it.targetTemp = targetTemp
                return
            }
        }
    }

    fun unboundDevices(deviceDataId: String) {
        // Stored records for the id are deleted even when the device has no in-memory entry.
        if (historyMap.containsKey(deviceDataId)) {
            historyMap.remove(deviceDataId)
        }
        val historyDao = MyApplication.getInstance().getDatabase().historyDao()
        thread(start = true) {
            historyDao.deleteByDeviceId(deviceDataId)
        }
    }

    /**
     * 按每 10 秒一个采样点补齐历史温度，并刷新当前温度
     * */
    fun updateHistoryData(deviceData: DeviceData) {
        // Readings from disconnected devices are ignored. An unknown device gets its records
        // built, but no samples are added until the next call.
        if (deviceData.isConnect) {
            if (historyMap.containsKey(deviceData.deviceId)) {
                val historyList = historyMap[deviceData.deviceId]!!
                historyList.forEach {
                    it.curTemp = DoubleArray(deviceData.deviceProCount)
                    for (i in it.curTemp.indices) {
                        it.curTemp[i] = deviceData.deviceTemps[i]!!
                    }
                    if (it.startCooking) {
                        val nowDate = Date()
                        val elapsedSeconds = ((nowDate.time - it.startTime.time) / 1000).toInt()
                        // Sample n stands for second (n-1)*10 after startTime. An empty list gives
                        // -10, which makes replayCount at least 1, so the else branch below only
                        // runs with samples present.
                        val oldRecordSecond = (it.minuteTempData.size - 1) * 10
                        if (elapsedSeconds > oldRecordSecond) {
                            // With 5 samples (40 s covered) and 67 s elapsed, this gives
                            // (67-40)/10 = 2 new samples. The first repeats the last value and the
                            // second takes the current reading.
                            val replayCount = (elapsedSeconds - oldRecordSecond) / 10
                            if (replayCount >= 1) {
                                for (i in 0 until replayCount) {
                                    val tempValues = DoubleArray(1)
                                    if (i != replayCount - 1) {
                                        if (it.minuteTempData.size > 0) {
                                            tempValues[0] = it.minuteTempData.last()[0]
                                        } else {
                                            tempValues[0] = deviceData.deviceTemps[it.proIndex]!!
                                        }
                                    } else {
                                        val curTemp = deviceData.deviceTemps[it.proIndex]!!
                                        // A reading below -600 is replaced by the previous sample
                                        // when one exists.
                                        tempValues[0] = if (it.minuteTempData.size > 0 && curTemp < -600) {
                                            it.minuteTempData.last()[0]
                                        } else {
                                            curTemp
                                        }
                                    }
                                    it.minuteTempData.add(tempValues)
                                }
                                // The listener fires once per padded record, on the thread that
                                // called updateHistoryData.
                                trendListener?.trendChange()
                            } else {
                                // Less than ten seconds past the last covered point, the last
                                // sample is only raised, never lowered, so it keeps the highest
                                // reading within its interval.
                                val lastTemps = it.minuteTempData.last()
                                val curTemp = deviceData.deviceTemps[it.proIndex]!!
                                if (lastTemps[0] < curTemp) {
                                    lastTemps[0] = curTemp
                                    trendListener?.trendChange()
                                }
                            }
                        }
                    }
                }
                // This runs after every connected update. saveHistory writes only records with at
                // least 60 samples that are longer than the stored record.
                historyList.forEach {
                    saveHistory(it)
                }
            } else {
                LogUtil.printLongDebug("updateHistoryData2", "deviceData:${deviceData.deviceId}")
                buildHistory(deviceData)
            }
        }
    }

    /**
     * updateHistoryData calls trendChange after adding samples or raising the last one.
     */
    interface TrendListener {

        fun trendChange()
    }

    /**
     * getHistoryAllCount calls onCountLoaded from its worker thread with the stored record count.
     */
    interface HistoryCountListener {
        fun onCountLoaded(count: Int)
    }
}
