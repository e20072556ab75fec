package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.bitwise
import java.io.Serializable

// Readers that decode line, channel, iplus, transmission and climate/thermostat data
// from raw buffers into the shared protocol state.
class DataDecoderInfinite : Serializable {

    /**
     * Layout: 36 line bytes, then with newer firmware one Int32 of battery info per channel, then
     * one low-battery bit per channel.
     */
    fun readLinesCPStateAndBatteryInfo(uBuffer: UByteArray) {
        val lines = 36
        for (i in 0 until lines) {
            val byte = uBuffer[i]
            MyApplication.myProtocol!!.tempData.lnChnStates.lines[i] = byte.toUByte()
            // The copy arrays are filled only on the first call. The flag is raised after the
            // loop, so later calls update just `lines`.
            if (!MyApplication.myProtocol!!.tempData.lnChnStates.copyLinesOk) {
                MyApplication.myProtocol!!.tempData.lnChnStates.linesCopy[i] = byte.toUByte()
            }
        }
        MyApplication.myProtocol!!.tempData.lnChnStates.copyLinesOk = true

        // Controllo se l'impianto ha il nuovo firmware e recupero i dati delle batterie
        var channels = 256
        if (MyApplication.myProtocol!!.myCentral.deviceID == 63u.toUByte()) {
            channels = 256
        }
        else if (MyApplication.myProtocol!!.myCentral.deviceID == 84u.toUByte()) {
            channels = 128
        }
        else if (MyApplication.myProtocol!!.myCentral.deviceID == 50u.toUByte()) {
            channels = 64
        }

        // A buffer too short for the battery section throws here and is swallowed. Values already
        // written stay, and the rest keep their old state.
        try {
            // Battery data is present only from firmware 3.36 on: any release above 3, or release
            // 3 with minor ≥ 36.
            if (MyApplication.myProtocol!!.myCentral.firmwareRelease.toUInt() > 3u || (MyApplication.myProtocol!!.myCentral.firmwareRelease == 3u.toUByte() && (MyApplication.myProtocol!!.myCentral.minorRelease.toUInt() >= 36u))) {
                // For 128 channels (deviceID 84), battery Int32s occupy bytes 36..547.
                var offset = 36
                for (i in 0 until channels) {
                    MyApplication.myProtocol!!.tempData.lnChnStates.channelsBatteryInfo[i] = DataDecoder.readInt32(uBuffer, offset)
                    offset += 4
                }

                offset = 0
                // The low-battery mask follows the battery block. For 128 channels that is 16
                // bytes at 548..563, with bit j of byte i giving channel i*8+j.
                for (i in 0 until channels / 8) {
                    for (j in 0 until 8) {
                        MyApplication.myProtocol!!.tempData.lnChnStates.channelsLowBattery[j + offset] =
                            ((uBuffer[i + 36 + (channels * 4)].toUByte() and bitwise[j].toUByte()) != 0u.toUByte())
                    }
                    offset += 8
                }
            }
        }
        catch (ignored: Exception) {}
    }

    fun readChannelsState(uBuffer: UByteArray) {
        // The channel count must match the one used for battery info. Unknown devices default to
        // 256.
        val channels: Int = when {
            MyApplication.myProtocol!!.myCentral.deviceID == 63u.toUByte() -> 256
            MyApplication.myProtocol!!.myCentral.deviceID == 84u.toUByte() -> 128
            MyApplication.myProtocol!!.myCentral.deviceID == 50u.toUByte() -> 64
            else -> 256
        }

        for (i in 0 until channels) {
            val byte = uBuffer[i]
            MyApplication.myProtocol!!.tempData.lnChnStates.channels[i] = byte.toUByte()
            // Same one-time copy rule as for lines.
            if (!MyApplication.myProtocol!!.tempData.lnChnStates.copyChannelsOk) {
                MyApplication.myProtocol!!.tempData.lnChnStates.channelsCopy[i] = byte.toUByte()
            }
        }
        MyApplication.myProtocol!!.tempData.lnChnStates.copyChannelsOk = true
    }

