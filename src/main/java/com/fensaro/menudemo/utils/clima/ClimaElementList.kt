/*
 * A card that shows one thermostat's name, temperature and three status icons. The values come
 * from the shared protocol's clima state through DataDecoder. Touching the card opens
 * ThermopointActivity for that thermostat. The constructor creates the child views once.
 * setDrawProcedure then empties every container and adds the views back in a fixed nesting:
 * relative goes inside the card, the right column and the name go inside relative, and the
 * temperature and the icon row go inside that column. It runs once from init and again on every
 * onDraw.
 */
package com.fensaro.menudemo.utils.clima

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.ThermopointActivity
import com.fensaro.sweethomemobile.protocol.DataDecoder

class ClimaElementList : CardView {
    /**
     * Must be an Activity, because init casts it to one; any other context throws
     * ClassCastException.
     */
    private lateinit var myContext: Context
    private var name: String
    private var idComponente : Int
    private lateinit var text: TextView
    private lateinit var imageSeason: ImageView
    private lateinit var imageAuto: ImageView
    private lateinit var imageValv: ImageView
    private lateinit var imageTempCheck: ImageView
    private lateinit var relative: RelativeLayout
    private lateinit var textTemp: TextView
    private lateinit var linearRight: LinearLayout
    private lateinit var linearBottomRight: LinearLayout
    private lateinit var superActivity: Activity
    /**
     * Pixel sizes read once in init, used for margins (value8) and for the square icon size
     * (value36).
     */
    private var value8: Int = 0
    private var value36: Int = 0


    /**
     * idComponente picks this thermostat's record in DataDecoder and is also sent to
     * ThermopointActivity.
     */
    constructor(myContext: Context, name : String, idComponente : Int) : super(myContext){
        this.myContext = myContext
        this.name = name
        this.idComponente = idComponente

        init()
    }


    private fun init(){
        this.text = TextView(myContext)
        this.imageSeason = ImageView(myContext)
        this.imageAuto = ImageView(myContext)
        this.imageValv = ImageView(myContext)
        this.imageTempCheck = ImageView(myContext)
        this.relative = RelativeLayout(myContext)
        this.textTemp = TextView(myContext)
        this.linearRight = LinearLayout(myContext)
        this.linearBottomRight = LinearLayout(myContext)
        this.superActivity = (myContext as Activity)
        // getDimension returns pixels as a float, and toInt drops the fraction, so 8.75 px becomes
        // 8.
        this.value8 = resources.getDimension(R.dimen.size8).toInt()
        this.value36 = resources.getDimension(R.dimen.size36).toInt()

        setDrawProcedure()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Each draw rebuilds every child and reads climaState again, so the icons and temperature
        // follow the latest decoded state.
        setDrawProcedure()
    }

    private fun setDrawProcedure(){
        // Must come first, because the same view objects are added again and addView throws
        // IllegalStateException for a view that still has a parent.
        cleanAll()

        setCardBackgroundColor(myContext.getColor(R.color.greyMutable))
        setRelativeLayout()
        setRightLinearLayout()
        setTextTemp()
        // Called after setTextTemp so that, in the vertical column, the temperature sits above the
        // icon row.
        setRightBottomLinearLayout()

        // The call order sets the left-to-right order in the icon row: valve, then season, then
        // auto.
        setImageValv()
        setImageSeason()
        setImageAuto()

        setText()
        setListener()

        // Sizes the card itself for a LinearLayout parent: full width, wrapping height, with
        // value8 margins on all sides but the top.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.bottomMargin = value8
        params.leftMargin = value8
        params.rightMargin = value8
        radius = 10F
        elevation = 0F
        layoutParams = params

    }

    private fun setRelativeLayout(){
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        relative.layoutParams = params
        addView(relative)
    }

    private fun setRightLinearLayout(){
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.BELOW)
        params.topMargin = value8
        params.rightMargin = value8
        params.bottomMargin = value8

        linearRight.layoutParams = params
        linearRight.orientation = LinearLayout.VERTICAL

