/*
 * Maps a one-byte detector model id to display data and to settings held in the shared protocol
 * buffers. getImageDet and getTextDet turn an id into a drawable and a label, and withMems,
 * withMicrowave and isWithSnapshot answer feature questions for the same id. The get/set pairs
 * read and write sensitivity and delay values in MyApplication.myProtocol.tempData and pick a byte
 * offset by id: single bytes in singleDetector for the Wlink functions, and four-byte integers in
 * singleRsDetector for the RS functions. Every accessor dereferences myProtocol with !!, so it
 * must be set before any of them runs. A getter returns whatever is in tempData at that moment, so
 * it reflects the last setter call or other writes for the same slot.
 */
package com.fensaro.sweethomemobile

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Has no fields of its own. Calls depend only on their arguments, the passed Context and the
 * shared protocol object, so they can come in any order, and a setter's effect is seen by the next
 * matching getter.
 */
object DetInfo {


    /**
     * Tests the id against each literal in turn and returns the drawable of the first match. Many
     * ids share one image; for example 56, 28, 6, 5, 21, 20 and 118 all give mistral_toon.
     * Context.getDrawable may return null, which is why the return type is nullable.
     */
    fun getImageDet(id:Byte, myContext:Context):Drawable? {

        if (id == 56.toByte()) {
            return myContext.getDrawable(R.drawable.mistral_toon)
        }
        if (id == 28.toByte()) {
            return myContext.getDrawable(R.drawable.mistral_toon)
        }

        if (id == 6.toByte()) {
            return myContext.getDrawable(R.drawable.mistral_toon)
        }
        if (id == 5.toByte()) {
            return myContext.getDrawable(R.drawable.mistral_toon)
        }
        if (id == 21.toByte()) {
            return myContext.getDrawable(R.drawable.mistral_toon)
        }
        if (id == 20.toByte()) {
            return myContext.getDrawable(R.drawable.mistral_toon)
        }
        if (id == 118.toByte()) {
            return myContext.getDrawable(R.drawable.mistral_toon)
        }

        if (id == 65.toByte()) {
            return myContext.getDrawable(R.drawable.ghibli_toon)
        }
        if (id == 8.toByte()) {
            return myContext.getDrawable(R.drawable.ghibli_toon)
        }
        if (id == 7.toByte()) {
            return myContext.getDrawable(R.drawable.ghibli_toon)
        }
        if (id == 23.toByte()) {
            return myContext.getDrawable(R.drawable.ghibli_toon)
        }
        if (id == 22.toByte()) {
            return myContext.getDrawable(R.drawable.ghibli_toon)
        }

        if (id == 10.toByte()) {
            return myContext.getDrawable(R.drawable.orion_toon)
        }
        if (id == 9.toByte()) {
            return myContext.getDrawable(R.drawable.orion_toon)
        }

        if (id == 41.toByte()) {
            return myContext.getDrawable(R.drawable.vega_toon)
        }
        if (id == 19.toByte()) {
            return myContext.getDrawable(R.drawable.vega_toon)
        }
        if (id == 92.toByte()) {
            return myContext.getDrawable(R.drawable.vega_toon)
        }

        if (id == 48.toByte()) {
            return myContext.getDrawable(R.drawable.sense_toon)
        }
        if (id == 61.toByte()) {
            return myContext.getDrawable(R.drawable.nemo_toon)
        }
        if (id == 27.toByte()) {
            return myContext.getDrawable(R.drawable.fulldoor_toon)
        }
        if (id == 43.toByte()) {
            return myContext.getDrawable(R.drawable.minidoor_toon)
        }
        if (id == 3.toByte()) {
            return myContext.getDrawable(R.drawable.twinguard_toon)
        }
        if (id == 24.toByte()) {
            return myContext.getDrawable(R.drawable.uniguard_toon)
        }

        if (id == 58.toByte()) {
            return myContext.getDrawable(R.drawable.sirio_toon)
        }
        if (id == 12.toByte()) {
            return myContext.getDrawable(R.drawable.sirio_toon)
        }

        if (id == 59.toByte()) {
            return myContext.getDrawable(R.drawable.sentinel_toon)
        }
        if (id == 89.toByte()) {
            return myContext.getDrawable(R.drawable.sentinel_toon)
        }
        if (id == 38.toByte()) {
            return myContext.getDrawable(R.drawable.sentinel_toon)
        }
        if (id == 90.toByte()) {
            return myContext.getDrawable(R.drawable.sentinel_toon)
        }

        if (id == 79.toByte()) {
            return myContext.getDrawable(R.drawable.observer_toon)
        }
        if (id == 80.toByte()) {
            return myContext.getDrawable(R.drawable.observer_toon)
        }
        if (id == 52.toByte()) {
            return myContext.getDrawable(R.drawable.observer_toon)
        }
        if (id == 53.toByte()) {
            return myContext.getDrawable(R.drawable.observer_toon)
        }
        if (id == 100.toByte()) {
            return myContext.getDrawable(R.drawable.observer_toon)
        }

        // Literals above 127 only match because of toByte(): 158.toByte() wraps to -98, which is
        // the value a Byte id for this model holds, so both sides of the comparison are the same
        // signed byte.
        if (id == 158.toByte()) {
            return myContext.getDrawable(R.drawable.observer_toon)
        }
        if (id == 159.toByte()) {
            return myContext.getDrawable(R.drawable.observer_toon)
        }



        if (id == 102.toByte()) {
            return myContext.getDrawable(R.drawable.rsblock_toon)
        }

        if (id == 113.toByte()) {
            return myContext.getDrawable(R.drawable.bora_toon)
        }
        if (id == 116.toByte()) {
            return myContext.getDrawable(R.drawable.bora_toon)
        }
        if (id == 126.toByte()) {
            return myContext.getDrawable(R.drawable.bora_toon)
        }

        if (id == 101.toByte()) {
            return myContext.getDrawable(R.drawable.microdoor_toon)
        }
        if (id == 122.toByte()) {
            return myContext.getDrawable(R.drawable.microdoor_toon)
        }

        // 128.toByte() is -128, the lowest Byte value, and 129 becomes -127, so these two ids are
        // negative when stored in id.
        if (id == 128.toByte()) {
            return myContext.getDrawable(R.drawable.gemini_toon)
        }
        if (id == 129.toByte()) {
            return myContext.getDrawable(R.drawable.gemini_toon)
        }

        if (id == 144.toByte()) {
            return myContext.getDrawable(R.drawable.guardian_toon)
        }

        if (id == 145.toByte()) {
            return myContext.getDrawable(R.drawable.guardian_toon)
        }

        if (id == 146.toByte()) {
            return myContext.getDrawable(R.drawable.guardian_obs_toon)
        }

        if (id == 147.toByte()) {
            return myContext.getDrawable(R.drawable.guardian_obs_toon)
        }

        if (id == 151.toByte()) {
            return myContext.getDrawable(R.drawable.guardian_toon)
        }

        if (id == 152.toByte()) {
            return myContext.getDrawable(R.drawable.guardian_toon)
        }

        if (id == 153.toByte()) {
            return myContext.getDrawable(R.drawable.guardian_obs_toon)
        }

        if (id == 154.toByte()) {
            return myContext.getDrawable(R.drawable.guardian_obs_toon)
        }


        else {
            // The else belongs only to the last if. Every earlier branch returns, though, so any
            // id that matched none of them ends here and gets no_image, including 0 and 94..97.
            return myContext.getDrawable(R.drawable.no_image)
        }

    }
    /**
     * Uses the same first-match search as getImageDet but returns a fixed label. Its list covers
     * fewer ids: 118 and 144..159 have an image branch above but no label branch here, so they get
     * Undefined.
     */
    fun getTextDet(id:Byte):String {

        if (id == 56.toByte()) {
            return "Mistral RS"
        }
        if (id == 28.toByte()) {
            return "Mistral RS AMK"
        }

        if (id == 6.toByte()) {
            return "Mistral Dual Wlink"
        }
        if (id == 5.toByte()) {
            return "Mistral Wlink"
        }
        if (id == 21.toByte()) {
            return "Mistral Dual Wlink AMK"
        }
        if (id == 20.toByte()) {
            return "Mistral Wlink AMK"
        }

        if (id == 65.toByte()) {
            return "Ghibli RS"
        }
        if (id == 8.toByte()) {
            return "Ghibli Dual Wlink"
        }
        if (id == 7.toByte()) {
            return "Ghibli Wlink"
        }
        if (id == 23.toByte()) {
            return "Ghibli Dual Wlink AMK"
        }
        if (id == 22.toByte()) {
            return "Ghibli Wlink AMK"
        }

        if (id == 10.toByte()) {
            return "Orion Dual Wlink"
        }
        if (id == 9.toByte()) {
            return "Orion Wlink"
        }


        if (id == 41.toByte()) {
            return "Vega RS"
        }
        if (id == 19.toByte()) {
            return "Vega Dual Wlink"
        }
        if (id == 92.toByte()) {
            return "Vega Wlink"
        }

        if (id == 48.toByte()) {
            return "Sense"
        }
        if (id == 61.toByte()) {
            return "Nemo"
        }
        if (id == 27.toByte()) {
            return "Fulldoor"
        }
        if (id == 43.toByte()) {
            return "Minidoor"
        }
        if (id == 3.toByte()) {
            return "Twinguard"
        }
        if (id == 24.toByte()) {
            return "Uniguard"
        }

        if (id == 58.toByte()) {
            return "Sirio RS"
        }
        if (id == 12.toByte()) {
            return "Sirio Wlink"
        }

        if (id == 59.toByte()) {
            return "Sentinel RS"
        }
        if (id == 89.toByte()) {
            return "Sentinel Innova RS"
        }
        if (id == 38.toByte()) {
            return "Sentinel Wlink"
        }
        if (id == 90.toByte()) {
            return "Sentinel Innova Wlink"
        }

        if (id == 79.toByte()) {
            return "Observer RS"
        }
        if (id == 80.toByte()) {
            return "Observer RS AMK"
        }
        if (id == 52.toByte()) {
            return "Observer Wlink"
        }

        if (id == 53.toByte()) {
            return "Observer Dual Wlink"
        }
        if (id == 100.toByte()) {
            return "Observer Dual Wlink AMK"
        }


        if (id == 102.toByte()) {
            return "RsBlock"
        }

        if (id == 101.toByte()) {
            return "Microdoor"
        }
        if (id == 122.toByte()) {
            return "Microdoor SX"
        }

        if (id == 113.toByte()) {
            return "Bora RS"
        }
        if (id == 126.toByte()) {
            return "Bora Dual Wlink"
        }
        if (id == 116.toByte()) {
            return "Bora Wlink"
        }

        if (id == 128.toByte()) {
            return "Gemini RS"
        }
        if (id == 129.toByte()) {
            return "Gemini Wlink"
        }
        else {
            // Reached by every id without a branch above, such as 0, 94..97, or any negative byte
            // other than -128 and -127.
            return "Undefined"
        }

    }
    // RS bus detectors use addresses strictly between 0 and 512
    fun isRSDetector(address:UShort):Boolean{

        // The infix and binds tighter than >, so this reads as (0xffff and address.toInt()) > 0.
        // The mask leaves the UShort in its unsigned 0..65535 range. Example: 511 gives true, 512
        // gives false, and 0 goes to the else.
        if (0xffff and address.toInt()>0) {
            if (0xffff and address.toInt() < 512)
                return true
            else
                return false
        }
        else{
            return false
        }

    }
    /**
     * Returns one raw, signed byte from singleDetector, chosen by model: index 10 for 27 and 101,
     * index 2 for 48, and index 0 for every other id. This is the slot setSensibilitaWlink writes.
     * A stored 200 reads back as -56.
     */
    fun getSensibilitaWlink(id:Byte):Byte{
        if (id==27.toByte()){
            // Index 10 requires singleDetector to hold at least 11 entries; a shorter array throws
            // ArrayIndexOutOfBoundsException.
            return MyApplication.myProtocol!!.tempData.singleDetector[10]
        }
        else if (id==48.toByte()){
            return MyApplication.myProtocol!!.tempData.singleDetector[2]
        }
        else if (id==101.toByte()){
            return MyApplication.myProtocol!!.tempData.singleDetector[10]
        }
        else{
            return MyApplication.myProtocol!!.tempData.singleDetector[0]
        }

    }
    /**
     * Returns -1 as a marker for the three ids for which withMems is true (27, 48, 101). Every
     * other id reads index 1. withMicrowave is not consulted, so an id it reports as false, such
     * as 5, still reads index 1.
     */
    fun getSensibilitaMicrowaveWlink(id:Byte):Byte{
        if (id==27.toByte()){
            return (-1)
        }
        else if (id==48.toByte()){
            return (-1)
        }
        else if (id==101.toByte()){
            return (-1)
        }
        else{
            return MyApplication.myProtocol!!.tempData.singleDetector[1]
        }

    }
    /**
     * Writes the same slot getSensibilitaWlink reads for that id, so a set followed by a get with
     * the same id returns value. Here 48 is tested last, but the id-to-index mapping is the same
     * as in the getter.
     */
    fun setSensibilitaWlink(id:Byte,value:Byte){
        if (id==27.toByte()){
            MyApplication.myProtocol!!.tempData.singleDetector[10] = value
        }
        else if (id==101.toByte()){
            MyApplication.myProtocol!!.tempData.singleDetector[10] = value
        }
        else if(id==48.toByte()){
            MyApplication.myProtocol!!.tempData.singleDetector[2] = value
        }
        else {
            MyApplication.myProtocol!!.tempData.singleDetector[0] = value
        }


    }
    /**
     * Counterpart of getSensibilitaMicrowaveWlink. It writes index 1 for every id other than 27,
     * 101 and 48, so those three keep reporting -1 from the getter whatever value is passed.
     */
    fun setSensibilitaMicrowaveWlink(id:Byte,value:Byte){
        // these models have no microwave sensitivity to set
        if (id==27.toByte()){
            return
        }
        else if (id==101.toByte()){
            return
        }
        else if (id==48.toByte()){
            return
        }
        else{
            MyApplication.myProtocol!!.tempData.singleDetector[1] = value
        }


    }
    // the value is stored as four bytes, most significant byte at the highest index
    fun getSensibilitaRS(id:Byte):Int{

        // Both typeCentr branches use identical offsets, so the result does not depend on
        // typeCentr. The check still dereferences myProtocol first and throws if it is null.
        if (MyApplication.myProtocol!!.typeCentr==1){

            // Id 102 has no sensitivity slot. -1 is returned instead, and setSensibilitaRS does
            // nothing for this id.
            if (id==102.toByte()) {
                return -1
            }
            else if ((((id==94.toByte())||(id==95.toByte())))||(id==96.toByte())||(id==97.toByte()) ){
                // Only the three lower bytes are masked with 0xff. The top byte keeps its sign,
                // which is harmless because shl(24) pushes the sign-extended bits out. Example:
                // bytes 16..19 holding 0x10, 0x27, 0x00, 0x00 give 0x2710 = 10000; four 0xFF bytes
                // give -1.
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[19].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[18].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[17].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[16].toInt() and 0xff)
            }
            else if(id==128.toByte()){
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[15].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[14].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[13].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[12].toInt() and 0xff)
            }
            else{
                // Default slot for every id outside 102, 94..97 and 128. It needs singleRsDetector
                // to hold at least 12 entries.
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[11].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[10].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[9].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[8].toInt() and 0xff)
            }

        }
        else{
            if (id==102.toByte()) {
                return -1
            }
            else if ((((id==94.toByte())||(id==95.toByte())))||(id==96.toByte())||(id==97.toByte()) ){
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[19].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[18].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[17].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[16].toInt() and 0xff)
            }
            else if(id==128.toByte()){
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[15].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[14].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[13].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[12].toInt() and 0xff)
            }
            else{
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[11].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[10].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[9].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[8].toInt() and 0xff)
            }

        }
    }
    /**
     * Reads the delay the same way getSensibilitaRS reads sensitivity, from the four bytes
     * directly above that model's sensitivity slot: 20..23 for 94..97, 16..19 for 128, and 12..15
     * for other ids. Id 102 again returns -1.
     */
    fun getRitardoRS(id:Byte):Int{
        if (MyApplication.myProtocol!!.typeCentr==1){



            if (id==102.toByte()) {
                return -1
            }
            else if ((((id==94.toByte())||(id==95.toByte())))||(id==96.toByte())||(id==97.toByte()) ){
                // Index 23 is the highest any function here touches, so singleRsDetector must hold
                // at least 24 entries for the 94..97 ids.
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[23].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[22].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[21].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[20].toInt() and 0xff)
            }
            else if(id==128.toByte()){
                // For 128 the delay uses bytes 16..19, the same bytes that hold sensitivity for
                // 94..97. No id belongs to both groups, so a given id reads only one of the two
                // layouts.
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[19].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[18].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[17].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[16].toInt() and 0xff)
            }
            else{
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[15].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[14].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[13].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[12].toInt() and 0xff)
            }

        }
        else{
            if (id==102.toByte()) {
                return -1
            }
            else if ((((id==94.toByte())||(id==95.toByte())))||(id==96.toByte())||(id==97.toByte()) ){
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[23].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[22].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[21].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[20].toInt() and 0xff)
            }
            else if(id==128.toByte()){
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[19].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[18].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[17].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[16].toInt() and 0xff)
            }
            else{
                return (MyApplication.myProtocol!!.tempData.singleRsDetector[15].toInt().shl(24)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[14].toInt() and 0xff).shl(16)) or
                        ((MyApplication.myProtocol!!.tempData.singleRsDetector[13].toInt() and 0xff).shl(8)) or
                        (MyApplication.myProtocol!!.tempData.singleRsDetector[12].toInt() and 0xff)
            }

        }
    }
    /**
     * Splits value into four bytes, least significant first, and stores them in the slot
     * getSensibilitaRS reads for that id, so the pair round-trips any Int. Example: 10000 = 0x2710
     * writes 0x10, 0x27, 0x00, 0x00, and -1 writes 0xFF four times. Id 102 is ignored.
     */
    fun setSensibilitaRS(id:Byte, value:Int):Unit{

        if (MyApplication.myProtocol!!.typeCentr==1){

            if (id==102.toByte()) {
                return
            }
            else if ((((id==94.toByte())||(id==95.toByte())))||(id==96.toByte())||(id==97.toByte()) ){
                MyApplication.myProtocol!!.tempData.singleRsDetector[16] = ((0xff) and value).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[17] = (((0xff00) and (value)).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[18] = (((0xff0000) and (value)).shr(16)).toByte()
                // 0xff000000 does not fit in an Int, so Kotlin types it as a Long. value.toLong()
                // sign-extends, the mask keeps bits 24..31, and shr(24) leaves 0..255, which
                // toByte wraps into a signed byte. Example: -1 gives 0xFF, stored as -1.
                MyApplication.myProtocol!!.tempData.singleRsDetector[19] = ((0xff000000 and value.toLong()).shr(24)).toByte()
                val byte19 = MyApplication.myProtocol!!.tempData.singleRsDetector[19]
                val byte18 = MyApplication.myProtocol!!.tempData.singleRsDetector[18]
                val byte17 = MyApplication.myProtocol!!.tempData.singleRsDetector[17]
                val byte16 = MyApplication.myProtocol!!.tempData.singleRsDetector[16]
            }
            else if(id==128.toByte()){
                MyApplication.myProtocol!!.tempData.singleRsDetector[12] = ((0xff) and value).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[13] = (((0xff00) and (value)).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[14] = (((0xff0000) and (value)).shr(16)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[15] = ((0xff000000 and value.toLong()).shr(24)).toByte()
            }
            else{
                // This default branch stores the same byte order in bytes 8..11, matching the else
                // branch of getSensibilitaRS.
                MyApplication.myProtocol!!.tempData.singleRsDetector[8] = (value and 0xff).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[9] = ((value and 0xff00).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[10] = ((value and 0xff0000).shr(16)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[11] = ((value.toLong() and 0xff000000).shr(24)).toByte()
            }


            return
        }
        else{
            if (id==102.toByte()) {
                return
            }
            else if ((((id==94.toByte())||(id==95.toByte())))||(id==96.toByte())||(id==97.toByte()) ){
                MyApplication.myProtocol!!.tempData.singleRsDetector[16] = ((0xff) and value).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[17] = (((0xff00) and (value)).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[18] = (((0xff0000) and (value)).shr(16)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[19] = ((0xff000000 and value.toLong()).shr(24)).toByte()
                val byte19 = MyApplication.myProtocol!!.tempData.singleRsDetector[19]
                val byte18 = MyApplication.myProtocol!!.tempData.singleDetector[18]
                val byte17 = MyApplication.myProtocol!!.tempData.singleRsDetector[17]
                val byte16 = MyApplication.myProtocol!!.tempData.singleRsDetector[16]
            }
            else if(id==128.toByte()){
                MyApplication.myProtocol!!.tempData.singleRsDetector[12] = ((0xff) and value).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[13] = (((0xff00) and (value)).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[14] = (((0xff0000) and (value)).shr(16)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[15] = ((0xff000000 and value.toLong()).shr(24)).toByte()
            }
            else{
                MyApplication.myProtocol!!.tempData.singleRsDetector[8] = (value and 0xff).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[9] = ((value and 0xff00).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[10] = ((value and 0xff0000).shr(16)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[11] = ((value.toLong() and 0xff000000).shr(24)).toByte()
            }


            return
        }


    }
    /**
     * Mirror of setSensibilitaRS, shifted four bytes up into the slots getRitardoRS reads: 20..23
     * for 94..97, 16..19 for 128, and 12..15 otherwise. For 128, bytes 16..19 are overwritten; for
     * other ids, bytes 12..15 are overwritten. Id 102 is ignored.
     */
    fun setRitardoRS(id:Byte, value:Int):Unit{
        if (MyApplication.myProtocol!!.typeCentr==1){

            if (id==102.toByte()) {
                return
            }
            else if ((((id==94.toByte())||(id==95.toByte())))||(id==96.toByte())||(id==97.toByte()) ){
                MyApplication.myProtocol!!.tempData.singleRsDetector[20] = ((0xff) and value).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[21] = (((0xff00) and (value)).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[22] = (((0xff0000) and (value)).shr(16)).toByte()
                // The same Long mask and shift as in setSensibilitaRS. Example: a delay of 300 =
                // 0x12C stores 0x2C, 0x01, 0x00, 0x00 in bytes 20..23.
                MyApplication.myProtocol!!.tempData.singleRsDetector[23] = ((0xff000000 and value.toLong()).shr(24)).toByte()
            }
            else if(id==128.toByte()){
                MyApplication.myProtocol!!.tempData.singleRsDetector[16] = ((0xff) and value).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[17] = (((0xff00) and (value)).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[18] = (((0xff0000) and (value)).shr(16)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[19] = ((0xff000000 and value.toLong()).shr(24)).toByte()
            }
            else{
                MyApplication.myProtocol!!.tempData.singleRsDetector[12] = (value and 0xff).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[13] = ((value and 0xff00).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[14] = ((value and 0xff0000).shr(16)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[15] = ((value.toLong() and 0xff000000).shr(24)).toByte()
            }


            return
        }
        else{
            if (id==102.toByte()) {
                return
            }
            else if ((((id==94.toByte())||(id==95.toByte())))||(id==96.toByte())||(id==97.toByte()) ){
                MyApplication.myProtocol!!.tempData.singleRsDetector[20] = ((0xff) and value).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[21] = (((0xff00) and (value)).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[22] = (((0xff0000) and (value)).shr(16)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[23] = ((0xff000000 and value.toLong()).shr(24)).toByte()
            }
            else if(id==128.toByte()){
                MyApplication.myProtocol!!.tempData.singleRsDetector[16] = ((0xff) and value).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[17] = (((0xff00) and (value)).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[18] = (((0xff0000) and (value)).shr(16)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[19] = ((0xff000000 and value.toLong()).shr(24)).toByte()
            }
            else{
                MyApplication.myProtocol!!.tempData.singleRsDetector[12] = (value and 0xff).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[13] = ((value and 0xff00).shr(8)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[14] = ((value and 0xff0000).shr(16)).toByte()
                MyApplication.myProtocol!!.tempData.singleRsDetector[15] = ((value.toLong() and 0xff000000).shr(24)).toByte()
            }


            return
        }


    }
    /**
     * True for 96, 97 and every id that getImageDet maps to observer_toon or guardian_obs_toon
     * (52, 53, 79, 80, 100, 158, 159, 146, 147, 153, 154). Any other id, including 94 and 95, is
     * false.
     */
    fun isWithSnapshot(id:Byte):Boolean{

        if ((id == 97.toByte())){
            return true
        }
        else  if ((id == 96.toByte())){
            return true
        }
        else if ((id == 52.toByte())){
            return true
        }
        else if ((id == 80.toByte())){
            return true
        }
        else if ((id == 80.toByte())){
            return true
        }
        else if ((id == 100.toByte())){
            return true
        }
        else if ((id == 53.toByte())){
            return true
        }
        else if ((id == 79.toByte())){
            return true
        }
        else if ((id == 146.toByte())){
            return true
        }
        else if ((id == 147.toByte())){
            return true
        }
        else if ((id == 154.toByte())){
            return true
        }
        else if ((id == 153.toByte())){
            return true
        }
        else if ((id == 158.toByte())){
            return true
        }
        else if ((id == 159.toByte())){
            return true
        }



        else{
            // Reached by any id not listed above; ids given as 146 or 158 only match because
            // toByte() wraps them to the same negative value id holds.
            return false
        }
    }
    /**
     * True for exactly the three ids that the Wlink sensitivity functions treat specially. Their
     * sensitivity is stored at index 10 or 2 instead of 0, and they have no microwave value.
     */
    fun withMems(id:Byte):Boolean{
        if (id==27.toByte()){
            return true
        }
        else if (id==48.toByte()){
            return true
        }
        else if (id==101.toByte()){
            return true
        }
        else{
            return false
        }
    }
    /**
     * A per-model flag where the first match wins. Within several families the Dual Wlink id is
     * true and the plain Wlink id false; for example Mistral Dual Wlink (6) is true and Mistral
     * Wlink (5) is false, as labelled in getTextDet.
     */
    fun withMicrowave(id:Byte):Boolean{
        if (id == 56.toByte()) {
            return false
        }
        if (id == 28.toByte()) {
            return false
        }

        if (id == 6.toByte()) {
            return true
        }
        if (id == 5.toByte()) {
            return false
        }
        if (id == 21.toByte()) {
            return true
        }
        if (id == 20.toByte()) {
            return false
        }
        if (id == 118.toByte()) {
            return false
        }

        if (id == 65.toByte()) {
            return false
        }
        if (id == 8.toByte()) {
            return true
        }
        if (id == 7.toByte()) {
            return false
        }
        if (id == 23.toByte()) {
            return true
        }
        if (id == 22.toByte()) {
            return false
        }

        if (id == 10.toByte()) {
            return true
        }
        if (id == 9.toByte()) {
            return false
        }


        if (id == 41.toByte()) {
            return false
        }
        if (id == 19.toByte()) {
            return true
        }
        if (id == 92.toByte()) {
            return false
        }

        if (id == 48.toByte()) {
            return false
        }
        if (id == 61.toByte()) {
            return false
        }
        if (id == 27.toByte()) {
            return false
        }
        if (id == 43.toByte()) {
            return false
        }
        if (id == 3.toByte()) {
            return false
        }
        if (id == 24.toByte()) {
            return false
        }

        if (id == 58.toByte()) {
            return true
        }
        if (id == 12.toByte()) {
            return true
        }

        if (id == 59.toByte()) {
            return true
        }
        if (id == 89.toByte()) {
            return true
        }
        if (id == 38.toByte()) {
            return true
        }
        if (id == 90.toByte()) {
            return true
        }


        if (id == 79.toByte()) {
            return true
        }
        if (id == 80.toByte()) {
            return true
        }
        if (id == 52.toByte()) {
            return false
        }

        if (id == 53.toByte()) {
            return true
        }
        if (id == 100.toByte()) {
            return true
        }

        if (id == 102.toByte()) {
            return false
        }

        if (id == 113.toByte()) {
            return true
        }
        if (id == 116.toByte()) {
            return false
        }
        if (id == 126.toByte()) {
            return true
        }

        if (id == 129.toByte()) {
            return true
        }
        if (id == 128.toByte()) {
            return true
        }
        else {
            // Any id without a branch above, such as 94..97 or 144..159, is reported as having no
            // microwave.
            return false
        }


    }

}
