/*
 * Binds up to 32 climate zone rows in a RecyclerView to live state held by
 * MyApplication.myProtocol. Zone configuration (name, probe, generator, flags) comes from
 * myCentral.domotic.temperature, and readings, alarm and actuator states come from
 * tempData.controlTemp, all indexed by the same adapter position. onCreateViewHolder inflates a
 * row whose ViewHolder caches its views and forwards taps to the listener given to
 * setClickListener. onBindViewHolder refills every view on each bind. A running pump or generator
 * swaps its static icon for an animated APNG through startAnimation, and stopAnimation swaps it
 * back.
 */
package com.fensaro.sweethomemobile.utils.clima

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.protocol.NumericFunction

import oupson.apng.decoder.ApngDecoder

/**
 * The context must be an Activity by the time any row stops an animation, because stopAnimation
 * casts it to post work on the UI thread.
 */
class CTElem(private var context: Context) :
    RecyclerView.Adapter<CTElem.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Stays null until setClickListener is called, and taps are ignored until then.
     */
    private var mClickListener: ItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.ctemp_elem_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every branch sets both the shown and the hidden state of each view, because a recycled
     * holder keeps whatever the previous position left in it. myProtocol must be non-null and each
     * array must hold at least 32 entries, or binding throws.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Entries without a probe are hidden
        if (MyApplication.myProtocol!!.myCentral.domotic.temperature[position].sonda == 0u)
            holder.itemView.visibility = View.GONE
        else
            holder.itemView.visibility = View.VISIBLE
        holder.title.text =
            NumericFunction.bytes2String(
                MyApplication.myProtocol!!.myCentral.domotic.temperature[position].nome
            )
        // -1000 marks a missing reading and shows as "- °C". The zone temperature just below
        // follows the same rule.
        if (MyApplication.myProtocol!!.tempData.controlTemp.temperatureGenerators[position].toInt() == -1000) holder.tempUnit.text =
            "- °C" else holder.tempUnit.text = "${MyApplication.myProtocol!!.tempData.controlTemp.temperatureGenerators[position].toInt()} °C"
        if (MyApplication.myProtocol!!.tempData.controlTemp.temperature[position].toInt() == -1000) holder.temp.text =
            "- °C" else holder.temp.text = "${MyApplication.myProtocol!!.tempData.controlTemp.temperature[position].toInt()} °C"
        if (MyApplication.myProtocol!!.tempData.controlTemp.temperatureAlarmState[position]) holder.stateAlarm.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.alert
            )
        ) else holder.stateAlarm.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.control_temp_blank
            )
        )
        // The raw APNG is looked up by name on every bind, and getIdentifier returns 0 if no raw
        // resource has that name. When the pump is off, the static drawable is restored and the
        // view is removed from layout with GONE.
        if (MyApplication.myProtocol!!.tempData.controlTemp.temperatureActuatorsState[position]) startAnimation(
            holder.statePump, context.resources.getIdentifier(
                "apng_pump",
                "raw", context.packageName
            )
        )
        else stopAnimation(holder.statePump, R.drawable.apng_pump, View.GONE)
        // A zero generator means the zone has no heating or cooling unit. A grey icon is shown,
        // and the action view is hidden but keeps its space.
        if (MyApplication.myProtocol!!.myCentral.domotic.temperature[position].generatore == 0u) {
            holder.stateUnit.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.heater_grey
                )
            )
            holder.stateActionUnit.visibility = View.INVISIBLE
        } else {
            // Bit 0 of the flags selects the cooling-only icon
            if ((MyApplication.myProtocol!!.myCentral.domotic.temperature[position].flags.toInt() shr 0) and 1 != 0) holder.stateUnit.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.heater_cold
                )
            ) else holder.stateUnit.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.heater_cold_heat
                )
            )
            // The gear animates only while the generator state is true. Otherwise it shows its
            // static drawable and is set to INVISIBLE.
            if (MyApplication.myProtocol!!.tempData.controlTemp.temperatureGeneratorsState[position]) startAnimation(
                holder.stateActionUnit,
                context.resources.getIdentifier("gear", "raw", context.packageName)
            )
            else stopAnimation(
                holder.stateActionUnit,
                R.drawable.gear,
                View.INVISIBLE
            )
        }
        holder.itemView.background = context.getDrawable(R.drawable.back_card_rounded)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var title: TextView = itemView.findViewById(R.id.ctTitle)
        var temp: TextView = itemView.findViewById(R.id.ctTemp)
        var tempUnit: TextView = itemView.findViewById(R.id.ctTempUnit)
        var stateAlarm: ImageView = itemView.findViewById(R.id.ctStateAlarm)
        var stateUnit: ImageView = itemView.findViewById(R.id.ctStateUnit)
        var statePump: ImageView = itemView.findViewById(R.id.ctPump)
        var stateActionUnit: ImageView = itemView.findViewById(R.id.ctActionUnit)
        override fun onClick(view: View) {
            // Passes the holder's current adapter position, so the listener can index the same
            // arrays used when binding.
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    override fun getItemCount(): Int {
        // The row count is fixed. Rows for unused zones are still bound and are then hidden by the
        // probe check in onBindViewHolder.
        return 32
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private fun startAnimation(imageView: ImageView, uri: Int) {
        // Decoding runs asynchronously, so the animation appears after this returns, while the
        // view becomes visible at once.
        ApngDecoder.decodeApngAsyncInto(context, uri, imageView)
        imageView.setVisibility(View.VISIBLE)
    }

    private fun stopAnimation(imageView: ImageView, uri: Int, visibility: Int) {
        (context as Activity).runOnUiThread {
            imageView.setVisibility(visibility)
            imageView.setImageDrawable(
                AppCompatResources.getDrawable(context, uri)
            )
        }
    }
}
