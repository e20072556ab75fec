/*
 * Builds one clickable setup-list row for the phone-number slot at index: an icon, a name read
 * from a 16-byte slot of prgCommNomiNumeriTelefonici, and beneath it the number decoded from a
 * 10-byte slot of prgCommNumeriTelefonici. Construction lays out and fills the row, then registers
 * it with EventDispatcher. An "updateElement" notification rewrites both texts in place, and
 * detaching from the window unregisters the row. A click opens SetupNumberDialog for the same
 * index. Texts are filled only when getTypeCentr() returns 0 or 2.
 */
package com.fensaro.sweethomemobile.setup.elements

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.setup.dialogs.SetupNumberDialog
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.Observable
import java.util.Observer
import kotlin.experimental.and

/*
 * This class is an element of a setup list layout.
 * The layout consists of:
 *  -- main layout (linear)
 *          | icon
 *          | Linear text
 *          |       | text
 *          |       | info text
 * -- bottom separator
 * */

class SetupNumberElement(private var myContext: Context, private var index: Int, private val isDarkMode: Boolean) : LinearLayout(myContext), Observer {

    // ---------------------------------------
    // Layout elements declaration and definition
    // ---------------------------------------

    private val icon = ImageView(context)
    /**
     * These views come from the LinearLayout's context, which is myContext. They are kept as
     * fields so update can rewrite their text without rebuilding the row.
     */
    private val infoText = TextView(context)
    private val text = TextView(context)
    private val bottomSeparator = View(context)
    private val linear = LinearLayout(context)

    private val linearText = LinearLayout(context)

    /**
     * Dimension resources truncated to whole pixels: value48 sizes the icon, while value8 and
     * value2 set the separator's margins and height.
     */
    private val value48 = resources.getDimension(R.dimen.size48).toInt()
    private val value8  = resources.getDimension(R.dimen.size8).toInt()
    private val value2  = resources.getDimension(R.dimen.size2).toInt()

    // ---------------------------------------
    // Listener
    // ---------------------------------------

    private fun setListener() {
        this.setOnClickListener {
            val setupNumberDialog = SetupNumberDialog(myContext, index, isDarkMode)
            setupNumberDialog.show()
        }
    }

    // ---------------------------------------
    // Basic layout drawing procedure
    // ---------------------------------------

    init {
        // Kotlin runs property initializers and init blocks in textual order, so this block must
        // stay below the view fields or drawProcedure would meet uninitialized views. Registering
        // last means notifications only reach a fully built row.
        setListener()
        drawProcedure()
        // add this element as observer of EventDispatcher as specified in Observer interface
        EventDispatcher.addObserver(this)
    }

    private fun drawProcedure() {
        // Call order sets the visual order: linear is added before the separator so the separator
        // sits below it, and setText precedes setInfoText so the name shows above the number.
        setLinearLayout()

        setIcon()

        setLinearText()
            setText()
            setInfoText()

        setBottomSeparator()
    }

    private fun setLinearLayout() {
        this.orientation = VERTICAL
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)

