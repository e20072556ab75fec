/*
 * Holds call settings and maps them to a fixed 128-byte block: data packs the fields, and setData
 * reads the same layout back from a given offset. Bytes run flags 0-3, testo_base 4-67,
 * tempo_trasmissione 68, tentativi_trasmissione 69, codice_arresto 70-75 and attesa_pstn 76; free
 * is never copied, so bytes 77-127 stay zero.
 */
package com.fensaro.sweethomemobile.protocol.structs.INFOCEL_INFINITE_ICONNECT

import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.WriteFunction
import java.io.Serializable

class Prg_call : Serializable {

    var flags = 0u
    var testo_base = UByteArray(0x40)
    var tempo_trasmissione = 0x3c.toUByte()
    var tentativi_trasmissione:UByte = 10u
    var codice_arresto = UByteArray(6){ 1u }

    var attesa_pstn = 0.toUByte()

    var free = UByteArray(51){ 0u }

    val data:UByteArray
    get() {
        val r = UByteArray(128){ 0u }
        var i:Int
        var b = 0
        WriteFunction.writeInt32(flags,r,b)
        b+=4
        i = 0
        while(i< 64) r[b++] = testo_base[i++]
        r[b++] = tempo_trasmissione
        r[b++] = tentativi_trasmissione
        i = 0
        while(i< 6) r[b++] = codice_arresto[i++]
        r[b++] = attesa_pstn
        return r
    }

    fun setData(array: UByteArray, plusIndex: Int? = 0) {
        // Passing null explicitly throws here; the array needs 77 bytes from this offset.
        var b : Int = plusIndex!!
        var i : Int
        flags = DataDecoder.readInt32(array,b)
        b+=4
        i = 0
        while(i< 64) testo_base[i++] = array[b++]
        tempo_trasmissione = array[b++]
        tentativi_trasmissione = array[b++]
        i = 0
        while(i< 6) codice_arresto[i++] = array[b++]
        attesa_pstn = array[b]
    }
}
