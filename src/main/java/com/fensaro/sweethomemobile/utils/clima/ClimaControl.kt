/*
 * Draws a circular thermostat dial and lets the user drag a temperature between 0 and 28 around
 * it. onDraw paints a 280-degree gradient arc, a marker dot whose angle is derived from temp, the
 * temperature text and a title, then installs the touch listener. Dragging converts the touch
 * angle back into temp, whose setter invalidates the view so the dial redraws, and an event named
 * changedManual is sent after each move. radiusHalfCircle and canvas are written during onDraw and
 * read by the other drawing helpers, so those helpers work only inside a draw pass.
 */
package com.fensaro.sweethomemobile.utils.clima

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.utils.EventDispatcher

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class ClimaControl(private val myContext: Context, attributeSet: AttributeSet) :
    View(myContext, attributeSet) {
    private var radiusHalfCircle = 0f
    private var canvas: Canvas? = null
    /**
     * Sizes come from dimension resources, so they are already in pixels for the current screen
     * density.
     */
    val TITLE_SIZE = myContext.resources.getDimension(R.dimen.text14sp)
    val TEXT_SIZE = myContext.resources.getDimension(R.dimen.text24sp)
    val STROKE_WIDTH = myContext.resources.getDimension(R.dimen.size20)
    /**
     * Radius of the marker dot drawn on the arc.
     */
    val RADIUS_CIRCLE = myContext.resources.getDimension(R.dimen.size8)
    /**
     * Assigning temp, from outside or from the touch handler, invalidates the view, which triggers
     * onDraw and moves the marker.
     */
    var temp = 20f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The text colour is taken from the theme's textColorPrimary. -0x1 is opaque white and is used
     * if the attribute cannot be read.
     */
    private val textPaint = Paint().apply {
        val typedValue = TypedValue()
        myContext.theme.resolveAttribute(
            android.R.attr.textColorPrimary,
            typedValue,
            true
        )
        val arr = myContext.obtainStyledAttributes(
            typedValue.data,
            intArrayOf(android.R.attr.textColorPrimary)
        )
        color = arr.getColor(0, -0x1)
        arr.recycle()
        textSize = TEXT_SIZE
        isAntiAlias = true
    }

    private val titlePaint = Paint().apply {
        val typedValue = TypedValue()
        myContext.theme.resolveAttribute(
            android.R.attr.textColorPrimary,
            typedValue,
            true
        )
        val arr = myContext.obtainStyledAttributes(
            typedValue.data,
            intArrayOf(android.R.attr.textColorPrimary)
        )
        color = arr.getColor(0, -0x1)
        arr.recycle()
        textSize = TITLE_SIZE
        isAntiAlias = true
    }

    /**
     * drawGreyLine must run first, because it computes radiusHalfCircle, which drawCircleLine uses
     * to place the marker.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas
        drawGreyLine(canvas)
        drawTemp(temp)
        drawTitle()
        setListeners()
    }

    /**
     * Worked values for the mapping below: 0 lands at 130 degrees (the start of the arc), 20 at
     * 330, and 28 at 410, which equals 50 degrees, the arc's end. The text shows temp truncated to
     * an integer.
     */
    private fun drawTemp(value: Float) {
        // Each degree of temperature is 10 degrees of arc, starting at 130 degrees
        drawCircleLine(canvas!!, value * 10 + 130.0)
        drawTemp(canvas!!, temp.toInt().toString())
    }


    private fun drawGreyLine(canvas: Canvas) {
        val px: Float = this.width.toFloat()
        val py: Float = this.height.toFloat()
        // The radius leaves STROKE_WIDTH of margin from the horizontal edges and depends on width
        // only. The arc therefore fits vertically only if height is at least width minus twice
        // STROKE_WIDTH.
        radiusHalfCircle = px / 2 - STROKE_WIDTH

        var path: Path = Path()
        path.addCircle(px / 4, py / 4, radiusHalfCircle, Path.Direction.CW)

        var paint: Paint = Paint()

        // The gradient runs left to right across the view, reaches the end colour at 80% of the
        // width and clamps beyond it.
        paint.setShader(
            LinearGradient(
                0f,
                0f,
                measuredWidth.toFloat(),
                0f,
                intArrayOf(
                    ContextCompat.getColor(myContext, R.color.startGradient),
                    ContextCompat.getColor(myContext, R.color.endGradient)
                ),
                floatArrayOf(0f, 0.8f),
                Shader.TileMode.CLAMP
            )
        )
        paint.strokeWidth = STROKE_WIDTH
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        val oval = RectF()
        paint.style = Paint.Style.STROKE
        oval[px / 2 - radiusHalfCircle, py / 2 - radiusHalfCircle, px / 2 + radiusHalfCircle] =
            py / 2 + radiusHalfCircle
        // drawArc measures angles clockwise from three o'clock. Starting at 130 and sweeping 280
        // leaves an 80-degree gap from 50 to 130, centred at the bottom.
        canvas.drawArc(oval, 130f, 280f, false, paint)
    }

    private fun drawCircleLine(canvas: Canvas, angle: Double) {
        val paint = Paint().apply {
            color = ContextCompat.getColor(myContext, R.color.circleClimaController)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val px = width.toFloat()
        val py = height.toFloat()
        // Places the dot on the arc's centre line, using the same centre and radius as the arc.
        // Because y grows downward, increasing angles move the dot clockwise.
        canvas.drawCircle(
            (px / 2 + radiusHalfCircle * cos(Math.toRadians(angle))).toFloat(),
            (py / 2 + radiusHalfCircle * sin(Math.toRadians(angle))).toFloat(),
            RADIUS_CIRCLE, paint
        )
    }

    private fun drawTemp(canvas: Canvas, temp: String) {
        val px = width.toFloat()
        val py = height.toFloat()
        var ypos = py / 2 + TEXT_SIZE / 4
        var xpos = px / 2 - TEXT_SIZE + TEXT_SIZE / 4
        // Values of two or more characters shift the text a further quarter of the text size to
        // the left, to keep it roughly centred.
        if (temp.length > 1) xpos -= TEXT_SIZE / 4
        canvas.drawText("$temp°C", xpos, ypos, textPaint)
    }

    private fun drawTitle() {
        val py = height
        // height and width are Ints here, so py / 2 and px / 2 are integer divisions done before
        // the float sizes are added.
        var ypos = py / 2 + TEXT_SIZE / 3 + TITLE_SIZE
        val px = width
        // The horizontal offset is a fixed multiple of the title size, not a measured text width.
        var xpos = px / 2 - (19.0f * TITLE_SIZE / 7.0f)

        canvas!!.drawText(myContext.getString(R.string.temperatura), xpos, ypos, titlePaint)
    }

    private fun setListeners() {
        // The listener is installed again on every draw. Returning true consumes each event, so
        // the view keeps receiving ACTION_MOVE.
        setOnTouchListener { view, touchevent ->
            when (touchevent.action) {
                MotionEvent.ACTION_MOVE -> {
                    val x = touchevent.x
                    val y = touchevent.y
                    val px = width.toFloat()
                    val py = height.toFloat()
                    // Angle of the touch around the centre, in [0, 360)
                    val deg = (Math.toDegrees(atan2((y - py / 2).toDouble(), (x - px / 2).toDouble())) + 360.0) % 360.0
                    // The gap at the bottom of the arc snaps to the nearest end
                    if (deg >= 51 && deg <= 129) {
                        // Example: 60 degrees is 9 away from 51 and 69 away from 129, so it snaps
                        // to 28, while 120 snaps to 0.
                        if (abs(deg - 51) < abs(deg - 129))
                            temp = 28f
                        else
                            temp = 0f
                    } else if (deg >= 0 && deg <= 59) {
                        // Angles 0 to 50 are the wrapped end of the arc. Adding 360, subtracting
                        // 130 and dividing by 10 gives 23 + deg / 10, so 30 degrees gives 26.
                        temp = (22 + (deg.toFloat() / 10) + 1)
                    } else {
                        // Angles 130 to 359 map linearly onto 0 to 22.9, the inverse of drawTemp's
                        // mapping; for example, 200 degrees gives 7.
                        temp = ((deg.toFloat() - 130) / 10)
                    }

                    // Sent on every move event, not only when the drag ends.
                    EventDispatcher.sendEvent("changedManual")
                }
            }
            true
        }
    }
}
