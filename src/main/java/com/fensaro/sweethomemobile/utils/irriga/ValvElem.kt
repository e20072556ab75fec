package com.fensaro.sweethomemobile.utils.irriga

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.R

/**
 * Adapter for the valve list. data and indexValv are read at the same position, so they must have
 * equal length; the count comes from data alone.
 */
class ValvElem(private var context: Context, data: ArrayList<String>, indexValv: ArrayList<Int>) : RecyclerView.Adapter<ValvElem.ViewHolder>() {
    private val mData: ArrayList<String> = data
    private val indexData: ArrayList<Int> = indexValv
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mClickListener: ItemClickListener? = null
    /**
     * selectedElem and activeVal hold list positions, not valve indexes, and -1 matches no row.
     */
    var selectedElem: Int = -1   //elemento attualmente selezionato
    var activeVal: Int = -1      //valvola attualmente attiva
    var timeActive: Int =0      //secondi rimanenti di irrigazione nel gruppo

    // aggancia il layout contenuto in valv_elem.xml
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.valv_elem, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextView in each cell
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val nomeValv: String = mData[position]
        val valvIndex: Int = indexData[position]
        // The tag carries the valve index, which need not equal the row position.
        holder.myTextView.tag = valvIndex
        if (selectedElem == position)  holder.myCard.setCardBackgroundColor(context.getColor(R.color.colorCard))
        else holder.myCard.setCardBackgroundColor(context.getColor(R.color.greyMutable))
        // Only the row whose position equals activeVal shows the red text and the remaining
        // seconds.
        if (activeVal == position) {   //scrive il nome dell'element con valvola attiva in rosso e conteggio
            holder.myTextView.setTextColor(context.getColor(R.color.redCustom))
            holder.myTextView.text =
                "${nomeValv} (${timeActive} sec)"
        }
        else {  //scrive il nome dell'element normale
            holder.myTextView.setTextColor(context.getColor(R.color.secondaryDefault))
            holder.myTextView.text = nomeValv
        }
    }

    // total number of cells
    override fun getItemCount(): Int = mData.size

    // gestione click su element
    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var myTextView: TextView = itemView.findViewById(R.id.textViewValv)
        var myCard: CardView = itemView.findViewById(R.id.cardValv)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed, so the listener may receive -1.
            mClickListener?.onItemClick(view, adapterPosition)
        }
    }

    // alloca il clic listener
    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.mClickListener = itemClickListener
    }

    // implemented by the owner to respond to click events
    interface ItemClickListener {
        /**
         * The empty default body lets implementers skip overriding it.
         */
        fun onItemClick(view: View?, position: Int) {}
    }
}
