package com.rendarix.maker.signature.app.Adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.munon.turboimageview.TurboImageView
import com.rendarix.maker.signature.app.R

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
) : RecyclerView.Adapter<SavedSignaturesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.fileImage)
        val name: TextView = view.findViewById(R.id.fileName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.file_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = files[position]
        val bitmap = BitmapFactory.decodeFile(file.path)
        holder.image.setImageBitmap(bitmap)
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
