/*
 * Backs a RecyclerView list of DetectorItem rows, one inflated detector_element_v2 layout per
 * item. On each bind, the row copies its current line or channel state out of
 * MyApplication.myProtocol into the item. It then colours a state bar and shows or hides the
 * wireless, signal, battery, camera and transmission widgets, based on typeCentr, the item's
 * typeChannelLine and the isFirmwareUpdated checks. Every read goes through
 * MyApplication.myProtocol!! (and alarmManager!! for camera bindings), so both must be set before
 * the list binds. A row tap stores the item id in MyApplication.detectorSelected and opens
 * DialogDetector, and the public position-based getters and setter expose each row's state to
 * outside callers.
 */
package com.fensaro.sweethomemobile.utils.detector

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.DetInfo
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.isFirmwareUpdated
import com.fensaro.sweethomemobile.isProgrammer
import com.fensaro.sweethomemobile.utils.DialogDetector

/**
 * The adapter is built with an Activity as myContext, and the same list is shared as data and
 * mData, so edits made through either name reach the rows.
 */
class DetectorElement(
        private var myContext: Context,
        var data: ArrayList<DetectorItem>)
    :
        RecyclerView.Adapter<DetectorElement.ViewHolder>() {

    /**
     * The cast runs at construction, so passing any Context that is not an Activity throws
     * ClassCastException before the adapter exists; the Activity is needed for runOnUiThread and
     * getString.
     */
    private var superActivity: Activity = myContext as Activity
    private val mData: ArrayList<DetectorItem>
    private val mInflater: LayoutInflater


    // data is passed into the constructor
    init {
        // This copies only the reference, not the list, so later changes to data show in the rows
        // after the adapter is notified.
        mData = data
        this.mInflater = LayoutInflater.from(myContext)
    }


    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.detector_element_v2, parent, false)
        return ViewHolder(view)
    }


    // binds the data to the widgets in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(mData[position])

    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The position indexes mData directly, so it must lie in 0 until itemCount.
     */
    fun getName(position: Int): String {
        return mData[position].name
    }

    /**
     * Reads the live state from the protocol buffers, not the cached stateLineChannel. When
     * typeCentr is 1, typeChannelLine 0 reads the lines array, 1 reads the lines of the
     * iplusStates entry chosen by nIplus, 2 reads the channels array, and any other type gives 0.
     * For other centrals, only 0 and 2 are handled.
     */
    fun getStateLineChannel(position: Int): Int {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            return when (mData[position].typeChannelLine) {
                0 -> MyApplication.myProtocol!!.tempData.lnChnStates.linesCopy[mData[position].idComponente].toInt() and 0xFF
                1 -> MyApplication.myProtocol!!.tempData.lnChnStates.iplusStates!![mData[position].nIplus]!!.linesCopy[mData[position].idComponente].toInt() and 0xFF
                2 -> MyApplication.myProtocol!!.tempData.lnChnStates.channelsCopy[mData[position].idComponente].toInt() and 0xFF
                else ->    0
            }
        }
        else{
            return when (mData[position].typeChannelLine) {
                // Here the arrays hold signed bytes, so a stored 200 reads back as -56, which
                // setState then shows in the fallback colour.
                0 -> MyApplication.myProtocol!!.myCentral.linesStateCopy[mData[position].idComponente].toInt()
                2 -> MyApplication.myProtocol!!.myCentral.channelStateCopy[mData[position].idComponente].toInt()
                else -> 0
            }
        }
    }

    /**
     * Writes mirror the reads in getStateLineChannel for the same typeCentr and typeChannelLine
     * cases. Unmatched types are ignored without error, and only the protocol arrays change: the
     * item's cached stateLineChannel and the row's colour stay as they are until the row is bound
     * again.
     */
    fun setStateLineChannel(value: Int, position: Int){
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            when (mData[position].typeChannelLine) {
                // toUByte keeps only the low 8 bits, so 300 is stored as 44, and 255 round-trips
                // as 255.
                0 -> MyApplication.myProtocol!!.tempData.lnChnStates.linesCopy[mData[position].idComponente] = value.toUByte()
                1 -> MyApplication.myProtocol!!.tempData.lnChnStates.iplusStates!![mData[position].nIplus]!!.linesCopy[mData[position].idComponente] = value.toUByte()
                2 -> MyApplication.myProtocol!!.tempData.lnChnStates.channelsCopy[mData[position].idComponente] = value.toUByte()
            }
        }
        else{
            when (mData[position].typeChannelLine) {
                // toByte also keeps the low 8 bits, so 200 is stored as -56.
                0 -> MyApplication.myProtocol!!.myCentral.linesStateCopy[mData[position].idComponente] = value.toByte()
                2 -> MyApplication.myProtocol!!.myCentral.channelStateCopy[mData[position].idComponente] = value.toByte()
            }
        }
    }

    fun getIdComponente(position: Int): Int {
        return mData[position].idComponente
    }

    fun getTypeChannelLine(position: Int): Int {
        return mData[position].typeChannelLine
    }

    fun getNIplus(position: Int): Int {
        return mData[position].nIplus
    }


    /**
     * Refreshes the cached stateLineChannel from the same sources that getStateLineChannel reads.
     * A type with no matching branch leaves the old cached value untouched.
     */
    private fun setValue(position: Int) {

        if (MyApplication.myProtocol!!.typeCentr == 1) {
            when (mData[position].typeChannelLine) {
                0 -> mData[position].stateLineChannel = MyApplication.myProtocol!!.tempData.lnChnStates.linesCopy[mData[position].idComponente].toInt() and 0xFF
                1 -> mData[position].stateLineChannel = MyApplication.myProtocol!!.tempData.lnChnStates.iplusStates!![mData[position].nIplus]!!.linesCopy[mData[position].idComponente].toInt() and 0xFF
                2 -> mData[position].stateLineChannel = MyApplication.myProtocol!!.tempData.lnChnStates.channelsCopy[mData[position].idComponente].toInt() and 0xFF
            }
        }
        else{
            when (mData[position].typeChannelLine) {
                0 -> mData[position].stateLineChannel = MyApplication.myProtocol!!.myCentral.linesStateCopy[mData[position].idComponente].toInt()
                2 -> mData[position].stateLineChannel = MyApplication.myProtocol!!.myCentral.channelStateCopy[mData[position].idComponente].toInt()
            }
        }
    }

    // hides the image when no alarm block is bound to this line/channel
    private fun setBinding(image: ImageView, position: Int) {

        // Scans every alarm block whose unity equals this row's idComponente. For the first block
        // that fits, the method returns without touching the image. When typeCentr is 1,
        // peripheralType 1 fits a type-1 row whose iplus rs_address equals peripheralAddress, 0
        // fits a type-0 row, and 4 fits a type-2 row.
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            for (data in MyApplication.alarmManager!!.alarmBlocks) {
                if (data.unity != null && data.unity == mData[position].idComponente) {
                    if (data.peripheralType != null && data.peripheralType == 1){
                        if (mData[position].typeChannelLine == 1) {
                            if (data.peripheralAddress!!.toUInt() == MyApplication.myProtocol!!.myCentral.iplus[mData[position].nIplus].rs_address)
                                return
                        }
                    }
                    if (data.peripheralType != null && data.peripheralType == 0){
                        if ( mData[position].typeChannelLine == 0)
                            return
                    }
                    if (data.peripheralType != null && data.peripheralType == 4){
                        if (mData[position].typeChannelLine == 2)
                            return
                    }
                }
            }
            // This is reached only when no block fits. The method never sets VISIBLE, so it relies
            // on setInfo, which runs earlier in bind, to have reset the icon.
            image.visibility = View.INVISIBLE
        }
        else {
            // For other centrals the pairs differ: peripheralType 0 fits a type-1 row and 4 fits a
            // type-0 row.
            for (data in MyApplication.alarmManager!!.alarmBlocks) {
                if (data.unity != null && data.unity == mData[position].idComponente) {
                    if (data.peripheralType != null && data.peripheralType == 0) {
                        if (mData[position].typeChannelLine == 1)
                            return
                    }
                    if (data.peripheralType != null && data.peripheralType == 4) {
                        if (mData[position].typeChannelLine == 0)
                            return
                    }
                }
            }
            image.visibility = View.INVISIBLE
        }
    }

    /**
     * The layout is shown only for radio channels (typeChannelLine 2) whose address
     * DetInfo.isRSDetector rejects.
     */
    private fun setVisibilityWlink(layout: ConstraintLayout, position: Int) {
        if (mData[position].typeChannelLine == 2 && !DetInfo.isRSDetector(mData[position].address))
            layout.visibility = View.VISIBLE
        else
            layout.visibility = View.INVISIBLE
    }

    /**
     * The battery box starts hidden, so every path that does not reach showBatteryLayoutImage
     * leaves it hidden. This matters for recycled rows.
     */
    private fun setInfoBattery(textPerc: TextView, textDays: TextView, image: ImageView, layout: ConstraintLayout, position: Int) {
        layout.visibility = View.INVISIBLE

        if (mData[position].typeChannelLine == 2){
            // The address is masked to 16 bits and compared with 0x200. For example, 0x0150 stays
            // hidden, while 0x0210 is shown if the firmware check passes. For typeCentr 1 both the
            // address and the battery data come from different arrays than for types 2 and 0.
            if(MyApplication.myProtocol!!.typeCentr == 1 && (MyApplication.myProtocol!!.myCentral.channels[mData[position].idComponente].indirizzo.toInt() and 0xFFFF).toUInt() >= 0x200u) {
                if (isFirmwareUpdated(3, 36)) {
                    showBatteryLayoutImage(
                            textPerc, textDays, image,
                            MyApplication.myProtocol!!.tempData.lnChnStates.channelsBatteryInfo[mData[position].idComponente],
                            MyApplication.myProtocol!!.tempData.lnChnStates.channelsLowBattery[mData[position].idComponente])
                    layout.visibility = View.VISIBLE
                }
            }
            else if (MyApplication.myProtocol!!.typeCentr == 2 && (MyApplication.myProtocol!!.myCentral.channelAddress[mData[position].idComponente].toInt() and 0xFFFF).toUInt() >= 0x200u) {

                // Each central type passes its own version pair to isFirmwareUpdated, and the box
                // appears only when that check returns true.
                if (isFirmwareUpdated(1, 11)) {
                    showBatteryLayoutImage(
                            textPerc, textDays, image,
                            MyApplication.myProtocol!!.myCentral.channelBattery[mData[position].idComponente],
                            MyApplication.myProtocol!!.myCentral.channelLowBattery[mData[position].idComponente])
                    layout.visibility = View.VISIBLE
                }
            }
            else if (MyApplication.myProtocol!!.typeCentr == 0 && (MyApplication.myProtocol!!.myCentral.channelAddress[mData[position].idComponente].toInt() and 0xFFFF).toUInt() >= 0x200u) {

                if (isFirmwareUpdated(11, 11)) {
                    showBatteryLayoutImage(
                            textPerc, textDays, image,
                            MyApplication.myProtocol!!.myCentral.channelBattery[mData[position].idComponente],
                            MyApplication.myProtocol!!.myCentral.channelLowBattery[mData[position].idComponente])
                    layout.visibility = View.VISIBLE
                }
            }
            else
                layout.visibility = View.INVISIBLE
        }
        else
            layout.visibility = View.INVISIBLE
    }

    // batValue: percentage in the top byte, working hours in the lower 24 bits
    private fun showBatteryLayoutImage(
            textPerc: TextView,
            textDays: TextView,
            image: ImageView,
            batValue: UInt,
            lowBattery: Boolean
    ){
        // For example, batValue 0x4B0000F0 gives perc 0x4B = 75 and days 0xF0 / 24 = 10, using
        // integer division, so 47 hours count as 1 day.
        val perc = batValue shr 24
        val days = (batValue and 0x00FFFFFFu) / 24u

        // On low battery the percentage shows "-%".
        if (lowBattery) {
            // The low-battery flag overrides the percentage and forces the empty icon, while the
            // working-days count is still shown.
            image.setImageDrawable(myContext.getDrawable(R.drawable.battery_0))
            textPerc.visibility = View.VISIBLE
            textPerc.text = "-%"
            textDays.text = days.toString() + superActivity.getString(R.string.g_lavoro)


        } else{
            // The thresholds are tested from lowest to highest, so each percentage falls into the
            // first band it fits. For example, 75 gives battery_80 and the text "75%", 81 to 254
            // give battery_100 with the number, and 255 gives battery_100 with the text hidden.
            if (perc > 0u){
                textPerc.visibility = View.VISIBLE
                if(perc <= 5u) image.setImageDrawable(myContext.getDrawable(R.drawable.battery_0))
                else if(perc <= 20u) image.setImageDrawable(myContext.getDrawable(R.drawable.battery_20))
                else if(perc <= 40u) image.setImageDrawable(myContext.getDrawable(R.drawable.battery_40))
                else if(perc <= 60u) image.setImageDrawable(myContext.getDrawable(R.drawable.battery_60))
                else if(perc <= 80u) image.setImageDrawable(myContext.getDrawable(R.drawable.battery_80))
                else if(perc == 255u){
                    textPerc.visibility = View.INVISIBLE
                    image.setImageDrawable(myContext.getDrawable(R.drawable.battery_100))
                }
                else image.setImageDrawable(myContext.getDrawable(R.drawable.battery_100))

                textPerc.text = "$perc%"
            }
            else{
                // A percentage of 0 shows the full icon and hides the text. It is not treated as
                // empty.
                textPerc.visibility = View.INVISIBLE
                image.setImageDrawable(myContext.getDrawable(R.drawable.battery_100))
            }
            textDays.text = days.toString() + superActivity.getString(R.string.g_lavoro)
        }
    }

    /**
     * The transmission box is shown only for non-RS radio channels that have nonzero txOk or txNo
     * counters. All reads here come from tempData.lnChnStates, whatever the central type.
     */
    private fun setInfoTxRx(textOk: TextView, textNo: TextView, layoutTrans: ConstraintLayout, position: Int) {
        if (mData[position].typeChannelLine == 2 && !DetInfo.isRSDetector(mData[position].address)){
            if(MyApplication.myProtocol!!.tempData.lnChnStates.txOk[mData[position].idComponente] == 0u && MyApplication.myProtocol!!.tempData.lnChnStates.txNo[mData[position].idComponente] == 0u)
                layoutTrans.visibility = View.INVISIBLE
            else{
                layoutTrans.visibility = View.VISIBLE

                // The box is hidden again unless the firmware check for the current typeCentr
                // passes: (4, 1) for type 1, (2, 1) for type 2, or (12, 1) for type 0.
                if (!(isFirmwareUpdated(4, 1) && MyApplication.myProtocol!!.typeCentr == 1 ||
                        isFirmwareUpdated(2, 1) && MyApplication.myProtocol!!.typeCentr == 2 ||
                        isFirmwareUpdated(12, 1) && MyApplication.myProtocol!!.typeCentr == 0)) {
                    layoutTrans.visibility = View.INVISIBLE
                } else if (MyApplication.myProtocol!!.tempData.lnChnStates.txOk[mData[position].idComponente] == 0u && MyApplication.myProtocol!!.tempData.lnChnStates.txNo[mData[position].idComponente] == 0u)
                    layoutTrans.visibility = View.INVISIBLE
                else if (MyApplication.myProtocol!!.tempData.lnChnStates.txOk[mData[position].idComponente] == UInt.MAX_VALUE || MyApplication.myProtocol!!.tempData.lnChnStates.txNo[mData[position].idComponente] == UInt.MAX_VALUE)
                    layoutTrans.visibility = View.INVISIBLE
                else {
                    // The text is updated only on this branch. Hidden rows keep whatever numbers
                    // they last held, which is not visible because the box is hidden.
                    textOk.text = MyApplication.myProtocol!!.tempData.lnChnStates.txOk[mData[position].idComponente].toString()
                    textNo.text = MyApplication.myProtocol!!.tempData.lnChnStates.txNo[mData[position].idComponente].toString()
                    layoutTrans.visibility = View.VISIBLE
                }
            }
        }
        else
            layoutTrans.visibility = View.INVISIBLE
    }

    /**
     * Called from the row's click listener. The selected id is stored globally before the dialog
     * is built, and the dialog receives this adapter and the row position.
     */
    private fun logicaEsclusioni(position: Int) {

        MyApplication.detectorSelected = mData[position].idComponente

        // The click already runs on the main thread, so posting through runOnUiThread runs the
        // dialog creation right away.
        superActivity.runOnUiThread { DialogDetector(superActivity, this, position).show() }
    }

    private fun setText(textView: TextView, position: Int) {
        textView.text = mData[position].name
    }

    /**
     * Colours the status bar from the live state: 0 is green, 1 is red, 2 is yellow, and any other
     * value, including the negative values from signed arrays, gets colorPrimaryLightDark.
     */
    private fun setState(viewState: View, imageWlink: ImageView, position: Int) {

        val lineState: Int = getStateLineChannel(position)
        val color: Int = when (lineState) {
            0 -> myContext.getColor(R.color.greenCustom)
            1 -> myContext.getColor(R.color.redCustom)
            2 -> myContext.getColor(R.color.yellowCustom)
            else -> myContext.getColor(R.color.colorPrimaryLightDark)
        }
        viewState.setBackgroundColor(color)
        // The wireless icon is shown only for a non-RS radio channel when isProgrammer() is true.
        // On top of that, type 0 needs firmware (12, 1), type 2 needs (2, 1), and type 1 needs no
        // firmware check.
        if(mData[position].typeChannelLine == 2 && !DetInfo.isRSDetector(mData[position].address) && isProgrammer()) {
            if (isFirmwareUpdated(12, 1) && MyApplication.myProtocol!!.typeCentr == 0 ||
                    isFirmwareUpdated(2, 1) && MyApplication.myProtocol!!.typeCentr == 2 ||
                    MyApplication.myProtocol!!.typeCentr == 1) {
                if (!DetInfo.isRSDetector(mData[position].address)) {
                    // The icon is first set to ok_wlink and then replaced according to
                    // tempData.chWlState: 1 keeps ok, -84 gives sync, and 0 or any other value
                    // gives no_wlink.
                    imageWlink.setImageDrawable(myContext.getDrawable(R.drawable.ok_wlink))
                    if (MyApplication.myProtocol!!.tempData.chWlState[mData[position].idComponente] == 1.toByte())
                        imageWlink.setImageDrawable(myContext.getDrawable(R.drawable.ok_wlink))
                    else if (MyApplication.myProtocol!!.tempData.chWlState[mData[position].idComponente] == (-84).toByte())
                        imageWlink.setImageDrawable(myContext.getDrawable(R.drawable.sync_wlink))
                    else if (MyApplication.myProtocol!!.tempData.chWlState[mData[position].idComponente] == 0.toByte())
                        imageWlink.setImageDrawable(myContext.getDrawable(R.drawable.no_wlink))
                    else
                        imageWlink.setImageDrawable(myContext.getDrawable(R.drawable.no_wlink))
                    imageWlink.visibility = View.VISIBLE
                }else
                    imageWlink.visibility = View.INVISIBLE
            }else
                imageWlink.visibility = View.INVISIBLE
        }else
            imageWlink.visibility = View.INVISIBLE
    }

    /**
     * Both icons are set to visible or hidden on every bind, so a recycled row never keeps the
     * last item's icons. The snapshot icon follows DetInfo.isWithSnapshot on the item type, and
     * the camera icon follows cameraBinding.
     */
    private fun setInfo(imageSnapCap: ImageView, imageTvccCap: ImageView, position: Int) {
        if (DetInfo.isWithSnapshot(mData[position].type))
            imageSnapCap.visibility = View.VISIBLE
        else
            imageSnapCap.visibility = View.INVISIBLE
        if (mData[position].cameraBinding)
            imageTvccCap.visibility = View.VISIBLE
        else
            imageTvccCap.visibility = View.INVISIBLE
    }

    private fun setSignal(imageRx: ImageView, imageTx: ImageView, layoutTxRx: ConstraintLayout, position: Int) {
        if (mData[position].typeChannelLine == 2 && !DetInfo.isRSDetector(mData[position].address)){
            layoutTxRx.visibility = View.VISIBLE

            // When typeCentr is 1, the RX level is computed with a zero link byte, which always
            // selects the third formula in getReadableRadioLevelV2. TX uses the linkRssi byte from
            // remote_chk_channels.
            if(MyApplication.myProtocol!!.typeCentr == 1) {
                val rssi = MyApplication.myProtocol!!.tempData.remoteChk.remote_chk_channels.rssi_rx[mData[position].idComponente]
                val link = 0.toByte()
                imageRx.setImageDrawable(getRightDrawableSignal(getReadableRadioLevelV2(rssi, link)))

                val rssiTx = MyApplication.myProtocol!!.tempData.remoteChk.remote_chk_channels.rssi_tx[mData[position].idComponente]
                val linkTx = MyApplication.myProtocol!!.tempData.remoteChk.remote_chk_channels.linkRssi[mData[position].idComponente].toByte()
                imageTx.setImageDrawable(getRightDrawableSignal(getReadableRadioLevelV2(rssiTx, linkTx)))
            }
            else{
                // Other centrals read RSSI and link bytes for both directions from
                // tempData.checkIMX.
                val rssi = MyApplication.myProtocol!!.tempData.checkIMX.rssiRxChannel[mData[position].idComponente]
                val link = MyApplication.myProtocol!!.tempData.checkIMX.linkRxChannel[mData[position].idComponente]
                imageRx.setImageDrawable(getRightDrawableSignal(getReadableRadioLevelV2(rssi, link)))

                val rssiTx = MyApplication.myProtocol!!.tempData.checkIMX.rssiTxChannel[mData[position].idComponente]
                val linkTx = MyApplication.myProtocol!!.tempData.checkIMX.linkTxChannel[mData[position].idComponente]
                imageTx.setImageDrawable(getRightDrawableSignal(getReadableRadioLevelV2(rssiTx, linkTx)))
            }

        }else
            layoutTxRx.visibility = View.INVISIBLE
    }

    /**
     * Levels 1 to 5 pick the matching w_power image, and 0 or any other value picks w_power_0. The
     * !! throws if a drawable cannot be loaded.
     */
    private fun getRightDrawableSignal(power: Int): Drawable {
        return when(power) {
            1 -> myContext.getDrawable(R.drawable.w_power_1)!!
            2 -> myContext.getDrawable(R.drawable.w_power_2)!!
            3 -> myContext.getDrawable(R.drawable.w_power_3)!!
            4 -> myContext.getDrawable(R.drawable.w_power_4)!!
            5 -> myContext.getDrawable(R.drawable.w_power_5)!!
            else -> myContext.getDrawable(R.drawable.w_power_0)!!
        }
    }

    // maps the raw RSSI to a signal level 0..5, the link flags select the conversion formula
    private fun getReadableRadioLevelV2(rssi: UByte, link: Byte): Int{
        val rssiRead: Int
        // Bit 0x40 is tested before 0x80, so a link byte with both bits set uses the -146 offset.
        // For example, rssi 80 gives -66, which is level 3.
        if ((link.toInt() and 0x40) != 0) {
            rssiRead = (rssi.toInt() - 146)
        } else if ((link.toInt() and 0x80) != 0) {
            // For example, rssi 40 gives -62, which is level 4.
            rssiRead = (rssi.toInt() - 102)
        } else {
            // Without either bit, the byte is read as signed and halved, then offset by -74. For
            // example, rssi 20 gives 10 - 74 = -64, level 4, and rssi 200 gives (200 - 256) / 2 -
            // 74 = -102, level 0. Integer division truncates toward zero, so 129 gives -63 - 74 =
            // -137.
            rssiRead = ((if (rssi.toInt() >= 128) ((rssi.toInt() - 256) / 2) else (rssi.toInt() / 2)) - 74)
        }

        // The bands are contiguous 6-dB steps from -82 upward, so any reading of -58 or above is
        // level 5.
        return if(rssiRead < -82) 0
        else if(rssiRead in -82..-77) 1
        else if(rssiRead in -76..-71) 2
        else if(rssiRead in -70..-65) 3
        else if(rssiRead in -64..-59) 4
        else 5
    }

    private fun getReadableRadioLevel(rssi: UByte, link: Byte): Int{

        if ((link.toInt() and 0x40) != 0) {
            val rssiRead: Short = (rssi.toInt() - 146).toShort()
            return if(rssiRead < -95) 1
                   else if(rssiRead in -95..-81) 2
                   else if(rssiRead in -80..-71) 3
                   else if(rssiRead in -70..-61) 4
                   else 5
        } else if ((link.toInt() and 0x80) != 0) {
            val rssiRead: Byte = (rssi - 102u).toByte()
            return if(rssiRead < -90) 1
                   else if(rssiRead in -90..-81) 2
                   else if(rssiRead in -80..-71) 3
                   else if(rssiRead in -70..-61) 4
                   else 5
        } else {
            val rssiRead: Short = ((if (rssi.toUInt() >= 128u) ((rssi.toInt() - 256) / 2) else (rssi.toInt() / 2)) - 74).toShort()
            return if(rssiRead < -90) 0
                   else if(rssiRead in -90..-86) 1
                   else if(rssiRead in -85..-81) 2
                   else if(rssiRead in -80..-76) 3
                   else if(rssiRead in -75..-71) 4
                   else 5
        }
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * The fields are looked up once per inflated view and reused on every rebind. The
         * imageTvcc and imageTvccCap fields both resolve R.id.imageTvccCap, so they refer to the
         * same ImageView.
         */
        var text: TextView = itemView.findViewById(R.id.detName)
        var imageTvcc: ImageView = itemView.findViewById(R.id.imageTvccCap)
        var viewState: View = itemView.findViewById(R.id.viewStatus)
        var imageWlink: ImageView = itemView.findViewById(R.id.imageWlink)
        var imageSnapCap: ImageView = itemView.findViewById(R.id.imageSnapCap)

        var imageTvccCap: ImageView = itemView.findViewById(R.id.imageTvccCap)

        var textPerc: TextView = itemView.findViewById(R.id.textPerc)
        var textDays: TextView = itemView.findViewById(R.id.textDays)
        var imageBattery: ImageView = itemView.findViewById(R.id.imageBat)

        var layoutBattery: ConstraintLayout = itemView.findViewById(R.id.constrBatDays)
        var layoutTrans: ConstraintLayout = itemView.findViewById(R.id.constrTrans)
        var layoutTxRx: ConstraintLayout = itemView.findViewById(R.id.constrTxRx)

        var textSuccTrans: TextView = itemView.findViewById(R.id.textSuccTrans)
        var textFailTrans: TextView = itemView.findViewById(R.id.textFailTrans)

        var imageRx: ImageView = itemView.findViewById(R.id.imageRx)
        var imageTx: ImageView = itemView.findViewById(R.id.imageTx)

        init {
            // The listener is attached once per holder and reads adapterPosition at click time, so
            // it follows whichever item the recycled view currently shows.
            itemView.setOnClickListener { logicaEsclusioni(adapterPosition)
            }
        }

        /**
         * Each step reads the row through adapterPosition rather than myData. setValue runs first,
         * so the cached stateLineChannel is fresh before the other steps run. setInfo runs before
         * setBinding, so the shared camera icon is first shown or hidden by cameraBinding and then
         * can only be hidden by setBinding.
         */
        fun bind(myData: DetectorItem) {

            setValue(adapterPosition)
            setState(viewState, imageWlink, adapterPosition)
            setInfo(imageSnapCap, imageTvccCap, adapterPosition)
            setText(text, adapterPosition)
            setBinding(imageTvcc, adapterPosition)
            setVisibilityWlink(layoutTxRx, adapterPosition)
            setSignal(imageRx, imageTx, layoutTxRx, adapterPosition)
            // setInfoBattery and setInfoTxRx run last and hide their boxes unless their own
            // conditions pass, so each bind fully resets the widgets of a recycled row.
            setInfoBattery(textPerc, textDays, imageBattery, layoutBattery, adapterPosition)
            setInfoTxRx(textSuccTrans, textFailTrans, layoutTrans, adapterPosition)
        }
    }
}
