/*
 * Keeps one in-memory SettingData for the app and writes it to the database's setting DAO on a
 * background thread after most changes. The cached object is loaded through checkSettingIfNull and
 * initSetting, or built by createDefaultSetting, and most other methods go through requireSetting,
 * which throws while nothing has been set. The object also drives alarms: a bundled sound through
 * a one-stream SoundPool, system ringtones through a RingtoneManager whose cursor
 * getRingtoneTitles opens, and vibration through a Vibrator that is assigned during setup. Each
 * meat entry's temperature is a string of Celsius values joined with "_", and the first ten
 * entries come from the built-in defaults.
 */
package cn.com.telnevia.thermbbq.data

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.MediaStore

import androidx.core.content.ContextCompat

import app.model.SettingData
import cn.com.telnevia.thermbbq.MyApplication
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.sql.AppDatabase
import cn.com.telnevia.thermbbq.utils.LogUtil
import cn.com.telnevia.thermbbq.utils.TempConverter
import kotlin.concurrent.thread

object SettingDataUtil {

    /**
     * Before each new pool is built, previewRingtone, playAlert and playFinishAlert release the
     * old one and set this field to null, and stopPlayback does the same.
     */
    private var soundPool: SoundPool? = null
    /**
     * Stays null until createDefaultSetting or initSetting runs. playAlert and playFinishAlert
     * dereference it with !!, while stopPlayback skips it when it is null.
     */
    private var vibrator: Vibrator? = null
    /**
     * The single cached copy of the settings. requireSetting throws while it is null, and
     * saveSetting writes this same object.
     */
    private var settingData: SettingData? = null
    private var ringtoneManager: RingtoneManager? = null
    /**
     * Kept so the running ringtone can be stopped before another one starts or when playback
     * stops.
     */
    private var ringtone: Ringtone? = null
    /**
     * Waveform timings in milliseconds that start with an off period: wait 2000, vibrate 500, and
     * then the same again.
     */
    private val vibratePattern = longArrayOf(2000, 500, 2000, 500)

    private val settingMessageKey: String = "setting_message"

    private val separator: String = "<,li,>"

