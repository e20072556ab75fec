/*
 * Feeds a RecyclerView with event-log records. Each bind decodes the row's EventRecord into a
 * parallel EventData entry, choosing one of two decodings by the protocol's typeCentr, and records
 * its family for the icon. It then fills in the date and text and looks up camera bindings in the
 * database. The lookup decides whether to show a button that opens LoginTVCC at that event's time.
 * eventData and eventFamily are indexed by adapter position and are sized to the list at
 * construction and in updateList.
 */
package com.fensaro.sweethomemobile.utils

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.LoginTVCC
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.protocol.structs.memoria_storica.EventRecord
import com.fensaro.sweethomemobile.protocol.utils.EventData
import java.util.Date

class EventElem(private var myContext: Context?, data: ArrayList<EventRecord>) : RecyclerView.Adapter<EventElem.ViewHolder>() {
    private var mData: ArrayList<EventRecord> = data
    private val mInflater: LayoutInflater
    /**
     * One decoded entry per record, filled only when that row is bound.
     */
    private var eventData: Array<EventData> = Array(mData.size) { EventData() }
    private var mClickListener: ItemClickListener? = null
    /**
     * Family code per row, written by setInfoEventData. Rows not yet bound hold 0.
     */
    var eventFamily = Array(mData.size){0}
    private var channel: Int = -1
    /**
     * Together with channel, -1 means no matching camera binding. Both are reset for each row in
     * setOptionalButton.
     */
    private var nDVR: Int = -1

