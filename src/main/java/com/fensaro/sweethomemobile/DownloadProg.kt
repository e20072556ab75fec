/*
 * Downloads a central's programming into a numbered file and, after a first-time download, saves
 * that central with default menu entries. onResume starts the download at once for a newProg
 * intent; otherwise it starts only when the firmware check allows it, and the button does the
 * rest. downloadProcedure validates the code and calls tryConnectionCentral, which makes this
 * activity the protocol's only observer, picks the file number and sends the first request on a
 * background thread. The protocol then emits string events that update answers with the next
 * section request, progress text, retries or error messages, until progressEnd. The next button
 * saves the central, clears the shared connection data and opens ListCentral. MyFTP runs for the
 * whole life of the activity.
 */
package com.fensaro.sweethomemobile

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.cam.utils.EventCamDispatcher
import com.fensaro.sweethomemobile.database.CentraleDB
import com.fensaro.sweethomemobile.databinding.ActivityDownloadProgBinding
import com.fensaro.sweethomemobile.ftp.MyFTP
import com.fensaro.sweethomemobile.menuItems.MenuFunction
import com.fensaro.sweethomemobile.menuItems.ObjectMenuItem
import com.fensaro.sweethomemobile.protocol.DataDecoderInfinite
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Observable
import java.util.Observer
import kotlin.random.Random

/**
 * Same value as the levelAccessUser bit that update tests before showing the setup button.
 */
const val CODICE_PROGRAMMAZIONE_APP = 8192

class DownloadProg : AppCompatActivity(), Observer {
    private lateinit var binding: ActivityDownloadProgBinding
    /**
     * Allows one automatic reconnect after a connection failure; retryConnection clears it again
     * after the second failure.
     */
    private var retry = false
    private var threadConnectionCentr: Thread? = null
    /**
     * Becomes true in progressEnd; from then on downloadProcedure does nothing and the next button
     * saves the central.
     */
    private var downloadedProg = false
    private var timerDownload: Thread? = null
    /**
     * Counters of the expansion units read so far, used in the progress text; downloadProcedure
     * resets them to 1 and retryConnection to 0.
     */
    private var nIplus = 1
    private var nXpo = 1
    private var nCom = 1
    private var nDVR = 1
    /**
     * nDVR is compared with this in the logged and notLogged branches; since it stays 1 here, the
     * first such event starts the central connection.
     */
    private var totDVR = 1
    /**
     * Number naming the programming file under filesDir/prog_central; it stays -1 until
     * tryConnectionCentral picks it or reads it back.
     */
    private var valueRoot = -1

