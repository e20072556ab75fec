/*
 * On each broadcast it only prints a fixed text to standard output and ignores the intent.
 */
package com.fensaro.sweethomemobile.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class EzvizBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        println("Login\nLogin\nLogin")
    }
}
