/*
 * Inflates one file_item row and finds its image and name views once, so PdfFilesAdapter and
 * SavedSignaturesAdapter can fill them on each bind without a new lookup.
 */
package com.rendarix.maker.signature.app.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendarix.maker.signature.app.R

// A file_item row: the file's picture and its name.
class FileItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.file_item, parent, false)) {
    val image: ImageView = itemView.findViewById(R.id.fileImage)
    val name: TextView = itemView.findViewById(R.id.fileName)
}
