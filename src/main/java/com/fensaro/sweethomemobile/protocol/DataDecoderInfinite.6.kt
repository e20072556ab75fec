package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import java.io.Serializable

/**
 * Decodes raw records from the central unit straight into the shared model under
 * MyApplication.myProtocol. Fields are written one at a time, so a short buffer throws partway
 * through and leaves the earlier fields of the record already overwritten.
 */
class DataDecoderInfinite : Serializable {
    //------------------------------------------------------------------------------------------
    // lettura dati ricevuti dalla centrale allocati in strutture
    //------------------------------------------------------------------------------------------

    //------------------------------------------------------------------------------------------
    //  readTermostatoArea
    //------------------------------------------------------------------------------------------
    fun readTermostatoArea(buffer: ByteArray, nTermostato: Int, indexTermostato: Int?) {
        // A null index means the thermostat record starts at offset 0. From the start offset the
        // record spans 428 bytes: 32+168+4+168+4+16+12+12 advanced, plus a final 12-byte block
        // read at fixed offsets.
        var ndx = indexTermostato ?: 0
        /*32*/
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].nome = DataDecoder.readString(buffer, ndx, 32)
        ndx += 32
        /*168*/
        for (i in 0 until 168) {
            // toUByte reinterprets the signed byte, so a raw -1 is stored as 255.
            MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].temperature_inverno[i] = buffer[ndx].toUByte()
            ndx++
        }
        /*4*/
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].elettrovalvola_zona = DataDecoder.readInt32(buffer, ndx)
        ndx += 4
        /*168*/
        for (i in 0 until 168) {
            MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].temperature_estate[i] = buffer[ndx].toUByte()
            ndx++
        }
        /*4*/
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].split_zona = DataDecoder.readInt32(buffer, ndx)
        ndx += 4
        // 15 parametri U8, delta_temperature (S8), velocità fan, input allarme, ritardatori, flags e limitatori
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].autoritorno_inverno = (buffer[ndx]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].delta_inverno = (buffer[ndx + 1]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].unita_caldo = (buffer[ndx + 2]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].min_inverno = (buffer[ndx + 3]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].max_inverno = (buffer[ndx + 4]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].autoritorno_estate = (buffer[ndx + 5]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].delta_estate = (buffer[ndx + 6]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].unita_freddo = (buffer[ndx + 7]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].min_estate = (buffer[ndx + 8]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].max_estate = (buffer[ndx + 9]).toUByte()

        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].frequenza_display = (buffer[ndx + 10]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].durata_display = (buffer[ndx + 11]).toUByte()

        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].energy_saving_inverno = (buffer[ndx + 12]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].energy_saving_estate = (buffer[ndx + 13]).toUByte()


        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].out_template = (buffer[ndx + 14]).toUByte()
        // This is the only byte in the 16-byte block kept signed (S8), so negative deltas survive.
        // Converting it with toUByte like its neighbours would turn -1 into 255.
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].delta_temperature = buffer[ndx + 15]
        // Skips the 16 single-byte parameters read at ndx+0..ndx+15 above.
        ndx += 16
        for (ndx1 in 0..2) {
            MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].fan_speed_inverno[ndx1] = DataDecoder.readInt32(buffer, ndx)
            ndx += 4
        }
        for (ndx1 in 0..2) {
            MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].fan_speed_estate[ndx1] = DataDecoder.readInt32(buffer, ndx)
            ndx += 4
        }
        // The last 12 bytes are read at fixed offsets (4+1+1+2+2+2), and ndx is not advanced after
        // them.
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].alarm_input = DataDecoder.readInt32(buffer, ndx)
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].ritardatore_fan_inverno = (buffer[ndx + 4]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].ritardatore_fan_estate = (buffer[ndx + 5]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].flags = DataDecoder.readInt16(buffer, ndx + 6)
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].limitatore_manuale_inverno = DataDecoder.readInt16(buffer, ndx + 8)
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].limitatore_manuale_estate = DataDecoder.readInt16(buffer, ndx + 10)
    }
    //------------------------------------------------------------------------------------------
    //  readIplus
    //------------------------------------------------------------------------------------------
    fun readIplus(buffer: ByteArray, indexIplus: Int) {
        // Every Iplus offset is absolute from 0, so the buffer must hold the whole record from its
        // start. The direct byte reads throw below 4740 bytes: a 16-byte header, 36 io blocks of
        // 128 bytes, then 116 bytes of power, batcheck and tamper data.
        val data: UByteArray = NumericFunction.byteArrayToUByteArray(buffer)
        var ndx = 0
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].rs_address = DataDecoder.readInt32(data, ndx)
        ndx += 4
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].rs_baudrate = DataDecoder.readInt32(data, ndx)
        ndx += 4
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].flags = DataDecoder.readInt32(data, ndx)
        ndx += 4
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].ext_flags = DataDecoder.readInt32(data, ndx)
        ndx += 4
        // Each io entry advances exactly 128 bytes: 104 decoded plus the 24 skipped at the end.
        // Changing any field width shifts every later entry and the trailing sections.
        for (k1 in 0 until 36 step 1) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].nome = DataDecoder.readString(data, ndx, 32)
            ndx += 32
            // data is already unsigned here, so tipo, out_functions and the voltages in this block
            // hold raw 0..255 values.
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tipo = data[ndx]
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].attivazione = data[ndx].toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].inibizione = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].gruppi = DataDecoder.readInt32(data, ndx)
            ndx += 4
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].in_flags = DataDecoder.readInt32(data, ndx)
            ndx += 4
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].inerzia = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].impulsi = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].integrazione = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].inibizione_impulsi = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].stato = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].autoesclusione = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tempo_uscita = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tempo_ingresso = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].domotic = DataDecoder.readInt16(data, ndx)
            ndx += 2
            for (k2 in 0 until 6 step 1) {
                MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].outputs[k2] = DataDecoder.readInt32(data, ndx)
                ndx += 4
            }
            for (k2 in 0 until 6 step 1) {
                MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].out_functions[k2] = data[ndx]
                ndx += 1
            }
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].vminima = data[ndx]
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].vmassima = data[ndx + 1]
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].out_flags = DataDecoder.readInt32(data, ndx)
            ndx += 4
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tempo_attivazione_out = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tempo_on_out = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tempo_off_out = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].attivazione_diretta = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].out_template = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].port_type = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].ritardo_attivazione_out = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].ritardo_disattivazione_out = DataDecoder.readInt16(data, ndx)
            ndx += 2
            // i restanti 24 byte del blocco io non vengono decodificati
            ndx += 24
        }
        // Power section start is 16 + 36*128 = 4624. These four bytes and the two 16-bit delays
        // sit at fixed offsets covered by the single ndx += 8.
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vminima_alimentatore = (data[ndx]).toUByte()
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vmassima_alimentatore = (data[ndx + 1]).toUByte()
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vminima_batterie = (data[ndx + 2]).toUByte()
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vmassima_batterie = (data[ndx + 3]).toUByte()
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vmin_alimentatore_ritardo = DataDecoder.readInt16(data, ndx + 4)
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vmin_batterie_ritardo = DataDecoder.readInt16(data, ndx + 6)
        ndx += 8
        for (k1 in 0 until 2) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.out_allarme_vmin_alimentatore[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        for (k1 in 0 until 2) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.out_allarme_vmax_alimentatore[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        for (k1 in 0 until 2) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.out_allarme_vmin_batterie[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        for (k1 in 0 until 2) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.out_allarme_vmax_batterie[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        // power.flags takes 4 bytes, and batcheck.flags is read at +24. The 20 bytes in between
        // are not decoded, and ndx += 32 jumps over the whole span.
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.flags = DataDecoder.readInt32(data, ndx)
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.flags = DataDecoder.readInt16(data, ndx + 24)
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.giorni_tra_checks = DataDecoder.readInt16(data, ndx + 26)
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.minuti_check = DataDecoder.readInt16(data, ndx + 28)
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.dummy = DataDecoder.readInt16(data, ndx + 30)
        ndx += 32
        for (k1 in 0 until 2 step 1) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.out_check_fallito[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.vminima = (data[ndx]).toUByte()
        // Only the first byte of this 16-byte area is decoded. The other 15 are skipped to reach
        // assenza_centrale.
        ndx += 16
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].assenza_centrale.tempo_assenza_centrale = DataDecoder.readInt32(data, ndx)
        ndx += 4
        for (k1 in 0 until 2 step 1) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].assenza_centrale.out_allarme_assenza_centrale[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        for (k1 in 0 until 2 step 1) {
            // The record ends after out_tamper at offset 4740. Any bytes past that are ignored.
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].out_tamper[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
    }
}
