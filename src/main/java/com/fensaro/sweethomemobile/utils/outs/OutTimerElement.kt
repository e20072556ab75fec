/*
 * Shows a list of output timers as cards, turning each OutTimerItem's packed minute of the week
 * and flag bits into readable day, time, output and action strings. onBindViewHolder hands each
 * holder to bind, which reads the item again from mData by adapter position through setName and
 * setText. Tapping a card opens OutTimerActivity with that position as the "nOutTimer" extra.
 * mData refers to the same list the caller passed in, so changes to it show once the adapter is
 * notified.
 */
package com.fensaro.sweethomemobile.utils.outs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.OutTimerActivity
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.getIOName

class OutTimerElement(private var myContext:Context,
                        var data: ArrayList<OutTimerItem>)
    : RecyclerView.Adapter<OutTimerElement.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(myContext)
    /**
     * The cast needs the constructor context to be an Activity; any other Context throws
     * ClassCastException when the adapter is built.
     */
    private var superActivity: Activity = myContext as Activity
    private val mData: ArrayList<OutTimerItem> = data

    // aggancia il layout contenuto in out_timer_element.xml
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.out_timer_element, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextView in each cell
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val myData: OutTimerItem = mData[position]
        holder.bind(myData)
    }

    // total number of cells
    override fun getItemCount(): Int {
        return mData.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var name: TextView = itemView.findViewById(R.id.nameTimer)
        var giornoOra: TextView = itemView.findViewById(R.id.giornoOra)
        var uscita: TextView = itemView.findViewById(R.id.uscita)
        var attivazione: TextView = itemView.findViewById(R.id.attivazione)
        init {
            // clicco per editare normalmente
            itemView.setOnClickListener {
                val intent = Intent(superActivity, OutTimerActivity::class.java)
                // The timer is identified only by its index in the list, starting at 0.
                intent.putExtra("nOutTimer", adapterPosition)
                myContext.startActivity(intent)
            }
        }
        fun bind(myData: OutTimerItem) {
            // The passed item is not read here; both helpers look up mData at adapterPosition,
            // which during binding is the position given to onBindViewHolder.
            setName(name, adapterPosition)
            setText(giornoOra, uscita, attivazione, adapterPosition)
        }
    }

    private fun setName(text: TextView, position: Int){
        // Titles are numbered from 1, so position 0 shows the timer_uscite string followed by 1.
        text.text = "${myContext.getString(R.string.timer_uscite)} ${position + 1}"
    }

    // flags: 0x01 attivazione, 0x02 tutti i giorni, 0x04 alba/tramonto, 0x08 tramonto,
    // 0x10 condizione meteo, 0x20 bel tempo; minuto < 10080 (minuti in una settimana) se programmato
    private fun setText(giornoOra: TextView, uscita: TextView,
                        attivazione: TextView, position: Int) {
        var progTimer: String = ""
        var sTemp: String
        var iHour: Int
        // A timer counts as programmed only with a non-zero output and a minute below 10080;
        // anything else shows non_programmato here and a dash for the action further down.
        if (mData[position].output!=0u && mData[position].minuto < 10080u.toUShort()) {
            var minuti: Int = mData[position].minuto.toInt()
            var oreMin = 0
            var giorni = 0
            // Splits the minute of the week into days, hours and minutes by stepping one hour at a
            // time and rolling hours past 23 into a day; for example minuto 1530 gives giorni 1,
            // oreMin 1 and minuti 30, shown as martedì 1:30.
            while (minuti >= 60) {
                minuti -= 60
                iHour = oreMin + 1
                if (iHour >= 24) {
                    giorni++
                    oreMin = iHour - 24
                } else
                    oreMin = iHour
            }
            // determina quando deve partire
            if ((mData[position].flags and 2u.toUShort()) != 0u.toUShort())
                progTimer = myContext.getText(R.string.tutti_i_giorni).toString()
            else {
                // Day 0 is lunedì; since minuto is below 10080, giorni stays within 0 to 6, so one
                // branch always matches.
                when (giorni) {
                    0 -> progTimer = myContext.getText(R.string.lunedì).toString()
                    1 -> progTimer = myContext.getText(R.string.martedì).toString()
                    2 -> progTimer = myContext.getText(R.string.mercoledì).toString()
                    3 -> progTimer = myContext.getText(R.string.giovedì).toString()
                    4 -> progTimer = myContext.getText(R.string.venerdì).toString()
                    5 -> progTimer = myContext.getText(R.string.sabato).toString()
                    6 -> progTimer = myContext.getText(R.string.domenica).toString()
                }
            }
            // se programmato a orario fisso attiva ed ora
            if(((mData[position].flags and 4u.toUShort()) == 0u.toUShort()) &&
                ((mData[position].flags and 16u.toUShort()) == 0u.toUShort())) progTimer += " ${oreMin}:${minuti.toString().padStart(2, '0')}"
        } else progTimer = myContext.getText(R.string.non_programmato).toString()
        giornoOra.text = progTimer


        uscita.text = getIOName(mData[position].output)

        var onOffTimer: String = ""
        if(mData[position].output!=0u && mData[position].minuto < 10080u.toUShort()) {
            if((mData[position].flags and 1u.toUShort()) != 0u.toUShort())
                onOffTimer = myContext.getText(R.string.attivazione).toString()
            else
                onOffTimer = myContext.getText(R.string.disattivazione).toString()
            // sTemp keeps the bare on/off word, so each suffix below is appended to it rather than
            // to an earlier suffix.
            sTemp = onOffTimer

            if((mData[position].flags and 4u.toUShort()) != 0u.toUShort()){
                if((mData[position].flags and 8u.toUShort()) != 0u.toUShort())
                    onOffTimer =  sTemp + " - " + myContext.getString(R.string.tramonto)
                else
                    onOffTimer =  sTemp + " - " + myContext.getString(R.string.alba)
            }
            // Because this rebuilds from sTemp, a weather condition replaces any alba/tramonto
            // suffix set above: flags 0x15 show only attivazione - cattivo_tempo.
            if((mData[position].flags and 16u.toUShort()) != 0u.toUShort()){
                if((mData[position].flags and 32u.toUShort()) != 0u.toUShort())
                    onOffTimer =  sTemp + " - " + myContext.getString(R.string.bel_tempo)
                else
                    onOffTimer =  sTemp + " - " + myContext.getString(R.string.cattivo_tempo)
            }
            attivazione.text = if (onOffTimer != "") onOffTimer else sTemp
        }else{
            attivazione.text ="-"
        }
    }

}
