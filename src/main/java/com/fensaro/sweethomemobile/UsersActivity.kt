/*
 * Lists the central's users as UserElement rows and redraws them when the shared protocol reports
 * new data. On resume it registers as an observer, draws the rows it already has, shows a progress
 * dialog and requests user data, with the request chosen by typeCentr. The update callback then
 * closes the dialog and redraws, or shows an error toast. The observer is removed on pause, and
 * start and stop are reported to the shared activity tracker.
 */
package com.fensaro.sweethomemobile

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityUsersBinding
import com.fensaro.sweethomemobile.utils.UserElement
import java.util.Observable
import java.util.Observer

class UsersActivity : AppCompatActivity(), Observer {

    private lateinit var binding : ActivityUsersBinding
    /**
     * Null when no dialog is showing. It is only read or changed inside runOnUiThread blocks.
     */
    private var progressDialog : ProgressDialog? = null

    override fun onStart() {
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsersBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Registering comes before the request sent below, so its reply cannot arrive before this
        // screen is listening.
        MyApplication.myProtocol!!.addObserver(this)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        readUsers()
        // This runs on every resume; setting the listener again replaces the previous one.
        setListeners()
        val msg = getString(R.string.lettura_dati)
        startDialog(msg)
        //Read central programming file number
        val cursor = MyApplication.db!!.readCentrale(MyApplication.idCentral)
        cursor.moveToNext()
        val centProgramming = cursor.getString(5)
        cursor.close()
        // Column 5 holds a file path. Stripping the prog_central folder prefix leaves the file
        // number, so ".../prog_central/7" gives 7. parseInt throws if anything other than digits
        // remains.
        val progNumber = Integer.parseInt(centProgramming.replace("${MyApplication.filesDir}/prog_central/", "", false))
        // typeCentr 1 sends a programming request for that file number, and any other type sends a
        // single-user request instead. Replies to both arrive through update.
        if(MyApplication.myProtocol!!.typeCentr == 1)
            MyApplication.myProtocol!!.remoteProgrammingRequest(2, progNumber, false, null, true)
        else
            MyApplication.myProtocol!!.remoteSingleUserProgram(0x30.toByte(), 0)
    }

    override fun onPause() {
        super.onPause()
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    /**
     * Rebuilds the list on a worker thread that holds the layout's lock, so refreshes from
     * onResume and update do not interleave their posts. Posted blocks run in order, so the clear
     * always lands before the new rows.
     */
    private fun readUsers() {
        val typeCentr = MyApplication.myProtocol!!.typeCentr
        val readUsersThread = Thread(Runnable { synchronized(binding.linearLayoutUsers) {
            if(typeCentr == 1) {
                //Delete all data into linear layout
                    runOnUiThread {
                        binding.linearLayoutUsers.removeAllViews()
                    }
                // Adds one row per stored user with its index, reading the list live from the
                // protocol's central.
                for (i in 0 until MyApplication.myProtocol!!.myCentral.users.size) {
                    val user = MyApplication.myProtocol!!.myCentral.users[i]
                    runOnUiThread {
                        binding.linearLayoutUsers.addView(
                            UserElement(
                                this@UsersActivity,
                                user,
                                i
                            )
                        )
                    }
                }
            } else {
                //Delete all data into linear layout
                    runOnUiThread {
                        binding.linearLayoutUsers.removeAllViews()
                    }
                // Other central types get a fixed 32 rows with no user object, each identified
                // only by its index.
                for (i in 0 until 32) {
                    runOnUiThread {
                        binding.linearLayoutUsers.addView(
                            UserElement(
                                this@UsersActivity,
                                null,
                                i
                            )
                        )
                    }
                }
            }
        } })
        readUsersThread.start()
    }

    private fun setListeners() {
        // Returns true to consume every touch, and closes the screen only on ACTION_UP.
        binding.imageButtonBackHomeUsers.setOnTouchListener { _, motionEvent ->
            when (motionEvent!!.action) {
                MotionEvent.ACTION_UP -> {
                    finish()
                }
            }
            true
        }
    }

    /**
     * Called by the protocol's Observable with a string message. Both success messages close the
     * dialog and redraw, and the failure message closes it and posts a toast to the UI thread. Any
     * other message is ignored.
     */
    override fun update(arg0: Observable?, arg1: Any?) {
        if(arg1 == "continueRequestProgramming4" || arg1 == "userDataRead") {
            stopDialog()
            readUsers()
        } else if(arg1 == "userDataChangedFail") {
            stopDialog()
            runOnUiThread {
                Toast.makeText(this, getString(R.string.errore_lettura_dati), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startDialog(message : String) {
        runOnUiThread {
            // Any dialog still open is cancelled first, so at most one is shown and the field
            // points at the visible one.
            progressDialog?.cancel()
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage(message)
            progressDialog!!.show()
        }
    }

    private fun stopDialog() {
        // Waits 500 ms off the UI thread before cancelling, so the dialog stays visible briefly
        // even when data returns at once. The null check covers a dialog already closed by an
        // earlier call.
        val stopDialogThread = Thread {
            Thread.sleep(500)
            runOnUiThread {
                if (progressDialog != null) {
                    progressDialog!!.cancel()
                    progressDialog = null
                }
            }
        }
        stopDialogThread.start()
    }
}
