/*
 * Shows a cancelable dialog from the loading_dialog layout with a message. startLoadingDialog
 * cancels any dialog shown before it and shows a new one. changeText needs that dialog to exist,
 * or the !! throws, and dismissDialog does nothing when none exists.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Activity
import android.app.AlertDialog
import android.widget.TextView
import com.fensaro.sweethomemobile.R

class LoadingDialog(myActivity: Activity, msg : String) {
    private var dialog : AlertDialog? = null
    private var activity = myActivity
    private var message : String = msg

    fun startLoadingDialog() {

        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        builder.setView(inflater.inflate(R.layout.loading_dialog, null))
        builder.setCancelable(true)
        dialog?.cancel()
        // runOnUiThread runs the block at once on the UI thread but only posts it from any other
        // thread, so there dialog may still hold the old value after this returns.
        activity.runOnUiThread {
            dialog = builder.create()
            dialog!!.show()
            dialog!!.findViewById<TextView>(R.id.textViewMessageLoading).text = message
        }

    }

    fun changeText(text : String){
        dialog!!.findViewById<TextView>(R.id.textViewMessageLoading).text = text
    }

    fun dismissDialog() {
        activity.runOnUiThread{
            dialog?.cancel()
        }

    }
}
