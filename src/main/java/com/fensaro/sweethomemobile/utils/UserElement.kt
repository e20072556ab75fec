/*
 * Builds one card in a user list from a user record held by the protocol. It reads the passed
 * Prg_user when typeCentr is 1, and the userIMX arrays at indexUser otherwise. The init block
 * first decides whether the user's code equals the protocol's current code. setInfoEventData then
 * fills the name and type, drawProcedure builds the view tree, and setListener wires navigation.
 * That order matters because the type label and the listener both read codeInUse and tipo, and
 * cards whose code is in use get no touch listener.
 */
package com.fensaro.sweethomemobile.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.protocol.structs.users_programming_area.Prg_user

/**
 * user is dereferenced only when typeCentr is 1, where a null user makes the !! throw; otherwise
 * indexUser selects the slot in the userIMX arrays and is also passed to the settings screen.
 */
@SuppressLint("ViewConstructor")
class UserElement(
    private val contextActivity: Context,
    private val user: Prg_user? = null,
    private val indexUser: Int
): CardView(contextActivity) {

    /**
     * tipo holds the code kind: 1, 2 or 4 from flag bits, -1 when the stored code is -1, and 0
     * when no bit matched; setIcon and setTypeText branch on it.
     */
    private var tipo = 0
    private var nome = ""
    private var codice = ""

    private val icon = ImageView(context)
    private val dateText = TextView(context)
    private val text = TextView(context)
    private val optionalButton = ImageView(context)
    private val bottomSeparator = View(context)
    private val linear = LinearLayout(context)
    private val linearText = LinearLayout(context)

    /**
     * Dimension resources are converted to whole pixels here, while the literal margins used
     * further down are raw pixel counts.
     */
    private val value24 = resources.getDimension(R.dimen.size24).toInt()
    private val value8 = resources.getDimension(R.dimen.size8).toInt()

    private var codeInUse = false

    init {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            // Check if the current user's code is in use
            if ((user!!.flags and 0x01u) != 0x00u) {
                // Integer.toHexString gives the unsigned hex form, so a code of -1 becomes
                // "ffffffff", which the next check rejects; a code of 0x1234FFFF gives "1234ffff",
                // which removeFF turns into 1234 for the comparison with the protocol code.
                val userCodice = Integer.toHexString(user.codice!!.toInt())
                if (userCodice != "" && userCodice != "ffffffff") {
                    if (removeFF(userCodice) == MyApplication.myProtocol!!.code) {
                        codeInUse = true
                    }
                }
            }
        } else {
            // In this branch the code counts as in use only when bits 0x80000000, 0x20000000 and
            // 0x40000000 of the level word are all clear and the code matches.
            if ((MyApplication.myProtocol!!.tempData.userIMX.levels[indexUser] and 0x80000000u) == 0x00u) {
                if ((MyApplication.myProtocol!!.tempData.userIMX.levels[indexUser] and 0x20000000u) == 0x00u) {
                    if ((MyApplication.myProtocol!!.tempData.userIMX.levels[indexUser] and 0x40000000u) == 0x00u) {
                        val userCodice = Integer.toHexString(MyApplication.myProtocol!!.tempData.userIMX.codes[indexUser].toInt())
                        if (userCodice != "" && userCodice != "ffffffff") {
                            if (removeFF(userCodice) == MyApplication.myProtocol!!.code) {
                                codeInUse = true
                            }
                        }
                    }
                }
            }
        }

        // codeInUse must be settled before these calls because setTypeText and setListener read
        // it, and setInfoEventData must run before drawProcedure so the texts and icon see nome
        // and tipo.
        setInfoEventData()
        drawProcedure()
        setListener()
    }

    private fun setListener() {
        // Disable editing the user whose code is the one currently in use
        if (!codeInUse) {
            // The listener consumes every touch event by returning true, and opens the settings
            // screen only on ACTION_UP, passing indexUser so that screen can find the same slot.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Intent to go to UserSettingsActivity
                    val intent = Intent(contextActivity, UserSettingsActivity::class.java)
                    intent.putExtra("indexUser", indexUser)

                    // Start the intent
                    ContextCompat.startActivity(contextActivity, intent, null)
                }

                true
            }
        }
    }

    private fun drawProcedure() {
        // Set LinearLayout
        setLinearLayout()
        setLinearText()

        setNameText()
        setTypeText()

        setIcon()

        // These LinearLayout params replace the FrameLayout params that setLinearLayout assigned
        // to this card, so the card ends up with the size8 margin on each side.
        val linearLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        linearLayoutParams.topMargin = value8
        linearLayoutParams.bottomMargin = value8
        linearLayoutParams.leftMargin = value8
        linearLayoutParams.rightMargin = value8

        // Set CardView attributes
        this.radius = 10f
        this.elevation = 7f
        layoutParams = linearLayoutParams
    }

    private fun setLinearLayout() {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        this.layoutParams = layoutParams

        // set LinearLayout
        linear.orientation = LinearLayout.VERTICAL

        val linearParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        linearParams.bottomMargin = 24
        linearParams.marginStart = 24
        linearParams.topMargin = 16

        linear.layoutParams = linearParams
        // linear is the card's only direct child; linearText hangs below it and holds the name
        // text, type text and icon, in that order.
        this.addView(linear)
    }

    private fun setInfoEventData(){
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            nome = NumericFunction.bytes2String(user!!.nome).trim()
            // The flag checks run in order and each one overwrites the last, so the highest set
            // bit wins: flags 0x03 yield tipo 2 and flags 0x05 yield 4.
            if ((user.flags and 0x01u) != 0x00u) tipo = 1
            if ((user.flags and 0x02u) != 0x00u) tipo = 2
            if ((user.flags and 0x04u) != 0x00u) tipo = 4

            if (user.codice != null) {
                // A stored code of -1, with all bits set, overrides any flag; the card then shows
                // "-" and hides the icon.
                if (user.codice!!.toInt() == -1) {
                    tipo = -1
                }
            }

            if (tipo == 1) {
                val userCodice = Integer.toHexString(user.codice!!.toInt())
                if (userCodice != "" && userCodice != "ffffffff") {
                    // codice is filled only when the code matches the protocol's current code, so
                    // it stays empty for every other user.
                    if (removeFF(userCodice) == MyApplication.myProtocol!!.code) codice = removeFF(userCodice).toString()
                }

            }
        } else {
            // Names are stored back to back in 16-byte slots, so user 3 reads bytes 48 to 63.
            nome = NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.tempData.userIMX.names, indexUser*16, 16))
            // Here the type comes only from bit 0x80000000: set means 2 and clear means 1, so tipo
            // 4 never occurs in this branch.
            tipo = if ((MyApplication.myProtocol!!.tempData.userIMX.levels[indexUser] and 0x80000000u) != 0x00u) 2 else 1

            if (MyApplication.myProtocol!!.tempData.userIMX.codes[indexUser].toInt() == -1) {
                tipo = -1
            }
        }


    }

    /**
     * Drops every 'f' from the hex text and parses what is left as a decimal number, so "12ffffff"
     * gives 12, which is then compared as an Int with the protocol code.
     */
    fun removeFF(code: String): Int {
        return Integer.parseInt(code.replace("f", ""))
    }

    private fun setIcon() {
        // Set the ImageView as a child of the parent container
        val iconParams = FrameLayout.LayoutParams(value24, value24)
        iconParams.marginStart = 16
        iconParams.bottomMargin = 8
        icon.layoutParams = iconParams

        when(tipo) {
            1 -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.code_numeric))
            }
            2 -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.code_proxy))
            }
            4 -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.code_radio))
            }
            else -> {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.another))
                // Unknown or empty slots still get a drawable but stay INVISIBLE, which keeps the
                // space the icon takes in the layout.
                icon.visibility = View.INVISIBLE
            }
        }
        // The icon is added after the two texts, so it sits below them in the vertical linearText.
        linearText.addView(icon)
    }

    private fun setLinearText() {
        linearText.orientation = LinearLayout.VERTICAL

        val linearLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        linearText.layoutParams = linearLayoutParams

        linear.addView(linearText)
    }

    private fun setNameText() {
        dateText.text = nome
        dateText.textSize = 20f

        val dateTextParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dateTextParams.gravity = Gravity.CENTER
        dateTextParams.marginStart = 16
        dateTextParams.bottomMargin = 24
        dateText.layoutParams = dateTextParams

        linearText.addView(dateText)
    }

    private fun setTypeText() {
        when (tipo) {
            1 -> {
                // Only numeric codes can be marked as in use, because both in-use checks in init
                // require what setInfoEventData maps to tipo 1.
                if (!codeInUse) {
                    text.text = "Codice numerico"
                } else {
                    text.text = "Codice numerico [in uso]"
                }
            }
            2 -> {
                text.text = "Codice proxy"
            }
            4 -> {
                text.text = "Codice crypto"
            }
            else -> {
                text.text = "-"
            }
        }

        text.textSize = 18f
        val textParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textParams.gravity = Gravity.CENTER
        textParams.marginStart = 16
        textParams.bottomMargin = 8
        text.layoutParams = textParams

        linearText.addView(text)
    }
}
