package com.fensaro.sweethomemobile.customViews

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box whose text is the name it is built with (a group in the block settings).
 */
@SuppressLint("ViewConstructor")
class CheckTag(context: Context, name: String) : AppCompatCheckBox(context) {
    init {
        text = name
    }
}
