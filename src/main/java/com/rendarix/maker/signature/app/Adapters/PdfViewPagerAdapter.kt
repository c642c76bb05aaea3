/*
 * Feeds a ViewPager one ImageView per page image file. Each view is built in instantiateItem and
 * removed in destroyItem. The view itself is the key object, so isViewFromObject compares by
 * identity. A tap starts PdfAddSignActivity with the page file's URI, its index and the PDF name.
 */
package com.rendarix.maker.signature.app.Adapters

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.rendarix.maker.signature.app.Activities.PdfAddSignActivity

import java.io.File

// The page images of a PDF; a tap opens that page for signing.
class PdfViewPagerAdapter(
    private val context: Context,
    private val files: ArrayList<File>,
    private val pdfName: String
) : PagerAdapter() {

    override fun getCount(): Int = files.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = ImageView(context)
        // The bitmap is read from disk each time the pager creates this page.
        page.setImageBitmap(BitmapFactory.decodeFile(files[position].path))
        page.setOnClickListener {
            val intent = Intent(context, PdfAddSignActivity::class.java)
            intent.putExtra("uri", Uri.fromFile(files[position]).toString())
            // The index is sent as a String, e.g. the third page sends "2", so the receiver reads
            // it with getStringExtra.
            intent.putExtra("imageNumber", position.toString())
            intent.putExtra("pdfName", pdfName)
            context.startActivity(intent)
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returns the view it added.
        container.removeView(`object` as View)
    }
}
