/*
 * Builds one row of the user setup list for the user slot given by index: a user icon beside the
 * user's name and an access-type label, with a grey separator underneath. Construction wires a
 * click that opens SetupUserDialog for the same slot, lays out the views and registers the row
 * with EventDispatcher. Detaching from the window unregisters it. The name and label are read from
 * MyApplication.myProtocol's central data when the row is built, and again whenever an
 * "updateElement" event arrives, so the row reflects changes without being rebuilt.
 */
package com.fensaro.sweethomemobile.setup.elements

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.protocol.DataDecoder.readString
import com.fensaro.sweethomemobile.protocol.NumericFunction.bytes2String
import com.fensaro.sweethomemobile.setup.dialogs.SetupUserDialog
import com.fensaro.sweethomemobile.utils.EventDispatcher

import java.util.Observable
import java.util.Observer

/**
 * index selects the slot in prgCodiceLivelloAccesso, prgCodiceNumero and the name buffer
 * prgCodiceNome, and it must be valid for each of them because every read indexes them directly.
 */
class SetupUserElement(
    private var myContext: Context,
    private var index: Int,
    private val isDarkMode: Boolean,
) : LinearLayout(myContext), Observer {
    private var icon = ImageView(context)
    private var infoText = TextView(context)
    private var text = TextView(context)
    private var bottomSeparator = View(context)
    private var linear = LinearLayout(context)
    private var linearText = LinearLayout(context)

    private val value48 = resources.getDimension(R.dimen.size48).toInt()
    private val value8 = resources.getDimension(R.dimen.size8).toInt()
    private val value2 = resources.getDimension(R.dimen.size2).toInt()

    init {
        this.setListener()
        this.drawProcedure()
        // Registering last means update never touches views before they are in the row.
        EventDispatcher.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This pairs with the addObserver in init, which runs only once, so a row that is detached
        // and then reattached is not registered again.
        EventDispatcher.deleteObserver(this)
    }

    private fun setListener() {
        this.setOnClickListener {
            // A new dialog is built on each click, for the same slot and theme as the row.
            val setupUserDialog = SetupUserDialog(myContext, index, isDarkMode)
            setupUserDialog.show()
        }
    }

    /**
     * Order matters: linear must be added to the row before the separator so the separator sits
     * below it. linearText must be inside linear before setText and setInfoText add to it. setText
     * runs first, so the name sits above the label.
     */
    private fun drawProcedure() {
        this.setLinearLayout()
        this.setIcon()
        this.setLinearText()
        this.setText()
        this.setInfoText()
        this.setBottomSeparator()

    }

    private fun setLinearLayout() {
        this.orientation = VERTICAL
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linear.orientation = HORIZONTAL
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // These margins are plain pixel values, unlike the resource-based sizes used for the icon
        // and separator.
        params.bottomMargin = 24
        params.marginStart = 24
        params.topMargin = 16
        linear.layoutParams = params
        this.addView(linear)
    }

    private fun setIcon() {
        icon.layoutParams = LayoutParams(value48, value48)
        icon.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.user))
        linear.addView(icon)
    }

    private fun setLinearText() {
        linearText.orientation = VERTICAL
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        linearText.layoutParams = params
        linear.addView(linearText)
    }

    @SuppressLint("SetTextI18n")
    private fun setInfoText() {
        // The label is set only when typeCentr is 0 or 2. For any other value it stays empty but
        // is still styled and added.
        val typeCentr = MyApplication.myProtocol!!.typeCentr
        if ((typeCentr == 0) || (typeCentr == 2)) {
            // The bit tests run in order and the first match wins, so a level with both 0x80000000
            // and 0x20000000 set, such as 0xA0000000, shows Proxy.
            if (MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index].and(0X80000000u) != 0u)
                infoText.text = "Proxy"
            else if (MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index].and(0X20000000u) != 0u)
                infoText.text = "Crypto"
            else {
                // With neither flag set, a number of 0xFFFFFFFF shows Non programmato, and any
                // other number shows Numerico.
                if (MyApplication.myProtocol!!.myCentral.prgCodiceNumero[index] == 0xFFFFFFFFU)
                    infoText.text = "Non programmato"
                else
                    infoText.text = "Numerico"
            }
        }
        infoText.textSize = 14F
        infoText.setTextColor(
            resources.getColor(R.color.colorPrimaryLightDark)
        )
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = 4

        params.marginStart = 16
        params.bottomMargin = 8
        infoText.layoutParams = params
        linearText.addView(infoText)
    }

    @SuppressLint("SetTextI18n")
    private fun setText() {
        val typeCentr = MyApplication.myProtocol!!.typeCentr
        if ((typeCentr == 0) || (typeCentr == 2))
            // Each user name takes a 16-byte slot in prgCodiceNome, so index 3 reads from offset
            // 48 with length 16.
            text.text =  bytes2String(readString(MyApplication.myProtocol!!.myCentral.prgCodiceNome, index * 16,16))
        text.textSize = 18F
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = 4
        params.marginStart = 16
        params.bottomMargin = 24
        text.layoutParams = params

        linearText.addView(text)
    }

    private fun setBottomSeparator() {
        // The separator is value2 tall and spans the row minus value8 on each side.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, value2)
        params.marginStart = value8
        params.marginEnd = value8
        bottomSeparator.layoutParams = params
        bottomSeparator.setBackgroundColor(myContext.getColor(R.color.lightGreyLight))
        this.addView(bottomSeparator)
    }


    @SuppressLint("SetTextI18n")
    override fun update(o: Observable?, arg: Any?) {
        // Any other argument is ignored.
        when (arg){
            "updateElement" -> {
                val typeCentr = MyApplication.myProtocol!!.typeCentr
                if ((typeCentr == 0) || (typeCentr == 2)) {
                    // This repeats the logic of setText and setInfoText, so both copies of the
                    // name and flag logic must be changed together.
                    text.text =
                        bytes2String(readString(MyApplication.myProtocol!!.myCentral.prgCodiceNome, index * 16, 16)
                            )
                    if (MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index].and(0X80000000u) != 0u)
                        infoText.text = "Proxy"
                    else if (
                        MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index].and(
                            0X20000000u
                        ) != 0u
                    )
                        infoText.text = "Crypto"
                    else {
                        if (MyApplication.myProtocol!!.myCentral.prgCodiceNumero[index] == 0xFFFFFFFFU)
                            infoText.text = "Non programmato"
                        else
                            infoText.text = "Numerico"
                    }
                }
            }
        }
    }
}
