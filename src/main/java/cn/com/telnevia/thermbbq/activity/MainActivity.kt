/*
 * Runs the app's main screen and its whole lifetime through one Handler, timerHandler. onCreate
 * posts message 6, which polls until SettingDataUtil reports settings ready; message 4 then calls
 * initData, takes a wake lock and may ask to skip battery optimisation. initData starts the 1 s
 * tick (message 1) and the 10 s history save (message 2), joins EventBus and links foreground and
 * background changes to ForegroundService. It then calls dataInit, which loads the stored request
 * counters, wires the BLE scan manager to MainModel and runs the first permission checks.
 * Scan-state changes and device disconnects lead to tryToConnect; isInit decides whether onDestroy
 * saves data and ends the process or only tears this instance down.
 */
package cn.com.telnevia.thermbbq.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import tp920.BleEnvironment
import listener.DeviceChangeListener
import cn.com.telnevia.thermbbq.MyApplication
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.services.ForegroundService
import cn.com.telnevia.thermbbq.activity.viewmodels.MainModel
import cn.com.telnevia.thermbbq.ble.MyBleScanManager
import cn.com.telnevia.thermbbq.ble.scan_data.ScanState
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.DeviceTimerCallback
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.databinding.ActivityMainBinding
import cn.com.telnevia.thermbbq.receiver.LocaleChangeReceiver
import cn.com.telnevia.thermbbq.utils.AlertWindowUtil
import cn.com.telnevia.thermbbq.utils.AppForegroundCallbacks
import cn.com.telnevia.thermbbq.utils.CameraPhotoHelper
import cn.com.telnevia.thermbbq.utils.LanguageChangeEvent
import cn.com.telnevia.thermbbq.utils.LocalManageUtil
import cn.com.telnevia.thermbbq.utils.LogUtil
import cn.com.telnevia.thermbbq.utils.OtherUtils
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import callback.ConfirmCallback
import app.model.DeviceData
import no.nordicsemi.android.support.v18.scanner.ScanResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import kotlin.system.exitProcess

/**
 * All deferred and periodic work goes through timerHandler on the main looper. Where
 * removeMessages comes before a send, at most one message of that kind is waiting. Messages 2 and
 * 3 are posted without that removal.
 */
class MainActivity : AppCompatActivity() {
    /**是否处于主界面，为true时返回键触发退出*/
    var onMainActivity = false

    //连接设备弹窗控制
    var askLocationAgain = false

    /** Notification修改状态*/
    private var notificationDenied: Int = 0

    /** Ble权限修改状态*/
    private var blePermissionDenied: Int = 0
    /**
     * Latest state stored by scanStateRefresh each time the scan manager's LiveData emits.
     */
    private var lastScanState: ScanState? = null
    /**
     * Loaded from and saved under the "locationPermissionDenied" preference. It grows by one on
     * every result for requestAccessFineLocation, whether granted or not. Once it is above 1,
     * onGrantLocationPermissionClicked opens the app details page instead of asking.
     */
    private var locationPermissionDenied: Int = 0
    /**
     * Request codes passed to requestPermissions. onRequestPermissionsResult matches them to
     * decide which counter to raise.
     */
    private val requestAccessFineLocation = 1086
    private val requestAccessBle = 1088
    private val requestAccessAlarm = 1089
    private val requestAccessNotification = 105
    private val requestAccessAlert = 105
    /**
     * Loaded from the "first" preference in dataInit; checkStateFirst writes false to that
     * preference after its checks.
     */
    private var first = true
    /**
     * Registered in initData for ACTION_LOCALE_CHANGED.
     */
    var localReceiver: LocaleChangeReceiver = LocaleChangeReceiver()
    private lateinit var sharedPreferences: SharedPreferences
    var startService = false

    //是否执行初始化
    private var isInit: Boolean = false

    //锁屏管理参数
    private var wakeLock: PowerManager.WakeLock? = null
    private var model: MainModel? = null
    /**
     * Fetched lazily so callers reaching it before onCreate's own assignment still get the
     * ViewModel scoped to this activity. ViewModelProvider hands back the same instance for the
     * same owner.
     */
    val mainModel: MainModel
        get() {
            if (model == null) {
                model = ViewModelProvider(this).get(MainModel::class.java)
            }
            return model!!
        }

