/*
 * Checks the launch timing: the application object is an App, and the splash starts nothing
 * through 1.9 s of main-looper time. After 2 s it has started MainActivity and is finishing, and
 * MainActivity then sets up from that intent.
 */
package com.rendarix.maker.signature.app

import android.os.Looper
import com.module.ads.App
import com.rendarix.maker.signature.app.Activities.MainActivity
import com.rendarix.maker.signature.app.Activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsSplashThenMainAfterTwoSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling in two steps places the delay in the window from 1.9 to 2 s. Peek leaves the
        // intent queued, and nextStartedActivity below takes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }
}
