/*
 * Robolectric tests that pair a simulated thermometer, start temperature records on probes 1 and
 * 2, and advance time in 10 s steps. They then check the 10 s sampling and 10-minute save, the
 * live trend charts, saving and clearing a cook, the saved-cooks pager, note edits, email as CSV,
 * and sharing. Every test calls cook first, since the other helpers need the launched activity and
 * a bound device. Taps are followed by a 100 ms looper advance so posted navigation and dialogs
 * run. records reaches TempHistoryUtil's private map by reflection, and step shifts each record's
 * start so sampling, which reads the wall clock, sees exactly 10 s pass per step.
 */
package cn.com.telnevia.thermbbq.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model.HistoryData
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import sim.SimThermometer
import java.io.File
import java.util.Date

@RunWith(AppTestRunner::class)
class TrendHistoryTest {
    /**
     * Probe 1 reads 25, probe 2 reads 30, probe 3 reports nothing and probe 4 reads 40; step later
     * changes only the first two.
     */
    private val sim = SimThermometer("TP930", 0x14).apply { temps = listOf(25.0, 30.0, null, 40.0) }
    private lateinit var activity: MainActivity
    /**
     * Read anew on each use; the !! fails before pairing, so it is only valid once cook has run.
     */
    private val deviceId get() = DeviceBounded.getBoundDevice()!!.deviceId
    /**
     * The wall-clock time that the records' ages were last aligned to; cook seeds it and each step
     * moves it to the current time.
     */
    private var real = 0L

    // Robolectric runs a view's animation even once its screen has gone (Pair's endless welcome
    // animation then reaches for its cleared binding); on a phone it stops with the drawing.
    @Before fun realViewAnimations() = ShadowView.setUseRealViewAnimations(true)

    /**
     * Restores Robolectric's default so later test classes keep shadowed animations.
     */
    @After fun shadowViewAnimations() = ShadowView.setUseRealViewAnimations(false)

    /** Pairs, sets a preset on probes 1 and 2 as the meat list's Set does (that starts their records), then cooks. */
    private fun cook(steps: Int) {
        sim.start()
        activity = MainScreen.launch().get()
        MainScreen.pairAndGoHome(activity, sim)
        MainScreen.advance(10_000) // Home settles
        // Only probes 1 and 2 get the preset, so probe 4 stays unrecorded, as j23 checks; the !!
        // fails if the update yields null.
        for (probe in 0..1) {
            TempHistoryUtil.updateHistory(DeviceBounded.updateDeviceValue(probe, 2, -1, "Chicken", "200")!!, probe)
        }
        // The records started as the thermometer connected; the steps' clock stands 5 s on from there,
        // so each 10 s message and reading falls within one sample's 10 s.
        real = records()[0].startTime.time + 5_000
        // Steps are numbered from 0, so cook(6) leaves the last readings at 27.5 and 35.
        repeat(steps) { step(it) }
    }

    /**
     * The cast is unchecked because the map's element types are erased at runtime; all devices'
     * records are flattened into one list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun records() = (TempHistoryUtil.javaClass.getDeclaredField("historyMap").apply { isAccessible = true }
        .get(TempHistoryUtil) as Map<String, List<HistoryData>>).values.flatten()

    /** One 10 s step: probe 1 reads 25 + i/2, probe 2 reads 30 + i. */
    private fun step(i: Int) {
        // For example, i = 3 gives probe 1 26.5 and probe 2 33.
        sim.temps = listOf(25 + i / 2.0, 30.0 + i, null, 40.0)
        // The sampling reads the wall clock (Date), which Robolectric's looper clock doesn't move:
        // the records' start moves back by the looper's 10 s less the wall clock's own time.
        val now = System.currentTimeMillis()
        // If now is real + 40 ms, the start moves back 9 960 ms, so a record's age measured now
        // equals its age at real plus exactly 10 000 ms.
        records().forEach { it.startTime = Date(it.startTime.time - 10_000 + (now - real)) }
        real = now
        // Moving the looper 10 s lets the simulator's next message and the next sample run.
        MainScreen.advance(10_000)
    }

