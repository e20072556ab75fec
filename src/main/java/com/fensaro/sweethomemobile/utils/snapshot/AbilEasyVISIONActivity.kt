/*
 * Screen listing channels whose enablement flags are read from and written to the central through
 * MyApplication.myProtocol. On resume it binds an adapter over dataAbilHolder, registers as an
 * observer, shows a wait dialog and issues snapshot request 6. The protocol reports back through
 * update with string tags. A read success rebuilds the rows from tempData.abilEasyVISION, keeping
 * only channels whose groups overlap groupPermission. The send button copies the row states back
 * into that buffer and issues request 7. The observer stays registered only between onResume and
 * onPause.
 */
package com.fensaro.sweethomemobile.utils.snapshot

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.databinding.ActivityAbilEasyVisionactivityBinding
import com.fensaro.sweethomemobile.groupPermission
import com.fensaro.sweethomemobile.startDialog
import com.fensaro.sweethomemobile.stopDialog
import java.util.Observable
import java.util.Observer

class AbilEasyVISIONActivity: AppCompatActivity(), Observer {
    private lateinit var binding: ActivityAbilEasyVisionactivityBinding
    private val dataAbilHolder = ArrayList<AbilEvItem>()
    private var AbilHolder: AbilEvElement? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbilEasyVisionactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // onResume already runs on the UI thread, so populateList's stopDialog runs at once,
        // before the startDialog below. The wait dialog therefore stays until a reply arrives.
        populateList()
        setListeners()
        // The observer is added before the request so that a quick reply is not missed.
        MyApplication.myProtocol!!.addObserver(this)
        startDialog("Lettura abilitazioni...", this)
        MyApplication.myProtocol!!.remoteSnapshot(6)
    }

    override fun onPause() {
        super.onPause()
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    private fun populateList() {
        runOnUiThread {
            binding.listAbilEa.layoutManager = LinearLayoutManager(this)
            // Each call creates a new adapter over the same list object, so rows rebuilt by
            // updateList appear after this rebinding.
            AbilHolder = AbilEvElement(this, dataAbilHolder)
            binding.listAbilEa.adapter = AbilHolder
            stopDialog(this)
        }
    }

    private fun updateList() {
        // A non-empty list is cleared and the method calls itself once, so it always rebuilds from
        // scratch.
        if (dataAbilHolder.isEmpty()) {
            // For central types 0 and 2 the list stays empty.
            if ((MyApplication.myProtocol!!.typeCentr != 0) &&
                (MyApplication.myProtocol!!.typeCentr != 2)) {
                // All 256 channels are checked. A channel is listed when its group mask shares a
                // bit with groupPermission; for example, gruppi 0b0101 and permission 0b0100 give
                // 0b0100, so the channel is included.
                for (i in 0..255) {
                    if ((MyApplication.myProtocol!!.myCentral.channels[i].gruppi and groupPermission) != 0u) {
                        val item = AbilEvItem()
                        item.indexChannel = i
                        item.state = MyApplication.myProtocol!!.tempData.abilEasyVISION[i]
                        dataAbilHolder.add(item)
                    }
                }
            }
        } else {
            dataAbilHolder.removeAll(dataAbilHolder.toSet())
            updateList()
        }
    }

    private fun setListeners() {
        binding.textViewSendAbil.setOnClickListener {
            val size = dataAbilHolder.size
            // Each row's state goes to its channel's slot of the shared buffer before request 7 sends it.
            for (i in 0..size - 1) {
                MyApplication.myProtocol!!.tempData.abilEasyVISION[dataAbilHolder[i].indexChannel] = dataAbilHolder[i].state
            }
            MyApplication.myProtocol!!.remoteSnapshot(7)
        }
    }

    private fun showAlert(msg: String) {
        // Every error alert also marks the app as disconnected.
        MyApplication.connected = false
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.errore))
        builder.setMessage(msg)
        builder.setPositiveButton("Ok") { _, _ ->  }
        runOnUiThread {
            val dialog = builder.create()
            dialog.show()
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // update is posted from the caller's thread. updateList is queued first and populateList's
        // own runOnUiThread block second, so the list is rebuilt before the adapter is rebound.
        if (arg == "snapAbilReadSuccess") {
            stopDialog(this)
            runOnUiThread { updateList() }
            populateList()
        } else if (arg == "snapAbilReadFailed") {
            stopDialog(this)
            showAlert("Errore lettura abilitazioni")
        } else if (arg == "snapAbilWriteSuccess") {
            stopDialog(this)
            runOnUiThread {
                Toast.makeText(this, "Scrittura abilitazioni avvenuta", Toast.LENGTH_SHORT).show()
            }
        }else if (arg == "snapAbilWriteFailed") {
            stopDialog(this)
            showAlert("Errore scrittura abilitazioni")
        }
    }
}
