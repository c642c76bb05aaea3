/*
 * Lets the user type a name, preview it in resultText in a chosen font, colour, background colour
 * and size, and save the rendered resultLayout as a PNG. Each keystroke rebuilds the horizontal
 * font list so its items carry the current text. The save dialog draws resultLayout into a bitmap,
 * writes it into an "Auto" folder under app-specific external storage, then passes the path to
 * saveImageToGallery. The saved flag, set after a successful write, decides whether leaving asks
 * for confirmation first.
 */
package com.rendarix.maker.signature.app.Activities

import android.content.ContentValues.TAG
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.google.android.material.snackbar.Snackbar
import com.rendarix.maker.signature.app.Adapters.FontsAdapter
import com.rendarix.maker.signature.app.R
import com.rendarix.maker.signature.app.Utils.saveImageToGallery
import com.rendarix.maker.signature.app.databinding.ActivityAutoSignBinding
import java.io.File
import java.io.FileOutputStream

class AutoSignActivity : AppCompatActivity() {
    lateinit var binding: ActivityAutoSignBinding
    private var retryAttempt = 0
    /**
     * Becomes true only once a PNG has been written without an exception. onBackPressed reads it
     * to skip the exit prompt, and nothing here sets it back to false.
     */
    private var saved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoSignBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Font resource ids in the order the suggestion list shows them. There are 51 entries, and
        // the same list instance goes to every FontsAdapter built while typing.
        var array = ArrayList<Int>()
        array.add(R.font.a)
        array.add(R.font.aa)
        array.add(R.font.ab)
        array.add(R.font.ac)
        array.add(R.font.ad)
        array.add(R.font.ae)
        array.add(R.font.af)
        array.add(R.font.ag)
        array.add(R.font.ah)
        array.add(R.font.ai)
        array.add(R.font.aj)
        array.add(R.font.ak)
        array.add(R.font.al)
        array.add(R.font.am)
        array.add(R.font.an)
        array.add(R.font.ao)
        array.add(R.font.ap)
        array.add(R.font.aq)
        array.add(R.font.ar)
        array.add(R.font.bt)
        array.add(R.font.at)
        array.add(R.font.au)
        array.add(R.font.av)
        array.add(R.font.aw)
        array.add(R.font.ax)
        array.add(R.font.ay)
        array.add(R.font.b)
        array.add(R.font.c)
        array.add(R.font.d)
        array.add(R.font.e)
        array.add(R.font.f)
        array.add(R.font.g)
        array.add(R.font.h)
        array.add(R.font.i)
        array.add(R.font.j)
        array.add(R.font.k)
        array.add(R.font.l)
        array.add(R.font.m)
        array.add(R.font.n)
        array.add(R.font.o)
        array.add(R.font.p)
        array.add(R.font.q)
        array.add(R.font.r)
        array.add(R.font.s)
        array.add(R.font.t)
        array.add(R.font.u)
        array.add(R.font.v)
        array.add(R.font.w)
        array.add(R.font.x)
        array.add(R.font.y)
        array.add(R.font.z)

        // Logs the number of fonts, 51 with the entries above.
        Log.d(TAG, "onCreate: ${array.size}")

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Each change copies the whole field into resultText, then installs a fresh layout
            // manager and a fresh FontsAdapter built with the latest text. It also reopens the
            // list, so a list the user closed reappears on the next keystroke.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                binding.apply {
                    resultText.text = editText.text.toString()
                    suggestionsRecyclerView.layoutManager =
                        LinearLayoutManager(
                            this@AutoSignActivity,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    // The adapter receives the resultText view itself as well as a copy of the
                    // string and the shared font id list.
                    val adapter = FontsAdapter(
                        resultText,
                        editText.text.toString(),
                        this@AutoSignActivity,
                        array
                    )
                    suggestionsRecyclerView.adapter = adapter
                    suggestionsRecyclerView.visibility = View.VISIBLE
                    // A rotation of 270 marks the open state, the same value closeSuggestions uses
                    // when it opens the list.
                    closeSuggestions.rotation = 270f
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        //      CLEAR TExt
        binding.clearText.setOnClickListener(View.OnClickListener { view1: View? ->
            binding.editText.setText("")
        })

        // Flips the suggestion list between shown and gone. The arrow rotates to 90 for closed and
        // 270 for open, matching the value set while typing.
        binding.closeSuggestions.setOnClickListener {
            binding.apply {
                if (suggestionsRecyclerView.visibility == View.VISIBLE) {
                    closeSuggestions.rotation = 90f
                    suggestionsRecyclerView.visibility = View.GONE
                } else {
                    closeSuggestions.rotation = 270f
                    suggestionsRecyclerView.visibility = View.VISIBLE
                }
            }
        }

        //      Text Color
        binding.textColor.setOnClickListener(View.OnClickListener { v: View? ->
            ColorPickerDialog.Builder(this)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.SQAURE)
                .setDefaultColor(R.color.black)
                .setColorListener { color, colorHex ->
                    binding.resultText.setTextColor(color)
                }
                .show()
        })

