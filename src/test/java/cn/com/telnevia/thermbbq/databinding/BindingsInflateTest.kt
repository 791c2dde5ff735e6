/*
 * Inflates every layout the app binds, under the app theme, and reads the navigation graph. The
 * first test calls each generated binding's static inflate or bind by reflection, so a layout that
 * fails to inflate, or lacks a view the binding needs, throws and fails the test. It also checks
 * the ids the code looks up by R.layout. The second test builds the graph with a navigator that
 * only makes destinations. It checks the start screen, and that every listed action plus go_alarms
 * leads to a node in the graph.
 */
package cn.com.telnevia.thermbbq.databinding

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

/** Every layout the build binds or inflates, themed as the app is, and the navigation graph. */
@RunWith(AppTestRunner::class)
class BindingsInflateTest {
    /**
     * Wrapping the application in the app's theme lets theme attributes in the layouts resolve as
     * they do in the app.
     */
    private val context = ContextThemeWrapper(AppRestart.app, R.style.Theme_ThermBBQ)

    /**
     * Generated bindings share no type that declares inflate, so each class is kept here and its
     * static method is found by reflection.
     */
    private val inflated = listOf(
        AlarmItemBinding::class, FragmentAboutBinding::class, FragmentAmbientBinding::class,
        FragmentContactsUsNewBinding::class, FragmentCreateRangeBinding::class, FragmentCreateTargetBinding::class,
        FragmentEditRareTempBinding::class, FragmentEditTempBinding::class, FragmentFaqBinding::class,
        FragmentHistoryListBinding::class, FragmentNullBinding::class, FragmentPairBinding::class,
        FragmentShopBinding::class, FragmentStartBinding::class, FragmentTP920AboutBinding::class,
        FragmentTP920HomeBinding::class, FragmentTP920WarrantyRegistrationBinding::class,
        FragmentTp920FaqBinding::class, FragmentTriggeredAlarmsBinding::class,
        FragmentWarrantyRegistrationBinding::class, HistoryViewPagerItemBinding::class, ItemHistoryBinding::class,
        ItemScanDeviceBinding::class, LayoutTp920Binding::class, MeatItemBinding::class, NewProItemBinding::class,
        ProItemBinding::class, FragmentClockBinding::class, FragmentMeatListBinding::class,
        FragmentTP920SettingBinding::class, FragmentTp920MenuBinding::class, LayoutTp960ProItemBinding::class,
        FragmentHistoryTrendBinding::class, FragmentTp960TrendBinding::class, FragmentTrendBinding::class,
    )

    /** The dialogs inflate their layout themselves and bind it. */
    private val bound = mapOf(
        R.layout.dialog_edit_name to DialogEditNameBinding::class, R.layout.dialog_scan_device to DialogScanDeviceBinding::class,
        R.layout.dialog_send_email to DialogSendEmailBinding::class, R.layout.tp96x_pro_dialog to Tp96xProDialogBinding::class,
        R.layout.tp96x_others_dialog to Tp96xOthersDialogBinding::class, R.layout.tp96x_below_dialog to Tp96xBelowDialogBinding::class,
        R.layout.tp96x_low_battery_dialog to Tp96xLowBatteryDialogBinding::class, R.layout.tp96x_ble_dialog to Tp96xBleDialogBinding::class,
        R.layout.tp920tips to Tp920tipsBinding::class, R.layout.tp96x_ambient_dialog to Tp96xAmbientDialogBinding::class,
        R.layout.tp96x_alarm_dialog to Tp96xAlarmDialogBinding::class,
    )

    /** Layouts the code inflates by R.layout, with the ids it looks up in them. */
    private val byId = mapOf(
        R.layout.faq_item to listOf(R.id.tv_title, R.id.tv_faq_index, R.id.tv_faq_problem, R.id.tv_faq_ans),
        R.layout.item_chart_highlight to listOf(R.id.tv_time, R.id.tv_internal, R.id.iv_round_left, R.id.iv_round_right),
        R.layout.floating_window to listOf(), R.layout.temp_widget to listOf(R.id.appwidget_text),
    )

