/*
 * Runs the launch path under Robolectric: it resolves the launcher intent, builds that activity,
 * then gives the main looper two seconds of simulated time. It then builds whatever activity the
 * splash started and draws that activity's decor view into a bitmap. Both classes come from the
 * intents by name, so the test follows the manifest rather than naming screens.
 */
package com.rendarix.maker.signature.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// The start command (README): starts the app from its launcher, prints the screen that shows after
// the splash and saves a picture of it to target/start-screen.png.
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        println("Application: " + context.javaClass.name)
        // The !! fails the run when the manifest declares no launcher activity for this package.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get()
        println("Launcher activity: " + splash.javaClass.name)
        // Two seconds of looper time let the splash's delayed start fire; with too little,
        // nextStartedActivity is null and passing it on throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        val shown = Robolectric.buildActivity(activityClass(next), next).setup().get()
        println("Showing: " + shown.javaClass.name)
        val screen = shown.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        val file = File("target/start-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: " + file.absolutePath)
    }

    /**
     * Loads the class named by the intent's component; the !! throws for an intent with no
     * explicit component.
     */
    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>
}
