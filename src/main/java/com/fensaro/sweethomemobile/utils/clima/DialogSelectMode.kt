/*
 * Shows a dialog listing five modes, each as a row with an icon and a label, followed by a thin
 * divider. The init block sets the order: it drops the title bar, then setLayout installs a
 * scrolling vertical container, then setContent fills it through repeated addElement calls. Each
 * row keeps its label in its tag. Releasing a touch on a row sends that label through
 * EventDispatcher.sendEvent and cancels the dialog, so listeners receive the label string itself.
 */
package com.fensaro.sweethomemobile.utils.clima

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.utils.EventDispatcher

class DialogSelectMode(private val myContext: Context): Dialog(myContext, R.style.Theme_SweetHomeMobile) {

    /**
     * Vertical container that gets one row and one divider per addElement call; setLayout and
     * addElement both work on this same instance.
     */
    private val linearLayout = LinearLayout(myContext)

    init {
        // Must run before setLayout adds content, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setLayout()
        setContent()
    }

    private fun setLayout() {
        val scrollView = ScrollView(myContext)
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.layoutParams = params
        scrollView.addView(linearLayout)
        addContentView(scrollView, params)
    }

    private fun setContent() {
        val clima0 = myContext.getDrawable(R.drawable.clima_off_light)
        // The !! turns a missing drawable into a NullPointerException while the dialog is being
        // built; the order of these calls is the on-screen order, top to bottom.
        addElement(clima0!!, "Spento", false)
        val clima1 = myContext.getDrawable(R.drawable.winter)
        addElement(clima1!!, "Inverno", true)
        val clima2 = myContext.getDrawable(R.drawable.summer)
        addElement(clima2!!, "Estate", false)
        val clima3 = myContext.getDrawable(R.drawable.winter_eco)
        addElement(clima3!!, "Inverno eco", true)
        val clima4 = myContext.getDrawable(R.drawable.summer_eco)
        addElement(clima4!!, "Estate eco", false)
    }

    private fun addElement(image: Drawable, text: String, backGroundDark: Boolean) {
        val linearLayoutElement = LinearLayout(myContext)
        linearLayoutElement.orientation = LinearLayout.HORIZONTAL
        linearLayoutElement.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The label is also the row's identity: the touch listener reads it back from the tag and
        // sends it as the event.
        linearLayoutElement.tag = text

        // Returning true for every action consumes the whole gesture, so the row keeps receiving
        // events through ACTION_UP; only that final action selects the mode and closes the dialog.
        linearLayoutElement.setOnTouchListener { view: View, event: MotionEvent ->
            if(event.action == MotionEvent.ACTION_UP) {
                EventDispatcher.sendEvent(view.tag as String)
                cancel()
            }
            return@setOnTouchListener true
        }

        val imageView = ImageView(myContext)
        imageView.setImageDrawable(image)
        val paramsImage = LinearLayout.LayoutParams(
            this.context.resources.getDimension(R.dimen.size48).toInt(),
            this.context.resources.getDimension(R.dimen.size48).toInt()
        )
        // setMargins takes raw pixels, so these 8 px gaps and the 16 px text margin do not scale
        // with screen density, unlike the size48 icon box.
        paramsImage.setMargins(8, 8, 0, 8)
        imageView.layoutParams = paramsImage
        linearLayoutElement.addView(imageView)

        val textView = TextView(myContext)
        textView.text = text
        textView.textSize = 20f
        val paramsText = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        paramsText.gravity = Gravity.CENTER_VERTICAL
        paramsText.marginStart = 16
        textView.layoutParams = paramsText
        linearLayoutElement.addView(textView)

        // Divider view, size2 tall and inset by size2 on both sides; one is added under every row,
        // including the last.
        val linear = View(myContext)
        val paramsLinear = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            myContext.resources.getDimension(R.dimen.size2).toInt()
        )
        paramsLinear.setMargins(
            myContext.resources.getDimension(R.dimen.size2).toInt(),
            0,
            myContext.resources.getDimension(R.dimen.size2).toInt(),
            0
        )
        linear.layoutParams = paramsLinear
        linear.setBackgroundColor(myContext.getColor(R.color.lightGreyLight))

        linearLayout.addView(linearLayoutElement)
        linearLayout.addView(linear)
    }

}
