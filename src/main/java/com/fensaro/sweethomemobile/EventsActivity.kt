/*
 * Shows the panel's event history as a list that can be filtered and that loads more events as the
 * user scrolls. On resume it registers as an observer of the shared protocol object and asks it
 * for a number of events. When the protocol signals "readEvents", the activity copies the
 * protocol's event buffer, drops events outside the selected tab's family and hands the rest to
 * the RecyclerView adapter. Switching tabs re-filters the last buffer without a new request. The
 * observer is removed on pause, so notifications arrive only while the screen is in front.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.databinding.ActivityEventsBinding
import com.fensaro.sweethomemobile.protocol.structs.memoria_storica.EventRecord
import com.fensaro.sweethomemobile.protocol.utils.EventData
import com.fensaro.sweethomemobile.utils.EventElem
import com.google.android.material.tabs.TabLayout
import java.util.Observable
import java.util.Observer

@Suppress("DEPRECATION")
class EventsActivity : AppCompatActivity(), Observer {

    private lateinit var binding: ActivityEventsBinding
    private val listEvents = arrayListOf<EventRecord>()
    private var filter = "Tutti"
    /**
     * Starts at 8 and grows by 8 per scroll load; for typeCentr 0 or 2 it is set straight to 64,
     * so scrolling never asks for more.
     */
    private var requestEvents = 8
    /**
     * True from a scroll-triggered request until the next "readEvents" notification, so repeated
     * scroll callbacks do not send duplicate requests.
     */
    private var isLoading = false
    var adapter: EventElem? = null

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
        binding = ActivityEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        setListeners()
        if (MyApplication.myProtocol!!.typeCentr == 2) {
            requestEvents = 64
        } else if (MyApplication.myProtocol!!.typeCentr == 0) {
            requestEvents = 64
        }
        // The observer is attached before the request is sent, so the reply's notification reaches
        // this activity.
        MyApplication.myProtocol!!.addObserver(this)
        MyApplication.myProtocol!!.remoteEventRequest(false,false,requestEvents)
        startDialog(getString(R.string.download_eventi_in_corso),this)
    }

    override fun onPause() {
        super.onPause()
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    private fun readEvents() {
        // Visible rows mean an adapter is already installed and only its data is refreshed. With
        // no rows, for example after a filter left the list empty, a new layout manager and
        // adapter are installed.
        if (binding.linearListEvent.childCount > 0) {
            adapter!!.updateList(listEvents)
            runOnUiThread {
                binding.linearListEvent.adapter!!.notifyDataSetChanged()
            }
        } else {
            runOnUiThread {
                binding.linearListEvent.layoutManager = LinearLayoutManager(this)
                adapter = EventElem(this, listEvents)
                binding.linearListEvent.adapter = adapter
            }
        }
    }

    private fun setListeners() {
        binding.imageButtonBackHomeEvents.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                finish()
            }
            true
        }

        binding.tabLayoutFilter.getTabAt(0)!!.select()

        binding.tabLayoutFilter.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab label is the key that inFilter matches against.
                filter = tab!!.text.toString()
                clonaEventi()
                setFilter()
                readEvents()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        initScrollListener()
    }

    private fun initScrollListener() {
        binding.linearListEvent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (!isLoading) {
                    // On an empty list, size - 1 is -1, which equals RecyclerView.NO_POSITION, so
                    // an empty filtered list also triggers loadMore.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == listEvents.size - 1) {
                        loadMore()
                    }
                }
            }
        })
    }

    private fun loadMore() {
        // The count goes 8, 16, … up to 64, so seven scroll loads at most; after that only
        // typeCentr 1 shows the limit toast.
        if (requestEvents < 64) {
            requestEvents += 8
            isLoading = true
            startDialog(getString(R.string.download_eventi_in_corso),this)
            MyApplication.myProtocol!!.remoteEventRequest(false,false,requestEvents)
        } else {
            if (MyApplication.myProtocol!!.typeCentr == 1)
                Toast.makeText(this,getString(R.string.limite_massimo),Toast.LENGTH_LONG).show()
        }
    }

    // Removes in place the events whose family does not match the selected tab
    private fun setFilter() {
        // i points at the next element to keep and qty counts the elements not yet checked. A
        // removal shifts the next element into slot i, so i is not advanced. Example: [keep, drop,
        // keep] gives i=1, then the drop is removed, then the last element is checked at index 1.
        var i = 0
        var qty = listEvents.size
        while (qty > 0) {
            val eventData = EventData()
            eventData.EventCode = (listEvents[i].event_code.toInt() and 0xFFFF)
            // Type 1 takes the family from the 16-bit event_code; other types take it from the low
            // byte of event.
            if (MyApplication.myProtocol!!.typeCentr == 1) {
                eventData.EventCode = (listEvents[i].event_code.toInt() and 0xFFFF)
                eventData.setInfiniteEventFamily()
            } else {
                eventData.EventCode = (listEvents[i].event.toInt() and 0xFF)
                eventData.setIMXEventStringWithEventCode(this)
            }
            if (inFilter(eventData.FamilyAssigned)) {
                i++
            } else {
                listEvents.removeAt(i)
            }
            qty--
        }
    }

    /**
     * Each tab label maps to one family number; an unknown label keeps nothing.
     */
    private fun inFilter(familyAssigned: Int) = when(filter) {
        "Tutti" -> true
        "Allarmi" -> familyAssigned == 1
        "Stato" -> familyAssigned == 2
        "Programmazione" -> familyAssigned == 3
        "Tecnici" -> familyAssigned == 4
        "Domotica" -> familyAssigned == 9
        "Varie" -> familyAssigned == 5
        "Debug" -> familyAssigned == 6
        "Sensori" -> familyAssigned == 7
        "Utente" -> familyAssigned == 8
        else -> false
    }

    /**
     * The list is rebuilt from copies of the protocol's events, so filtering removes items only
     * from this activity's list and the protocol buffer is left untouched.
     */
    private fun clonaEventi() {
        while (listEvents.size > 0) {
            listEvents.removeAt(0)
        }

        for (i in MyApplication.myProtocol!!.tempData.events) {
            listEvents.add(i.getCopy())
        }
    }

    /**
     * "readEvents" refreshes the list and "restrictedUser" shows an error. Any other argument is
     * cast to String and handled as a connection error.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg == "readEvents") {
            isLoading = false
            clonaEventi()
            setFilter()
            readEvents()
            stopDialog(this)
        } else {
            if (arg == "restrictedUser") {
                stopDialog(this)
                showMessageError(this,getString(R.string.utente_ristretto),false)
            } else manageErrorConnection(arg as String,this)
        }
    }
}
