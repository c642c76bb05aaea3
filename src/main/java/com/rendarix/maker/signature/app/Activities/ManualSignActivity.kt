/*
 * Hosts a freehand signature pad (drawView) with panels for stroke width and opacity, pickers for
 * stroke and background colour, undo/redo/clear, and a save dialog. Seek-bar listeners push their
 * values straight into drawView, and the width bar also resizes a preview card. Saving renders
 * drawView into a bitmap through loadBitmap, writes it as a PNG under the app's external files
 * area, then passes the path to saveImageToGallery. The saved flag is shared: any touch on
 * drawView clears it, a successful write sets it, and onBackPressed reads it to decide whether to
 * ask before leaving.
 */
package com.rendarix.maker.signature.app.Activities

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.google.android.material.snackbar.Snackbar
import com.rendarix.maker.signature.app.R
import com.rendarix.maker.signature.app.Utils.saveImageToGallery
import com.rendarix.maker.signature.app.databinding.ActivityManualSignBinding

import java.io.File
import java.io.FileOutputStream

class ManualSignActivity : AppCompatActivity() {

    /**
     * For both panel flags, true means the panel is hidden and the next tap on its button will
     * show it; the click handlers keep at most one of the two panels visible.
     */
    private var strokeOpacityVisibility: Boolean = true
    private var strokeVisibility: Boolean = true
    /**
     * False until a save writes its file; reset by every touch on drawView.
     */
    private var saved: Boolean = false

    lateinit var binding: ActivityManualSignBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualSignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.setColor.setOnClickListener {
            ColorPickerDialog.Builder(this).setTitle("Pick Theme").setColorShape(ColorShape.SQAURE)
                .setDefaultColor(R.color.black).setColorListener { color, colorHex ->

                    binding.drawView.setColor(color)
                    binding.strokeMeasure.setCardBackgroundColor(color)
                }.show()
        }

        binding.strokeWidthController.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            var p = 0
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags resize the preview card, to a square of progress pixels
                // (progress 20 gives a 20 by 20 card).
                if (fromUser){
                    binding.strokeWidthController.setProgress(progress)

                    // Set width and height at runtime
                    val params = binding.cardLayout.layoutParams
                    params.height = progress
                    params.width = progress
                    binding.cardLayout.setLayoutParams(params)
                }

