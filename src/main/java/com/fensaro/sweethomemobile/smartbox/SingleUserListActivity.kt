/*
 * Lists the central's single users, with a name search and four filter chips. On each resume the
 * activity registers as an observer and asks the protocol for the user data. When
 * "userPermissionRead" arrives, update recreates the adapter, and updateListBox fills startList
 * from myCentral.users and the enable bitmap. startList always holds every item.
 * dataSingleUserHolder is the shown list: either startList itself or a filtered copy that
 * checkFilter or filterList builds before recreating the adapter. onPause unregisters, empties
 * both lists, unchecks the chips and zeroes filterValue.
 */
package com.fensaro.sweethomemobile.smartbox

import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.databinding.ActivitySingleUserListBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.smartbox.singleUser.SingleUserElement
import com.fensaro.sweethomemobile.smartbox.singleUser.SingleUserItem
import java.util.Locale
import java.util.Observable
import java.util.Observer
import kotlin.experimental.and

class SingleUserListActivity: AppCompatActivity(), Observer {
    
    private lateinit var binding: ActivitySingleUserListBinding
    
    /**
     * A new adapter instance is assigned each time populateListBox runs.
     */
    private lateinit var SingleUserHolder: SingleUserElement
    /**
     * Bitmask of the checked chips, where chip1 is 1, chip2 is 2, chip3 is 4 and chip4 is 8.
     */
    private var filterValue: UInt = 0u
    /**
     * This may be the same object as startList, so adding to one can add to the other.
     */
    private var dataSingleUserHolder: ArrayList<SingleUserItem> = ArrayList()
    /**
     * Every filter and search starts again from this list.
     */
    private var startList: ArrayList<SingleUserItem> = ArrayList()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleUserListBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
    
    override fun onResume() {
        super.onResume()
        // Registration comes before the request so that its notification is seen. The !! makes
        // onResume throw if the protocol is null.
        MyApplication.myProtocol!!.addObserver(this)
        MyApplication.myProtocol!!.remoteSingleUserProgram(0x0B.toByte(), 0)
        setListeners()
    }
    
    override fun onPause() {
        MyApplication.myProtocol!!.deleteObserver(this)
        // Empties both the shown list and startList, which the next reading fills again.
        cleanList()
        // Unchecking a checked chip fires its listener, which clears that bit and rebuilds the
        // adapter from the now empty list.
        binding.chip1.isChecked = false
        binding.chip2.isChecked = false
        binding.chip3.isChecked = false
        binding.chip4.isChecked = false
        filterValue = 0u
        super.onPause()
    }
    
