/*
 * Records touch input as strokes. On ACTION_DOWN a path starts with a Paint built from the current
 * colour, width and opacity. Each move extends that path, and ACTION_UP adds it to strokes. onDraw
 * paints every stroke in strokes, then the one in progress. undo and redo move strokes between
 * strokes and undone. A new stroke or clearCanvas empties undone, so redo brings back only what
 * was undone since the last drawing.
 */
package com.rendarix.maker.signature.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

// Finger drawing: each stroke keeps the colour, width and opacity it was drawn with.
class DrawView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    private val undone = ArrayList<Stroke>()
    /**
     * current is null between gestures, so MOVE or UP events without a DOWN before them change
     * nothing.
     */
    private var current: Stroke? = null
    private var color = Color.BLACK
    private var strokeWidth = 10f
    private var opacity = 255

    /**
     * The setters affect only strokes started after the call, because each stroke copies these
     * values into its own Paint on ACTION_DOWN.
     */
    fun setColor(color: Int) {
        this.color = color
    }

    fun setStrokeWidth(width: Int) {
        strokeWidth = width.toFloat()
    }

    // percent: 0 (invisible) to 100 (opaque)
    fun setAlpha(percent: Int) {
        // Integer arithmetic, e.g. 50 gives 50*255/100 = 127 and 100 gives 255.
        opacity = percent * 255 / 100
    }

    fun undo() {
        if (strokes.isNotEmpty()) {
            undone.add(strokes.removeAt(strokes.size - 1))
            invalidate()
        }
    }

    fun redo() {
        if (undone.isNotEmpty()) {
            strokes.add(undone.removeAt(undone.size - 1))
            invalidate()
        }
    }

    fun clearCanvas() {
        strokes.clear()
        undone.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (stroke in strokes) {
            canvas.drawPath(stroke.path, stroke.paint)
        }
        current?.let { canvas.drawPath(it.path, it.paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeCap = Paint.Cap.ROUND
                paint.strokeJoin = Paint.Join.ROUND
                paint.color = color
                paint.alpha = opacity
                paint.strokeWidth = strokeWidth
                current = Stroke(Path().apply { moveTo(event.x, event.y) }, paint)
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> current?.let {
                it.path.lineTo(event.x, event.y)
                strokes.add(it)
                undone.clear()
                current = null
            }
        }
        // The view redraws after every event, so the growing path shows while the finger moves.
        invalidate()
        // Returning true for ACTION_DOWN is what lets this view receive the MOVE and UP events
        // that follow.
        return true
    }
}
