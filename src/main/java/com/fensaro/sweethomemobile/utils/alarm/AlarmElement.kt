/*
 * RecyclerView adapter that shows a list of AlarmItem rows, inflating alarm_element for each one.
 * onBindViewHolder passes the item to the holder's bind. bind then reads mData again by
 * adapterPosition through the adapter's private helpers, so the one list serves for both the row
 * count and the content.
 */
package com.fensaro.sweethomemobile.utils.alarm

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.fensaro.sweethomemobile.R

import java.util.ArrayList

class AlarmElement(private var myContext: Context, var data: ArrayList<AlarmItem>): RecyclerView.Adapter<AlarmElement.ViewHolder>() {


    /**
     * The cast throws ClassCastException when the context is not an Activity.
     */
    private var superActivity = myContext as Activity
    private val mData: ArrayList<AlarmItem>
    private val mInflater: LayoutInflater

    init{
        // mData is the same list object that was passed in, so outside changes appear only after
        // the adapter is notified.
        mData = data
        mInflater = LayoutInflater.from(myContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmElement.ViewHolder {
        val view = mInflater.inflate(R.layout.alarm_element, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlarmElement.ViewHolder, position: Int) {
        holder.bind(mData[position])
    }
    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var text: TextView
        var image: ImageView

        init {
            text = itemView.findViewById(R.id.textAlarm)
            image = itemView.findViewById(R.id.imageDetAlarm)
        }

        fun bind(myData: AlarmItem){
            // The row is found again through adapterPosition and set up in this order: visibility,
            // then image, then text.
            setVisibility(itemView, adapterPosition)
            setImage(image, adapterPosition)
            setText(text, adapterPosition)
        }
    }

    private fun setVisibility(view: View, position: Int) {
        // An empty alarmStr hides the whole row. Setting VISIBLE for any other value matters
        // because holders are reused.
        if (mData[position].alarmStr == "") view.visibility = View.GONE
        else view.visibility = View.VISIBLE
    }

    private fun setText(text: TextView, position: Int) {
        text.text = mData[position].alarmStr
    }

    private fun setImage(imageView: ImageView, position: Int) {
        // Only typeDet 0 sets a drawable; any other value leaves the image as it was.
        if(mData[position].typeDet == 0.toByte())
            imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    myContext,
                    R.drawable.detector_alarm
                )
            )
    }
}
