// Replaces MPAndroidChart's BarChart: draws each entry as a bar from zero.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.github.mikephil.charting.data.Entry

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Chart(context, attrs) {
    override fun drawEntries(canvas: Canvas, stepX: Float, x: (Entry) -> Float, y: (Float) -> Float) {
        for (e in entries) {
            // Bars span 0.8 of an x step; MPAndroidChart defaults to 0.85.
            canvas.drawRect(x(e) - stepX * 0.4f, minOf(y(e.y), y(0f)), x(e) + stepX * 0.4f, maxOf(y(e.y), y(0f)), paint)
        }
    }
}
