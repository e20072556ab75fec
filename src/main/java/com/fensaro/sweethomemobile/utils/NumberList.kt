/*
 * Builds one tappable card for a number list. It shows the 1-based position and the trimmed name,
 * and a tap starts NumSettingsActivity with the communicator and the number index as extras.
 * Layout, margins, corners and elevation are all set in the constructor, so the card can be added
 * straight to a vertical LinearLayout.
 */
package com.fensaro.sweethomemobile.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.NumSettingsActivity
import com.fensaro.sweethomemobile.R

/**
 * One card of the communicator's number list: position and name; a tap opens
 * NumSettingsActivity for number index of communicator numComm.
 */
@SuppressLint("ViewConstructor")
class NumberList(
    private val contextActivity: Context,
    name: String,
    private val index: Int,
    private val numComm: Int
) : CardView(contextActivity) {

    private val text = TextView(context)
    private val value8 = resources.getDimension(R.dimen.size8).toInt()

    init {
        // The index counts from 0 but is shown from 1, so index 0 with name " Casa " gives "1
        // Casa".
        text.text = "${index + 1}  ${name.trim()}"
        text.textSize = 20f
        text.setPadding(value8 * 2, value8 * 2, value8 * 2, value8 * 2)
        addView(text)

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(value8, value8, value8, value8)
        layoutParams = params
        radius = 10f
        elevation = 7f

        setOnClickListener {
            val intent = Intent(contextActivity, NumSettingsActivity::class.java)
            intent.putExtra("numComm", numComm)
            intent.putExtra("num", index)
            ContextCompat.startActivity(contextActivity, intent, null)
        }
    }
}
