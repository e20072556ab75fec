/*
 * Adapter that shows each output as a row with its name and a state icon, and sends a command to
 * the panel when a row is tapped. Each bind first copies the live state from
 * MyApplication.myProtocol into the item's on flag, then chooses the icon from that flag. Panel
 * type 1 uses commandState and on/off requests; any other type toggles the outputState bytes and
 * sends them back.
 */
package com.fensaro.sweethomemobile.utils.outs

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.fensaro.sweethomemobile.BlockListActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.isInvertedIO
import com.fensaro.sweethomemobile.menuItems.MenuFunction
import com.fensaro.sweethomemobile.utils.BottomSheetDialog

class OutsElement(
    private var myContext: Context,
    var data: ArrayList<OutsItem>

) : RecyclerView.Adapter<OutsElement.ViewHolder>() {

    /**
     * Throws ClassCastException unless the context is an Activity; rows that open the command
     * sheet also need it to be a BlockListActivity.
     */
    private var superActivity: Activity = myContext as Activity
    /**
     * Same list object as data, so changes made through either are seen here.
     */
    private val mData: ArrayList<OutsItem> = data
    private val mInflater: LayoutInflater = LayoutInflater.from(myContext)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        var view = mInflater.inflate(R.layout.outs_element, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val myData = mData[position]
        holder.bind(myData)
    }

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        var text: TextView = itemView.findViewById<TextView>(R.id.nameOut)
        var image: ImageView = itemView.findViewById<ImageView>(R.id.stateOut)

        init {
            // adapterPosition is read at tap time, so a reused holder acts on the row it currently
            // shows.
            itemView.setOnClickListener{
                logicaComandi(adapterPosition)
            }
        }


        /**
         * Every step indexes mData by adapterPosition, and setValue must run before setImage
         * because it writes the on flag the icon depends on.
         */
        fun bind(myData: OutsItem) {
            setValue(adapterPosition)
            setImage(image,adapterPosition)
            setText(text,adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    //Logica che permetta di capire se il relle' e' aperto o sulla base dei valori della SC120
    private fun setValue(position: Int){
        // For type 1 the stored state is negated when isInvertedIO reports id32 as inverted, so a
        // true commandState shows as off.
        if(MyApplication.myProtocol!!.typeCentr == 1){
            if(isInvertedIO(mData[position].id32)){
                mData[position].on = MyApplication.myProtocol!!.tempData.commandState[mData[position].idComponente].not()
            }else{
                mData[position].on = MyApplication.myProtocol!!.tempData.commandState[mData[position].idComponente]
            }
        }else{
            //SCC320
            mData[position].on = MyApplication.myProtocol!!.myCentral.outputState[mData[position].idComponente].toInt() == 1

        }

    }

    //Function set name of outs
    private fun setText(text:TextView, position: Int){
        text.text = mData[position].name

    }

    private fun setImage(stateOut: ImageView, position: Int){

        // Bit 0x01 wins over the on state: flags 0x03 shows the impulsive icon, while flags 0x02
        // falls through to the light icons.
        if((mData[position].flags.toInt() and 0x01) != 0){
            //Modulo impulsivo
            stateOut.setImageDrawable(AppCompatResources.getDrawable(myContext,R.drawable.impulsive))
        }else{
            if(mData[position].on){
                stateOut.setImageDrawable(AppCompatResources.getDrawable(myContext,R.drawable.light))
            }else{
                stateOut.setImageDrawable(AppCompatResources.getDrawable(myContext,R.drawable.light_off))
            }
        }




    }

    private fun logicaComandi(position: Int){
        if(MyApplication.myProtocol!!.typeCentr == 1) {
            // Bit 0x02 opens the command sheet for this component instead of sending a command.
            if((mData[position].flags.toInt() and 0x02) != 0){
                //Vuol dire che puo' fare l'impulsivo con durata

                var bottomSheetDialogFragment =
                    BottomSheetDialog(MenuFunction.MN_FUN_COMANDO_USCITE.value,mData[position].idComponente)
                bottomSheetDialogFragment.show((superActivity as BlockListActivity).supportFragmentManager,"BottomSheetCommand")

            }else{
                //Qui il modulo puo' essere di tipo Open/ClOSE
                if(mData[position].idComponente < 64){
                    //Moduli STANDARD
                    if(mData[position].on){
                        // Ids below 64 are sent unchanged, and the last argument is 1 while the
                        // item is marked on, 0 otherwise.
                        MyApplication.myProtocol!!.remoteOutputsOnOff(3,mData[position].idComponente,1)
                    }else{
                        MyApplication.myProtocol!!.remoteOutputsOnOff(3,mData[position].idComponente,0)
                    }
                }else{
                    //Moduli ESTESI
                    if(mData[position].on){
                        // Ids from 64 up are rebased, so id 70 is sent as 6.
                        MyApplication.myProtocol!!.remoteOutputsOnOffExt(3,mData[position].idComponente - 64,1)
                    }else{
                        MyApplication.myProtocol!!.remoteOutputsOnOffExt(3,mData[position].idComponente - 64,0)
                    }
                }
            }
        }else{


            //CENTRALE SCC320 PER AZIONARE I RELE'

            MyApplication.myProtocol!!.myCentral.outputState[mData[position].idComponente] = if(MyApplication.myProtocol!!.myCentral.outputState[mData[position].idComponente]==1.toByte()){
                0
            }else{
                1
            }
            // The outputState byte was just flipped (1 becomes 0, any other value becomes 1), and
            // this call sends the updated state to the panel.
            MyApplication.myProtocol!!.remoteOutputStateCommand(0u, true)




        }

    }


}
