/*
 * Robolectric tests for ManualSignActivity. Strokes are injected as touch events on drawView and
 * saved through the save button and name dialog to Files/Auto/<name>.png. The decoded PNG is then
 * checked for undo, redo, clear, pen colour, width, opacity and background. Back must finish only
 * after a successful save with no strokes drawn since.
 */
package com.rendarix.maker.signature.app

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.rendarix.maker.signature.app.Activities.ManualSignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ManualSignActivityTest {
    private val activity = Robolectric.buildActivity(ManualSignActivity::class.java).setup().get()
    private val binding = activity.binding

    /**
     * Down, one move at the midpoint and up, 10 ms apart, make one stroke; from (20,40) to
     * (200,140) it passes through (110,90).
     */
    private fun stroke(x0: Float, y0: Float, x1: Float, y1: Float) {
        val events = listOf(
            MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0),
            MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0),
            MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0)
        )
        events.forEach { binding.drawView.dispatchTouchEvent(it) }
    }

    /**
     * Each save clicks save, answers the name dialog and then reads back the file that the name
     * maps to.
     */
    private fun save(name: String): android.graphics.Bitmap {
        binding.save.performClick()
        saveAs(name)
        return decode(File(activity.getExternalFilesDir("Files"), "Auto/$name.png"))
    }

    @Test
    fun strokesUndoAndRedoChangeTheSavedPng() {
        stroke(20f, 40f, 200f, 140f)
        val drawn = save("drawn")
        assertEquals(binding.drawView.width, drawn.width)
        assertTrue(darkPixels(drawn) > 100)
        binding.undo.performClick()
        // Undoing the only stroke leaves no dark pixels in the next save.
        assertEquals(0, darkPixels(save("undone")))
        binding.redo.performClick()
        // Redo must restore the stroke exactly, so the new bitmap equals the first one pixel for
        // pixel.
        assertTrue(drawn.sameAs(save("redone")))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backStillAsksAfterAFailedSaveAndAfterStrokesDrawnSinceTheSave() {
        stroke(20f, 40f, 200f, 140f)
        binding.save.performClick()
        // A name with a slash points into a folder that does not exist, so no file is written and
        // back still asks.
        saveAs("no/folder")
        assertFalse(File(activity.getExternalFilesDir("Files"), "Auto/no/folder.png").exists())
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        save("kept")
        // A stroke drawn after a good save makes the drawing unsaved again.
        stroke(20f, 140f, 200f, 40f)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun penColourWidthOpacityAndBackgroundReachTheSavedPng() {
        binding.setColor.performClick()
        pickColor(Color.RED)
        binding.setWidth.performClick()
        assertEquals(View.VISIBLE, binding.setStrokeOptions.visibility)
        // Width progress 30 sets the preview card to 30 px wide.
        shadowOf(binding.strokeWidthController).onSeekBarChangeListener.onProgressChanged(binding.strokeWidthController, 30, true)
        assertEquals(30, binding.cardLayout.layoutParams.width)
        // Opening opacity hides the width panel, so the two panels show one at a time.
        binding.alpha.performClick()
        assertEquals(View.GONE, binding.setStrokeOptions.visibility)
        assertEquals(View.VISIBLE, binding.setStrokeOpacityOptions.visibility)
        shadowOf(binding.strokeOpacityController).onSeekBarChangeListener.onProgressChanged(binding.strokeOpacityController, 50, true)
        assertEquals("50%", binding.strokeOpacityMeasure.text.toString())
        binding.addColor.performClick()
        pickColor(Color.YELLOW)
        stroke(20f, 100f, 200f, 100f)

        val image = save("styled")
        // (5,5) lies off the stroke, so it holds the background colour.
        assertEquals(Color.YELLOW, image.getPixel(5, 5))
        val ink = image.getPixel(110, 100)
        assertEquals(255, Color.red(ink))
        // Red at about half alpha over yellow keeps red at 255 and gives green near 0.5 × 255 ≈
        // 128.
        assertEquals(128f, Color.green(ink).toFloat(), 3f)
        // y=112 lies 12 px from the line at y=100 and inside half the 30 px width, while y=120
        // lies 20 px away and outside it.
        assertEquals(128f, Color.green(image.getPixel(110, 112)).toFloat(), 3f)
        assertEquals(Color.YELLOW, image.getPixel(110, 120))

        // After clear, redo restores nothing: the stroke's pixel shows only yellow, so the
        // background survives the clear.
        binding.clear.performClick()
        binding.redo.performClick()
        assertEquals(Color.YELLOW, save("cleared").getPixel(110, 100))
        assertFalse(activity.isFinishing)
    }
}