    @Test
    fun everyLayoutInflatesWithTheAppTheme() {
        val inflater = LayoutInflater.from(context)
        for (binding in inflated) {
            // The method is static, so the receiver is null. There is no parent and attach is
            // false, so only the layout's own views are created.
            binding.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, null, false)
        }
        for ((layout, binding) in bound) {
            // A binding's bind throws when a view it requires is missing from the inflated layout,
            // so the call alone checks the ids.
            binding.java.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layout, null, false))
        }
        for ((layout, ids) in byId) {
            val root = inflater.inflate(layout, null, false)
            // floating_window has no ids to check; it only has to inflate.
            ids.forEach { assertNotNull(root.findViewById(it)) }
        }

        // A <fragment> needs an activity: here a plain view stands in for the nav host, and its graph is read.
        var graph = 0
        // The clone carries the factory for this one inflation and leaves the inflater from
        // LayoutInflater.from without it.
        val main = inflater.cloneInContext(context).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, c: Context, attrs: AttributeSet): View? {
                    // Returning null for any other tag lets the inflater create that view as
                    // usual.
                    if (name != "fragment") return null
                    // Reads the navGraph attribute through the NavHost styleable. The TypedArray
                    // is recycled once the id is taken.
                    val a = c.obtainStyledAttributes(attrs, R.styleable.NavHost)
                    graph = a.getResourceId(R.styleable.NavHost_navGraph, 0)
                    a.recycle()
                    // A plain FrameLayout takes the fragment's place, so no activity or fragment
                    // manager is needed.
                    return FrameLayout(c)
                }

                // With factory2 set, the inflater calls the four-argument overload, so this one
                // only has to exist.
                override fun onCreateView(name: String, c: Context, attrs: AttributeSet): View? = null
            }
        }
        ActivityMainBinding.inflate(main)
        // graph stays 0 if the layout holds no fragment tag, which fails this check.
        assertEquals(R.navigation.nav_graph, graph)
    }

    /** Makes fragment destinations from the graph without creating any fragment. */
    @Navigator.Name("fragment")
    private class Screens : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun navigationGraphHasEveryActionTheScreensTake() {
        val provider = NavigatorProvider().apply {
            // NavGraphNavigator handles the navigation root tag. Screens handles each fragment tag
            // inside it.
            addNavigator(NavGraphNavigator(this))
            addNavigator(Screens())
        }
        val graph: NavGraph = NavInflater(context, provider).inflate(R.navigation.nav_graph)
        assertEquals(R.id.StartFragment, graph.startDestinationId)
        val actions = mapOf(
            R.id.StartFragment to listOf(R.id.action_home, R.id.action_pair),
            R.id.PairFragment to listOf(R.id.pair_go_home),
            R.id.TP920HomeFragment to listOf(R.id.meat_list, R.id.go_clock, R.id.go_trend, R.id.go_menu),
            R.id.Tp920MenuFragment to listOf(R.id.tp920_menu_home, R.id.to_setting, R.id.to_alarm, R.id.to_tp920_faq,
                R.id.to_tp920_contacts_us, R.id.to_tp920_wr, R.id.to_about, R.id.to_shop),
            R.id.TP920SettingFragment to listOf(R.id.go_pair, R.id.go_menu),
            R.id.MeatListFragment to listOf(R.id.meat_list_go_back, R.id.edit_temp0, R.id.edit_rare_temp, R.id.edit_temp,
                R.id.create_target, R.id.create_range),
            R.id.EditTempFragment to listOf(R.id.edit_go_back),
            R.id.EditRareTempFragment to listOf(R.id.edit_rare_go_back),
            R.id.CreateTargetFragment to listOf(R.id.create_target_go_back),
            R.id.ClockFragment to listOf(R.id.clock_go_back),
            R.id.TP920TrendFragment to listOf(R.id.tp960_trend_go_back, R.id.trend_go_history),
            R.id.HistoryListFragment to listOf(R.id.history_go_back, R.id.history_go_trend),
            R.id.HistoryTrendFragment to listOf(R.id.history_trend_go_back),
        )
        for ((screen, ids) in actions) {
            val node = graph.findNode(screen)!!
            // go_alarms has to be reachable from every screen, whether the screen declares it or
            // the graph does.
            for (id in ids + R.id.go_alarms) {
                // Either way, the action's destination must be a node of the graph.
                val action = node.getAction(id) ?: graph.getAction(id)
                assertNotNull(graph.findNode(action!!.destinationId))
            }
        }
        val meatList = graph.findNode(R.id.TP920HomeFragment)!!.getAction(R.id.meat_list)!!
        // Opening the meat list from home must default meatSelect to -1.
        assertEquals(-1, meatList.defaultArguments!!.getInt("meatSelect"))
    }
}
