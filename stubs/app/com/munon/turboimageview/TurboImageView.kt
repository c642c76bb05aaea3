// Stand-in for com.munon:turboimageview (no registry here serves it): bitmaps drawn over the view;
// a touch selects the topmost one under the finger (drawn with a frame), one finger drags it, two
// fingers scale and rotate it. Selection changes may come from any thread: drawing is posted.
package com.munon.turboimageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

class TurboImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private class Item(val bitmap: Bitmap, var x: Float, var y: Float, var scale: Float) {
        var angle = 0f

        fun matrix() = Matrix().apply {
            postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
            postScale(scale, scale)
            postRotate(angle)
            postTranslate(x, y)
        }
    }

    private val items = ArrayList<Item>()

    @Volatile
    private var selected: Item? = null
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.BLUE
        strokeWidth = 3f
    }

    fun addObject(context: Context, bitmap: Bitmap) {
        val fit = if (width > 0) min(1f, width / 2f / bitmap.width) else 1f
        val item = Item(bitmap, width / 2f, height / 2f, fit)
        synchronized(items) { items.add(item) }
        selected = item
        postInvalidate()
    }

    fun deselectAll() {
        selected = null
        postInvalidate()
    }

    fun removeSelectedObject() {
        synchronized(items) { items.remove(selected) }
        selected = null
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(items) {
            for (item in items) {
                canvas.save()
                canvas.concat(item.matrix())
                canvas.drawBitmap(item.bitmap, 0f, 0f, null)
                if (item === selected) {
                    canvas.drawRect(0f, 0f, item.bitmap.width.toFloat(), item.bitmap.height.toFloat(), framePaint)
                }
                canvas.restore()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                selected = synchronized(items) { items.lastOrNull { contains(it, event.x, event.y) } }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                lastSpan = span(event)
                lastAngle = angle(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val item = selected ?: return true
                if (event.pointerCount >= 2) {
                    val span = span(event)
                    val angle = angle(event)
                    if (lastSpan > 0) item.scale *= span / lastSpan
                    item.angle += angle - lastAngle
                    lastSpan = span
                    lastAngle = angle
                } else {
                    item.x += event.x - lastX
                    item.y += event.y - lastY
                    lastX = event.x
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val stay = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(stay)
                lastY = event.getY(stay)
            }
        }
        invalidate()
        return true
    }

    private fun contains(item: Item, x: Float, y: Float): Boolean {
        val inverse = Matrix()
        item.matrix().invert(inverse)
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..item.bitmap.width.toFloat() && point[1] in 0f..item.bitmap.height.toFloat()
    }

    private fun span(event: MotionEvent) = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

    private fun angle(event: MotionEvent) =
        Math.toDegrees(atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)).toDouble()).toFloat()
}
