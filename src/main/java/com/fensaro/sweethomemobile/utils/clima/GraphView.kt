/*
 * Draws a bar chart of hourly temperatures between 5 and 35 °C and lets the user edit it by touch.
 * onDraw recomputes the pixel scales incValueX and incValueY from the view size. The touch
 * handlers reuse those scales to turn screen coordinates back into an hour and a temperature, so a
 * draw must happen before touches map correctly. A press picks the nearest hour column, dragging
 * sets that hour in half-degree steps, and each event redraws the view.
 */
package com.fensaro.sweethomemobile.utils.clima

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.fensaro.sweethomemobile.R

import kotlin.math.floor

/**
 * Custom graph visualization to edit schedule for temperature values
 */
class GraphView : View {
    /**
     * Hourly temperatures in °C, indexed by hour 0 to 23; setData may replace it with a caller's
     * array.
     */
    private var dataSet = FloatArray(24)
    /**
     * Selected hour column; -1 means nothing is selected yet, so drags are ignored and no label is
     * drawn.
     */
    private var xValue = -1f
    private var yValue = 0f
    /**
     * Pixels per degree and per hour, recomputed on each draw and read by the touch handlers.
     */
    private var incValueY = 0f
    private var incValueX = 0f

    private val dataPointFillPaint = Paint()
    private val axisLinePaint = Paint()
    private val axisLineGrey = Paint()
    private val textLinePaint = Paint()
    private val textOverInfo = Paint()

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        dataPointFillPaint.color = ResourcesCompat.getColor(resources, R.color.colorPrimaryLight, null)
        dataPointFillPaint.isAntiAlias = true

        axisLinePaint.color = ResourcesCompat.getColor(resources, R.color.colorPrimaryText, null)
        axisLinePaint.strokeWidth = 2.5f
        axisLinePaint.isAntiAlias = true

        axisLineGrey.color = ResourcesCompat.getColor(resources, R.color.borderLineGraph, null)
        axisLineGrey.strokeWidth = 1.5f
        axisLineGrey.isAntiAlias = true

        textLinePaint.color = ResourcesCompat.getColor(resources, R.color.colorPrimaryText, null)
        textLinePaint.textSize = 24f
        textLinePaint.isAntiAlias = true

        textOverInfo.color = ResourcesCompat.getColor(resources, R.color.colorPrimaryText, null)
        textOverInfo.textSize = 30f
        textOverInfo.isFakeBoldText = true
        textOverInfo.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val y1 = height
        val y2 = height - 90

        // Example: width 1120 and height 740 give 40 px per hour and (650 - 50) / 30 = 20 px per
        // degree.
        incValueX = (width - 200) / 23f
        incValueY = (y2 - 50f) / (35f - 5f)

        drawNumbersVertical(canvas)
        drawNumbersHorizontal(canvas)

        for ((c, value) in dataSet.withIndex()) {
            if (c < dataSet.size) {
                val x1 = 50f + 30f + incValueX * c
                // Bar top: 5 °C sits at height - 90 and 35 °C at 50; with the numbers above, 20 °C
                // gives 650 - 300 = 350.
                val value1 = (y1 - 90) - incValueY * (value - 5)
                canvas.drawRoundRect(
                    x1 - 20, value1, x1 + 20, y1 - 50f, 10f, 10f, dataPointFillPaint
                )
                // Overdraws the rounded bottom corners so each bar stands squarely on the X axis.
                canvas.drawRect(x1 - 20f, y1 - 60f, x1 + 20f, y1 - 50f + 1f, dataPointFillPaint)
            }
        }

        // axis Y
        canvas.drawLine(50f, 0f, 50f, y1 - 50f, axisLinePaint)

        // axis X
        canvas.drawLine(50f, y1 - 50f, width.toFloat(), y1 - 50f, axisLinePaint)

