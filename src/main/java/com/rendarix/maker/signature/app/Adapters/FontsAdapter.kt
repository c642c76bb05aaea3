/*
 * Makes one row per font resource id in fonts, and every row shows the same text in its own font.
 * A tap sets that font on resultText, a view that lies outside the list. The click listener
 * captures the typeface loaded during bind, so the tap applies the font the row shows.
 */
package com.rendarix.maker.signature.app.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.rendarix.maker.signature.app.databinding.FontsItemViewBinding

// One item a font, showing the typed text in it; a tap gives resultText that font.
class FontsAdapter(
    private val resultText: TextView,
    private val text: String,
    private val context: Context,
    private val fonts: ArrayList<Int>
) : RecyclerView.Adapter<FontsAdapter.ViewHolder>() {

    class ViewHolder(val binding: FontsItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FontsItemViewBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * fonts holds font resource ids, and position picks the one for this row.
         */
        val typeface = ResourcesCompat.getFont(context, fonts[position])
        holder.binding.text1.text = text
        holder.binding.text1.typeface = typeface
        /**
         * The listener is replaced on every bind, so a recycled row applies the font it now shows,
         * not the font of its old position.
         */
        holder.binding.root.setOnClickListener { resultText.typeface = typeface }
    }

    override fun getItemCount(): Int = fonts.size
}
