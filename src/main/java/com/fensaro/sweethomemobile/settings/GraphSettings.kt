/*
 * Lets the user download yearly graph records from the central for three kinds of zone: climate
 * thermostats, temperature probes and power meters. Each kind has a spinner whose items carry the
 * zone index as their tag. checkFile looks under filesDir/prog_central/<idCentral>/Graph for the
 * newest local file of each selected zone, shows when it was modified and remembers its year. A
 * download button asks the protocol for every year from the current one back to that year. The
 * protocol's notifications reach update, which refreshes the file status and closes or rewrites
 * the progress dialog, and the activity observes the protocol only between onResume and onPause.
 */
package com.fensaro.sweethomemobile.settings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.changeDialog
import com.fensaro.sweethomemobile.databinding.ActivityGraphSettingsBinding
import com.fensaro.sweethomemobile.menuItems.utils.TextAdapter
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.showAlert
import com.fensaro.sweethomemobile.startDialog
import com.fensaro.sweethomemobile.stopDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Observable
import java.util.Observer

/**
 * Oldest year any download request can include, whatever year is stored for a section.
 */
const val firstYear = 2023

class GraphSettings : AppCompatActivity(), Observer {

    private lateinit var binding: ActivityGraphSettingsBinding
    /**
     * Year of the newest local file that checkFile found for each section's selected zone, or 0
     * when there is none. The download buttons use it as the lower bound of the year list.
     */
    private var lastYearClima = 0
    private var lastYearCt = 0
    private var lastYearPower = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGraphSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Observing starts before any request can be sent. The spinners are refilled and the listeners
     * reassigned on every resume.
     */
    override fun onResume() {
        super.onResume()
        MyApplication.myProtocol!!.addObserver(this)
        checkData()
        setListeners()
    }

    /**
     * saveSettings runs before observing stops, and after that this screen no longer receives
     * download events.
     */
    override fun onPause() {
        super.onPause()
        saveSettings()
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    private fun checkData() {
        val dataLogNumberA = ArrayList<TextView>()
        var recordsLog: TextView
        // Counts the years since 2021; for example, in 2025 the loop yields 2025 down to 2022.
        val year = Calendar.getInstance()[Calendar.YEAR] - 2021
        for (x in 0 until year) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            recordsLog = TextView(this)
            recordsLog.text = (currentYear - x).toString()
            recordsLog.tag = Calendar.getInstance().get(Calendar.YEAR) - x
            dataLogNumberA.add(recordsLog)
        }
        var adapter: ArrayAdapter<TextView> = TextAdapter(this, android.R.layout.simple_spinner_item, 0, dataLogNumberA)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The spinners are filled before checkFile, because it reads each spinner's selected item
        // and that item's tag.
        setZoneClima()
        setZoneCT()
        setZonePower()
        checkFile()
    }

    /**
     * Formats with the device's default locale; the "dd-MM-yyyy HH:mm" pattern used below gives
     * day-month-year with a 24-hour time.
     */
    private fun dateToString(date: Date, format: String): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Creates the directory chain, one level at a time, and InfoGraph.csi when they are missing.
     * The scan for graph files runs only when InfoGraph.csi already existed, so on the call that
     * creates it the labels and last-year fields keep their previous values.
     */
    private fun checkFile() {
        var path: String
        val rootDir = File(MyApplication.filesDir.toString() + "/prog_central")
        if (!rootDir.exists()) rootDir.mkdir()
        path = rootDir.path + "/" + MyApplication.idCentral
        val progCentral = File(path)
        if (!progCentral.exists()) progCentral.mkdir()
        path = progCentral.path + "/Graph"
        val dir = File(path)
        if (!dir.exists()) dir.mkdir()
        path = dir.path + "/" + "InfoGraph.csi"
        val fileConsumi = File(path)
        if (!fileConsumi.exists()) {
            fileConsumi.createNewFile()
        } else {
            val yearR = Calendar.getInstance()[Calendar.YEAR]
            // Skipped when the section has no zones, because the cast of selectedItem needs at
            // least one item. The scan tries the current year down to 2023 and stops at the first
            // file that exists. In 2025 it checks GraphClima_2025_<zone>.csi, then 2024, then
            // 2023.
            if (binding.spinnerZonec.count > 0) {
                var file: File? = null
                lastYearClima = 0
                for (x in yearR downTo 2022 + 1) {
                    file = File(dir.path + "/GraphClima_" + x + "_" + ((binding.spinnerZonec.selectedItem as TextView).tag as Int) + ".csi")
                    if (file.exists()) {
                        lastYearClima = x
                        break
                    }
                }
                if (lastYearClima == 0) {
                    // runOnUiThread lets the labels be set from whichever thread calls checkFile,
                    // the observer callback included.
                    runOnUiThread { binding.textStateC.setText(R.string.file_assente) }
                } else {
                    // file is non-null here, because a non-zero year means the loop broke on an
                    // existing file.
                    val lastModDate = file!!.lastModified()
                    val date = Date(lastModDate)
                    runOnUiThread { binding.textStateC.text = getString(R.string.ultima_modifica) + ":\n" + dateToString(date, "dd-MM-yyyy HH:mm") }
                }
            }
            // Same search for the temperature probe files, keyed by probe slot number.
            if (binding.spinnerZonect.count > 0) {
                var file: File? = null
                lastYearCt = 0
                for (x in yearR downTo 2022 + 1) {
                    file = File(dir.path + "/GraphCT_" + x + "_" + ((binding.spinnerZonect.selectedItem as TextView).tag as Int) + ".csi")
                    if (file.exists()) {
                        lastYearCt = x
                        break
                    }
                }
                if (lastYearCt == 0) {
                    runOnUiThread { binding.textStateCt.setText(R.string.file_assente) }
                } else {
                    val lastModDate = file!!.lastModified()
                    val date = Date(lastModDate)
                    runOnUiThread { binding.textStateCt.text = getString(R.string.ultima_modifica) + ":\n" + dateToString(date, "dd-MM-yyyy HH:mm") }
                }
            }
            // Same search for the power meter files.
            if (binding.spinnerZonep.count > 0) {
                var file: File? = null
                lastYearPower = 0
                for (x in yearR downTo 2022 + 1) {
                    file = File(dir.path + "/GraphPower_" + x + "_" + ((binding.spinnerZonep.selectedItem as TextView).tag as Int) + ".csi")
                    if (file.exists()) {
                        lastYearPower = x
                        break
                    }
                }
                if (lastYearPower == 0) {
                    runOnUiThread { binding.textStateP.setText(R.string.file_assente) }
                } else {
                    val lastModDate = file!!.lastModified()
                    val date = Date(lastModDate)
                    runOnUiThread { binding.textStateP.text = getString(R.string.ultima_modifica) + ":\n" + dateToString(date, "dd-MM-yyyy HH:mm") }
                }
            }
        }
    }

