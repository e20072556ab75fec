/*
 * Shows the alarm causes reported by the central unit as a list of cards. A background thread
 * sends a system check request each second while the screen is resumed and no request is in
 * flight. The protocol object notifies this activity as an observer. On "setDetectors" the list is
 * cleared, the parser reloads and cards are rebuilt for the kind of central. Other notifications
 * count as errors: polling resumes until five accumulate, then it stops and a message is shown.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityAlarmBinding
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.AlarmParser
import com.fensaro.sweethomemobile.utils.DetectorAlarm
import java.util.Observable
import java.util.Observer

class AlarmActivity : AppCompatActivity(), Observer {

    private lateinit var binding: ActivityAlarmBinding
    private var threadPolling: Thread? = null
    /**
     * Written on the UI thread and read by the polling thread, so it is volatile to make changes
     * visible between them.
     */
    @Volatile
    private var canPoll = false
    /**
     * Set by the polling thread before each request and cleared by update when data or a
     * recoverable error arrives, so only one request is outstanding at a time.
     */
    @Volatile
    private var isBusy = false
    /**
     * Counts errors since the last successful data notification and is reset to 0 by it.
     */
    private var nError = 0
    private var parser: AlarmParser? = null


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
        binding = ActivityAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        checkDarkMode(this)

        // Sends a system check request every second until interrupted
        threadPolling = Thread {
            // Interrupting the thread during sleep throws, and the catch then ends the loop, which
            // is how the thread stops; any other exception ends it the same way.
            try {
                while (true) {
                    Thread.sleep(1000)
                    if (canPoll && !isBusy) {
                        isBusy = true
                        MyApplication.myProtocol!!.remoteSystemCheckRequest(22)
                    }
                }
            } catch (ie: Exception) {
                return@Thread
            }
        }
        threadPolling!!.start()

        binding.imageButtonBackListAlarm.setOnClickListener {
            // Polling is disabled before the interrupt, so no new request starts between the two
            // steps.
            canPoll = false
            threadPolling?.interrupt()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // A new parser is built on each resume. The observer is registered before polling is
        // enabled, so the first response already reaches update.
        parser = AlarmParser(this)
        MyApplication.myProtocol!!.addObserver(this)
        canPoll = true
    }

    override fun onPause() {
        super.onPause()
        MyApplication.setStopped(false)
        MyApplication.myProtocol!!.deleteObserver(this)
        canPoll = false
    }

    override fun onDestroy() {
        canPoll = false
        threadPolling?.interrupt()
        super.onDestroy()
    }

    override fun onBackPressed() {
        canPoll = false
        threadPolling?.interrupt()
        super.onBackPressed()
    }

    /**
     * A View can have only one parent, so a card still attached elsewhere is detached first. The
     * work is posted to the UI thread because update may run on another thread.
     */
    private fun addElement(card: DetectorAlarm) {
        runOnUiThread {
            if (card.parent != null) (card.parent as ViewGroup).removeView(card)
            binding.linearAlarm.addView(card)
        }
    }

