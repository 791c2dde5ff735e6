package cn.com.telnevia.thermbbq

import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Method

/**
 * Robolectric keeps the app's singletons (DeviceBounded, SettingDataUtil, ...) from one test to the
 * next; this runner forgets them after each test, so every test starts as a new process would.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getTestLifecycleClass() = FreshProcess::class.java

    class FreshProcess : DefaultTestLifecycle() {
        override fun afterTest(method: Method) {
            AppRestart.forget()
            super.afterTest(method)
        }
    }
}
