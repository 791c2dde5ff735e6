/*
 * Drives each menu information row on a paired, simulated thermometer and checks what the row
 * shows or which intent it starts. The screen helper starts a simulator, launches MainActivity,
 * pairs, goes Home, opens the menu, empties the started-activity queue and only then taps the row.
 * Any intent taken afterwards therefore comes from the row or from a later tap. The started helper
 * taps a view and takes the next started intent from the application's shadow. Tests call screen
 * first, because it sets sim and returns the activity that started reads from.
 */
package cn.com.telnevia.thermbbq.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.fragments.FaqFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sim.SimThermometer

/** The menu's information screens, reached from Home's menu button: each shows or starts its page. */
@RunWith(AppTestRunner::class)
class InfoScreensTest {
    /**
     * Set by screen; throughAlarmLog must be given the same simulator that was paired.
     */
    private lateinit var sim: SimThermometer

    private fun screen(row: Int): MainActivity {
        // One reading per probe, with none for the third; probe 2 starts at 30 ℃.
        sim = SimThermometer("TP930", 0x14).apply { temps = listOf(25.0, 30.0, null, 40.0) }.start()
        val activity = MainScreen.launch().get()
        MainScreen.pairAndGoHome(activity, sim)
        activity.findViewById<View>(R.id.ibt_more).performClick()
        MainScreen.advance(200)
        // Drops whatever launching, pairing and the menu started, so the queue holds only what the
        // row tap and later taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        activity.findViewById<View>(row).performClick()
        // 200 ms of looper time lets the navigation to the row's screen run before the caller
        // looks at its views.
        MainScreen.advance(200)
        return activity
    }

    private fun started(activity: MainActivity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        // nextStartedActivity removes the intent it returns, so successive calls see successive
        // starts; it is null when the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun faqListsTheQuestionsForTheBoundThermometer() {
        val activity = screen(R.id.rl_faqs)
        // 14 general, the one for this thermometer's type (FAQ 20 for type 4), and 21 to 37
        assertEquals(32, activity.findViewById<RecyclerView>(R.id.rv_faqs).adapter!!.itemCount)

        // The trip to the alarm log and back makes the FAQ screen's view again; the same count of
        // 32 afterwards shows no entry was added twice.
        MainScreen.throughAlarmLog(activity, sim, 1, "35", listOf(25.0, 40.0, null, 40.0)) // probe 2 from 30 ℃ past 35 ℃
        assertEquals(32, activity.findViewById<RecyclerView>(R.id.rv_faqs).adapter!!.itemCount)
    }

    @Test // FaqFragment, which no start opens: its view made again on the same screen lists each entry once
    fun theOtherFaqListsItsQuestionsOnceWhenItsViewIsMadeAgain() {
        val fragments = MainScreen.launch().get().supportFragmentManager
        val faq = FaqFragment()
        // The fragment is added by hand to the content view, outside navigation.
        fragments.beginTransaction().add(android.R.id.content, faq).commitNow()
        // Detach then attach destroys and makes again the fragment's view while the fragment
        // instance stays.
        fragments.beginTransaction().detach(faq).commitNow()
        fragments.beginTransaction().attach(faq).commitNow()
        // This list has 26 entries, against the 32 on the bound thermometer's FAQ screen.
        assertEquals(26, faq.requireView().findViewById<RecyclerView>(R.id.rv_faqs).adapter!!.itemCount)
    }

    @Test
    fun contactSupportMailsDialsAndOpensTheSocialPages() {
        val activity = screen(R.id.rl_contacts_us)
        started(activity, R.id.cl_email).let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto", it.data!!.scheme)
        }
        started(activity, R.id.cl_tel_uk).let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel", it.data!!.scheme)
        }
        started(activity, R.id.cl_youtube).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse(activity.getString(R.string.youtube_link)), it.data)
        }
        // A tablet has no dialer: a phone entry opens nothing and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // With checkActivities on, starting an intent that no activity resolves throws, so the two
        // assertions below show the tap copes with that and stays on the contact screen.
        activity.findViewById<View>(R.id.cl_tel_us).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(R.id.ContactsUsFragment, MainScreen.destination(activity))
    }

    @Test
    fun warrantyRegistrationOpensItsPage() {
        val activity = screen(R.id.rl_warranty_registration)
        val intent = started(activity, R.id.ll_warranty_registration)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https", intent.data!!.scheme)
    }

    @Test
    fun aboutShowsTheVersionAndChecksForUpdatesInTheStore() {
        val activity = screen(R.id.rl_about)
        // The version shown is read straight from the screen as it was built.
        assertEquals("V1.0", activity.findViewById<TextView>(R.id.tv_version).text)
        val intent = started(activity, R.id.ll_version)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The update check opens the store's details page for this app's own package id.
        assertEquals("market://details?id=" + activity.packageName, intent.dataString)
    }

    @Test
    fun shopShowsItsPageInTheWebView() {
        val activity = screen(R.id.rl_shop)
        // Shop loads its page in place rather than starting an intent, so the URL is read from the
        // WebView's shadow.
        val url = shadowOf(activity.findViewById<WebView>(R.id.web)).lastLoadedUrl
        assertEquals("https", Uri.parse(url).scheme)
    }

    @Test
    fun privacyPolicyOpensItsPage() {
        screen(R.id.rl_privacy_policy)
        // The privacy row starts its page on the row tap itself, so the intent is taken with no
        // further click.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https", intent.data!!.scheme)
    }
}
