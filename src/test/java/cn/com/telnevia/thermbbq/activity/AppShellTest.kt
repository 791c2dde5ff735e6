package cn.com.telnevia.thermbbq.activity

import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AppShellTest {
    @Test
    fun firstLaunchSettlesOnPair() {
        val activity = MainScreen.launch().get()
        assertEquals(R.id.PairFragment, MainScreen.destination(activity))
    }
}
