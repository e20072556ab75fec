/*
 * Maps one 37-byte user program record to typed fields and back. The layout is a 24-byte nome, a
 * 4-byte codice at offset 24, attivo_da and attivo_a at 28 and 30, giorni_blocco and
 * giorni_permesso at 32 and 33, and 3 access bytes at 34. setData decodes this layout and getData
 * encodes it, with NumericFunction handling the multi-byte values.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

import com.fensaro.sweethomemobile.protocol.NumericFunction

class SingleUserProgram {

    var nome : UByteArray = UByteArray(24)
    var codice : UInt=0u
    var attivo_da : UShort=0u
    var attivo_a : UShort=0u
    var giorni_blocco : UByte=0u
    var giorni_permesso : UByte=0u
    var access  : UByteArray =UByteArray(3)

    /**
     * Reads 37 bytes starting at indexStart, so buffer must hold at least indexStart+37 bytes or
     * an index exception is thrown.
     */
    fun setData(buffer: ByteArray, indexStart: Int){
        for (j in 0..23)
            nome[j] = buffer[indexStart+j].toUByte()
        codice=NumericFunction.bytes2Int32(buffer,indexStart+24)
        attivo_da=NumericFunction.bytes2Int16(NumericFunction.byteArrayToUByteArray(buffer),indexStart+28)
        attivo_a=NumericFunction.bytes2Int16(NumericFunction.byteArrayToUByteArray(buffer),indexStart+30)
        giorni_blocco=buffer[indexStart+32].toUByte()
        giorni_permesso=buffer[indexStart+33].toUByte()
        for (j in 0..2)
            access[j] = buffer[indexStart+j+34].toUByte()
    }

    /**
     * Writes each field at the same offset that setData reads it from.
     */
    fun getData():ByteArray{
        var ofs=0
        var destArr= ByteArray(37)//sizeof(SINGLE_USER_PROGRAM)
        for (id in 0..23)
            destArr[id+ofs]=nome[id].toByte()
        ofs=24

        for(id in NumericFunction.int322Bytes(codice).indices)
            destArr[ofs+id]=NumericFunction.int322Bytes(codice)[id].toByte()
        ofs=28

        for(id in NumericFunction.int162Bytes(attivo_da).indices)
            destArr[ofs+id]=NumericFunction.int162Bytes(attivo_da)[id].toByte()
        ofs=30

        for(id in NumericFunction.int162Bytes(attivo_a).indices)
            destArr[ofs+id]=NumericFunction.int162Bytes(attivo_a)[id].toByte()
        ofs=32

        destArr[ofs]=giorni_blocco.toByte()
        destArr[ofs+1]=giorni_permesso.toByte()
        ofs=34

        for(id in 0..2)
            destArr[ofs+id]=access[id].toByte()

        return destArr
    }
}
