package com.fensaro.sweethomemobile

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.databinding.ActivityListCentralBinding
import com.fensaro.sweethomemobile.menuItems.MenuItems
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.MyProtocol
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.CentralElem
import com.fensaro.sweethomemobile.utils.CentralItem
import com.fensaro.sweethomemobile.utils.ManagePermissions
import com.fensaro.sweethomemobile.utils.SimpleItemTouchCallback
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.util.Collections
import kotlin.system.exitProcess

/**
 * Activity that lists the saved central units, lets them be reordered, and opens one by loading
 * its saved files on a worker thread.
 */
class ListCentral : AppCompatActivity(), CentralElem.ItemClickListener {

    private lateinit var binding: ActivityListCentralBinding
    private lateinit var managePermissions: ManagePermissions

    //Variabili usate per i metodi collegati all'adapter
    var adapter: CentralElem? = null //variabile per l'adapter della lista delle centrali

    /**
     * Passed to ManagePermissions to identify the phone permission request.
     */
    private val PermissionsRequestCode = 313 //codice per richiesta permessi telefono
    private var listCentr = ArrayList<CentralItem>() //lista con gli elementi delle centrali

    //Inizio operazioni quando creo l'activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListCentralBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inizializza il callback quando l'activity viene creata
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        checkDarkMode(this)
    }

    override fun onResume() {
        super.onResume()

        val activity = this@ListCentral
        // Menu manager and database are recreated on every resume, and the database must exist
        // before showCentrali reads it.
        MyApplication.menuManager = MenuItems(activity)
        MyApplication.menuManager!!.resetFlags()
        MyApplication.db = Database(activity)

        setListener() //richiamo il metodo per impostare l'evento del pulsante +
        showCentrali() //mi mostra le centrali automaticamente

        //Permessi
        val read_memory = Manifest.permission.READ_EXTERNAL_STORAGE
        val write_memory = Manifest.permission.WRITE_EXTERNAL_STORAGE

        val permissions = mutableListOf<String>()

        permissions.add(Manifest.permission.CAMERA)

        //check per necessità del permesso POST_NOTIFICATIONS versioni Android >= 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        //check per necessità del permesso READ_EXTERNAL_STORAGE e WRITE_EXTERNAL_STORAGE versioni Android <= 12
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            permissions.add(read_memory)
            permissions.add(write_memory)
        }

        managePermissions = ManagePermissions(this, permissions, PermissionsRequestCode)
        //controlla se i permessi sono già stati accettati
        if (managePermissions.isPermissionsGranted() != 0) {
            managePermissions.checkPermissions()
        }
    }

    override fun onPause() {
        super.onPause()
        //Poi elimiliamo tutti gli elementi della lista centrali
        setPositions() //salva le posizioni degli elementi
        listCentr.removeAll(listCentr)
        binding.linearListCentr.removeAllViews()
    }

    ///INIZIO RELATIVO A LAYOUT LISTA CENTRALI

    //Imposta l'evento del pulsante + che apre la configurazione di una nuova centrale
    private fun setListener() {
        binding.addCentr.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                val activity1 = this@ListCentral
                val intent = Intent(activity1, ConfigCentral::class.java)
                startActivity(intent)
            }
            true
        }
    }

    //Funzione che ogni volta che si apre l'app mi mostra già le centrali
    //create
    private fun showCentrali() {
        // onResume runs on the UI thread, so this clearing happens immediately, before rows are
        // read.
        runOnUiThread {
            binding.linearListCentr.removeAllViews()
            listCentr.removeAll(listCentr)
        }
        val cursor = MyApplication.db!!.readAllCentrali() //imposto il cursore sulla lettura di tutti i dati della tabella delle centrali
        while (cursor.moveToNext()) { //mi dice se ci sono righe di dati nella tabella
            val centr = CentralItem() //creo un elemento centrale
            //Imposto le variabili relative alla classe centrale
            centr.idCentr = cursor.getInt(0) //id (lo devo salvare perchè grazie a questo posso poi aprire la centrale che voglio tra le elementi creati)
            centr.typeCentr = cursor.getInt(5) //tipo di centrale
            // When column 11 is 1, the unit is subscribed to the topic formed by columns 7 and 9
            // joined together.
            if (cursor.getInt(11) == 1) {
                subscribeCentral(cursor.getString(7), cursor.getString(9))
            }
            centr.nameCentr = cursor.getString(1) //nome della centrale
            centr.ordine = cursor.getInt(14) //ordine della centrale

            //Aggiungo l'elemento alla lista centrale
            listCentr.add(centr)
        }
        // An order of -1 on the first row means no order was saved yet. Indices 0..n-1 are
        // assigned in cursor order, and the first save is written now. With a single row, 0 is
        // written only on the next onPause.
        if (listCentr.size > 1 && listCentr[0].ordine == -1) {
            for (i in 0 until listCentr.size) {
                listCentr[i].ordine = i
                MyApplication.db!!.updateOrdineCentrale(listCentr[i].idCentr, i) //salvo la posizione della centrale
            }
        }
        runOnUiThread {
            //IMPOSTO L'ADAPTER
            binding.linearListCentr.layoutManager = LinearLayoutManager(
                this@ListCentral
            )
            adapter = CentralElem(this@ListCentral, listCentr)
            adapter!!.setClickListener(this@ListCentral)
            binding.linearListCentr.adapter = adapter
            // Dragging is handled by SimpleItemTouchCallback, which works on the same adapter and
            // list.
            val callback: ItemTouchHelper.Callback = SimpleItemTouchCallback(this@ListCentral, adapter!!)
            val touchHelper = ItemTouchHelper(callback)

            touchHelper.attachToRecyclerView(binding.linearListCentr)
        }
        cursor.close()
    }

    ///ITEM TOUCH HELPER CHE MI DEFINISCE COME SI DEVONO FAR SPOSTARE
    //GLI ELEM DELLA LISTA CENTRALI: OVVERO MI DICE SE POSSO SPOSTARLI
    //TRAMITE DRAG E DROP ED ECC
    private val touchHelperList = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        // Long-press drag is available only in edit mode.
        override fun isLongPressDragEnabled(): Boolean {
            return MyApplication.editMode
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            if (MyApplication.editMode) {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition

                // Use Collections.swap to swap the positions of the items in your data set
                Collections.swap(listCentr, fromPosition, toPosition)

                // Notify the adapter that the positions have changed
                adapter!!.notifyItemMoved(fromPosition, toPosition)
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Handle swiping if needed
        }

        // A dragged row is drawn at half opacity, but only in edit mode.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // When an item is dragged, make it semi-transparent to highlight it
                if (MyApplication.editMode) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        viewHolder?.itemView?.alpha = 0.5f
                    }
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        // Full opacity is restored only in edit mode, matching when it was lowered.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (MyApplication.editMode) {
                // When the drag is finished, restore the original opacity
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.alpha = 1.0f
            }
        }
    })

    //funzione che esegue la sottoscrizione ad alcuni topic
    private fun subscribeCentral(master_name_wss: String, suffix: String) {
        // The subscription result is only printed; a failure is not retried.
        FirebaseMessaging.getInstance().subscribeToTopic(master_name_wss + suffix).addOnCompleteListener { task ->
            var msg = "subscribed"
            if (!task.isSuccessful) {
                msg = "not subscribed"
            }
            println(msg)
            println(master_name_wss + suffix)
        }
    }

    public override fun onItemClick(view: View?, position: Int) {
        // Files are read on a new thread. Dialogs started from there are posted to the UI thread.
        Thread { loadProgramming(adapter!!.getItem(position)) }.start()
    }

    //funzione che carica la programmazione salvata della centrale e apre la MainActivity
    private fun loadProgramming(id: Int) {
        val cursorCentr = MyApplication.db!!.readCentrale(id)
        // Reads the first row for id: column 4 is the type, column 5 is the folder path.
        cursorCentr.moveToNext()
        val centralType = cursorCentr.getInt(4) //mi salvo il tipo della centrale
        val centrCartella = cursorCentr.getString(5) //mi salvo la cartella della centrale
        cursorCentr.close()
        val inMyProtocol = getString(R.string.caricamento_dati)
        val attivit = this@ListCentral
        startDialog(inMyProtocol, attivit)
        val directory = File(centrCartella)

        // The connection and the firstReadToken flag are set before any file is decoded, for every
        // type.
        MyApplication.myProtocol = MyProtocol(id)
        MyApplication.myProtocol!!.connection()
        MyApplication.firstReadToken = true
        // Type 1 reads five fixed files, then one file per index for each kind of extension
        // module.
        if (centralType == 1) {
            var File = File(directory.path + "/Info.csi")
            try {
            DataDecoder.readSystemData(File.readBytes())

            File = File(directory.path + "/General.csi")
            DataDecoder.readGeneralArea(File.readBytes())

            File = File(directory.path + "/Channels.csi")
            DataDecoder.readChannelArea(File.readBytes())

            File = File(directory.path + "/Users.csi")
            DataDecoder.readUserArea(File.readBytes())

            File = File(directory.path + "/Domotic.csi")
            DataDecoder.readDomoticArea(File.readBytes())
            } catch (e: Exception) {
                stopDialog(attivit)
                alertWrongProg()
                return
            }
            // Keeps only the low 8 bits, so the count is always 0..255; for example, a stored byte
            // of -2 gives 254.
            val numIplus = MyApplication.myProtocol!!.myCentral.iplusNumber.toInt() and 0xFF
            for (i in 0 until numIplus) {
                // A missing or unreadable module file is skipped, and the remaining indices still
                // load.
                try {
                    File = File(directory.path + "/Iplus_" + i + ".csi")
                    DataDecoder.readIplus(File.readBytes(), i)
                } catch (ignored: Exception) {
                }
            }
            val numXpo = MyApplication.myProtocol!!.myCentral.xpoNumber.toInt() and 0xFF
            for (i in 0 until numXpo) {
                try {
                    File = File(directory.path + "/Xpo_" + i + ".csi")
                    DataDecoder.readXpo(File.readBytes(), i)
                } catch (ignored: Exception) {
                }
            }
            val numComunicator = MyApplication.myProtocol!!.myCentral.comunicatorNumber.toInt() and 0xFF
            for (i in 0 until numComunicator) {
                try {
                    File = File(directory.path + "/Comunicator_" + i + ".csi")
                    DataDecoder.readComunicator(NumericFunction.byteArrayToUByteArray(File.readBytes()), i)
                } catch (ignored: Exception) {
                }
            }

            // The loading dialog is closed before MainActivity starts.
            stopDialog(attivit)

            val i = Intent(attivit, MainActivity::class.java)
            ContextCompat.startActivity(attivit, i, null)
        }
        // Types 0 and 2 share one layout. Prog.csi is required, and without it the user is offered
        // a download.
        if (centralType == 0 || centralType == 2) {
            try {
                var File = File(directory.path + "/Prog.csi")
                if (!File.exists()) {
                    stopDialog(attivit)
                    alertWrongProg()
                } else {
                    // Aux.csi is optional and is decoded before Prog.csi.
                    File = File(directory.path + "/Aux.csi")
                    if ((File.exists())) {
                        File = File(directory.path + "/Aux.csi")
                        DataDecoder.readAux(File.readBytes())
                    }

                    File = File(directory.path + "/Prog.csi")
                    DataDecoder.readProgramming(NumericFunction.byteArrayToUByteArray(File.readBytes()))

                    // PrgWlink.csi is the only check made. Once it exists, the three companion
                    // files must also exist, or the read throws into the catch below.
                    if (File(directory.path + "/PrgWlink.csi").exists()) {
                        MyApplication.myProtocol!!.myCentral.prgWlink = NumericFunction.byteArrayToUByteArray(File(directory.path + "/PrgWlink.csi").readBytes())
                        MyApplication.myProtocol!!.myCentral.stateWlink = NumericFunction.byteArrayToUByteArray(File(directory.path + "/StateWlink.csi").readBytes())
                        MyApplication.myProtocol!!.myCentral.workHourWlink = NumericFunction.byteArrayToUByteArray(File(directory.path + "/WorkHourWlink.csi").readBytes())
                        MyApplication.myProtocol!!.myCentral.batteryWlink = NumericFunction.byteArrayToUByteArray(File(directory.path + "/BatteryWlink.csi").readBytes())
                    }
                    stopDialog(attivit)

                    startActivity(Intent(this, MainActivity::class.java))
                }
            } catch (ignored: Exception) {
                stopDialog(attivit)
                alertWrongProg()
            }
        }
    }

    private fun alertWrongProg() {
        val alertWrongProg = this.getString(R.string.wrong_prog)
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(this.getString(R.string.attenzione))
        alertDialog.setMessage(alertWrongProg)
        // OK opens DownloadProg with newProg set to true.
        alertDialog.setPositiveButton(this.getString(android.R.string.ok)) { _: DialogInterface?, _: Int ->
            val intent = Intent(this, DownloadProg::class.java)
            intent.putExtra("newProg", true)
            startActivity(intent)
        }
        // Can be called from the loading thread, so the dialog is created and shown on the UI
        // thread.
        runOnUiThread {
            val importError = alertDialog.create()
            importError.show()
        }
    }

    /**
     * Stores each item's current list index as its order, both in the item and in the database.
     */
    private fun setPositions() {
        for (i in listCentr.indices) {
            listCentr[i].ordine = i
            MyApplication.db!!.updateOrdineCentrale(listCentr[i].idCentr, i) //salvo la posizione della centrale
        }
    }

    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back sends the task to the background and then ends the process with status -1, so
            // no later code in the callback runs.
            moveTaskToBack(true)
            exitProcess(-1)
        }
    }

}
