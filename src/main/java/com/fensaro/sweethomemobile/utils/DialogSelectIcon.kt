/*
 * Builds a full-screen dialog that lists menu functions as tappable rows, each an icon and a
 * label, inside a vertical scroll view. Tapping a row sends that row's function id through
 * EventDispatcher and closes the dialog. The init block first requests a window without a title,
 * then attaches the container and fills it. setContent picks the rows from
 * MyApplication.myProtocol's typeCentr and the central's firmware and minor release numbers. Each
 * addElement call appends one row and one divider to the shared linearLayout, so the list shows
 * rows in the order of the calls.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.menuItems.MenuFunction

class DialogSelectIcon(
    private val myContext: Context
) : Dialog(myContext, R.style.Theme_SweetHomeMobile) {

    /**
     * Shared vertical container for every row and divider; setLayout places it in the scroll view
     * and addElement appends to it.
     */
    private val linearLayout: LinearLayout = LinearLayout(myContext)

    init {
        // Android only accepts a window feature request before any content is added, so this call
        // must stay ahead of setLayout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setLayout()
        setContent()
    }

    private fun setLayout() {
        val scrollView = ScrollView(myContext)
        // One params object serves both the list and the scroll view: full width, and a height
        // that wraps the rows, so the scroll view handles any overflow.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.apply {
            orientation = LinearLayout.VERTICAL
            this.layoutParams = layoutParams
        }
        scrollView.addView(linearLayout)
        this.addContentView(scrollView, layoutParams)
    }

    private fun setContent() {
        // Every drawable lookup and every use of MyApplication.myProtocol is forced with !!, so
        // the dialog can only be built once the protocol object is set, and a missing resource
        // throws here.
        addElement(myContext.getDrawable(R.drawable.system_on)!!, myContext.getString(R.string.accendi), MenuFunction.MN_FUN_ATTIVAZIONE.value)
        addElement(myContext.getDrawable(R.drawable.system_off)!!, myContext.getString(R.string.spegni), MenuFunction.MN_FUN_DISATTIVAZIONE.value)
        addElement(myContext.getDrawable(R.drawable.system_partial)!!, myContext.getString(R.string.parziale), MenuFunction.MN_FUN_PARZIALE.value)
        addElement(myContext.getDrawable(R.drawable.sun)!!, myContext.getString(R.string.attivazione_rapida_giorno), MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value)
        addElement(myContext.getDrawable(R.drawable.moon)!!, myContext.getString(R.string.attivazione_rapida_notte), MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value)
        addElement(myContext.getDrawable(R.drawable.mute)!!, myContext.getString(R.string.tacita), MenuFunction.MN_FUN_TACITAZIONE.value)
        addElement(myContext.getDrawable(R.drawable.detector_alarm)!!, myContext.getString(R.string.test), MenuFunction.MN_FUN_ALLARMI.value)
        addElement(myContext.getDrawable(R.drawable.detector)!!, myContext.getString(R.string.rivelatori), MenuFunction.MN_FUN_RILEVATORI.value)
        addElement(myContext.getDrawable(R.drawable.light)!!, myContext.getString(R.string.uscite), MenuFunction.MN_FUN_COMANDO_USCITE.value)
        addElement(myContext.getDrawable(R.drawable.events)!!, myContext.getString(R.string.memoria), MenuFunction.MN_FUN_EVENTS_MEMORY.value)
        // Central type 1 gets four extra rows (clima, irrigation, automations, scenarios) between
        // events memory and snapshot.
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            addElement(myContext.getDrawable(R.drawable.clima)!!, myContext.getString(R.string.clima), MenuFunction.MN_FUN_CLIMA.value)
            addElement(myContext.getDrawable(R.drawable.irrigation)!!, myContext.getString(R.string.irriga), MenuFunction.MN_FUN_IRRIGAZIONE.value)
            addElement(myContext.getDrawable(R.drawable.automation)!!, myContext.getString(R.string.automazioni), MenuFunction.MN_FUN_AUTOMAZIONI.value)
            addElement(myContext.getDrawable(R.drawable.scenario)!!, myContext.getString(R.string.scenari), MenuFunction.MN_FUN_SCENARI.value)
        }
        addElement(myContext.getDrawable(R.drawable.camera)!!, myContext.getString(R.string.snapshot), MenuFunction.MN_FUN_SNAPSHOT.value)
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            addElement(myContext.getDrawable(R.drawable.electricity)!!, myContext.getString(R.string.consumi), MenuFunction.MN_FUN_POWERCONTROLLER.value)
        }
        addElement(myContext.getDrawable(R.drawable.tvcc)!!, myContext.getString(R.string.tvcc), MenuFunction.MN_FUN_TVCC.value)
        addElement(myContext.getDrawable(R.drawable.user)!!, myContext.getString(R.string.utenti), MenuFunction.MN_FUN_UTENTE.value)
        addElement(myContext.getDrawable(R.drawable.communicator)!!, myContext.getString(R.string.comunicatore), MenuFunction.MN_FUN_COMUNICATORE.value)

        // Timer row: always shown for type 1 or 2, shown for type 0 only from firmware release 11.
        // For example, type 0 with release 10 gets no Timer, and any other type value gets none.
        when {
            MyApplication.myProtocol!!.typeCentr == 1 -> addElement(myContext.getDrawable(R.drawable.timer)!!, "Timer", MenuFunction.MN_FUN_TIMER.value)
            MyApplication.myProtocol!!.typeCentr == 2 -> addElement(myContext.getDrawable(R.drawable.timer)!!, "Timer", MenuFunction.MN_FUN_TIMER.value)
            MyApplication.myProtocol!!.typeCentr == 0 -> {
                if (MyApplication.myProtocol!!.myCentral.firmwareRelease >= 11u) {
                    addElement(myContext.getDrawable(R.drawable.timer)!!, "Timer", MenuFunction.MN_FUN_TIMER.value)
                }
            }
        }

        if (MyApplication.myProtocol!!.typeCentr == 1) {
            // Both release numbers are compared as unsigned bytes. The rows appear for release 3
            // with minor release 30 or more, or for any release above 3. For example, 3.29 shows
            // nothing, while 3.30 and 4.0 both show the temperature control and tank rows.
            if ((MyApplication.myProtocol!!.myCentral.firmwareRelease.toUByte() == 3u.toUByte() &&
                        MyApplication.myProtocol!!.myCentral.minorRelease.toUByte() >= 30u.toUByte()) ||
                MyApplication.myProtocol!!.myCentral.firmwareRelease.toUByte() > 3u.toUByte()) {
                addElement(myContext.getDrawable(R.drawable.control_temp)!!, myContext.getString(R.string.controllo_temp), MenuFunction.MN_FUN_CONTROLLO_TEMP.value)
                addElement(myContext.getDrawable(R.drawable.tank)!!, myContext.getString(R.string.serbatoi), MenuFunction.MN_FUN_TANK.value)
            }
        }
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            addElement(myContext.getDrawable(R.drawable.out_timer)!!, myContext.getString(R.string.timer_uscite), MenuFunction.MN_FUN_OUT_TIMER.value)
        }
        // Easy vision is offered to central types 0 and 1 but not to type 2.
        if (MyApplication.myProtocol!!.typeCentr == 1 || MyApplication.myProtocol!!.typeCentr == 0) {
            addElement(myContext.getDrawable(R.drawable.easy_vision)!!, myContext.getString(R.string.easy_vision), MenuFunction.MN_FUN_EASY_VISION.value)
        }
        addElement(myContext.getDrawable(R.drawable.accesso_remoto)!!, myContext.getString(R.string.accesso_remoto), MenuFunction.MN_FUN_ACCESSO_REMOTO.value)
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            addElement(myContext.getDrawable(R.drawable.smartbox)!!, myContext.getString(R.string.smartbox), MenuFunction.MN_FUN_SMARTBOX.value)
        }
    }

    /**
     * Builds one horizontal row holding the icon and label, stores idFunzione as the row's tag,
     * then appends the row and a divider line to linearLayout.
     */
    private fun addElement(image: Drawable, text: String, idFunzione: Int) {
        // Create linear layout item
        val ll = LinearLayout(myContext).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tag = idFunzione
            // The listener returns true for every event, including ACTION_DOWN, so the rest of the
            // gesture keeps coming here. It acts only when the finger lifts: it reads the id back
            // from the tag, dispatches it, then cancels the dialog.
            setOnTouchListener { v, ev ->
                if (ev.action == MotionEvent.ACTION_UP) {
                    // Send event when user lift the finger from item
                    EventDispatcher.sendEvent(v.tag as Int)
                    // Close dialog
                    cancel()
                }
                true
            }
        }
        // Create drawable view
        val icon = ImageView(myContext).apply {
            setImageDrawable(image)
            // The icon is square, both sides taken from the size48 dimension and truncated to
            // whole pixels. The setMargins values below are raw pixels, not dp.
            layoutParams = LinearLayout.LayoutParams(
                this@DialogSelectIcon.context.resources.getDimension(R.dimen.size48).toInt(),
                this@DialogSelectIcon.context.resources.getDimension(R.dimen.size48).toInt()
            ).apply {
                setMargins(8, 8, 0, 8)
            }
        }
        // Add drawable view to item view layout
        ll.addView(icon)
        // Create text view
        val label = TextView(myContext).apply {
            this.text = text
            // A plain float passed to textSize is read as sp. The marginStart of 16 below is in
            // pixels.
            textSize = 20f
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                marginStart = 16
            }
        }
        // Add text to item layout
        ll.addView(label)
        // Create a horizontal line
        val line = View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                myContext.resources.getDimension(R.dimen.size2).toInt()
            ).apply {
                setMargins(
                    myContext.resources.getDimension(R.dimen.size2).toInt(),
                    0,
                    myContext.resources.getDimension(R.dimen.size2).toInt(),
                    0
                )
            }
            setBackgroundColor(myContext.getColor(R.color.lightGreyLight))
        }
        // Add layout item to list view item
        linearLayout.addView(ll)
        // Add line item to list view
        linearLayout.addView(line)
    }
}