    private var _binding: ActivityMainBinding? = null

    /**
     * Non-null only after onCreate inflates the layout; any use before that throws.
     */
    private val binding get() = _binding!!
    /**
     * goOPPOSetting catches whatever this throws and moves on to the next package name.
     */
    private fun showActivity(packageName: String) {
        startActivity(packageManager.getLaunchIntentForPackage(packageName));
    }

    /**填充服务数据变更监听器*/
    fun setDeviceStateListener(tab: String, listener: DeviceChangeListener) {
        // Listeners are keyed by tab name. dataInit registers this activity's own listener under
        // "mainActivity".
        mainModel.addTabListener(tab, listener);
    }

    /**
     * startActivity throws ActivityNotFoundException when the component does not exist. The second
     * branch of keepRunningBackGround catches that and tries another screen.
     */
    private fun showActivity(packageName: String, className: String) {
        val intent = Intent()
        intent.component = ComponentName(packageName, className)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Synchronized on the activity, like releaseWakeLock. The lock times out after 10 * 60 * 1000
     * = 600000 ms (ten minutes) even if it is never released.
     */
    @Synchronized
    private fun acquireWakeLock() {
        val pm = (application.getSystemService(POWER_SERVICE) as PowerManager)
        wakeLock = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK
                    or PowerManager.ON_AFTER_RELEASE, "TempPro:main"
        )
        wakeLock?.acquire((10 * 60 * 1000L))
    }

    /**蓝牙可用且未连接时尝试连接*/
    private fun connectIfBluetoothReady(
        state: ScanState
    ) {
        // Connecting only when Bluetooth is on and no attempt is in progress keeps repeated
        // scan-state updates from starting overlapping connection attempts.
        if (state.isBluetoothEnabled && !mainModel.deviceConnector.isConnecting()) {
            tryToConnect()
        }
    }

    /**
     * Order of setup: counters are loaded, the buttons are wired and the Bluetooth adapter is set
     * up before the scan listener and the scanState observer. The timer task is installed after
     * mainModel.init. checkStateFirst runs last, once all the wiring is in place.
     */
    private fun dataInit() {
        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        locationPermissionDenied = sharedPreferences.getInt("locationPermissionDenied", 0)
        blePermissionDenied = sharedPreferences.getInt("blePermissionDenied", 0)
        first = sharedPreferences.getBoolean("first", true)
        binding.noLocationPermission.button.setOnClickListener {
            onGrantLocationPermissionClicked()
        }
        binding.noLocation.button.setOnClickListener { onEnableLocationClicked() }
        mainModel.deviceConnector.initBluetoothAdapter(this)
        mainModel.deviceConnector.scanManager.setResultListener(object : MyBleScanManager.ScanResultListener {
            override fun onScanResult(result: ScanResult) {
                mainModel.onScanResult(result)
            }
        })
        // The observer is tied to this activity's lifecycle and runs on the main thread. Each
        // emitted ScanState goes through scanStateRefresh.
        mainModel.deviceConnector.scanManager.scanState.observe(this) {
            scanStateRefresh(it)
        }
        //填充服务数据变更监听器
        setDeviceStateListener("mainActivity", listener)
        mainModel.init(supportFragmentManager, this)
        //填充计时器程序
        mainModel.deviceConnector.setTimerTask(mainModel.createTimerTask(timerHandler))
        checkStateFirst()
    }

    /**
     * Tries four package names in turn, each failure moving to the next. A failure on the last one
     * is not caught, so it leaves this method.
     */
    private fun goOPPOSetting() {
        try {
            showActivity("com.coloros.phonemanager")
        } catch (e0: Exception) {
            try {
                showActivity("com.oppo.safe")
            } catch (e1: Exception) {
                try {
                    showActivity("com.coloros.oppoguardelf")
                } catch (e2: Exception) {
                    showActivity("com.coloros.safecenter")
                }
            }
        }
    }