        relative.addView(linearRight)

    }

    private fun setRightBottomLinearLayout(){
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        linearBottomRight.layoutParams = params
        linearBottomRight.orientation = LinearLayout.HORIZONTAL

        linearRight.addView(linearBottomRight)
    }

    private fun setTextTemp(){
        // Field 11 holds tenths of a degree, so 215 is shown as "21.5°C". The !! throws if
        // myProtocol is null, as it does in each image setter.
        textTemp.text = ((DataDecoder.getSingleThermoInfo(idComponente, MyApplication.myProtocol!!.tempData.climaState)[11]).toFloat()/10).toString() + "°C"
        textTemp.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        textTemp.textSize = 14F
        textTemp.setTypeface(null, Typeface.BOLD)

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.bottomMargin = value8
        params.gravity = Gravity.LEFT

        textTemp.layoutParams = params

        linearRight.addView(textTemp)
    }

    private fun setImageSeason(){
        val params = LinearLayout.LayoutParams(value36, value36)

        params.gravity = Gravity.LEFT
        imageSeason.layoutParams = params

        // Field 8 selects the season icon. Because the ImageView is reused, a value outside 0..4
        // leaves the drawable from the previous build, or none at all on the first build.
        when(DataDecoder.getSingleThermoInfo(idComponente, MyApplication.myProtocol!!.tempData.climaState)[8]){
            0 -> {imageSeason.setImageDrawable(ContextCompat.getDrawable(superActivity, R.drawable.clima_off_light))}
            1 -> {imageSeason.setImageDrawable(ContextCompat.getDrawable(superActivity, R.drawable.winter))}
            2 -> {imageSeason.setImageDrawable(ContextCompat.getDrawable(superActivity, R.drawable.summer))}
            3 -> {imageSeason.setImageDrawable(ContextCompat.getDrawable(superActivity, R.drawable.winter_eco))}
            4 -> {imageSeason.setImageDrawable(ContextCompat.getDrawable(superActivity, R.drawable.summer_eco))}
        }

        linearBottomRight.addView(imageSeason)
    }

    private fun setImageAuto(){
        val params = LinearLayout.LayoutParams(value36, value36)

        params.gravity = Gravity.LEFT
        imageAuto.layoutParams = params

        // A nonzero field 0 shows the manual icon; zero shows the auto icon.
        if(DataDecoder.getSingleThermoInfo(idComponente, MyApplication.myProtocol!!.tempData.climaState)[0] != 0) imageAuto.setImageDrawable(ContextCompat.getDrawable(superActivity, R.drawable.clima_manual_light))
        else imageAuto.setImageDrawable(ContextCompat.getDrawable(superActivity, R.drawable.clima_auto_light))

        linearBottomRight.addView(imageAuto)
    }

    private fun setImageValv(){
        val params = LinearLayout.LayoutParams(value36, value36)

        params.gravity = Gravity.LEFT
        imageValv.layoutParams = params

        // Field 1 is tested before field 3, so heating wins when both are nonzero. The off icon
        // appears only when both are zero.
        if(DataDecoder.getSingleThermoInfo(idComponente, MyApplication.myProtocol!!.tempData.climaState)[1]!= 0) imageValv.setImageDrawable(ContextCompat.getDrawable(superActivity, R.drawable.heating_light))
        else if(DataDecoder.getSingleThermoInfo(idComponente, MyApplication.myProtocol!!.tempData.climaState)[3]!= 0) imageValv.setImageDrawable(ContextCompat.getDrawable(superActivity, R.drawable.cooling_light))
        else imageValv.setImageDrawable(ContextCompat.getDrawable(superActivity, R.drawable.heat_cool_off_light))

        linearBottomRight.addView(imageValv)
    }

    private fun setText(){
        text.text = name
        text.textAlignment = View.TEXT_ALIGNMENT_CENTER
        text.textSize = 14F
        text.setTypeface(null, Typeface.BOLD)

        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.leftMargin = value8
        params.topMargin = value8
        params.bottomMargin = value8
        // Places the name at the left of the card, centred vertically, while the column sits at
        // the right.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)

        text.layoutParams = params

        relative.addView(text)
    }
    private fun setListener(){
        // The listener returns true for every event, so it consumes the whole gesture. Only
        // ACTION_UP starts ThermopointActivity, once per release, including the end of a drag.
        setOnTouchListener{_, event ->
            if (event.action == MotionEvent.ACTION_UP){
                val intent= Intent(superActivity, ThermopointActivity::class.java)
                // ThermopointActivity receives the thermostat id under the extra key "nThermo".
                intent.putExtra("nThermo", idComponente)
                ContextCompat.startActivity(superActivity, intent, null)
            }

            true
        }
    }

    private fun cleanAll(){
        relative.removeAllViews()
        linearRight.removeAllViews()
        linearBottomRight.removeAllViews()

        // The inner containers are emptied first, so every reused view is detached before the card
        // drops its own child.
        removeAllViews()
    }

}
