package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.isFirmwareUpdated
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.REMOTE_CHK.ChkChannels
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.REMOTE_CHK.ChkLines
import java.io.Serializable

class DataDecoderInfinite : Serializable {

    /**
     * Decodes one fixed-layout reply in strict order: the central unit's line block, then numIplus
     * line blocks of the same shape, then the channel block, then extra channel tables on firmware
     * 4.4 and later. Reordering or resizing any loop shifts every later field.
     */
    fun readCheckAllLinesChannels(uBuffer: UByteArray, numIplus: Int) {

        var offs = 0

        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        // Each line block is 164 bytes: 24 + 12×2 + 12 + 36 + 8 + 36 + 12 + 12.
        val remote_chk_lines_cp: ChkLines = tempData.remoteChk.remote_chk_lines_cp

        for (i in 0 until 24) {
            remote_chk_lines_cp.ingresso_uscita[i] = uBuffer[offs++]
        }

        for (i in 0 until 12) {
            remote_chk_lines_cp.tensione_ingressi[i] = DataDecoder.readInt16(uBuffer, offs)
            offs += 2
        }

        for (i in 0 until 12) {
            remote_chk_lines_cp.stato_ingressi[i] = uBuffer[offs++]
        }

        for (i in 0 until 36) {
            remote_chk_lines_cp.ultimo_stato[i] = uBuffer[offs++]
        }

        remote_chk_lines_cp.controllo_input = DataDecoder.readInt64(uBuffer, offs)

        offs += 8

        for (i in 0 until 36) {
            remote_chk_lines_cp.contatore_impulsi[i] = uBuffer[offs++]
        }
        for (i in 0 until 12) {
            remote_chk_lines_cp.contatore_impulsi_fastswitch[i] = uBuffer[offs++]
        }
        for (i in 0 until 12) {
            remote_chk_lines_cp.controllo_allarme_ingressi_fastswitch[i] = uBuffer[offs++]
        }

        /* *************************************************************	                	RISPOSTA BUIFFER ALTRE LINEE 	      **************************************************************** */

        val liness = Array(numIplus) { ChkLines() }
        // The array is replaced on every call, so no blocks from an earlier reply survive. With
        // numIplus 0 it is empty and offs goes straight to the channel block.
        tempData.remoteChk.remote_chk_lines_iplus = liness

        // Block n starts at byte 164 × (n + 1), so the second extra block (n = 1) starts at byte
        // 328.
        for (n in 0 until numIplus) {
            val lines: ChkLines = tempData.remoteChk.remote_chk_lines_iplus!![n]

            for (i in 0 until 24) {
                lines.ingresso_uscita[i] = uBuffer[offs++]
            }

            for (i in 0 until 12) {
                lines.tensione_ingressi[i] = DataDecoder.readInt16(uBuffer, offs)
                offs += 2
            }
            for (i in 0 until 12) {
                lines.stato_ingressi[i] = uBuffer[offs++]
            }

            for (i in 0 until 36) {
                lines.ultimo_stato[i] = uBuffer[offs++]
            }

            lines.controllo_input = DataDecoder.readInt64(uBuffer, offs)
            offs += 8

            for (i in 0 until 36) {
                lines.contatore_impulsi[i] = uBuffer[offs++]
            }
            for (i in 0 until 12) {
                lines.contatore_impulsi_fastswitch[i] = uBuffer[offs++]
            }
            for (i in 0 until 12) {
                lines.controllo_allarme_ingressi_fastswitch[i] = uBuffer[offs++]
            }


        }


        /* *************************************************************	              RISPOSTA BUIFFER CANALI 	  **************************************************************** */

        val remote_chk_channels: ChkChannels = tempData.remoteChk.remote_chk_channels

        // Before the firmware extension the channel block is 998 bytes: 5×32 + 2×256 + 32 + 6 + 32
        // + 256.
        for (i in 0 until 32) {
            remote_chk_channels.stato_apertura[i] = uBuffer[offs++]
        }

        for (i in 0 until 32) {
            remote_chk_channels.stato_apertura_contattoC1[i] = uBuffer[offs++]
        }

        for (i in 0 until 32) {
            remote_chk_channels.stato_apertura_contattoC2[i] = uBuffer[offs++]
        }
        for (i in 0 until 32) {
            remote_chk_channels.stato_apertura_inerziale[i] = uBuffer[offs++]
        }
        for (i in 0 until 32) {
            remote_chk_channels.stato_apertura_tamper[i] = uBuffer[offs++]
        }
        for (i in 0 until 256) {
            remote_chk_channels.rssi_rx[i] = uBuffer[offs++]
        }
        for (i in 0 until 256) {
            remote_chk_channels.rssi_tx[i] = uBuffer[offs++]
        }
        for (i in 0 until 32) {
            remote_chk_channels.flags_batterie_scariche[i] = uBuffer[offs++]
        }

        // One low-battery flag bit per channel
        for (i in 0 until 32) {
            for (b in 0..7) {
                // Byte i, bit b maps to channel i×8 + b, covering 256 channels. For example, byte
                // 2 tested with bitwise[3] sets channel 19.
                tempData.lnChnStates.channelsLowBattery[(i * 8) + b] = (remote_chk_channels.flags_batterie_scariche[i] and bitwise[b]) != 0.toUByte()
            }
        }

        remote_chk_channels.ultimo_canale_segnalazione = uBuffer[offs++]
        remote_chk_channels.distanza_target = uBuffer[offs++]
        remote_chk_channels.segnale_misurato = uBuffer[offs++]
        remote_chk_channels.ultimo_canale_innova = uBuffer[offs++]
        remote_chk_channels.distanza_oggetto_stazionario = uBuffer[offs++]
        remote_chk_channels.segnale_misurato_oggetto_stazionario = uBuffer[offs++]

        for (i in 0 until 32) {
            remote_chk_channels.stato_rilevazioni_oggetti_stazionari[i] = uBuffer[offs++]
        }

        for (i in 0 until 256) {
            remote_chk_channels.linkRssi[i] = uBuffer[offs++]
        }


        // Extra per-channel data sent by firmware 4.4 and later
        if (isFirmwareUpdated(4, 4)) {
            for (i in 0..255) {
                MyApplication.myProtocol!!.tempData.lnChnStates.channelsBatteryInfo[i] = DataDecoder.readInt32(uBuffer, offs)
                offs += 4
            }

            for (i in 0..255) {
                tempData.chWlState[i] = uBuffer[offs++].toByte()
            }
            println("System check")
            for (i in 0..255) {
                MyApplication.myProtocol!!.tempData.lnChnStates.txOk_[i] = DataDecoder.readInt32(uBuffer, offs)
                offs += 4
            }

            for (i in 0..255) {
                MyApplication.myProtocol!!.tempData.lnChnStates.txNo_[i] = DataDecoder.readInt32(uBuffer, offs)
                offs += 4
            }
        }


    }

