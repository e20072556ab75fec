/*
 * Serializes the smart-box tables of the Central held by MyApplication.myProtocol into fixed-size
 * byte images, and the !! throws if myProtocol is null. getBoxPrg packs 512 generalArea.smartbox
 * entries plus a trailing 4-byte flag word, and getBoxExtPrg packs 2048 boxExt entries. Bytes that
 * are not written stay zero.
 */
package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.protocol.structs.boxExt.Prg_box_ext

object DataEncoderInfinite {
    @ExperimentalUnsignedTypes
    fun getBoxPrg(): ByteArray {
        val byteArray = ByteArray(44032) { 0x00 }
        val buffer = byteArray.asUByteArray()
        var ofs = 0
        val smartbox = MyApplication.myProtocol!!.myCentral.generalArea.smartbox
        // Each box takes 84 bytes: a 16-byte name, 32 two-byte users, flags, reactivation_time and
        // two zero bytes. 512 × 84 = 43008, which is where the flag word goes, and the last 1020
        // of the 44032 bytes stay zero.
        for (box in 0 until 512) {
            NumericFunction.constrainedCopy(smartbox.box[box].nome,0,buffer,ofs,smartbox.box[box].nome.size)
            ofs += 16
            for (user in 0 until 32) {
                NumericFunction.constrainedCopy(NumericFunction.int162Bytes(smartbox.box[box].users[user]),0,buffer,ofs,2)
                ofs += 2
            }
            buffer[ofs] = smartbox.box[box].flags
            buffer[ofs + 1] = smartbox.box[box].reactivation_time
            ofs += 4
        }
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(smartbox.flags),0,buffer,ofs,4)
        return NumericFunction.uByteArrayToByteArray(buffer)
    }

    @ExperimentalUnsignedTypes
    fun getBoxExtPrg(): ByteArray {
        val byteArray = ByteArray(131072) { 0x0 }
        val buffer = byteArray.asUByteArray()
        var ofs = 0
        val boxEnt: Array<Prg_box_ext> = MyApplication.myProtocol!!.myCentral.boxExt
        // Each entry takes 64 bytes: a 16-byte name and 16 × 2 bytes of users, then lock_out, out1
        // and out2 at +0, +4 and +8, with flags at +12 and reactivation_time at +13. 2048 × 64 =
        // 131072 fills the array exactly.
        for (i in 0 until 2048) {
            NumericFunction.constrainedCopy(boxEnt[i].nome,0,buffer,ofs,boxEnt[i].nome.size)
            ofs+=16
            for (j in 0..0xF) {
                NumericFunction.constrainedCopy(NumericFunction.int162Bytes(boxEnt[i].users[j]),0,buffer,ofs,2)
                ofs+=2
            }
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(boxEnt[i].lock_out),0,buffer,ofs,4)
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(boxEnt[i].out1),0,buffer,ofs+4,4)
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(boxEnt[i].out2),0,buffer,ofs+8,4)
            buffer[ofs+12]=boxEnt[i].flags
            buffer[ofs+13]=boxEnt[i].reactivation_time
            ofs += 16
        }
        return NumericFunction.uByteArrayToByteArray(buffer)
    }
}
