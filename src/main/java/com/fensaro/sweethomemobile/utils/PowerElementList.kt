/*
 * A CardView row for one power component, chosen by idComponente, that shows its name, a watt
 * reading and two icons, and turns taps on those icons into remote commands. The values on, state
 * and consume come from the shared MyApplication.myProtocol tempData.powerState. Every build pass
 * calls refreshState first, so whatever was assigned to those public fields is replaced by the
 * protocol data. Construction and every onDraw run drawProcedure, which clears all child views and
 * rebuilds the layout. reset refreshes the data and then invalidates the card to start that
 * rebuild. The context passed in must be an Activity.
 */
package com.fensaro.sweethomemobile.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import java.util.Observer

@SuppressLint("ViewConstructor")
class PowerElementList(context: Context, private var name: String, private var idComponente: Int, private var icona1: String, private var icona2: String, private var iconaState1: String, private var iconaState2: String) : CardView(context) {
    var on = false
    var consume: UShort = 0u
    var state = true
    private var text = TextView(context)
    private var textLoad = TextView(context)
    private val image = ImageView(context)
    private val imageState = ImageView(context)
    private val relative = RelativeLayout(context)
    /**
     * Bit masks for components 0 to 7, covering bits 16 to 23. idComponente indexes this array, so
     * a value outside 0..7 makes refreshState throw.
     */
    private var bitwisePower = arrayOf(0x00010000u, 0x00020000u, 0x00040000u, 0x00080000u, 0x00100000u, 0x00200000u, 0x00400000u, 0x00800000u)
    /**
     * Dimension resources converted once to whole pixels. The icon layout and the touch hit boxes
     * in setListener are both built from value8 and value36, so changing one side alone moves the
     * tap targets away from the icons.
     */
    private val value8 = resources.getDimension(R.dimen.size8).toInt()
    private val value16 = resources.getDimension(R.dimen.size16).toInt()
    private val value48 = resources.getDimension(R.dimen.size48).toInt()
    private val value36 = resources.getDimension(R.dimen.size36).toInt()
    private val value96 = resources.getDimension(R.dimen.size96).toInt()
    /**
     * The cast throws ClassCastException during construction if the card is created with a context
     * that is not an Activity.
     */
    private var superActivity: Activity = context as Activity

    init {
        drawProcedure()
    }

    /**
     * Each draw rebuilds the whole child tree through drawProcedure, so calling invalidate, as
     * reset does, is enough to show fresh protocol data.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProcedure()
    }

    private fun drawProcedure() {
        // Clearing first stops each pass from stacking another copy of the layout. The same
        // relative and child views are reused, and removing them lets them be added again without
        // Android's "child already has a parent" error.
        cleanAll()
        setCardBackgroundColor(ContextCompat.getColor(superActivity, R.color.greyMutable))
        // Runs before the setters below so that the images and the watt label use the values of
        // on, state and consume just read.
        refreshState()
        setRelativeLayout()
        setImages()
        setText()
        setLoad()
        setListener()

        // Only the top, left and right sides get a value8 margin, so cards stacked one under
        // another are separated by the top margin alone.
        val layout = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.topMargin = value8
        layout.leftMargin = value8
        layout.rightMargin = value8
        radius = 10f
        elevation = 0f
        this.layoutParams = layout
    }

    private fun setRelativeLayout() {
        val parametri = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        relative.layoutParams = parametri
        this.addView(relative)
    }

    private fun setText() {
        text.text = name
        text.isSingleLine = false
        text.textSize = 14f
        text.gravity = Gravity.START
        text.maxEms = 16
        text.setTypeface(null, Typeface.BOLD)

        val parametri = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        parametri.leftMargin = value8
        parametri.topMargin = value8
        parametri.bottomMargin = value8
        parametri.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        parametri.addRule(RelativeLayout.CENTER_VERTICAL)
        text.layoutParams = parametri
        relative.addView(text)
    }

    private fun setLoad() {
        textLoad.text = "$consume W"
        textLoad.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textLoad.textSize = 14f
        textLoad.setTypeface(null, Typeface.BOLD)

        val parametri = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Three value8 gaps plus two value48 widths. For example, value8 = 8 and value48 = 48 give
        // a right margin of 120 px.
        parametri.rightMargin = value8 + value48 + value8 + value48 + value8
        parametri.topMargin = value8
        parametri.bottomMargin = value8
        parametri.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        parametri.addRule(RelativeLayout.CENTER_VERTICAL)
        textLoad.layoutParams = parametri
        relative.addView(textLoad)
    }

    /**
     * Picks each drawable by its resource name. The main icon uses icona1 when on is true and
     * icona2 otherwise. The state icon uses iconaState1 when state is true and iconaState2
     * otherwise.
     */
    private fun setImages() {
        try {
            if(on) {
                image.setImageDrawable(AppCompatResources.getDrawable(context, context.resources.getIdentifier(icona1, "drawable", context.packageName)))
            } else {
                image.setImageDrawable(AppCompatResources.getDrawable(context, context.resources.getIdentifier(icona2, "drawable", context.packageName)))
            }
        } catch (e: java.lang.Exception) {
            if(on) {
                image.setImageDrawable(AppCompatResources.getDrawable(context, context.resources.getIdentifier(icona1, "drawable", context.packageName)))
            } else {
                image.setImageDrawable(AppCompatResources.getDrawable(context, context.resources.getIdentifier(icona2, "drawable", context.packageName)))
            }
        }

        // Any failure while resolving the state icon is swallowed, so imageState keeps whatever
        // drawable it had before.
        try {
            if(state) {
                imageState.setImageDrawable(AppCompatResources.getDrawable(context, context.resources.getIdentifier(iconaState1, "drawable", context.packageName)))
            } else {
                imageState.setImageDrawable(AppCompatResources.getDrawable(context, context.resources.getIdentifier(iconaState2, "drawable", context.packageName)))
            }
        } catch (_: java.lang.Exception) {

        }

        setParamsImages()
    }

