package com.fensaro.sweethomemobile

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityThermopointBinding
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area.Prg_termostato
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.fensaro.sweethomemobile.utils.clima.DialogSelectMode
import com.fensaro.sweethomemobile.utils.grafici.ClimaGraphReadActivity
import java.io.File
import java.util.Calendar
import java.util.Observable
import java.util.Observer

/**
 * ThermoPointActivity: activity semplificata per monitoraggio degli zone singoli
 */
class ThermopointActivity : AppCompatActivity(), Observer {
    private var nThermo:Int = 0 // numero zone monitorato
    /**
     * These are indices of the zone array. 0 is function (0 auto, else manual), 1 heating, 3
     * cooling, 8 mode 0..4, 9 manual setpoint in tenths, 10 on-time in minutes, 11 current
     * temperature in tenths.
     */
    private var thermoData = IntArray(12) // info zona
    /**
     * Index 1 is humidity and index 2 is pressure. A value of exactly 0 is shown as " - ".
     */
    private var thermoExtra = FloatArray(3) // info extra zona
    private var manual = false // modalità impostata
    /**
     * hour and minute are the duration sent with the manual setpoint as hour*60+minute. For
     * example, 1 h 30 m sends 90.
     */
    private var hour = 0
    private var minute = 0
    private lateinit var binding: ActivityThermopointBinding // binding della vista

    override fun onStart() {
        super.onStart()
        // dichiaro l'attività
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        // elimino attività
        MyApplication.activityTracker.activityStopped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThermopointBinding.inflate(layoutInflater) // binding dichiarato
        setContentView(binding.root) // vista dichiarata
        nThermo = intent.extras!!["nThermo"] as Int // zona dall'intent prima delle richieste
        setBackgroundThreads() // thread per le richieste iniziali alla centrale
    }

    private fun setBackgroundThreads(){
        Thread{
            // OP 08: tutte le info dello stato degli zone
            MyApplication.myProtocol!!.remoteClima(8)
            // OP 12: richiesta delle info extra zone
            MyApplication.myProtocol!!.remoteClima(12)
            // OP 05: richiesta delle info di zona
            MyApplication.myProtocol!!.remoteClima(5,nThermo)
        }.start()
    }

