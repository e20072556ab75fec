/*
 * Lists, in a RecyclerView backed by dataSnapshotHolder, the central's channels whose device code
 * is in a fixed set and whose groups overlap groupPermission. onResume empties the list and
 * attaches a fresh SnapshotElement adapter. It then starts a background thread that scans the
 * channel data in MyApplication.myProtocol.myCentral and posts each matching SnapshotItem back to
 * the UI thread. The scan reads per-channel objects when typeCentr is 1, and parallel arrays of
 * codes, group masks and packed 32-byte names otherwise. onStop empties the list again, and a
 * button opens AbilEasyVISIONActivity.
 */
package com.fensaro.sweethomemobile

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensaro.sweethomemobile.databinding.ActivityListSnapshotDetectorBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.snapshot.AbilEasyVISIONActivity
import com.fensaro.sweethomemobile.utils.snapshot.SnapshotElement
import com.fensaro.sweethomemobile.utils.snapshot.SnapshotItem

class ListSnapshotDetector : AppCompatActivity() {

    private lateinit var binding: ActivityListSnapshotDetectorBinding

    /**
     * Assigned in populateListChannels; the scan threads call notifyDataSetChanged on it, so it
     * must be set before updateListChannels runs.
     */
    private lateinit var SnapshotHolder: SnapshotElement
    /**
     * Shared by the adapter and the scan threads; it is changed only inside runOnUiThread blocks,
     * which keeps every change on the UI thread.
     */
    private val dataSnapshotHolder: ArrayList<SnapshotItem> = ArrayList()


    override fun onStart() {
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        // svuota la lista dei canali
        cleanList()
        MyApplication.activityTracker.activityStopped()
    }

    /**
     * Create activity
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListSnapshotDetectorBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        //set Full Screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Resume activity
     *
     */
    override fun onResume() {
        super.onResume()
        setListeners()
        // onResume runs on the UI thread, so the runOnUiThread blocks in cleanList and
        // populateListChannels run at once and in this order: the list is emptied and the adapter
        // assigned before the scan thread can post its first item.
        cleanList()
        populateListChannels()
        updateListChannels()
    }

