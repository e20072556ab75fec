package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.protocol.DataDecoder.readFloat
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt16
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt32
import com.fensaro.sweethomemobile.protocol.DataDecoder.readString
import com.fensaro.sweethomemobile.protocol.DataDecoder.readsInt16
import java.io.Serializable

// Decodes the domotic programming area from a raw byte buffer and stores each section
// into the central's domotic structures.
class DataDecoderInfinite : Serializable {
    // Area Programmazione Domotica

    fun readDomoticArea(buffer: ByteArray) {
        // Fields are read in a fixed order with no length prefixes, so the buffer must hold the
        // whole area: 88928 bytes in total, from the section sizes noted below. A buffer that ends
        // early makes the first read past its end throw, and the sections already decoded stay
        // stored. If myProtocol is null, the first !! throws before anything is written.
        val myProtocol = MyApplication.myProtocol

        // This is the only cursor. Every field moves it forward by exactly its width, so changing
        // any width or skip shifts every later section.
        var index = 0
        var i: Int
        var j: Int
        var k: Int

        // Timer uscite
        for (i in  0..199) {
            myProtocol!!.myCentral.domotic.timer_out.eventi[i].minuto = readInt16(buffer, index)
            index += 2
            myProtocol.myCentral.domotic.timer_out.eventi[i].flags = readInt16(buffer, index)
            index += 2
            myProtocol.myCentral.domotic.timer_out.eventi[i].output = readInt32(buffer, index)
            index += 4
        }

        // The record loop reads 200 × 8 bytes = 1600, and with these 4 bytes and the 444 skipped
        // the timer section is 2048 bytes.
        myProtocol!!.myCentral.domotic.timer_out.flags = readInt32(buffer, index)
        index += 4
        index += 444  // Bytes riservati per espansioni future

        // Clima
        readClimaArea(buffer, index)

        // readClimaArea gets the start offset by value and does not move this cursor, so this skip
        // must equal the size of the climate block.
        index += 17408

        // Irrigazione
        val act_indical = ByteArray(2048)
        NumericFunction.constrainedCopy(buffer, index, act_indical, 0, 2048)

        j = 0
        while (j < 4) {
            // Each irrigation record is 32 + 4×4 + 28×2 + 32×4 + 32×4 + 2×4 + 144 = 512 bytes, so
            // the 4 records take the 2048 bytes also copied above.
            myProtocol!!.myCentral.domotic.irrigazione[j].nome = readString(buffer, index, 32)
            index += 32
            myProtocol.myCentral.domotic.irrigazione[j].ingresso_sensore_pozzo = readInt32(buffer, index)
            index += 4
            myProtocol.myCentral.domotic.irrigazione[j].ingresso_sensore_umidita = readInt32(buffer, index)
            index += 4
            myProtocol.myCentral.domotic.irrigazione[j].uscita_pompa_pozzo = readInt32(buffer, index)
            index += 4
            myProtocol.myCentral.domotic.irrigazione[j].uscita_elettrovalvola_acquedotto = readInt32(buffer, index)
            index += 4

            i = 0
            while (i < 28) {
                myProtocol.myCentral.domotic.irrigazione[j].minuto_settimanale_start_ciclo[i] = readInt16(buffer, index)
                index += 2
                i++
            }

            i = 0
            while (i < 32) {
                myProtocol.myCentral.domotic.irrigazione[j].uscita_elettrovalvola[i] = readInt32(buffer, index)
                index += 4
                i++
            }

            i = 0
            while (i < 32) {
                myProtocol.myCentral.domotic.irrigazione[j].tempo_elettrovalvola[i] = readInt32(buffer, index)
                index += 4
                i++
            }

            myProtocol.myCentral.domotic.irrigazione[j].preferenze_acquedotto = readInt32(buffer, index)
            index += 4
            myProtocol.myCentral.domotic.irrigazione[j].flags = readInt32(buffer, index)
            index += 4

            index += 144  // Bytes riservati per espansioni future

            j++
        }

        // Autolux
        myProtocol!!.myCentral.domotic.autolux.flags = readInt32(buffer, index)
        index += 4
        myProtocol.myCentral.domotic.autolux.minuto_start = readInt16(buffer, index)
        index += 2
        myProtocol.myCentral.domotic.autolux.minuto_stop = readInt16(buffer, index)
        index += 2
        // The Autolux block is 4 + 2 + 2 + 56 = 64 bytes.
        index += 56

        // Astronomico
        myProtocol.myCentral.domotic.astronomico.citta = readInt16(buffer, index)
        index += 2
        // .toShort() keeps the low 16 bits as a signed value, so these offsets can be negative
        // (0xFFFF becomes -1).
        myProtocol.myCentral.domotic.astronomico.variazione_alba = readInt16(buffer, index).toShort()
        index += 2
        myProtocol.myCentral.domotic.astronomico.variazione_tramonto = readInt16(buffer, index).toShort()
        index += 2
        myProtocol.myCentral.domotic.astronomico.flags = readInt16(buffer, index)
        index += 2
        // The Astronomico block is 4 × 2 + 8 = 16 bytes.
        index += 8

        // Automatismi
        i = 0
        while (i < 8) {
            // Each automatism record is 16 + 4 + 2×7×2 + 4 + 16×16 + 2×16×4 + 16 + 7 + 16 + 37 =
            // 512 bytes, so the 8 records take 4096 bytes.
            myProtocol!!.myCentral.domotic.automatismi[i].nome = readString(buffer, index, 16)
            index += 16
            myProtocol.myCentral.domotic.automatismi[i].flags = readInt32(buffer, index)
            index += 4

            j = 0
            while (j < 7) {
                myProtocol.myCentral.domotic.automatismi[i].minuto_discesa[j] = readInt16(buffer, index)
                index += 2
                j++
            }

            j = 0
            while (j < 7) {
                myProtocol.myCentral.domotic.automatismi[i].minuto_salita[j] = readInt16(buffer, index)
                index += 2
                j++
            }

            myProtocol.myCentral.domotic.automatismi[i].gruppi = readInt32(buffer, index)
            index += 4

            j = 0
            while (j < 16) {
                myProtocol.myCentral.domotic.automatismi[i].nomi_singoli[j] = readString(buffer, index, 16)
                index += 16
                j++
            }

            j = 0
            while (j < 16) {
                myProtocol.myCentral.domotic.automatismi[i].outputs_discesa[j] = readInt32(buffer, index)
                index += 4
                j++
            }

            j = 0
            while (j < 16) {
                myProtocol.myCentral.domotic.automatismi[i].outputs_salita[j] = readInt32(buffer, index)
                index += 4
                j++
            }

            k = 0
            while (k < 16) {
                // One-byte fields are taken straight from the buffer as unsigned 0..255, with no
                // byte-order handling.
                myProtocol.myCentral.domotic.automatismi[i].flags_singoli[k] = buffer[index].toUByte()
                k++
                index++
            }

            // The seven action bytes are read in this exact order. Reordering them would swap
            // their meanings, not fail.
            myProtocol.myCentral.domotic.automatismi[i].azione_vento = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_pioggia = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_alba = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_tramonto = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_gruppi = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_bel_tempo = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_cattivo_tempo = buffer[index].toUByte()
            index++

            k = 0
            while (k < 16) {
                myProtocol.myCentral.domotic.automatismi[i].tempo_apertura[k] = buffer[index].toUByte()
                k++
                index++
            }

            index += 37  // Bytes riservati per espansioni future

            i++
        }

        // Consumi
        i = 0
        while (i < 8) {
            // Each consumption record is 16 + 4 + 8×4 + 2 + 8×2 + 1 + 1 + 2 + 22 = 96 bytes, so
            // the 8 records take 768 bytes.
            myProtocol!!.myCentral.domotic.consumi[i].nome = readString(buffer, index, 16)
            index += 16
            myProtocol.myCentral.domotic.consumi[i].alarm_output = readInt32(buffer, index)
            index += 4

            j = 0
            while (j < 8) {
                myProtocol.myCentral.domotic.consumi[i].outputs[j] = readInt32(buffer, index)
                index += 4
                j++
            }

            myProtocol.myCentral.domotic.consumi[i].max_power = readInt16(buffer, index)
            index += 2

            j = 0
            while (j < 8) {
                myProtocol.myCentral.domotic.consumi[i].max_power_outputs[j] = readInt16(buffer, index)
                index += 2
                j++
            }

            myProtocol.myCentral.domotic.consumi[i].flags = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.consumi[i].out_template = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.consumi[i].delay = readInt16(buffer, index)
            index += 2
            index += 22  // Bytes riservati per espansioni future

            i++
        }

        // Comandi
        j = 0
        while (j < 64) {
            // All 64 names come first, then all 64 outputs, then the flags and out_flags. The
            // arrays are stored one after another, not as one record per command: 1536 + 256 + 4 +
            // 64 + 188 = 2048 bytes.
            myProtocol!!.myCentral.domotic.comandi.nome[j] = readString(buffer, index, 24)
            index += 24
            j++
        }

        j = 0
        while (j < 64) {
            myProtocol!!.myCentral.domotic.comandi.output[j] = readInt32(buffer, index)
            index += 4
            j++
        }

        myProtocol!!.myCentral.domotic.comandi.flags = readInt32(buffer, index)
        index += 4

        k = 0
        while (k < 64) {
            myProtocol!!.myCentral.domotic.comandi.out_flags[k] = buffer[index].toUByte()
            k++
            index++
        }

        index += 188  // Bytes riservati per espansioni future

        // Humidity
        j = 0
        while (j < 32) {
            // Each humidity zone is 32 + 4 + 4×1 + 3×4 + 2×1 + 10 = 64 bytes, so the 32 zones take
            // 2048 bytes.
            myProtocol!!.myCentral.domotic.humidity.zone[j].nome = readString(buffer, index, 32)
            index += 32
            myProtocol!!.myCentral.domotic.humidity.zone[j].flags = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.humidity.zone[j].required_percentage = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.humidity.zone[j].delta_percentage = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.humidity.zone[j].percentage_18_degree = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.humidity.zone[j].percentage_23_degree = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.humidity.zone[j].humi_drive = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.humidity.zone[j].dehumi_drive = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.humidity.zone[j].groups = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.humidity.zone[j].humi_unit = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.humidity.zone[j].dehumi_unit = buffer[index].toUByte()
            index++
            index += 10  // Bytes riservati per espansioni future
            j++
        }

        j = 0
        while (j < 4) {
            myProtocol!!.myCentral.domotic.humidity.humi_unit[j] = readInt32(buffer, index)
            index += 4
            j++
        }

        j = 0
        while (j < 4) {
            myProtocol!!.myCentral.domotic.humidity.dehumi_unit[j] = readInt32(buffer, index)
            index += 4
            j++
        }

        myProtocol!!.myCentral.domotic.humidity.flags = readInt32(buffer, index)
        index += 4
        // The humidity tail is 16 + 16 + 4 + 476 = 512 bytes, so the humidity section is 2560
        // bytes.
        index += 476  // Bytes riservati per espansioni future

        // Pressure
        myProtocol!!.myCentral.domotic.pressure.good_weather = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.domotic.pressure.bad_weather = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.domotic.pressure.flags = readInt32(buffer, index)
        index += 4
        myProtocol!!.myCentral.domotic.pressure.mt_slm = readInt16(buffer, index)
        index += 2
        // The pressure block is 2 + 2 + 4 + 2 + 6 = 16 bytes.
        index += 6  // Bytes riservati per espansioni future

        // Luci programmabili
        j = 0
        while (j < 32) {
            // Each lux sector is 32 + 8×4 + 4 + 4 + 2 + 22 = 96 bytes, so the 32 sectors take 3072
            // bytes.
            myProtocol!!.myCentral.domotic.lux.sector[j].nome = readString(buffer, index, 32)
            index += 32
            k = 0
            while (k < 8) {
                myProtocol!!.myCentral.domotic.lux.sector[j].output[k] = readInt32(buffer, index)
                index += 4
                k++
            }

            myProtocol!!.myCentral.domotic.lux.sector[j].flags = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.lux.sector[j].groups = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.lux.sector[j].level = readInt16(buffer, index)
            index += 2
            index += 22  // Bytes riservati per espansioni future

            j++
        }

        j = 0
        // There are 64 × 14 = 896 events of 8 bytes each, which is 7168 bytes.
        while (j < 64 * 14) {
            myProtocol!!.myCentral.domotic.lux.event[j].minuto = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.lux.event[j].flags = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.lux.event[j].sector = buffer[index].toUByte()
            index++
            index += 4  // Bytes riservati per espansioni future
            j++
        }

        myProtocol!!.myCentral.domotic.lux.flags = readInt32(buffer, index)
        index += 4
        // With the 4-byte flags, the lux section is 3072 + 7168 + 1024 = 11264 bytes.
        index += 1020  // Bytes riservati per espansioni future

        // Scenari
        j = 0
        while (j < 16) {
            // Each scenario is 32 + 4 + 16×2 + 16 + 16×2 + 16×4 + 76 = 256 bytes, so the 16
            // scenarios take 4096 bytes.
            myProtocol!!.myCentral.domotic.scenarios[j].nome = readString(buffer, index, 32)
            index += 32
            myProtocol!!.myCentral.domotic.scenarios[j].flags = readInt32(buffer, index)
            index += 4
            k = 0
            while (k < 16) {
                myProtocol!!.myCentral.domotic.scenarios[j].action[k] = readInt16(buffer, index)
                index += 2
                k++
            }

            k = 0
            while (k < 16) {
                myProtocol!!.myCentral.domotic.scenarios[j].action_flags[k] = buffer[index].toUByte()
                index++
                k++
            }

            k = 0
            while (k < 16) {
                myProtocol!!.myCentral.domotic.scenarios[j].delay[k] = readInt16(buffer, index)
                index += 2
                k++
            }

            k = 0
            while (k < 16) {
                myProtocol!!.myCentral.domotic.scenarios[j].attribute[k] = readInt32(buffer, index)
                index += 4
                k++
            }

            index += 76  // Bytes riservati per espansioni future

            j++
        }

        // Centrali e PLC
        i = 0
        while (i < 128) {
            k = 0
            while (k < 32) {
                // PLC names are stored as raw bytes, 32 per entry, without readString. The 128
                // names take 4096 bytes.
                myProtocol!!.myCentral.domotic.plc.nome[i][k] = buffer[index].toUByte()
                k++
                index++
            }

            i++
        }

        j = 0
        while (j < 1024) {
            // Each PLC node is 4 + 7×2 + 6 = 24 bytes, so the 1024 nodes take 24576 bytes.
            myProtocol!!.myCentral.domotic.plc.node[j].function = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.plc.node[j].value = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].timeout = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].flags = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].true_node = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].false_node = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].timeout_node = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].properties = readInt16(buffer, index)
            index += 2
            index += 6  // Bytes riservati per espansioni future
            j++
        }

        myProtocol!!.myCentral.domotic.plc.flags = readInt32(buffer, index)
        index += 4
        index += 1020  // Bytes riservati per espansioni future

        // Serbatoi
        i = 0
        while (i < 4) {
            k = 0
            while (k < 32) {
                // Each tank record is 32 + 4 + 4×4 + 4 + 6×4 + 1 + 1 + 2 + 4×4 + 28 = 128 bytes,
                // so the 4 tanks take 512 bytes.
                myProtocol!!.myCentral.domotic.tank[i].nome[k] = buffer[index].toUByte()
                k++
                index++
            }

            myProtocol!!.myCentral.domotic.tank[i].ingresso_sensore_livello = readInt32(buffer, index)
            index += 4

            k = 0
            while (k < 4) {
                myProtocol!!.myCentral.domotic.tank[i].uscita_pompa_carico[k] = readInt32(buffer, index)
                index += 4
                k++
            }

            myProtocol!!.myCentral.domotic.tank[i].flags = readInt32(buffer, index)
            index += 4

            // The six tank measures are read with readFloat, 4 bytes each, in this order.
            myProtocol!!.myCentral.domotic.tank[i].tensione_pieno = readFloat(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.tank[i].tensione_vuoto = readFloat(buffer, index)
            index += 4

            myProtocol!!.myCentral.domotic.tank[i].larghezza = readFloat(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.tank[i].altezza = readFloat(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.tank[i].lunghezza = readFloat(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.tank[i].volume = readFloat(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.tank[i].tipologia = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.tank[i].carico_percentuale = buffer[index].toUByte()
            index++
            index += 2

            k = 0
            while (k < 4) {
                myProtocol!!.myCentral.domotic.tank[i].ingresso_livello_pompa[k] = readInt32(buffer, index)
                index += 4
                k++
            }

            index += 28  // Bytes riservati per espansioni future

            i++
        }

        // Comandi esterni
        i = 0
        while (i < 256) {
            k = 0
            while (k < 24) {
                // As with Comandi, the arrays follow one another: 256×24 names + 256×4 outputs + 4
                // flags + 256 out_flags + 764 = 8192 bytes.
                myProtocol!!.myCentral.domotic.comandi_ext.nome[i][k] = buffer[index].toUByte()
                k++
                index++
            }

            i++
        }

        j = 0
        while (j < 256) {
            myProtocol!!.myCentral.domotic.comandi_ext.output[j] = readInt32(buffer, index)
            index += 4
            j++
        }

        myProtocol!!.myCentral.domotic.comandi_ext.flags = readInt32(buffer, index)
        index += 4

        k = 0
        while (k < 256) {
            myProtocol!!.myCentral.domotic.comandi_ext.out_flags[k] = buffer[index].toUByte()
            k++
            index++
        }

        index += 764  // Bytes riservati per espansioni future

        // Temperatura / Umidità / Qualita'
        j = 0
        while (j < 32) {
            k = 0
            while (k < 24) {
                // Each temperature record is 24 + 2×4 + 3×2 + 2 + 3×4 + 2×2 + 72 = 128 bytes, so
                // the 32 records take 4096 bytes.
                myProtocol!!.myCentral.domotic.temperature[j].nome[k] = buffer[index].toUByte()
                k++
                index++
            }

            myProtocol!!.myCentral.domotic.temperature[j].sonda = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.temperature[j].attuatore = readInt32(buffer, index)
            index += 4

            // Temperature values use readsInt16 while flags use readInt16. Keep the matching
            // reader when moving fields.
            myProtocol!!.myCentral.domotic.temperature[j].temperatura = readsInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.temperature[j].temperatura_allarme = readsInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.temperature[j].flags = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.temperature[j].delta = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.temperature[j].out_template = buffer[index].toUByte()
            index++

            myProtocol!!.myCentral.domotic.temperature[j].out_allarme = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.temperature[j].sonda_generatore = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.temperature[j].generatore = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.temperature[j].temperatura_generatore = readsInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.temperature[j].temperatura_differenziale = readsInt16(buffer, index)
            index += 2

            index += 72  // Bytes riservati per espansioni future

            j++
        }
    }

}
