/*
 * Robolectric tests for SavedSignsActivity. With two saved signatures, the list shows two rows
 * with their names and images and hides the empty-state view. With an empty folder, that view
 * shows, and the fab's popup starts the auto and manual sign screens and closes.
 */
package com.rendarix.maker.signature.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendarix.maker.signature.app.Activities.AutoSignActivity
import com.rendarix.maker.signature.app.Activities.ManualSignActivity
import com.rendarix.maker.signature.app.Activities.SavedSignsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SavedSignsActivityTest {
    @Test
    fun savedPngsAreListedAndNoSignatureHidden() {
        saveSignature("first")
        saveSignature("second")
        // The activity is built after both saves, so its list reflects the folder as it then
        // stands.
        val activity = Robolectric.buildActivity(SavedSignsActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.savedSignaturesRecyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noSignature).visibility)
        // Names are compared as a set, so the test fixes no list order.
        val names = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.fileName).text.toString() }
        assertEquals(setOf("first", "second"), names.toSet())
        // A non-null drawable shows the row's image was loaded from the saved PNG.
        assertNotNull(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.fileImage).drawable)
    }

    @Test
    fun emptyFolderShowsNoSignatureAndPopupOpensSignScreens() {
        val activity = Robolectric.buildActivity(SavedSignsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noSignature).visibility)
        activity.findViewById<View>(R.id.fab).performClick()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.auto).performClick()
        assertEquals(AutoSignActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The popup is reused after the auto start, and close then dismisses it.
        popup.findViewById<View>(R.id.manual).performClick()
        assertEquals(ManualSignActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        popup.findViewById<View>(R.id.close).performClick()
        assertFalse(popup.isShowing)
    }
}
