package com.rendarix.maker.signature.app.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rajat.pdfviewer.PdfViewerActivity
import com.rendarix.maker.signature.app.R

import java.io.File

// The signed PDFs; a tap opens one in the PDF viewer.
class PdfFilesAdapter(
    private val context: Context,
    private val files: ArrayList<File>
) : RecyclerView.Adapter<PdfFilesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.fileImage)
        val name: TextView = view.findViewById(R.id.fileName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.file_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = files[position]
        holder.image.setImageResource(android.R.drawable.ic_menu_agenda)
        holder.name.text = file.name
        holder.itemView.setOnClickListener {
            context.startActivity(
                PdfViewerActivity.launchPdfFromPath(context, file.path, file.name, "", false)
            )
        }
    }

    override fun getItemCount(): Int = files.size
}
