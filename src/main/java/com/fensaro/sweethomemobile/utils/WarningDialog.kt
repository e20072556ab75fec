/*
 * Shows a full-screen alert listing the protocol's current warnings and sends the user's answer
 * back through respondToAlert. A 25-second countdown sends the negative answer if nobody chooses.
 * The dialog observes the protocol from construction until onStop, and it closes itself when
 * notified with either of two state-update strings. Each onStart rebuilds the warning list and
 * starts a new timer thread. Every button and onStop interrupt that thread, so the expiry answer
 * is not sent as well.
 */
package com.fensaro.sweethomemobile.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.databinding.WarningDialogBinding
import java.util.Observable
import java.util.Observer

@SuppressLint("ClickableViewAccessibility")
class WarningDialog(
    context: Context,
    private val activity: Activity
): Dialog(context, R.style.Theme_SweetHomeMobile), Observer {

    private var warningThread: Thread? = null
    private val binding: WarningDialogBinding = WarningDialogBinding.inflate(layoutInflater, null, false)
    /**
     * The countdown decrements this once per second on the timer thread; onStart does not reset
     * it, so a restarted dialog resumes from the remaining count.
     */
    private var seconds = 25

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        MyApplication.myProtocol!!.addObserver(this)
    }

    override fun onStart() {
        super.onStart()

        setListeners()
        setWarnings()

        // Hide the skip button for panel type 1
        if (MyApplication.myProtocol!!.typeCentr == 1)
            binding.skipButtonCode.visibility = View.GONE

        // Standard thread to create a timer
        val thread = Thread {
            // An interrupt during sleep throws InterruptedException, which is caught below and
            // ends the loop without sending the expiry answer.
            try {
                while (seconds > 0) {
                    // Sleep for 1 second to update time
                    Thread.sleep(1000)

                    // Update the timer display in the UI thread
                    activity.runOnUiThread {
                        // The label is set before the decrement, so the first text shown, after
                        // one second, is "25 s" and the last is "1 s".
                        binding.timerWarning.text = "$seconds s"
                    }

                    seconds -= 1
                }
                // Timer expired: send the same answer as the no button
                if (MyApplication.myProtocol!!.typeCentr == 1)
                    MyApplication.myProtocol!!.respondToAlert(11)
                else
                    MyApplication.myProtocol!!.respondToAlert(9)

            } catch (e: Exception) {
                println("Timer interrotto")
                e.printStackTrace()
            }
        }

        warningThread = thread

        // Start the timer thread
        thread.start()
    }

    private fun setListeners() {
        binding.okButtonCode.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // warningThread is assigned in onStart before the buttons can be touched, so the
                // !! holds once the dialog is shown; interrupting first keeps the timer from
                // sending a second answer.
                warningThread!!.interrupt()

                // Positive answer
                if (MyApplication.myProtocol!!.typeCentr == 1)
                    // Unlike the no button, this answer does not cancel the dialog here.
                    MyApplication.myProtocol!!.respondToAlert(10)
                else
                    MyApplication.myProtocol!!.respondToAlert(8)
            }

            true
        }

        binding.noButtonCode.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                warningThread!!.interrupt()

                // Negative answer, then close
                if (MyApplication.myProtocol!!.typeCentr == 1)
                    MyApplication.myProtocol!!.respondToAlert(11)
                else
                    MyApplication.myProtocol!!.respondToAlert(9)

                this.cancel()
            }

            true
        }

        binding.skipButtonCode.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                warningThread!!.interrupt()

                // Only panel types 0 and 2 answer and close
                if (MyApplication.myProtocol!!.typeCentr == 0 || MyApplication.myProtocol!!.typeCentr == 2)
                    MyApplication.myProtocol!!.respondToAlert(10)
                else
                    return@setOnTouchListener true

                this.cancel()
            }

            true
        }
    }

    private fun setWarnings() {
        // Clearing first keeps a restarted dialog from showing the warnings twice.
        binding.listWarning.removeAllViews()

        // Panel type 1 reports a list of warnings, the others a single text
        if (MyApplication.myProtocol!!.typeCentr == 1)
            for (warning in MyApplication.myProtocol!!.tempData.warnings) {
                // onStart runs on the UI thread, where runOnUiThread executes the block at once,
                // so the views are added in list order.
                activity.runOnUiThread {
                    binding.listWarning.addView(WarningElement(context, warning))
                }
            }
        // IMX
        else {
            // Text view to show single warning of IMX with text
            val warningView = TextView(activity)
            warningView.text = MyApplication.myProtocol!!.tempData.warningIMX

            activity.runOnUiThread {
                binding.listWarning.addView(warningView)
            }
        }

    }

    override fun onStop() {
        super.onStop()

        // Interrupting here stops a countdown that is still running when the dialog is hidden, so
        // no late answer is sent.
        warningThread?.interrupt()

        MyApplication.myProtocol!!.deleteObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Any other argument is ignored; cancel dismisses the dialog, which leads to onStop and
        // removes this observer.
        if (arg == "updateStateCommand" || arg == "updateStateShortcut") {
            this.cancel()
        }
    }
}
