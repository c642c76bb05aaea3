/*
 * Robolectric tests for MainActivity. Home buttons start the four sign screens, and the
 * interstitial-hidden callback starts the screen named by action. The drawer opens with a 3D turn
 * of the content and forwards taps to its menu. Menu items fire the rate, privacy, share,
 * more-apps and feedback intents, and back shows the rate and exit dialogs. Started intents are
 * read in order from the shadow's queue through next, so each assertion follows the click that
 * caused the start.
 */
package com.rendarix.maker.signature.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.view.GravityCompat
import com.google.android.material.navigation.NavigationView
import com.infideap.drawerbehavior.Advance3DDrawerLayout
import com.rendarix.maker.signature.app.Activities.AutoSignActivity
import com.rendarix.maker.signature.app.Activities.MainActivity
import com.rendarix.maker.signature.app.Activities.ManualSignActivity
import com.rendarix.maker.signature.app.Activities.SavedSignsActivity
import com.rendarix.maker.signature.app.Activities.SignOnDocsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val drawer = activity.findViewById<Advance3DDrawerLayout>(R.id.drawerLayout)

    /**
     * nextStartedActivity removes the intent it returns, so each call pairs with exactly one
     * earlier start, and a click that started nothing yields null.
     */
    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    // The drawer slides on frames: step the clock and let it scroll, as drawing would.
    private fun slide() = repeat(40) {
        // 40 steps of 16 ms give 640 ms of clock time, enough here for an open or close to settle
        // before the drawer state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        drawer.computeScroll()
    }

    @Test
    fun homeButtonsOpenTheirScreensAndBannerIsPlaced() {
        val screens = mapOf(
            R.id.autoSign to AutoSignActivity::class.java,
            R.id.manualSign to ManualSignActivity::class.java,
            R.id.savedSign to SavedSignsActivity::class.java,
            R.id.addSign to SignOnDocsActivity::class.java
        )
        for ((button, screen) in screens) {
            activity.findViewById<View>(button).performClick()
            // A button that starts nothing leaves next() null, so the component access fails the
            // test.
            assertEquals(screen.name, next().component!!.className)
        }
        // One child in the banner container means a single banner view was placed during setup.
        assertEquals(1, activity.findViewById<android.widget.FrameLayout>(R.id.banner_container).childCount)
    }

    @Test
    fun closedInterstitialOpensTheScreenOfItsButton() {
        // action selects the screen to open when the ad closes; both the addInitilizer listener
        // and the activity itself accept onAdHidden.
        activity.action = "manualsign"
        activity.addInitilizer.onAdHidden(null)
        assertEquals(ManualSignActivity::class.java.name, next().component!!.className)
        activity.action = "addsign"
        activity.onAdHidden(null)
        assertEquals(SignOnDocsActivity::class.java.name, next().component!!.className)
    }

    // A finger tap: down and up on the window at the centre of the row showing the text.
    private fun tapRow(text: String) {
        val found = ArrayList<View>()
        drawer.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // single() fails if the text is in zero views or in more than one; the tappable row is the
        // label's parent.
        val row = found.single().parent as View
        // These are window coordinates of the row's top-left corner; adding half the size gives
        // the centre, e.g. a row at (0, 300) sized 280 by 48 is tapped at (140, 324).
        val at = IntArray(2).also(row::getLocationInWindow)
        val x = at[0] + row.width / 2f
        val y = at[1] + row.height / 2f
        val decor = activity.window.decorView
        // Dispatching to the decor view sends the tap through the drawer's own touch handling
        // rather than calling the menu item directly.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        idle()
    }

    @Test
    fun drawerButtonOpensDrawerTurnsContentAndTakesTapsBackClosesIt() {
        activity.findViewById<View>(R.id.drawer).performClick()
        slide()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val content = drawer.getChildAt(0)
        // When fully open, the content is turned -8 degrees about Y, raised to elevation 20 and
        // faded to 2/3 alpha.
        assertEquals(-8f, content.rotationY, 0.01f)
        assertEquals(20f, content.elevation, 0.01f)
        assertEquals(1 - 1 / 3f, content.alpha, 0.01f)
        // Back with the drawer open only closes the drawer and shows no exit dialog.
        activity.onBackPressed()
        slide()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(null, ShadowDialog.getLatestDialog())
        activity.findViewById<View>(R.id.drawer).performClick()
        slide()
        // A tap on the Share row must reach the menu, start a chooser and then close the drawer.
        tapRow(activity.getString(R.string.nav_share))
        assertEquals(Intent.ACTION_CHOOSER, next().action)
        slide()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun drawerItemsFireTheirIntents() {
        val menu = activity.findViewById<NavigationView>(R.id.navView).menu
        // Rate opens the store listing through a market URI that carries the app's package name.
        val market = Uri.parse("market://details?id=" + activity.packageName)
        menu.performIdentifierAction(R.id.nav_rate, 0)
        assertEquals(market, next().data)
        menu.performIdentifierAction(R.id.nav_privasy, 0)
        assertEquals("https", next().data!!.scheme)
        menu.performIdentifierAction(R.id.nav_share, 0)
        // Share and feedback are wrapped in choosers, so the real intent sits in EXTRA_INTENT.
        val share = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(activity.packageName))
        menu.performIdentifierAction(R.id.nav_more_apps, 0)
        assertEquals("play.google.com", next().data!!.host)
        menu.performIdentifierAction(R.id.nav_feed_back, 0)
        val mail = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The feedback intent is pinned to the package com.google.android.gm.
        assertEquals("com.google.android.gm", mail.`package`)
    }

    @Test
    fun exitDialogRatesRemindsLaterAndExits() {
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.ratenow).performClick()
        assertEquals(Uri.parse("market://details?id=" + activity.packageName), next().data)
        // checkActivities(true) makes starts fail for intents that resolve to no activity, which
        // drives the rate button into its toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        dialog.findViewById<View>(R.id.ratenow).performClick()
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast())
        // Remind later dismisses only the dialog; a second back builds a new dialog whose exit
        // button finishes the activity.
        dialog.findViewById<View>(R.id.remindlaterbtn).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertNotEquals(dialog, exit)
        exit.findViewById<View>(R.id.exitbtn).performClick()
        assertTrue(activity.isFinishing)
    }
}
