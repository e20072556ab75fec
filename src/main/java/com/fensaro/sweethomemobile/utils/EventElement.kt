/*
 * Builds one list row for a stored event record as a vertical LinearLayout. The init block first
 * copies the record's time and code fields into an EventData and reads back its family.
 * drawProcedure then adds a horizontal container holding the family icon, a date-and-text column
 * and an optional camera button, with a separator below it. The button appears only when a row of
 * the camera binding table matches the event. Property initializers above init run first, so the
 * child views and dimensions exist when init builds the row.
 */
package com.fensaro.sweethomemobile.utils

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.LoginTVCC
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.protocol.structs.memoria_storica.EventRecord
import com.fensaro.sweethomemobile.protocol.utils.EventData
import java.io.Serializable
import java.util.Date

class EventElement(private var myContext : Context, private var event : EventRecord) : LinearLayout(myContext) {

    /**
     * Family number taken from EventData; it stays 0 until setInfoEventData runs, and it picks the
     * icon, where any value outside 1 to 9 shows the unknown drawable.
     */
    var eventFamily = 0
    /**
     * Channel from column 6 of a matching camera binding row; -1 means no match, and the value is
     * put in the intent when the button is tapped.
     */
    private var channel = -1
    /**
     * Index of the matching row in the binding cursor, -1 when no row matches.
     */
    private var nDVR = -1

    private var icon = ImageView(context)
    private var dateText = TextView(context)
    private var text = TextView(context)
    private var optionalButton = ImageView(context)
    private var bottomSeparator = View(context)
    private var linear = LinearLayout(context)
    private var linearText = LinearLayout(context)

    private var eventData : EventData = EventData()

    /**
     * Dimension resources converted to pixels and truncated to Int, used for the icon, the button
     * and the separator.
     */
    private val value48 = resources.getDimension(R.dimen.size48).toInt()
    private val value36 = resources.getDimension(R.dimen.size36).toInt()
    private val value8 = resources.getDimension(R.dimen.size8).toInt()
    private val value2 = resources.getDimension(R.dimen.size2).toInt()

    init{
        setInfoEventData()
        drawProcedure()


    }

    private fun drawProcedure(){
        setLinearLayout()
        setIcon()
        setLinearText()
        setDateText()
        setText()

        setOptionalButton()
        setBottomSeparator()
    }

    private fun setLinearLayout(){
        orientation = VERTICAL//nella mia cella tutti gli elementi sono verticali
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = params

        linear.orientation = HORIZONTAL//linear è una linearlayout che contiene l'icona e il linearText
        val myParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // These margins are raw pixel values, not dimension resources, so they do not scale with
        // screen density.
        myParams.bottomMargin = 24
        myParams.marginStart = 24
        myParams.topMargin = 16
        linear.layoutParams = myParams

        addView(linear)//questa è la mia cella
    }

    private fun setInfoEventData(){
        // The two branches read different record fields: this one reads a 16-bit event_code and
        // the groups, and takes the text from the record's toString. The other reads event1 and an
        // 8-bit event, and EventData builds the text with the context.
        if(MyApplication.myProtocol!!.typeCentr == 1){//centrale MXP
            // Masking with 0xFF keeps only the low byte, as a value from 0 to 255, so 0x1FF would
            // become 255.
            eventData.Giorno = (event.date.toInt() and 0xFF)
            eventData.Mese = (event.month.toInt() and 0xFF)
            eventData.Anno = (event.year.toInt() and 0xFF)
            eventData.Ore = (event.hours.toInt() and 0xFF)
            eventData.Minuti = (event.minutes.toInt() and 0xFF)
            eventData.Secondi = (event.seconds.toInt() and 0xFF)
            eventData.EventCode = (event.event_code.toInt() and 0xFFFF)
            eventData.Gruppo = event.groups.toString()

            eventData.EventString = event.toString()
            eventData.setInfiniteEventFamily()
            // Read after setInfiniteEventFamily, so it holds whatever that call left in
            // FamilyAssigned.
            eventFamily = eventData.FamilyAssigned

        }else{//centrale IMX
            eventData.Giorno = (event.date.toInt() and 0xFF)
            eventData.Mese = (event.month.toInt() and 0xFF)
            eventData.Anno = (event.year.toInt() and 0xFF)
            eventData.Ore = (event.hours.toInt() and 0xFF)
            eventData.Minuti = (event.minutes.toInt() and 0xFF)
            eventData.Secondi = (event.seconds.toInt() and 0xFF)
            eventData.Event1 = (event.event1.toInt() and 0xFF)
            eventData.EventCode = (event.event.toInt() and 0xFF)

            eventData.setIMXEventStringWithEventCode(myContext)
            eventFamily = eventData.FamilyAssigned

        }

    }

