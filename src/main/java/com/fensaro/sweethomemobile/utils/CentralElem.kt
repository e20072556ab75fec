/*
 * RecyclerView adapter that lists centrals, each row showing a name and an icon chosen by type. It
 * keeps the caller's list by reference, so removeAt also shrinks that list. Any other change to
 * the list must be followed by a notify call on the adapter. Row taps go from each ViewHolder to
 * the optional ItemClickListener with the adapter position, and getItem maps a position back to
 * the central's id.
 */
package com.fensaro.sweethomemobile.utils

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

class CentralElem(context: Context, data: ArrayList<CentralItem>) :
    RecyclerView.Adapter<CentralElem.ViewHolder>() {
    private val mData: ArrayList<CentralItem> = data
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mClickListener: ItemClickListener? = null
    private var context: Context? = context

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.central_elem_layout, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.myTextView.text = mData[position].nameCentr

        // typeCentr 0, 1 and 2 pick imx, ifp and gte; any other value sets no drawable, so a
        // recycled row keeps whatever icon it showed before.
        when (mData[position].typeCentr) {
            0 -> holder.myImageView.setImageDrawable(context?.let {
                AppCompatResources.getDrawable(
                    it,
                    R.drawable.imx
                )
            })
            1 -> holder.myImageView.setImageDrawable(context?.let {
                AppCompatResources.getDrawable(
                    it,
                    R.drawable.ifp
                )
            })
            2 -> holder.myImageView.setImageDrawable(context?.let {
                AppCompatResources.getDrawable(
                    it,
                    R.drawable.gte
                )
            })
        }
        // The rounded background is applied again on every bind; context is non-null here because
        // the constructor assigns it from a non-null parameter.
        holder.itemView.background = context!!.getDrawable(R.drawable.back_card_rounded)
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var myTextView: TextView
        var myImageView: ImageView

        /**
         * Forwards the holder's current adapter position, which can differ from the position it
         * was bound at once rows have been inserted or removed.
         */
        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(
                view,
                adapterPosition
            )
        }

        init {
            myTextView = itemView.findViewById(R.id.tvCentrName)
            myImageView = itemView.findViewById(R.id.tvCentr)
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Returns the central's idCentr, not a row id; id is a list index, so a value out of range
     * throws IndexOutOfBoundsException.
     */
    fun getItem(id: Int): Int {
        return mData[id].idCentr
    }

    /**
     * notifyItemRemoved updates only that row, and every later row's position shifts down by one.
     */
    fun removeAt(position: Int) {
        mData.removeAt(position)
        notifyItemRemoved(position)
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // responds to item click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
