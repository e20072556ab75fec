/*
 * Shows one RecyclerView row per power zone, with its name, live power, switch and reconnect
 * controls, and today's and this month's consumption split into F1, F2 and F3. Live values come
 * from MyApplication.myProtocol's tempData; whether the recording widgets appear depends on the
 * zone's consumi flags. The controls call remoteAcPower. Consumption is computed on a background
 * thread from a yearly binary file, cached on the PowerItem, and posted back to the UI thread. A
 * view tag makes sure a recycled row never shows another item's figures.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.isFirmwareUpdated
import com.fensaro.sweethomemobile.utils.grafici.PowerGraphCompActivity
import com.fensaro.sweethomemobile.utils.grafici.getFile
import com.fensaro.sweethomemobile.utils.grafici.powerGraph.ConsumptionData
import com.fensaro.sweethomemobile.utils.grafici.powerGraph.Record
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PowerElem(private var myContext: Context, var data: ArrayList<PowerItem>):
    RecyclerView.Adapter<PowerElem.ViewHolder>() {

    /**
     * The cast needs the given Context to be an Activity, or construction throws
     * ClassCastException; the Activity is used for runOnUiThread and to start the graph screen.
     */
    private var superActivity: Activity = myContext as Activity
    /**
     * This is the same list object as `data`, so the records cached on items by
     * setConsumptionsData are visible through either reference.
     */
    private val mData: ArrayList<PowerItem> = data
    private val mInflater: LayoutInflater = LayoutInflater.from(myContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view: View = mInflater.inflate(R.layout.power_element, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Looks up every child view once per inflated row, so rebinding only updates contents.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var nameZone: TextView = itemView.findViewById(R.id.nameZone)
        var graphZone: ImageView = itemView.findViewById(R.id.graphZone)
        var powerNow: TextView = itemView.findViewById(R.id.powerNow)
        var reconnectZone: ImageView = itemView.findViewById(R.id.reconnectZone)
        var controlSwitch: ImageView = itemView.findViewById(R.id.controlSwitch)
        var powerToday: TextView = itemView.findViewById(R.id.powerToday)
        var powerMonth: TextView = itemView.findViewById(R.id.powerMonth)
        var lastUpdate: TextView = itemView.findViewById(R.id.lastUpdate)
        var spinnerToday: ProgressBar = itemView.findViewById(R.id.spinnerToday)
        var spinnerMonth: ProgressBar = itemView.findViewById(R.id.spinnerMonth)
        var spinnerUpdate: ProgressBar = itemView.findViewById(R.id.spinnerUpdate)
        var constraintToday: ConstraintLayout = itemView.findViewById(R.id.constraintToday)
        var constraintMonth: ConstraintLayout = itemView.findViewById(R.id.constraintMonth)
        var constraintUpdate: ConstraintLayout = itemView.findViewById(R.id.constraintUpdate)

        fun bind(myData: PowerItem){
            // The helpers get adapterPosition and read the item from mData themselves. Recording
            // visibility comes first, then the graph click, the live values and the consumption
            // summaries.
            checkIsRecording(constraintToday, constraintMonth, constraintUpdate, graphZone, adapterPosition)
            setOpenGraph(graphZone, adapterPosition)
            updateData(nameZone, powerNow, reconnectZone, controlSwitch, adapterPosition)
            setConsumptionsData(powerToday, powerMonth, lastUpdate, adapterPosition, spinnerToday, spinnerMonth, spinnerUpdate)
        }
    }

    /**
     * Shows or hides the today, month and last-update blocks and the graph icon together, so a row
     * never shows half of them.
     */
    fun checkIsRecording(
        constraintToday: ConstraintLayout,
        constraintMonth: ConstraintLayout,
        constraintUpdate: ConstraintLayout,
        graphZone: ImageView,
        adapterPosition: Int
    ) {
        // Both conditions must hold. Example: a flags value of 0x05 and 0x0004 gives 0x04, which
        // is non-zero, so the widgets are visible; with 0x03 the result is 0 and they are gone.
        if(
            isFirmwareUpdated(4, 9) &&
            ((MyApplication.myProtocol!!.myCentral.domotic.consumi[mData[adapterPosition].idZona].flags and 0x0004u) != 0.toUByte())
        ){
            constraintToday.visibility = View.VISIBLE
            constraintMonth.visibility = View.VISIBLE
            constraintUpdate.visibility = View.VISIBLE
            graphZone.visibility = View.VISIBLE
        }else{
            constraintToday.visibility = View.GONE
            constraintMonth.visibility = View.GONE
            constraintUpdate.visibility = View.GONE
            graphZone.visibility = View.GONE
        }
    }

    /**
     * All three helpers read live protocol state, so each rebind of the row refreshes the name,
     * power and controls.
     */
    fun updateData(
        nameZone: TextView,
        powerNow: TextView,
        reconnectZone: ImageView,
        controlSwitch: ImageView,
        adapterPosition: Int,
    ) {
        setText(nameZone, adapterPosition)
        setPower(powerNow, adapterPosition)
        setImages(reconnectZone, controlSwitch, adapterPosition)
    }

    private fun setPower(powerNow: TextView, position: Int) {
        // The reading is indexed by the zone's idZona and divided by 1000 for display. Example:
        // 2350 shows as "2.350 kW". format uses the default locale, so the decimal separator may
        // be a comma.
        val power: UInt = MyApplication.myProtocol!!.tempData.powerState.powerControllerReading[mData[position].idZona].toUInt()
        powerNow.text = "%.3f kW".format(power.toDouble() / 1000);
    }

    private fun setText(text: TextView, position: Int) {
        text.text = mData[position].nome
    }

    private fun setImages(reconnectZone: ImageView, controlSwitch: ImageView, position: Int) {
        // bitwise[idZona] picks the zone's mask bit in manualActivations. A set bit draws
        // on_button and a click sends 0x01; a clear bit draws off_button and a click sends 0x00.
        if((MyApplication.myProtocol!!.tempData.powerState.manualActivations and bitwise[mData[position].idZona]) != 0u){
            controlSwitch.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.on_button))
            // The lambda captures the position from bind time; the listener is replaced on every
            // bind, so it always matches the drawn state.
            controlSwitch.setOnClickListener { MyApplication.myProtocol!!.remoteAcPower(0x03, 0x01, mData[position].idZona) }
        }else{
            controlSwitch.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.off_button))
            controlSwitch.setOnClickListener { MyApplication.myProtocol!!.remoteAcPower(0x03, 0x00, mData[position].idZona) }
        }
        // Zero means connected. Setting the listener to null stops a recycled row from keeping an
        // earlier zone's reconnect action.
        if(MyApplication.myProtocol!!.tempData.powerState.powerControllerActiveOut[mData[position].idZona] == 0.toUByte()){
            reconnectZone.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.power_connected))
            reconnectZone.setOnClickListener(null)
        }else{
            reconnectZone.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.power_disconnected))
            // The reconnect click sends 0x02 for the zone.
            reconnectZone.setOnClickListener { MyApplication.myProtocol!!.remoteAcPower(0x03, 0x02, mData[position].idZona) }
        }
    }

    private fun setOpenGraph(graphZone: ImageView, position: Int) {
        graphZone.setOnClickListener{
            val i: Intent = Intent(superActivity, PowerGraphCompActivity::class.java)
            // PowerGraphCompActivity receives the zone id under the "idZone" key.
            i.putExtra("idZone", mData[position].idZona)
            ContextCompat.startActivity(superActivity, i, null)
        }
    }

    private fun setConsumptionsData(
        powerToday: TextView,
        powerMonth: TextView,
        lastUpdate: TextView,
        adapterPosition: Int,
        spinnerToday: ProgressBar,
        spinnerMonth: ProgressBar,
        spinnerUpdate: ProgressBar
    ) {
        val boundItem = mData[adapterPosition]
        // The bound item is stored as a tag before the thread starts; the UI callback compares it
        // by identity to detect that the row was rebound meanwhile.
        powerToday.setTag(R.id.powerToday, boundItem)
        // Until downloadedGraph is true, no thread is started and the row only shows its spinners.
        if(MyApplication.myProtocol!!.tempData.downloadedGraph){
            Thread {
                var todayData: String
                var monthData: String

                // Records are read from disk once per item and cached. A missing or empty file
                // leaves the list empty, so the read is tried again on the next bind.
                if(mData[adapterPosition].records.isEmpty()){
                    mData[adapterPosition].records = getRecordsForZone(mData[adapterPosition].idZona)
                }

                val consumptionData = ConsumptionData(mData[adapterPosition].records)
                val dayConsumption = consumptionData.getCurrentDayData()

                // Inizializza le liste per ciascuna fascia oraria
                val f1Hourly = MutableList(24) { 0.0 }
                val f2Hourly = MutableList(24) { 0.0 }
                val f3Hourly = MutableList(24) { 0.0 }

                // Raccogli i dati per fascia oraria
                for ((key, value) in dayConsumption) {
                    // A key such as "14:00" gives hour 14; keys whose prefix is not a number are
                    // skipped. The prefix must be 0–23 to index the 24-slot lists.
                    val timeRange = key.split(":")[0].toIntOrNull() ?: continue
                    for ((fasciaKey, consumo) in value) {
                        val consumoDouble = consumo.toDouble()
                        // A later entry for the same hour and band overwrites the earlier one;
                        // band keys other than F1, F2 and F3 are ignored here.
                        when (fasciaKey) {
                            "F1" -> f1Hourly[timeRange] = consumoDouble
                            "F2" -> f2Hourly[timeRange] = consumoDouble
                            "F3" -> f3Hourly[timeRange] = consumoDouble
                        }
                    }
                }

                // Calcola il totale giornaliero
                val dailyTotal = (dayConsumption as Map<String, Map<String, Double>>).values.sumOf { it.values.sum() }
                // The F-band sums use only the hourly slots, while dailyTotal adds every value in
                // dayConsumption, so unknown bands or skipped keys can make the total differ from
                // F1+F2+F3.
                val dailyF1 = f1Hourly.sum()
                val dailyF2 = f2Hourly.sum()
                val dailyF3 = f3Hourly.sum()

                // Somma mensile per fascia
                val monthlyF1 = mutableMapOf<String, Double>("F1" to 0.0, "F2" to 0.0, "F3" to 0.0)
                val monthConsumption = consumptionData.getCurrentMonthData()

                // Despite its name, monthlyF1 accumulates every band key across all month entries,
                // starting from zero for F1–F3.
                for ((_, fascia) in monthConsumption) {
                    for ((fasciaKey, consumo) in fascia) {
                        val consumoDouble = consumo.toDouble()
                        monthlyF1[fasciaKey] = monthlyF1.getOrDefault(fasciaKey, 0.0) + consumoDouble
                    }
                }

                // Any extra band keys picked up by monthlyF1 are counted in the monthly total,
                // though only F1–F3 get their own line.
                val monthlyTotal = monthlyF1.values.sum()

                // Stringhe per UI
                todayData = """
                    Totale: ${"%.3f".format(dailyTotal)} kWh
                    F1: ${"%.3f".format(dailyF1)} kWh
                    F2: ${"%.3f".format(dailyF2)} kWh
                    F3: ${"%.3f".format(dailyF3)} kWh
                """.trimIndent()

                monthData = """
                    Totale: ${"%.3f".format(monthlyTotal)} kWh
                    F1: ${"%.3f".format(monthlyF1["F1"] ?: 0.0)} kWh
                    F2: ${"%.3f".format(monthlyF1["F2"] ?: 0.0)} kWh
                    F3: ${"%.3f".format(monthlyF1["F3"] ?: 0.0)} kWh
                """.trimIndent()

                // Views may only be changed on the UI thread, so all text and spinner updates
                // happen here.
                superActivity.runOnUiThread {
                    // If the row now shows a different item, the result is dropped.
                    if (powerToday.getTag(R.id.powerToday) !== boundItem) return@runOnUiThread
                    changeVisibilitySpinner(false, spinnerToday, spinnerMonth, spinnerUpdate)
                    powerToday.text = todayData
                    powerMonth.text = monthData
                    val fileName: String =
                        getFileLastUpdate(Calendar.getInstance().get(Calendar.YEAR), mData[adapterPosition].idZona)
                    // An empty name means no file exists for this year and zone, so "-" is shown.
                    if(fileName != ""){
                        lastUpdate.text = "Ultimo aggiornamento: $fileName"
                    }else{
                        lastUpdate.text = "-"
                    }
                }
            }.start()
        }else{
            // Spinners stay visible until a later bind finds the graph downloaded.
            changeVisibilitySpinner(true, spinnerToday, spinnerMonth, spinnerUpdate)
        }
    }

    /**
     * The third parameter, despite its name, receives the last-update spinner.
     */
    private fun changeVisibilitySpinner(
        b: Boolean,
        spinnerToday: ProgressBar,
        spinnerMonth: ProgressBar,
        graphZone: ProgressBar
    ) {
        if(b){
            spinnerToday.visibility = View.VISIBLE
            spinnerMonth.visibility = View.VISIBLE
            graphZone.visibility = View.VISIBLE
        }else{
            spinnerToday.visibility = View.GONE
            spinnerMonth.visibility = View.GONE
            graphZone.visibility = View.GONE
        }
    }

    private fun getRecordsForZone(idZona: Int): List<Record> {

        // Only the current year's file is read.
        val file = getFile(Calendar.getInstance().get(Calendar.YEAR), idZona)
        var input: DataInputStream? = null
        val records = mutableListOf<Record>()

        try {
            input = DataInputStream(FileInputStream(file))

            // Each record holds day, month and zone as unsigned bytes, then 60 unsigned shorts: 3
            // + 120 = 123 bytes. A truncated last record raises EOFException, which is caught, so
            // the records read so far are returned. A missing file gives an empty list.
            while (input.available() > 0) {
                val giorno = input.readUnsignedByte()
                val mese = input.readUnsignedByte()
                val zona = input.readUnsignedByte()
                // The year is not stored in the record; the current year is assigned.
                val anno: Int = Calendar.getInstance().get(Calendar.YEAR)

                val valori = MutableList(60) {
                    input.readUnsignedShort()
                }

                records.add(Record(giorno, mese, zona, anno, valori))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The finally block closes the stream even when reading stops on an exception; input
            // is still null if opening the file failed.
            input?.close()
        }

        return records
    }

    /**
     * Builds filesDir/prog_central/<idCentral>/Graph, creating any missing directory level.
     * Returns the power file's last-modified time as "dd-MM-yyyy HH:mm", or an empty string when
     * the file does not exist.
     */
    private fun getFileLastUpdate(y: Int, idZone: Int): String {
        val fileGraph: File = File(MyApplication.filesDir.toString() + "/prog_central")

        if(!fileGraph.exists()){
            fileGraph.mkdir()
        }

        val myFileGraph = File(fileGraph.path + "/" + MyApplication.idCentral)
        if(!myFileGraph.exists()){
            myFileGraph.mkdir()
        }

        val myFileGraph2 = File(myFileGraph.path + "/Graph")
        if(!myFileGraph2.exists()){
            myFileGraph2.mkdir()
        }

        val myFileGraph3 = File(myFileGraph2.path + "/GraphPower_${y}_$idZone.csi")
        if(myFileGraph3.exists()) {
            val date: Date = Date(myFileGraph3.lastModified())
            return SimpleDateFormat("dd-MM-yyyy HH:mm").format(date)
        }
        return ""
    }

    /**
     * Zero-pads each field into "dd/MM/yyyy HH:mm"; Calendar.MONTH counts from 0, hence the +1.
     */
    private fun Calendar.format(): String {
        return String.format(
            "%02d/%02d/%04d %02d:%02d",
            get(Calendar.DAY_OF_MONTH),
            get(Calendar.MONTH) + 1,
            get(Calendar.YEAR),
            get(Calendar.HOUR_OF_DAY),
            get(Calendar.MINUTE)
        )
    }
}