    private fun setIcon(){
        icon.layoutParams = LayoutParams(value48, value48)

        when(eventFamily){
            1 -> {//allarmi

                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.siren))
            }
            2 -> {//system-partializzazioni

                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.system_partial))

            }
            3 -> {//installatore-autoinclusione

                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.setup))
            }
            4 -> {//tecnica-batteria

                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.technic))

            }
            5 -> {//altro

                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.another))
            }
            6 -> {//apparati

                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.chip))
            }
            7 -> {//periferiche

                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.detector))
            }
            8 -> {//utenti

                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.user))
            }
            9 -> {//automazioni

                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.automation))
            }
            else -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.unknown))
            }

        }
        // The icon is added first, so it sits at the start of the row; the text column follows and
        // any camera button goes last.
        linear.addView(icon)
    }

    private fun setLinearText(){
        linearText.orientation = VERTICAL
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        linearText.layoutParams = params

        linear.addView(linearText)
    }

    private fun setDateText(){
        // Date and event text come from eventData, which init fills before drawing.
        dateText.text = eventData.date

        dateText.textSize = 14f
        dateText.setTextColor(resources.getColor(R.color.colorPrimaryLightDark))
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = 4
        params.marginStart = 16
        params.bottomMargin = 8
        dateText.layoutParams = params
        linearText.addView(dateText)
    }

    private fun setText(){
        text.text = eventData.EventString

        text.textSize = 18f
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = 4
        params.marginStart = 16
        params.bottomMargin = 24
        text.layoutParams = params
        linearText.addView(text)
    }

    private fun setOptionalButton(){
        //controllo se c'è una telecamera legata a questo evento e in tal caso creo il bottone per il collegamento alle dvr
        val db = MyApplication.db!!
        // Columns are read by index: 3 is compared with unity, 4 plus one with peripheral_type and
        // 5 with peripheral_address, while 6 supplies the channel.
        val cursor = db.readAllCameraBinding()
        cursor.moveToFirst()

        // Codes 1000 and 1003 must match type, address and unity, and codes 1001 and 1004 skip the
        // address. Any other code scans nothing and leaves no button.
        if(this.event.event_code == 1000.toUShort() || this.event.event_code == 1003.toUShort()){
            if(cursor.count != 0){
                // The loop never breaks, so the last matching row wins: with matches at rows 0 and
                // 2, nDVR ends at 2 and channel comes from row 2.
                for(i in 0 until cursor.count){
                    // The stored type is one below the event's type, so a stored 2 matches
                    // peripheral_type 3.
                    if(this.event.peripheral_type == (cursor.getInt(4)+1).toUShort()){
                        if(this.event.peripheral_address == cursor.getInt(5).toUShort()){
                            if(this.event.unity == cursor.getInt(3).toUShort()){
                                this.nDVR = i
                                this.channel = cursor.getInt(6)
                            }
                        }
                    }

                    cursor.moveToNext()
                }
            }

        }else if(this.event.event_code == 1001.toUShort() || this.event.event_code == 1004.toUShort()){
            if(cursor.count != 0){
                for(i in 0 until cursor.count){
                    if(this.event.peripheral_type == (cursor.getInt(4)+1).toUShort()){
                        if(this.event.unity == cursor.getInt(3).toUShort()){
                            this.nDVR = i
                            this.channel = cursor.getInt(6)
                        }
                    }

                    cursor.moveToNext()
                }
            }
        }
        cursor.close()

        // Both fields are set together on a match, so the button is added only when some row
        // matched.
        if(this.nDVR != -1 || this.channel != -1){
            optionalButton.layoutParams = LayoutParams(value36, value36)
            // Acts only on ACTION_UP and returns true for every touch, so the view takes the whole
            // gesture.
            optionalButton.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val intent = Intent(context, LoginTVCC::class.java)
                    intent.putExtra("fromNot", MyApplication.idCentral)
                    intent.putExtra("channel", channel)
                    // The deprecated Date constructor counts years from 1900 and months from 0.
                    // With the +100 a stored year y becomes 2000+y, and stored month 1 becomes
                    // Date month 0.
                    intent.putExtra("alarm", Date((event.year.toInt() and 0xFF) + 100, (event.month.toInt() and 0xFF) - 1, event.date.toInt() and 0xFF, event.hours.toInt() and 0xFF, event.minutes.toInt() and 0xFF, event.seconds.toInt() and 0xFF) as Serializable)
                    ContextCompat.startActivity(context, intent, null)
                }
                true
            }
            optionalButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.tvcc))
            linear.addView(optionalButton)
        }
    }

    private fun setBottomSeparator(){
        // A full-width line of value2 height, inset by value8 on each side; it is added after the
        // row container, so it lies below it.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, value2)
        params.marginStart = value8
        params.marginEnd = value8
        bottomSeparator.layoutParams = params
        bottomSeparator.setBackgroundColor(myContext.getColor(R.color.lightGreyLight))

        addView(bottomSeparator)
    }

}
