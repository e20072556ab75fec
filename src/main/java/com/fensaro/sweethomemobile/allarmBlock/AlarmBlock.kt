/*
 * Shows one saved binding between an alarm source of the central unit (the system, an expansion
 * found by address, or a channel) and a video recorder channel, as a square card with an icon, two
 * labels and a delete icon. The binding fields are assigned after construction, so the layout
 * built in init carries no data yet. Each onDraw resolves the names and icon from
 * MyApplication.myProtocol by peripheralType, then rebuilds every child view through
 * setDrawProcedure. The recorder name comes from the database. Releasing a touch over the delete
 * icon asks MyApplication.alarmManager to remove this card and its row.
 */
package com.fensaro.sweethomemobile.allarmBlock

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.protocol.structs.channels_programming_area.Prg_channels

class AlarmBlock(context: Context, private var superActivity:Activity) : CardView(context) {
    /**
     * Database row id, taken from column 0 when loaded or from putCameraBinding when added;
     * removeFromDB deletes by it.
     */
    var idRecord        :Int? = null
    var idCentrale      :Int? = null
    var idVideoRecorder :Int? = null
    private var image   :ImageView
    private var imageConfig :ImageView
    private var text    :TextView
    private var textChannel:TextView
    private var linear  :LinearLayout
    private var relative  :RelativeLayout
    /**
     * Index of the io line or channel inside the source; used directly as an array index, or times
     * 32 as a byte offset into a name table.
     */
    var unity :Int? = null
    var peripheralType  :Int? = null
    /**
     * Matched against rs_address for type 1, prg_address for type 2 and a channel's indirizzo for
     * type 4, never used as an index.
     */
    var peripheralAddress:Int? = null
    /**
     * Zero-based; getChannelName shows it one-based.
     */
    var videoChannel    :Int? = null
    private var name:String? = null // it's the name of system or periferic
    private var unityName:String? = null // it's the name of io or channel linked
    /**
     * Dimension resources are converted to pixels and truncated to Int; they set the margins and
     * the delete icon's touch area.
     */
    private val value8 = context.resources.getDimension(R.dimen.size8).toInt()
    private val value16 = context.resources.getDimension(R.dimen.size16).toInt()
    private val value32 = context.resources.getDimension(R.dimen.size32).toInt()
    private val value24 = context.resources.getDimension(R.dimen.size24).toInt()
    private val value48 = context.resources.getDimension(R.dimen.size48).toInt()

    init {
        image = ImageView(context)
        imageConfig = ImageView(context)
        text = TextView(context)
        textChannel = TextView(context)
        linear = LinearLayout(context)
        relative = RelativeLayout(context)
        // Builds the view tree once so the card has children before the first draw.
        this.setDrawProcedure()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The name fields are refreshed before the rebuild because setText reads them. The build
        // in init runs before any field is assigned, so peripheralType is still null there, the
        // else branch is taken, and name!! is only reached once this has run.
        this.name = getName().trim().replaceFirst("\\s++$".toRegex(),"")
        this.unityName = getUnityName().trim().replaceFirst("\\s++$".toRegex(),"")
        this.image.setImageDrawable(AppCompatResources.getDrawable(this.context, context.resources.getIdentifier(getImage(), "drawable", context.packageName)))
        this.setDrawProcedure()
    }

    /**
     * cleanAll must run first: the same child views are added again on every call, and adding a
     * view that still has a parent throws. The delete layer is added to the card before the
     * content column, so the column is drawn on top of it.
     */
    private fun setDrawProcedure() {
        cleanAll()
        setCardBackgroundColor(ContextCompat.getColor(superActivity, R.color.greyMutable))
        setRelativeLayout()
        setImageDelete()
        setImage()
        setText()
        setTextDVRChannel()
        setLinearLayout()
        setListeners()
        val displayMetrics = DisplayMetrics()
        superActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val sizeCardView = width/2
        // Each card is half the screen width minus value32 and value16, square; e.g. a width of
        // 1080 with value32 = 96 and value16 = 48 gives 540 - 144 = 396 px per side.
        val params = LinearLayout.LayoutParams(sizeCardView - value32 - value16,sizeCardView - value32 - value16)
        params.bottomMargin = value16
        params.setMarginStart(value8)
        params.setMarginEnd(value8)
        params.bottomMargin = value8
        this.radius = 10F
        this.elevation = 7F
        this.layoutParams = params
    }

