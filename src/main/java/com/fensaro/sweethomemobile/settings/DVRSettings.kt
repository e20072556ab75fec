/*
 * An Android screen for editing the one video recorder record tied to the current central,
 * MyApplication.idCentral, stored through MyApplication.db. On its first resume it fills the form
 * from the database, then wires the listeners that show or hide the IP, cloud and credential
 * blocks by brand and connection type. Saving an Ezviz recorder writes the record at once. For
 * other brands it first logs in on a worker thread, and EventCamDispatcher later calls update(),
 * which saves on "logged". The isLogging flag links the save button, the delete button and
 * update(). MyApplication.qrTvcc carries a scanned serial into the form.
 */
package com.fensaro.sweethomemobile.settings

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.ScanQRCode
import com.fensaro.sweethomemobile.cam.CsiTvcc
import com.fensaro.sweethomemobile.cam.utils.EventCamDispatcher
import com.fensaro.sweethomemobile.database.VideoRecDB
import com.fensaro.sweethomemobile.databinding.ActivityDVRSettingsBinding
import com.fensaro.sweethomemobile.startDialog
import com.fensaro.sweethomemobile.stopDialog
import com.google.android.material.button.MaterialButtonToggleGroup
import java.util.Observable
import java.util.Observer

/**
 * Acts as an Observer of EventCamDispatcher so that login results, which arrive outside the click
 * handler, can finish the save started by the save button.
 */