    fun readIplusLinesState(uBuffer: UByteArray, nIplus: Int) {
        val lines = 36
        val iplusState = MyApplication.myProtocol!!.tempData.lnChnStates.iplusStates[nIplus]
        for (i in 0 until lines) {
            try {
                val byte =
                    uBuffer[i]
                iplusState.lines[i] = byte.toUByte()
                // `linesCopy` is filled only until `copyOk` is set.
                if (!iplusState.copyOk) {
                    iplusState.linesCopy[i] = byte.toUByte()
                }
            }
            catch (e: Exception) {
                println("Errore nella lettura dell'iplus $nIplus")
                // A read failure stops the loop, but `copyOk` is still set below. Lines not
                // reached keep their old values and are never copied.
                break
            }
        }

        MyApplication.myProtocol!!.tempData.lnChnStates.iplusStates[nIplus] = iplusState
        iplusState.copyOk = true
    }

    fun readTxTrans(uBufferOk: UByteArray, uBufferNo: UByteArray) {
        // Unlike the other readers, an unrecognised deviceID defaults to 128 channels here.
        var channels = 128
        if (MyApplication.myProtocol!!.myCentral.deviceID == 63u.toUByte()) {
            channels = 256
        }
        else if (MyApplication.myProtocol!!.myCentral.deviceID == 84u.toUByte()) {
            channels = 128
        }
        else if (MyApplication.myProtocol!!.myCentral.deviceID == 50u.toUByte()) {
            channels = 64
        }

        println("Lines channels state")
        for (i in 0 until channels) {
            // Both buffers hold one Int32 per channel at offset i*4.
            MyApplication.myProtocol!!.tempData.lnChnStates.txOk[i] = DataDecoder.readInt32(uBufferOk, i * 4)
            MyApplication.myProtocol!!.tempData.lnChnStates.txNo[i] = DataDecoder.readInt32(uBufferNo, i * 4)
        }
    }

    // Lettura della sola area clima
    fun readClimaArea(buffer: ByteArray, indexDomotic: Int? = null) {
        // Every read below advances `index` by the field width, so the order of the reads is the
        // buffer layout.
        var index = indexDomotic ?: 0
        val clima = MyApplication.myProtocol!!.myCentral.domotic.clima

        // 32 thermostat blocks of 512 bytes take 16384 bytes before the shared clima fields.
        for (k in 0 until 32) {
            readTermostatoArea(buffer, k, index)
            index += 512
        }

        for (i in 0 until 4) {
            clima.unita_caldo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.unita_freddo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        clima.flags = DataDecoder.readInt32(buffer, index)
        index += 4

        for (i in 0 until 4) {
            clima.unita_caldo_pronta[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.unita_freddo_pronta[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.ritardo_unita_caldo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.ritardo_unita_freddo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.pompa_caldo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.pompa_freddo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.ritardatore_pompa_caldo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.ritardatore_pompa_freddo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.ritardatore_rilascio_pompa_caldo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.ritardatore_rilascio_pompa_freddo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.anticipatore_attacco_pompa_caldo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.anticipatore_attacco_pompa_freddo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.sonda_unita_caldo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.temperatura_unita_caldo_pronta[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.sonda_unita_freddo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.temperatura_unita_freddo_pronta[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.sonda_mandata_caldo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.tempo_valvola_mandata_caldo[i] = DataDecoder.readInt16(buffer, index)
            index += 2
        }

        for (i in 0 until 4) {
            // Two single-byte values per unit.
            clima.temperatura_mandata_caldo[i][0] = buffer[index++].toUByte()
            clima.temperatura_mandata_caldo[i][1] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.sonda_ritorno_caldo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        clima.sonda_esterna = DataDecoder.readInt32(buffer, index)
        index += 4

        // Four names of 24 bytes each per group; the freddo names follow the caldo ones.
        for (i in 0 until 4) {
            for (j in 0 until 24) {
                clima.nome_unita_caldo[i][j] = buffer[index++].toUByte()
            }
        }

        for (i in 0 until 4) {
            for (j in 0 until 24) {
                clima.nome_unita_freddo[i][j] = buffer[index++].toUByte()
            }
        }
    }
}
