// Stand-in for com.rajat:pdfviewer's PdfViewerActivity (no registry here serves that library): shows
// the title and every page of the PDF, rendered with PdfRenderer, one under another. It has no
// download, so launchPdfFromPath takes directoryName and enableDownload and has no use for them.
package com.rajat.pdfviewer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

class PdfViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pages = LinearLayout(this)
        pages.orientation = LinearLayout.VERTICAL
        pages.addView(TextView(this).apply {
            text = intent.getStringExtra(TITLE)
            textSize = 20f
        })
        val input = ParcelFileDescriptor.open(File(intent.getStringExtra(PATH)!!), ParcelFileDescriptor.MODE_READ_ONLY)
        PdfRenderer(input).use { renderer ->
            for (i in 0 until renderer.pageCount) {
                renderer.openPage(i).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.addView(ImageView(this).apply {
                        adjustViewBounds = true
                        setImageBitmap(bitmap)
                    })
                }
            }
        }
        setContentView(ScrollView(this).apply { addView(pages) })
    }

    companion object {
        private const val PATH = "pdf_file_path"
        private const val TITLE = "pdf_file_title"

        fun launchPdfFromPath(
            context: Context?,
            path: String?,
            pdfTitle: String?,
            directoryName: String?,
            enableDownload: Boolean
        ): Intent = Intent(context, PdfViewerActivity::class.java).putExtra(PATH, path).putExtra(TITLE, pdfTitle)
    }
}