        // temp point inf
        if (xValue in 0.0f..23.0f) {
            when (xValue.toInt()) {
                // The last two hours shift the label left by one or two columns to keep it inside
                // the view; other hours place it just right of the column.
                22 -> {
                    canvas.drawText(
                        "${xValue.toInt()}:00 - ${dataSet[xValue.toInt()]}°C",
                        50f + incValueX * xValue - incValueX,
                        (y1 - 90) - incValueY * (dataSet[xValue.toInt()] - 5) - 10f,
                        textOverInfo
                    )
                }
                23 -> {
                    canvas.drawText(
                        "${xValue.toInt()}:00 - ${dataSet[xValue.toInt()]}°C",
                        50f + incValueX * xValue - incValueX * 2,
                        (y1 - 90) - incValueY * (dataSet[xValue.toInt()] - 5) - 10f,
                        textOverInfo
                    )
                }
                else -> {
                    canvas.drawText(
                        "${xValue.toInt()}:00 - ${dataSet[xValue.toInt()]}°C",
                        50f + incValueX * xValue + 10f,
                        (y1 - 90) - incValueY * (dataSet[xValue.toInt()] - 5) - 10f,
                        textOverInfo
                    )
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every action returns true so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                selectPoint(event.x)
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                movePoint(event.y)
                invalidate()
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                invalidate()
                return true
            }
            // Lifting keeps xValue, so the label stays on the last edited hour.
            MotionEvent.ACTION_UP -> {
                invalidate()
                return true
            }
            else -> return true
        }
    }

    private fun selectPoint(xCoordinate: Float) {
        // Inverts the bar position 80 + incValueX * hour and rounds to the nearest column: with 40
        // px per hour, x = 150 gives 1.75 and selects hour 2.
        val temp = (xCoordinate - 50 - 30) / incValueX
        val value = floor(temp).toInt()

        // round to the nearest hour column
        xValue = if ((temp - value) >= 0.5f) value + 1f else value.toFloat()
    }

    private fun movePoint(yCoordinate: Float) {
        if (xValue != -1f) {
            // Inverts the bar-top formula: with height 740 and 20 px per degree, y = 344 gives
            // (100 + 650 - 344) / 20 = 20.3.
            yValue = (5 * incValueY + (height - 90) - yCoordinate) / incValueY
            val temp = (yValue - floor(yValue).toInt())

            // snap the temperature to half-degree steps
            yValue = if (temp>=0.25f && temp<0.75f){
                floor(yValue).toInt().toFloat()+0.5f
            }else if(temp <0.25f){
                floor(yValue).toInt().toFloat()
            }else if(temp>=0.75f){
                floor(yValue).toInt().toFloat()+1f
            }else{
                yValue
            }

            // Values outside 5 to 35 are dropped, leaving the hour's previous value.
            if (xValue in 0.0..23.0 && yValue in 5.0..35.0) {
                dataSet[xValue.toInt()] = yValue
            }
        }
    }

    private fun drawNumbersVertical(canvas: Canvas) {
        for (n in 5..35) {
            if ((n % 5) == 0) {
                // Label and grid line share the height height - 90 - incValueY * (n - 5), which
                // matches the bar tops.
                canvas.drawText("$n", 15f, ((height) - (incValueY * (n - 5))) - 50f - 40, textLinePaint)

                canvas.drawLine(
                    50f, (height - 90) - (incValueY * (n - 5)),
                    width - 80f, (height - 90) - (incValueY * (n - 5)), axisLineGrey
                )
                if (n != 5)
                    canvas.drawLine(
                        46f, (height - incValueY * (n - 5) - 50f - 40),
                        54f, (height - (n - 5) * incValueY - 50f - 40),
                        axisLinePaint
                    )
            }
        }
    }

    private fun drawNumbersHorizontal(canvas: Canvas) {
        for (n in 0..23) {
            canvas.drawText("$n", (50f + 25) + incValueX * n, height - 15f, textLinePaint)
        }
    }

    fun setData(newDataSet: FloatArray) {
        // Stores the array itself, not a copy, so drags write into the caller's array; it needs at
        // least 24 entries for getData and the label.
        dataSet = newDataSet
        invalidate()
    }

    fun getData(): ByteArray {
        val data = ByteArray(24)
        for (h in 0..23) {
            // Doubling turns half-degree steps into whole numbers before truncation: 20.5 °C
            // becomes 41, and 5 to 35 °C maps to 10 to 70.
            data[h] = (dataSet[h] * 2).toInt().toByte()
        }
        return data
    }
}