    init {
        this.mInflater = LayoutInflater.from(myContext)
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val view = mInflater.inflate(R.layout.event_elem_layout, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Must run first, because setIcon, setDateText and setText read what it fills in.
        setInfoEventData(position)

        holder.itemView.visibility = View.VISIBLE

        setIcon(holder, position)
        setDateText(holder, position)
        setText(holder, position)
        setOptionalButton(holder, position)

        holder.itemView.background = myContext!!.getDrawable(R.drawable.back_card_rounded)

    }

    private fun setInfoEventData(position: Int) {
        // Records from a central with typeCentr 1 carry a 16-bit event code and a group field. The
        // string comes from the record's toString, and the family comes from
        // setInfiniteEventFamily.
        if (MyApplication.myProtocol!!.typeCentr == 1){
            // Masking with 0xFF keeps the low 8 bits, so 0x1FF becomes 255.
            eventData[position].Giorno = mData[position].date.toInt() and 0xFF
            eventData[position].Mese = mData[position].month.toInt() and 0xFF
            eventData[position].Anno = mData[position].year.toInt() and 0xFF
            eventData[position].Ore = mData[position].hours.toInt() and 0xFF
            eventData[position].Minuti = mData[position].minutes.toInt() and 0xFF
            eventData[position].Secondi = mData[position].seconds.toInt() and 0xFF
            eventData[position].EventCode = mData[position].event_code.toInt() and 0xFFFF
            // Converted as unsigned, so an Int of -1 reads as 4294967295.
            eventData[position].Gruppo = Integer.toUnsignedString(mData[position].groups.toInt())
            eventData[position].EventString = mData[position].toString()
            eventData[position].setInfiniteEventFamily()
            eventFamily[position] = eventData[position].FamilyAssigned
        }else{
            eventData[position].Giorno = mData[position].date.toInt() and 0xFF
            eventData[position].Mese = mData[position].month.toInt() and 0xFF
            eventData[position].Anno = mData[position].year.toInt() and 0xFF
            eventData[position].Ore = mData[position].hours.toInt() and 0xFF
            eventData[position].Minuti = mData[position].minutes.toInt() and 0xFF
            eventData[position].Secondi = mData[position].seconds.toInt() and 0xFF
            eventData[position].Event1 = mData[position].event1.toInt() and 0xFF
            eventData[position].EventCode = mData[position].event.toInt() and 0xFF
            eventData[position].setIMXEventStringWithEventCode(myContext!!)
            eventFamily[position] = eventData[position].FamilyAssigned
        }
    }

    private fun setIcon(holder: ViewHolder, position: Int) {
        val imageView: ImageView = holder.itemView.findViewById(R.id.imgType)

        // Families 1 to 9 each pick a matching icon. Any other value, including the default 0,
        // shows the unknown icon.
        when (eventFamily[position]) {
            1 -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.siren))
            }
            2 -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.system_partial))
            }
            3 -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.setup))
            }
            4 -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.technic))
            }
            5 -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.another))
            }
            6 -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.chip))
            }
            7 -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.detector))
            }
            8 -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.user))
            }
            9 -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.automation))
            }
            else -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.unknown))
            }
        }
    }

    private fun setDateText(holder: ViewHolder, position: Int) {
        val txtDate: TextView = holder.itemView.findViewById(R.id.txtDate)
        txtDate.text = eventData[position].date
    }

    private fun setText(holder: ViewHolder, position: Int) {
        val txtStr: TextView = holder.itemView.findViewById(R.id.txtStr)
        txtStr.text = eventData[position].EventString
    }

    private fun setOptionalButton(holder: ViewHolder, position: Int) {
        // Reset for each row so that a previous row's match does not carry over.
        nDVR = -1
        channel = -1
        val cur: Cursor?
        cur = MyApplication.db!!.readAllCameraBinding()
        // Starts at the first row, and each loop step then moves on by one row.
        cur.moveToFirst()

        // Codes 1000 and 1003 need type, address and unit to match, while 1001 and 1004 need only
        // type and unit. Any other code skips the scan and hides the button.
        if (mData[position].event_code == 1000.toUShort() || mData[position].event_code == 1003.toUShort()) {
            if (cur.count != 0) {
                for (i in 0 until cur.count) {
                    // The binding's column 4 is stored one lower than the record's type, so a
                    // record type of 3 matches a stored 2. The loop does not stop at a match, so
                    // the last matching row wins.
                    if ((mData[position].peripheral_type == (cur.getInt(4) + 1).toUShort()) &&
                        (mData[position].peripheral_address == cur.getInt(5).toUShort()) &&
                        (mData[position].unity == cur.getInt(3).toUShort())
                    ) {
                        // nDVR holds the cursor row index of the match, and column 6 gives the
                        // channel.
                        nDVR = i
                        channel = cur.getInt(6)
                    }
                    cur.moveToNext()
                }
            }
        } else if (mData[position].event_code == 1001.toUShort() || mData[position].event_code == 1004.toUShort() ) {
            if (cur.count != 0) {
                for (i in 0 until cur.count) {
                    if ((mData[position].peripheral_type == (cur.getInt(4) + 1).toUShort()) &&
                                (mData[position].unity == cur.getInt(3).toUShort())
                       ) {
                        nDVR = i
                        channel = cur.getInt(6)
                    }
                    cur.moveToNext()
                }
            }
        }

        val imageBind: ImageView = holder.itemView.findViewById(R.id.imgBind)
        cur.close()

        if (nDVR == -1 && channel == -1) {
            imageBind.visibility = View.GONE
        } else {
            imageBind.visibility = View.VISIBLE
            // Acts only on ACTION_UP and consumes every event. The row's channel is kept for the
            // touch.
            val channelRow = channel
            imageBind.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val intent = Intent(myContext!!, LoginTVCC::class.java)
                    // Passes the current central's id under fromNot, the matched channel, and the
                    // event time.
                    intent.putExtra("fromNot", MyApplication.idCentral)
                    intent.putExtra("channel", channelRow)
                    // java.util.Date counts years from 1900 and months from 0. A stored year of 24
                    // is therefore passed as 124, and a month of 1 as 0.
                    intent.putExtra("alarm", Date((mData[position].year.toInt() and 0xFF) + 100,
                                                 (mData[position].month.toInt() and 0xFF) - 1,
                                                 mData[position].date.toInt() and 0xFF,
                                                 mData[position].hours.toInt() and 0xFF,
                                                 mData[position].minutes.toInt() and 0xFF,
                                                 mData[position].seconds.toInt() and 0xFF
                                                ))
                    ContextCompat.startActivity(myContext!!, intent, null)
                }
                true
            }
            imageBind.setImageDrawable(AppCompatResources.getDrawable(myContext!!, R.drawable.tvcc))
        }

    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }


    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound to an
            // item.
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }

    }

    // parent activity will implement this method to respond to click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Replaces the data and resizes both parallel arrays. Earlier decoded entries are discarded
     * and refilled on the next binds.
     */
    fun updateList(data: ArrayList<EventRecord>) {
        mData = data
        eventData = Array(mData.size) { EventData() }
        eventFamily = Array(mData.size){0}
    }

}
