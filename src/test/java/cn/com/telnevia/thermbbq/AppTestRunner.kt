/*
 * Hooks AppRestart.forget into Robolectric's per-test lifecycle, so no singleton or EventBus
 * subscriber carries over into the next test.
 */
package cn.com.telnevia.thermbbq

import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowView
import java.lang.reflect.Method

/**
 * Robolectric keeps the app's singletons (DeviceBounded, SettingDataUtil, ...) from one test to the
 * next; this runner forgets them after each test, so every test starts as a new process would.
 * A test that turns on real view animations has them only for itself.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getTestLifecycleClass() = FreshProcess::class.java

    class FreshProcess : DefaultTestLifecycle() {
        override fun afterTest(method: Method) {
            // forget first waits for the start's loading, so that loading cannot refill state
            // after the reset.
            AppRestart.forget()
            ShadowView.setUseRealViewAnimations(false)
            super.afterTest(method)
        }
    }
}
