/*
 * Shows one page image of a document being signed, lets the user place saved signatures over it,
 * and then rebuilds a PDF from all the page images. onCreate reads the folder name and page index
 * from the intent, loads the sorted page images from that Pictures subfolder and displays the
 * chosen one. Saving captures the edited layout as a bitmap and overwrites that page's PNG on a
 * background thread. It then writes every page PNG into Documents/<name>.pdf, and on the main
 * thread clears the Pictures folder and opens the PDF in a viewer.
 */
package com.rendarix.maker.signature.app.Activities

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.rajat.pdfviewer.PdfViewerActivity
import com.safedk.android.utils.Logger
import com.rendarix.maker.signature.app.Adapters.SavedSignaturesAdapter
import com.rendarix.maker.signature.app.R
import com.rendarix.maker.signature.app.databinding.ActivityPdfAddSignBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.Executors

/**
 * Keeps the page list and signature list as fields, so the click handlers set up in onCreate all
 * share them.
 */
class PdfAddSignActivity : AppCompatActivity(){
    private lateinit var binding: ActivityPdfAddSignBinding
    /**
     * Signature files from Files/Auto, refilled each time the signature card is opened.
     */
    var savedAutoSignatures = ArrayList<File>()
    var position: Int = 0
    /**
     * Index into the sorted page list, taken from the "imageNumber" extra. It is also the number
     * in the IMG_<n>.png name written on save.
     */
    var imagePosition: Int = 0
    lateinit var uri: String
    lateinit var pdfPath: String
    private var p: ProgressDialog? = null
    private var pageCount = 0
    private var fileName: File? = null
    private val imgsArrayLists = ArrayList<String>()
    /**
     * Subfolder of the app's Pictures directory that holds one PNG per page.
     */
    var imageFolderName = ""
    private var pdfName = ""
    /**
     * arrayList2 is the page list loaded in onCreate. arrayList is rebuilt from disk when the PDF
     * is written, so it includes the freshly saved page.
     */
    var arrayList = ArrayList<File>()
    var arrayList2 = ArrayList<File>()


    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        binding = ActivityPdfAddSignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        uri = intent.getStringExtra("uri").toString()
        // The extra must be integer text, because toInt throws otherwise.
        imagePosition = intent.getStringExtra("imageNumber").toString().toInt()
        imageFolderName = intent.getStringExtra("pdfName").toString()
        Log.d(ContentValues.TAG, "onCreate: "+imagePosition)
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFolderName)
        val files = file.listFiles()
        if (files != null&&files.isNotEmpty()) {

            arrayList2.addAll(files.toList())
            // Sorts by the digits in each name read as a number, so IMG_2.png (2) comes before
            // IMG_10.png (10), where plain name order would put IMG_10 first. Every file name must
            // contain digits for toInt to succeed.
            arrayList2.sortBy { it.name.filter(Char::isDigit).toInt() }
        }
        Log.d(ContentValues.TAG, "onCreate:1 "+arrayList2[imagePosition].path+"/IMG_"+imagePosition+".png")

        // Requires imagePosition to be a valid index into the sorted list.
        binding.pdfEditor.setImageURI(Uri.parse(arrayList2[imagePosition].path))

        // Toggles the signature card. Opening it reloads the list, so signatures created through
        // addNewSign appear.
        binding.addSign.setOnClickListener {
            if (binding.signCard.visibility == View.VISIBLE) {
                binding.signCard.visibility = View.GONE
            } else {
                binding.signCard.visibility = View.VISIBLE
                binding.signsRecyclerView.layoutManager = LinearLayoutManager(this)
                val autoSigns = File(getExternalFilesDir("Files"), "Auto").listFiles()
                Log.d("TAG", "autoSaved" + Arrays.toString(autoSigns))
                savedAutoSignatures.clear()
                if (autoSigns != null&&autoSigns.isNotEmpty()) {

                    savedAutoSignatures.addAll(autoSigns.toList())
                }
                // Reverses the order returned by listFiles. The list is cleared first so that
                // repeated opens do not duplicate entries.
                savedAutoSignatures.reverse()
                // The adapter gets the mode string "add" plus the card, the rotate view and the
                // cancel, tick, add and save buttons.
                val savedSignatureAdapter = SavedSignaturesAdapter(
                    this,
                    savedAutoSignatures,
                    "add",
                    binding.signCard,
                    binding.rotate,
                    binding.cancel,
                    binding.tick,
                    binding.addSign,
                    binding.save
                )
                binding.signsRecyclerView.adapter = savedSignatureAdapter
                binding.signsRecyclerView.itemAnimator = DefaultItemAnimator()


            }
        }

        binding.save.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            val view = LayoutInflater.from(this).inflate(
                R.layout.save_as_popup,
                findViewById<ViewGroup?>(R.id.savePDFLayout)
            )
            builder.setView(view)
            val dialog = builder.create()
            dialog.setCancelable(true)
            val close: ImageButton = view.findViewById(R.id.close)
            val save: Button = view.findViewById(R.id.save)
            val name: EditText = view.findViewById(R.id.editText)
            close.setOnClickListener {
                dialog.cancel()

            }

            save.setOnClickListener {
                // An empty name does nothing, and the dialog stays open.
                if (name.text.toString() != "") {
                    binding.loadingLottie.visibility = View.VISIBLE
                    // Deselecting runs before the capture, so the bitmap records the layout in its
                    // deselected state.
                    binding.rotate.deselectAll()

                    // The capture runs on the main thread at the layout's current size, since
                    // views are drawn there. Only the finished bitmap is handed to the worker.
                    val b: Bitmap = loadBitmap(
                        binding.relativeLayout, binding.relativeLayout.width,
                        binding.relativeLayout.height
                    )
                    // A new single-thread executor is made for each save. The handler targets the
                    // main looper for the final UI step.
                    val executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute {
                        //Background work here
                        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFolderName)
                       val pageImage: File = File(file,
                            "IMG_"+imagePosition+".png")
                        // Removes any old file of that name so the captured bitmap replaces the
                        // page PNG.
                        if (pageImage.exists()) pageImage.delete()
                        try {
                            FileOutputStream(pageImage).use { out ->
                                b.compress(Bitmap.CompressFormat.PNG, 100, out)
                                Log.v("Saved Image - ", pageImage.absolutePath)
                                out.flush()
                            }
                            // Runs after the PNG is flushed and closed, so the PDF includes the
                            // new page. An IOException rethrown by writePdfFromImages lands in the
                            // catch below.
                            generatePdfTask(name.text.toString())


                        } catch (e: Exception) {
                            e.printStackTrace()
                            runOnUiThread {
                                binding.loadingLottie.visibility = View.GONE
                                Toast.makeText(this, "Something wrong: $e", Toast.LENGTH_SHORT).show()
                            }
                            // Returning here skips the viewer launch after a failure.
                            return@execute
                        }

                        // Hops to the main thread twice: runOnUiThread from the worker, then
                        // handler.post queues the block again on the same looper.
                        runOnUiThread {
                            handler.post {
                                binding.loadingLottie.visibility = View.GONE
                                // Rebuilds the same Documents/<name> path that generatePdfFile
                                // used; ".pdf" is appended below.
                                val file = File(
                                    getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                                    name.text.toString()
                                )
                                Log.d(
                                    TAG,
                                    "onCreate:path" + Uri.parse(
                                        file.path
                                    ) + ".pdf"
                                )
                                val folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                // Deletes the whole Pictures directory, page images included,
                                // after the PDF has been written.
                                if (folder != null) deleteRecursive(folder)
                                safedkStartActivity(
                                    this,
                                    PdfViewerActivity.launchPdfFromPath(
                                        this,
                                        file.absolutePath + ".pdf",
                                        name.text.toString() + ".pdf",
                                        "",
                                        false
                                    )
                                )
                                dialog.cancel()

                            }

                        }

                    }

                }

            }

            // The transparent window background leaves only the inflated popup layout visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
        binding.backButton.setOnClickListener {
            this.onBackPressed()
        }
        // Offers two ways to create a signature. Each choice opens its activity, closes the dialog
        // and hides the card, so the list reloads on the next addSign tap.
        binding.addNewSign.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            val view = LayoutInflater.from(this).inflate(
                R.layout.add_sign_popup,
                findViewById<ViewGroup?>(R.id.savePDFLayout)
            )
            builder.setView(view)
            val dialog = builder.create()
            dialog.setCancelable(true)
            val close: ImageButton = view.findViewById(R.id.close)
            val auto: TextView = view.findViewById(R.id.auto)
            val manual: TextView = view.findViewById(R.id.manual)

            close.setOnClickListener {
                dialog.cancel()
            }

            auto.setOnClickListener {
                safedkStartActivity(
                    this,
                    Intent(this, AutoSignActivity::class.java)
                )
                dialog.cancel()
                binding.signCard.visibility = View.GONE

            }

            manual.setOnClickListener {
                safedkStartActivity(
                    this,
                    Intent(this, ManualSignActivity::class.java)
                )
                dialog.cancel()
                binding.signCard.visibility = View.GONE

            }

            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
        // Ends placement: restores the add and save buttons and hides tick and cancel.
        binding.tick.setOnClickListener {
            binding.rotate.deselectAll()
            binding.addSign.visibility = View.VISIBLE
            binding.save.visibility = View.VISIBLE
            binding.tick.visibility = View.GONE
            binding.cancel.visibility = View.GONE
        }
        binding.cancel.setOnClickListener {
            // Removes only the currently selected object from the rotate view.
            binding.rotate.removeSelectedObject()
        }




    }


    /**
     * Renders the view into a new ARGB_8888 bitmap of the given size. Width and height must be
     * positive, because createBitmap rejects zero.
     */
    private fun loadBitmap(v: View, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)

        v.draw(c)
        return b
    }


   /**
    * Builds the PDF from the page PNGs currently on disk, one page per image in numeric name
    * order.
    */
   private fun writePdfFromImages(pdfName: String) {

        val foutStream: FileOutputStream?
        val pdf = generatePdfFile(pdfName)
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFolderName)
        val files = file.listFiles()
        arrayList.clear()
        // The folder is re-listed from disk rather than reusing arrayList2, so the PNG just
        // written on save is the one read.
        if (files != null&&files.isNotEmpty()) {

            arrayList.addAll(files.toList())
            arrayList.sortBy { it.name.filter(Char::isDigit).toInt() }
        }
        // When generatePdfFile returns null, no PDF is written.
        if (pdf != null) {
            try {
                foutStream = FileOutputStream(pdf)
                val mDoc = PdfDocument()

                for (i in 0 until arrayList.size) {

                    val image = BitmapFactory.decodeFile(
                        arrayList[i].toString()
                    )
                    // Each page takes the image's pixel size, so a 1080 by 1920 image gives a 1080
                    // by 1920 page. Page numbers start at 1.
                    val pageInfo = PdfDocument.PageInfo.Builder(
                        image.width,
                        image.height,
                        i + 1
                    ).create()
                    val page = mDoc.startPage(pageInfo)
                    val canvas = page.canvas
                    val paint = Paint()
                    paint.color = Color.WHITE
                    // The page is filled white first, so transparent pixels in the PNG come out
                    // white.
                    canvas.drawPaint(paint)
                    canvas.drawBitmap(image, 0f, 0f, null)
                    mDoc.finishPage(page)
                    // Each bitmap is recycled after its page is finished, so only one decoded page
                    // bitmap is held at a time.
                    image.recycle()
                }
                // use closes the stream after writeTo, and the document is closed afterwards.
                foutStream.use { mDoc.writeTo(it) }
                mDoc.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // Rethrown so the caller's catch shows the error toast.
                throw e
            }
        }
    }


    /**
     * Returns Documents/<pdfName>.pdf, creating the Documents folder with mkdir if it is missing,
     * or null if it cannot be created. An existing file of that name is overwritten when the
     * stream opens.
     */
    private fun generatePdfFile(pdfName: String): File? {
        var pdfFile: File? = null
        val docsFolder = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "")
        if (docsFolder.exists() || docsFolder.mkdir()) {
            pdfFile = File(docsFolder, "$pdfName.pdf")
        } else {
            Toast.makeText(this, "Folder is not created", Toast.LENGTH_SHORT).show()
        }
        return pdfFile
    }

    private fun generatePdfTask(pdfName: String) {
        writePdfFromImages(pdfName)
    }
    /**
     * Deletes children depth-first, since a directory can only be deleted once it is empty.
     */
    fun deleteRecursive(fileOrDirectory: File) {

        if (fileOrDirectory.isDirectory)
            for (child in fileOrDirectory.listFiles()) deleteRecursive(child)

        fileOrDirectory.delete()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        finish()
    }

    companion object {
        /**
         * Logs a fixed message, then starts the intent from the given activity. A null intent is
         * ignored.
         */
        @JvmStatic
        fun safedkStartActivity(
            activity: PdfAddSignActivity,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/rendarix/maker/signature/app/Activities/PdfAddSignActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
