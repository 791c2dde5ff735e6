/*
 * Drives the food presets on Home's probe rows with a simulated thermometer. It covers choosing a
 * meat and doneness, editing single and range targets, adding and deleting user foods with photos,
 * a timer, and the review request. Each test calls home first: it starts the simulator, launches
 * MainActivity, runs an optional before block once settings are loaded, then pairs. The lateinit
 * activity and sim that every small view helper reads are set there. Results are checked on
 * screen, in the values the simulator holds through sim.setting, and in the stored SettingData
 * after AppRestart restarts the app. Camera, picker and crop intents are answered through the
 * activity's shadow.
 */
package cn.com.telnevia.thermbbq.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.HistoryData
import app.model.SettingData
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.dialog.TpProDialog
import cn.com.telnevia.thermbbq.activity.widget.PickerUpView
import cn.com.telnevia.thermbbq.activity.widget.SeekBarPressure
import cn.com.telnevia.thermbbq.activity.widget.wheel.WheelView
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import sim.SimThermometer
import tp920.TP920DataChangeUtils
import java.io.File
import java.util.Date
import kotlin.math.roundToInt

@RunWith(AppTestRunner::class)
class PresetsTest {
    /**
     * Set by home; every helper below reads it, so none may run before home.
     */
    private lateinit var activity: MainActivity
    private lateinit var sim: SimThermometer

    /**
     * Looks in root first; when root is null or lacks the id, it falls back to the whole activity.
     */
    private fun view(id: Int, root: View? = null): View = root?.findViewById(id) ?: activity.findViewById(id)
    private fun text(id: Int, root: View? = null) = (view(id, root) as TextView).text.toString()
    private fun click(id: Int, root: View? = null) {
        view(id, root).performClick()
        MainScreen.advance(200)
    }
    /**
     * Sets the text directly, with no key events.
     */
    private fun type(id: Int, s: String) = (view(id) as EditText).setText(s)