    private fun saved(probe: Int) = AppRestart.offMain {
        AppRestart.app.getDatabase().historyDao().findList(deviceId, probe)
    }

    /** Opens the live trend of [probe] with the trend button of its row on Home. */
    private fun openTrend(probe: Int) {
        val rows = view<RecyclerView>(R.id.rv_pro_list)
        // The probe index is the row's adapter position; each poll advances 100 ms until that row
        // is bound.
        AppRestart.await("Home's row ${probe + 1}") { MainScreen.advance(100); rows.findViewHolderForAdapterPosition(probe) != null }
        // The button is looked up inside that row's item view, so the row's own trend button is
        // clicked.
        click(R.id.ibt_trend1, rows.findViewHolderForAdapterPosition(probe)!!.itemView)
    }

    private fun click(id: Int, root: View = activity.window.decorView) {
        root.findViewById<View>(id).performClick()
        MainScreen.advance(100)
    }

    /**
     * Fails if no fragment has the tag, and requireView throws if the dialog's view is not created
     * yet.
     */
    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    private fun <T : View> view(id: Int) = activity.findViewById<T>(id)

    /** Touches the chart's right end and returns the marker's texts for the point there. */
    private fun markerAtEnd(chart: LineChart): String {
        // The first draw lays out the data so the touch can be mapped to an entry.
        val canvas = Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888))
        chart.draw(canvas)
        // A touch one pixel from the right edge picks the chart's last point.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, chart.width - 1f, chart.height / 2f, 0))
        // Drawing again renders the marker for the highlighted point and fills its texts.
        chart.draw(canvas)
        val marker = LineChart::class.java.getDeclaredField("marker").apply { isAccessible = true }.get(chart) as View
        // Joins the marker's time and temperature texts, e.g. "Time 0H01M0s Internal 28℃".
        return "${marker.findViewById<TextView>(R.id.tv_time).text} ${marker.findViewById<TextView>(R.id.tv_internal).text}"
    }

    /** Saves probe 1's cook from the trend screen and opens the saved cooks through the save dialog. */
    private fun saveAndOpenHistory() {
        openTrend(0)
        view<TextView>(R.id.et_comment).text = "low and slow"
        click(R.id.bt_save)
        click(R.id.bt_refuse, dialog("OthersDialog")) // "go to history"
        // Probe 1's single saved cook is the only row on the first page.
        AppRestart.await("saved cooks listed") { rows(0).adapter!!.itemCount == 1 }
    }

    /** Page [n] of the saved-cooks pager, once it is laid out. */
    private fun page(n: Int): View {
        // ViewPager2's first child is its inner RecyclerView, which holds one view holder per
        // page.
        val pages = view<ViewPager2>(R.id.history_vp2).getChildAt(0) as RecyclerView
        AppRestart.await("page ${n + 1}") { MainScreen.advance(100); pages.findViewHolderForAdapterPosition(n) != null }
        return pages.findViewHolderForAdapterPosition(n)!!.itemView
    }

    private fun rows(page: Int) = page(page).findViewById<RecyclerView>(R.id.rl_history_list)

    private fun openSavedCook() {
        saveAndOpenHistory()
        // Opens probe 1's only saved cook.
        rows(0).getChildAt(0).performClick()
        MainScreen.advance(100)
    }

    @Test
    fun j23_cookingProbesAreSampledEvery10sAndSavedAfter10Minutes() {
        // Steps 0 to 57 leave 59 samples, one short of 10 minutes, so nothing is stored yet.
        cook(58)
        assertEquals(emptyList<HistoryData>(), saved(0))
        // The 60th sample completes the 10 minutes and triggers the save for both probes.
        step(58)
        AppRestart.await("10 minutes saved") { saved(0).isNotEmpty() && saved(1).isNotEmpty() }
        // a sample at the start and one every 10 s, the reading of each step; the 60th is saved as it
        // is first taken, which may be before that step's reading came in
        for ((probe, first, rise) in listOf(Triple(0, 25.0, 0.5), Triple(1, 30.0, 1.0))) {
            // The first value of each stored entry is taken as that sample's temperature.
            val samples = saved(probe).single().minuteTempData.map { it[0] }
            assertEquals(60, samples.size)
            // For probe 1 this is 25, then 25, 25.5 … 53.5; the 60th is left unchecked, as noted
            // above.
            assertEquals(listOf(first) + (0..57).map { first + it * rise }, samples.take(59))
        }
        // Index 3 is the fourth probe, read at 40 ℃ but given no preset.
        assertEquals(emptyList<HistoryData>(), saved(3)) // no preset: not recording
    }

    @Test
    fun j24_trendChartsTheSelectedProbeSwitchesWithItsOwnNoteClearsAndSaves() {
        cook(6)
        openTrend(0)
        assertEquals(View.VISIBLE, view<View>(R.id.chart1).visibility)
        // Six 10 s steps make one minute; probe 1's last reading, 27.5, is shown as 28 ℃.
        assertEquals("Time 0H01M0s Internal 28℃", markerAtEnd(view(R.id.chart1)))
        assertEquals("0H:01M", view<TextView>(R.id.tv_time).text.toString())

        view<TextView>(R.id.et_comment).text = "low and slow"
        click(R.id.bt_probe2)
        assertEquals(View.INVISIBLE, view<View>(R.id.chart1).visibility)
        assertEquals("Time 0H01M0s Internal 35℃", markerAtEnd(view(R.id.chart2)))
        // Each probe keeps its own note: probe 2 shows none, and switching back restores probe
        // 1's.
        assertEquals("", view<TextView>(R.id.et_comment).text.toString())
        click(R.id.bt_probe1)
        assertEquals("low and slow", view<TextView>(R.id.et_comment).text.toString())

        click(R.id.bt_save)
        AppRestart.await("cook saved") { saved(0).isNotEmpty() }
        assertEquals("low and slow", saved(0).single().historyNote)
        // Seven samples: the one at the start plus one per step.
        assertEquals(7, saved(0).single().minuteTempData.size)
        click(R.id.bt_allow, dialog("OthersDialog"))

        click(R.id.bt_clear)
        click(R.id.bt_allow, dialog("OthersDialog"))
        assertEquals("0H:00M", view<TextView>(R.id.tv_time).text.toString())
        // After clearing, the record restarts at 0 s from the current reading.
        assertEquals("Time 0H00M0s Internal 28℃", markerAtEnd(view(R.id.chart1)))
        AppRestart.await("cleared cook deleted") { saved(0).isEmpty() }
    }

    @Test
    fun j24_trendBackFromTheAlarmLogChartsOnItsNewCharts() {
        cook(6)
        openTrend(0)
        // The alarm log run raises probe 1 past its 30 ℃ threshold before returning to the trend
        // screen.
        MainScreen.throughAlarmLog(activity, sim, 0, "30", listOf(31.0, 36.0, null, 40.0)) // probe 1 from 28 ℃ past 30 ℃
        assertEquals(R.id.TP920TrendFragment, MainScreen.destination(activity))
        assertTrue(markerAtEnd(view(R.id.chart1)).endsWith("Internal 31℃")) // its reading on the chart shown
    }

    @Test
    fun j25_savedCooksArePagedPerProbeSelectedAndDeleted() {
        cook(6)
        saveAndOpenHistory()
        assertEquals(R.id.HistoryListFragment, MainScreen.destination(activity))
        // One page per probe.
        assertEquals(4, view<ViewPager2>(R.id.history_vp2).adapter!!.itemCount)
        val row = rows(0).getChildAt(0)
        assertEquals("Chicken", row.findViewById<TextView>(R.id.tv_meat_name).text.toString())
        assertEquals("00H01M", row.findViewById<TextView>(R.id.tv_time).text.toString())

        click(R.id.bt_probe2)
        assertEquals(1, view<ViewPager2>(R.id.history_vp2).currentItem)
        // Only probe 1's cook was saved, so probe 2's page is empty.
        assertEquals(0, rows(1).adapter!!.itemCount)

        click(R.id.bt_probe1)
        // A row must be marked before the page's delete button removes it.
        click(R.id.ibt_mark, rows(0).getChildAt(0))
        click(R.id.ibt_delete, page(0))
        click(R.id.bt_allow, dialog("OthersDialog"))
        AppRestart.await("cook deleted") { MainScreen.advance(100); saved(0).isEmpty() && rows(0).adapter!!.itemCount == 0 }

        click(R.id.ibt_back)
        click(R.id.ibt_history)
        activity.onBackPressedDispatcher.onBackPressed() // before the list's delayed page jump
        repeat(5) { MainScreen.advance(100) }
        // Back from the saved-cooks list returns to the live trend screen.
        assertEquals(R.id.TP920TrendFragment, MainScreen.destination(activity))
    }

    @Test
    fun j26_savedCookShowsItsChartMarkerAndKeepsAnEditedNote() {
        cook(6)
        openSavedCook()
        assertEquals(R.id.HistoryTrendFragment, MainScreen.destination(activity))
        assertEquals("low and slow", view<TextView>(R.id.et_comment).text.toString())
        // The saved cook spans one minute, from its seven samples.
        assertEquals("0H:01M", view<TextView>(R.id.tv_duration).text.toString())
        step(6) // the live record goes on; the saved cook's chart doesn't
        // The chart still ends at the saved reading, not the newer live ones.
        assertEquals("Time 0H01M0s Internal 28℃", markerAtEnd(view(R.id.chart1)))

        view<TextView>(R.id.et_comment).text = "rested 20 min"
        click(R.id.ibt_back)
        assertEquals(R.id.HistoryListFragment, MainScreen.destination(activity))
        // The edited note is written when the screen is left.
        AppRestart.await("note kept") { saved(0).single().historyNote == "rested 20 min" }
    }

    @Test
    fun j27_savedCookGoesByEmailAsCsvAndABadAddressIsRefused() {
        cook(6)
        openSavedCook()
        shadowOf(activity).clearNextStartedActivities()
        click(R.id.ibt_send)
        // An address without a dot in its domain is refused with a toast, and no activity starts.
        dialog("enterEmailDialog").findViewById<TextView>(R.id.et_email_address).text = "cook@example"
        click(R.id.bt_allow, dialog("enterEmailDialog"))
        AppRestart.await("refused") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.email_error_tips) }
        assertNull(shadowOf(activity).peekNextStartedActivity())

        dialog("enterEmailDialog").findViewById<TextView>(R.id.et_email_address).text = "cook@example.com"
        click(R.id.bt_allow, dialog("enterEmailDialog"))
        AppRestart.await("email started") { shadowOf(activity).peekNextStartedActivity() != null }
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(listOf("cook@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The CSV is named after the pending history's start time and written to the external
        // cache directory.
        val csv = File(activity.externalCacheDir, "temperature_${TempHistoryUtil.pendingHistory!!.startTime.time}.csv")
        // Drops the header row and keeps the text after the first comma of each line.
        val temps = csv.readLines().drop(1).map { it.substringAfter(',') }
        // Seven values: the start sample 25.0, then 25.0 to 27.5 in half-degree steps.
        assertEquals(listOf("25.0") + (0..5).map { "${25 + it / 2.0}" }, temps)
    }

    @Test
    fun j28_trendScreensShareThroughAChooser() {
        cook(6)
        openSavedCook()
        for (screen in listOf(R.id.HistoryTrendFragment, R.id.TP920TrendFragment)) {
            // The first back returns to the saved-cooks list, and the second to the live trend.
            if (screen == R.id.TP920TrendFragment) repeat(2) { click(R.id.ibt_back) } // back through the list
            assertEquals(screen, MainScreen.destination(activity))
            click(R.id.ibt_share)
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            assertEquals("image/png", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        }
    }
}
