/*
 * Custom view that plots 24 hourly values, labelled in °C, as a filled line chart scaled between
 * 15 at the bottom and 28 at the top. Each onDraw recomputes the scale from the current size,
 * shades the area under the curve with drawWall, and draws the segments. It then marks the current
 * hour's point with a dot and text, and adds the axes and two reference lines. setData swaps the
 * array and requests a redraw.
 */
package com.fensaro.sweethomemobile.utils.clima

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.fensaro.sweethomemobile.R

import java.util.Calendar

class GraphPreview(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val dataPointFillPaintSelected: Paint
    private val axisLinePaint: Paint
    private val dataPointLinePaint: Paint
    private val textOverInfo: Paint
    private val axisLinePaint18: Paint
    private val axisLinePaint22: Paint

    /**
     * Pixels per hour and per degree, recalculated at the start of each onDraw; drawWall reads
     * them, so it must run after they are set.
     */
    private var incValueX: Float = 0.0F
    private var incValueY: Float = 0.0F
    private var dataSet: FloatArray = FloatArray(24)

    init {
        dataPointFillPaintSelected = Paint().apply {
            color = ResourcesCompat.getColor(resources, R.color.redGraph, null)
            isAntiAlias = true
        }
        textOverInfo = Paint().apply {
            color = ResourcesCompat.getColor(resources, R.color.redGraph, null)
            textSize = 20f
            isFakeBoldText = true
            isAntiAlias = true
        }
        dataPointLinePaint = Paint().apply {
            color = ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
            strokeWidth = 1.5f
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
        }
        axisLinePaint = Paint().apply {
            val typedValue = TypedValue()
            // Uses the theme's primary text colour for the axes, falling back to white when the
            // attribute yields no colour.
            context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
            val array = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.textColorPrimary))
            color = array.getColor(0, Color.WHITE)
            array.recycle()
            strokeWidth = 1.5f
            isAntiAlias = true
        }
        axisLinePaint18 = Paint().apply {
            color = ResourcesCompat.getColor(resources, R.color.redGraph, null)
            strokeWidth = 1.0f
            isAntiAlias = true
        }

        axisLinePaint22 = Paint().apply {
            color = ResourcesCompat.getColor(resources, R.color.blueGraph, null)
            strokeWidth = 1.0f
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // HOUR_OF_DAY runs from 0 to 23, matching the data indices, so with 24 entries exactly one
        // point is highlighted.
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        // The 5 px inset leaves room for the axes: 23 gaps span the width and 13 steps the height,
        // so 15 sits on the X axis and 28 at the top. Example: height 135 gives incValueY 10, and
        // value 20 maps to y = 130 - 5*10 = 80.
        incValueX = (width.toFloat() - 5f) / 23f
        incValueY = (height.toFloat() - 5f) / 13f

        drawWall(canvas)

        dataSet.forEachIndexed { index, value ->
            if (index < dataSet.size - 1) {
                var nextValue = dataSet[index + 1]
                // Each segment joins point index to index+1, so the last point starts none; it
                // uses the same x and y formulas as drawWall, which keeps the line on the edge of
                // the fill.
                canvas.drawLine(index*incValueX + 5f, (height - 5) - (value - 15)*incValueY, (index + 1)*incValueX + 5f, (height - 5) - (nextValue - 15)*incValueY, dataPointLinePaint)
            }
            if (index == currentHour) {
                canvas.drawCircle(index*incValueX + 5f, (height - 5) - (value - 15)*incValueY, 4.5f, dataPointFillPaintSelected)
                // The label is anchored 130 px from the right edge and 16 px from the top,
                // whatever the view width.
                canvas.drawText(
                    "$index:00 - $value°C",
                    width - 130f,
                    16f,
                    textOverInfo
                )
            }
        }

        // Asse Y
        canvas.drawLine(5f, 0f, 5f, height - 5f, axisLinePaint)

        // Asse X
        canvas.drawLine(5f, height - 5f, width.toFloat(), height - 5f, axisLinePaint)

        // Linea a 18
        canvas.drawLine(5f, (height - 5f) - incValueY*3, width.toFloat(), (height - 5) - incValueY*3, axisLinePaint22)

        // Linea a 22
        canvas.drawLine(5f, (height - 5f) - incValueY*7, width.toFloat(), (height - 5) - incValueY*7, axisLinePaint18)
    }

    private fun drawWall(canvas: Canvas) {
        val wallPaint = Paint().apply {
            color = ResourcesCompat.getColor(resources, R.color.colorPrimaryLight, null)
            style = Paint.Style.FILL
        }
        val wallPath = Path().apply {
            reset()

            var offsetX = 5
            dataSet.forEachIndexed { index, value ->
                if (index == 0) {
                    // The path starts on the X axis, climbs through each point and drops back to
                    // the axis at index 23; FILL closes the shape, shading the area under the
                    // curve.
                    moveTo(offsetX.toFloat(), height.toFloat() - 5)
                    lineTo(offsetX + index*incValueX, (height - 5) - (value - 15)*incValueY)
                } else {
                    if (index == 23) {
                        lineTo(offsetX + index*incValueX, (height - 5) - (value - 15)*incValueY)
                        lineTo(offsetX + index*incValueX, height.toFloat() - 5)
                    } else {
                        lineTo(offsetX + index*incValueX, (height - 5) - (value - 15)*incValueY)
                    }
                }
            }
        }
        canvas.drawPath(wallPath, wallPaint)
    }

    /**
     * The array is stored by reference, and invalidate schedules onDraw to repaint with it.
     */
    fun setData(newDataSet: FloatArray) {
        dataSet = newDataSet
        invalidate()
    }

}