    /**
     * True only when these fields are non-null; unity and idRecord are not part of the check.
     */
    fun isAllSetted():Boolean {
        return (
                idCentrale != null &&
                idVideoRecorder != null &&
                peripheralType != null &&
                peripheralType != null &&
                peripheralAddress != null &&
                videoChannel != null
        )
    }

    private fun setListeners() {
        this.setOnTouchListener { _, motionEvent ->
            val displayMetrics = DisplayMetrics()
            superActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val sizeCardView = width/2
            // This is the same formula as the card size, so xCentrum is the card's right edge in
            // touch coordinates.
            val xCentrum = sizeCardView-value32-value16

            if (motionEvent.action == MotionEvent.ACTION_UP) {

                // a release over the delete icon removes this binding
                if ((motionEvent.x > xCentrum - value8 - value24 &&
                        motionEvent.x < xCentrum - value8) &&
                    motionEvent.y > value8 &&
                    motionEvent.y < value8 + value24)
                        MyApplication.alarmManager!!.removeFromDB(this)
            }
            // Returning true consumes every touch event on the card, including ones outside the
            // delete box.
            true
        }
    }

    private fun setRelativeLayout() {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)
        relative.layoutParams = params
        this.addView(relative)
    }

    private fun setImageDelete() {
        // The "no" drawable is used as the delete icon.
        imageConfig.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.no))
        val value = value24
        val params = RelativeLayout.LayoutParams(value,value)
        params.setMarginEnd(value8)
        params.topMargin = value8
        // Top-right placement is what the hit test in setListeners assumes.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        imageConfig.layoutParams = params
        relative.addView(imageConfig)
    }

    private fun setImage() {
        val value = value48
        val params = LinearLayout.LayoutParams(value,value)
        params.bottomMargin = value8
        image.layoutParams = params
        linear.addView(image)
    }

    private fun setText() {
        // Type 4 shows only the source name; every other type shows "name - unityName".
        if (this.peripheralType != null && this.peripheralType == 4)
            this.text.text = "${(this.name!!).trim()}"
        else
            this.text.text = "${this.name} - ${this.unityName}"
        this.text.textAlignment = View.TEXT_ALIGNMENT_CENTER
        this.text.textSize = 14f
        this.text.setTypeface(null, Typeface.BOLD)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMarginStart(value8)
        params.setMarginEnd(value8)
        this.text.layoutParams = params
        linear.addView(this.text)
    }

    private fun setTextDVRChannel() {
        // Second line: recorder name and one-based video channel, in the primary-light-dark
        // colour.
        this.textChannel.text = "${this.getDVRName()} - ${this.getChannelName()}"
        this.textChannel.textAlignment = View.TEXT_ALIGNMENT_CENTER
        this.textChannel.textSize = 14f
        this.textChannel.setTextColor(ContextCompat.getColor(this.context,R.color.colorPrimaryLightDark))
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMarginStart(value8)
        params.setMarginEnd(value8)
        this.textChannel.layoutParams = params
        linear.addView(this.textChannel)
    }

    private fun setLinearLayout() {
        linear.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        linear.orientation = LinearLayout.VERTICAL
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        linear.layoutParams = params
        this.addView(linear)
    }

    /**
     * Detaches the children of both inner layouts and of the card itself, so setDrawProcedure can
     * attach the same views again.
     */
    private fun cleanAll() {
        linear.removeAllViews()
        relative.removeAllViews()
        this.removeAllViews()
    }

    /**
     * Type 0 gives the system name. Types 1 and 2 search the iplus or xpo list for the
     * peripheralAddress and read the name at the same index in generalArea. Type 4 reads
     * channels[unity] when typeCentr is 1, otherwise the 32-byte slice at unity*32 of nameChannels
     * (unity 3 reads bytes 96 to 127). No match, or any other type, falls through to "Error".
     */
    private fun getName():String {
        when (this.peripheralType){
            0->
                return NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.sys.system_name)
            1->
                MyApplication.myProtocol!!.myCentral.iplus.forEachIndexed { index, iplusBlock ->
                    if (iplusBlock.rs_address == this.peripheralAddress!!.toUInt()) {
                        return NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.iplus[index].nome)
                    }
                }
            2->
                MyApplication.myProtocol!!.myCentral.xpo.forEachIndexed { index, xpoBlock ->
                    if (xpoBlock.prg_address == this.peripheralAddress!!.toUByte()) {
                        return NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.xpo[index].nome)
                    }
                }
            4-> {
                if (MyApplication.myProtocol!!.typeCentr == 1) { // for EGEA
                return NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.channels[this.unity!!].nome)
                } else // for IPLUS
                    return NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels,((this.unity!!)*32),32))
            }
        }
        return "Error"
    }

    /**
     * Returns "" when unity or peripheralAddress is unset or the type is not handled. Any
     * exception, such as an index outside a table, becomes "error". Type 0 reads io[unity] when
     * typeCentr is 1, otherwise the 32-byte slice at unity*32 of nameLines.
     */
    private fun getUnityName():String {
        if (this.unity == null || this.peripheralAddress == null )
            return ""
        else{
            try {
                when (this.peripheralType) {
                    0 -> {
                        if (MyApplication.myProtocol!!.typeCentr == 1) { //EGEA
                            return NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.io[this.unity!!].nome)
                        }else{ //IPLUS
                            return NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines,((this.unity!!)*32),32))
                        }
                    }
                    1 -> {
                        // As in getName, iplus is searched by address, not indexed by
                        // peripheralAddress.
                        val iplusBlock = MyApplication.myProtocol!!.myCentral.iplus.firstOrNull { it.rs_address == this.peripheralAddress!!.toUInt() } ?: return "error"
                        return NumericFunction.bytes2String(iplusBlock.io[this.unity!!].nome)
                    }
                    2 -> {
                        // One-based label: unity 0 shows "Linea 1".
                        return "Linea ${this.unity!! + 1}"
                    }
                    4 -> {
                        // Type 4 finds the channel by peripheralAddress, not by unity.
                        val channel = searchChannel(this.peripheralAddress!!) ?: return "error"
                        return NumericFunction.bytes2String(channel.nome)
                    }
                }
            }catch (e:Exception){
                return "error"
            }
            return ""
        }
    }

    /**
     * Returns a drawable name that onDraw resolves with getIdentifier; types 0 to 2 share one
     * icon.
     */
    private fun getImage():String {
        when (this.peripheralType) {
            0 -> return "centrale_64"
            1 -> return "centrale_64"
            2 -> return "centrale_64"
            4 -> {return "ghibli_toon"}
            else -> return "deny"
        }
    }

    /**
     * A videoChannel of 0 is shown as "Canale 1".
     */
    private fun getChannelName():String {
        if (videoChannel == null)
            return "error"
        else
            return "Canale ${videoChannel!! + 1}"
    }

    /**
     * Scans every video recorder row for IdRecord equal to idVideoRecorder; "error" if it is unset
     * or no row matches.
     */
    private fun getDVRName():String {
        if (idVideoRecorder == null)
            return "error"
        else {
            val cursor = MyApplication.db!!.readAllVideoRec()
            while (cursor.moveToNext()) {
                // Column 2 of the video recorder row whose IdRecord is idVideoRecorder is shown.
                // The cursor is closed on both paths.
                if (cursor.getInt(0) == idVideoRecorder) {
                    val data = cursor.getString(2)
                    cursor.close()
                    return data
                }
            }
            cursor.close()
        }
        return "error"
    }

    /**
     * Returns the first channel whose indirizzo equals index, or null. toUShort keeps only the low
     * 16 bits, so 65537 compares as 1.
     */
    private fun searchChannel(index: Int): Prg_channels? {
        MyApplication.myProtocol!!.myCentral.channels.forEach {
            if (it.indirizzo == index.toUShort())
                return it
        }
        return null
    }
}
