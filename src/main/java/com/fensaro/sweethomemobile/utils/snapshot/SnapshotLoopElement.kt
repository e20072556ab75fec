/*
 * Lists SnapshotLoopItem rows in a RecyclerView whose look depends on MyApplication's static
 * isLooping, isRecording and nChannel. Each bind shows the name. While looping, the row whose
 * index matches nChannel also shows a progress bar and a record button whose icon follows
 * isRecording. Taps change only nChannel directly and otherwise post named events through
 * EventDispatcher. Rows reflect new global state only when they are bound again.
 */
package com.fensaro.sweethomemobile.utils.snapshot

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.utils.EventDispatcher

import java.util.ArrayList

class SnapshotLoopElement(private var myContext: Context, var data: ArrayList<SnapshotLoopItem>) :
    RecyclerView.Adapter<SnapshotLoopElement.ViewHolder>() {

    private var superActivity = myContext as Activity
    private val mData: ArrayList<SnapshotLoopItem> = data
    private val mInflater: LayoutInflater = LayoutInflater.from(myContext)


    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.snapshot_loop_element, parent, false)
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

        var imageRec: ImageView = itemView.findViewById(R.id.snapImageRec)
        var progressBarLoop: ProgressBar = itemView.findViewById(R.id.progressBarLoop)
        var constrTouch: ConstraintLayout = itemView.findViewById(R.id.constrTouch)


        fun bind(myData: SnapshotLoopItem) {
            setImage(imageRec, progressBarLoop, adapterPosition)
            setText(text, adapterPosition)
        }

        init {
            imageRec.setOnClickListener {
                // The adapter only sends the request and never flips isRecording itself. The icon
                // changes only after isRecording changes and the row is rebound.
                if (!MyApplication.isRecording) {
                    EventDispatcher.sendEvent("startRecord")
                } else {
                    EventDispatcher.sendEvent("stopRecord")
                }
            }
            constrTouch.setOnClickListener {
                // nChannel is set before the event is sent, so handlers of elementTapped find the
                // tapped row's channel already stored.
                MyApplication.nChannel = mData[position].indexChannel
                EventDispatcher.sendEvent("elementTapped")
            }
        }
    }

    // convenience method for setting text at certain position
    private fun setText(text: TextView, position: Int) {
        text.text = mData[position].name
    }

    private fun setImage(imageRec: ImageView, progressBarLoop:ProgressBar,  position: Int) {
        // Example: with isLooping true and nChannel 3, the row with indexChannel 3 shows both
        // views. A row with 2 gets the progress bar GONE and the button INVISIBLE, which keeps its
        // layout space.
        progressBarLoop.visibility = if(MyApplication.isLooping && MyApplication.nChannel == mData[position].indexChannel) View.VISIBLE else View.GONE
        imageRec.visibility =  if(MyApplication.isLooping && MyApplication.nChannel == mData[position].indexChannel) View.VISIBLE else View.INVISIBLE
        // The icon comes from the global recording flag, so it is the same for every row.
        val drawableTag = when (MyApplication.isRecording) {
            true -> {
                R.drawable.stop_rec
            }
            false -> {
                R.drawable.start_rec
            }
        }
        imageRec.setImageDrawable(myContext.getDrawable(drawableTag))
    }

}