                // Runs for programmatic changes too, so the reset to 1 in onStopTrackingTouch
                // still reaches drawView.
                p = progress
                binding.drawView.setStrokeWidth(p)
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                // Enforces a minimum of 1 once the thumb is released; setProgress(1) re-enters
                // onProgressChanged with fromUser false, so drawView gets 1 but the preview card
                // keeps its last dragged size.
                if (p < 1) {
                    p = 1
                    binding.strokeWidthController.setProgress(p)
                }
            }
        })

        binding.strokeOpacityController.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            var p = 0
            override fun onProgressChanged(
                seek: SeekBar, progress: Int, fromUser: Boolean
            ) {

                if (fromUser) {
                    binding.strokeOpacityController.setProgress(progress)
                    // The label shows the raw progress with a percent sign, e.g. 40 shows "40%".
                    binding.strokeOpacityMeasure.setText(progress.toString() + "%")
                }

                Log.d(ContentValues.TAG, "onProgressChanged:" + progress)
                p = progress
                // The progress value is handed to drawView unscaled.
                binding.drawView.setAlpha(p)
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                if (p < 1) {
                    p = 1
                    binding.strokeOpacityController.setProgress(p)
                }
            }
        })

        // Returning false leaves the event unconsumed, so drawView still draws; any touch marks
        // the signature unsaved.
        binding.drawView.setOnTouchListener { v, event ->
            saved = false
            false
        }

        binding.clear.setOnClickListener {
            binding.drawView.clearCanvas()
        }

        binding.redo.setOnClickListener {
            binding.drawView.redo()
        }

        binding.undo.setOnClickListener {
            binding.drawView.undo()
        }

        binding.alpha.setOnClickListener {
            // Opening one panel hides the other and resets the other's flag, so that panel's next
            // tap opens it again.
            if (!strokeOpacityVisibility) {
                binding.setStrokeOpacityOptions.visibility = View.GONE
                strokeOpacityVisibility = true
            } else {
                binding.setStrokeOpacityOptions.visibility = View.VISIBLE
                binding.setStrokeOptions.visibility = View.GONE
                strokeVisibility = true
                strokeOpacityVisibility = false

            }
        }

        binding.setWidth.setOnClickListener {
            if (!strokeVisibility) {
                binding.setStrokeOptions.visibility = View.GONE
                strokeVisibility = true
            } else {
                binding.setStrokeOptions.visibility = View.VISIBLE
                binding.setStrokeOpacityOptions.visibility = View.GONE
                strokeOpacityVisibility = true
                strokeVisibility = false

            }
        }

        // Sets the view background, which View.draw in loadBitmap includes in the saved image.
        binding.addColor.setOnClickListener {
            ColorPickerDialog.Builder(this).setTitle("Pick Theme").setColorShape(ColorShape.SQAURE)
                .setDefaultColor(R.color.black).setColorListener { color, colorHex ->

                    binding.drawView.setBackgroundColor(color)
                }.show()
        }

        binding.save.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            val view: View =
                LayoutInflater.from(this).inflate(R.layout.save_as_popup, findViewById(R.id.savePDFLayout))
            builder.setView(view)
            val dialog: AlertDialog = builder.create()
            dialog.setCancelable(true)

            val close = view.findViewById<ImageButton>(R.id.close)
            val saveBTN = view.findViewById<Button>(R.id.save)
            val editText = view.findViewById<EditText>(R.id.editText)


            close.setOnClickListener {
                dialog.cancel()
            }

            saveBTN.setOnClickListener {
                // An empty name makes the tap do nothing and the dialog stays open.
                if (editText.text.toString() != "") {
                    // App-specific external storage under Files/Auto; a failed mkdirs is only
                    // logged, and the write below then fails into the catch.
                    val folder = File(applicationContext.getExternalFilesDir("Files"), "Auto")
                    if (!folder.exists()) {
                        folder.mkdirs()
                        if (folder.exists() && folder.isDirectory()) {
                            Log.d(ContentValues.TAG, "Folder Created $folder")
                        } else {
                            Log.d(ContentValues.TAG, "Folder Failed $folder")

                        }
                    }
                    // Create real imageFile
                    val fileName: String = editText.text.toString() + ".png"
                    // The typed name is used as is, so "mine" becomes ".../Auto/mine.png" and an
                    // existing file of that name is overwritten.
                    val filePath = folder.toString() + "/" + fileName
                    val file = File(filePath)

                    // Save Bitmap
                    val bitmap: Bitmap = loadBitmap(
                        binding.drawView,
                        binding.drawView.width,
                        binding.drawView.height
                    )
                    // The bitmap takes drawView's current size; createBitmap rejects a zero width
                    // or height, so the view must already be laid out.
                    try {
                        // use closes the stream even on failure; PNG is lossless, so the quality
                        // value 90 has no effect.
                        FileOutputStream(file).use { out ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                            out.flush()
                        }
                        // Set before the gallery copy, so an exception from saveImageToGallery
                        // shows the error snackbar while saved stays true.
                        saved = true
                        val snackbar =
                            Snackbar.make(
                                findViewById(android.R.id.content),
                                "Signature Saved SuccessFully",
                                Snackbar.LENGTH_LONG
                            )
                        snackbar.show()
                        // save to gallery
                        saveImageToGallery(contentResolver, filePath)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        val snackbar = Snackbar.make(
                            findViewById(android.R.id.content),
                            "Something wrong: $e",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.show()
                    }
                    // Reached after both success and failure, so the dialog closes either way.
                    dialog.cancel()

                }

            }


            // A transparent window background leaves only the inflated popup layout visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }

    }

    /**
     * Draws the view, background included, onto an ARGB_8888 bitmap of the given size; it does not
     * measure or lay out the view.
     */
    private fun loadBitmap(v: View, width: Int, height: Int): Bitmap {
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(output))
        return output
    }

    /**
     * Both the toolbar back button and system back arrive here.
     */
    override fun onBackPressed() {

        // With unsaved strokes, "Continue" only dismisses the prompt and keeps editing, while
        // "Exit" finishes without saving.
        if (!saved) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Are you sure you want to exit editing?")
            builder.setPositiveButton(
                "Continue"
            ) { dialog, which ->
                dialog.cancel()
            }
            builder.setNegativeButton(
                "Exit"
            ) { dialog, which ->
                dialog.cancel()
                this.finish()
            }
            builder.show()
        } else this.finish()


    }
}