private fun setView() {
    // typeCentr 1 selects channels, lines and I-plus module lines from myCentral's lists; any
    // other value uses the IMX layout, which reads names from packed byte arrays.
    if (MyApplication.myProtocol!!.typeCentr == 1) {
        addChannels()
        addCPLines()
        addIplusLines()
    } else {
        addInfoIMX()
    }
}

    /**
     * Posted to the UI thread like addElement, so the clear is queued ahead of the cards that
     * setView adds next.
     */
    private fun cleanAll() {
        runOnUiThread {
            binding.linearAlarm.removeAllViews()
        }
    }

    /**
     * Each channel with at least one cause gets one card. Its causes are joined with a trailing
     * tab, e.g. ["A","B"] becomes "A\tB\t". Index x must also be valid in myCentral.channels.
     */
    private fun addChannels() {
        val nr = parser!!.channelsAlarms.size
        for (x in 0 until nr) {
            if (parser!!.channelsAlarms[x].size != 0) {
                var causes = ""
                for (i in parser!!.channelsAlarms[x].indices) {
                    parser!!.channelsAlarms[x][i].apply {
                        causes+=this.plus("\t")
                    }
                }
                // An address of 512 or more marks a wireless channel, e.g. 511 is wired and 512 is
                // wireless.
                val isWireless = MyApplication.myProtocol!!.myCentral.channels[x].indirizzo.toUInt() >= 512u
                addElement(DetectorAlarm(this, NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.channels[x].nome), causes, isWireless))
            }
        }
    }

    /**
     * Line x takes its name from generalArea.io at the same index.
     */
    private fun addCPLines() {
        val nr = parser!!.linesAlarms.size
        for (x in 0 until nr) {
            if (parser!!.linesAlarms[x].size != 0) {
                var causes = ""
                for (i in parser!!.linesAlarms[x].indices) {
                    parser!!.linesAlarms[x][i].apply {
                        causes+=this.plus("\t")
                    }
                }
                addElement(DetectorAlarm(this, NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.io[x].nome), causes, false))
            }
        }
    }

    /**
     * Two levels: x is the I-plus module and y the line within it, named from iplus[x].io[y].
     */
    private fun addIplusLines() {
        val nc = parser!!.linesIplusAlarms.size
        for (x in 0 until nc) {
            val nl = parser!!.linesIplusAlarms[x].size
            for (y in 0 until nl) {
                if (parser!!.linesIplusAlarms[x][y].size != 0) {
                    var causes = ""
                    for (i in parser!!.linesIplusAlarms[x][y].indices) {
                        parser!!.linesIplusAlarms[x][y][i].apply {
                            causes+=this.plus("\t")
                        }
                    }
                    addElement(DetectorAlarm(this, NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.iplus[x].io[y].nome), causes, false))
                }
            }
        }
    }

    /**
     * Names come from fixed-size slots. Line or channel i is read at offset i*32 with length 32.
     */
    private fun addInfoIMX() {

        for (i in parser!!.linesAlarms.indices) {
            if (parser!!.linesAlarms[i].size != 0) {
                var causes = ""
                parser!!.linesAlarms[i].apply { for (x in 0 until this.size)
                    parser!!.linesAlarms[i][x].apply {
                        causes+=this.plus("\t")
                    }
                }
                addElement(DetectorAlarm(this, NumericFunction.bytes2String(DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral.nameLines, i * 32, 32)), causes, false))
            }
        }

        for (i in parser!!.channelsAlarms.indices) {
            if (parser!!.channelsAlarms[i].size != 0) {
                var causes = ""
                parser!!.channelsAlarms[i].apply { for (x in 0 until this.size)
                    parser!!.channelsAlarms[i][x].apply {
                        causes+=this.plus("\t")
                    }
                }
                // In this layout, a channel address of 15 or more counts as wireless.
                val isWireless = MyApplication.myProtocol!!.myCentral.channelAddress[i].toInt() >= 15
                addElement(DetectorAlarm(this, NumericFunction.bytes2String(DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral.nameChannels, i * 32, 32)), causes, isWireless))
            }
        }

        // C1 and C2 share nameC1C2. Each 32-byte record holds the C1 name in its first 16 bytes
        // and the C2 name in its last 16. For index 2, C1 reads bytes 64–79 and C2 reads bytes
        // 80–95.
        for (i in parser!!.c1Alarms.indices) {
            if (parser!!.c1Alarms[i].size != 0) {
                var causes = ""
                parser!!.c1Alarms[i].apply { for (x in 0 until this.size)
                    parser!!.c1Alarms[i][x].apply {
                        causes+=this.plus("\t")
                    }
                }
                addElement(DetectorAlarm(this, NumericFunction.bytes2String(DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral.nameC1C2, i * 32, 16)), causes, false))
            }
        }

        for (i in parser!!.c2Alarms.indices) {
            if (parser!!.c2Alarms[i].size != 0) {
                var causes = ""
                parser!!.c2Alarms[i].apply { for (x in 0 until this.size)
                    parser!!.c2Alarms[i][x].apply {
                        causes+=this.plus("\t")
                    }
                }
                addElement(DetectorAlarm(this, NumericFunction.bytes2String(DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral.nameC1C2, i * 32 + 16, 16)), causes, false))
            }
        }
    }

    /**
     * Below five errors, clearing isBusy lets the next tick retry. For example, the fourth timeout
     * leaves nError at 4 and polling continues, while the fifth stops polling and shows msg.
     */
    private fun manageError(msg: String) {
        nError++
        if (nError >= 5) {
            threadPolling?.interrupt()
            showMessageError(this, msg, false)
        } else {
            isBusy = false
        }
    }

    /**
     * After data arrives, the list is cleared, then the parser rereads, then the cards are
     * rebuilt. The error count and the busy flag are reset so polling continues.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (data == "setDetectors") {
            cleanAll()
            parser!!.readData()
            nError = 0
            isBusy = false
            setView()
        } else if (data == "restrictedUser") {
            // A restricted user stops polling at once, without going through the error count.
            threadPolling?.interrupt(); nError = 0; isBusy = false;
            showMessageError(this, getString(R.string.utente_ristretto), false)
        } else if (data == "timeoutResp") {
            manageError(getString(R.string.timeout_connessione))
        } else if (data == "timeoutCloud") {
            manageError(getString(R.string.timeout_di_connessione_al_cloud))
        } else if (data == "notFoundCloud") {
            manageError(getString(R.string.centrale_non_connessa_al_cloud))
        } else if (data == "notRegisteredCloud") {
            // Presetting nError to 5 makes manageError reach 6, so this error stops polling on its
            // first occurrence; the wrong-password case works the same way.
            nError = 5;  manageError(getString(R.string.centrale_non_registrata_al_cloud))
        } else if (data == "busyCloud" || data == "sleepCloud") {
            manageError(getString(R.string.centrale_occupata))
        } else if (data == "passErrorCloud") {
            nError = 5; manageError(getString(R.string.password_cloud_errata))
        }
    }
}