    /**
     * Pause activity
     *
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Imposta i listeners
     */
    private fun setListeners() {
        //torna indietro
        binding.imageButtonBackSnaspshotList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                finish()
            }
            // Returning true consumes each event, so this view gets the whole gesture and only the
            // release (ACTION_UP) closes the screen.
            true
        }

        //configura abilitazioni gestione easyvision
        binding.imageViewSelectAbil.setOnClickListener {
            startActivity(Intent(this, AbilEasyVISIONActivity::class.java))
        }
    }

    /**
     * popola recycleview contente snapshot
     *
     */
    private fun populateListChannels() {
        runOnUiThread {
            binding.recycleListChannels.layoutManager =
                LinearLayoutManager(this)

            // A new adapter is created on each resume, wrapping the same dataSnapshotHolder list.
            SnapshotHolder = SnapshotElement(
                this,
                dataSnapshotHolder
            )

            binding.recycleListChannels.adapter = SnapshotHolder
        }

    }

    /**
     *
     * verifica quali sono gli idchannel a disposizioni ed aggiorna la lista
     */
    private fun updateListChannels() {
        if (MyApplication.myProtocol!!.typeCentr == 1) { //SIstema
            // Runs off the UI thread; each match is added through its own runOnUiThread post, so
            // rows appear one at a time and the adapter is refreshed after each one.
            Thread {
                val limitChannel = MyApplication.myProtocol!!.myCentral!!.channels.size
                for (i in 0 until limitChannel) {
                    val idChannel =
                        MyApplication.myProtocol!!.myCentral!!.channels[i].dispositivo
                    // Only channels whose dispositivo code is one of the listed values go on to
                    // the group check.
                    if (idChannel == 97.toUByte()
                        || idChannel == 96.toUByte()
                        || idChannel == 52.toUByte()
                        || idChannel == 80.toUByte()
                        || idChannel == 80.toUByte()
                        || idChannel == 100.toUByte()
                        || idChannel == 53.toUByte()
                        || idChannel == 79.toUByte()
                        || idChannel == 146.toUByte()
                        || idChannel == 147.toUByte()
                        || idChannel == 154.toUByte()
                        || idChannel == 153.toUByte()
                        || idChannel == 158.toUByte()
                        || idChannel == 159.toUByte()
                        || idChannel == 160.toUByte()
                    ) {
                        //selezionati solo canali appartenenti a gruppi abilitati
                        if ((groupPermission and MyApplication.myProtocol!!.myCentral!!.channels[i].gruppi) != 0u) {
                            // Reached only when gruppi shares at least one set bit with
                            // groupPermission: gruppi 0b0110 with groupPermission 0b0010 gives
                            // 0b0010 and is kept, while 0b0100 with 0b0010 gives 0 and is skipped.
                            val snaphotTemp = SnapshotItem()
                            // indexChannel keeps the position in the central's channel table, not
                            // the position in the displayed list.
                            snaphotTemp.indexChannel = i

                            snaphotTemp.name = NumericFunction.bytes2String(
                                MyApplication.myProtocol!!.myCentral!!.channels[i].nome
                            )
                            // idChannel repeats the code already tested; isWlink below is derived
                            // from it and is true only for 52, 146, 100, 53 and 153.
                            snaphotTemp.idChannel = (
                                MyApplication.myProtocol!!.myCentral!!.channels[i].dispositivo
                            )
                            // canali wireless
                            snaphotTemp.isWlink =
                                ((snaphotTemp.idChannel == 52.toUByte()
                                        || snaphotTemp.idChannel == 146.toUByte()
                                        || snaphotTemp.idChannel == 100.toUByte()
                                        || snaphotTemp.idChannel == 53.toUByte()
                                        || snaphotTemp.idChannel == 153.toUByte()))
                            runOnUiThread {
                                dataSnapshotHolder.add(snaphotTemp) //aggiorna la lista dei canali
                                SnapshotHolder.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }.start()
        } else { //IOX
            Thread {
                // For a central type other than 1, codes, group masks and names sit in parallel
                // arrays indexed by channel, and the size of channelDisp sets the count.
                val limitChannel = MyApplication.myProtocol!!.myCentral!!.channelDisp.size
                for (i in 0 until limitChannel) {
                    val idChannel =
                        MyApplication.myProtocol!!.myCentral!!.channelDisp[i]
                    // channelDisp holds signed bytes, so codes above 127 match through toByte
                    // wrapping: 146.toByte() is -110, the same bit pattern a stored 0x92 has.
                    if (idChannel == 97.toByte()
                        || idChannel == 96.toByte()
                        || idChannel == 52.toByte()
                        || idChannel == 80.toByte()
                        || idChannel == 80.toByte()
                        || idChannel == 100.toByte()
                        || idChannel == 53.toByte()
                        || idChannel == 79.toByte()
                        || idChannel == 146.toByte()
                        || idChannel == 147.toByte()
                        || idChannel == 154.toByte()
                        || idChannel == 153.toByte()
                        || idChannel == 158.toByte()
                        || idChannel == 159.toByte()
                        || idChannel == 160.toByte()
                    ) {
                        //selezionati solo canali appartenenti a gruppi abilitati
                        if ((groupPermission and MyApplication.myProtocol!!.myCentral!!.channelGroup[i].toUInt()) != 0u) {
                            // channelGroup[i] is widened with toUInt before masking, and a
                            // negative byte is sign-extended, so -128 becomes 0xFFFFFF80.
                            val snaphotTemp = SnapshotItem()
                            snaphotTemp.indexChannel = i

                            // Names are packed 32 bytes per channel in nameChannels, so channel i
                            // is copied from offset i*32; for example, channel 3 comes from bytes
                            // 96..127.
                            val nameBuff = ByteArray(32)
                            NumericFunction.constrainedCopy(
                                MyApplication.myProtocol!!.myCentral!!
                                    .nameChannels,
                                i * 32, nameBuff, 0,
                                32
                            )
                            snaphotTemp.name = NumericFunction.bytes2String(nameBuff)
                            // toUByte maps the signed code back into 0..255, so a 146 stored as
                            // -110 equals 146.toUByte() in the isWlink test.
                            snaphotTemp.idChannel = (
                                (MyApplication.myProtocol!!.myCentral!!
                                    .channelDisp[i]).toUByte()
                            )
                            // canali wireless
                            snaphotTemp.isWlink =
                                ((snaphotTemp.idChannel == 52.toUByte()
                                        || snaphotTemp.idChannel == 146.toUByte()
                                        || snaphotTemp.idChannel == 100.toUByte()
                                        || snaphotTemp.idChannel == 53.toUByte()
                                        || snaphotTemp.idChannel == 153.toUByte()))
                            runOnUiThread {
                                dataSnapshotHolder.add(snaphotTemp) //aggiorna la lista dei canali
                                SnapshotHolder.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }.start()
        }
    }

    private fun cleanList() {
        runOnUiThread {
            // Removing a set of every element empties the list; no adapter notification is sent
            // from here.
            dataSnapshotHolder.removeAll(dataSnapshotHolder.toSet())
        }
    }
}
