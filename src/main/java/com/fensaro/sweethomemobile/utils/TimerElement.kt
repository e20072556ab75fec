/*
 * Shows one timer in a list: a clock icon, a status line and a "Timer N" title, then a thin
 * separator, all built in code inside a vertical LinearLayout. The status line is read from the
 * global MyApplication.myProtocol data, and its layout depends on whether typeCentr is 1. Lifting
 * a finger opens TimerSettingActivity and passes index as "timerIndex". reset() removes every
 * child and builds them again, so the status reflects any data that changed after the view was
 * created.
 */
package com.fensaro.sweethomemobile.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.TimerSettingActivity
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction

@SuppressLint("ViewConstructor")
class TimerElement (private var myContext: Context, private var index: Int) : LinearLayout(myContext) {
    private val icon = ImageView(context)
    private val dateText = TextView(context)
    private val text = TextView(context)
    private val bottomSeparator = View(context)
    private val linear = LinearLayout(context)
    private val linearText = LinearLayout(context)
    private val value48 = resources.getDimension(R.dimen.size48).toInt()
    private val value8 = resources.getDimension(R.dimen.size8).toInt()
    private val value2 = resources.getDimension(R.dimen.size2).toInt()

    init{
        drawProcedure()
        setListener()
    }

    private fun setListener () {
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP){ logicaEsclusioni() }
            // The listener consumes every event, including ACTION_DOWN; without this the view
            // would not receive the later ACTION_UP.
            return@setOnTouchListener true
        }
    }

    private fun logicaEsclusioni () {
        val myContext = myContext
        (myContext as Activity).runOnUiThread {
            val myIntent = Intent(myContext, TimerSettingActivity::class.java)
            myIntent.putExtra("timerIndex",index)
            // With a null options bundle this is a plain startActivity.
            ContextCompat.startActivity(myContext, myIntent, null)
        }
    }

    /**
     * linear is added before the icon and linearText go into it. dateText is added before text, so
     * the status sits above the title. The separator is added last, so it sits at the bottom.
     */
    private fun drawProcedure () {
        setLinearLayout()
        setIcon()
        setLinearText()
        setDateText()
        setText()
        //bottom separator
        setBottomSeparator()
    }

    private fun setLinearLayout () {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linear.orientation = HORIZONTAL
        val linearParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linearParams.bottomMargin = 24
        linearParams.marginStart = 24
        linearParams.topMargin = 16
        linear.layoutParams = linearParams
        this.addView(linear)
    }

    private fun setIcon () {
        icon.layoutParams = LayoutParams(value48, value48)
        icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.timer))
        linear.addView(icon)
    }

    private fun setLinearText () {
        linearText.orientation = VERTICAL
        val linearParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        linearText.layoutParams = linearParams
        linear.addView(linearText)
    }

    private fun setDateText () {
        dateText.text = displayStatus()
        dateText.textSize = 14f
        dateText.setTextColor(resources.getColor(R.color.colorPrimaryLightDark))
        val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textParams.gravity = 4
        textParams.marginStart = 16
        textParams.bottomMargin = 8
        dateText.layoutParams = textParams
        linearText.addView(dateText)
    }

    private fun displayStatus (): String {
        // When typeCentr is 1, eventi[index] is used. A minuto of 0xFFFF or a clear flags bit 0
        // means not programmed, and bit 1 picks activation over deactivation. With flags 0x01 the
        // text ends with the deactivation string.
        if (MyApplication.myProtocol!!.typeCentr == 1) { //Centrale BUS
            val eventoTimer = MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[index]
            if (eventoTimer.minuto == 0xFFFF.toUShort() || (eventoTimer.flags!! and 0x01u) == 0.toUShort())
                return myContext.getString(R.string.non_programmato)
            var activation = ""
            activation = if ((eventoTimer.flags!! and 0x02u) != 0.toUShort()) " - "+myContext.getString(R.string.attivazione) else " - "+myContext.getString(R.string.disattivazione)
            return convertMinuteToDate(eventoTimer.minuto!!) + activation
        } else { //Centrale MX
            // Otherwise three parallel arrays are read at index. An event of 0xffff or a groups
            // byte of 0 means not programmed, and a nonzero prgTimerOnOff picks activation.
            if (MyApplication.myProtocol!!.myCentral.timeriMX.prgEventoTimerSistema[index] == 0xffff.toUShort()) return  myContext.getString(R.string.non_programmato)
            if (MyApplication.myProtocol!!.myCentral.timeriMX.prgGruppiTimerSistema[index] == 0.toUByte()) return myContext.getString(R.string.non_programmato)
            else
                return convertMinuteToDate(MyApplication.myProtocol!!.myCentral.timeriMX.prgEventoTimerSistema[index]) +
                    if (MyApplication.myProtocol!!.myCentral.timeriMX.prgTimerOnOff[index] != 0.toUByte()) " - "+myContext.getString(R.string.attivazione) else " - "+myContext.getString(R.string.disattivazione)
        }
    }

    /**
     * Minute of the week, counted from Monday 00:00. For 1530: 25 whole hours leave 30 minutes, so
     * the day is Tuesday and the text ends "1:30". Minutes are zero-padded, so 65 gives "1:05".
     * Values of 10080 or more give an empty day name.
     */
    private fun convertMinuteToDate (minute: UShort): String {
        if (minute == 0xFFFFu.toUShort()) return myContext.getString(R.string.non_programmato)
        var numHour = 0
        var numDay = 0
        var minuteMono = minute
        // Split the minutes of the week into day, hour and remaining minutes
        while (minuteMono.toInt() >= 60){
            minuteMono = (minuteMono-60u).toUShort()
            if (++numHour >= 24){ numHour -= 24; numDay++ }
        }
        val tempDay = when (numDay){
            0 -> myContext.getString(R.string.lunedì)
            1 -> myContext.getString(R.string.martedì)
            2 -> myContext.getString(R.string.mercoledì)
            3 -> myContext.getString(R.string.giovedì)
            4 -> myContext.getString(R.string.venerdì)
            5 -> myContext.getString(R.string.sabato)
            6 -> myContext.getString(R.string.domenica)
        else -> ""
        }
        // The hour is not padded, so 9 hours and 5 minutes reads "9:05".
        return "$tempDay $numHour:${minuteMono.toString().padStart(2, '0')}"
    }

    private fun convertActivationToString (gruppi: Int): String {
        val groups = MyApplication.myProtocol!!.myCentral.generalArea.groups
        var stringGruppi = ""
        for (i in 0 until groups.size) {
            // A group is listed when its bitwise[i] entry shares a set bit with gruppi. The first
            // name is prefixed with " - " and later names with ", ".
            if ((bitwise[i] and gruppi.toUInt()) != 0u) {
                stringGruppi =
                    if (stringGruppi.isEmpty()) " - " else "$stringGruppi, "
                stringGruppi += NumericFunction.bytes2String(groups[i].nome).trim()
                    .replace("\\s+", "")
            }
        }
        // Text longer than 30 characters keeps its first 26 and gains "...", making 29 characters.
        if (stringGruppi.length > 30){
            stringGruppi = stringGruppi.substring(0,26)
            stringGruppi += "..."
        }
        return stringGruppi
    }

    private fun convertGroupsToString (gruppi: Byte): String {
        var pString = ""
        for (i in 0..7){
            // Only bits 0 to 7 are tested. Each group name is a 32-byte slice of nameGroups
            // starting at i*32.
            if ((bitwise[i] and gruppi.toUByte().toUInt()) != 0u) {
                pString =
                    if (pString.isEmpty()) " - " else "$pString, "
                pString += NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameGroups, i*32, 32)).trim().replace("\\s++$", "")

            }
        }
        if (pString.length > 30){
            pString = pString.substring(0,26)
            pString += "..."
        }
        return pString
    }

    private fun setText () {
        // index is zero-based, so index 0 shows "Timer 1".
        text.text = "Timer ${index+1}"
        text.textSize = 18f
        val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textParams.gravity = 4
        textParams.marginStart = 16
        textParams.bottomMargin = 24
        text.layoutParams = textParams
        linearText.addView(text)
    }

    private fun setBottomSeparator () {
        val separatorParams = LayoutParams(LayoutParams.MATCH_PARENT, value2)
        separatorParams.marginStart = value8
        separatorParams.marginEnd = value8
        bottomSeparator.layoutParams = separatorParams
        bottomSeparator.setBackgroundColor(myContext.getColor(R.color.lightGreyLight))
        addView(bottomSeparator)
    }

    /**
     * Children are removed from linear and linearText as well, because a view that still has a
     * parent cannot be added again by drawProcedure.
     */
    private fun cleanAll () {
        this.removeAllViews()
        linear.removeAllViews()
        linearText.removeAllViews()
    }

    /**
     * displayStatus is called again while rebuilding, so the status line picks up current protocol
     * data.
     */
    fun reset () {
        cleanAll()
        drawProcedure()
        invalidate()
    }
}
