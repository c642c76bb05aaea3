/*
 * Shows the PDFs in the app's external Documents directory and lets the user pick another PDF to
 * open in PdfViewPagerActivity. onCreate asks for storage permission, lists the directory into
 * PdfFilesAdapter and wires the floating button to a single-choice PDF picker. The picked file
 * comes back in onActivityResult, which resolves its path with getpdfPath and screens it by size.
 * It then records the file's uri and path in two parallel lists, passes them to the viewer as
 * extras and finishes this screen. The permission outcome is reported to the user only as a toast.
 */
package com.rendarix.maker.signature.app.Activities

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.config.Configurations
import com.jaiselrahman.filepicker.model.MediaFile
import com.safedk.android.utils.Logger
import com.rendarix.maker.signature.app.Adapters.PdfFilesAdapter
import com.rendarix.maker.signature.app.Utils.getpdfPath
import com.rendarix.maker.signature.app.databinding.ActivitySignOnDocsBinding

import java.io.File

class SignOnDocsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySignOnDocsBinding

    lateinit var pdfPath: String
    private var fileName: File? = null
    /**
     * Grows by one uri string per accepted pick, in step with pathArrayList, so the same index in
     * both lists refers to the same file.
     */
    private val fileArrayList = ArrayList<String>()
    private val pathArrayList = ArrayList<String>()
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private var MY_PERMISSION_CODE = 2
    private var pageCount = 0
    /**
     * Request code for launching the picker; onActivityResult does not compare against it.
     */
    var REQUEST_CODE_PDF_IMAGES = 3
    private var pdfName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignOnDocsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TODO("VERSION.SDK_INT < M")
        }
        val permission =
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Asks only when write access is missing, and only on Android 11 (R) or newer. On older
        // versions no request is made from here.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), MY_PERMISSION_CODE
                )
            }
        }

        // App-specific Documents directory. getExternalFilesDir may return null, and the safe call
        // on listFiles absorbs that.
        val external =
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)


        val dataFiles = external?.listFiles()
        val files: ArrayList<File> = ArrayList()
        val paths: ArrayList<String> = ArrayList()
        Log.d("TAG", "autoSaved" + (dataFiles?.contentToString()))

        if (dataFiles!=null && dataFiles.isNotEmpty()){
            files.addAll(dataFiles.toList())
        }

        // With no files the range is 0..-1, which is empty, so the loop body never runs.
        for (i in (0..files.size-1)){
            var docUri:Uri= Uri.parse(files[i].getPath())
            paths.add(getpdfPath(this,docUri))
        }




        // Hides the empty-state view as soon as the Documents directory has at least one entry.
        if ( files.size != 0) {
            binding.noPdf.visibility = View.GONE
        }
        if (fileArrayList.size != 0) {
            binding.noPdf.visibility = View.GONE
        }

        binding.pdfFilesRecyclerView.layoutManager = LinearLayoutManager(this)

        // Flips the order listFiles returned before display. That order is not guaranteed, so this
        // is not a date sort.
        files.reverse()
        val adapter = PdfFilesAdapter(this, files)
        binding.pdfFilesRecyclerView.adapter = adapter
        binding.pdfFilesRecyclerView.itemAnimator = DefaultItemAnimator()


        binding.fab.setOnClickListener {

            val intent = Intent(this, FilePickerActivity::class.java)
            // Picker limited to a single file with the "pdf" suffix, skipping zero-length files.
            // The picker checks storage permission itself.
            intent.putExtra(
                "CONFIGS", Configurations.Builder()
                    .setCheckPermission(true)
                    .setShowFiles(true)
                    .setShowVideos(false)
                    .setShowAudios(false)
                    .setShowImages(false)
                    .setSuffixes("pdf")
                    .setSingleChoiceMode(true)
                    .setSkipZeroSizeFiles(true)
                    .build()
            )
            // The pick comes back through onActivityResult with request code 3.
            safedkStartActivityForResult(
                this,
                intent,
                REQUEST_CODE_PDF_IMAGES
            )
        }
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults follows the order of the requested permissions, so index 0 is the write
            // permission. An interrupted request delivers an empty array, which falls into the
            // denied branch.
            MY_PERMISSION_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are not checked, so any returning activity that supplies data
        // is read as picker output.
        if (data != null) {
            // The "MEDIA_FILES" extra must be present, because !! throws if it is missing.
            val mediaFiles: ArrayList<MediaFile> =
                data.getParcelableArrayListExtra("MEDIA_FILES")!!
            for (i in 0 until mediaFiles.size) {
                val uri = mediaFiles[i].uri
                val filePath = getpdfPath(this, uri)
                val intent = Intent(this, PdfViewPagerActivity::class.java)
                val file = File(filePath)
                Log.d(ContentValues.TAG, "onActivityResult:" + file.length())
                // Only files longer than 300 bytes are opened. A 301-byte file passes, while a
                // 300-byte file shows the invalid-format toast instead.
                if ((file.length() > 300)) {
                    fileArrayList.add(uri.toString())
                    pathArrayList.add(filePath)
                    // The last elements are the ones just added, so these extras carry this pick's
                    // uri string and resolved path.
                    intent.putExtra("uri", fileArrayList[fileArrayList.size - 1])
                    intent.putExtra("path", pathArrayList[pathArrayList.size - 1])

                    safedkStartActivity(this, intent)
                    // Finishing here removes this list screen from the back stack once the viewer
                    // starts.
                    finish()
                    Log.d("uriofFIle", uri.toString() + "")
                } else {
                    Toast.makeText(
                        this,
                        "Cannot Display PDF(" + file.name + ") is of invalid format",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        // Logs the call through SafeDK, then starts the activity for a result if an intent is given
        @JvmStatic
        fun safedkStartActivityForResult(
            activity: SignOnDocsActivity,
            intent: Intent?,
            requestCode: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/rendarix/maker/signature/app/Activities/SignOnDocsActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }

        // Logs the call through SafeDK, then starts the activity if an intent is given
        @JvmStatic
        fun safedkStartActivity(
            activity: SignOnDocsActivity,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/rendarix/maker/signature/app/Activities/SignOnDocsActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
