/*
 * Builds one horizontal row that shows an icon and a label for a warning given as a list of
 * strings. The first string picks the icon and a default label, and an optional second string
 * replaces that label. The constructor sets up the layout, then the icon, then the text. That
 * order matters because setText reads auxText, which setIcon fills.
 */
package com.fensaro.sweethomemobile.utils

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.fensaro.sweethomemobile.R

import java.util.ArrayList

class WarningElement(context: Context, private var warning: ArrayList<String>): LinearLayout(context) {
    private var icon = ImageView(context)
    private var text = TextView(context)
    /**
     * Icon edge length, taken from the dimension resource and cut to whole pixels.
     */
    private val value36 = resources.getDimension(R.dimen.size36).toInt()
    /**
     * Default label set by setIcon; it stays empty when the code matches no branch.
     */
    private var auxText = ""

    init{
        drawProcedure()
    }

    private fun drawProcedure(){
        setLinearLayout()
        setIcon()
        setText()
    }

    private fun setLinearLayout(){
        orientation = LinearLayout.HORIZONTAL

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // LayoutParams margins are in pixels, so this is 16 px and not 16 dp.
        layoutParams.bottomMargin = 16
        setLayoutParams(layoutParams)
    }

    private fun setIcon(){

        icon.layoutParams = LayoutParams(value36, value36)
        // Only the first entry is read here, so an empty list throws. A code outside these seven
        // leaves the icon without a drawable and the label empty. For example, ["B"] shows the
        // battery icon with "Battery".
        when (warning[0]){
            "A" -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.siren))
                auxText = "Alarm"
            }
            "B" -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icons8_low_battery_96))
                auxText = "Battery"
            }
            "E" -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.detector_excluded))
                auxText = "Exclusion"
            }
            "I" -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icons8_sort_by_modified_date_48))
                auxText = "Input"
            }
            "P" -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.electricity))
                auxText = "Power"
            }
            "S" -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.centrale_64))
                auxText = "System"
            }
            "T" -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.technic))
                auxText = "Technical"
            }
        }
        addView(icon)

    }

    private fun setText() {
        // A second entry wins over the default, so ["A", "Zone 3"] shows "Zone 3" beside the siren
        // icon.
        if (warning.size>1) text.text = warning[1]
        else text.text = auxText
        text.textSize = 14f
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.marginStart = 8
        text.layoutParams = layoutParams
        addView(text)
    }
}
