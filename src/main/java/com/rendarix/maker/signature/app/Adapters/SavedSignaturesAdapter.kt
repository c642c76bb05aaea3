/*
 * Decodes each signature file into a bitmap on bind and shows it in a FileItemViewHolder row with
 * its name. Rows get a click listener only when mode equals "add"; in every other mode they only
 * display. The views passed in belong to the host screen, and this adapter only changes their
 * visibility.
 */
package com.rendarix.maker.signature.app.Adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.munon.turboimageview.TurboImageView

import java.io.File

// The saved signature images. In "add" mode a tap places the signature on the page (rotate) and
// switches the screen to placing: card, addSign and save hide, tick and cancel show.
class SavedSignaturesAdapter(
    private val context: Context,
    private val files: ArrayList<File>,
    private val mode: String,
    private val card: CardView,
    private val rotate: TurboImageView,
    private val cancel: ImageView,
    private val tick: ImageView,
    private val addSign: ImageView,
    private val save: ImageView
) : RecyclerView.Adapter<FileItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FileItemViewHolder(parent)

    override fun onBindViewHolder(holder: FileItemViewHolder, position: Int) {
        val file = files[position]
        // One decode serves both the row image and the object added on tap.
        val bitmap = BitmapFactory.decodeFile(file.path)
        holder.image.setImageBitmap(bitmap)
        // The name is shown without its extension, e.g. sign1.png is listed as sign1.
        holder.name.text = file.nameWithoutExtension
        if (mode == "add") {
            holder.itemView.setOnClickListener {
                rotate.addObject(context, bitmap)
                card.visibility = View.GONE
                addSign.visibility = View.GONE
                save.visibility = View.GONE
                tick.visibility = View.VISIBLE
                cancel.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = files.size
}