class DVRSettings : AppCompatActivity(), Observer {
    private lateinit var binding: ActivityDVRSettingsBinding
    var position = 0
    /**
     * Set just before the login thread starts and cleared by update(). While it is true, a second
     * login or a delete is refused and update() handles results.
     */
    private var isLogging = false
    /**
     * Guards the one-time database load and listener setup, so later resumes keep what the user
     * has typed.
     */
    private var isLoaded = false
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
        binding = ActivityDVRSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Added in onResume and removed in onDestroy, so login results still reach this screen
        // while it is in the background.
        EventCamDispatcher.addObserver(this)
        if (!isLoaded) {
            // Loading runs before setListeners, so the check() calls made while loading do not
            // fire the brand listener, which would overwrite the stored port with 6036 or 37777.
            readDVRItems()
            setListeners()
            isLoaded = true
        } else if (MyApplication.qrTvcc != "") {
            // On later resumes, such as returning from the QR scanner, only a pending non-empty
            // scanned serial is applied, and it is cleared so it is used once.
            binding.editTextSerialDVR.setText(MyApplication.qrTvcc)
            MyApplication.qrTvcc = ""
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventCamDispatcher.deleteObserver(this)
    }
    private fun setListeners() {
        binding.qrScannerSettingsDvr.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP){
                startActivity(Intent(this, ScanQRCode::class.java))
            }
            true
        }
        binding.buttonSaveTVCC.setOnClickListener {
            if(binding.radioGroupTypeCam.checkedButtonId == binding.radioEzviz.id){
                // Ezviz needs no login. The hidden credential fields get a placeholder so the
                // saved record has non-empty user and password.
                binding.editTextUserDVR.setText("void")
                binding.editTextPwdDVR.setText("void")
                saveDRV()
            }else{
                if(!isLogging){
                    // Null for an empty field, a non-numeric value or one outside the Int range,
                    // such as "99999999999". The form is then treated as incomplete.
                    val port = binding.editTextPortDVR.text.toString().toIntOrNull()
                    if(isAllCompiled() && port != null){
                        val message = getString(R.string.tentativo_di_connessione_in_corso)
                        startDialog(message, this)
                        val tipoTvcc = getTypeCamChecked()
                        // This must be true before the thread starts, or update() would discard a
                        // fast result.
                        isLogging = true
                        Thread{
                            // This runs off the main thread. The result comes back later through
                            // update() as "logged" or "notLogged". The serial is the one saveDRV
                            // stores: "" for an IP connection, else "<serial>;0" for radioCloud1
                            // and ";1" otherwise.
                            MyApplication.myCam!!.login(
                                tipoTvcc,
                                this,
                                binding.editTextIPDVR.text.toString(),
                                port,
                                binding.editTextUserDVR.text.toString(),
                                binding.editTextPwdDVR.text.toString(),
                                if (binding.radioGroupTypeConnCam.checkedButtonId == binding.radioIpDvr.id) "" else "${binding.editTextSerialDVR.text};${if(binding.radioGroupTypeCloudTVT.checkedButtonId == binding.radioCloud1.id) 0 else 1}"
                            )
                        }.start()
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.compilare_tutti_i_campi),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        }
        binding.buttonDeleteTVCC.setOnClickListener {
            if(!isLogging){
                // Removes every stored row whose column 1 equals the current central, using column
                // 0 as the row id. It does not clear the form.
                val cursorVideoRec = MyApplication.db!!.readAllVideoRec()
                while (cursorVideoRec.moveToNext()){
                    if(cursorVideoRec.getInt(1) == MyApplication.idCentral){
                        MyApplication.db!!.deleteVideoRec(cursorVideoRec.getInt(0))
                    }
                }
                cursorVideoRec.close()
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.dvr_nvr_eliminato), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Fires for both the button being checked and the one being unchecked; only the newly
        // checked event acts. The second argument passes whether TVT is the selected brand, which
        // decides if the connection toggle is shown.
        binding.radioGroupTypeConnCam.addOnButtonCheckedListener{ _, checkId: Int, isChecked: Boolean ->
            if(checkId == binding.radioIpDvr.id){
                if (isChecked){
                    showBlockIP(true,binding.radioGroupTypeCam.checkedButtonId == binding.radioTvt.id)
                    showBlockCloud(false,binding.radioGroupTypeCam.checkedButtonId == binding.radioTvt.id)
                }
            }else if (checkId == binding.radioCloudDvr.id){
                if(isChecked){
                    showBlockIP(false,binding.radioGroupTypeCam.checkedButtonId == binding.radioTvt.id)
                    showBlockCloud(true,binding.radioGroupTypeCam.checkedButtonId == binding.radioTvt.id)
                }
            }
        }

        binding.radioGroupTypeCam.addOnButtonCheckedListener { group: MaterialButtonToggleGroup?, checkId: Int, isChecked: Boolean ->
            println(isChecked)
            if(checkId == binding.radioTvt.id){
                if(isChecked){
                    // Choosing a brand resets the port to that brand's default, replacing any port
                    // typed or loaded before.
                    binding.editTextPortDVR.setText("6036")
                    showCredential(true)
                    showBlockIP(binding.radioGroupTypeConnCam.checkedButtonId == binding.radioIpDvr.id,true)
                    showBlockCloud(binding.radioGroupTypeConnCam.checkedButtonId == binding.radioCloudDvr.id,true)
                }
            }else if(checkId == binding.radioDahua.id){
                if(isChecked){
                    binding.editTextPortDVR.setText("37777")
                    showCredential(true)
                    showBlockIP(binding.radioGroupTypeConnCam.checkedButtonId == binding.radioIpDvr.id,false)
                    showBlockCloud(binding.radioGroupTypeConnCam.checkedButtonId == binding.radioCloudDvr.id,false)
                }
            }else if(checkId == binding.radioEzviz.id){
                if(isChecked){
                    // Ezviz hides credentials, IP and cloud blocks, and the connection toggle, and
                    // the button label becomes the save label.
                    showCredential(false)
                    showBlockIP(false,false)
                    showBlockCloud(false,false)
                }
            }
        }
        binding.backSettingActivityDvr.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP){
                finish()
            }
            true
        }
    }

    // 1 = TVT, 0 = Dahua, 2 = Ezviz
    private fun getTypeCamChecked(): Int {
        // Any other id falls to 2, including View.NO_ID when no brand button is checked.
        return when(binding.radioGroupTypeCam.checkedButtonId){
            binding.radioTvt.id -> {
                1
            }
            binding.radioDahua.id -> {
                0
            }
            else -> {
                2
            }
        }
    }

    private fun isAllCompiled(): Boolean {
        // Only name, user and password are required. IP, port and serial are not checked here.
        // The save listener refuses a port that is not a number.
        return !(binding.editTextFieldNomeDvr.text.toString() == "" || binding.editTextUserDVR.text.toString() == "" || binding.editTextPwdDVR.text.toString() == "")
    }

    private fun readDVRItems() {
        val cursorCentrals = MyApplication.db!!.readAllVideoRec()
        // An empty table means nothing is stored, so defaults are shown and delete is hidden. If
        // rows exist but none belong to this central, the layout's own values stay.
        if (cursorCentrals.count == 0) {
           runOnUiThread {
               binding.editTextFieldNomeDvr.setText("DVR NVR")
               binding.editTextIPDVR.setText("192.168.1.1")
               binding.editTextPortDVR.setText("6036")
               binding.editTextUserDVR.setText("")
               binding.editTextPwdDVR.setText("")
               binding.editTextSerialDVR.setText("")
               binding.buttonDeleteTVCC.visibility = View.GONE
           }
        } else {
            // If several rows match the central, each one overwrites the fields and the last one
            // read wins.
            while (cursorCentrals.moveToNext()) {
                if(cursorCentrals.getInt(1) == MyApplication.idCentral) {
                    runOnUiThread {
                        binding.buttonDeleteTVCC.visibility = View.VISIBLE
                    }
                    binding.editTextFieldNomeDvr.setText(cursorCentrals.getString(2))
                    binding.editTextIPDVR.setText(cursorCentrals.getString(3))
                    // Column 4 holds the port as an integer; it is shown as text so the save path
                    // can parse it back.
                    binding.editTextPortDVR.setText(cursorCentrals.getInt(4).toString())
                    binding.editTextUserDVR.setText(cursorCentrals.getString(5))
                    binding.editTextPwdDVR.setText(cursorCentrals.getString(6))
                    // Column 7 is the brand code from getTypeCamChecked. Column 8 is the serial
                    // string built by saveDRV.
                    when(cursorCentrals.getInt(7)){
                        1->{
                            binding.radioGroupTypeCam.check(binding.radioTvt.id)
                            showCredential(true)
                            // An empty serial marks an IP connection. Any other value selects the
                            // cloud connection.
                            if (cursorCentrals.getString(8) == ""){
                                binding.radioGroupTypeConnCam.check(binding.radioIpDvr.id)
                                showBlockIP(true, true)
                                showBlockCloud(false, true)
                            } else {
                                binding.radioGroupTypeConnCam.check(binding.radioCloudDvr.id)
                                showBlockIP(false, true)
                                showBlockCloud(true, true)
                                // stored as "<serial>;<cloud index>"
                                if(cursorCentrals.getString(8).contains(";")){
                                    // Drops the last two characters, the separator and the cloud
                                    // index. For example, "ABC123;1" shows "ABC123" and then
                                    // selects radioCloud2 below.
                                    binding.editTextSerialDVR.setText(cursorCentrals.getString(8).subSequence(0, cursorCentrals.getString(8).length - 2))
                                    if (cursorCentrals.getString(8)[cursorCentrals.getString(8).length - 1] == '1'){
                                        binding.radioGroupTypeCloudTVT.check(binding.radioCloud2.id)
                                    } else {
                                        binding.radioGroupTypeCloudTVT.check(binding.radioCloud1.id)
                                    }
                                } else {
                                    // A serial with no separator is shown whole and defaults to
                                    // the first cloud.
                                    binding.editTextSerialDVR.setText(cursorCentrals.getString(8))
                                    binding.radioGroupTypeCloudTVT.check(binding.radioCloud1.id)
                                }
                            }
                        }
                        0->{
                            binding.radioGroupTypeCam.check(binding.radioDahua.id)
                            showCredential(true)
                            // For Dahua, only the serial field is shown. The QR button, cloud
                            // choice and connection toggle stay hidden because isTvt is false, and
                            // the IP block is not changed here.
                            showBlockCloud(true, false)
                        }
                        2 ->{
                            binding.radioGroupTypeCam.check(binding.radioEzviz.id)
                            showBlockCloud(false, false)
                            showCredential(false)
                            showBlockIP(false, false)
                        }
                    }
                }
            }
        }
        cursorCentrals.close()
        // A serial scanned before the first load replaces the stored one.
        if (MyApplication.qrTvcc != ""){
            runOnUiThread {
                binding.editTextSerialDVR.setText(MyApplication.qrTvcc)
            }
            MyApplication.qrTvcc = ""
        }
    }

    /**
     * Wrapped in runOnUiThread so it can be called from any thread. Both block helpers set the
     * connection toggle's visibility from isTvt alone.
     */
    private fun showBlockIP(toShow:Boolean,isTvt: Boolean){
        runOnUiThread {
            binding.textFieldIPDVR.visibility = if(toShow) View.VISIBLE else View.GONE
            binding.textFieldPortDVR.visibility = if(toShow) View.VISIBLE else View.GONE
            binding.radioGroupTypeConnCam.visibility = if(isTvt) View.VISIBLE else View.GONE
        }
    }

    private fun showBlockCloud(toShow: Boolean,isTvt: Boolean){
        runOnUiThread {
            binding.textFieldSerialDvr.visibility = if(toShow) View.VISIBLE else View.GONE
            // The QR scanner and the cloud choice apply only to TVT cloud connections, so both
            // conditions must hold.
            binding.qrScannerSettingsDvr.visibility = if(toShow && isTvt) View.VISIBLE else View.GONE
            binding.radioGroupTypeCloudTVT.visibility = if(toShow && isTvt) View.VISIBLE else View.GONE
            binding.radioGroupTypeConnCam.visibility = if(isTvt) View.VISIBLE else View.GONE
        }
    }

    /**
     * Unlike the two block helpers, this changes views directly, so it must be called on the main
     * thread.
     */
    private fun showCredential(toShow: Boolean){
        binding.textFieldNomeDvr.visibility = if(toShow) View.VISIBLE else View.GONE
        binding.textFieldUserDvr.visibility = if(toShow) View.VISIBLE else View.GONE
        binding.textFieldPwdDvr.visibility = if(toShow) View.VISIBLE else View.GONE
        // Brands that need credentials connect before saving, so the button says so.
        binding.buttonSaveTVCC.text = if(toShow) getString(R.string.connessione) else getString(R.string.salva)
    }

    private fun saveDRV() {
        // Row ids are collected first and deleted only after the cursor is closed, leaving one
        // record per central once the new one is written.
        val myListElementToDelete = ArrayList<Int>()
        val cursorVideoRec = MyApplication.db!!.readAllVideoRec()
        while (cursorVideoRec.moveToNext()) {
            if(cursorVideoRec.getInt(1) == MyApplication.idCentral) {
                myListElementToDelete.add(cursorVideoRec.getInt(0))
            }
        }
        cursorVideoRec.close()
        for (elem in myListElementToDelete){
            MyApplication.db!!.deleteVideoRec(elem)
        }
        // The record is staged in VideoRecDB's fields and then written by putVideoRec, so these
        // assignments must all come before that call.
        VideoRecDB.idCentrale = MyApplication.idCentral
        VideoRecDB.nome = binding.editTextFieldNomeDvr.text.toString()
        VideoRecDB.hostname = binding.editTextIPDVR.text.toString()
        // A blank or non-numeric port is stored as 0; Ezviz saves skip the numeric check done for
        // logins.
        VideoRecDB.port = binding.editTextPortDVR.text.toString().toIntOrNull() ?: 0
        VideoRecDB.username = binding.editTextUserDVR.text.toString()
        VideoRecDB.password = binding.editTextPwdDVR.text.toString()
        VideoRecDB.tipoVideo = getTypeCamChecked()
        VideoRecDB.serialNumber = when {
            // The connection toggle is read even when it is hidden, as it is for Ezviz. An IP
            // choice always stores an empty serial, which readDVRItems treats as an IP connection.
            binding.radioGroupTypeConnCam.checkedButtonId == binding.radioIpDvr.id -> ""
            VideoRecDB.tipoVideo == 1 -> {
                "${binding.editTextSerialDVR.text};${if(binding.radioGroupTypeCloudTVT.checkedButtonId == binding.radioCloud1.id) 0 else 1}"
            }
            else -> {
                // Other brands that use the cloud connection store the serial as typed, with no
                // cloud index.
                binding.editTextSerialDVR.text.toString()
            }
        }
        MyApplication.db!!.putVideoRec()
    }

    /**
     * May be called from the dispatcher's thread, so the toasts are posted with runOnUiThread.
     * Values other than "logged" and "notLogged" are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        // Registered until onDestroy: only the result of this screen's own login is handled.
        if (!isLogging) return
        when (arg) {
            "logged" -> {
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.videoregistratore_connesso), Toast.LENGTH_SHORT).show()
                }
                // The record is saved only after a successful login, using the form values as they
                // are now.
                saveDRV()
                stopDialog(this)
                try {
                    // After the test login, the session is closed and MyApplication.myCam is
                    // replaced with a fresh CsiTvcc. A failing logout leaves the old instance in
                    // place, but isLogging is still reset below.
                    MyApplication.myCam!!.logout()
                    MyApplication.myCam = CsiTvcc()
                } catch (e: Exception){
                    // logout failures are ignored
                }
                isLogging = false
            }
            "notLogged" -> {
                stopDialog(this)
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.impossibile_connettersi), Toast.LENGTH_SHORT).show()
                }
                // Clearing the flag lets the user retry, and stops further results from being
                // handled until the next login.
                isLogging = false
            }
        }
    }
}
