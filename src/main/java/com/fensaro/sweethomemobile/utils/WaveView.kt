/*
 * Draws a tank's fill level. The outline is built as a circle or square path, and a wave-topped
 * water path rises from the bottom to the level. The water is clipped to the outline before the
 * border is stroked over it. Each setter only stores its value and calls invalidate, so all
 * geometry is rebuilt in onDraw from the current size.
 */
package com.fensaro.sweethomemobile.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * Water level of a tank: a circle or square, filled from the bottom up to waterLevelRatio
 * (0 empty, 1 full) with a wavy surface, and an optional border.
 */
class WaveView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class ShapeType { CIRCLE, SQUARE }

    private var shapeType = ShapeType.CIRCLE
    private var waterLevelRatio = 0.5f
    private val waterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#8840A8F0") }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val shape = Path()
    private val water = Path()

    fun setShapeType(shapeType: ShapeType) {
        this.shapeType = shapeType
        invalidate()
    }

    fun setBorder(width: Int, color: Int) {
        borderPaint.strokeWidth = width.toFloat()
        borderPaint.color = color
        invalidate()
    }

    fun setWaterLevelRatio(ratio: Float) {
        waterLevelRatio = ratio
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the smaller side is used, so the figure is a square in the top-left corner. The
        // outline is inset by half the stroke so the border stays within that square.
        val size = min(width, height).toFloat()
        val inset = borderPaint.strokeWidth / 2
        shape.reset()
        if (shapeType == ShapeType.CIRCLE) shape.addCircle(size / 2, size / 2, size / 2 - inset, Path.Direction.CW)
        else shape.addRect(inset, inset, size - inset, size - inset, Path.Direction.CW)

        // Superficie: una sinusoide di ampiezza 1/20 del lato
        val level = size * (1 - waterLevelRatio)
        // Screen y grows downward, so the level is measured from the top. Side 200 and ratio 0.25
        // give level 150, and the wave swings 10 px around it over one sine period, sampled every
        // 4 px.
        water.reset()
        water.moveTo(0f, size)
        for (x in 0..size.toInt() step 4) {
            water.lineTo(x.toFloat(), level + size / 20 * sin(2 * PI * x / size).toFloat())
        }
        water.lineTo(size, size)
        water.close()

        canvas.save()
        canvas.clipPath(shape)
        canvas.drawPath(water, waterPaint)
        canvas.restore()
        if (borderPaint.strokeWidth > 0) canvas.drawPath(shape, borderPaint)
    }
}