    /**
     * The reply is 10 bytes: four 16-bit values followed by two flag bytes.
     */
    fun readChkPower(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        var offs = 0

        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        tempData.powerChkState.powerSupplyVoltage = DataDecoder.readInt16(uBuffer, offs)
        offs += 2
        tempData.powerChkState.batteryVoltage = DataDecoder.readInt16(uBuffer, offs)
        offs += 2
        tempData.powerChkState.powerSupplyCurrent = DataDecoder.readInt16(uBuffer, offs)
        offs += 2
        tempData.powerChkState.batteryCurrent = DataDecoder.readInt16(uBuffer, offs)
        offs += 2
        tempData.powerChkState.batteryIsDisconnected = uBuffer[offs++]
        tempData.powerChkState.batteryCheckFailed = uBuffer[offs++]
    }

    fun readCloudState(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        var offs = 0

        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        tempData.cloudState.lanCloud = uBuffer[offs++]
        tempData.cloudState.numLanCloud = uBuffer[offs++]
        tempData.cloudState.gprsCloud = uBuffer[offs++]
        tempData.cloudState.numGprsCloud = uBuffer[offs++]
    }

    fun readCommandState(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        for (i in 0 until 8) {
            for (b in 0..7) {
                // The first 8 bytes are skipped. Bytes 8..15 fill commandState 0..63, so byte 9
                // tested with bitwise[2] sets entry 10.
                tempData.commandState[(i * 8) + b] = (uBuffer[8 + i] and bitwise[b]) != 0.toUByte()
            }
        }
    }

    fun readCommandStateExt(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        for (i in 0 until 32) {
            for (b in 0..7) {
                // Bytes 32..63 fill commandState 64..319, after the 64 entries written by
                // readCommandState. Byte 33 tested with bitwise[0] sets entry 72.
                tempData.commandState[(i * 8) + b + 64] = (uBuffer[32 + i] and bitwise[b]) != 0.toUByte()
            }
        }
        println("Pippo")
    }

    fun readAutomationState(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        var offs = 0

        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        // The reply is 21 bytes: one 32-bit value, eight 16-bit values and one group byte.
        tempData.automationState.manualActivation = DataDecoder.readInt32(uBuffer, offs)
        offs += 4

        for (i in 0..7) {
            tempData.automationState.automazioneUltimoComandoSalita[i] = DataDecoder.readInt16(uBuffer, offs)
            offs += 2
        }
        tempData.automationState.automazioneUltimoComandoSalitaGruppo = uBuffer[offs++]
    }

    fun readScenarioState(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        var offs = 0

        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData
        // Only the first 2 bytes are read, and anything after them is ignored.
        tempData.scenarioState = DataDecoder.readInt16(uBuffer, offs)
    }

}
