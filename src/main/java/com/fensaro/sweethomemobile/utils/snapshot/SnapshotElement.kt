/*
 * Lists SnapshotItem rows in a RecyclerView, showing each item's name with its image view hidden.
 * Binding reads the shared list by the holder's adapter position. Tapping a row writes that item's
 * channel index and isWlink flag into MyApplication's static fields, then starts SnapshotActivity
 * with an Intent that carries no extras.
 */
package com.fensaro.sweethomemobile.utils.snapshot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.SnapshotActivity
import com.fensaro.sweethomemobile.MyApplication

import java.util.ArrayList

class SnapshotElement(private var myContext: Context, var data: ArrayList<SnapshotItem>) :
    RecyclerView.Adapter<SnapshotElement.ViewHolder>() {

    /**
     * Construction throws ClassCastException unless the context is an Activity; that Activity is
     * also the Intent's source context.
     */
    private var superActivity = myContext as Activity
    /**
     * Same list object as data, not a copy, so callers that change it must notify the adapter
     * before rows update.
     */
    private val mData: ArrayList<SnapshotItem> = data
    private val mInflater: LayoutInflater = LayoutInflater.from(myContext)


    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.snapshot_element, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.nameSnapItem)
        var image: ImageView = itemView.findViewById(R.id.imageViewRadio)

        fun bind(myData: SnapshotItem) {
            setImage(image, adapterPosition)
            setText(text, adapterPosition)
        }

        init {
            itemView.setOnClickListener {
                logicaComandi(adapterPosition)
            }
        }

    }

    // convenience method for setting text at certain position
    private fun setText(text: TextView, position: Int) {
        text.text = mData[position].name
    }

    private fun setImage(imageView: ImageView, position: Int) {
        mData[position].isWlink
        // The image view is hidden on every bind, so rows show only their text.
        imageView.visibility = View.GONE
    }

    // stores the tapped channel and opens the snapshot screen
    private fun logicaComandi(position: Int) {
        // Channel and flag are stored in shared state before startActivity runs, because the
        // Intent passes nothing to the new screen.
        MyApplication.nChannel = mData[position].indexChannel
        MyApplication.WL = mData[position].isWlink
        myContext.startActivity(Intent(superActivity, SnapshotActivity::class.java))
    }
}
