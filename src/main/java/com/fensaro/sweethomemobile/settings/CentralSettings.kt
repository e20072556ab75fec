/*
 * An activity that edits the stored settings of one central unit and writes them back to the
 * database. Each resume reloads the row for MyApplication.idCentral into the form. Values scanned
 * into MyApplication.infoConfigCentr can fill the UID, password and key fields. Saving validates
 * the form, copies every column into CentraleDB, updates Firebase topic subscriptions named UID
 * plus key, then calls updateCentrale. After any save in this activity, each later onPause hands
 * the stored connection data to myProtocol and reconnects. The LAN and cloud switches form a mask,
 * 1 for LAN and 2 for cloud, and enable their own fields.
 */
package com.fensaro.sweethomemobile.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.ScanQRCode
import com.fensaro.sweethomemobile.database.CentraleDB
import com.fensaro.sweethomemobile.databinding.ActivityCentralSettingsBinding
import com.google.firebase.messaging.FirebaseMessaging

class CentralSettings : AppCompatActivity() {
    private lateinit var binding: ActivityCentralSettingsBinding
    /**
     * Set when the QR scanner is opened and cleared only in onCreate, so every later setData lets
     * non-empty infoConfigCentr values replace stored ones.
     */
    private var requestedQR: Boolean = false
    private var ipChanged: Boolean = false
    /**
     * Column 12 as read by the last setData; save writes it back unchanged because nothing on
     * screen edits it.
     */
    private var savedCodeProg: String = ""
    /**
     * Once true it stays true, so every later onPause reconnects, not just the first.
     */
    private var saved: Boolean = false
    private var connIsChanged: Boolean = false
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
        binding = ActivityCentralSettingsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        requestedQR = false
        setListeners()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        setData()
        // Cleared after setData because its setText calls fire the text watchers that raise this
        // flag.
        ipChanged = false
    }
    override fun onPause() {
        super.onPause()
        // Connection data comes from CentraleDB, which holds what the save button last stored;
        // conn is rebuilt from the switches with the same mask as in save.
        if (saved) {
            MyApplication.myProtocol!!.resetCounterIp()
            var conn = 0
            if (binding.switchLan.isChecked) conn += 1
            if (binding.switchCloud.isChecked) conn += 2
            MyApplication.myProtocol!!.setConnectionData(
                CentraleDB.getHostname(),
                CentraleDB.getPort(),
                CentraleDB.getCodice(), CentraleDB.getUID(), CentraleDB.getCheckPassword(), conn
            )
            MyApplication.myProtocol!!.connection()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        val cursor: Cursor = MyApplication.db!!.readCentrale(MyApplication.idCentral)
        // Moves to the first row; the reads below expect the central's row to exist.
        cursor.moveToNext()
        // onResume runs on the UI thread, so this block runs at once, before the cursor is closed
        // below.
        runOnUiThread {
            // Strips NUL characters from both ends, then removes the first literal backslash-zero
            // pair.
            binding.editTextNameCentr.setText(cursor.getString(0).trim('\u0000').replaceFirst("\\0", ""))
            binding.editTextCodeCentr.setText(cursor.getString(3))
            savedCodeProg = cursor.getString(12)
            binding.editTextHostname.setText(cursor.getString(1))
            // A stored port of 0 shows as an empty field, and save turns an empty field back into
            // 0; 8080 shows as "8080".
            binding.editTextPort.setText(if (cursor.getInt(2).toString() == "0") "" else cursor.getInt(2).toString())
            // Example: stored UID "" and infoConfigCentr.uid "ABC" gives "ABC"; after a QR request
            // "ABC" wins even over a stored UID; an empty infoConfigCentr.uid always leaves the
            // stored value.
            if (MyApplication.infoConfigCentr.uid != "" && (cursor.getString(6) == "" || requestedQR)) binding.editTextUID.setText(MyApplication.infoConfigCentr.uid) else binding.editTextUID.setText(cursor.getString(6))
            if (MyApplication.infoConfigCentr.pwd != "" && (cursor.getString(7) == "" || requestedQR)) binding.editTextCodePassConn.setText(MyApplication.infoConfigCentr.pwd) else binding.editTextCodePassConn.setText(cursor.getString(7))
            // A stored key of "void" is shown as empty, the same mapping used for the old key when
            // saving.
            if (MyApplication.infoConfigCentr.key!= "" && (cursor.getString(8) == "" || requestedQR)) binding.editTextKeyNot.setText(MyApplication.infoConfigCentr.key) else binding.editTextKeyNot.setText(if (cursor.getString(8) != "void") cursor.getString(8) else "")
            binding.switch2.isChecked = cursor.getInt(10) == 1
            // Column 9 is the connection mask: 3 turns both switches on, 2 only cloud.
            binding.switchLan.isChecked = cursor.getInt(9) and 1 != 0
            binding.switchCloud.isChecked = cursor.getInt(9) and 2 != 0
            binding.editTextHostname.isEnabled = binding.switchLan.isChecked
            binding.editTextPort.isEnabled = binding.switchLan.isChecked
            binding.editTextUID.isEnabled = binding.switchCloud.isChecked
            binding.editTextCodePassConn.isEnabled = binding.switchCloud.isChecked
            binding.editTextKeyNot.isEnabled = binding.switchCloud.isChecked
        }
        cursor.close()
    }
    //Sprawdzamy załadowane wartości.
    @SuppressLint("SetTextI18n")

    private fun checkValuesConnection(): Int{
        val regexIP =
            "^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$".toRegex()
        val regexDomain =
            "^(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*([A-Za-z0-9]|[A-Za-z0-9][A-Za-z0-9\\-]*[A-Za-z0-9])$".toRegex()
        var connection = 0
        val ip = binding.editTextHostname.text.toString()
        val port = binding.editTextPort.text.toString()
        val uid = binding.editTextUID.text.toString()
        val pass = binding.editTextCodePassConn.text.toString()
        if (uid != "" && (pass.length == 26 || pass.isEmpty()) ) connection += 2
        if (ip != "" && (ip.matches(regexIP) || (ip.matches(regexDomain) && port != "") ) ) connection += 1
        return connection
    }
    //Metoda obsługuje przyciski odnośnie podstawowych ustawień aplikacji.
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun setListeners() {
        binding.buttonSaveSettingsApp.setOnClickListener {
            // Refused when neither the LAN nor the cloud part is valid, or when a non-empty port
            // is not an integer.
            if (checkValuesConnection() == 0 || binding.editTextPort.text.toString().let { it != "" && it.toIntOrNull() == null }) Toast.makeText(this, "Impostare dati validi!", Toast.LENGTH_SHORT).show()
            else {
                // The row is read again to carry over the columns not on screen (5, 11, 13) and
                // the old UID and key.
                val cursor: Cursor = MyApplication.db!!.readCentrale(MyApplication.idCentral)
                cursor.moveToNext()
                CentraleDB.setNome(binding.editTextNameCentr.text.toString())
                CentraleDB.setHostname(binding.editTextHostname.text.toString())
                // A port that is not a number was refused above.
                CentraleDB.setPort(if(binding.editTextPort.text.toString() == "") 0 else binding.editTextPort.text.toString().toInt())
                CentraleDB.setCodice(binding.editTextCodeCentr.text.toString())
                CentraleDB.setTipoCentrale(MyApplication.myProtocol!!.typeCentr)
                CentraleDB.setFileProg(cursor.getString(5))
                // updateCentrale writes every column, so the background file and the order are
                // copied from the stored row as well.
                CentraleDB.fileSfondo = cursor.getString(11)
                CentraleDB.ordine = cursor.getInt(13)
                CentraleDB.setUID(binding.editTextUID.text.toString())
                CentraleDB.setCheckPassword(binding.editTextCodePassConn.text.toString())
                CentraleDB.setPushSuffix(binding.editTextKeyNot.text.toString())
                var conn = 0
                if (binding.switchLan.isChecked) conn += 1
                if (binding.switchCloud.isChecked) conn += 2
                CentraleDB.setTipoConnessione(conn)
                CentraleDB.setNotification( if (binding.switch2.isChecked) 1 else 0)
                // Subscribes or unsubscribes the topic made of the new UID and key, depending on
                // the notification switch.
                if (binding.switch2.isChecked) subscribeCentral(binding.editTextUID.text.toString(),
                    binding.editTextKeyNot.text.toString())
                else unsubscribeCentral(binding.editTextUID.text.toString(),
                    binding.editTextKeyNot.text.toString())
                // When the UID plus key pair changed, the old topic is dropped so it no longer
                // delivers. Example: old "A"+"1", new "A"+"2" unsubscribes "A1". Nothing is
                // dropped when there was no old UID.
                val oldUid = cursor.getString(6)
                val oldKey = if (cursor.getString(8) != "void") cursor.getString(8) else ""
                if (oldUid != "" && oldUid + oldKey != binding.editTextUID.text.toString() + binding.editTextKeyNot.text.toString())
                    unsubscribeCentral(oldUid, oldKey)
                CentraleDB.setCodiceProg(savedCodeProg)
                cursor.close()
                // Writes the values set into CentraleDB above to the row of the current central.
                MyApplication.db!!.updateCentrale(MyApplication.idCentral)
                saved = true
                Toast.makeText(this, "Impostazioni salvate!", Toast.LENGTH_SHORT).show()
            }
        }
        // Acts only on ACTION_UP and returns true to consume every event; the flag makes the next
        // onResume prefer the scanned values.
        binding.qrScannerSettings.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                requestedQR = true
                startActivity(Intent(this, ScanQRCode::class.java))
            }
            true

        }
        binding.backSettingActivityCentr.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP)
                finish()
            true
        }
        // Both watchers raise ipChanged on any edit to the hostname or port, including the setText
        // calls made by setData.
        binding.editTextHostname.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                ipChanged = true
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
        binding.editTextPort.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                ipChanged = true
            }
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
        // The switches only enable or disable fields; the mask they form is read when saving and
        // in onPause.
        binding.switchLan.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.editTextHostname.isEnabled = isChecked
            binding.editTextPort.isEnabled = isChecked
        }
        binding.switchCloud.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.editTextUID.isEnabled = isChecked
            binding.editTextCodePassConn.isEnabled = isChecked
            binding.editTextKeyNot.isEnabled = isChecked
        }
    }
    //Subskrybowanie centrali w celu otrzymywania powiadomień push.
    private fun subscribeCentral(uid: String, pushSuff: String) {
        // The topic name is the plain concatenation of UID and key; the call completes
        // asynchronously and its result is only printed, with no retry.
        FirebaseMessaging.getInstance().subscribeToTopic(uid + pushSuff)
            .addOnCompleteListener { task ->
                val msg = if (!task.isSuccessful) "not subscribed" else "subscribed"
                println(msg)
                println(uid + pushSuff)
            }
    }
    //Rezygnowanie z otrzymywania powiadomień push.
    private fun unsubscribeCentral(uid: String, pushSuff: String) {
        // Uses the same UID plus key topic name as subscribeCentral, so the pair must match the
        // one used when subscribing.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(uid + pushSuff)
            .addOnCompleteListener { task ->
                val msg = if (!task.isSuccessful) "not unsubscribed" else "unsubscribed"
                println(msg)
                println(uid + pushSuff)
            }
    }
}
