/*
 * Shows a list of BoxItem rows in a RecyclerView, one box_element view per item.
 * onCreateViewHolder inflates a row, and its ViewHolder caches the child views. onBindViewHolder
 * calls bind, which reads the item again from the shared list by position and fills in the name,
 * user count and timer. Tapping a row starts BoxSettingsActivity with the row position as
 * "boxIndex".
 */
package com.fensaro.sweethomemobile.smartbox.box

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.R

class BoxElement(private var myContext:Context, var data:ArrayList<BoxItem>) :  RecyclerView.Adapter<BoxElement.ViewHolder>() {
    /**
     * The cast throws ClassCastException at construction unless the context is an Activity, which
     * is needed to start the settings screen.
     */
    private var superActivity = myContext as Activity
    /**
     * This is the same list object as data, not a copy.
     */
    private val mData= data
    private val mInflater= LayoutInflater.from(myContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view:View=mInflater.inflate(R.layout.box_element,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setTexts(nameSingleBox:TextView,numUsers:TextView,position: Int){
        nameSingleBox.text = mData[position].name
        numUsers.text = mData[position].users.toString()
    }

    fun setTime(timeBox:TextView,layoutTimerBox:ConstraintLayout,position: Int){
        // For time 5 the label reads "5m" and the timer box shows. For 0 or less it is hidden, but
        // as INVISIBLE it still keeps its space.
        timeBox.text="${mData[position].time}m"
        if (mData[position].time>0){
            layoutTimerBox.visibility= View.VISIBLE
        }else{
            layoutTimerBox.visibility= View.INVISIBLE
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var nameSingleBox = itemView.findViewById<TextView>(R.id.nameSingleBox)
        var numUsers = itemView.findViewById<TextView>(R.id.numUsers)
        var timeBox = itemView.findViewById<TextView>(R.id.timeBox)
        var layoutTimerBox = itemView.findViewById<ConstraintLayout>(R.id.layoutTimerBox)

        init {
            // The listener is set once per holder and reads adapterPosition at tap time, so the
            // extra follows the row the holder shows then.
            itemView.setOnClickListener {
                // Intent per la nuova activity
                val intent = Intent(superActivity, BoxSettingsActivity::class.java)
                // Putextra per passare dati aggiuntivi all'activity
                intent.putExtra("boxIndex", adapterPosition)
                superActivity.startActivity(intent)
            }
        }
        fun bind(myData:BoxItem){
            setTexts(nameSingleBox,numUsers,adapterPosition)
            setTime(timeBox,layoutTimerBox,adapterPosition)
        }

    }
}
