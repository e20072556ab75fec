// Replaces MPAndroidChart's chart base: a View that holds its entries and scales them to its size.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.data.Entry

abstract class Chart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var entries: List<Entry> = emptyList()
        set(value) {
            field = value
            invalidate()
        }
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(33, 150, 243)
        strokeWidth = 4f
    }

    override fun onDraw(canvas: Canvas) {
        if (entries.isEmpty()) return
        val minX = entries.minOf { it.x }
        val minY = minOf(0f, entries.minOf { it.y })
        val maxY = maxOf(0f, entries.maxOf { it.y })
        val stepX = width / (entries.maxOf { it.x } - minX + 1f)
        val scaleY = if (maxY > minY) height / (maxY - minY) else 0f
        drawEntries(canvas, stepX, { (it.x - minX + 0.5f) * stepX }, { height - (it - minY) * scaleY })
    }

    /** x and y map an entry's x and a value to pixels; stepX is the width of one unit of x. */
    protected abstract fun drawEntries(canvas: Canvas, stepX: Float, x: (Entry) -> Float, y: (Float) -> Float)
}
