// Stand-in for UltraViewPager's UltraDepthScaleTransformer (see UltraViewPager.kt): pages shrink
// as they move away from the centre, down to MIN_SCALE one page away.
package com.tmall.ultraviewpager.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.min

class UltraDepthScaleTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1 - (1 - MIN_SCALE) * min(1f, abs(position))
        page.scaleX = scale
        page.scaleY = scale
    }

    private companion object {
        const val MIN_SCALE = 0.8f
    }
}