    /**
     * Both icons are value36 squares pinned to the right edge. The power icon sits value8 from
     * that edge, and the state icon sits one icon and two gaps further in. setListener tests the
     * same geometry.
     */
    private fun setParamsImages() {
        var param = RelativeLayout.LayoutParams(value36, value36)
        param.rightMargin = value8
        param.topMargin = value8
        param.bottomMargin = value8
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        image.layoutParams = param
        relative.addView(image)

        param = RelativeLayout.LayoutParams(value36, value36)
        // With value8 = 8 and value36 = 36, this margin is 52 px, so the state icon spans from 52
        // to 88 px in from the right edge.
        param.rightMargin = value8 + value36 + value8
        param.topMargin = value8
        param.bottomMargin = value8
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        imageState.layoutParams = param
        relative.addView(imageState)
    }

    private fun setListener() {
        // Acts only on ACTION_UP. The listener returns true for every event, so the card consumes
        // all touches.
        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Hit test for the rightmost icon in view coordinates: x must lie between value8
                // and value8 + value36 from the right edge, and y in the same band from the bottom
                // edge. For example, width 400, value8 = 8 and value36 = 36 accept 356 < x < 392.
                if (event.x > this.width - value8 - value36 && event.x < this.width - value8 && event.y < this.height - value8 && event.y > this.height - value8 - value36) {
                    // The command byte is chosen from the value of on read at the last refresh,
                    // not from a toggle kept locally.
                    if (on) {
                        (MyApplication.myProtocol!!.remoteAcPower(0x03, 0x01, idComponente))
                    } else {
                        (MyApplication.myProtocol!!.remoteAcPower(0x03, 0x00, idComponente))
                    }
                } else if (event.x > this.width - value8 - value36 - value8 - value36 && event.x < this.width - value8 - value8 - value36 && event.y < this.height - value8 && event.y > this.height - value8 - value36){
                    // The second icon sends its command only while state is false, which means
                    // powerControllerActiveOut for this component is non-zero. Otherwise the tap
                    // does nothing.
                    if(!state) {
                        (MyApplication.myProtocol!!.remoteAcPower(0x03, 0x02, idComponente))
                    }
                }
            }
            true
        }
    }

    private fun refreshState() {
        // Kotlin's infix and binds tighter than !=, so the mask is applied before the comparison.
        // For example, idComponente 2 uses 0x00040000, and on is true when that bit is set in
        // manualActivations.
        on = MyApplication.myProtocol!!.tempData.powerState.manualActivations and bitwisePower[idComponente] != 0x00000000u
        state = MyApplication.myProtocol!!.tempData.powerState.powerControllerActiveOut[idComponente] == 0x00u.toUByte()
        consume = MyApplication.myProtocol!!.tempData.powerState.powerControllerReading[idComponente]
    }

    /**
     * Refreshes at once, then invalidate schedules onDraw, which refreshes again and rebuilds the
     * views with the new values.
     */
    fun reset() {
        refreshState()
        this.invalidate()
    }

    private fun cleanAll() {
        relative.removeAllViews()
        this.removeAllViews()
    }

    /**
     * Registers the observer with EventDispatcher, not with this card. The card itself keeps no
     * reference to it.
     */
    fun addObserver(observer: Observer) {
        EventDispatcher.addObserver(observer)
    }
}
