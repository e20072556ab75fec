/*
 * Lists the smartboxes stored in the central in a RecyclerView, each with its name, its count of
 * assigned users and its reactivation time. Every onResume installs a fresh adapter over
 * dataBoxHolder and starts a background thread. That thread builds the rows from
 * MyApplication.myProtocol's central data and hands them to the UI thread in one batch. onPause
 * empties the list. loadGeneration ties each batch to the resume that started it, so rows from an
 * earlier visit are not appended to a later one.
 */
package com.fensaro.sweethomemobile.smartbox

import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.ActivityBoxListBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction.bytes2String
import com.fensaro.sweethomemobile.smartbox.box.BoxElement
import com.fensaro.sweethomemobile.smartbox.box.BoxItem

class BoxListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBoxListBinding
    private lateinit var BoxHolder: BoxElement
    private var dataBoxHolder = ArrayList<BoxItem>()
    /**
     * Each load and each pause bumps this value. A background batch is applied only while it still
     * matches the value it captured.
     */
    private var loadGeneration = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBoxListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        setListeners()
        populateListBox()
        // populateListBox must run first. onResume is on the UI thread, so its runOnUiThread body
        // runs at once and BoxHolder is set before the loader thread can post back to it.
        updateListBox()
    }

    override fun onPause() {
        super.onPause()
        // onResume reads every box again, so the old rows go first.
        loadGeneration++
        cleanList()
    }

    private fun setListeners() {
        binding.backSettingActivityListBox.setOnTouchListener { _, touchEvent ->
            when (touchEvent.action) {
                //on release
                MotionEvent.ACTION_UP -> {
                    finish()
                }
            }
            // Returning true consumes every touch on the back control, and only the release closes
            // the screen.
            true
        }
    }

    private fun populateListBox() {
        runOnUiThread {
            binding.recycleBox.layoutManager = LinearLayoutManager(this)
            BoxHolder = BoxElement(this, dataBoxHolder)
            binding.recycleBox.adapter = BoxHolder
        }
    }

    private fun updateListBox() {
        // Boxes are loaded only when typeCentr is 1; otherwise the list stays empty.
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            val generation = ++loadGeneration
            val thread = Thread {
                val items = ArrayList<BoxItem>()
                val dataSize = MyApplication.myProtocol!!.myCentral.generalArea.smartbox.box.size
                for (i in 0 until dataSize) {
                    val boxItem = BoxItem()
                    boxItem.indexBox = i
                    boxItem.name =
                        bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.smartbox.box[i].nome)
                    boxItem.users =
                        MyApplication.myProtocol!!.myCentral.generalArea.smartbox.box[i].users.countUsers()
                    // toUByte keeps the low 8 bits as unsigned, so the time shown ranges from 0 to
                    // 255.
                    boxItem.time =
                        MyApplication.myProtocol!!.myCentral.generalArea.smartbox.box[i].reactivation_time.toUByte()
                            .toInt()
                    items.add(boxItem)
                }
                val smartboxExtSize = MyApplication.myProtocol!!.myCentral.boxExt.size
                for (i in 0 until smartboxExtSize) {
                    val boxItem = BoxItem()
                    // Extension boxes are offset by 512 to set them apart from the main boxes'
                    // indexes, so boxExt[0] gets 512.
                    boxItem.indexBox = i + 512
                    boxItem.name =
                        bytes2String(MyApplication.myProtocol!!.myCentral.boxExt[i].nome)
                    boxItem.users =
                        MyApplication.myProtocol!!.myCentral.boxExt[i].users.countUsers()
                    boxItem.time =
                        MyApplication.myProtocol!!.myCentral.boxExt[i].reactivation_time.toUByte()
                            .toInt()
                    items.add(boxItem)
                }
                runOnUiThread {
                    // A pause or a newer load since this thread started changes loadGeneration.
                    // For example, a resume captures 1 and a pause bumps it to 2, so the late
                    // batch is dropped.
                    if (generation == loadGeneration) {
                        dataBoxHolder.addAll(items)
                        BoxHolder.notifyDataSetChanged()
                    }
                }
            }
            thread.start()
        }
    }

    private fun cleanList() {
        runOnUiThread {
            dataBoxHolder.removeAll(dataBoxHolder.toSet())
        }
    }

    /**
     * Only non-zero entries are counted, so a zero entry does not count as a user.
     */
    private fun UShortArray.countUsers(): Int {
        var count = 0
        for (i in 0 until this.size) {
            if (this[i] > 0u) count++
        }
        return count
    }
}
