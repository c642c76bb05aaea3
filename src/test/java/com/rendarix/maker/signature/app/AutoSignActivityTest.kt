/*
 * Robolectric tests that drive AutoSignActivity through its binding. Typing copies the text into
 * the result view and fills the font list, and picking a font changes the result typeface. Saving
 * writes a PNG under Files/Auto in app-specific external storage and inserts it into MediaStore
 * images. An empty name or file name is refused with a toast, colour pickers style the text and
 * background, and back asks before leaving unsaved work. JUnit builds a fresh instance for each
 * test, so each test gets a newly set-up activity.
 */
package com.rendarix.maker.signature.app

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendarix.maker.signature.app.Activities.AutoSignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AutoSignActivityTest {
    /**
     * setup runs create, start and resume, so the binding below belongs to a live activity.
     */
    private val activity = Robolectric.buildActivity(AutoSignActivity::class.java).setup().get()
    private val binding = activity.binding

    @Test
    fun typedNameInChosenFontIsSavedAsPngAndAddedToGallery() {
        binding.editText.setText("John Smith")
        idle()
        assertEquals("John Smith", binding.resultText.text.toString())
        val fonts = binding.suggestionsRecyclerView
        assertEquals(View.VISIBLE, fonts.visibility)
        // The list is expected to hold 51 fonts, each row showing the typed text in its own
        // typeface.
        assertEquals(51, fonts.adapter!!.itemCount)
        // The font at position 2 must differ from the starting typeface, which the assertNotEquals
        // below checks.
        val item = fonts.findViewHolderForAdapterPosition(2)!!.itemView
        val sample = item.findViewById<TextView>(R.id.text1)
        assertEquals("John Smith", sample.text.toString())
        val before = binding.resultText.typeface
        item.performClick()
        assertEquals(sample.typeface, binding.resultText.typeface)
        assertNotEquals(before, binding.resultText.typeface)

        binding.save.performClick()
        saveAs("john")
        // A width equal to resultLayout's width ties the saved image to that layout.
        val png = File(activity.getExternalFilesDir("Files"), "Auto/john.png")
        val image = decode(png)
        assertEquals(binding.resultLayout.width, image.width)
        // The threshold of 100 dark pixels separates an image with drawn text from a blank one.
        assertTrue(darkPixels(image) > 100)
        // insertStatements records each insert made through the shadow resolver; the last one must
        // target external images, as MediaStore insertImage does.
        val gallery = shadowOf(activity.contentResolver).insertStatements
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.last().uri)
        // After a completed save, back finishes at once instead of asking.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun saveAsksForANameThenAFileNameAndBackAsksBeforeLeaving() {
        // With empty text the save is refused by toast before any name dialog opens.
        binding.save.performClick()
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast())
        assertEquals(null, ShadowDialog.getLatestDialog())
        binding.editText.setText("Ann")
        binding.save.performClick()
        // An empty file name is refused by toast and no Auto/.png file is written.
        saveAs("")
        assertEquals("Please Enter File name", ShadowToast.getTextOfLatestToast())
        assertFalse(File(activity.getExternalFilesDir("Files"), "Auto/.png").exists())
        // With nothing saved, back shows a confirm dialog instead of finishing; its negative
        // button is the one that leaves.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        val ask = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(ask.isShowing)
        ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun coloursSizeAndListControlsStyleTheSignature() {
        // textColor and addColor open separate pickers, one for the text colour and one for the
        // result layout background.
        binding.textColor.performClick()
        pickColor(Color.RED)
        assertEquals(Color.RED, binding.resultText.currentTextColor)
        binding.addColor.performClick()
        pickColor(Color.YELLOW)
        assertEquals(Color.YELLOW, (binding.resultLayout.background as ColorDrawable).color)

        binding.fontSize.performClick()
        assertEquals(View.VISIBLE, binding.seekbarLayout.visibility)
        // The listener is called directly, as a drag would call it; progress 44 is shown as "44Px"
        // and becomes a 44 px text size.
        shadowOf(binding.seekbar).onSeekBarChangeListener.onProgressChanged(binding.seekbar, 44, true)
        assertEquals("44Px", binding.seekbarValue.text.toString())
        assertEquals(44f, binding.resultText.textSize, 0.01f)

        binding.editText.setText("Bo")
        // closeSuggestions toggles the font list: the first tap hides it and the second shows it
        // again.
        binding.closeSuggestions.performClick()
        assertEquals(View.GONE, binding.suggestionsRecyclerView.visibility)
        binding.closeSuggestions.performClick()
        assertEquals(View.VISIBLE, binding.suggestionsRecyclerView.visibility)
        binding.clearText.performClick()
        assertEquals("", binding.editText.text.toString())
    }
}
