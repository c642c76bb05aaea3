/*
 * Lists the given PDF files with one fixed system icon and each file's name. A tap launches the
 * intent that PdfViewerActivity builds from that file's path and name.
 */
package com.rendarix.maker.signature.app.Adapters

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rajat.pdfviewer.PdfViewerActivity

import java.io.File

// The signed PDFs; a tap opens one in the PDF viewer.
class PdfFilesAdapter(
    private val context: Context,
    private val files: ArrayList<File>
) : RecyclerView.Adapter<FileItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FileItemViewHolder(parent)

    override fun onBindViewHolder(holder: FileItemViewHolder, position: Int) {
        val file = files[position]
        holder.image.setImageResource(android.R.drawable.ic_menu_agenda)
        holder.name.text = file.name
        // The file for this position is captured when the row is bound, so a recycled row opens
        // the file it now shows.
        holder.itemView.setOnClickListener {
            context.startActivity(
                PdfViewerActivity.launchPdfFromPath(context, file.path, file.name, "", false)
            )
        }
    }

    override fun getItemCount(): Int = files.size
}
