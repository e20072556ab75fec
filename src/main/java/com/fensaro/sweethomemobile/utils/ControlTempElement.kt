/*
 * Card that shows one temperature zone: its name, its reading, a heating, cooling or off icon, and
 * an alarm icon. The name is read once at construction from the central's temperature entry at
 * nControl. Temperature, IsRaffr and IsAlarm are private copies that setValue updates. Every
 * onDraw discards and rebuilds the whole child tree from those fields, so invalidating is how new
 * values reach the screen.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.protocol.NumericFunction

class ControlTempElement(
    private var myContext: Context,
    private var darkMode: Boolean,
    private var nControl: Int,
    var sTemperature: Short=0,
    var sIsRaffr: Boolean=false,
    var sIsAlarm: Boolean=false
) : CardView(myContext) {

    private lateinit var superActivity: Activity                    // Activity che utilizza l'elemento
    private var name: String = ""                                   // Parametro da passare all'oggetto

    private  var image: ImageView = ImageView(context)              // Immagine comando da visualizzare
    private var imageAlarm: ImageView = ImageView(context)          // Immagine di allarme da visualizzare
    private var textAlarm: TextView = TextView(context)             // Testo di temperatura/info
    private  var text: TextView = TextView(context)                 // Testo del nome
    private var bottomSeparator: View = View(context)
    private var superLinear: LinearLayout = LinearLayout(context)   // Per contenere immagine e text
    private var linear: LinearLayout = LinearLayout(context)        // Per contenere immagine e text
    private var linearText: LinearLayout = LinearLayout(context)

    private val value8 = resources.getDimension(R.dimen.size8).toInt()
    private val value24 = resources.getDimension(R.dimen.size24).toInt()
    private val value48 = resources.getDimension(R.dimen.size48).toInt()
    private val value36 = resources.getDimension(R.dimen.size36).toInt()
    /**
     * These are private copies of the constructor values; writing sTemperature, sIsRaffr or
     * sIsAlarm later has no effect on drawing, and only setValue does.
     */
    private var temperature : Short = sTemperature
    private var IsRaffr : Boolean = sIsRaffr
    private var IsAlarm : Boolean = sIsAlarm

    init {

        // The context must be an Activity, otherwise this cast throws ClassCastException during
        // construction.
        this.superActivity = context as Activity
        // Requires myProtocol to be set and nControl to index an existing temperature entry; the
        // name is converted and trimmed only here, so a later rename shows only on a new element.
        this.name = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.domotic.temperature[nControl].nome).trim().replaceFirst("\\s++$", "")

        setDrawProcedure()

        setListener()

    }

    /**
     * Because the content is rebuilt here, every draw pass after setValue, reset or any other
     * invalidation shows the current fields.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        setDrawProcedure()

    }

    private fun setDrawProcedure()   {

        // The same child views are reused on every rebuild, and addView throws
        // IllegalStateException for a child that still has a parent, so everything is detached
        // first.
        cleanAll()

        if(darkMode)
        {
            this.setCardBackgroundColor(myContext.getColor(R.color.greyDarkNight))
        }
        else
        {
            this.setCardBackgroundColor(myContext.getColor(R.color.lightGreyLight))
        }

        // Containers must exist before their children are added: linear receives the icon, the
        // alarm icon and the text column in that order, and the text column then receives the name
        // above the reading.
        setLinearLayout()
        setImage()
        setImageAlarm()
        setLinearText()
        setText()
        setTemperature()



        val layout = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        //CARD
        layout.topMargin = value8
        layout.marginStart = value8
        layout.marginEnd = value8
        // A flat card with a 10-pixel corner radius; the LinearLayout params give it full width
        // and size8 margins on the top and both sides.
        this.cardElevation = 0f
        this.radius = 10f
        this.layoutParams = layout

    }

    /**
     * Stores the new values and schedules a redraw, where onDraw rebuilds the content from them.
     */
    fun setValue(temperature :Short, isRaffr: Boolean,isAlarm :Boolean){
        this.temperature = temperature
        this.IsRaffr = isRaffr
        this.IsAlarm = isAlarm
        invalidate()
    }

    private fun setListener(){

        //CLICK
        this.setOnTouchListener { _, event ->
            event.action

            true
        }

    }

    private fun setText(){

        text.text = name
        text.textSize = 18F

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = 4
        params.marginStart = value8
        params.bottomMargin = value8

        text.layoutParams = params
        linearText.addView(text)
    }
    private fun setTemperature(){
        var s = ""
        // The mode suffix is added only when IsRaffr is true; bit 0 of the zone flags chooses
        // raffrescamento when set and riscaldamento when clear.
        if(IsRaffr)
        {
            s = if((MyApplication.myProtocol!!.myCentral.domotic.temperature[nControl].flags and 1.toUShort()) != 0.toUShort() )
                "(" + myContext.getString(R.string.raffrescamento) + ")"
            else
                "(" + myContext.getString(R.string.riscaldamento) + ")"
        }

        // A reading of -1000 shows a dash with no suffix. Otherwise, for example, temperature 21
        // with IsRaffr true and bit 0 set gives "21 °C (" plus the raffrescamento text plus ")",
        // with the raw Short shown unscaled.
        if (temperature.toInt() == -1000){
            textAlarm.text = "-"
        }
        else{
            textAlarm.text = temperature.toString() + " \u00B0C " + s
        }
        textAlarm.textSize = 14F
        textAlarm.setTextColor(resources.getColor(R.color.colorPrimaryLightDark))

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = 4
        params.marginStart = value8
        params.bottomMargin = value8

        textAlarm.layoutParams = params
        linearText.addView(textAlarm)
    }

    private fun setImage(){

        // The off icon is used when IsRaffr is false or the reading is -1000; only in the
        // remaining case does flag bit 0 choose cooling over heating, matching the label in
        // setTemperature.
        if (!IsRaffr || temperature.toInt() == -1000) {
            image.setImageDrawable(context?.let {
                AppCompatResources.getDrawable(
                    it,
                    R.drawable.control_temp_off
                )
            })
        }
        else{
            if((MyApplication.myProtocol!!.myCentral.domotic.temperature[nControl].flags and 1.toUShort()) != 0.toUShort() ) {
                image.setImageDrawable(
                    context?.let {
                        AppCompatResources.getDrawable(
                            it,
                            R.drawable.cooling
                        )
                    }
                )
            }
            else {
                image.setImageDrawable(
                    context?.let {
                        AppCompatResources.getDrawable(
                            it,
                            R.drawable.heating
                        )
                    }
                )
            }
        }

        val params = LinearLayout.LayoutParams(value48, value48)
        params.topMargin = value8
        params.bottomMargin = value8

        image.layoutParams = params
        linear.addView(image)
    }

    private fun setImageAlarm(){

        imageAlarm.setImageDrawable(
            context?.let {
                AppCompatResources.getDrawable(
                    it,
                    R.drawable.alert
                )
            }
        )

        //usa la gone
        imageAlarm.visibility = if (IsAlarm) View.VISIBLE else View.GONE

        val params = LinearLayout.LayoutParams(value24, value24)
        params.topMargin = value8
        params.bottomMargin = value8

        imageAlarm.layoutParams = params
        linear.addView(imageAlarm)

    }

    private fun setLinearLayout(){

        superLinear.orientation = LinearLayout.VERTICAL

        // superLinear is vertical and fills the card; it wraps linear, the horizontal row whose
        // children are centred vertically.
        var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        superLinear.layoutParams = params

        this.addView(superLinear)


        linear.setVerticalGravity(Gravity.CENTER_VERTICAL)
        linear.orientation = LinearLayout.HORIZONTAL

        val linearParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        linear.layoutParams = linearParams
        superLinear.addView(linear)
    }

    private fun setLinearText(){

        linearText.orientation = LinearLayout.VERTICAL

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Puts a gap of size36 between the icons and the name and reading column.
        params.marginStart = value36

        linearText.layoutParams = params
        linear.addView(linearText)

    }

    private fun cleanAll(){

        superLinear.removeAllViews()
        linear.removeAllViews()
        linearText.removeAllViews()
        this.removeAllViews()

    }

    /**
     * Requests a redraw without changing state, so the card rebuilds from its current values.
     */
    fun reset(){

        this.invalidate()

    }

}