    /**
     * modeTrue always returns true, so the body always runs. isInit is set first, so from here on
     * onDestroy takes the save-and-exit path. Messages 1 and 2 are removed before they are posted,
     * so a repeat call does not double either chain. The tick first fires after 1 s and the
     * history save after 10 s.
     */
    private fun initData() {
        if (modeTrue()) {
            isInit = true;
            timerHandler.removeMessages(1);
            timerHandler.sendEmptyMessageDelayed(1, 1000);
            timerHandler.removeMessages(2);
            timerHandler.sendEmptyMessageDelayed(2, 10000);
            // EventBus throws if the same subscriber registers twice, hence the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            mainModel.init(supportFragmentManager, this);
            //启动前后台监测
            MyApplication.instance.setFrontBackCallback(
                object : AppForegroundCallbacks.AppForegroundListener {
                    override fun onFront() {
                        LogUtil.printLongDebug("main", "onFront()")
                        stopForegroundService()
                    }

                    override fun onBack() {
                        LogUtil.printLongDebug("main", "onBack()")
                        startForegroundService()
                    }
                })
            dataInit()
            //监听语言切换
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_LOCALE_CHANGED)
            registerReceiver(localReceiver, filter)
            //开启屏幕常亮
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            OtherUtils.initWindow(this)
        }
    }

    /**
     * 判断是否忽略电池优化
     */
    private fun isIgnoringBatteryOptimizations(): Boolean {
        // Returns false when no PowerManager is available, so message 4 then asks for the
        // exemption anyway.
        val pm = getSystemService(POWER_SERVICE) as PowerManager?
        return pm?.isIgnoringBatteryOptimizations(packageName) ?: false
    }

    @SuppressLint("MissingPermission")
    private fun onEnableBluetoothClicked() {
        // No result is awaited here. onActivityResult only forwards results to AlertWindowUtil.
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivity(enableBtIntent)
    }

    private fun onEnableLocationClicked() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * 请求蓝牙权限
     */
    private fun onGrantBluetoothPermissionClicked() {
        // Once more than one BLE request has been answered, the app details page opens instead.
        // Below S with the counter at 0 or 1, this method does nothing.
        if (blePermissionDenied > 1) {
            gotoAppDetailIntent(this);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ),
                    requestAccessBle
                )
            }
        }
    }

    /**
     * 请求位置权限
     */
    private fun onGrantLocationPermissionClicked() {
        binding.noLocation.button.visibility = View.GONE
        // After two answered requests the system dialog is bypassed. askLocationAgain makes the
        // next checkState ask once more.
        if (locationPermissionDenied > 1) {
            askLocationAgain = true
            gotoAppDetailIntent(this)
        } else {
            // Fine location is requested together with BLUETOOTH under requestAccessFineLocation,
            // so each answer raises locationPermissionDenied.
            BleEnvironment.prepareLocationRequest(this);
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH
                ), requestAccessFineLocation
            )
        }
    }

    @Synchronized
    private fun releaseWakeLock() {
        // Release and clearing happen under the same lock as acquireWakeLock.
        if (wakeLock != null) {
            wakeLock?.release()
            wakeLock = null
        }
    }

    /**请求忽略电池优化*/
    private fun requestIgnoreBatteryOptimizations() {
        // A failure to open the settings screen is only printed, so message 4 finishes normally.
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scanStateRefresh(lastScanState: ScanState) {
        this.lastScanState = lastScanState;
        LogUtil.printLongMessage("main", "scanStateRefresh:$lastScanState")
        /// If the new state was produced due to usual scanning, do nothing.
        if (lastScanState.isScanningStarted) return;
        // From S on, no connection is tried while BleEnvironment reports the Bluetooth permission
        // missing; the state is only recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!BleEnvironment.hasBluetoothPermission(application)) return;
        }
        connectIfBluetoothReady(lastScanState);
    }

    /**
     * Read from the application when the activity is constructed, which happens before
     * attachBaseContext runs.
     */
    var localManageUtil: LocalManageUtil? = MyApplication.instance.getAppSettings()

    /**
     * The first activity to find no app settings builds a LocalManageUtil from newBase, stores it
     * in the application and loads its locale. The base context is then swapped for the localised
     * one, so this activity's resources follow the app's chosen language.
     */
    override fun attachBaseContext(newBase: Context?) {
        LogUtil.printInfo("Locale", "attachBaseContext");
        if (localManageUtil == null) {
            LogUtil.printInfo("Locale", "localManageUtil==null");
            MyApplication.instance.setAppSettings(LocalManageUtil(newBase!!));
            localManageUtil = MyApplication.instance.getAppSettings();
            localManageUtil!!.loadLocale()
        }
        super.attachBaseContext(localManageUtil!!.getLocalizedContext())
    }

    fun applyNightMode() {
        // 0 follows the system, 1 forces light and 2 forces dark; other values leave the mode
        // unchanged. Writing localNightMode only when it differs avoids a needless activity
        // recreation.
        // A new shown mode recreates the activity: onDestroy then clears the tick and does not end the app.
        var state = SettingDataUtil.requireSetting().screenDisplay;
        if (state == 0) {
            state = delegate.localNightMode;
            if (state != AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
                delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
            }
        } else if (state == 1) {
            state = delegate.localNightMode;
            if (state != MODE_NIGHT_NO) {
                delegate.localNightMode = MODE_NIGHT_NO;
            }
        } else if (state == 2) {
            state = delegate.localNightMode;
            if (state != MODE_NIGHT_YES) {
                delegate.localNightMode = MODE_NIGHT_YES;
            }
        }
    }

    /**
     * Clearing isInit sends the coming onDestroy down the branch that unregisters and stops the
     * handler instead of ending the process. Removing message 1 stops the tick.
     */
    private fun beforeRecreate() {
        isInit = false;
        timerHandler.removeMessages(1);
    }

    /**语言变更出发的防止异常设置*/
    fun changeLanguage() {
        isInit = false;
        timerHandler.removeMessages(1);
        mainModel.refreshLanguage();
    }

    /**
     * Title bar colour helpers; each one passes a colour resource to OtherUtils.
     */
    fun changeTitleColorToBlack() {
        OtherUtils.setTitleBarColor(this, R.color.always_black);
    }

    fun changeTitleColorToGray() {
        OtherUtils.setTitleBarColor(this, R.color.home_bg);
    }

    fun changeTitleColorToRed() {
        OtherUtils.setTitleBarColor(this, R.color.tp960_red);
    }

    fun changeTitleColorToRedWithNight() {
        OtherUtils.setTitleBarColor(this, R.color.menu_title_bg);
    }

    fun changeTitleColorToTransparent(color: Int) {
        OtherUtils.setTitleBarTransparent(this, color);
    }

    /**检查悬浮窗权限*/
    fun checkAlertWindow() {
        // AlertWindowUtil also receives every onActivityResult call of this activity.
        AlertWindowUtil.checkPermission(this);
    }

    /**检查通知栏权限，未授权时请求该权限，多次拒绝后改为弹窗提示*/
    fun checkNotification() {
        // notificationDenied is only kept in memory, so it starts at 0 for each new activity.
        // After three answered requests (value 3 > 2), MainModel shows its own notice instead of
        // the system request.
        val canNotification =
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        LogUtil.printInfo("MainActivity", "canNotification:$canNotification notificationDenied:$notificationDenied");
        if (!canNotification) {
            if (notificationDenied > 2) {
                mainModel.checkNotifyPermission(this);
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestAccessNotification
                );
            }
        }
    }

    /**
     * 检查蓝牙连接条件
     */
    fun checkState(): Boolean {
        // Returns true only when every check for this platform level passes. From S on the order
        // is: BLE permission, Bluetooth on, a fresh BLE request, then the notification check.
        // Below S the order is: location permission, an optional second fine-location request,
        // Bluetooth on, then location services when required. For example, below S with location
        // granted and Bluetooth off, this opens the enable prompt and returns false.
        LogUtil.printInfo("MainActivity", "checkState");
        // 检测蓝牙是否支持并打开
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //1、检查蓝牙权限
            if (!BleEnvironment.hasBluetoothPermission(application)) {
                onGrantBluetoothPermissionClicked();
                return false;
            }
            // 2、检测蓝牙是否支持并打开
            if (!BleEnvironment.isBluetoothEnabled(application)) {
                onEnableBluetoothClicked();
                return false;
            }
            // Reached only with the permission already held. Each answer still raises
            // blePermissionDenied and resets the scan state in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
                ),
                requestAccessBle
            );
            checkNotification();
        } else {
            // 1、 检测定位权限
            if (!BleEnvironment.hasLocationPermission(application)) {
                onGrantLocationPermissionClicked()
                return false;
            }
            // onGrantLocationPermissionClicked sets the flag when it sends the user to settings.
            // The first checkState after that asks once more and clears it.
            if (askLocationAgain) {
                //弹2次确认框
                askLocationAgain = false
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    requestAccessFineLocation,
                );
            }
            // 2、检测蓝牙是否支持并打开
            if (!BleEnvironment.isBluetoothEnabled(application)) {
                onEnableBluetoothClicked();
                return false;
            }
            //3、检测地址权限
            if (BleEnvironment.isLocationRequired(this)) {
                if (!BleEnvironment.isLocationEnabled(this)) {
                    mainModel.showLocationDialog(this, object : ConfirmCallback {
                        override fun allowOnClick() {
                            onEnableLocationClicked();
                        }

                        override fun refuseOnClick() {
                        }
                    })
                    return false;
                }
            }
        }
        return true;
    }

    /**启动时触发的权限检测*/
    fun checkStateFirst() {
        LogUtil.printInfo("MainActivity", "checkStateFirst");
        // 检测蓝牙是否支持并打开
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //1、检查蓝牙权限
            if (!BleEnvironment.hasBluetoothPermission(application)) {
                onGrantBluetoothPermissionClicked();
            }
        }
        if (!BleEnvironment.isBluetoothEnabled(application)) {
            // 检测蓝牙是否支持并打开
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //1、检查蓝牙权限
                if (BleEnvironment.hasBluetoothPermission(application)) {
                    // 2、检测蓝牙是否支持并打开
                    onEnableBluetoothClicked()
                }
            } else {
                onEnableBluetoothClicked()
            }
        }
        checkNotification();
        //更新first参数
        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("first", false).apply();
    }

    /**
     * Confirming saves bound values, settings and history, stops the service and the connector,
     * then posts message 999. That message ends the process 100 ms later. Cancelling leaves
     * everything running.
     */
    fun exitApp() {
        val title = getString(R.string.exit);
        val content = getString(R.string.exit_tips);
        mainModel.showOthersDialog(title, content, false, object : ConfirmCallback {
            override fun allowOnClick() {
                DeviceBounded.resetBoundValues();
                SettingDataUtil.saveSetting();
                TempHistoryUtil.saveAllHistory();
                stopForegroundService();
                //释放服务
                mainModel.deviceConnector.stopAndReset();
                timerHandler.sendEmptyMessageDelayed(999, 100);
            }

            override fun refuseOnClick() {
            }
        })
    }

    /**
     * Whenever the font scale is not 1.0, the Resources are updated with a Configuration reset to
     * defaults, whose fontScale is 1. For example, a system scale of 1.3 becomes 1.0, so text
     * ignores the system font size. onConfigurationChanged reads this getter just for that effect.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1.0f) {
            val configuration = Configuration()
            configuration.setToDefaults()
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    fun gotoAppDetailIntent(activity: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:${activity.packageName}")
        activity.startActivity(intent)
    }

    /**
     * sharedPreferences must already be set, which dataInit does. For example, with hadComment
     * false and commentCount 2 the flow may launch, the count becomes 3, and later calls return at
     * once. The review is only requested when the stored history holds more than 5 entries.
     * hadComment is set once the launched flow completes, whatever the user did.
     */
    fun askForReview() {
        val hadComment = sharedPreferences.getBoolean("hadComment", false);
        var commentCount = sharedPreferences.getInt("commentCount", 0);
        if (hadComment || commentCount > 2) return;
        TempHistoryUtil.getHistoryAllCount(object : TempHistoryUtil.HistoryCountListener {
            override fun onCountLoaded(count: Int) {
                LogUtil.printInfo("gotoPing", "count:$count")
                if (count > 5) {
                    val manager = ReviewManagerFactory.create(this@MainActivity)
                    val requestFlow = manager.requestReviewFlow()
                    requestFlow.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // We got the ReviewInfo object
                            val reviewInfo = task.result
                            val flow = manager.launchReviewFlow(this@MainActivity, reviewInfo)
                            commentCount++;
                            sharedPreferences.edit().putInt("commentCount", commentCount).apply()
                            flow.addOnCompleteListener {
                                // The flow has finished, mark the review as done.
                                sharedPreferences.edit().putBoolean("hadComment", true).apply()
                            }
                        } else {
                            // There was some problem, log the error code.
                            val reviewErrorCode =
                                (task.exception as ReviewException).errorCode
                            LogUtil.printLongMessage("gotoPing", "error:$reviewErrorCode")
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks through up to 1000 running services reported by ActivityManager and returns true on
     * the first whose class name matches exactly.
     */
    fun isServiceRunning(className: String, context: Context): Boolean {
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager.getRunningServices(1000)
        for (serviceInfo in serviceList) {
            val name = serviceInfo.service.className
            if (name == className) {
                return true
            }
        }
        return false
    }

    /**
     * The positive button picks a settings screen by device brand. Brands not listed do nothing.
     * Failure handling differs per branch: the first only prints, the second retries another
     * screen, and the rest let a failed start leave the click handler.
     */
    fun keepRunningBackGround() {
        val builder = AlertDialog.Builder(this);
        builder.setCancelable(false)
        builder.setTitle("test")
        builder.setMessage("keep runnning in bg")
        builder.setPositiveButton(
            "去添加 权限"
        ) { di, _ ->
            di.dismiss();
            // Locale.ROOT keeps the lowercasing independent of the device language.
            val brand = Build.BRAND.lowercase(Locale.ROOT)
            when (brand) {
                "samsung" -> try {
                    val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                "huawei", "honor" -> try {
                    showActivity(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
                } catch (e: Exception) {
                    showActivity(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
                    )
                }

                "xiaomi", "redmi" -> showActivity(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )

                "oppo" -> goOPPOSetting()
                "vivo" -> showActivity("com.iqoo.secure")
                "meizu" -> showActivity("com.meizu.safe")
                "smartisan" -> showActivity(
                    "com.smartisanos.security"
                )

            }
        }
        builder.setNegativeButton("拒绝") {
            di,_->di.dismiss();
        };
        builder.show();
    }

    /**
     * Always true, so initData always runs and the applyNightMode/recreate branch in message 4 is never
     * reached.
     */
    fun modeTrue(): Boolean {
        return true
    }

    /**
     * Every result, whatever its request code, is passed to AlertWindowUtil after the base
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AlertWindowUtil.onActivityResult(requestCode, resultCode, data, this);
    }

    /**
     * Builds a LocalManageUtil from the application if none is held, reapplies the locale and
     * refreshes the model's texts before the base handling.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        LogUtil.printInfo("Locale", "onConfigurationChanged");
        if (localManageUtil == null) {
            localManageUtil = LocalManageUtil(application);
        }
        localManageUtil!!.updateLocale()
        mainModel.refreshLanguage();
        if (newConfig.fontScale != 1.0f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The model is fetched eagerly here, so message 1 and the other handlers find it set. Message
     * 6, posted 1100 ms later, starts the whole initialisation chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this).get(MainModel::class.java)
        _binding = ActivityMainBinding.inflate(layoutInflater)
        val root: View = binding.root
        setContentView(root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //实例化照片转bitmap数据调用
        CameraPhotoHelper.register(this, object : CameraPhotoHelper.PhotoBitmapCallback {
            override fun photoBitmapReturn(bitmap: Bitmap?) {
                mainModel.dispatchPhotoBitmap(bitmap)
            }
        })
        timerHandler.removeMessages(6)
        timerHandler.sendEmptyMessageDelayed(6, 1100)
    }

    override fun onDestroy() {
        LogUtil.printLongMessage("main", "onDestroy");
        stopForegroundService();
        if (isChangingConfigurations) beforeRecreate()
        // Once initialised, destruction saves bound values, settings and history, frees the wake
        // lock and the device connector, then ends the process inside this call. Otherwise (not
        // yet initialised, or recreating) this instance leaves the event bus and ends its
        // handler's chains.
        if (!isInit) {
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
            timerHandler.removeCallbacksAndMessages(null);
            super.onDestroy();
        } else {
            DeviceBounded.resetBoundValues()
            SettingDataUtil.saveSetting();
            TempHistoryUtil.saveAllHistory();
            releaseWakeLock();
            //释放服务
            mainModel.deviceConnector.stopAndReset()
            exitProcess(0);
        }
    }

    /**
     * The back key asks to exit only while onMainActivity is true; otherwise the default handling
     * applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && onMainActivity) {
            exitApp()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each counter grows once per answered request of its code, granted or not. The location and
     * BLE counters are persisted; the notification counter is not. Whatever the code, the scan
     * manager's state is reset at the end.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE);
        if (requestCode == requestAccessFineLocation) {
            locationPermissionDenied++;
            sharedPreferences.edit().putInt("locationPermissionDenied", locationPermissionDenied)
                .apply();
        }
        if (requestCode == requestAccessBle) {
            blePermissionDenied++;
            sharedPreferences.edit().putInt("blePermissionDenied", blePermissionDenied).apply();
        }
        if (requestCode == requestAccessNotification) {
            notificationDenied++;
        }
        // The photo permissions asked for by CameraPhotoHelper: once granted, the action that asked
        // goes on.
        if (requestCode == 555 && CameraPhotoHelper.hasPermissions(this)) {
            // pendingAction 0 resumes taking a photo; any other value resumes picking from the
            // gallery.
            if (CameraPhotoHelper.pendingAction == 0) CameraPhotoHelper.takePhoto() else CameraPhotoHelper.pickFromGallery()
        }
        mainModel.deviceConnector.scanManager.resetScanState();
    }

    override fun onRestart() {
        super.onRestart();
        LogUtil.printLongMessage("main", "onRestart");
    }

    /**
     * Any exception from the base onResume or from handleDisconnect is printed and swallowed.
     */
    override fun onResume() {
        try {
            super.onResume();
            mainModel.handleDisconnect();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    override fun onStop() {
        super.onStop();
        LogUtil.printLongMessage("main", "onStop");
    }

    /**
     * Delivered on the main thread. changeLanguage clears isInit first, so the onDestroy of the
     * recreation keeps the process alive. The new instance then reinitialises through message 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStringEvent(message: LanguageChangeEvent) {
        LogUtil.printInfo("Locale", "Main got message:$message");
        // Any language change event rebuilds the activity, the system's as well as the menu's.
        changeLanguage()
        recreate()
    }

    override fun onTrimMemory(level: Int) {
        LogUtil.printLongMessage("main", "onTrimMemory-level:$level");
        super.onTrimMemory(level)
    }

    fun removeDeviceStateListener(tab: String) {
        mainModel.removeTabListener(tab);
    }

    fun removeTimerRunListener(tab: String) {
        mainModel.removeTabDataListener(tab);
    }

    /**
     * A single slot that each call replaces; null is accepted.
     */
    fun setLeftTimeRunListener(callback: DeviceTimerCallback?) {
        mainModel.leftTimeListener = callback;
    }

    /**填充计时回调事件*/
    fun setTimerRunListener(tab: String, listener: DeviceTimerCallback) {
        mainModel.addTabDataListener(tab, listener);
    }

    /**启动前台服务*/
    fun startForegroundService() {
        LogUtil.printLongDebug("main", "startForegroundService");
        timerHandler.removeMessages(10);
        timerHandler.sendEmptyMessageDelayed(10, 1000);
    }

    /**
     * Acts only from Q on and only when the service is running. Message 10 also starts it only
     * from Q on.
     */
    fun stopForegroundService() {
        timerHandler.removeMessages(10);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isServiceRunning(ForegroundService::class.java.name, this)) {
                stopService(Intent(this, ForegroundService::class.java));
            }
        }
    }

    /**
     * Does nothing without a bound device. needLocation stays true unless location services are
     * required but off. From S on the scan always starts; below S it starts only with location
     * usable and permission held. After a scan, a tabIndex outside 1..3 returns without
     * reconnecting: tab 0 only scans, tab 2 scans and then reconnects. Below S without location
     * permission, it reconnects directly without scanning.
     */
    fun tryToConnect() {
        if (DeviceBounded.getBoundDevice() != null) {
            //检查地址权限
            var needLocation = true;
            if (BleEnvironment.isLocationRequired(this)) {
                if (!BleEnvironment.isLocationEnabled(this)) {
                    needLocation = false;
                }
            }
            // 检测定位权限
            val hasLocationPermission = BleEnvironment.hasLocationPermission(application);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || (needLocation && hasLocationPermission)) {
                //12以上没有定位要求，而且自动更新设备列表
                mainModel.deviceConnector.startScan();
                var index = mainModel.tabIndex;
                if (index < 1 || index >= 4) {
                    return;
                }
            }
            mainModel.deviceConnector.connectLastDevice();
        }
    }

    /**设备状态变更监听器
     * @see DeviceChangeListener 设备变更监听
     * */
    private val listener: DeviceChangeListener = object : DeviceChangeListener {
        override fun scanDeviceChange(changedDevice: DeviceData) {
        }

        override fun deviceChange(changedDevice: DeviceData) {
            if (!changedDevice.isConnect) {
                timerHandler.sendEmptyMessageDelayed(3, 5000);
            }
        }
    }

    /**处理异步请求*/
    private val timerHandler: Handler = object : Handler(Looper.myLooper()!!) {

        /**
         *  case 1://时间刷新事件
         *  case 2://十秒刷新事件
         *  case 3://tryToConnect
         *  case 4://initData
         *  case 5://mainModel.deviceConnector.startScan()
         *  case 6://初始化数据
         *  case 10://开启前台服务
         *  case 11://mainModel.handleDeviceState(...)
         *  case 999://退出事件
         * */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Ends the process with no cleanup here; exitApp does the saving before posting
                // this message.
                999 -> {
                    exitProcess(0)
                }

                // Re-arms itself before doing any work, so the tick repeats every second. The
                // model check only matters before onCreate assigns it.
                1 -> {
                    removeMessages(1);
                    sendEmptyMessageDelayed(1, 1000);
                    if (model != null) {
                        mainModel.tickTimers()
                    }
                }

                // Re-posts itself every 10 s and saves the bound device into history when one
                // exists.
                2 -> {
                    //当前显示设备数据更新
                    val boundDevice = DeviceBounded.getBoundDevice();
                    if (boundDevice != null) {
                        TempHistoryUtil.updateHistoryData(boundDevice);
                    }
                    sendEmptyMessageDelayed(2, 10000);
                }

                3 -> {
                    tryToConnect()
                }

                // runOnUiThread runs the block at once, because this handler is already on the
                // main thread.
                4 -> {
                    runOnUiThread {
                        if (modeTrue()) {
                            initData()
                            acquireWakeLock()
                            if (!isIgnoringBatteryOptimizations()) {
                                requestIgnoreBatteryOptimizations()
                            }
                        } else {
                            applyNightMode();
                            recreate()
                        }
                    }
                }

                5 -> {
                    mainModel.deviceConnector.startScan()
                }

                // Polls every 300 ms until the settings check passes: first at 1100 ms after
                // onCreate, then 1400 ms, 1700 ms and so on. It then posts message 4 with no
                // delay.
                6 -> {
                    val result = SettingDataUtil.checkSettingIfNull(
                        application,
                        MyApplication.instance.getDatabaseOrNull()
                    );
                    //创建数据库数据
                    if (result) {
                        sendEmptyMessageDelayed(4, 0)
                    } else {
                        sendEmptyMessageDelayed(6, 300)
                    }
                }

                // Starts the service only from Q on, after initialisation, and with notification
                // permission. Otherwise the message is dropped without a retry.
                10 -> {
                    val hasNotify = ContextCompat.checkSelfPermission(
                        application,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isInit && hasNotify) {
                        startForegroundService(
                            Intent(
                                application, ForegroundService::class.java
                            )
                        )
                    }
                }

                11 -> {
                    mainModel.handleDeviceState(this@MainActivity)
                }
            }
        }
    }
}