    /** The row at [position] of the list [listId], laid out. */
    private fun row(listId: Int, position: Int): View {
        val list = activity.findViewById<RecyclerView>(listId)
        // Scrolls, then polls until a holder exists at position, since off-screen rows have none
        // until they are laid out.
        list.scrollToPosition(position)
        AppRestart.await("row $position") { MainScreen.advance(100); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
    private fun meatRow(position: Int) = row(R.id.lv_meats, position) // meat index position + 1
    /**
     * Home lists its probe rows in probe order, so probe n is at position n.
     */
    private fun probeRow(probe: Int) = row(R.id.rv_pro_list, probe)

    /** Pairs the simulated thermometer and goes Home; [before] runs once the settings are loaded. */
    private fun home(name: String = "TP930", model: Int = 0x14, before: () -> Unit = {}) {
        // Model 0x32 is given only the first two readings; any other model gets all four.
        sim = SimThermometer(name, model).apply { temps = listOf(25.0, 30.0, null, 40.0).take(if (model == 0x32) 2 else 4) }.start()
        activity = MainScreen.launch().get()
        // before runs after launch has loaded the settings but before pairing, so foods it adds
        // are there when the lists are built.
        before()
        MainScreen.pairAndGoHome(activity, sim)
    }

    private fun openMeatList(probe: Int, before: () -> Unit = {}) {
        home(before = before)
        // The meat field of the probe's row opens the meat list.
        click(R.id.ll_meat, probeRow(probe))
        assertEquals(R.id.MeatListFragment, MainScreen.destination(activity))
    }

    /** Waits until the stored settings pass [kept], starts the app again and checks the loaded ones. */
    private fun assertKeptAfterRestart(kept: (SettingData) -> Boolean) {
        AppRestart.await("settings stored") {
            // Reads the stored row off the main thread until kept holds, so the restart cannot
            // overtake the write.
            AppRestart.offMain { AppRestart.app.getDatabase().settingDao().setting }?.let(kept) == true
        }
        AppRestart.restart()
        // After the restart the settings come from storage, so kept must hold on what was loaded.
        assertTrue(kept(SettingDataUtil.requireSetting()))
    }

    /** Answers the crop intent as a cropper does: writes a 150 px picture to its output. */
    private fun answerCrop(returnsData: Boolean = true) {
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        // Here the output uri is a file path, and the picture is written to it directly.
        val out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        File(out.path!!).apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // With returnsData false the result carries no intent, so the app has to read the crop
        // from the output it named.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, if (returnsData) Intent().setData(out) else null)
        MainScreen.advance(200)
    }

    /** Home, the user food Brisket's edit screen, and its photo panel open. */
    private fun editBrisketsPhoto() {
        // Brisket is added before pairing and lands at meat row 9, meat index 10.
        openMeatList(0) { SettingDataUtil.addMeat("Brisket", 90) }
        // Granted up front, so the photo panel's choices go ahead without a permission request.
        shadowOf(AppRestart.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(R.id.rl_meats, meatRow(9))
        click(R.id.ibt_edit)
        click(R.id.riv_meats)
    }

    /**
     * The width of the shown bitmap, or null when the drawable is not a BitmapDrawable; 150
     * identifies the test's own cropped picture.
     */
    private fun shownWidth(id: Int, root: View? = null) =
        ((view(id, root) as ImageView).drawable as? BitmapDrawable)?.bitmap?.width

    @Test // J13
    fun aMeatAndDonenessReachTheThermometerAndShowOnHome() {
        openMeatList(1)
        // Row 0 is beef, meat 1.
        click(R.id.ll_temp, meatRow(0)) // beef's doneness wheel
        // Wheel position 3 is Medium Well, which the row then shows at 71 ℃.
        activity.findViewById<WheelView>(R.id.wheel_view).currentItem = 3
        click(R.id.bt_wv_ok)
        assertEquals("Medium Well 71℃", text(R.id.tv_temp, meatRow(0)))
        click(R.id.bt_set_preset)
        assertEquals(R.id.TP920HomeFragment, MainScreen.destination(activity))
        // Polls until the simulator holds a setting for probe 1 whose first value is 10.
        AppRestart.await("setting sent") { MainScreen.advance(100); sim.setting(1)?.get(0) == 10 }
        assertEquals(listOf(10, 0x07, 0x10), sim.setting(1)!!.take(3)) // one target, 71.0 ℃
        // Home's row for probe 1 shows both the food and the doneness.
        assertEquals(listOf("Beef", "Medium Well"), listOf(text(R.id.tv_preset, probeRow(1)), text(R.id.tv_rare, probeRow(1))))
    }

    /**
     * From Home's probe rows: Pork at Medium Well, a user food with its photo and a range food, each
     * shown with its own name, doneness and picture and held by the thermometer, also once the link
     * has dropped and come back; a two-probe thermometer takes the third on its first probe after.
     */
    private fun presetsKeepTheirFood(name: String, model: Int) {
        ShadowView.setUseRealViewAnimations(true) // as TrendHistoryTest: Pair's welcome animation ends with its screen
        // With ten foods built in, the range food added here takes index 10 and the single-target
        // one index 11.
        home(name, model) {
            SettingDataUtil.addMeatRange("Beef Ribs", 82, 96) // food 10
            SettingDataUtil.addMeat("Venison Loin", 57) // food 11, shown with the photo "meat2"
            shadowOf(AppRestart.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            // A 150 px JPEG written where the app keeps the crop for that photo, so the row's
            // picture measures 150 wide.
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "meat2_crop.jpg")
                .apply { parentFile!!.mkdirs() }.outputStream()
                .use { Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Each triple is a food index, a doneness wheel position or null, and the expected
        // doneness label.
        val presets = listOf(Triple(6, 1, "Medium Well"), Triple(11, null, null), Triple(10, null, null))
        // With n probes, food i goes to probe i mod n in round i / n; on a two-probe thermometer
        // Pork and Venison Loin come first, then Beef Ribs alone on probe 0.
        for (round in presets.chunked(DeviceBounded.getBoundDevice()!!.deviceProCount)) {
            round.forEachIndexed { probe, (food, doneness) ->
                click(R.id.ll_meat, probeRow(probe))
                // The meat row is the food index minus one; a food without doneness is chosen by
                // its row, one with doneness through its wheel.
                if (doneness == null) click(R.id.rl_meats, meatRow(food - 1)) else {
                    click(R.id.ll_temp, meatRow(food - 1))
                    activity.findViewById<WheelView>(R.id.wheel_view).currentItem = doneness
                    click(R.id.bt_wv_ok)
                }
                click(R.id.bt_set_preset)
            }
            // Each round is checked twice: once as set, then after the link drops and comes back,
            // so the held settings must survive a reconnect.
            for (drop in listOf(false, true)) {
                if (drop) {
                    sim.disconnect()
                    AppRestart.await("link dropped") { MainScreen.advance(100); !DeviceBounded.getBoundDevice()!!.isConnect }
                    // 500 ms per poll gives the reconnect time to finish.
                    AppRestart.await("link back") { MainScreen.advance(500); DeviceBounded.getBoundDevice()!!.isConnect }
                }
                // One more second before reading what the device and the rows show.
                MainScreen.advance(1000)
                val device = DeviceBounded.getBoundDevice()!!
                round.forEachIndexed { probe, (food, _, rare) ->
                    val row = probeRow(probe)
                    // The bound device's meat index and the row's name must both match the chosen
                    // food.
                    assertEquals(listOf(food, SettingDataUtil.requireSetting().meatNames[food]), listOf(device.meatIndex[probe], text(R.id.tv_preset, row)))
                    if (rare != null) assertEquals(rare, text(R.id.tv_rare, row))
                    // Only the user food with the photo is checked for the 150 px picture.
                    if (food == 11) assertEquals(150, shownWidth(R.id.iv_meats, row))
                    // The simulator's held values 1 and 2 must decode to the target; for a range
                    // such as 82_96 the upper end, 96, is compared.
                    val held = sim.setting(probe)!!
                    assertEquals(device.meatTempSetting[probe]!!.split("_").last().toDouble(),
                        TP920DataChangeUtils.decodeTemperature(held[1], held[2]), 0.0)
                }
            }
        }
    }

    @Test // J13, J18, J19 on Home
    fun presetsKeepTheirFoodAcrossALinkDrop() = presetsKeepTheirFood("TP930", 0x14)

    @Test // the same on a type-11 thermometer, which reads its food codes back
    fun presetsKeepTheirFoodOnAType11Thermometer() = presetsKeepTheirFood("P900", 0x32)

    @Test // J14
    fun removingAPresetLeavesTheProbeWithout() {
        openMeatList(0)
        click(R.id.rl_meats, meatRow(1)) // meat 2, one target
        click(R.id.bt_set_preset)
        assertEquals(activity.getString(R.string.meat2), text(R.id.tv_preset, probeRow(0)))
        click(R.id.ll_meat, probeRow(0))
        click(R.id.bt_remove_preset)
        // Removal sets the probe's meat index to -1, and the simulator's held setting then starts
        // with 0.
        assertEquals(-1, DeviceBounded.getBoundDevice()!!.meatIndex[0])
        AppRestart.await("setting cleared") { MainScreen.advance(100); sim.setting(0)?.get(0) == 0 }
        assertEquals(activity.getString(R.string.no_preset), text(R.id.tv_preset, probeRow(0)))
    }

    @Test // J15
    fun theCustomRangeIsEditedOnTheBar() {
        openMeatList(0)
        click(R.id.ll_temp)
        val bar = activity.findViewById<SeekBarPressure>(R.id.sbp)
        AppRestart.await("bar laid out") { MainScreen.advance(100); bar.height > 0 }
        val x = bar.width - bar.width / 20f // in the thumbs' column; a third down is the upper thumb's part
        // Down and up at one point: the upper thumb moves there while the lower stays at 50.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.height / 3f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.height / 3f, 0))
        bar.draw(Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888))) // a frame
        click(R.id.bt_save)
        val range = SettingDataUtil.requireSetting().meatTemps[0]
        // The range is stored as low and high joined by an underscore.
        val (low, high) = range.split("_").map { it.toDouble() }
        assertEquals(50.0, low, 0.0)
        assertTrue(high < 250)
        // The screen rounds the high end to whole degrees.
        assertEquals("50 ~ ${high.roundToInt()}℃", text(R.id.tv_temp))
        assertKeptAfterRestart { it.meatTemps[0] == range }
    }

    @Test // J16
    fun aSingleTargetIsEditedAndAUserFoodDeleted() {
        openMeatList(0) { SettingDataUtil.addMeat("Brisket", 90) }
        click(R.id.rl_meats, meatRow(1)) // meat 2, one target
        click(R.id.ibt_edit)
        // Meat 2's single target starts at 63 ℃, and each tap adds one, giving the 65 ℃ the row
        // then shows.
        click(R.id.ibt_add_highest)
        click(R.id.ibt_add_highest)
        click(R.id.bt_save)
        assertEquals(" 65℃", text(R.id.tv_temp, meatRow(1)))

        click(R.id.rl_meats, meatRow(9)) // the user's food
        click(R.id.ibt_edit)
        // A user food's edit screen shows Delete in place of the default button.
        assertEquals(activity.getString(R.string.delete), text(R.id.bt_default))
        click(R.id.bt_default)
        // The deleted food's row stays in the list but is hidden.
        assertEquals(View.GONE, view(R.id.rl_meats, meatRow(9)).visibility)
        // meatTemps[2] belongs to meat 2 on row 1; removeList holds the deleted Brisket's index
        // 10.
        assertKeptAfterRestart { it.meatTemps[2] == "65.0" && it.removeList == listOf(10) }
    }

    @Test // J16: the edit screen, made again back from the alarm log, keeps a single target single
    fun aSingleTargetStaysSingleBackFromTheAlarmLog() {
        ShadowView.setUseRealViewAnimations(true) // as TrendHistoryTest: Pair's welcome animation ends with its screen
        openMeatList(0)
        click(R.id.rl_meats, meatRow(1)) // meat 2, one target
        click(R.id.ibt_edit)
        MainScreen.throughAlarmLog(activity, sim, 1, "35", listOf(25.0, 40.0, null, 40.0)) // probe 2 from 30 ℃ past 35 ℃
        // The lowest-target row stays hidden, so the single target has not turned into a range.
        assertEquals(View.GONE, view(R.id.rl_target_lowest).visibility)
        click(R.id.bt_save)
        // Saved unchanged at meat 2's 63 ℃.
        assertEquals("63.0", SettingDataUtil.requireSetting().meatTemps[2])
    }

    @Test // J17
    fun donenessTemperaturesAreEdited() {
        openMeatList(0)
        click(R.id.rl_meats, meatRow(0)) // beef
        click(R.id.ibt_edit)
        // One tap on the rare button takes beef's rare doneness to 53 ℃.
        click(R.id.ibt_add_rare)
        click(R.id.bt_save)
        assertEquals("Rare 53℃", text(R.id.tv_temp, meatRow(0)))
        // Beef's stored value begins with its rare temperature, followed by its other doneness
        // values after underscores.
        assertKeptAfterRestart { it.meatTemps[1].startsWith("53.0_") }
    }

    @Test // J18
    fun aSingleTargetFoodIsAddedWithItsPhoto() {
        openMeatList(0)
        // The add button is on row 8, the last built-in food.
        click(R.id.ibt_add, meatRow(8))
        click(R.id.ll_max_temp)
        type(R.id.et_foodName, "Brisket")
        type(R.id.et_foodTemp, "95")
        click(R.id.riv_meats)
        click(R.id.rl_take_photo)
        // The app asks for the photo permissions with code 555; the same code is sent back below
        // with both granted (0 is PERMISSION_GRANTED).
        assertEquals(555, shadowOf(activity).lastRequestedPermission.requestCode)
        val photo = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(AppRestart.app).grantPermissions(*photo)
        activity.onRequestPermissionsResult(555, photo, intArrayOf(0, 0))
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera result carries no data; the app then starts the crop that is answered next.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        answerCrop()
        assertEquals(150, shownWidth(R.id.riv_meats))
        click(R.id.bt_save)
        assertEquals("Brisket", text(R.id.tv_meat, meatRow(9)))
        assertEquals(150, shownWidth(R.id.iv_meat, meatRow(9)))
        // There were ten names before, so the new food is stored at index 10.
        assertKeptAfterRestart { it.meatNames[10] == "Brisket" && it.meatTemps[10] == "95.0" }
    }

    @Test // J19
    fun aRangeFoodIsAdded() {
        openMeatList(0)
        click(R.id.ibt_add, meatRow(8))
        click(R.id.ll_range_temp)
        type(R.id.et_foodName, "Ribs")
        type(R.id.et_lowTemp, "60")
        type(R.id.et_highTemp, "90")
        click(R.id.bt_save)
        assertEquals("Ribs", text(R.id.tv_meat, meatRow(9)))
        // A range food is shown as low ~ high in whole degrees and stored as 60.0_90.0.
        assertEquals(" 60 ~ 90℃", text(R.id.tv_temp, meatRow(9)))
        assertKeptAfterRestart { it.meatNames[10] == "Ribs" && it.meatTemps[10] == "60.0_90.0" }
    }

    @Test // J20
    fun aUserFoodsPhotoIsPickedAndCropped() {
        editBrisketsPhoto()
        click(R.id.rl_chose_photo)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // The picked uri is passed on to the crop intent that is answered next.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picked/1")))
        answerCrop()
        assertEquals(150, shownWidth(R.id.riv_meats))
        click(R.id.bt_save)
        assertEquals(150, shownWidth(R.id.iv_meat, meatRow(9)))
    }

    @Test // J20 on an API 24 phone, with a cropper that only writes its output
    fun onApi24APhotoIsTakenAndItsCropIsReadFromTheOutput() {
        editBrisketsPhoto()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is static and shared, so it is put back in finally; only the tap runs as API 24.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N)
        try {
            view(R.id.rl_take_photo).performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val camera = shadowOf(activity).nextStartedActivityForResult
        // On API 24 the camera is given a content uri for its output.
        assertEquals("content", camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!.scheme)
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // The cropper answers with no data, so the crop has to be read from the output file.
        answerCrop(returnsData = false)
        assertEquals(150, shownWidth(R.id.riv_meats))
    }

    @Test // J20 on a phone with no cropper: the picked image comes to nothing, and the app goes on
    fun withNoCropperAPickedImageLeavesTheEditScreenOpen() {
        editBrisketsPhoto()
        // A picker that resolves is registered so the pick can start; the crop intent that follows
        // resolves to nothing, and with checkActivities on, starting it throws.
        val picker = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "docs"; name = "Picker" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*"), picker)
        shadowOf(AppRestart.app).checkActivities(true)
        click(R.id.rl_chose_photo)
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picked/1")))
        MainScreen.advance(200)
        // The edit screen is still current after the failed crop start.
        assertEquals(R.id.EditTempFragment, MainScreen.destination(activity))
    }

    @Test // J18, refused
    fun anEmptyNameIsRefused() {
        openMeatList(0)
        click(R.id.ibt_add, meatRow(8))
        click(R.id.ll_max_temp)
        type(R.id.et_foodTemp, "95")
        click(R.id.bt_save)
        // Saving with no name keeps the create screen open and shows both error marks.
        assertEquals(R.id.CreateTargetFragment, MainScreen.destination(activity))
        assertEquals(View.VISIBLE, view(R.id.tv_emptyTips).visibility)
        assertEquals(View.VISIBLE, view(R.id.iv_nameError).visibility)
        // Still ten foods, so nothing was added.
        assertEquals(10, SettingDataUtil.requireSetting().meatNames.size)
    }

    @Test // J21
    fun aTimerWithANoteCountsDownOnHomeAndRaisesTheTimerAlarm() {
        home()
        click(R.id.ibt_clock1, probeRow(0))
        val seconds = activity.findViewById<PickerUpView>(R.id.pv_seconds)
        AppRestart.await("pickers laid out") { MainScreen.advance(100); seconds.height > 0 }
        // step is a fifth of the picker's height, and the drag below moves five steps up.
        val (x, y, step) = Triple(seconds.width / 2f, seconds.height / 2f, seconds.height / 5f)
        for ((action, to) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - 5 * step, MotionEvent.ACTION_UP to y - 5 * step))
            seconds.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, to, 0)) // five rows up: 5 s
        type(R.id.et_comment, "Flip the ribs")
        click(R.id.bt_set_timer)
        // Set turns the button into Stop while the timer runs.
        assertEquals(activity.getString(R.string.stop), text(R.id.bt_set_timer))
        click(R.id.ibt_back)
        MainScreen.advance(2000)
        // Two seconds into a 5 s timer, 1 to 4 seconds remain, depending on where the tick falls.
        assertTrue(text(R.id.tv_clock_time1, probeRow(0)).matches(Regex("00:0[1-4]")))
        AppRestart.await("timer alarm") {
            MainScreen.advance(500)
            (activity.supportFragmentManager.findFragmentByTag("ProDialog") as TpProDialog?)?.isShowing == true
        }
        val alarm = (activity.supportFragmentManager.findFragmentByTag("ProDialog") as TpProDialog).requireView()
        assertEquals(activity.getString(R.string.timer_ended), text(R.id.tv_title, alarm))
        assertEquals("Flip the ribs", text(R.id.tv_tips, alarm))
    }

    @Test // J45
    fun settingAPresetWithMoreThanFiveSavedCooksAsksPlayForAReview() {
        openMeatList(0) {
            AppRestart.offMain {
                // Six stored cooks, one more than the five the test name sets.
                AppRestart.app.getDatabase().historyDao()
                    .insertAll(*Array(6) { i -> HistoryData().apply { deviceId = "cook"; startTime = Date(i * 1000L) } })
            }
        }
        click(R.id.rl_meats, meatRow(1))
        click(R.id.bt_set_preset)
        // With no Play Store, the library logs the request and fails it; a failed request uses up no try.
        AppRestart.await("the review library's answer") {
            MainScreen.advance(100)
            ShadowLog.getLogsForTag("PlayCore").any { "not installed" in it.msg }
        }
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview (cn.com.telnevia.thermbbq)" in it.msg })
        // The app's counter in its package-named preferences stays at its default of 0.
        assertEquals(0, activity.getSharedPreferences(activity.packageName, 0).getInt("commentCount", 0))
    }
}
