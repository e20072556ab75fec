/*
 * Holds the climate programming settings for 32 thermostats and four heating and four cooling
 * units, with their pumps, probes, delays and names, and flattens them into one fixed 17408-byte
 * block. The constructor labels every thermostat, callers then set the fields, and toBuffer lays
 * the fields out one after another. Each value gets a fixed width, so a field's offset depends on
 * all the fields written before it.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

@ExperimentalUnsignedTypes
class Prg_clima: Serializable
{
    // In toBuffer each thermostat gets exactly 512 bytes, so thermostat k starts at k*512 and the
    // unit data starts at 16384.
    var termostato = Array(32) { Prg_termostato() }
    var unita_caldo= UIntArray(4)
    var unita_freddo = UIntArray(4)
    // Serialized as one 4-byte word between the unita_freddo and unita_caldo_pronta blocks.
    var flags: UInt = 0u
    var unita_caldo_pronta = UIntArray(4)
    var unita_freddo_pronta = UIntArray(4)
    var ritardo_unita_caldo = UByteArray(4)
    var ritardo_unita_freddo = UByteArray(4)

    var pompa_caldo= UIntArray(4)
    var pompa_freddo = UIntArray(4)
    var ritardatore_pompa_caldo = UByteArray(4)
    var ritardatore_pompa_freddo = UByteArray(4)
    var ritardatore_rilascio_pompa_caldo = UByteArray(4)
    var ritardatore_rilascio_pompa_freddo = UByteArray(4)
    var anticipatore_attacco_pompa_caldo = UByteArray(4)
    var anticipatore_attacco_pompa_freddo = UByteArray(4)

    var sonda_unita_caldo = UIntArray(4)
    var temperatura_unita_caldo_pronta = UByteArray(4)
    var sonda_unita_freddo = UIntArray(4)
    var temperatura_unita_freddo_pronta = UByteArray(4)
    var sonda_mandata_caldo = UIntArray(4)
    // Two bytes per entry through int162Bytes, unlike the 4-byte UInt fields around it.
    var tempo_valvola_mandata_caldo = UShortArray(4)

    // Each unit's two bytes are copied raw, in index order.
    var temperatura_mandata_caldo = Array(4) { UByteArray(2) }
    var sonda_ritorno_caldo = UIntArray(4)

    var nome_unita_caldo = Array(4) { UByteArray(24) }
    var nome_unita_freddo = Array(4) { UByteArray(24) }

    // Written straight after sonda_ritorno_caldo and before both name blocks, not in declaration
    // order.
    var sonda_esterna: UInt = 0u
    // 608 equals 1024 minus the 416 bytes toBuffer writes after the thermostat area.
    var free = UByteArray(608)


    init
    {
        // The labels are 1-based ("Termo 1" to "Termo 32"), so index i-1 maps them onto slots 0 to
        // 31.
        for (i in 1..termostato.size)
            termostato[i-1].nome=NumericFunction.string2Bytes("Termo ${i}")

    }
    public fun toBuffer(): UByteArray
    {
        // 32 thermostats of 512 bytes make 16384 bytes, and 1024 more cover the unit block; a new
        // array starts all zero.
        var buf=UByteArray(32*512+1024)
        var off=0

        for(i in 0 until 32)
        {
            // Copies a fixed 512-byte slot whatever length the thermostat's own buffer has, and
            // off advances by 512 regardless.
            NumericFunction.constrainedCopy(termostato[i].toBuffer(),0,buf,off,512)
            off+=512
        }
        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(unita_caldo[i]),0,buf,off,4)
            off+=4
        }
        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(unita_freddo[i]),0,buf,off,4)
            off+=4
        }


        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(flags),0,buf,off,4)
        off+=4 // WORD flags

        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(unita_caldo_pronta[i]),0,buf,off,4)
            off+=4
        }
        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(unita_freddo_pronta[i]),0,buf,off,4)
            off+=4
        }

        for(i in 0 until 4)
        {
            // Byte fields are stored directly with no conversion, one byte per unit.
            buf[off++]=ritardo_unita_caldo[i]
        }
        for(i in 0 until 4)
        {
            buf[off++]=ritardo_unita_freddo[i]
        }

        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(pompa_caldo[i]),0,buf,off,4)
            off+=4
        }
        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(pompa_freddo[i]),0,buf,off,4)
            off+=4
        }
        for(i in 0 until 4)
        {
            buf[off++]=ritardatore_pompa_caldo[i]
        }
        for(i in 0 until 4)
        {
            buf[off++]=ritardatore_pompa_freddo[i]
        }
        for(i in 0 until 4)
        {
            buf[off++]=ritardatore_rilascio_pompa_caldo[i]
        }
        for(i in 0 until 4)
        {
            buf[off++]=ritardatore_rilascio_pompa_freddo[i]
        }
        for(i in 0 until 4)
        {
            buf[off++]=anticipatore_attacco_pompa_caldo[i]
        }
        for(i in 0 until 4)
        {
            buf[off++]=anticipatore_attacco_pompa_freddo[i]
        }

        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(sonda_unita_caldo[i]),0,buf,off,4)
            off+=4
        }
        for(i in 0 until 4)
        {
            buf[off++]=temperatura_unita_caldo_pronta[i]
        }
        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(sonda_unita_freddo[i]),0,buf,off,4)
            off+=4
        }
        for(i in 0 until 4)
        {
            buf[off++]=temperatura_unita_freddo_pronta[i]
        }
        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(sonda_mandata_caldo[i]),0,buf,off,4)
            off+=4
        }
        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int162Bytes(tempo_valvola_mandata_caldo[i]),0,buf,off,2)
            off+=2
        }
        for(i in 0 until 4)
        {
            // Both bytes of a unit sit together, so the layout runs unit by unit: 204 bytes into
            // the unit area after these eight.
            buf[off++]=temperatura_mandata_caldo[i][0]
            buf[off++]=temperatura_mandata_caldo[i][1]
        }
        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(sonda_ritorno_caldo[i]),0,buf,off,4)
            off+=4
        }

        // This word lands at 16384+220. Moving it after the names would shift both name blocks by
        // 4 bytes.
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(sonda_esterna),0,buf,off,4)
        off+=4

        // Four 24-byte names per group; the freddo names follow the caldo ones.
        for(i in 0 until 4)
        {
            // Each name fills a fixed 24-byte slot, so unit i's caldo name starts at
            // 16384+224+i*24.
            NumericFunction.constrainedCopy(nome_unita_caldo[i],0,buf,off,24)
            off+=24
        }
        for(i in 0 until 4)
        {
            NumericFunction.constrainedCopy(nome_unita_freddo[i],0,buf,off,24)
            off+=24
        }

        // The written tail ends at offset 16800 (16384+416), so the bytes after it up to 17408
        // stay zero.
        return buf
    }
}
