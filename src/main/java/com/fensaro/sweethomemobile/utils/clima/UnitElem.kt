/*
 * Displays four climate-unit cards in a RecyclerView, reading both configuration and live state
 * from the global MyApplication.myProtocol each time a row is bound. onBindViewHolder hides a card
 * when all four of its unit and pump configuration entries are zero. Otherwise it tests the
 * heating and cooling state bits for that row with the mask bitwise[position], then sets the
 * title, the status image (a static drawable or an APNG animation via startAnimation), the gear
 * indicator and three temperature labels. Clicks travel from ViewHolder.onClick to the listener
 * registered with setClickListener. myProtocol must already be set before any bind, because every
 * access uses !!.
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
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.protocol.NumericFunction
import oupson.apng.decoder.ApngDecoder

/**
 * The context is used for inflating rows, loading drawables and strings, and looking up raw
 * resources by name; stopAnimation also requires it to be an Activity.
 */
class UnitElem (private var context:Context) : RecyclerView.Adapter<UnitElem.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mClickListener: ItemClickListener? = null


    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = mInflater.inflate(R.layout.unit_elem_layout, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var statusTitle=0
        // A row counts as unconfigured only when all four configuration arrays hold zero at this
        // position; its background is still set before the early return.
        if (MyApplication.myProtocol!!.myCentral.domotic.clima.unita_caldo[position]==0.toUInt() && MyApplication.myProtocol!!.myCentral.domotic.clima.unita_freddo[position]==0.toUInt() && MyApplication.myProtocol!!.myCentral.domotic.clima.pompa_caldo[position]==0.toUInt() && MyApplication.myProtocol!!.myCentral.domotic.clima.pompa_freddo[position]==0.toUInt()  ){
            holder.itemView.visibility=android.view.View.GONE
            holder.itemView.background =context.getDrawable(R.drawable.back_card_rounded)
            return
        }
        // Holders are recycled, so a holder hidden for an unconfigured row must be made visible
        // again here.
        holder.itemView.visibility=android.view.View.VISIBLE
        // The cooling test below runs after this one, so when both bits are set statusTitle ends
        // as 2 and the cooling name is shown.
        if(MyApplication.myProtocol!!.tempData.climaState.heatingUnitState and bitwise[position].toUByte() != 0.toUByte()) {
            statusTitle=1
        }
        if(MyApplication.myProtocol!!.tempData.climaState.coolingUnitState and bitwise[position].toUByte() != 0.toUByte()) {
            statusTitle=2
        }
        when (statusTitle) {
            0 -> {
                // This is the fallback title when neither unit bit is set, numbered from 1, so
                // position 0 shows "Unit - Unità 1".
                holder.title.text= "Unit - Unità " + (position+1)
            }
            1 -> {
                holder.title.text = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.domotic.clima.nome_unita_caldo[position])
            }
            2 -> {
                holder.title.text = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.domotic.clima.nome_unita_freddo[position])
            }
        }

        // These four flags choose the branch below; any heating flag sends the row to the heating
        // branch even if cooling bits are also set.
        val statoHeatingUnit=MyApplication.myProtocol!!.tempData.climaState.heatingUnitState and bitwise[position].toUByte() != 0.toUByte()
        val statoCoolingUnit=MyApplication.myProtocol!!.tempData.climaState.coolingUnitState and bitwise[position].toUByte() != 0.toUByte()
        val statoHeatingPump=MyApplication.myProtocol!!.tempData.climaState.heatingPumpState and bitwise[position].toUByte() != 0.toUByte()
        val statoCoolingPump=MyApplication.myProtocol!!.tempData.climaState.coolingPumpState and bitwise[position].toUByte() != 0.toUByte()

        if(!statoHeatingUnit && !statoHeatingPump) { //NOT HEATING
            if(!statoCoolingUnit && !statoCoolingPump) { //OFF
                // When fully off, the gear view is hidden and all three temperatures show a dash.
                holder.stato.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.unit_off))
                holder.statoUnita.visibility=View.INVISIBLE
                holder.ritorno.text = context.getString(R.string.t_ritorno) + "\n- °C"
                holder.mandata.text = context.getString(R.string.t_mandata) + "\n- °C"
                holder.unit.text = context.getString(R.string.unita) + "\n- °C"
            }else { //COOLING
                // A running pump gets the animated cooling image; if only the unit is running, a
                // static cold-unit drawable is shown instead.
                if(statoCoolingPump)  {
                    startAnimation(holder.stato,context.resources.getIdentifier("apng_unit_cooling", "raw", context.packageName))
                }else{
                    if(!statoCoolingPump && statoCoolingUnit){
                        holder.stato.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.unit_off_unit_cold))
                    }
                }

                // The gear animation reflects only the unit bit, independent of the pump.
                if(statoCoolingUnit){
                    startAnimation(holder.statoUnita,context.resources.getIdentifier("gear", "raw", context.packageName))
                }else{
                    holder.statoUnita.visibility=View.INVISIBLE
                }

                // In the cooling branch, return and supply temperatures are always shown as
                // values; only the unit temperature depends on a probe entry, and a zero entry
                // shows "- °C".
                holder.ritorno.text = context.getString(R.string.t_ritorno) + "\n" + MyApplication.myProtocol!!.tempData.climaState.temperatureRitorno[position].toInt() + " °C"
                holder.mandata.text = context.getString(R.string.t_mandata) + "\n" + MyApplication.myProtocol!!.tempData.climaState.temperatureMandata[position].toInt() + " °C"
                if (MyApplication.myProtocol!!.myCentral.domotic.clima.sonda_unita_freddo[position]!=0.toUInt()) {
                    holder.unit.text = context.getString(R.string.unita) + "\n" + MyApplication.myProtocol!!.tempData.climaState.temperatureUnita[position].toInt() + " °C"
                }else{
                    holder.unit.text = context.getString(R.string.unita) + "\n- °C"
                }
            }
        }else{ //HEATING
            // This mirrors the cooling logic, with heating resources and the heating unit name.
            if(statoHeatingPump)  {
                startAnimation(holder.stato,context.resources.getIdentifier("apng_unit_heating", "raw", context.packageName))
            }else{
                 if(!statoHeatingPump && statoHeatingUnit){
                     holder.stato.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.unit_off_unit_heat))
                 }
            }

            if(statoHeatingUnit){
                startAnimation(holder.statoUnita,context.resources.getIdentifier("gear", "raw", context.packageName))
            }else{
                holder.statoUnita.visibility=View.INVISIBLE
            }
            // In the heating branch each of the three labels is gated by its own probe
            // configuration entry; a zero entry shows a dash instead of the reading.
            if (MyApplication.myProtocol!!.myCentral.domotic.clima.sonda_ritorno_caldo[position] != 0.toUInt()) {
                holder.ritorno.text = context.getString(R.string.t_ritorno) + "\n" + MyApplication.myProtocol!!.tempData.climaState.temperatureRitorno[position].toInt() + " °C"
            }else{
                holder.ritorno.text = context.getString(R.string.t_ritorno) + "\n- °C"
            }
            if (MyApplication.myProtocol!!.myCentral.domotic.clima.sonda_mandata_caldo[position] != 0.toUInt()) {
                holder.mandata.text = context.getString(R.string.t_mandata) + "\n" + MyApplication.myProtocol!!.tempData.climaState.temperatureMandata[position].toInt() + " °C"
            }else{
                holder.mandata.text = context.getString(R.string.t_mandata) + "\n- °C"
            }
            if (MyApplication.myProtocol!!.myCentral.domotic.clima.sonda_unita_caldo[position] != 0.toUInt()) {
                holder.unit.text = context.getString(R.string.unita) + "\n" + MyApplication.myProtocol!!.tempData.climaState.temperatureUnita[position].toInt() + " °C"
            }else{
                holder.unit.text = context.getString(R.string.unita) + "\n- °C"
            }
        }

        // The background is assigned on every bind, so a recycled view always gets the rounded
        // card.
        holder.itemView.background =context.getDrawable(R.drawable.back_card_rounded)
    }


    // total number of rows
    override fun getItemCount(): Int {
        // The row count is fixed at four, so positions 0 to 3 index the configuration arrays, the
        // state arrays and bitwise directly.
        return 4
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var title: TextView
        var unit: TextView
        var mandata: TextView
        var ritorno: TextView
        var stato: ImageView
        var statoUnita: ImageView

        /**
         * View lookups run once per holder, and the whole card is registered as the click target.
         */
        init {
            title = itemView.findViewById(R.id.ucTitle)
            unit = itemView.findViewById(R.id.ucUnita)
            mandata = itemView.findViewById(R.id.ucMandata)
            ritorno = itemView.findViewById(R.id.ucRitorno)
            stato = itemView.findViewById(R.id.ucImage)
            statoUnita = itemView.findViewById(R.id.ucStateUnit)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // adapterPosition is passed through unchanged, and it can be RecyclerView.NO_POSITION
            // if the holder is no longer bound; nothing is called when no listener is set.
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // parent activity will implement this method to respond to click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    private fun startAnimation(imageView:ImageView,resource:Int) {
        // Decoding happens asynchronously, so the view is made visible straight away and the
        // frames appear once decoding finishes; resource is an id returned by getIdentifier for a
        // raw resource name.
        ApngDecoder.decodeApngAsyncInto(context, resource, imageView)
        imageView.visibility=View.VISIBLE
    }
    private fun stopAnimation(imageView:ImageView,drawableId:Int, visibility:Int) {
        // The cast throws ClassCastException if the adapter was built with a non-Activity context;
        // the view changes are posted through runOnUiThread so that they happen on the UI thread.
        val activityRiferimento = (context as Activity)
        activityRiferimento.runOnUiThread(java.lang.Runnable {
            imageView.visibility = visibility
            imageView.setImageDrawable(AppCompatResources.getDrawable(context, drawableId))
        })
    }
}
