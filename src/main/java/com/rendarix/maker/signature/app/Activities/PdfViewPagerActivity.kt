/*
 * Renders each page of the PDF named by the "path" extra into PNG files under the app's external
 * Pictures folder, then shows those images in a horizontally scrolling pager with a dot indicator.
 * onCreate runs extractImages on one background thread. When it finishes or fails, the main thread
 * lists the folder, sorts the files by page number and builds the adapter. That step finds the
 * folder through pdfName, which only extraction sets, so it must run after extraction. A search
 * box jumps to a typed page index.
 */
package com.rendarix.maker.signature.app.Activities

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.rendarix.maker.signature.app.Adapters.PdfViewPagerAdapter
import com.rendarix.maker.signature.app.R
import com.rendarix.maker.signature.app.Utils.ImageIsBlankOrWhite
import com.rendarix.maker.signature.app.databinding.ActivityPdfViewPagerBinding
import com.tmall.ultraviewpager.UltraViewPager
import com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

class PdfViewPagerActivity : AppCompatActivity() {
    /**
     * Page total reported by PdfRenderer; set only while extracting.
     */
    private var pageCount = 0
    private lateinit var fileName: File
    private var p: ProgressDialog? = null
    /**
     * Page images in page order after sorting, so position i holds IMG_i.png; its size also bounds
     * the search box.
     */
    var arrayList = ArrayList<File>()
    private lateinit var binding: ActivityPdfViewPagerBinding
    lateinit var uri: String
    /**
     * PDF file name without its last extension, used as the image folder name; empty until
     * extractImages sets it.
     */
    private var pdfName = ""
    lateinit var actualPath: String
    lateinit var pdfPath: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes the text "null" here because of toString on a nullable String.
        uri = intent.getStringExtra("uri").toString()
        actualPath = intent.getStringExtra("path").toString()
        Log.d(ContentValues.TAG, "onCreate: $uri")


