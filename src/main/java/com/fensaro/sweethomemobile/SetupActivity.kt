/*
 * Menu screen for configuring the central unit: each card opens a setup sub-screen, and the send
 * button starts remote programming through the shared protocol object. The activity observes that
 * protocol only between onResume and onPause. While it does, it turns the "updateProgressProgiMX"
 * and "progressEnd" messages into a progress dialog. When the LAN setup flag is set, the user must
 * confirm a warning before sending starts.
 */
package com.fensaro.sweethomemobile

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivitySetupBinding
import com.fensaro.sweethomemobile.setup.SetupCommunicatorActivity
import com.fensaro.sweethomemobile.setup.SetupDetectorsActivity
import com.fensaro.sweethomemobile.setup.SetupGroupsActivity
import com.fensaro.sweethomemobile.setup.SetupInfoActivity
import com.fensaro.sweethomemobile.setup.SetupLinesActivity
import com.fensaro.sweethomemobile.setup.SetupNetworkActivity
import com.fensaro.sweethomemobile.setup.SetupOutputsActivity
import com.fensaro.sweethomemobile.setup.SetupUsersActivity
import com.fensaro.sweethomemobile.utils.ProgressDialog
import java.util.Observable
import java.util.Observer

/**
 * Implements java.util.Observer so the shared protocol can push programming progress messages to
 * update.
 */
class SetupActivity : AppCompatActivity(), Observer {

    private lateinit var binding : ActivitySetupBinding
    /**
     * A new dialog is created for each send, and update dereferences it, so progress messages are
     * expected only after a send has started.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Number parsed from the end of the central's stored path in onResume, e.g. 3 for a path
     * ending in "/prog_central/3".
     */
    var valueRoot = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so progress notifications reach this screen only
        // while it is in the foreground.
        MyApplication.myProtocol!!.addObserver(this)
        // moveToNext puts the cursor on the first row returned for the current central id, and
        // column 5 of that row holds its storage path.
        val cursor = MyApplication.db!!.readCentrale(MyApplication.idCentral)
        cursor.moveToNext()
        val root = cursor.getString(5)
        cursor.close()
        // Strips the app files directory plus "/prog_central/" and keeps the trailing folder name.
        // toInt throws NumberFormatException if what remains is not a plain integer.
        valueRoot = root.replace(MyApplication.filesDir.toString() + "/prog_central/", "").toInt()
        // Called on every resume, and each setOnClickListener replaces the earlier listener, so
        // listeners do not pile up.
        setListeners()
    }

    override fun onPause() {
        super.onPause()
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    private fun setListeners(){
        binding.backSetupActivity.setOnClickListener{
            finish()
        }
        binding.setupInfo.setOnClickListener{
            startActivity(Intent(this, SetupInfoActivity::class.java))
        }
        binding.setupGroups.setOnClickListener{
            startActivity(Intent(this, SetupGroupsActivity::class.java))
        }
        binding.setupChannels.setOnClickListener{
            startActivity(Intent(this, SetupDetectorsActivity::class.java))
        }
        binding.setupLines.setOnClickListener{
            startActivity(Intent(this, SetupLinesActivity::class.java))
        }
        binding.setupOutputs.setOnClickListener{
            startActivity(Intent(this, SetupOutputsActivity::class.java))
        }
        binding.setupUsers.setOnClickListener{
            startActivity(Intent(this, SetupUsersActivity::class.java))
        }
        binding.setupCom.setOnClickListener{
            startActivity(Intent(this, SetupCommunicatorActivity::class.java))
        }
        binding.setupNetwork.setOnClickListener{
            startActivity(Intent(this, SetupNetworkActivity::class.java))
        }
        binding.buttonSendSetup.setOnClickListener{
            // A changed LAN setup needs a confirmation dialog first; otherwise programming starts
            // at once.
            if (MyApplication.lanSetupIsChanged) {
                alertProgLanChanged()
            } else {
                // Resets the shared counter so the new dialog starts from 0 percent.
                MyApplication.actualProgress = 0
                progressDialog = ProgressDialog(this)
                progressDialog!!.startDialog(false)
                MyApplication.myProtocol!!.codeProg = MyApplication.myProtocol!!.codeProg
                MyApplication.myProtocol!!.remoteProgrammingCommand(false)
            }
        }
    }

    private fun alertProgLanChanged(){
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.attenzione))
        builder.setMessage(getString(R.string.lan_prog))
        // Programming starts only from the OK button; closing the dialog any other way sends
        // nothing.
        builder.setPositiveButton(getString(R.string.ok)) { dialog, which ->
            MyApplication.actualProgress = 0
            progressDialog = ProgressDialog(this)
            progressDialog!!.startDialog(false)
            MyApplication.myProtocol!!.codeProg = MyApplication.myProtocol!!.codeProg
            MyApplication.myProtocol!!.remoteProgrammingCommand(false)
        }
        this.runOnUiThread {
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        println(arg)
        // The argument is compared as a message string; any other argument is only printed.
        if (arg == "updateProgressProgiMX") {
            this.runOnUiThread {
                // Converts the shared progress counter to a percentage of 19360, e.g. 9680 gives
                // 50 and 19360 gives 100.
                val progress = ((MyApplication.actualProgress.toFloat() / 19360) * 100f).toInt()
                progressDialog!!.updateDialog(progress)
                println(progress)
            }
        }
        else if (arg == "progressEnd") {
            progressDialog!!.dismissDialog()
            // Clearing the flag lets the next send skip the LAN warning, and the counter is reset
            // for the next run.
            MyApplication.lanSetupIsChanged = false
            MyApplication.actualProgress = 0
        }
    }
}
