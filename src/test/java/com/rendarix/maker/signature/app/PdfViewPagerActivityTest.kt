/*
 * Robolectric tests for PdfViewPagerActivity, which renders a PDF's pages to IMG_<n>.png in a
 * Pictures subfolder named after the PDF and shows them in an UltraViewPager. The shared openPages
 * helper starts it with the uri and path extras and waits until loading ends. Tests cover a blank
 * page that stops rendering, the toast for a damaged file, page-number search and a tap that opens
 * a page for signing.
 */
package com.rendarix.maker.signature.app

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import com.rendarix.maker.signature.app.Activities.PdfAddSignActivity
import com.rendarix.maker.signature.app.Activities.PdfViewPagerActivity
import com.tmall.ultraviewpager.UltraViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

// Opens the pager on a PDF as SignOnDocsActivity does and waits for its pages.
fun openPages(pdf: File): PdfViewPagerActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), PdfViewPagerActivity::class.java)
        .putExtra("uri", Uri.fromFile(pdf).toString())
        .putExtra("path", pdf.path)
    val activity = Robolectric.buildActivity(PdfViewPagerActivity::class.java, intent).setup().get()
    // Loading counts as done once the loading view is GONE, so callers may read pages right away.
    waitFor { activity.findViewById<View>(R.id.loadingLottie).visibility == View.GONE }
    return activity
}

@RunWith(RobolectricTestRunner::class)
class PdfViewPagerActivityTest {
    private val download = File(Environment.getExternalStorageDirectory(), "Download")

    @Test
    fun blankPageStopsTheRendering() {
        // A null colour makes the second page blank; rendering stops there, leaving only IMG_0.png
        // and one pager item, so the blue third page is dropped.
        val activity = openPages(makePdf(File(download, "gap.pdf"), listOf(Color.RED, null, Color.BLUE)))
        val folder = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "gap")
        assertEquals(listOf("IMG_0.png"), folder.list()!!.toList())
        assertEquals(1, activity.findViewById<UltraViewPager>(R.id.ultra_viewpager).adapter!!.count)
    }

    @Test
    fun aDamagedFileGivesTheInvalidFormatToastAndNoPages() {
        // A 400-character text file with no PDF structure must yield no pages and the
        // invalid-format toast.
        val torn = File(download, "torn.pdf").apply { parentFile!!.mkdirs(); writeText("not a pdf ".repeat(40)) }
        val activity = openPages(torn)
        assertEquals(0, activity.arrayList.size)
        assertEquals("Cannot Display PDF(torn.pdf) is of invalid format", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pageNumberSearchMovesThePagerAndATapOpensThePageForSigning() {
        val activity = openPages(makePdf(File(download, "deed.pdf"), listOf(Color.RED, Color.GREEN, Color.BLUE)))
        val pager = activity.findViewById<UltraViewPager>(R.id.ultra_viewpager)
        activity.findViewById<View>(R.id.search).performClick()
        val searchBar = activity.findViewById<EditText>(R.id.searchBar)
        assertEquals(View.VISIBLE, searchBar.visibility)
        searchBar.setText("2")
        // Typing 2 sets currentItem to 2; typing 3, past the last index 2 of three pages, leaves
        // it unchanged.
        assertEquals(2, pager.currentItem)
        searchBar.setText("3")
        assertEquals(2, pager.currentItem)
        activity.findViewById<View>(R.id.cancel).performClick()
        assertEquals(View.GONE, searchBar.visibility)

        (pager.adapter!!.instantiateItem(pager, 1) as View).performClick()
        val sign = shadowOf(activity).nextStartedActivity
        assertEquals(PdfAddSignActivity::class.java.name, sign.component!!.className)
        // A tap on item 1 passes its index as the string "1", the PDF name without .pdf, and the
        // file URI of that page's PNG.
        assertEquals("1", sign.getStringExtra("imageNumber"))
        assertEquals("deed", sign.getStringExtra("pdfName"))
        assertEquals(Uri.fromFile(activity.arrayList[1]).toString(), sign.getStringExtra("uri"))
    }
}
