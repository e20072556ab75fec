// Replaces MPAndroidChart's LineChart: draws its entries as one line.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.github.mikephil.charting.data.Entry

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Chart(context, attrs) {
    override fun drawEntries(canvas: Canvas, stepX: Float, x: (Entry) -> Float, y: (Float) -> Float) {
        // No point circles, unlike MPAndroidChart; one entry draws nothing.
        entries.zipWithNext { a, b -> canvas.drawLine(x(a), y(a.y), x(b), y(b.y), paint) }
    }
}
