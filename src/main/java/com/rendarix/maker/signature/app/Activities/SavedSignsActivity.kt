/*
 * Lists the files saved under the app's external "Files/Auto" directory in a RecyclerView through
 * SavedSignaturesAdapter, and hides the empty-state view when at least one file exists. A floating
 * button opens a dialog with two ways to create a signature, and each way starts its own activity
 * through the companion's logging wrapper. All setup runs once in onCreate, so files added while
 * this screen stays open are not listed until the screen is created again.
 */
package com.rendarix.maker.signature.app.Activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.safedk.android.utils.Logger
import com.rendarix.maker.signature.app.Adapters.SavedSignaturesAdapter
import com.rendarix.maker.signature.app.R
import com.rendarix.maker.signature.app.databinding.ActivitySavedSignsBinding

import java.io.File

class SavedSignsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySavedSignsBinding

    /**
     * Filled once in onCreate, then reversed and handed to the adapter. It stays empty when the
     * directory is missing or has no entries.
     */
    var savedAutoSignatures: ArrayList<File> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivitySavedSignsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val external = getExternalFilesDir("Files")

        // If getExternalFilesDir returns null, File(null, "Auto") is just the relative path
        // "Auto".
        val autoFile = File(external, "Auto")
        val autoSaved = autoFile.listFiles()
        Log.d("TAG", "autoSaved" + (autoSaved?.contentToString()))

        // listFiles returns null when the path is not an existing directory, so both the null case
        // and the empty case leave the list empty and the placeholder visible.
        if (autoSaved!=null && autoSaved.isNotEmpty()){
            savedAutoSignatures.addAll(autoSaved.toList())
        }

        if ( savedAutoSignatures.size != 0) {
            binding.noSignature.visibility = View.GONE
        }

        binding.savedSignaturesRecyclerView.layoutManager = LinearLayoutManager(this)

        // Reverses whatever order listFiles gave. The platform does not guarantee that order, so
        // this flips the listing rather than sorting it by date.
        savedAutoSignatures.reverse()
        val adapter =
            SavedSignaturesAdapter(
                this,
                savedAutoSignatures,
                "saved",
                binding.cardLayout,
                binding.rotate,
                binding.imageView,
                binding.imageView,
                binding.imageView,
                binding.imageView
            )
        binding.savedSignaturesRecyclerView.adapter = adapter
        binding.savedSignaturesRecyclerView.itemAnimator = DefaultItemAnimator()


        // Builds a new dialog on every tap. The close button cancels it, and the two text options
        // each open a creation screen.
        binding.fab.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            val view =
                LayoutInflater.from(this).inflate(
                    R.layout.add_sign_popup,
                    findViewById(R.id.savePDFLayout)
                )
            builder.setView(view)

            val alertDialog: AlertDialog = builder.create()
            alertDialog.setCancelable(true)

            val button = view.findViewById<ImageButton>(R.id.close)
            val auto = view.findViewById<TextView>(R.id.auto)
            val manual = view.findViewById<TextView>(R.id.manual)

            button.setOnClickListener(OnClickListener { alertDialog.cancel() })
            auto.setOnClickListener(OnClickListener {
                val intent = Intent(this, AutoSignActivity::class.java)

                safedkStartActivity(this, intent)
            })
            manual.setOnClickListener(OnClickListener {
                val intent = Intent(this, ManualSignActivity::class.java)
                safedkStartActivity(this, intent)
            })
            // window is non-null once create() has run. The transparent background lets the
            // inflated layout's own shape show instead of the default dialog frame.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
        }

        // The layout's back button takes the same path as the system back key.
        binding.backButton.setOnClickListener { onBackPressed() }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        // Logs the call through SafeDK, then starts the activity if an intent is given
        @JvmStatic
        fun safedkStartActivity(
            activity: SavedSignsActivity,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/rendarix/maker/signature/app/Activities/SavedSignsActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