    private var cursorCam: Cursor? = null
    private val myFTP = MyFTP()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadProgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The installer uploads Maps and ScreenSaver, which progressEnd reads, while the programming downloads.
        myFTP.start()
        myFTP.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The FTP service is stopped and the activity leaves the protocol's observers only when
        // the activity is destroyed.
        myFTP.stop()
        MyApplication.myProtocol?.deleteObserver(this)
    }

    override fun onResume() {
        super.onResume()
        setListeners()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Hidden on each resume; only a progressEnd event that passes the access-level check in
        // update shows it again.
        binding.buttonSetup.visibility = View.GONE
        // With newProg, the code already held by the protocol is shown and the download starts at
        // once; without it, the firmware check decides.
        if (intent.hasExtra("newProg")) {
            runOnUiThread {
                binding.backDownloadProg.visibility = View.GONE
                binding.editTextCodeProgrammer.setText(MyApplication.myProtocol!!.codeProg)
            }
            downloadProcedure()
        } else {
            checkVersionForCode()
        }
    }

    private fun checkVersionForCode() {
        // Starts the download only when the firmware is recent enough. For type 0 that means
        // firmware 9 with minor release at least 58, or any firmware above 9; for type 1, firmware
        // 3 with minor at least 16, or above 3. Because && binds tighter than ||, firmware 9 minor
        // 57 waits for the button while firmware 10 minor 0 starts at once. Type 2 always starts,
        // and any other type starts nothing.
        when (MyApplication.myProtocol!!.typeCentr.toInt()) {
            0 -> {
                if (MyApplication.myProtocol!!.myCentral.minorRelease >= 58u  && MyApplication.myProtocol!!.myCentral.firmwareRelease == 9.toUByte() || MyApplication.myProtocol!!.myCentral.firmwareRelease >  9u) {
                    binding.editTextCodeProgrammer.setText(MyApplication.infoConfigCentr.code)
                    downloadProcedure()
                }

            }

            1 -> {
                if (MyApplication.myProtocol!!.myCentral.minorRelease >=  16u  && MyApplication.myProtocol!!.myCentral.firmwareRelease == 3.toUByte() || MyApplication.myProtocol!!.myCentral.firmwareRelease >  3u) {
                    binding.editTextCodeProgrammer.setText(MyApplication.infoConfigCentr.code)
                    downloadProcedure()
                }
            }

            2 -> {
                binding.editTextCodeProgrammer.setText(MyApplication.infoConfigCentr.code)
                downloadProcedure()
            }
        }

    }

    private fun setListeners() {

        // The central is saved only after a first-time download. In every case the shared
        // connection data is cleared, the last programming token is written and ListCentral is
        // opened.
        binding.nextDownloadProg.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (downloadedProg && !intent.hasExtra("newProg")) {
                    CentraleDB.nome = NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.sys.system_name);
                    CentraleDB.hostname = MyApplication.infoConfigCentr.ip
                    CentraleDB.port = MyApplication.infoConfigCentr.port
                    CentraleDB.codice = MyApplication.infoConfigCentr.code
                    CentraleDB.fileProg =
                        MyApplication.filesDir.toString() + "/prog_central/" + valueRoot
                    CentraleDB.UID = MyApplication.infoConfigCentr.uid
                    CentraleDB.tipoCentrale = MyApplication.infoConfigCentr.typeCentr
                    CentraleDB.notification = 1
                    // 2 when a cloud UID is stored, 1 otherwise.
                    CentraleDB.tipoConnessione = if (CentraleDB.UID != "") 2 else 1
                    CentraleDB.checkPassword = MyApplication.infoConfigCentr.pwd
                    CentraleDB.pushSuffix = MyApplication.infoConfigCentr.key
                    CentraleDB.fileSfondo = "void"
                    CentraleDB.codiceProg = binding.editTextCodeProgrammer.text.toString()
                    // putCentrali returns the new row's id, which becomes the current central;
                    // addDefaultvalues then finds that row by its programming file path.
                    MyApplication.idCentral = MyApplication.db!!.putCentrali()!!.toInt()
                    addDefaultvalues()
                    // Push topics are subscribed only when a push suffix was entered.
                    if (MyApplication.infoConfigCentr.key != ""){
                        subscribeCentral(MyApplication.infoConfigCentr.uid, MyApplication.infoConfigCentr.key)
                    }
                }
                MyApplication.infoConfigCentr.ip = ""
                // The port goes back to 1000 while the string fields go back to empty.
                MyApplication.infoConfigCentr.port = 1000
                MyApplication.infoConfigCentr.uid = ""
                MyApplication.infoConfigCentr.pwd = ""
                MyApplication.infoConfigCentr.key = ""
                writePreferences(MyApplication.myProtocol!!.myCentral.lastProgrammingToken,0)
                val intent = Intent(this, ListCentral::class.java)
                startActivity(intent)
            }
            true
        }

        binding.buttonDownloadProg.setOnClickListener {
            downloadProcedure()
        }
        binding.backDownloadProg.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                val intent = Intent(this, ConfigCentral2::class.java)
                startActivity(intent)
            }
            true
        }
        binding.buttonSetup.setOnClickListener {
            // Works only for a newProg download; otherwise the click does nothing.
            if (intent.hasExtra("newProg")) {
                writePreferences(MyApplication.myProtocol!!.myCentral.lastProgrammingToken,0)
                val intent = Intent(this, SetupActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun downloadProcedure() {

        // Once the programming is downloaded, further calls, the button's included, are ignored.
        if (!downloadedProg) {

            // The code must be 4 to 8 characters long: 1234 passes, while 123 or 123456789 show
            // the error toast.
            if (binding.editTextCodeProgrammer.text.toString() != "" && binding.editTextCodeProgrammer.text.toString().length >= 4 && binding.editTextCodeProgrammer.text.toString().length <= 8
            ) {
                nDVR = 1
                nIplus = 1
                nXpo = 1
                nCom = 1

                // For an existing central, the new code is written into its stored record before
                // connecting.
                if (intent.hasExtra("newProg")) {
                    CentraleDB.codiceProg = binding.editTextCodeProgrammer.text.toString()
                    MyApplication.db!!.updateCodeProg(MyApplication.idCentral)
                }

                MyApplication.myProtocol!!.codeProg = binding.editTextCodeProgrammer.text.toString()
                // Stays disabled until a completion or error path re-enables it, so a second
                // download cannot start alongside the first.
                binding.buttonDownloadProg.isEnabled = false
                tryConnectionCentral()

            } else {
                runOnUiThread { Toast.makeText(this, getString(R.string.error_code_prg), Toast.LENGTH_SHORT).show() }
            }
        }
    }
    private fun subscribeCentral(uid:String, pushSuff:String){
        // The topic is the UID followed directly by the suffix, so ABC and 01 give ABC01; the
        // result is only printed.
        FirebaseMessaging.getInstance().subscribeToTopic(uid + pushSuff).addOnCompleteListener { task: Task<Void?> ->
            val msg = uid+ " " +
                (if (!task.isSuccessful) "not subscribed" else "subscribed")
            println(msg)
        }
    }

    override fun onBackPressed() {
        // A newProg download goes back normally; a first-time setup returns to ConfigCentral2
        // instead.
        if (intent.hasExtra("newProg")) {
            super.onBackPressed()
        } else {
            val intent = Intent(this, ConfigCentral2::class.java)
            startActivity(intent)
        }
    }

    /**
     * Draws random Ints, negatives included, until no file with that name exists under
     * prog_central, and the caller uses the result as the new programming file number.
     */
    private fun getRndValue(): Int {
        var valueRoot = Random.nextInt()
        val fileProgramming =
            File(MyApplication.filesDir.toString() + "/prog_central/" + valueRoot)
        if (fileProgramming.exists()) {
            valueRoot = getRndValue()
        }
        return valueRoot
    }

    private fun getNomeObjectByIdFunction(idFunzione: Int): String {

        // The first matching id wins. The snapshot and easy-vision ids both map to the same label,
        // unknown ids fall back to Elemento, and two labels are fixed strings instead of
        // resources.
        if (idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE.value) return getString(R.string.accendi)
        else if (idFunzione == MenuFunction.MN_FUN_DISATTIVAZIONE.value) return getString(R.string.spegni)
        else if (idFunzione == MenuFunction.MN_FUN_PARZIALE.value) return getString(R.string.parziale)
        else if (idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value) return getString(R.string.attivazione_giorno)
        else if (idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value) return getString(R.string.attivazione_notte)
        else if (idFunzione == MenuFunction.MN_FUN_TACITAZIONE.value) return getString(R.string.tacita)
        else if (idFunzione == MenuFunction.MN_FUN_ALLARMI.value) return getString(R.string.test)
        else if (idFunzione == MenuFunction.MN_FUN_RILEVATORI.value) return getString(R.string.rivelatori)
        else if (idFunzione == MenuFunction.MN_FUN_COMANDO_USCITE.value) return getString(R.string.uscite)
        else if (idFunzione == MenuFunction.MN_FUN_EVENTS_MEMORY.value) return getString(R.string.memoria)
        else if (idFunzione == MenuFunction.MN_FUN_CLIMA.value) return getString(R.string.clima)
        else if (idFunzione == MenuFunction.MN_FUN_IRRIGAZIONE.value) return getString(R.string.irriga)
        else if (idFunzione == MenuFunction.MN_FUN_AUTOMAZIONI.value) return getString(R.string.automazioni)
        else if (idFunzione == MenuFunction.MN_FUN_SCENARI.value) return getString(R.string.scenari)
        else if (idFunzione == MenuFunction.MN_FUN_SNAPSHOT.value) return getString(R.string.easy_vision)
        else if (idFunzione == MenuFunction.MN_FUN_POWERCONTROLLER.value) return getString(R.string.consumi)
        else if (idFunzione == MenuFunction.MN_FUN_TVCC.value) return getString(R.string.tvcc)
        else if (idFunzione == MenuFunction.MN_FUN_VIDEOCITOFONIA.value) return "Videocitofono"
        else if (idFunzione == MenuFunction.MN_FUN_UTENTE.value) return getString(R.string.utenti)
        else if (idFunzione == MenuFunction.MN_FUN_COMUNICATORE.value) return getString(R.string.comunicatore)
        else if (idFunzione == MenuFunction.MN_FUN_TIMER.value) return "Timer"
        else if (idFunzione == MenuFunction.MN_FUN_TECH.value) return getString(R.string.diagnostica)
        else if (idFunzione == MenuFunction.MN_FUN_CONTROLLO_TEMP.value) return getString(R.string.controllo_temp)
        else if (idFunzione == MenuFunction.MN_FUN_TANK.value) return getString(R.string.serbatoi)
        else if (idFunzione == MenuFunction.MN_FUN_OUT_TIMER.value) return getString(R.string.timer_uscite)
        else if (idFunzione == MenuFunction.MN_FUN_EASY_VISION.value) return getString(R.string.easy_vision)
        else if (idFunzione == MenuFunction.MN_FUN_ACCESSO_REMOTO.value) return getString(R.string.accesso_remoto)
        else if(idFunzione == MenuFunction.MN_FUN_SMARTBOX.value) return getString(R.string.smartbox)
        else return "Elemento"
    }

    /**
     * Scans all centrals for rows whose column 6 equals this download's file path and gives each
     * one six default menu entries, ordered 0 to 5, all with idRecord 0. addToDB runs once per
     * matching row, and no match adds nothing.
     */
    private fun addDefaultvalues() {
        val cursor = MyApplication.db!!.readAllCentrali()
        while (cursor.moveToNext()) {
            if (cursor.getString(6) == MyApplication.filesDir.toString() + "/prog_central/" + valueRoot) {
                println("Inizio default")
                val id = cursor.getInt(0)
                // Add default values
                var objectMenuItem = ObjectMenuItem()
                objectMenuItem.idFunzione = MenuFunction.MN_FUN_ATTIVAZIONE.value
                objectMenuItem.idRecord = 0
                objectMenuItem.nome = getNomeObjectByIdFunction(MenuFunction.MN_FUN_ATTIVAZIONE.value)
                objectMenuItem.idCentrale = id
                objectMenuItem.ordine = 0
                MyApplication.menuManager!!.addObjectMenu(objectMenuItem)
                objectMenuItem = ObjectMenuItem()
                objectMenuItem.idFunzione = MenuFunction.MN_FUN_DISATTIVAZIONE.value
                objectMenuItem.idRecord = 0
                objectMenuItem.nome = getNomeObjectByIdFunction(MenuFunction.MN_FUN_DISATTIVAZIONE.value)
                objectMenuItem.idCentrale = id
                objectMenuItem.ordine = 1
                MyApplication.menuManager!!.addObjectMenu(objectMenuItem)
                objectMenuItem = ObjectMenuItem()
                objectMenuItem.idFunzione = MenuFunction.MN_FUN_PARZIALE.value
                objectMenuItem.idRecord = 0
                objectMenuItem.nome = getNomeObjectByIdFunction(MenuFunction.MN_FUN_PARZIALE.value)
                objectMenuItem.idCentrale = id
                objectMenuItem.ordine = 2
                MyApplication.menuManager!!.addObjectMenu(objectMenuItem)
                objectMenuItem = ObjectMenuItem()
                objectMenuItem.idFunzione = MenuFunction.MN_FUN_TACITAZIONE.value
                objectMenuItem.idRecord = 0
                objectMenuItem.nome = getNomeObjectByIdFunction(MenuFunction.MN_FUN_TACITAZIONE.value)
                objectMenuItem.idCentrale = id
                objectMenuItem.ordine = 3
                MyApplication.menuManager!!.addObjectMenu(objectMenuItem)
                objectMenuItem = ObjectMenuItem()
                objectMenuItem.idFunzione = MenuFunction.MN_FUN_EVENTS_MEMORY.value
                objectMenuItem.idRecord = 0
                objectMenuItem.nome = getNomeObjectByIdFunction(MenuFunction.MN_FUN_EVENTS_MEMORY.value)
                objectMenuItem.idCentrale = id
                objectMenuItem.ordine = 4
                MyApplication.menuManager!!.addObjectMenu(objectMenuItem)
                objectMenuItem = ObjectMenuItem()
                objectMenuItem.idFunzione = MenuFunction.MN_FUN_RILEVATORI.value
                objectMenuItem.idRecord = 0
                objectMenuItem.nome = getNomeObjectByIdFunction(MenuFunction.MN_FUN_RILEVATORI.value)
                objectMenuItem.idCentrale = id
                objectMenuItem.ordine = 5
                MyApplication.menuManager!!.addObjectMenu(objectMenuItem)
                MyApplication.menuManager!!.addToDB()
                println("Fine default")
            }
        }

        cursor.close()
    }

    private fun tryConnectionCentral() {
        addDownloadingElement(getString(R.string.connessione_alla_centrale), 3)
        // The progress counter restarts from zero on every attempt, retries included.
        MyApplication.actualProgress = 0

        // Clearing all observers first leaves this activity as the only receiver of protocol
        // events, and keeps a retry from registering it twice.
        MyApplication.myProtocol!!.deleteObservers()
        MyApplication.myProtocol!!.addObserver(this)

        // Network calls run on this thread; every view change inside it goes through
        // runOnUiThread.
        threadConnectionCentr = Thread {
            try {
                if (intent.hasExtra("newProg")) {
                    val csrCentral = MyApplication.db!!.readCentrale(MyApplication.idCentral)
                    csrCentral.moveToNext()
                    // For an existing central, the number is parsed back out of its stored file
                    // path, so the download reuses the same file: a path ending in prog_central/42
                    // gives 42.
                    valueRoot = csrCentral.getString(5).replace(
                        MyApplication.filesDir.toString() + "/prog_central/", ""
                    ).toInt()
                    csrCentral.close()
                } else {
                    MyApplication.myProtocol!!.codeProg = binding.editTextCodeProgrammer.text.toString()
                    valueRoot = getRndValue()
                }

                // Type 1 centrals start with a system data request, while the others start with
                // section 0 of the programming request; the later sections follow the events in
                // update.
                if (MyApplication.myProtocol!!.typeCentr.toInt() == 1) {
                    MyApplication.myProtocol!!.remoteSystemDataRequest(valueRoot)
                } else {
                    MyApplication.myProtocol!!.remoteProgrammingRequest(
                        0.toByte(),
                        valueRoot
                    )
                }
                makeInvisibleError()
                if (MyApplication.myProtocol!!.typeCentr.toInt() == 1) {
                    addDownloadingElement(getString(R.string.dati_centrale), 5)
                } else {
                    addDownloadingElement(getString(R.string.lettura_programmazione), 5)
                }
                runOnUiThread {
                    binding.progressBarLoadingNow.visibility = View.VISIBLE
                    binding.percValue.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.donwloadLog.visibility = View.VISIBLE
                }

            } catch (e: ConnectException) {
                // Connect and socket timeouts get the single automatic retry; any other exception
                // shows the error at once and re-enables the button.
                retryConnection()

            } catch (e: SocketTimeoutException) {
                retryConnection()
            } catch (e: Exception) {
                e.printStackTrace()
                makeInvisibleDownload()
                runOnUiThread {
                    binding.layoutErrorDown.visibility = View.VISIBLE
                    binding.textViewErrorDown.text = getString(R.string.connessione_alla_centrale_fallita)
                    binding.buttonDownloadProg.isEnabled = true
                }
            }
        }
        threadConnectionCentr!!.start()
    }

    private fun retryConnection() {
        // On the first failure the counters are reset, the retry is marked and a new attempt
        // starts. On the second, the flag is cleared, so the next manual attempt gets one retry
        // again, and the timeout error is shown.
        if (!retry) {
            retry = true
            nDVR = 0
            nIplus = 0
            nXpo = 0
            nCom = 0
            addDownloadingElement(getString(R.string.reset_download), 0)
            threadConnectionCentr?.interrupt()
            tryConnectionCentral()

        } else {
            retry = false
            runOnUiThread {
                binding.buttonDownloadProg.isEnabled = true
                Toast.makeText(this, getString(R.string.connessione_alla_centrale_fallita), Toast.LENGTH_SHORT).show()
                makeInvisibleDownload()
                binding.layoutErrorDown.visibility = View.VISIBLE
                binding.textViewErrorDown.text = getString(R.string.timeout_connessione)
            }
        }
    }

    /**
     * Only the label is shown; perc matters only when it equals 100, which hides the loading
     * spinner.
     */
    private fun addDownloadingElement(name: String, perc: Int) {

        if (perc == 100) {
            runOnUiThread { binding.progressBarLoadingNow.visibility = View.GONE }
        }
        runOnUiThread { binding.donwloadLog.text = name }
    }

    private fun progressEnd() {
            // Set before the UI changes so that the next button can save the central as soon as it
            // appears.
            downloadedProg = true
            addDownloadingElement(getString(R.string.programmazione_letta), 100)

            val mapsPath = Environment.getExternalStorageDirectory().toString() + "/Maps"
            val folderMaps = File(mapsPath)
            val folderScreen = File(Environment.getExternalStorageDirectory().toString() + "/ScreenSaver")

            // The maps programming is read only when both the Maps and ScreenSaver folders exist
            // in external storage.
            if (folderScreen.exists() && folderMaps.exists()) {
                DataDecoderInfinite.readMapsProg()
            }

            // Removing every observer keeps later protocol events from reaching update once the
            // download is complete.
            MyApplication.myProtocol!!.deleteObservers()

            runOnUiThread {
                binding.nextDownloadProg.visibility = View.VISIBLE
                binding.buttonDownloadProg.visibility = View.GONE
                // The bar runs from 0 to 1000, so 1000 means full; the progress branches in update
                // multiply percentages by 10 for this scale.
                binding.progressBar.progress = 1000
                binding.percValue.text = "100%"
            }

    }

    private fun makeInvisibleError() {
        runOnUiThread { binding.layoutErrorDown.visibility = View.INVISIBLE }
    }

    private fun makeInvisibleDownload() {
        runOnUiThread {
            binding.progressBarLoadingNow.visibility = View.INVISIBLE
            binding.percValue.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.INVISIBLE
            binding.donwloadLog.visibility = View.INVISIBLE
        }
    }

    /**
     * Each continueRequestProgrammingN event sends the request for the next section, named by the
     * byte code in the first argument; events 7 to 9 use the shorter call form. View changes go
     * through runOnUiThread or addDownloadingElement, which posts them itself.
     */
    override fun update(o: Observable?, arg: Any?) {

        if (arg == "continueRequestProgramming") {
            MyApplication.myProtocol!!.remoteProgrammingRequest(1.toByte(), valueRoot, true, null, false)
            addDownloadingElement(getString(R.string.programmazione_generale), 6)
        } else if (arg == "continueRequestProgramming2") {
            MyApplication.myProtocol!!.remoteProgrammingRequest(3.toByte(), valueRoot, true, null, false)
            addDownloadingElement(getString(R.string.programmazione_canali), 28)
        } else if (arg == "continueRequestProgramming3") {
            MyApplication.myProtocol!!.remoteProgrammingRequest(2.toByte(), valueRoot, true, null, false)
            addDownloadingElement(getString(R.string.programmazione_utenti), 35)
        } else if (arg == "continueRequestProgramming4") {
            MyApplication.myProtocol!!.remoteProgrammingRequest(4.toByte(), valueRoot, true, null, false)
            addDownloadingElement(getString(R.string.programmazione_domotica), 47)
        } else if (arg == "continueRequestProgramming5") {
            MyApplication.myProtocol!!.remoteProgrammingRequest(8.toByte(), valueRoot, true, null,  false)
        } else if (arg == "continueRequestProgramming6") {
            MyApplication.myProtocol!!.remoteProgrammingRequest(14.toByte(), valueRoot, true, null,  false)

        } else if (arg == "continueRequestProgramming7") {
            MyApplication.myProtocol!!.remoteProgrammingRequest(11.toByte(), valueRoot, true, null)
        }
        else if(arg == "continueRequestProgramming8") {
            MyApplication.myProtocol!!.remoteProgrammingRequest(24.toByte(), valueRoot, true, null)
            addDownloadingElement(getString(R.string.programmazione_user_ext), 96)
        }
        else if(arg == "continueRequestProgramming9") {
            MyApplication.myProtocol!!.remoteProgrammingRequest(25.toByte(), valueRoot, true, null)
            addDownloadingElement(getString(R.string.programmazione_box_ext), 99)

        }
        else if(arg == "progressEnd"){
            if(intent.hasExtra("newProg")) {
                // The setup button appears only for a newProg download with the 8192 bit of
                // levelAccessUser set: 8193 shows it, 4096 does not.
                if ((MyApplication.myProtocol!!.myCentral.levelAccessUser and 8192u) != 0u) {
                    runOnUiThread {
                        binding.buttonSetup.visibility = View.VISIBLE
                    }
                }
            }
            progressEnd()
            runOnUiThread{binding.buttonDownloadProg.isEnabled = true}
        }
        else if (arg == "downloadIplus") {
            // Integer division: with 4 I-plus units perc is 4, so unit 1 reports 69 and unit 4
            // reports 81, and with more than 18 units perc is 0. These numbers only reach
            // addDownloadingElement.
            val perc = 18 / MyApplication.myProtocol!!.myCentral.iplusNumber.toInt()
            addDownloadingElement(getString(R.string.programmazione_iplus) + " " + nIplus + "...", 65 + perc * nIplus)
            nIplus++

        } else if (arg == "downloadXpo") {
            // Same scheme as above, starting at 83 with 7 split over the XPO count; 2 units give 3
            // per unit.
            val perc = 7 / MyApplication.myProtocol!!.myCentral.xpoNumber.toInt()
            addDownloadingElement(getString(R.string.programmazione_xpo) + " " + nXpo + "...", 83 + perc * nXpo)
            nXpo++
        } else if (arg == "downloadComunicator") {
            val perc = 7 / MyApplication.myProtocol!!.myCentral.comunicatorNumber.toInt()
            addDownloadingElement(getString(R.string.programmazione_comunicatore) + " " + nCom + "...", 90 + perc * nCom)
            nCom++
        }else if(arg == "logged"){
            // With totDVR at 1, the first login result, success or failure, removes the camera
            // observer and starts the central connection; otherwise nDVR counts up.
            if(nDVR == totDVR){
                EventCamDispatcher.deleteObserver(this)
                tryConnectionCentral()
            }else{
                nDVR++
            }
        } else if(arg == "notLogged"){
            runOnUiThread {
                // A failed DVR login only shows a toast, and the flow then continues exactly as
                // after a success.
                Toast.makeText(this,getString(R.string.connessione_a_DVR_NVR) + " "  + nDVR + " " + getString(R.string.fallita),Toast.LENGTH_SHORT).show()
            }
            if(nDVR == totDVR){
                EventCamDispatcher.deleteObserver(this)
                tryConnectionCentral()
            }else{
                nDVR++
            }
        } else if (arg == "noConnection") {
            // A lost connection and a response timeout share the single automatic retry of
            // retryConnection.
            retryConnection()
        } else if (arg == "wrongCode") {
            // A wrong code hides the progress, shows the error and re-enables the button without
            // retrying.
            makeInvisibleDownload()
            runOnUiThread {
                binding.layoutErrorDown.visibility = View.VISIBLE
                binding.textViewErrorDown.text = getString(R.string.codice) + " " + getString(R.string.errato)
                binding.buttonDownloadProg.isEnabled = true
            }
        } else if (arg == "notAllowed" || arg == "notSupported") {
            makeInvisibleDownload()
            runOnUiThread {
                binding.layoutErrorDown.visibility = View.VISIBLE
                binding.textViewErrorDown.text = getString(R.string.codice) + " " + getString(R.string.non_abilitato)
                binding.buttonDownloadProg.isEnabled = true
            }
        } else if (arg == "timeoutResp") {
            retryConnection()

        } else if (arg == "folderNotAllowed") {
            makeInvisibleDownload()
            runOnUiThread {
                binding.layoutErrorDown.visibility = View.VISIBLE
                binding.textViewErrorDown.text = getString(R.string.accesso_memoria) + "\n" + getString(R.string.non_abilitato)
                binding.buttonDownloadProg.isEnabled = true
            }
        }
        else if(arg == "passErrorCloud"){
            makeInvisibleDownload()
            runOnUiThread {
                binding.layoutErrorDown.visibility = View.VISIBLE
                binding.textViewErrorDown.text = getString(R.string.password_cloud_errata)
                binding.buttonDownloadProg.isEnabled = true
            }
        }
        else if (arg == "updateProgressProgiMX") {

            runOnUiThread {
                // The MX progress is actualProgress as a share of a fixed total: 9680 of 19360
                // gives 50, shown as 50% with the bar at 500.
                val perc = (MyApplication.actualProgress.toFloat() / 19360 * 100).toInt()
                binding.progressBar.progress = perc * 10
                binding.percValue.text = "$perc%"
            }
        } else if (arg == "updateProgressProgInfinite") {
            // The total grows with the unit counts: 2 I-plus and 1 XPO give 327772 + 16384 + 512 +
            // 8192 = 352860, so actualProgress 176430 shows 50% with the bar at 500.
            val totaleProg = 327772 + MyApplication.myProtocol!!.myCentral.iplusNumber.toInt() * 8192 + MyApplication.myProtocol!!.myCentral.xpoNumber.toInt() * 512 + MyApplication.myProtocol!!.myCentral.iplusNumber.toInt() * 4096
            runOnUiThread {
                val avanzamento = MyApplication.actualProgress.toFloat() / totaleProg * 100
                binding.progressBar.progress = (avanzamento * 10).toInt()
                binding.percValue.text = avanzamento.toInt().toString() + "%"
            }
        }
    }


}
