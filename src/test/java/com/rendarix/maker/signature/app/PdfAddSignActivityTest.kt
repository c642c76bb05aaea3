/*
 * Robolectric tests for PdfAddSignActivity. The first test places a saved signature on page two of
 * a three-page PDF filled red, green and blue, confirms it with tick and saves. It then reads the
 * written PDF with PDFBox to check the page order and that only page two carries ink. The second
 * test checks that cancel removes the placed signature, that an empty name writes nothing and that
 * the add-new popup starts the auto and manual screens. Signatures use magenta, so ink is told
 * apart from the page colours by its exact pixel value.
 */
package com.rendarix.maker.signature.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rajat.pdfviewer.PdfViewerActivity
import com.rendarix.maker.signature.app.Activities.AutoSignActivity
import com.rendarix.maker.signature.app.Activities.ManualSignActivity
import com.rendarix.maker.signature.app.Activities.PdfAddSignActivity
import com.tmall.ultraviewpager.UltraViewPager
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfAddSignActivityTest {
    private val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)
    private val ink = Color.MAGENTA

    // Opens page 2 of a 3-page PDF from the pager, as a tap there does.
    private fun openPageTwo(): PdfAddSignActivity {
        val pages = openPages(makePdf(File(Environment.getExternalStorageDirectory(), "Download/lease.pdf"), colors))
        val pager = pages.findViewById<UltraViewPager>(R.id.ultra_viewpager)
        (pager.adapter!!.instantiateItem(pager, 1) as View).performClick()
        // Going through the pager gives PdfAddSignActivity the same intent extras a tap on page
        // two builds.
        val intent = shadowOf(pages).nextStartedActivity
        return Robolectric.buildActivity(PdfAddSignActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun View.shown() = visibility == View.VISIBLE

    /**
     * This counts the pixels exactly equal to ink over a width-by-height grid; the pixel function
     * reads one (x, y), so both Bitmap.getPixel and a rendered image's getRGB fit.
     */
    private fun inkPixels(width: Int, height: Int, pixel: (Int, Int) -> Int) =
        (0 until width).sumOf { x -> (0 until height).count { y -> pixel(x, y) == ink } }

    /**
     * While a signature is placed, the card, add and save are hidden and only tick and cancel
     * show, so the user must confirm or drop the signature first.
     */
    private fun placeSignature(activity: PdfAddSignActivity) {
        activity.findViewById<View>(R.id.addSign).performClick()
        idle()
        assertTrue(activity.findViewById<View>(R.id.signCard).shown())
        val list = activity.findViewById<RecyclerView>(R.id.signsRecyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertFalse(activity.findViewById<View>(R.id.signCard).shown())
        assertFalse(activity.findViewById<View>(R.id.addSign).shown())
        assertFalse(activity.findViewById<View>(R.id.save).shown())
        assertTrue(activity.findViewById<View>(R.id.tick).shown())
        assertTrue(activity.findViewById<View>(R.id.cancel).shown())
    }

    @Test
    fun signedPageIsExportedWithTheOthersInOrder() {
        saveSignature("mine", ink)
        val activity = openPageTwo()
        val page = (activity.findViewById<ImageView>(R.id.pdfEditor).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // The editor shows page two, so its colour band is green.
        assertEquals(Color.GREEN, band(page))
        placeSignature(activity)
        activity.findViewById<View>(R.id.tick).performClick()
        assertTrue(activity.findViewById<View>(R.id.addSign).shown())
        assertTrue(activity.findViewById<View>(R.id.save).shown())
        assertFalse(activity.findViewById<View>(R.id.tick).shown())

        activity.findViewById<View>(R.id.save).performClick()
        saveAs("signed")
        // The viewer start is awaited rather than read at once, since it does not follow straight
        // from the click.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, viewer.component!!.className)
        val pdf = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "signed.pdf")
        assertEquals(pdf.absolutePath, viewer.getStringExtra("pdf_file_path"))
        // After the export, no Pictures folder named after the source PDF is left behind.
        assertFalse(File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "lease").exists())
        PDDocument.load(pdf).use { document ->
            assertEquals(3, document.numberOfPages)
            val images = (0 until 3).map { PDFRenderer(document).renderImage(it) }
            // Sampling each page at mid-width, 1/40 of the height down, gives its fill colour, and
            // the list must read red, green, blue.
            assertEquals(colors, images.map { it.getRGB(it.width / 2, it.height / 40) })
            val inked = images.map { image -> inkPixels(image.width, image.height) { x, y -> image.getRGB(x, y) } }
            // Only the signed page holds more than 500 magenta pixels; the other pages hold none.
            assertEquals(0, inked[0])
            assertTrue(inked[1] > 500)
            assertEquals(0, inked[2])
        }
    }

    @Test
    fun cancelRemovesThePlacedSignatureAndAnEmptyNameSavesNothing() {
        saveSignature("mine", ink)
        val activity = openPageTwo()
        placeSignature(activity)
        val layout = activity.findViewById<View>(R.id.relativeLayout)
        // Drawing the layout into an offscreen bitmap captures the page together with any placed
        // signature view.
        val shot = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(shot))
        assertTrue(inkPixels(shot.width, shot.height, shot::getPixel) > 500)
        activity.findViewById<View>(R.id.cancel).performClick()
        // eraseColor wipes the first capture so its ink cannot be counted again.
        shot.eraseColor(Color.WHITE)
        layout.draw(Canvas(shot))
        assertEquals(0, inkPixels(shot.width, shot.height, shot::getPixel))

        activity.findViewById<View>(R.id.save).performClick()
        saveAs("")
        // An empty name keeps the name dialog open and writes no .pdf file.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ".pdf").exists())

        // addNewSign opens a popup whose auto and manual buttons start the two sign screens.
        activity.findViewById<View>(R.id.addNewSign).performClick()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.auto).performClick()
        assertEquals(AutoSignActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.addNewSign).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.manual).performClick()
        assertEquals(ManualSignActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
