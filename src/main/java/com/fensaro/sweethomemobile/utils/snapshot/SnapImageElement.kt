/*
 * RecyclerView adapter for the snapshot list. Each row shows a fixed camera icon and text derived
 * from the item's name by getUsefulStringSnap. Tapping a row stores its position in
 * MyApplication.selectedSnapIndex and sends a "startDownload" event through EventDispatcher. The
 * event carries no data, so whoever handles it reads the index from there. setImageBitmap stores a
 * preview on the item, while binding shows the camera drawable.
 */
package com.fensaro.sweethomemobile.utils.snapshot

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.getUsefulStringSnap
import com.fensaro.sweethomemobile.utils.EventDispatcher

class SnapImageElement internal constructor(private var myContext: Context, var data: ArrayList<SnapImageItem>): RecyclerView.Adapter<SnapImageElement.ViewHolder>() {
    private val mData: ArrayList<SnapImageItem>
    private val mInflater: LayoutInflater
    private var superActivity = myContext as Activity

    init {
        mData = data
        mInflater = LayoutInflater.from(myContext)
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.snap_image_element, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    private fun setText(text: TextView, position: Int) {
        text.text = getUsefulStringSnap(mData[position].name)
    }

    private fun setImage(imageView: ImageView, position: Int) {
        // Every row shows the same camera drawable, whatever the position.
        imageView.setImageDrawable(myContext.getDrawable(R.drawable.camera))
    }

    fun setImageBitmap(image: Bitmap, position: Int) {
        // This stores the bitmap without notifying the adapter, so no row is redrawn by this call.
        mData[position].imagePreview = image
    }

    private fun logicaComandi(position: Int) {
        // The index is set before the event is sent, so the handler reads the tapped row.
        MyApplication.selectedSnapIndex = position
        EventDispatcher.sendEvent("startDownload")
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text : TextView = itemView.findViewById(R.id.dateSnapItem)
        var image : ImageView = itemView.findViewById(R.id.snapImagePreview)
        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time; RecyclerView reports NO_POSITION (-1)
                // while a row is pending removal.
                logicaComandi(adapterPosition)
            }
        }
        fun bind(myData: SnapImageItem) {
            setImage(image, adapterPosition)
            setText(text, adapterPosition)
        }
    }

}