        linear.orientation = HORIZONTAL
        val linearParam = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        // These are plain pixel values, not dimension resources like value8, so these margins do
        // not scale with screen density.
        linearParam.bottomMargin = 24
        linearParam.marginStart = 24
        linearParam.topMargin = 16
        linear.layoutParams = linearParam
        this.addView(linear)
    }

    private fun setIcon() {
        icon.layoutParams = LayoutParams(value48, value48)
        val icon2 = AppCompatResources.getDrawable(context, R.drawable.sim)
        icon.setImageDrawable(icon2)
        linear.addView(icon)
    }

    private fun setLinearText() {
        linearText.orientation = VERTICAL
        val linearTextParam = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        linearText.layoutParams = linearTextParam
        linear.addView(linearText)
    }

    private fun setInfoText() {
        // For any other type, infoText stays empty but is still styled and added.
        val typeCenter = MyApplication.myProtocol!!.getTypeCentr()
        when (typeCenter){
            0, 2 -> {
                var numString: String
                val numbersByteArray = ByteArray(10)
                for (i in 0..<10) {
                    numbersByteArray[i] = 0x00;
                }
                // Each number takes 10 bytes, so index 3 reads offsets 30 to 39.
                NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(
                    MyApplication.myProtocol!!.getMyCentral().prgCommNumeriTelefonici), index * 10,
                    numbersByteArray, 0, 10)

                numString = loadNumber(numbersByteArray)
                // An all-zero slot has no 0x0F terminator, so loadNumber yields twenty '0'
                // characters. That result, and the empty result of a 0xFF 0xFF start or a leading
                // 0x0F nibble, both display "Non programmato".
                if (numString == "00000000000000000000" || numString == "") numString = "Non programmato"
                infoText.text = numString
            }
        }
        infoText.textSize = 14f
        infoText.setTextColor(this.resources.getColor(R.color.colorPrimaryLightDark))
        val infoTextParam = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        infoTextParam.gravity = 4
        infoTextParam.marginStart = 16
        infoTextParam.bottomMargin = 8
        infoText.layoutParams = infoTextParam
        linearText.addView(infoText)
    }

    // Decodes a stored number: 0xFF 0xFF means empty, 0xEE marks an IP address, otherwise nibble-packed digits ended by 0x0F
    private fun loadNumber(bytesNum: ByteArray): String {
        var out = ""
        if (bytesNum[0] == 0xFF.toByte() && bytesNum[1] == 0xFF.toByte()) return out
        if (bytesNum[0] == 0xEE.toByte()) {
            out += "IP" + bytesNum[1].and(0x0F).toByte().toInt()
            out += bytesNum[1].toInt().shr(4).and(0x0F)

            out += bytesNum[2].and(0x0F).toByte().toInt()
            out += "."
            out += bytesNum[2].toInt().shr(4).and(0x0F)

            out += bytesNum[3].and(0x0F).toByte().toInt()
            out += bytesNum[3].toInt().shr(4).and(0x0F)
            out += "."
            out += bytesNum[4].and(0x0F).toByte().toInt()
            out += bytesNum[4].toInt().shr(4).and(0x0F)

            out += bytesNum[5].and(0x0F).toByte().toInt()
            out += "."
            out += bytesNum[5].toInt().shr(4).and(0x0F)
            out += bytesNum[6].and(0x0F).toByte().toInt()
            out += bytesNum[6].toInt().shr(4).and(0x0F)
            return out
        }
        // Each byte holds two digits, low nibble first, until a 0x0F nibble appears. For example,
        // 0x21 0x43 0xF5 gives "12", then "34", then "5" before the high F stops the loop, so at
        // most 20 digits come out.
        for (i in 0 until 10) {
            var numberDigit = bytesNum[i].and(0x0F)
            if (numberDigit == 0x0F.toByte()) break
            out += Char(numberDigit + '0'.code)
            // The final mask matters for bytes from 0x80 up: 0xF5 is -11 as Int and shifts to -1,
            // and only the and with 0x0F turns that into the 0x0F terminator.
            numberDigit = bytesNum[i].toInt().shr(4).toByte().and(0x0F)
            if (numberDigit == 0x0F.toByte()) break
            out += Char(numberDigit + '0'.code)
        }
        return out
    }

    private fun setText() {
        val typeCenter = MyApplication.myProtocol!!.getTypeCentr()
        when (typeCenter){
            0, 2 -> {
                // Names are 16-byte slots, so index 2 starts at byte 32.
                text.text = NumericFunction.bytes2String(
                        DataDecoder.readString(
                            MyApplication.myProtocol!!.getMyCentral().prgCommNomiNumeriTelefonici,
                            index * 16,
                            16
                        )
                    )
            }
        }
        text.textSize = 18f
        val textParam = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        textParam.gravity = 4
        textParam.marginStart = 16
        textParam.bottomMargin = 24
        text.layoutParams = textParam
        linearText.addView(text)
    }

    private fun setBottomSeparator() {
        val separatorParam = LayoutParams(
            LayoutParams.MATCH_PARENT,
            value2)
        separatorParam.marginStart = value8
        separatorParam.marginEnd = value8
        bottomSeparator.layoutParams = separatorParam
        bottomSeparator.setBackgroundColor(context.getColor(R.color.lightGreyLight))
        this.addView(bottomSeparator)
    }

    // ---------------------------------------
    // Killer
    // ---------------------------------------

    override fun onDetachedFromWindow() {
        // Unregistering stops the dispatcher from holding and notifying a row that has left the
        // window.
        super.onDetachedFromWindow()
        // delete this element as observer of EventDispatcher as specified in Observer interface
        EventDispatcher.deleteObserver(this)
    }

    /**
     * Only the "updateElement" argument triggers a refresh; any other arg, including null, is
     * ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        // update element
        if (arg == "updateElement") {
            val typeCenter = MyApplication.myProtocol!!.getTypeCentr()
            when (typeCenter){
                0, 2 -> {
                    // Repeats the content steps of setText and setInfoText without adding views,
                    // so repeated notifications only overwrite text. For a type other than 0 or 2,
                    // both texts keep their previous values.
                    text.text = NumericFunction.bytes2String(
                        DataDecoder.readString(
                            MyApplication.myProtocol!!.getMyCentral().prgCommNomiNumeriTelefonici, index * 16,
                            16
                        )
                    )

                    var numString: String
                    val numbersByteArray = ByteArray(10)
                    for (i in 0..<10) {
                        numbersByteArray[i] = 0x00;
                    }
                    NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(
                        MyApplication.myProtocol!!.getMyCentral().prgCommNumeriTelefonici), index * 10,
                        numbersByteArray, 0, 10)

                    numString = loadNumber(numbersByteArray)
                    if (numString == "00000000000000000000" || numString == "") numString = "Non programmato"
                    infoText.text = numString
                }
            }
        }
    }
}
