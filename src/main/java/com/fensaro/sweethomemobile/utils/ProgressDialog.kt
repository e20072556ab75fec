/*
 * Shows a modal progress dialog with a percentage label and a progress bar, moves it forward, and
 * closes it, with every view change posted to the activity's UI thread so callers can run on
 * worker threads. The dialog field is shared by all three methods. startDialog has to run before
 * updateDialog, because updateDialog reads the dialog with !! and would throw if no dialog had
 * been created.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Activity
import android.app.AlertDialog
import android.widget.ProgressBar
import android.widget.TextView
import com.fensaro.sweethomemobile.R

class ProgressDialog(myActivity:Activity){

    private var activity:Activity = myActivity
    private var dialog: AlertDialog? = null

    fun startDialog(isIndoor:Boolean){

        val dialogBuilder = AlertDialog.Builder(activity)
        val layoutView = activity.layoutInflater.inflate(R.layout.progress_dialog, null)

        dialogBuilder.setView(layoutView)
        dialogBuilder.setCancelable(false)

        // Cancels the dialog from an earlier call so that only one progress dialog stays on
        // screen, because the field is then replaced by the new one.
        if(dialog != null)
            dialog!!.cancel()

        activity.runOnUiThread {
            dialog = dialogBuilder.create()
            dialog!!.show()
            // The views are looked up only after show(), because the inflated layout is installed
            // into the dialog when it is shown.
            val textViewPerc: TextView = dialog!!.findViewById(R.id.textViewPercText)
            val textViewMsg: TextView = dialog!!.findViewById(R.id.textViewLoadingNow)
            val progressBar:ProgressBar = dialog!!.findViewById(R.id.progressBarDialog)
            textViewMsg.text = activity.getString(R.string.invio_programmazione)
            textViewPerc.text = "0%"
            progressBar.progress = 0
        }

    }

    /**
     * The value is shown as given, so 45 displays "45%" and sets the bar to 45. ProgressBar keeps
     * its progress inside its own 0..max range, but the text is not limited.
     */
    fun updateDialog(perc:Int){
        activity.runOnUiThread {
            val textViewPerc: TextView = dialog!!.findViewById(R.id.textViewPercText)
            val progressBar:ProgressBar = dialog!!.findViewById(R.id.progressBarDialog)
            textViewPerc.text = "$perc%"
            progressBar.progress = perc
        }
    }

    /**
     * Does nothing if no dialog was ever started. Canceling does not clear the field, so a later
     * updateDialog still finds the old dialog.
     */
    fun dismissDialog(){
        activity.runOnUiThread {
            if(dialog != null)
                dialog!!.cancel()
        }
    }

}
