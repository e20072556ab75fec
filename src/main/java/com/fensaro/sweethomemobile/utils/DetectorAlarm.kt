/*
 * Builds in code a list row for one detector: a vertical LinearLayout holding a horizontal row
 * (alarm icon, a column with the name above the alarm text, then a signal area) followed by a thin
 * grey separator. The init block runs the setup steps in a fixed order, and each step creates
 * layout params and attaches one view to its parent. That order sets the left-to-right order of
 * the row's children. The signal icon is added only when isWlink is true. Sizes come from
 * dimension resources read once into pixel fields.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.fensaro.sweethomemobile.R

class DetectorAlarm(private val myContext: Context, private val nome: String, private val alarm: String, private val isWlink: Boolean) : LinearLayout(myContext){

    /**
     * The cast needs the constructing context to be an Activity; any other Context throws
     * ClassCastException while the view is being built.
     */
    private val superActivity: Activity = context as Activity
    private val image: ImageView = ImageView(context)
    private val sigImage: ImageView = ImageView(context)
    private val textAlarm: TextView = TextView(context)
    private val text: TextView = TextView(context)
    private val bottomSeparator: View = View(context)
    private val linear: LinearLayout = LinearLayout(context)
    private val relativeSig: RelativeLayout = RelativeLayout(context)
    private val linearText: LinearLayout = LinearLayout(context)
    /**
     * getDimension returns the resource already scaled to pixels as a float, and toInt truncates
     * it, so 48.75px becomes 48.
     */
    private val value48 =  resources.getDimension(R.dimen.size48).toInt()
    private val value4 =  resources.getDimension(R.dimen.size4).toInt()
    private val value8 =  resources.getDimension(R.dimen.size8).toInt()
    private val value2 =  resources.getDimension(R.dimen.size2).toInt()

    init {
        setDrawProcedure()
    }

    /**
     * Order matters: linear must be attached before anything is added to it, and image, linearText
     * and relativeSig are added in that sequence so the icon is leftmost and the signal area last.
     * The separator goes last so it sits below the row in the vertical root.
     */
    private fun setDrawProcedure(){
        setLinearLayout()
        setImage()
        setLinearText()
        setText()
        setAlarmText()
        setLinearSig()
        setSignal()
        setBottomSeparator()
    }

    private fun setText() {
        text.text = nome
        text.textSize = 18.0f
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = 4
        params.marginStart = value8
        params.bottomMargin = value4
        text.layoutParams = params
        // The name becomes the first, upper entry of the text column because this step runs before
        // setAlarmText.
        linearText.addView(text)
    }

    private fun setAlarmText(){
        textAlarm.text = alarm
        textAlarm.textSize = 14.0f
        textAlarm.setTextColor(resources.getColor(R.color.colorPrimaryLightDark))
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = 4
        params.marginStart = value8
        textAlarm.layoutParams = params
        linearText.addView(textAlarm)
    }

    private fun setImage(){
        image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.detector_alarm))
        val params = LinearLayout.LayoutParams(value48, value48)
        params.bottomMargin = 8
        image.layoutParams = params
        linear.addView(image)
    }

    /**
     * With isWlink false, relativeSig is still attached to the row but stays empty.
     */
    private fun setSignal(){
        if(isWlink){
            sigImage.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.gsm5))
            val params = RelativeLayout.LayoutParams( value48, value48)
            params.marginEnd = value8
            // relativeSig is MATCH_PARENT wide, so aligning to its end pins the icon to the
            // trailing edge of the row, with a value8 gap.
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            sigImage.layoutParams = params
            relativeSig.addView(sigImage)
        }

    }

    private fun setLinearLayout() {
        orientation = LinearLayout.VERTICAL
        // The root fills its parent's width and wraps its height, so the row's height comes from
        // its tallest child plus the margins.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        linear.orientation =LinearLayout.HORIZONTAL
        val paramsLinear = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        paramsLinear.bottomMargin = value8
        paramsLinear.marginStart = value8
        paramsLinear.topMargin = value8
        linear.layoutParams = paramsLinear
        addView(linear)
    }

    private fun setLinearText(){
        linearText.orientation = LinearLayout.VERTICAL
        val paramsLinearText = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        linearText.layoutParams = paramsLinearText
        linear.addView(linearText)
    }

    private fun setLinearSig(){
        val paramsLinearSig = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
        relativeSig.layoutParams = paramsLinearSig
        linear.addView(relativeSig)
    }

    private fun setBottomSeparator() {
        val light = myContext.getColor(R.color.lightGreyLight)
        val paramsSeparator =  LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            value2
        )
        paramsSeparator.marginStart = value8
        paramsSeparator.marginEnd = value8
        bottomSeparator.layoutParams = paramsSeparator
        bottomSeparator.setBackgroundColor(light)
        addView(bottomSeparator)

    }
}
