/*
 * A RecyclerView adapter over the data list of SetupDetectorItem. onCreateViewHolder inflates one
 * row binding, and onBindViewHolder hands data[position] to that row's holder. The holder stores
 * the item and fills in its name, type text and icon. Because the click listener is set once and
 * reads whatever item was bound last, a recycled row opens the dialog for the channel it currently
 * shows.
 */
package com.fensaro.sweethomemobile.setup.elements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.DetInfo
import com.fensaro.sweethomemobile.databinding.SetupDetectorElementBinding
import com.fensaro.sweethomemobile.setup.dialogs.SetupChannelDialog

/**
 * Lists the channels of SetupDetectorsActivity; tapping a row opens SetupChannelDialog for its
 * channel.
 */
class SetupDetectorElement(private var myContext: Context, var data: ArrayList<SetupDetectorItem>) :
    RecyclerView.Adapter<SetupDetectorElement.ViewHolder>() {

    private val mInflater = LayoutInflater.from(myContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SetupDetectorElementBinding.inflate(mInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(private val binding: SetupDetectorElementBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until the first bind, so a tap before binding opens nothing.
         */
        private var item: SetupDetectorItem? = null

        init {
            binding.root.setOnClickListener {
                item?.let { SetupChannelDialog(myContext, it.index).show() }
            }
        }

        fun bind(myData: SetupDetectorItem) {
            item = myData
            binding.nameSetupDet.text = myData.name
            // The first I-plus channels are lines of the I-plus modules, not radio devices.
            binding.textTypeSetupDet.text = if (myData.iplus) "IPlus" else DetInfo.getTextDet(myData.type.toByte())
            // The icon still comes from the type byte, even on I-plus rows.
            binding.imageSetupDet.setImageDrawable(DetInfo.getImageDet(myData.type.toByte(), myContext))
        }
    }
}