    /**
     * Stops any ringtone still playing, then asks the manager for the ringtone at the given cursor
     * row and plays it on the alarm stream.
     */
    private fun playRingtone(position: Int) {
        ringtone?.apply {
            if (isPlaying) stop()
        }
        // ringtoneManager is only set by getRingtoneTitles, so that must run before any ringtone
        // is played. position is a row position in its cursor.
        ringtone = ringtoneManager!!.getRingtone(position)
        ringtone?.audioAttributes =
            AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_ALARM)
                .build()
        ringtone?.play()
    }

    /**
     * Playback can't start until the sample has loaded, so the sound is played from the
     * load-complete listener and not straight after load().
     */
    private fun loadAndPlaySound(context: Context, soundRes: Int, looping: Boolean) {
        val audioAttributes = AudioAttributes.Builder()
            .setLegacyStreamType(AudioManager.STREAM_ALARM)
            .build()

        // This replaces the field without releasing the old pool. previewRingtone releases it
        // before calling here.
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(audioAttributes)
            .build()

        soundPool!!.load(context, soundRes, 1)
        soundPool!!.setOnLoadCompleteListener { pool, sampleId, status ->
            playLoadedSound(looping, pool, sampleId, status)
        }
    }

    /**
     * Same as loadAndPlaySound, except that the listener passes a volume on to
     * playLoadedSoundWithVolume.
     */
    private fun loadAndPlaySoundWithVolume(context: Context, soundRes: Int, looping: Boolean, volume: Float) {
        val audioAttributes = AudioAttributes.Builder()
            .setLegacyStreamType(AudioManager.STREAM_ALARM)
            .build()

        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(audioAttributes)
            .build()

        soundPool!!.load(context, soundRes, 1)
        soundPool!!.setOnLoadCompleteListener { pool, sampleId, status ->
            playLoadedSoundWithVolume(volume, looping, pool, sampleId, status)
        }
    }

    // Only one sample is ever loaded into the pool, so it is always id 1
    private fun playLoadedSound(looping: Boolean, soundPool: SoundPool, sampleId: Int, status: Int) {
        // A loop value of -1 repeats until the stream is stopped, and 0 plays the sound once.
        val loop = if (looping) -1 else 0
        soundPool.play(1, 1.0f, 1.0f, 0, loop, 1.0f)
    }

    private fun playLoadedSoundWithVolume(
        volume: Float,
        looping: Boolean,
        soundPool: SoundPool,
        sampleId: Int,
        status: Int
    ) {
        val loop = if (looping) -1 else 0
        // volume is the volume for both channels, for example 0.2f from playFinishAlert. 2.0f plays at
        // double rate.
        soundPool.play(1, volume, volume, 0, loop, 2.0f)
    }

    /**
     * The ten built-in names, in the same order as getDefaultTemperatures, so index i of each list
     * describes the same meat.
     */
    fun getMeatNames(application: Context): ArrayList<String> {
        val names = arrayOf(
            "", "", "", "", "",
            "", "", "", "", ""
        )
        names[0] = application.getString(R.string.meat0)
        names[1] = application.getString(R.string.meat1)
        names[2] = application.getString(R.string.meat2)
        names[3] = application.getString(R.string.meat3)
        names[4] = application.getString(R.string.meat4)
        names[5] = application.getString(R.string.meat5)
        names[6] = application.getString(R.string.meat6)
        names[7] = application.getString(R.string.meat7)
        names[8] = application.getString(R.string.meat8)
        names[9] = application.getString(R.string.meat9)
        return ArrayList(names.asList())
    }

    /**
     * There are five doneness labels. The default meatRareIndex value of 2 selects the
     * R.string.medium entry.
     */
    fun getDoneNames(application: Context): ArrayList<String> {
        val names = arrayOf("", "", "", "", "")
        names[0] = application.getString(R.string.n_rare)
        names[1] = application.getString(R.string.m_rare)
        names[2] = application.getString(R.string.medium)
        names[3] = application.getString(R.string.m_well)
        names[4] = application.getString(R.string.well_done)
        return ArrayList(names.asList())
    }

    /**
     * Each entry holds one or more Celsius values joined by "_". For example "63" is a single
     * target, "50_250" is a low/high pair, and "51.5_60_65.5_71_76.5" holds five values.
     */
    fun getDefaultTemperatures(): ArrayList<String> {
        val temps = arrayOf(
            "50_250", "51.5_60_65.5_71_76.5", "63", "71",
            "74", "60_63_71_74_76.5", "71_74_76.5", "74", "74", "51.5_60_65.5_71_74"
        )
        return ArrayList(temps.asList())
    }

    /**
     * Overwrites only the first ten names with freshly read strings and leaves user-added entries
     * from index 10 on as they are. It throws if meatNames has fewer than ten entries.
     */
    fun refreshMeatNames(application: Application): SettingData {
        val meatNames = getMeatNames(application)
        meatNames.forEachIndexed { index, str ->
            requireSetting().meatNames[index] = str
        }
        return requireSetting()
    }

    /**
     * Only user-added entries (index 10 and up) can be removed. Their index goes into removeList,
     * and meatNames and meatTemps are left unchanged.
     */
    fun removeMeat(meatIndex: Int) {
        if (meatIndex >= 10) {
            requireSetting().removeList.add(meatIndex)
            saveSetting()
        }
    }

    /**
     * Returns the built-in default and not the stored value, so only indexes 0 to 9 are valid.
     */
    fun getTemperatureValue(meatIndex: Int): String {
        return getDefaultTemperatures()[meatIndex]
    }

    /**
     * Replacing both lists drops every user-added entry, but removeList keeps its old indexes.
     */
    fun resetMeatData(application: Application) {
        requireSetting().meatNames = getMeatNames(application)
        requireSetting().meatTemps = getDefaultTemperatures()
        saveSetting()
    }

    /**
     * Creates the RingtoneManager that playRingtone depends on. The first title is the default
     * label and each cursor row follows it, so title i+1 matches cursor row i.
     */
    fun getRingtoneTitles(application: Context): ArrayList<String> {
        ringtoneManager = RingtoneManager(application)
        val ringtoneCursor = ringtoneManager!!.cursor
        val titles = ArrayList<String>()
        var title = application.resources.getString(R.string.ring_default)
        // A title is added before the cursor moves, so the default label is still returned when
        // the cursor is null or empty. A missing TITLE column falls back to column 0.
        while (true) {
            titles.add(title)
            if (ringtoneCursor == null || !ringtoneCursor.moveToNext()) {
                break
            }
            val columnIndex = ringtoneCursor.getColumnIndex(MediaStore.MediaColumns.TITLE)
            title = ringtoneCursor.getString(if (columnIndex < 0) 0 else columnIndex)
        }
        return titles
    }

    /**
     * Each call starts its own thread, so two saves can run in either order. Both upsert the same
     * shared object in whatever state it has when the thread runs, and nothing is written while
     * settingData is null.
     */
    fun saveSetting() {
        thread(start = true) {
            settingData?.let { setting ->
                MyApplication.getInstance().getDatabase().settingDao().upsert(setting)
            }
        }
    }

    // Index 0 is the bundled alarm sound; the system ringtones follow it
    fun previewRingtone(application: Context, toneIndex: Int) {
        // A bundled sound still looping from an earlier preview is released first.
        soundPool?.apply {
            release()
            soundPool = null
        }
        when {
            // An index from -10 to -1 stops playback, 0 loops the bundled sound, and n plays
            // cursor row n-1 (for example 3 plays row 2).
            toneIndex in -10..<0 -> stopPlayback()
            toneIndex == 0 -> loadAndPlaySound(application, R.raw.h, true)
            else -> playRingtone(toneIndex - 1)
        }
    }

    /**
     * Any negative index only stops playback. Otherwise the current sound, vibration and ringtone
     * are all cleared before the new alert starts. The vibrator must already be set, or this
     * throws.
     */
    fun playAlert(application: Context, toneIndex: Int, sound: Boolean, vibration: Boolean) {
        if (toneIndex < 0) {
            stopPlayback()
            return
        }
        soundPool?.apply {
            release()
            soundPool = null
        }
        vibrator!!.cancel()
        ringtone?.apply {
            if (isPlaying) stop()
        }
        if (sound) previewRingtone(application, toneIndex)
        if (vibration) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A repeat index of 0 restarts the pattern from its first timing until cancel() is
                // called, for example by stopPlayback.
                vibrator!!.vibrate(VibrationEffect.createWaveform(vibratePattern, 0))
            } else {
                @Suppress("DEPRECATION")
                vibrator!!.vibrate(vibratePattern, 0)
            }
        }
    }

    /**
     * A one-shot alert: the bundled sound plays once at 0.2 volume and the vibration pattern runs
     * once with repeat index -1. The vibrator must already be set.
     */
    fun playFinishAlert(application: Context) {
        soundPool?.apply {
            release()
            soundPool = null
        }
        vibrator!!.cancel()
        ringtone?.apply {
            if (isPlaying) stop()
        }
        loadAndPlaySoundWithVolume(application, R.raw.h, false, 0.2f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator!!.vibrate(VibrationEffect.createWaveform(vibratePattern, -1))
        } else {
            @Suppress("DEPRECATION")
            vibrator!!.vibrate(vibratePattern, -1)
        }
    }

    /**
     * Each step is skipped when its object is null, so this can be called before any alert has
     * played or before setup.
     */
    fun stopPlayback() {
        LogUtil.printInfo("----", "------------stopNoting------------")
        soundPool?.apply {
            stop(1)
            release()
            soundPool = null
        }
        vibrator?.cancel()
        ringtone?.apply {
            if (isPlaying) stop()
        }
    }

    // Temperatures are stored in Celsius and converted when entered in Fahrenheit
    fun addMeat(tempName: String, temp: Int) {
        // The value is stored in Celsius as a Double string, so in Celsius mode an input of 63 is
        // stored as "63.0".
        val doubleValue =
            if (requireSetting().tempIsC) temp * 1.0 else TempConverter.fahrenheitToCelsius(temp)
        requireSetting().meatNames.add(tempName)
        requireSetting().meatTemps.add(doubleValue.toString())
        saveSetting()
    }

    /**
     * Stored as a "low_high" pair, so in Celsius mode an input of 50 and 60 becomes "50.0_60.0".
     */
    fun addMeatRange(tempName: String, low: Int, high: Int) {
        requireSetting().meatNames.add(tempName)
        val lowValue = if (requireSetting().tempIsC) low * 1.0 else TempConverter.fahrenheitToCelsius(low)
        val highValue = if (requireSetting().tempIsC) high * 1.0 else TempConverter.fahrenheitToCelsius(high)
        val str = "$lowValue" + "_" + "$highValue"
        requireSetting().meatTemps.add(str)
        saveSetting()
    }

    /**
     * Turning the switch on sets all four slots to 1, which previewRingtone maps to the first
     * system ringtone. Turning it off sets them to 0, the bundled sound.
     */
    fun toggleAlarmToneSwitch(): Boolean {
        // requireSetting on the right-hand side throws when settingData is null, so the safe call
        // on the left never quietly skips.
        settingData?.alarmToneSwitch = !requireSetting().alarmToneSwitch
        if (requireSetting().alarmToneSwitch) {
            settingData?.alarmToneIndex = arrayListOf(1, 1, 1, 1)
        } else {
            settingData?.alarmToneIndex = arrayListOf(0, 0, 0, 0)
        }
        saveSetting()
        return requireSetting().alarmToneSwitch
    }

    fun toggleAlarmVibrationSwitch(): Boolean {
        settingData?.alarmVibrationSwitch = !requireSetting().alarmVibrationSwitch
        saveSetting()
        return requireSetting().alarmVibrationSwitch
    }

    fun toggleAmbientAlarmSwitch(): Boolean {
        settingData?.ambientAlarmSwitch = !requireSetting().ambientAlarmSwitch
        saveSetting()
        return requireSetting().ambientAlarmSwitch
    }

    /**
     * Unlike the other temperature setters, this one does not convert the values and writes them
     * as given, so 50.0 and 250.0 become "50.0_250.0". It does nothing while settingData is null.
     */
    fun setFirstTemperature(low: Double, high: Double) {
        val str = "$low" + "_" + "$high"
        settingData?.let { setting ->
            setting.meatTemps[0] = str
            saveSetting()
        }
    }

    fun setAlarmToneIndex(proIndex: Int, toneIndex: Int) {
        // proIndex picks one of the alarmToneIndex slots, four by default.
        settingData?.alarmToneIndex?.set(proIndex, toneIndex)
        saveSetting()
    }

    /**
     * The default is 1 (see createDefaultSetting).
     */
    fun setPreAlarm(preAlarm: Int) {
        settingData?.preAlarm = preAlarm
        saveSetting()
    }

    /**
     * Uses the same tone numbering as previewRingtone. The default is 0.
     */
    fun setDisconnectAlarmIndex(toneIndex: Int) {
        settingData?.disconnectAlarmIndex = toneIndex
        saveSetting()
    }

    fun toggleDisconnectNotice(): Boolean {
        settingData?.disconnectNotice = !requireSetting().disconnectNotice
        saveSetting()
        return requireSetting().disconnectNotice
    }

    fun setScreenDisplay(screenDisplay: Int) {
        settingData?.screenDisplay = screenDisplay
        saveSetting()
    }

    /**
     * This setter does not call saveSetting, so the change is only persisted by a later save.
     */
    fun setCentigrade(isCentigrade: Boolean) {
        settingData?.tempIsC = isCentigrade
    }

    fun toggleCentigrade(): Boolean {
        settingData?.tempIsC = !requireSetting().tempIsC
        saveSetting()
        return requireSetting().tempIsC
    }

    /**
     * Returns true when settings are ready now. With a database, it loads on a new thread and
     * returns false, so the caller must check again later. A null row from the DAO becomes a
     * default-constructed SettingData. Without a database, defaults are built synchronously.
     */
    fun checkSettingIfNull(application: Context, db: AppDatabase?): Boolean {
        if (settingData != null) return true
        if (db != null) {
            thread(start = true) {
                initSetting(application, db.settingDao().setting)
            }
            return false
        } else {
            settingData = createDefaultSetting(application)
        }
        return true
    }

    /**
     * An index at or past the end of meatTemps is ignored and nothing is saved.
     */
    fun updateTemperature(meatIndex: Int, temp: Int) {
        if (meatIndex < requireSetting().meatTemps.size) {
            val doubleValue = if (requireSetting().tempIsC) temp * 1.0 else TempConverter.fahrenheitToCelsius(temp)
            requireSetting().meatTemps[meatIndex] = doubleValue.toString()
            saveSetting()
        }
    }

    fun updateTemperatureRange(meatIndex: Int, low: Int, high: Int) {
        if (meatIndex < requireSetting().meatTemps.size) {
            val lowValue = if (requireSetting().tempIsC) low * 1.0 else TempConverter.fahrenheitToCelsius(low)
            val highValue = if (requireSetting().tempIsC) high * 1.0 else TempConverter.fahrenheitToCelsius(high)
            val str = "$lowValue" + "_" + highValue
            requireSetting().meatTemps[meatIndex] = str
            saveSetting()
        }
    }

    /**
     * Converted values are joined with "_", so in Celsius mode [60, 71] becomes "60.0_71.0". An
     * empty list stores "".
     */
    fun updateTemperatures(meatIndex: Int, tempList: ArrayList<Int>) {
        if (meatIndex < requireSetting().meatTemps.size) {
            var str = ""
            tempList.forEachIndexed { index, value ->
                val celsiusValue = if (requireSetting().tempIsC) value * 1.0 else TempConverter.fahrenheitToCelsius(value)
                str += if (index == 0) "$celsiusValue" else "_" + "$celsiusValue"
            }
            requireSetting().meatTemps[meatIndex] = str
            saveSetting()
        }
    }

    /**
     * Sets the vibrator through VibratorManager on API 31 and above, and getRingtoneTitles also
     * sets ringtoneManager as a side effect. The defaults use four slots each for doneness and
     * tone, Fahrenheit display, and a range of -40 to 300.
     */
    fun createDefaultSetting(application: Context): SettingData {
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (application.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        val meatNames = SettingDataUtil.getMeatNames(application)
        val meatTemps = SettingDataUtil.getDefaultTemperatures()
        val meatRares = SettingDataUtil.getDoneNames(application)
        val meatImages = SettingDataUtil.getMeatImages(application)
        val ringtoneNames = SettingDataUtil.getRingtoneTitles(application)
        val meatRareIndex = arrayListOf(2, 2, 2, 2)
        val alarmToneIndex = arrayListOf(1, 1, 1, 1)
        val removeList = ArrayList<Int>()

        settingData = SettingData(
            id = 0,
            meatNames = meatNames,
            meatTemps = meatTemps,
            meatRares = meatRares,
            meatDrawables = meatImages,
            ringtoneNames = ringtoneNames,
            meatRareIndex = meatRareIndex,
            highest = 300,
            lowest = -40,
            tempIsC = false,
            alarmToneSwitch = true,
            alarmVibrationSwitch = true,
            alarmToneIndex = alarmToneIndex,
            disconnectNotice = true,
            ambientAlarmSwitch = true,
            preAlarm = 1,
            disconnectAlarmIndex = 0,
            removeList = removeList
        )

        return requireSetting()
    }

    /**
     * Unlike requireSetting, this builds the defaults on demand instead of throwing.
     */
    fun getOrCreateSetting(application: Context): SettingData {
        if (settingData == null) {
            settingData = createDefaultSetting(application)
        }
        return settingData!!
    }

    /**
     * Throws NullPointerException until checkSettingIfNull, initSetting, createDefaultSetting or
     * getOrCreateSetting has set the cached settings.
     */
    fun requireSetting(): SettingData {
        return settingData!!
    }

    /**
     * Also replaces ringtoneManager, so later ringtone playback uses the new cursor.
     */
    fun refreshRingtones(application: Context) {
        requireSetting().ringtoneNames = getRingtoneTitles(application)
    }

    /**
     * Fields that are not kept from storage (doneness labels, images, ringtone titles, range) are
     * rebuilt on every call. Stored names and temperatures are kept only when there are at least
     * ten names. The vibrator here always comes from VIBRATOR_SERVICE, whatever the API level.
     */
    fun initSetting(application: Context, setting: SettingData?) {
        LogUtil.printInfo("initSetting", "sd:$setting")

        settingData = setting ?: SettingData()
        vibrator = application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        if (requireSetting().meatNames.size < 10) {
            requireSetting().meatNames = getMeatNames(application)
            requireSetting().meatTemps = getDefaultTemperatures()
        }
        requireSetting().meatRares = getDoneNames(application)
        requireSetting().meatDrawables = getMeatImages(application)
        requireSetting().ringtoneNames = getRingtoneTitles(application)
        requireSetting().highest = 300
        requireSetting().lowest = -40

        // A list with fewer than four slots is replaced with 2, 2, 0, 2, which differs from the 2,
        // 2, 2, 2 used by createDefaultSetting.
        if (requireSetting().meatRareIndex.size < 4) {
            requireSetting().meatRareIndex = arrayListOf(2, 2, 0, 2)
        }
    }

    /**
     * Returns eleven drawables, one more than the built-in names. The tenth entry is
     * R.mipmap.meat10 and the eleventh is R.mipmap.meat9. Each lookup is asserted non-null.
     */
    fun getMeatImages(application: Context): ArrayList<Drawable> {
        return arrayListOf(
            ContextCompat.getDrawable(application, R.mipmap.meat0)!!,
            ContextCompat.getDrawable(application, R.mipmap.meat1)!!,
            ContextCompat.getDrawable(application, R.mipmap.meat2)!!,
            ContextCompat.getDrawable(application, R.mipmap.meat3)!!,
            ContextCompat.getDrawable(application, R.mipmap.meat4)!!,
            ContextCompat.getDrawable(application, R.mipmap.meat5)!!,
            ContextCompat.getDrawable(application, R.mipmap.meat6)!!,
            ContextCompat.getDrawable(application, R.mipmap.meat7)!!,
            ContextCompat.getDrawable(application, R.mipmap.meat8)!!,
            ContextCompat.getDrawable(application, R.mipmap.meat10)!!,
            ContextCompat.getDrawable(application, R.mipmap.meat9)!!
        )
    }
}
