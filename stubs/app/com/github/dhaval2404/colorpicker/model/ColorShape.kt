// Stand-in for com.github.dhaval2404:colorpicker's ColorShape (no registry here serves that library):
// the shape of the swatches in ColorPickerDialog.
package com.github.dhaval2404.colorpicker.model

import android.graphics.drawable.GradientDrawable

enum class ColorShape(val drawableShape: Int) {
    SQAURE(GradientDrawable.RECTANGLE)
}
