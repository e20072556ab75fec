/*
 * RecyclerView adapter showing one switch per AbilEvItem. Each row is labeled with its channel's
 * name from myCentral and reflects the item's state. Tapping a switch flips the state in the same
 * list object the activity owns, and the activity later copies that state into the write buffer.
 */
package com.fensaro.sweethomemobile.utils.snapshot

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.protocol.NumericFunction

class AbilEvElement internal constructor(private var myContext: Context, var data: ArrayList<AbilEvItem>): RecyclerView.Adapter<AbilEvElement.ViewHolder>() {
    private val mData: ArrayList<AbilEvItem>
    private val mInflater: LayoutInflater
    /**
     * The cast throws ClassCastException if the adapter is built with a context that is not an
     * Activity.
     */
    private var superActivity = myContext as Activity

    init {
        mData = data
        mInflater = LayoutInflater.from(myContext)
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.abil_ev_element, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the switch in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Only central type 1 sets the label and check state; for any other type the switch is left as
     * it is.
     */
    private fun setValueAndName(s: Switch, position: Int) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            s.text = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.channels[mData[position].indexChannel].nome).trim('\u0000').replaceFirst("\\s++$".toRegex(), "")
            s.isChecked = mData[position].state
        }
    }

    private fun logicaComandi(position: Int) {
        // Only the model changes; the switch has already flipped itself on click, so the two stay
        // in step.
        mData[position].state = !mData[position].state
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var switch : Switch = itemView.findViewById(R.id.switchAbil)
        init {
            switch.setOnClickListener {
                logicaComandi(adapterPosition)
            }
        }
        fun bind(myData: AbilEvItem) {
            // The row is filled by its adapter position, not from myData.
            setValueAndName(switch, adapterPosition)
        }
    }

}
