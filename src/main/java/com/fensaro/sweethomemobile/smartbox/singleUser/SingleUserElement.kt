/*
 * Fills single_user_element rows from a list of SingleUserItem. Each bind runs four setters in
 * turn: name, enabled state, days and time window. Each setter reads the item from mData by
 * position. Rows whose item reports isEmpty show a placeholder picture and hide the status, days
 * and hours parts. Other rows show only the parts that hold data.
 */
package com.fensaro.sweethomemobile.smartbox.singleUser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.getDaysString
import com.fensaro.sweethomemobile.getHoursStringFromMinutes

/**
 * Lists SingleUserItem rows; tapping a row opens SingleUserSettingsActivity with the user's index
 * as "userIndex".
 */
class SingleUserElement(private var myContext:Context, var data:ArrayList<SingleUserItem>) :  RecyclerView.Adapter<SingleUserElement.ViewHolder>() {
    /**
     * The cast fails with ClassCastException unless an Activity is passed; the Activity supplies
     * drawables, strings and startActivity.
     */
    private var superActivity = myContext as Activity
    /**
     * Shares the caller's list rather than copying it.
     */
    private val mData= data
    private val mInflater= LayoutInflater.from(myContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With attachToRoot false, the parent supplies layout params and RecyclerView attaches the
        // view itself.
        val view:View=mInflater.inflate(R.layout.single_user_element,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setName(nameSingleUser:TextView,position: Int){
        nameSingleUser.text = mData[position].name
    }

    fun setEnabled(imageSingleUser:ImageView,enableSingleUser:TextView,imageEnableSingleUser:ImageView,position: Int){
        // Both branches set the visibility of the status views, so a recycled holder does not show
        // a previous item's status.
        if (!mData[position].isEmpty()){
            imageSingleUser.setImageDrawable(superActivity.getDrawable(R.drawable.smart_user))
            enableSingleUser.visibility = View.VISIBLE
            imageEnableSingleUser.visibility = View.VISIBLE
            // isEnabled picks both the icon and the label: ok_wlink with abilitato, or no_wlink
            // with disabilitato.
            if (mData[position].isEnabled){
                imageEnableSingleUser.setImageDrawable(superActivity.getDrawable(R.drawable.ok_wlink))
                enableSingleUser.text = superActivity.getString(R.string.abilitato)
            }else{
                imageEnableSingleUser.setImageDrawable(superActivity.getDrawable(R.drawable.no_wlink))
                enableSingleUser.text = superActivity.getString(R.string.disabilitato)
            }
        }else{
            imageSingleUser.setImageDrawable(superActivity.getDrawable(R.drawable.user_empty))
            enableSingleUser.visibility = View.INVISIBLE
            imageEnableSingleUser.visibility = View.INVISIBLE
        }
    }

    fun setDays(permissionDays:TextView,imagePermissionDays:ImageView,blockDays:TextView,imageBlockDays:ImageView,layoutDays:ConstraintLayout,position: Int){
        // The texts are filled even for empty items; the visibility below decides whether they are
        // seen.
        permissionDays.text = getDaysString(mData[position].permissionDays,superActivity)
        blockDays.text = getDaysString(mData[position].blockDays,superActivity)
        if (!mData[position].isEmpty()) {

            // Zero means no days are set. Permission days use GONE, which removes their space,
            // while block days below use INVISIBLE, which keeps it.
            if (mData[position].permissionDays != 0.toUByte()) {
                permissionDays.visibility = View.VISIBLE
                imagePermissionDays.visibility = View.VISIBLE
            } else {
                permissionDays.visibility = View.GONE
                imagePermissionDays.visibility = View.GONE
            }
            if (mData[position].blockDays != 0.toUByte()){
                blockDays.visibility = View.VISIBLE
                imageBlockDays.visibility = View.VISIBLE
            }else{
                blockDays.visibility = View.INVISIBLE
                imageBlockDays.visibility = View.INVISIBLE
            }
            layoutDays.visibility = View.VISIBLE
        }else{
            // Hiding the whole days layout covers both text pairs at once for empty items.
            layoutDays.visibility = View.INVISIBLE
        }
    }

    fun setFromTo(fromTo:TextView,imageFromTo:ImageView,layoutHours:ConstraintLayout,position: Int){
        // Both bounds go through getHoursStringFromMinutes and are joined as "from - to".
        fromTo.text = "${getHoursStringFromMinutes(mData[position].from)} - ${getHoursStringFromMinutes(mData[position].to)}"
        if (!mData[position].isEmpty()){
            // 0xFFFF in both bounds means no time window is set
            if(mData[position].from == 0xFFFF.toUShort() && mData[position].to == 0xFFFF.toUShort()){
                layoutHours.visibility = View.INVISIBLE
            }else{
                layoutHours.visibility = View.VISIBLE
            }
        }else{
            layoutHours.visibility = View.INVISIBLE
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Child views are looked up once per holder, not on every bind.
         */
        var nameSingleUser = itemView.findViewById<TextView>(R.id.nameSingleUser)
        var imageSingleUser = itemView.findViewById<ImageView>(R.id.imageSingleUser)
        var enableSingleUser = itemView.findViewById<TextView>(R.id.enableSingleUser)
        var imageEnableSingleUser = itemView.findViewById<ImageView>(R.id.imageEnableSingleUser)
        var permissionDays = itemView.findViewById<TextView>(R.id.permissionDays)
        var imagePermissionDays = itemView.findViewById<ImageView>(R.id.imagePermissionDays)
        var blockDays = itemView.findViewById<TextView>(R.id.blockDays)
        var imageBlockDays = itemView.findViewById<ImageView>(R.id.imageBlockDays)
        var fromTo = itemView.findViewById<TextView>(R.id.fromTo)
        var imageFromTo = itemView.findViewById<ImageView>(R.id.imageFromTo)

        var layoutDays = itemView.findViewById<ConstraintLayout>(R.id.layoutDays)
        var layoutHours = itemView.findViewById<ConstraintLayout>(R.id.layoutHours)
        init {
            // Registered once per holder, the listener reads adapterPosition at tap time, so it
            // follows the holder's current row after recycling.
            itemView.setOnClickListener {
                // Intent per la nuova activity
                val intent = Intent(superActivity, SingleUserSettingsActivity::class.java)
                // Putextra per passare dati aggiuntivi all'activity
                // The user's own index, not the row's position, which a filter changes.
                intent.putExtra("userIndex", mData[adapterPosition].indexUser)
                superActivity.startActivity(intent)
            }
        }
        fun bind(myData:SingleUserItem){
            // Each setter reads the item from mData at adapterPosition rather than from myData.
            setName(nameSingleUser,adapterPosition)
            setEnabled(imageSingleUser,enableSingleUser,imageEnableSingleUser,adapterPosition)
            setDays(permissionDays,imagePermissionDays,blockDays,imageBlockDays,layoutDays,adapterPosition)
            setFromTo(fromTo,imageFromTo,layoutHours,adapterPosition)
        }

    }
}