        //      Color
        binding.addColor.setOnClickListener(View.OnClickListener { v: View? ->
            ColorPickerDialog.Builder(this)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.SQAURE)
                .setDefaultColor(R.color.black)
                .setColorListener(BackgroundColorListener(this))
                .show()
        })

        //  Back Button
        binding.backButton.setOnClickListener(View.OnClickListener { v: View? -> onBackPressed() })

        // Shows or hides the panel that holds the size seekbar.
        binding.fontSize.setOnClickListener(View.OnClickListener { view1: View? ->
            binding.apply {
                if (seekbarLayout.visibility == View.VISIBLE) {
                    seekbarLayout.visibility = View.GONE
                } else {
                    seekbarLayout.visibility = View.VISIBLE
                }
            }
        })

        // p keeps the last reported progress so onStopTrackingTouch can enforce the minimum size
        // after a drag.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var p = 0
            // The label only updates for user drags, but the text size follows every change,
            // including the programmatic one below. setTextSize(Float) takes the value in scaled
            // pixels.
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.seekbar.progress = progress
                    binding.seekbarValue.text = "${progress}Px"
                }
                Log.d(TAG, "onProgressChanged:$progress")
                p = progress
                binding.resultText.setTextSize(p.toFloat())
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}
            // Enforces a minimum of 10 when the drag ends. For example, a release at 4 sets p and
            // the bar to 10. Setting the bar calls onProgressChanged again with fromUser false,
            // which resizes the text to 10. That path skips the label, so the label is written
            // here instead.
            override fun onStopTrackingTouch(seek: SeekBar) {
                if (p < 10) {
                    p = 10
                    binding.seekbar.progress = p
                    binding.seekbarValue.text = "${p}Px"
                }
            }
        })


        // Saving only starts when the preview differs from the placeholder "Name Here". Otherwise
        // a toast asks for a name.
        binding.save.setOnClickListener(View.OnClickListener { v: View? ->
            if (binding.resultText.text != "Name Here") {
                val builder =
                    AlertDialog.Builder(this@AutoSignActivity)

                val view1 = LayoutInflater.from(this@AutoSignActivity).inflate(
                    R.layout.save_as_popup, findViewById(
                        R.id.savePDFLayout
                    )
                )
                builder.setView(view1)
                val dialog = builder.create()
                dialog.setCancelable(true)
                var close = view1.findViewById<ImageButton>(R.id.close)
                var save = view1.findViewById<Button>(R.id.save)
                var name_of_file = view1.findViewById<EditText>(R.id.editText)
                // Closing the dialog discards the entered file name without writing anything.
                close.setOnClickListener { view1 -> dialog.cancel() }

                save.setOnClickListener {
                    // An empty file name keeps the dialog open and shows a toast.
                    if (name_of_file.text.toString() != "") {
                        // Hides the keyboard before the layout is captured.
                        val imm = getSystemService(
                            INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.hideSoftInputFromWindow(name_of_file.windowToken, 0)
                        // The target is <app external files>/Files/Auto. This directory is private
                        // to the app, so writing to it needs no storage permission.
                        val folder = File(
                            applicationContext.getExternalFilesDir("Files"),
                            "Auto"
                        )
                        // have the object build the directory structure, if needed.
                        if (!folder.exists()) {
                            // The result of mkdirs is only logged. If the folder is still missing,
                            // the FileOutputStream below throws and the catch block reports the
                            // error.
                            folder.mkdirs()
                            if (folder.exists() && folder.isDirectory) {
                                Log.d(TAG, "Folder Created $folder")
                            } else {
                                Log.d(TAG, "Folder Failed $folder")
                            }
                        }

                        // The typed name plus ".png" gives the file, so "john" becomes
                        // .../Files/Auto/john.png. An existing file with that name is overwritten,
                        // because FileOutputStream truncates it.
                        val filename = name_of_file.text.toString() + ".png"
                        val file = "$folder/$filename"
                        val mFileSave = File(file)
                        // Captures resultLayout at its current on-screen width and height, so the
                        // PNG holds exactly the preview, including the background colour.
                        val bitmap = loadBitmap(
                            binding.resultLayout,
                            binding.resultLayout.width,
                            binding.resultLayout.height
                        )
                        try {
                            // use closes the stream even if compress fails. PNG is lossless, so
                            // the quality value 90 has no effect.
                            FileOutputStream(mFileSave).use { out ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                                out.flush()
                            }
                            // saved is set before the gallery copy runs. If saveImageToGallery
                            // throws, the catch block still reports an error, but saved stays
                            // true.
                            saved = true
                            val snackbar =
                                Snackbar.make(
                                    this@AutoSignActivity.findViewById(android.R.id.content),
                                    "Signature Saved SuccessFully",
                                    Snackbar.LENGTH_LONG
                                )
                            snackbar.show()
                            saveImageToGallery(contentResolver, file)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val snackbar =
                                Snackbar.make(
                                    this@AutoSignActivity.findViewById(android.R.id.content),
                                    "Something wrong: $e",
                                    Snackbar.LENGTH_LONG
                                )
                            snackbar.show()
                        }
                        // Runs after both success and failure, so the dialog always closes once a
                        // name was given.
                        dialog.cancel()
                    } else {
                        Toast.makeText(
                            this@AutoSignActivity,
                            "Please Enter File name",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Replaces the dialog window's default background with transparency, leaving only
                // the inflated popup layout visible.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            } else {
                Toast.makeText(
                    this@AutoSignActivity,
                    "Please Enter Name",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Allocates an ARGB_8888 bitmap of the given size and has the view draw itself into it through
     * a Canvas. createBitmap throws if width or height is 0, for example before the layout has
     * been measured. v must not be null.
     */
    private fun loadBitmap(v: View?, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val cv = Canvas(b)
        v!!.draw(cv)
        return b
    }

    /**
     * The toolbar back button also routes here. Before a save, a dialog lets the user stay
     * ("Continue") or leave ("Exit" finishes the activity). After a save, the activity finishes
     * straight away.
     */
    override fun onBackPressed() {
        if (!saved) {
            val builder =
                AlertDialog.Builder(this)
            builder.setTitle("Are you sure you want to exit editing?")
            builder.setPositiveButton("Continue") { dialog: DialogInterface, which: Int -> dialog.cancel() }
            builder.setNegativeButton("Exit") { dialog: DialogInterface, which: Int ->
                dialog.cancel()
                finish()
            }
            builder.show()
        } else {
            finish()
        }
    }
}