    /**
     * Observers are added here and removed in onPause, so updates only arrive while the screen is
     * visible.
     */
    override fun onResume() {
        super.onResume()
        // dichiaro condizioni per attività
        EventDispatcher.addObserver(this)
        MyApplication.myProtocol!!.addObserver(this)
        // State is requested on every resume so the screen refreshes after returning from the
        // graph or mode screens.
        MyApplication.myProtocol!!.remoteClima(8) // richiesta delle info zone della centrale
        // prendo i dati dall'intent
        val bundle = intent.extras!!
        nThermo = bundle["nThermo"] as Int
        // setto fullscreen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        runOnUiThread {
            // controllo sonda esterna per vederne la presenza
            binding.cardViewExtTemp.visibility = if((MyApplication.myProtocol!!.myCentral.domotic.clima.sonda_esterna.toInt() != 0))
                View.VISIBLE
            else
                View.GONE
        }
        checkFile() // controllo file dei grafici
        setListeners() // listeners e interraction
    }

    override fun onPause() {
        super.onPause()
        // elimino osservatori
        EventDispatcher.deleteObserver(this)
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    // Settaggio dati
    private fun setData(){
        // runOnUiThread runs inline when already on the UI thread, so the nested call below runs
        // immediately, in order.
        runOnUiThread {
            // set del nome dello zone
            binding.textViewNameThermo.text = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nThermo].nome)
            // set della temperatura attuale
            binding.thermoTemp.text = "${(thermoData[11]/10.0f)}°C"
            runOnUiThread {
                // set del livello di temperatura manual
                binding.textViewTempManual.text = "${(thermoData[9]/10).toFloat()} °C"
                // controllo per evitare il crash se il livello manual è al di fuori del range
                if( (thermoData[9]/10) in 5..35){
                    binding.sliderManual.value = (thermoData[9]/10).toFloat()
                }else{
                    binding.sliderManual.value = 20.0f
                }
                // set del tempo di accensione delle valvole
                setDisplayTime(thermoData[10])
            }
            // set delle modalità e funzionalità
            setOptional() // aggiorno le info extra zone
            setThermoMode();
            setThermoFunct()
            setValvState()
        }
    }

    // controllo se non esiste una cartella di file e la creo
    private fun checkFile(){
        // mkdir creates one level only, so each parent directory is created before its child:
        // prog_central, then the central id, then Graph.
        val pathCentral = File(MyApplication.filesDir.toString() + "/prog_central")
        if (!pathCentral.exists()){
            pathCentral.mkdir()
        }
        val pathSubCentrale = File(pathCentral.path + "/" + MyApplication.idCentral)
        if (!pathSubCentrale.exists()){
            pathSubCentrale.mkdir()
        }
        val pathGraphSub = File(pathSubCentrale.path + "/Graph")
        if (!pathGraphSub.exists()){
            pathGraphSub.mkdir()
        }
        val fileGrapInfo = File(pathGraphSub.path  + "/InfoGraph.csi")
        if (!fileGrapInfo.exists()){
            // creo il file di info grafico
            fileGrapInfo.createNewFile()
        }else{
            // The file name carries year and zone. Zone 2 checks GraphClima_2022_2.csi and
            // GraphClima_2023_2.csi.
            val grapClimaFile2022 = File(pathGraphSub.path  + "/GraphClima_2022_" + nThermo + ".csi")
            val grapClimaFile2023 = File(pathGraphSub.path  + "/GraphClima_2023_" + nThermo + ".csi")
            if (! grapClimaFile2022.exists() && ! grapClimaFile2023.exists()){
                // nessun file grafico presente per la zona
                runOnUiThread {
                    binding.imageGraphC.visibility = View.INVISIBLE
                }
            }else{
                runOnUiThread {
                    binding.imageGraphC.visibility = View.INVISIBLE
                }
            }
        }
    }

    // settaggio del display tempo
    private fun setDisplayTime(minute_i:Int){
        // This splits a minute count for the display. 135 gives 2 h 15 m, and 60 gives 1 h 0 m.
        // Unlike the up button, hour is not capped at 23 here.
        if(minute_i < 60){
            minute = minute_i
            hour = 0
            binding.textViewMinuteClima.text = "$minute_i m"
            binding.textViewHourClima.text = "0 h"
        }else{
            var hour_i = 0
            var minute_i_1 = minute_i
            var tempMinute = minute_i
            // Each pass removes 60 minutes. minute_i_1 ends as the remainder below 60.
            while(tempMinute >= 60){
                minute_i_1 = tempMinute - 60
                hour_i++
                tempMinute -= 60
            }
            minute = minute_i_1
            hour = hour_i
            binding.textViewMinuteClima.text = "$minute_i_1 m"
            binding.textViewHourClima.text = "$hour_i h"
        }
    }

    // set delle info extra zone
    private fun setOptional(){
        setHumidity()
        setPressure()
        setLux()
    }

    private fun setHumidity(){
        val humidity = thermoExtra[1]
        if(humidity == 0f){
            binding.thermoHumidity.text = " - "
        }else{
            binding.thermoHumidity.text = "${thermoExtra[1].toInt()}%"
        }
    }

    private fun setPressure(){
        val pressure = thermoExtra[2]
        if(pressure == 0f){
            binding.thermoPress.text = " - "
        }else{
            binding.thermoPress.text = "${thermoExtra[2].toInt()} hPa"
        }
    }

    private fun setLux(){
        val lux = thermoExtra[3]
        if(lux == 0f){
            binding.thermoLux.text = " - "
        }else{
            binding.thermoLux.text = thermoExtra[3].toInt().toString()
        }
    }

    // set della funzionalità
    private fun setThermoFunct(){
        // Only 0 means automatic. Any other value counts as manual and updates the manual flag.
        if(thermoData[0] == 0){
            binding.thermoFunct.setImageDrawable(getDrawable(R.drawable.clima_auto))
            binding.thermoFunctText.text = getString(R.string.auto)
            manual = false
        }else{
            binding.thermoFunct.setImageDrawable(getDrawable(R.drawable.clima_manual))
            binding.thermoFunctText.text = getString(R.string.manuale)
            manual = true
        }
    }

    // set icona valvole
    private fun setValvState(){
        // Heating wins when both heating and cooling are nonzero.
        if(thermoData[1] != 0){
            binding.imageViewValvState.setImageDrawable(getDrawable(R.drawable.heating))
        }else{
            if(thermoData[3] != 0){
                binding.imageViewValvState.setImageDrawable(getDrawable(R.drawable.cooling))
            }else{
                binding.imageViewValvState.setImageDrawable(getDrawable(R.drawable.clima_off))
            }
        }
    }

    // set della modalità
    private fun setThermoMode(){
        // Values outside 0..4 leave the previous icon and text unchanged.
        when(thermoData[8]){
            0 -> {
                // spento
                binding.thermoModeImage.setImageDrawable(getDrawable(R.drawable.clima_off_light))
                binding.thermoFunctText2.text = getString(R.string.spento)
            }
            1 -> {
                // inverno
                binding.thermoModeImage.setImageDrawable(getDrawable(R.drawable.winter))
                binding.thermoFunctText2.text = getString(R.string.inverno)
            }
            2 -> {
                // estate
                binding.thermoModeImage.setImageDrawable(getDrawable(R.drawable.summer))
                binding.thermoFunctText2.text = getString(R.string.estate)
            }
            3 -> {
                // inverno eco
                binding.thermoModeImage.setImageDrawable(getDrawable(R.drawable.winter_eco))
                binding.thermoFunctText2.text = getString(R.string.inv_eco)
            }
            4 -> {
                // estate eco
                binding.thermoModeImage.setImageDrawable(getDrawable(R.drawable.summer_eco))
                binding.thermoFunctText2.text = getString(R.string.est_eco)
            }
        }
    }

    // acquisizione della modalità attuale in mostra
    private fun getMode(thermoPrg: Prg_termostato): UByteArray {
        // The mode is read fresh from climaState, not from thermoData. For mode 0 or unknown
        // values it returns 168 bytes of 40, which convertByteArrayToFloatArray turns into
        // 20.0 each.
        val thermo = DataDecoder.getSingleThermoInfo(nThermo, MyApplication.myProtocol!!.tempData.climaState)
        when(thermo[8]){
            1 -> return thermoPrg.temperature_inverno
            2 -> return thermoPrg.temperature_estate
            3 -> return thermoPrg.temperature_inverno
            4 -> return thermoPrg.temperature_estate
        }
        val array = ByteArray(168){
            40
        }
        return array.toUByteArray()
    }

    // data corrente
    private fun getStartDay(): Int{
        val cal: Calendar = Calendar.getInstance()
        // Monday is 0 and Sunday is 6, unlike Calendar where Sunday is 1. Wednesday gives 2.
        return when(cal.get(Calendar.DAY_OF_WEEK)){
            Calendar.SUNDAY -> 6
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            else -> 0
        }
    }

    // Da array di byte a array di float
    private fun convertByteArrayToFloatArray(byteArray: UByteArray): FloatArray {
        val floatArray = FloatArray(byteArray.size)
        for (i in byteArray.indices) {
            val byteValue = byteArray[i].toInt() and 0xFF
            // Halved: 41 becomes 20.5, so 0..255 maps to 0..127.5.
            floatArray[i] = byteValue.toFloat() / 2
        }
        return floatArray
    }

    // listeners e interaction
    private fun setListeners(){
        binding.imageGraphC.setOnClickListener {
            // cambio attività
            val intent = Intent(this, ClimaGraphReadActivity::class.java)
            intent.putExtra("zone", nThermo)
            startActivity(intent)
        }
        // selezione della modalità
        binding.cardView5.setOnTouchListener{ _, motionEvent ->
            // dialog di selezione della modalità
            when (motionEvent!!.action){
                MotionEvent.ACTION_UP ->{
                    DialogSelectMode(this).show()
                }
            }
            true
        }
        // parametri modalità
        binding.imageIstogram.setOnTouchListener { _, motionEvent ->
            when(motionEvent!!.action){
                MotionEvent.ACTION_UP -> {
                    // The mode is read fresh from climaState, not from the cached thermoData.
                    val thermo = DataDecoder.getSingleThermoInfo(nThermo, MyApplication.myProtocol!!.tempData.climaState)
                    // modalità attuale della zona
                    val mode = thermo[8]
                    val startGraph = getStartDay()
                    val intent = Intent(this@ThermopointActivity, GraphTempActivity::class.java)
                    intent.putExtra("nThermo", nThermo)
                    intent.putExtra("mode", mode)
                    intent.putExtra("day", startGraph)
                    startActivity(intent)
                }
            }
            true
        }
        // tasto back: chiudo l'attività
        binding.backThermoPoint.setOnTouchListener { _, motionEvent ->
            when(motionEvent!!.action){
                MotionEvent.ACTION_UP -> {
                    finish()
                }
            }
            true
        }
        // tasto imposta manual
        binding.buttonSetManual.setOnClickListener {
            // Mode 0 is off. Neither manual nor automatic can be set then.
            if(thermoData[8] == 0){
                // se spento impossibile impostare
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.necessaria_attivazione), Toast.LENGTH_SHORT).show()
                }
            }else{
                // The flag is set before any reply, so a later automatic press sends OP 9 instead
                // of the toast.
                manual = true
                // dialog d'attesa
                val message = getString(R.string.cambio_modalità_in_corso)
                startDialog(message, this)
                // OP 09: set della modalità manual
                MyApplication.myProtocol!!.remoteClima(9, nThermo, 1, (binding.sliderManual.value.toUInt()*10u).toUShort(), (hour*60+minute).toUShort())
            }
        }
        // set autom.
        binding.buttonSetAuto.setOnClickListener {
            if(thermoData[8] == 0){
                // se è spento impossibile impoostare
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.necessaria_attivazione), Toast.LENGTH_SHORT).show()
                }
            }else{
                // OP 9 with 0 is only sent when the zone is believed manual. Otherwise only a
                // toast appears.
                if(manual){
                    // dialog d'attesa
                    val message = getString(R.string.cambio_modalità_in_corso)
                    startDialog(message, this)
                    manual = false
                    // OP 09: set della modalità automatic
                    MyApplication.myProtocol!!.remoteClima(9, nThermo, 0)
                }else{
                    runOnUiThread {
                        Toast.makeText(this, getString(R.string.automatico_già_impostato), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // pulsante diminuisci ora
        binding.downHour.setOnTouchListener { _, motionEvent ->
            when(motionEvent!!.action){
                MotionEvent.ACTION_UP -> {
                    // The buttons clamp without wrapping: hour stays in 0..23 and minute in 0..59.
                    if(hour > 0){
                        hour--
                    }
                    runOnUiThread {
                        binding.textViewHourClima.text = "$hour h"
                    }
                }
            }
            true
        }
        // pulsante aumenta ora
        binding.upHour.setOnTouchListener { _, motionEvent ->
            when(motionEvent!!.action){
                MotionEvent.ACTION_UP -> {
                    if(hour < 23){
                        hour++
                    }
                    runOnUiThread {
                        binding.textViewHourClima.text = "$hour h"
                    }
                }
            }
            true
        }
        binding.downMinute.setOnTouchListener { _, motionEvent ->
            when(motionEvent!!.action){
                MotionEvent.ACTION_UP -> {
                    if(minute > 0){
                        minute--
                    }
                    runOnUiThread {
                        binding.textViewMinuteClima.text = "$minute m"
                    }
                }
            }
            true
        }
        binding.upMinute.setOnTouchListener { _, motionEvent ->
            when(motionEvent!!.action){
                MotionEvent.ACTION_UP -> {
                    if(minute < 59){
                        minute++
                    }
                    runOnUiThread {
                        binding.textViewMinuteClima.text = "$minute m"
                    }
                }
            }
            true
        }
        // slider per temperature manual
        binding.sliderManual.addOnChangeListener { _, value, _ ->
            binding.textViewTempManual.text = "${value.toInt()} °C"
        }
    }

    /**
     * mode uses the same 0..4 codes as thermoData[8] in setThermoMode. The wait dialog is closed
     * by "modeClimaSingleChanged", "readClimaExtra" or an error event.
     */
    private fun changeMode(mode: Byte){
        // OP 03: cambio di modalità
        MyApplication.myProtocol!!.remoteClima(3, nThermo,mode)
        // dialog d'attesa
        val message = getString(R.string.cambio_modalità_in_corso)
        startDialog(message, this)
    }

    // EventDispatcher di eventi
    override fun update(o: Observable?, arg: Any?) {
        // This receives events from both EventDispatcher and the protocol, so it may run off the
        // UI thread. That is why UI changes go through runOnUiThread. A refresh chains: OP 8 reply
        // "readClimaState", then OP 12, then "readClimaExtra", then setData. Unknown strings are
        // ignored.
        when(arg){
            "changedManualSetup" -> {
                // segnalo cambiamento di stato manual specifico
                EventDispatcher.sendEvent("changedManual")
            }
            "readClimaState" -> {
                // cambio i dati
                runOnUiThread {
                    binding.textViewExtTemp.text = "${MyApplication.myProtocol!!.tempData.climaState.outdoorTemperature.toInt()} °C"
                }
                // thermoData is replaced before OP 12 is requested, so setData on "readClimaExtra"
                // shows zone state and extras from the same round.
                thermoData = DataDecoder.getSingleThermoInfo(nThermo, MyApplication.myProtocol!!.tempData.climaState)
                // richiedo le info extra zone
                MyApplication.myProtocol!!.remoteClima(12)
                // segnalo cambiamento di stato
                EventDispatcher.sendEvent("changeValuesManual")
            }
            "readClimaExtra" -> {
                // aggiorno le info extra e i dati mostrati
                thermoExtra = DataDecoder.getSingleThermoExtraInfo(nThermo)
                // The wait dialog opened by a mode or manual change closes only after the extras
                // reply has redrawn the screen.
                setData()
                stopDialog(this)
            }
            "errorClima" -> {
                stopDialog(this)
                showAlert("Errore nell'impostazione dell'automatico")
            }
            "changedManual" -> {
                runOnUiThread {
                    // Segnala avvenuto cambio attività
                    val message = getString(R.string.variazione_ricevuta)
                    changeDialog(message, this)
                }
                // set del tempo per la conferma
                Handler(Looper.getMainLooper()).postDelayed({
                    MyApplication.myProtocol!!.remoteClima(8)
                }, 6000)
            }

            "modeClimaSingleChanged" -> {
                // After a mode change, both the full state (OP 8) and this zone's info (OP 5) are
                // requested again.
                stopDialog(this)
                // OP 08: tutte le info dello stato degli zone
                MyApplication.myProtocol!!.remoteClima(8)
                // OP 05: richiesta delle info di zona
                MyApplication.myProtocol!!.remoteClima(5,nThermo)
            }
            "noConnection" -> {
                // mostro alert con l'errore successo
                stopDialog(this)
                val message = getString(R.string.connessione_assente)
                showAlert(message)
            }
            "timeoutResp" -> {
                stopDialog(this)
                // mostro alert con timeout della connessione
                val message = getString(R.string.timeout_connessione)
                showAlert(message)
            }
            "timeoutCloud" -> {
                stopDialog(this)
                // mostro alert con timeout del cloud
                val message = getString(R.string.timeout_di_connessione_al_cloud)
                showAlert(message)
            }
            "notFoundCloud" -> {
                stopDialog(this)
                // mostro alert per centrale non connessa
                val message = getString(R.string.centrale_non_connessa_al_cloud)
                showAlert(message)
            }
            "notRegisteredCloud" -> {
                stopDialog(this)
                // mostro l'alert con centrale non registrata al cloud
                val message = getString(R.string.centrale_non_registrata_al_cloud)
                showAlert(message)
            }
            "busyCloud", "sleepCloud" -> {
                stopDialog(this)
                // mostro l'alert con centrale occupata
                val message = getString(R.string.centrale_occupata)
                showAlert(message)
            }
            "passErrorCloud" -> {
                stopDialog(this)
                val message = getString(R.string.password_cloud_errata)
                // mostro alert con password sbagliata
                showAlert(message)
            }
            "Spento" -> {
                // spengo
                changeMode(0)
            }
            "Inverno" -> {
                //Inverno
                changeMode(1)
            }
            "Estate" -> {
                // Estate
                changeMode(2)
            }
            "Inverno eco" -> {
                // Inverno eco
                changeMode(3)
            }
            "Estate eco" -> {
                // Estate eco
                changeMode(4)
            }
        }
    }

    private fun showAlert(msg:String){
        // Every alert shown here, including "errorClima", sets MyApplication.connected to false.
        MyApplication.connected = false // connessione assente
        // mostro l'alert con l'errore specificato
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.errore))
        builder.setMessage(msg)
        builder.setPositiveButton("Ok"){_,_ ->

        }
        // The builder is prepared on the calling thread. Only create and show run on the UI
        // thread.
        runOnUiThread {
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }
}