    private fun setListeners() {
        // Returning true consumes every touch event. The activity finishes only on ACTION_UP.
        binding.imageButtonBackSingleUserList.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                finish()
            }
            true
        }
        // The object implements both the framework and the appcompat query listener, so it fits
        // whichever SearchView type the binding field has.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                // The name search ignores the chip mask, and a chip change likewise ignores the
                // search text.
                filterList(newText)
                return false
            }
        }
        )
        binding.chip1.setOnCheckedChangeListener{_, isChecked->
            changeFilterValue(1u, isChecked)
        }
        binding.chip2.setOnCheckedChangeListener{_, isChecked->
            changeFilterValue(2u, isChecked)
        }
        binding.chip3.setOnCheckedChangeListener{_, isChecked->
            changeFilterValue(4u, isChecked)
        }
        binding.chip4.setOnCheckedChangeListener{_, isChecked->
            changeFilterValue(8u, isChecked)
        }
    }
    
    /**
     * The guards make repeated events harmless. For example, with mask 5, unchecking chip3 gives 5
     * xor 4 = 1, while unchecking it again leaves 1 instead of toggling the bit back on.
     */
    private fun changeFilterValue(filter: UInt, isChecked: Boolean) {
        if (isChecked) {
            if ((filterValue and filter) == 0u)
                filterValue = filterValue or filter
        }
        else {
            if ((filterValue and filter) != 0u)
                filterValue = filterValue xor filter
        }
        checkFilter()
    }
    
    private fun checkFilter() {
        if (filterValue != 0u) {
            dataSingleUserHolder = ArrayList<SingleUserItem>()
            for (data in startList) {
                // An item is kept if it shares any bit with the mask. For example, an item filter
                // of 2 against a mask of 3 is kept.
                if ((data.filter and filterValue) != 0u) {
                    dataSingleUserHolder.add(data)
                }
            }
        }
        else {
            // Without a filter, the shown list becomes the very same object as startList, not a
            // copy.
            dataSingleUserHolder = startList
        }
        populateListBox()
        // This notify is posted after populateListBox's runnable, so it reaches the new adapter.
        // Exceptions such as a missing adapter are swallowed.
        runOnUiThread {
            try {
                binding.recycleSingleUser.adapter!!.notifyDataSetChanged()
            }
            catch (_: Exception) {}
        }
    }
    
    private fun filterList(filterName: String?) {
        if (filterName != null) {
            dataSingleUserHolder = ArrayList<SingleUserItem>()
            for (data in startList) {
                // The match is a case-insensitive substring test using Locale.ROOT. Empty text
                // matches every item.
                if (data.name.lowercase(Locale.ROOT).contains(filterName.lowercase(Locale.ROOT))) {
                    dataSingleUserHolder.add(data)
                }
            }
        }
        else {
            dataSingleUserHolder = startList
        }
        populateListBox()
        runOnUiThread {
            try {
                binding.recycleSingleUser.adapter!!.notifyDataSetChanged()
            }
            catch (_: Exception) {}
        }
    }
    
    private fun populateListBox() {
        this@SingleUserListActivity.runOnUiThread(java.lang.Runnable {
            // Each call attaches a new layout manager and an adapter bound to whatever list object
            // dataSingleUserHolder holds at that moment.
            binding.recycleSingleUser.layoutManager = LinearLayoutManager(this)
            SingleUserHolder = SingleUserElement(this, dataSingleUserHolder)
            binding.recycleSingleUser.adapter = SingleUserHolder
        })
    }
    
    private fun updateListBox() {
        // Only central type 1 is read. For any other type the lists stay empty.
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            // Builds the items on a worker thread, then appends them to both lists on the UI
            // thread and notifies the adapter.
            Thread{
                val newItems = ArrayList<SingleUserItem>()
                for (indexLoop in MyApplication.myProtocol!!.myCentral.users.indices) {
                    val dataSingleUser = SingleUserItem()
                    dataSingleUser.indexUser = indexLoop
                    dataSingleUser.name =  NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.users[indexLoop].nome)
                    val codice = MyApplication.myProtocol!!.myCentral.users[indexLoop].codice
                    // A code equal to UInt.MAX_VALUE marks the slot as empty.
                    dataSingleUser.empty = codice != null && codice == UInt.MAX_VALUE
                    dataSingleUser.from = MyApplication.myProtocol!!.myCentral.users[indexLoop].attivo_da
                    dataSingleUser.to = MyApplication.myProtocol!!.myCentral.users[indexLoop].attivo_a
                    dataSingleUser.permissionDays = MyApplication.myProtocol!!.myCentral.users[indexLoop].giorni_permesso
                    dataSingleUser.blockDays = MyApplication.myProtocol!!.myCentral.users[indexLoop].giorni_blocco
                    // Un bit di abilitazione per utente, otto utenti per byte
                    val base = indexLoop / 8
                    // base is the byte index and offset is the bit index within it. For example,
                    // user 13 gives base 1 and offset 5, so bitwise[5] is tested in byte 1.
                    val offset = (indexLoop - (base * 8))
                    dataSingleUser.enabled = (MyApplication.myProtocol!!.tempData.singleUserEnabled[base] and bitwise[offset].toByte()) != 0.toByte()
                    dataSingleUser.setFilters()
                    newItems.add(dataSingleUser)
                }
                runOnUiThread {
                    // By this point the adapter posted from update is attached, so appending and
                    // notifying updates the rows in place.
                    startList.addAll(newItems)
                    // After a filter reset both names hold the same list.
                    if (dataSingleUserHolder !== startList) dataSingleUserHolder.addAll(newItems)
                    binding.recycleSingleUser.adapter?.notifyDataSetChanged()
                }
            }.start()
        }
    }
    
    private fun cleanList() {
        this@SingleUserListActivity.runOnUiThread(java.lang.Runnable {
            // Both lists are emptied in place, so any adapter that holds either list sees the
            // change. The work is posted, so it runs after earlier queued UI tasks.
            dataSingleUserHolder.removeAll(dataSingleUserHolder.toSet())
            startList.removeAll(startList.toSet())
        })
    }
    
    override fun update(o: Observable?, arg: Any?) {
        // populateListBox runs first so that an adapter exists before updateListBox appends the
        // items.
        if (arg == "userPermissionRead") {
            populateListBox()
            updateListBox()
        }
    }
}
