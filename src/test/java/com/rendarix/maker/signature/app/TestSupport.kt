package com.rendarix.maker.signature.app

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridLayout
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

// Runs what the main thread has due within ms, layout and drawing frames included.
fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

// Types a file name into the save_as_popup that is showing and presses its save button.
fun saveAs(name: String) {
    // getLatestDialog is the most recently shown dialog; with none showing it is null and the next
    // line throws.
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<EditText>(R.id.editText).setText(name)
    dialog.findViewById<View>(R.id.save).performClick()
    // Lets the work the save click posts to the main thread run before the caller checks the
    // result.
    idle()
}

// Taps the colour picker's swatch of that colour.
fun pickColor(color: Int) {
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    // Takes the first GridLayout found. The cast needs GradientDrawable backgrounds, and first()
    // throws NoSuchElementException when no swatch has that colour.
    val grid = (dialog.window!!.decorView as ViewGroup).findGrid()!!
    (0 until grid.childCount).map(grid::getChildAt).first { it.background.let { b ->
        (b as android.graphics.drawable.GradientDrawable).color!!.defaultColor == color } }.performClick()
}

/**
 * Searches depth-first in child order, a parent before its children, and stops at the first
 * GridLayout.
 */
private fun View.findGrid(): GridLayout? = when (this) {
    is GridLayout -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findGrid() }
    else -> null
}

/**
 * decodeFile gives null for a missing or unreadable image; the !! turns that into a
 * NullPointerException here.
 */
fun decode(file: File): Bitmap = BitmapFactory.decodeFile(file.path)!!

// How many pixels are darker than light grey.
fun darkPixels(bitmap: Bitmap): Int {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    // Fully transparent pixels never count. Luminance runs from 0 to 1: pure blue, about 0.07,
    // counts; white, 1.0, does not.
    return pixels.count { android.graphics.Color.alpha(it) > 0 && android.graphics.Color.luminance(it) < 0.5f }
}

// Saves a small PNG signature as the sign screens do: Files/Auto/<name>.png.
fun saveSignature(name: String, color: Int = android.graphics.Color.BLUE): File {
    val folder = File(RuntimeEnvironment.getApplication().getExternalFilesDir("Files"), "Auto")
    folder.mkdirs()
    // eraseColor fills every pixel, so with the default blue all 60 x 30 = 1800 pixels are dark.
    val bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(color)
    val file = File(folder, "$name.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

// A PDF of 300 x 400 pt pages, one a colour: a band of it across the top and "Page <n>" below;
// null gives a blank page.
fun makePdf(file: File, colors: List<Int?>): File {
    // A bare file name has no parent, so the !! throws; the file must be given with a folder.
    file.parentFile!!.mkdirs()
    PDDocument().use { document ->
        colors.forEachIndexed { i, color ->
            val page = PDPage(PDRectangle(300f, 400f))
            document.addPage(page)
            if (color != null) PDPageContentStream(document, page).use {
                // java.awt.Color(int) reads only the RGB bits, so any alpha in color is dropped.
                it.setNonStrokingColor(java.awt.Color(color))
                it.addRect(0f, 350f, 300f, 50f)
                it.fill()
                it.beginText()
                it.setFont(PDType1Font.HELVETICA_BOLD, 36f)
                // The text baseline sits at mid-height, well below the band, so it does not change
                // the band colour.
                it.newLineAtOffset(40f, 200f)
                it.showText("Page ${i + 1}")
                it.endText()
            }
        }
        document.save(file)
    }
    return file
}

// The colour of the band at the top of a page image.
fun band(page: Bitmap): Int = page.getPixel(page.width / 2, page.height / 40)

// Waits for work on background threads, running the main thread meanwhile.
fun waitFor(done: () -> Boolean) {
    // Gives up after about 10 s of real sleep (200 x 50 ms), while the main looper's clock moves
    // on 4 s (200 x 20 ms).
    repeat(200) {
        idle(20)
        // done() is checked after idling, so main-thread callbacks posted by the background work
        // have run by then.
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}
