/*
 * Robolectric tests for SignOnDocsActivity. The + button starts FilePickerActivity for a result,
 * and a picked PDF starts PdfViewPagerActivity, which renders its pages in order. A too-short PDF
 * gives the invalid-format toast and restarts the picker. PDFs in the app's Documents folder are
 * listed and open in PdfViewerActivity. The pick helper drives the real picker activity and feeds
 * its result back, so the round trip runs through both activities.
 */
package com.rendarix.maker.signature.app

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.rajat.pdfviewer.PdfViewerActivity
import com.rendarix.maker.signature.app.Activities.PdfViewPagerActivity
import com.rendarix.maker.signature.app.Activities.SignOnDocsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SignOnDocsActivityTest {
    private val download = File(Environment.getExternalStorageDirectory(), "Download")
    private val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)

    // Opens the picker from the + button, taps the file named name and hands the result back.
    private fun pick(docs: SignOnDocsActivity, name: String): List<String> {
        docs.findViewById<View>(R.id.fab).performClick()
        val request = shadowOf(docs).nextStartedActivityForResult
        assertEquals(FilePickerActivity::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(FilePickerActivity::class.java, request.intent).setup().get()
        // The picker's content is taken to be a single ListView whose items are file names.
        val list = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it) as String }
        shadowOf(list).performItemClick(names.indexOf(name))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // receiveResult hands the picker's result intent to docs as if the picker had returned.
        shadowOf(docs).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        return names
    }

    @Test
    fun pickedPdfOpensPagerWithItsPagesInOrder() {
        val contract = makePdf(File(download, "contract.pdf"), colors)
        File(download, "empty.pdf").createNewFile()
        File(download, "notes.txt").writeText("not a pdf")
        val docs = Robolectric.buildActivity(SignOnDocsActivity::class.java).setup().get()
        // Only contract.pdf is offered, so the empty .pdf and the .txt file are left out.
        assertEquals(listOf("contract.pdf"), pick(docs, "contract.pdf"))
        val open = shadowOf(docs).nextStartedActivity
        assertEquals(PdfViewPagerActivity::class.java.name, open.component!!.className)
        assertEquals(contract.path, open.getStringExtra("path"))
        assertEquals(Uri.fromFile(contract).toString(), open.getStringExtra("uri"))

        val pager = Robolectric.buildActivity(PdfViewPagerActivity::class.java, open).setup().get()
        waitFor { pager.arrayList.isNotEmpty() }
        // Pages render to IMG_0.png through IMG_2.png in Pictures/contract, and each image's band
        // matches its page colour, so the order is kept.
        assertEquals(listOf("IMG_0.png", "IMG_1.png", "IMG_2.png"), pager.arrayList.map { it.name })
        assertEquals(File(pager.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "contract"), pager.arrayList[0].parentFile)
        assertEquals(colors, pager.arrayList.map { band(decode(it)) })
        assertEquals(View.GONE, pager.findViewById<View>(R.id.loadingLottie).visibility)
    }

    @Test
    fun tinyPdfGivesInvalidFormatToast() {
        File(download, "tiny.pdf").apply { parentFile!!.mkdirs() }.writeText("%PDF-1.4 too short")
        val docs = Robolectric.buildActivity(SignOnDocsActivity::class.java).setup().get()
        pick(docs, "tiny.pdf")
        assertEquals("Cannot Display PDF(tiny.pdf) is of invalid format", ShadowToast.getTextOfLatestToast())
        // After the toast the picker is started again so another file can be chosen.
        assertEquals(FilePickerActivity::class.java.name, shadowOf(docs).nextStartedActivity.component!!.className)
    }

    @Test
    fun signedPdfsAreListedAndOpenInTheViewer() {
        val docs0 = Robolectric.buildActivity(SignOnDocsActivity::class.java).setup().get()
        // With no PDFs in Documents the noPdf view shows; a second activity is built after
        // signed.pdf exists so its list includes the file.
        assertEquals(View.VISIBLE, docs0.findViewById<View>(R.id.noPdf).visibility)
        val signed = makePdf(File(docs0.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "signed.pdf"), colors)
        val docs = Robolectric.buildActivity(SignOnDocsActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, docs.findViewById<View>(R.id.noPdf).visibility)
        val list = docs.findViewById<RecyclerView>(R.id.pdfFilesRecyclerView)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("signed.pdf", row.findViewById<TextView>(R.id.fileName).text.toString())
        row.performClick()
        val view = shadowOf(docs).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, view.component!!.className)
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, view).setup().get()
        // The viewer's first inner group holds four views, the first a TextView showing the file
        // name.
        val pages = (viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("signed.pdf", (pages.getChildAt(0) as TextView).text.toString())
        assertEquals(4, pages.childCount)
        // The viewer receives the file's path in the pdf_file_path extra.
        assertEquals(signed.path, view.getStringExtra("pdf_file_path"))
    }
}
