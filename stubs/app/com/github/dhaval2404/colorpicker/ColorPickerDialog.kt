// Stand-in for com.github.dhaval2404:colorpicker's ColorPickerDialog (no registry here serves that
// library): a dialog of outlined colour swatches, the default colour first; a tap calls the listener
// with the colour and its hex text, then closes the dialog.
package com.github.dhaval2404.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.GridLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.github.dhaval2404.colorpicker.model.ColorShape

class ColorPickerDialog {
    class Builder(private val context: Context) {
        private var title = ""
        private var colorShape = ColorShape.SQAURE
        private var defaultColor = Color.BLACK
        private var colorListener: ((Int, String) -> Unit)? = null

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setColorShape(colorShape: ColorShape): Builder = apply { this.colorShape = colorShape }

        fun setDefaultColor(colorRes: Int): Builder = apply { defaultColor = ContextCompat.getColor(context, colorRes) }

        fun setColorListener(listener: (Int, String) -> Unit): Builder = apply { colorListener = listener }

        fun show() {
            val grid = GridLayout(context)
            grid.columnCount = 5
            val dialog = AlertDialog.Builder(context).setTitle(title).setView(grid).create()
            val size = (48 * context.resources.displayMetrics.density).toInt()
            for (color in listOf(defaultColor) + PALETTE.filter { it != defaultColor }) {
                val swatch = View(context)
                swatch.background = GradientDrawable().apply {
                    shape = colorShape.drawableShape
                    setColor(color)
                    setStroke(1, Color.GRAY)
                }
                swatch.layoutParams = GridLayout.LayoutParams().apply {
                    width = size
                    height = size
                    setMargins(size / 6, size / 6, size / 6, size / 6)
                }
                swatch.setOnClickListener {
                    colorListener?.invoke(color, String.format("#%06X", 0xFFFFFF and color))
                    dialog.dismiss()
                }
                grid.addView(swatch)
            }
            dialog.show()
        }
    }

    companion object {
        private val PALETTE = listOf(
            Color.BLACK, Color.WHITE, Color.DKGRAY, Color.GRAY, Color.RED,
            Color.rgb(233, 30, 99), Color.rgb(156, 39, 176), Color.rgb(63, 81, 181), Color.BLUE, Color.CYAN,
            Color.rgb(0, 150, 136), Color.GREEN, Color.YELLOW, Color.rgb(255, 152, 0), Color.rgb(121, 85, 72)
        )
    }
}