    private fun setZoneClima() {
        val adapter: ArrayAdapter<TextView>
        val dataLogNumberA = ArrayList<TextView>()
        // The count is read as an unsigned byte, so a stored byte of -1 gives 255 rather than a
        // negative loop bound.
        var zoneCNumber = 0xff and MyApplication.myProtocol!!.myCentral.thermopointNumber.toInt()
        // With no thermostats the section's title and card are hidden, and the spinner gets an
        // empty adapter.
        if (zoneCNumber == 0) runOnUiThread {
            binding.titlesc.visibility = View.GONE
            binding.cardsc.visibility = View.GONE
        }
        for (x in 0 until zoneCNumber) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val recordsLog = TextView(this)
            // The item text is the thermostat's name decoded by NumericFunction.bytes2String. The
            // tag is its index, which is later sent as the zone byte.
            recordsLog.text = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[x].nome)
            recordsLog.tag = x
            dataLogNumberA.add(recordsLog)
        }
        adapter = TextAdapter(this, android.R.layout.simple_spinner_item, 0, dataLogNumberA)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerZonec.adapter = adapter
    }

    private fun setZoneCT() {
        val adapter: ArrayAdapter<TextView>
        val dataLogNumberA = ArrayList<TextView>()
        val positions = ArrayList<Int>()
        // Scans the 32 probe slots 0..31 and keeps those whose sonda value is non-zero. The tag is
        // the slot number, so probes in slots 3 and 7 carry tags 3 and 7, not 0 and 1.
        for (x in 0..31) if (MyApplication.myProtocol!!.myCentral.domotic.temperature[x].sonda.toInt() != 0) positions.add(x)
        if (positions.size == 0) runOnUiThread {
            binding.titlesct.visibility = View.GONE
            binding.cardsct.visibility = View.GONE
        }
        for (x in 0 until positions.size) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val recordsLog = TextView(this)
            recordsLog.text = NumericFunction.bytes2String(
                    MyApplication.myProtocol!!.myCentral.domotic.temperature[positions[x]].nome
            )
            recordsLog.tag = positions[x]
            dataLogNumberA.add(recordsLog)
        }
        adapter = TextAdapter(this, android.R.layout.simple_spinner_item, 0, dataLogNumberA)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerZonect.adapter = adapter
    }

    private fun setZonePower() {
        val adapter: ArrayAdapter<TextView>
        val dataLogNumberA = ArrayList<TextView>()
        // Same unsigned-byte count as for thermostats, here over the power meters in consumi.
        val zonePNumber = 0xff and MyApplication.myProtocol!!.myCentral.powerControllerNumber.toInt()
        if (zonePNumber == 0) runOnUiThread {
            binding.titlesp.visibility = View.GONE
            binding.cardsp.visibility = View.GONE
        }
        for (x in 0 until zonePNumber) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val recordsLog = TextView(this)
            recordsLog.text = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.domotic.consumi[x].nome)
            recordsLog.tag = x
            dataLogNumberA.add(recordsLog)
        }
        adapter = TextAdapter(this, android.R.layout.simple_spinner_item, 0, dataLogNumberA)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerZonep.adapter = adapter
    }

    private fun setListeners() {
        binding.backSettingGraph.setOnClickListener { finish() }
        binding.buttonc.setOnClickListener {
            startDialog(getString(R.string.download_rec), this@GraphSettings)
            // The request lists every year from the current one down to and including
            // lastYearClima, and not before firstYear.
            val currentYear = Calendar.getInstance()[Calendar.YEAR]
            val years = ArrayList<Int?>()
            var x = currentYear
            // For example, in 2025 with lastYearClima 2023, the list is [2025, 2024, 2023]. If
            // lastYearClima is the current year, the list holds the current year only.
            while (x >= lastYearClima && x >= firstYear) {
                years.add(x)
                x--
            }
            val yearReq = ByteArray(years.size)
            for (x2 in 0 until years.size) {
                // Years go out as two digits in one byte, e.g. 2024 becomes 24.
                yearReq[x2] = (years[x2]!! - 2000).toByte()
            }
            // Sends the selected thermostat's tag as a byte, together with the year list; the
            // outcome arrives later through update.
            MyApplication.myProtocol!!.remoteRecords(2, ((binding.spinnerZonec.selectedItem as TextView).tag as Int).toByte(), yearReq, 1)
        }
        binding.buttonct.setOnClickListener {
            startDialog(getString(R.string.download_rec), this@GraphSettings)
            // Same year list as the climate button, but bounded by lastYearCt; the zone byte here
            // is the probe slot.
            val currentYear = Calendar.getInstance()[Calendar.YEAR]
            val years = ArrayList<Int?>()
            var x = currentYear
            while (x >= lastYearCt && x >= firstYear) {
                years.add(x)
                x--
            }
            val yearReq = ByteArray(years.size)
            for (x2 in 0 until years.size) {
                yearReq[x2] = (years[x2]!! - 2000).toByte()
            }
            MyApplication.myProtocol!!.remoteRecords(3, ((binding.spinnerZonect.selectedItem as TextView).tag as Int).toByte(), yearReq, 1)
        }
        binding.buttonp.setOnClickListener {
            startDialog(getString(R.string.download_rec), this@GraphSettings)
            // Same request for the selected power meter, bounded by lastYearPower.
            val currentYear = Calendar.getInstance()[Calendar.YEAR]
            val years = ArrayList<Int?>()
            var x = currentYear
            while (x >= lastYearPower && x >= firstYear) {
                years.add(x)
                x--
            }
            val yearReq = ByteArray(years.size)
            for (x2 in 0 until years.size) {
                yearReq[x2] = (years[x2]!! - 2000).toByte()
            }
            MyApplication.myProtocol!!.remoteRecords(1, ((binding.spinnerZonep.selectedItem as TextView).tag as Int).toByte(), yearReq, 1)
        }
        // A new selection in any spinner reruns checkFile, which rechecks all three sections and
        // updates each last-year field.
        binding.spinnerZonec.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkFile()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerZonect.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkFile()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerZonep.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkFile()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun saveSettings() {
        val rootDir = File(MyApplication.filesDir.toString() + "/prog_central")
        val progCentral = File(rootDir.path + "/" + MyApplication.idCentral)
        val dir = File(progCentral.path + "/Graph")
        val fileConsumi = File(dir.path + "/" + "InfoGraph.csi")
    }

    /**
     * Read-complete and stop events refresh the file status and close the dialog. The two failure
     * events also show an alert before refreshing. PercentageUpdate rewrites the dialog text with
     * MyApplication.percentageValue to one decimal, so 42.36 becomes "42.4%", with the decimal
     * mark taken from the default locale. Any other argument is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if ("PowerGraphRead" == arg) {
            checkFile()
            stopDialog(this@GraphSettings)
        } else if ("ClimaGraphRead" == arg) {
            checkFile()
            stopDialog(this@GraphSettings)
        } else if ("CTempGraphRead" == arg) {
            checkFile()
            stopDialog(this@GraphSettings)
        } else if ("GraphReadStop" == arg) {
            checkFile()
            stopDialog(this@GraphSettings)
        } else if ("GraphReadNo" == arg) {
            stopDialog(this@GraphSettings)
            showAlert(getString(R.string.impossibile_leggere), this)
            checkFile()
        } else if ("RecordsReadFail" == arg) {
            stopDialog(this@GraphSettings)
            showAlert(getString(R.string.impossibile_leggere), this)
            checkFile()
        } else if ("PercentageUpdate" == arg) changeDialog(String.format("%.1f", MyApplication.percentageValue) + "%\n" + getString(R.string.download_rec), this@GraphSettings)
    }
}