        // Rendering every page can be slow, so it runs on a single worker thread instead of the
        // main thread.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        executor.execute {
            try {
                generateImagesTask()
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    Toast.makeText(this, "Cannot Display PDF(" + File(actualPath).name + ") is of invalid format", Toast.LENGTH_SHORT).show()
                }
            }
            // Runs after both success and a caught failure, so the loading animation is always
            // hidden; the pager is set up only if the folder holds images, which may include files
            // from an earlier run.
            runOnUiThread {
                binding.loadingLottie.visibility = View.GONE
                handler.post {
                    val dir = File(
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        pdfName
                    )

                    val pageImages = dir.listFiles()
                    if (pageImages != null && pageImages.isNotEmpty()) {
                        arrayList.addAll(pageImages.toList())
                        // Sorting by the digits in the name puts IMG_2.png (2) before IMG_10.png
                        // (10), which a plain name sort would reverse.
                        arrayList.sortBy { it.name.filter(Char::isDigit).toInt() }

                        binding.ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
                        binding.ultraViewpager.setPageTransformer(
                            false,
                            UltraDepthScaleTransformer()
                        )
                        binding.ultraViewpager.setMultiScreen(0.9f)
                        binding.ultraViewpager.setItemRatio(1.0)
                        val adapter = PdfViewPagerAdapter(this,arrayList, pdfName)
                        binding.ultraViewpager.setOffscreenPageLimit(0)

                        binding.ultraViewpager.setAdapter(adapter)


                        //initialize built in indicator
                        binding.ultraViewpager.initIndicator()

                        //set style of indicators
                        binding.ultraViewpager.getIndicator()
                            .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                            .setFocusColor(resources.getColor(R.color.app))
                            .setNormalColor(resources.getColor(R.color.black))
                            .setRadius(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    5f,
                                    resources.displayMetrics
                                ).toInt()
                            )
                        binding.ultraViewpager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                        binding.ultraViewpager.getIndicator()
                            .setMargin(0, 0, 0, 200)
                        // build applies the indicator settings made above, so it has to come after
                        // them.
                        binding.ultraViewpager.getIndicator().build()
                    }

                }
            }
        }
        // The task already submitted still runs to the end; shutdown only stops new tasks and lets
        // the thread exit afterwards.
        executor.shutdown()

        binding.search.setOnClickListener {
            binding.searchBar.visibility = View.VISIBLE
            binding.fragmentTitle.visibility = View.GONE
            binding.cancel.visibility = View.VISIBLE
            binding.searchBar.isFocusableInTouchMode = true
            binding.searchBar.requestFocus()
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchBar, InputMethodManager.SHOW_IMPLICIT)

        }
        binding.cancel.setOnClickListener {
            binding.searchBar.visibility = View.GONE
            binding.fragmentTitle.visibility = View.VISIBLE
            binding.cancel.visibility = View.GONE
            binding.search.visibility = View.VISIBLE
        }
        // Back only closes an open search bar and hides the keyboard; it does nothing when the bar
        // is hidden.
        binding.backButton.setOnClickListener {
            if (binding.searchBar.visibility== View.VISIBLE) {
                binding.searchBar.visibility = View.GONE
                binding.fragmentTitle.visibility = View.VISIBLE
                binding.cancel.visibility = View.GONE
                binding.searchBar.clearFocus()
                binding.search.visibility = View.VISIBLE
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchBar.windowToken, 0)
            }
        }


        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Accepts only whole numbers from 0 to size - 1. Text that is not a number becomes
                // Long.MAX_VALUE and fails the bound, and the second toLong runs only once the
                // first parse has succeeded. With 5 pages, "4" shows the fifth page and "5" is
                // ignored.
                if (binding.searchBar.text.toString() != "") {
                    if ((binding.searchBar.text.toString()
                            .toLongOrNull() ?: Long.MAX_VALUE) < arrayList.size
                        && binding.searchBar.text.toString()
                            .toLong() >= 0
                    ) {

                        binding.ultraViewpager.setCurrentItem(
                            binding.searchBar.text.toString().toInt()
                        )
                    }
                }
            }

        })

    }


    /**
     * Only delegates to extractImages, so both run on the worker thread.
     */
    fun generateImagesTask() {
        extractImages()
    }
    fun extractImages() {

        pdfPath = actualPath

        fileName = File(pdfPath)

        pdfName = fileName.name
        // Strips the extension only when the dot is neither the first nor the last character:
        // "report.pdf" becomes "report", while ".pdf" and "report." stay unchanged.
        if (pdfName.lastIndexOf(".") > 0 && pdfName.lastIndexOf(".") < pdfName.length - 1) {
            pdfName = pdfName.substring(0, pdfName.lastIndexOf("."))
        }

        val dir = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            pdfName
        )

        // mkdirs also creates any missing parent folders.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val imagePdf: ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)

        val renderer = PdfRenderer(imagePdf)
        pageCount = renderer.pageCount
        for (i in 0 until pageCount) {
            val page = renderer.openPage(i)
            // PdfRenderer gives page sizes in points, so each bitmap has one pixel per point.
            val bitmap = Bitmap.createBitmap(
                page.width,
                page.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The page renders over the pixels already in the bitmap, so filling it with white
            // first keeps transparent areas of the page from staying clear.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next openPage.
            page.close()
            // Stop extracting at the first blank page
            if (ImageIsBlankOrWhite(bitmap)){
                // Any pages after the first blank one are never saved, even if they hold content.
                break
            }else {
                // The zero-based page index in the name is what the digit sort in onCreate reads
                // back.
                val file = File(dir, "IMG_$i.png")
                if (file.exists()) {
                    file.delete()
                }
                try {
                    // use closes the stream even if compress throws. A page that fails to save is
                    // only logged, and the loop goes on to the next page.
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        Log.v("Saved Image - ", file.absolutePath)
                        fos.flush()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        }
        // Closed only after the loop, once every page it opened has already been closed.
        renderer.close()


    }


}
