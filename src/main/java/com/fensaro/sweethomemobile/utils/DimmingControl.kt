/*
 * Draws a dial-style brightness control and lets the user drag its knob. The control has a 280°
 * gradient arc that opens at the bottom, a knob on the arc, the value as a percentage in the
 * centre and a title beneath it. Setting dimm invalidates the view, and onDraw then stores the
 * canvas and draws the arc, knob, value and title. onDraw also reinstalls the touch listener,
 * which turns a drag position into an angle around the view centre and maps it back onto dimm.
 */
package com.fensaro.sweethomemobile.utils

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
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class DimmingControl(private var myContext: Context, attributeSet: AttributeSet) : View(myContext, attributeSet) {

    /**
     * Dimension resources are resolved to pixels once, at construction, and size the text, the arc
     * stroke and the knob radius.
     */
    val TITLE_SIZE: Float = myContext.resources.getDimension(R.dimen.text14sp)
    val TEXT_SIZE: Float = myContext.resources.getDimension(R.dimen.text24sp)
    val STROKE_WIDTH: Float = myContext.resources.getDimension(R.dimen.size20)
    val RADIUS_CIRCLE: Float =  myContext.resources.getDimension(R.dimen.size8)

    /**
     * Percentage shown by the control, normally 0 to 100. Every assignment, including those from
     * the touch listener, triggers a redraw.
     */
    var dimm: Float = 10f
        set(value) {
            field = value
            this.invalidate()
        }

    /**
     * Set only in onDraw. drawTemp(Float) and drawTitle read it, so they must run only from
     * onDraw.
     */
    private lateinit var canvas: Canvas

    /**
     * Arc radius, recomputed by drawGreyLine on each draw and read by drawCircleLine. It stays 0
     * until the first draw.
     */
    private var radiusHalfCircle: Float = 0F

    // Both paints take the theme's primary text colour
    private val textPaint : Paint = android.graphics.Paint().apply {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        val array = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.textColorPrimary))
        color = array.getColor(0, -1)
        array.recycle()
        textSize = TEXT_SIZE
        isAntiAlias = true
    }
    private val titlePaint : Paint = android.graphics.Paint().apply {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        val array = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.textColorPrimary))
        color = array.getColor(0, -1)
        array.recycle()
        textSize = TITLE_SIZE
        isAntiAlias = true
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        this.canvas = canvas

        // Order matters: drawGreyLine sets radiusHalfCircle before drawTemp uses it to place the
        // knob.
        drawGreyLine(canvas)

        drawTemp(dimm)

        drawTitle()

        setListeners()
    }

    private fun drawTemp(temp: Float) {
        // Knob angle is 2.8*dimm+130 degrees, e.g. dimm 50 puts it at 270°, the top.
        drawCircleLine(canvas, 2.8*temp+130.0)
        // Truncates toward zero, so 82.9 shows as 82.
        drawTemp(canvas, dimm.toInt().toString())
    }


    private fun drawGreyLine(canvas: Canvas) {
        val paint = Paint()

        val width = this.width.toFloat()
        val height = this.height.toFloat()

        // The radius leaves one stroke width of margin, so the thick arc stays inside the view
        // horizontally.
        radiusHalfCircle = (width / 2) - STROKE_WIDTH

        val clipPath = Path()
        clipPath.addCircle(width / 4, height / 4, radiusHalfCircle, Path.Direction.CW)

        val position = floatArrayOf(0.0f, 0.8f)
        val colors = intArrayOf(ContextCompat.getColor(context, R.color.startGradientLight),
            ContextCompat.getColor(context, R.color.endGradientLight))

        val shader: Shader = LinearGradient(0.0f, 0.0f, measuredWidth.toFloat(),
                                                0.0f, colors,
                                                position,
                                                Shader.TileMode.CLAMP)

        paint.shader = shader
        paint.strokeWidth = STROKE_WIDTH
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        val rectF = RectF()
        paint.style = Paint.Style.STROKE
        rectF.set(
            width / 2 - radiusHalfCircle,
            height / 2 - radiusHalfCircle,
            width / 2 + radiusHalfCircle,
            height / 2 + radiusHalfCircle)

        // Angles run clockwise from the positive x axis because screen y points down. The arc
        // covers 130° to 410° (that is, 50°), leaving an 80° gap at the bottom.
        canvas.drawArc(rectF, 130F, 280F, false, paint)
    }

    private fun drawCircleLine(canvas: Canvas, temp: Double) {
        val paint = Paint()
        paint.color = ContextCompat.getColor(context, R.color.circleClimaController)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        val width = this.width.toFloat()
        val height = this.height.toFloat()

        // Places the knob on the arc's centre line at the given angle. For example, dimm 0 gives
        // 130° and dimm 100 gives 410°, the two ends of the arc.
        canvas.drawCircle((width/2 + radiusHalfCircle*cos(Math.toRadians(temp))).toFloat(), (height/2 + radiusHalfCircle*sin(Math.toRadians(temp))).toFloat(), RADIUS_CIRCLE, paint)
    }


    private fun drawTemp(canvas: Canvas, temp: String) {
        val width = this.width.toFloat()
        val height = this.height.toFloat()

        // Moves the text left by three quarters of the text size, plus one more quarter for values
        // of two or more digits. The baseline sits a quarter of the text size below centre.
        var xPos: Float = (width / 2) - TEXT_SIZE + TEXT_SIZE / 4
        val yPos: Float = (height / 2) + (TEXT_SIZE / 4)

        if (temp.length > 1)
            xPos -= TEXT_SIZE / 4

        canvas.drawText("$temp%", xPos, yPos, textPaint)
    }


    private fun drawTitle() {

        val width = this.width
        val height = this.height

        // width and height are Int here, so their halves use integer division before the Float
        // offsets are added. This places the title below the value text.
        val yPos: Float = (height / 2) + (TEXT_SIZE / 3) + TITLE_SIZE
        val xPos: Float = (width / 2).toFloat() - (TITLE_SIZE / 7 * 19)

        canvas.drawText(myContext.getString(R.string.luminosità), xPos, yPos, titlePaint)
    }


    /*--------------------------------------------------------------------------------------------*/
    /*                                   Setup listeners                                          */
    /*--------------------------------------------------------------------------------------------*/

    private fun setListeners() {
        setOnTouchListener{ _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                val x = event.x
                val y = event.y
                val width = this.width.toFloat()
                val height = this.height.toFloat()
                // Angle of the touch around the view centre, in [0, 360) and clockwise like the
                // arc. For example, a touch straight above the centre gives atan2 = -90, plus 360,
                // so 270.
                val angle = (Math.toDegrees(atan2((y - height / 2).toDouble(), (x - width / 2).toDouble())) + 360) % 360

                when {
                    // A touch in the gap below the arc snaps to the nearer end. For example, 60°
                    // is nearer 51 and gives 100, while 120° gives 0.
                    angle in 51.0..129.0 -> {
                        dimm = if (abs(angle - 51) < abs(angle - 129))
                            100f
                        else
                            0f
                    }
                    // Reached only for angles under 51, because the first branch takes 51 to 129;
                    // this is the part of the arc past 360°. The formula adds 360 before inverting
                    // the knob formula, so 20° gives (20+230)/2.8 = 89.3.
                    angle in 0.0..59.0 -> {
                        dimm = (angle.toFloat() + 230)/2.8f
                    }
                    else -> {
                        // Inverse of the knob mapping, e.g. a touch at 270° gives (270-130)/2.8 =
                        // 50.
                        dimm = (angle.toFloat() - 130)/2.8f
                    }
                }

            }
            // Returning true consumes every event, so the view keeps receiving the moves of the
            // gesture.
            true
        }
    }

}
