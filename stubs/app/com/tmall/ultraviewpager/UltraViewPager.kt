// Stand-in for com.alibaba.android:ultraviewpager (com.tmall.ultraviewpager), whose served build needs
// support-library artifacts that no registry here serves: an androidx ViewPager whose pages take
// multiScreen of its width (the neighbours show beside them) and whose indicator draws one dot a
// page over it, the current page's in the focus colour. It scrolls and lays its dots out
// horizontally, the one mode and orientation there are.
package com.tmall.ultraviewpager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import androidx.viewpager.widget.ViewPager

class UltraViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    enum class ScrollMode { HORIZONTAL }

    enum class Orientation { HORIZONTAL }

    private var multiScreen = 1f
    private var itemRatio = 0.0
    private var indicator: IndicatorBuilder? = null

    fun setScrollMode(scrollMode: ScrollMode) {
    }

    fun setMultiScreen(ratio: Float) {
        multiScreen = ratio
        clipToPadding = false
        requestLayout()
    }

    fun setItemRatio(ratio: Double) {
        itemRatio = ratio
        requestLayout()
    }

    fun initIndicator() {
        indicator = IndicatorBuilder()
    }

    fun getIndicator(): IndicatorBuilder = indicator!!

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val side = (width * (1 - multiScreen) / 2).toInt()
        setPadding(side, paddingTop, side, paddingBottom)
        var heightSpec = heightMeasureSpec
        if (itemRatio > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(((width - 2 * side) * itemRatio).toInt(), MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        indicator?.takeIf { it.built }?.draw(canvas)
    }

    inner class IndicatorBuilder {
        internal var built = false
        private var focusColor = 0
        private var normalColor = 0
        private var radius = 0
        private var gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        private val margins = Rect()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        fun setOrientation(orientation: Orientation) = this

        fun setFocusColor(color: Int) = apply { focusColor = color }

        fun setNormalColor(color: Int) = apply { normalColor = color }

        fun setRadius(radius: Int) = apply { this.radius = radius }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun setMargin(left: Int, top: Int, right: Int, bottom: Int) = apply { margins.set(left, top, right, bottom) }

        fun build() {
            built = true
            invalidate()
        }

        internal fun draw(canvas: Canvas) {
            val count = adapter?.count ?: 0
            if (count == 0) return
            val box = Rect(scrollX + margins.left, margins.top, scrollX + width - margins.right, height - margins.bottom)
            val row = Rect()
            Gravity.apply(gravity, count * 3 * radius - radius, 2 * radius, box, row)
            for (i in 0 until count) {
                paint.color = if (i == currentItem) focusColor else normalColor
                canvas.drawCircle(row.left + radius + i * 3f * radius, row.exactCenterY(), radius.toFloat(), paint)
            }
        }
    }
}
