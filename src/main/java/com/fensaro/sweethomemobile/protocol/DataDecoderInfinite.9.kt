package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.bitwise
import java.io.Serializable

// Decodes irrigation, climate, control temperature and AC power buffers into the
// shared temperature data.
class DataDecoderInfinite: Serializable {

    //    STATO IRRIGAZIONE
    fun readIrrigationState(buffer: ByteArray) {
        // Fixed layout: activations at 0, two 4-byte groups at 4 and 8, valve times at 12..27,
        // tank volumes at 28..43, then three 4-byte groups at 44, 48 and 52. A buffer shorter than
        // 56 bytes fails on indexing.
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        // Throws if myProtocol is null. Every decoder here writes into this shared tempData in
        // place.
        val tempData = MyApplication.myProtocol!!.tempData
        tempData.irrigationState.manualActivations = DataDecoder.readInt32(uBuffer, 0)
        var baseIndirizzi = 4u
        for (i in 0..3) {
            tempData.irrigationState.cicloIrrigazioneInCorso[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi++
        }
        for (i in 0..3) {
            tempData.irrigationState.pompaPozzo[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi++
        }
        for (i in 0..3) {
            tempData.irrigationState.tempoElettrovalvolaIrrigazione[i] = DataDecoder.readInt32(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 4u
        }
        for (i in 0..3) {
            tempData.irrigationState.tankWaterVolume[i] = DataDecoder.readFloat(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 4u
        }
        for (i in 0..3) {
            tempData.irrigationState.tankPumpState[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi += 1u
        }
        for (i in 0..3) {
            tempData.irrigationState.tankPumpLevelState[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi += 1u
        }
        for (i in 0..3) {
            tempData.irrigationState.tankLevelState[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi += 1u
        }
    }

    //    STATO CLIMATIZZAZIONE
    fun readClimaState(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val tempData = MyApplication.myProtocol!!.tempData
        tempData.climaState.thermoManual = DataDecoder.readInt32(uBuffer, 0)
        tempData.climaState.thermoValvesState = DataDecoder.readInt32(uBuffer, 4)
        tempData.climaState.coolerManual = DataDecoder.readInt32(uBuffer, 8)
        tempData.climaState.coolerSplitState = DataDecoder.readInt32(uBuffer, 12)
        tempData.climaState.thermopointHighAlarmState = DataDecoder.readInt32(uBuffer, 16)
        tempData.climaState.thermopointLowAlarmState = DataDecoder.readInt32(uBuffer, 20)
        tempData.climaState.heatingUnitState = uBuffer[24]
        tempData.climaState.coolingUnitState = uBuffer[25]
        var baseIndirizzi = 26u
        for (i in 0..31) {
            tempData.climaState.zoneClimaMode[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi += 1u
        }
        for (i in 0..31) {
            tempData.climaState.thermopointManualTemperature[i] = DataDecoder.readInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
        }
        for (i in 0..31) {
            tempData.climaState.manualClimaMinutesDowncounter[i] = DataDecoder.readInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
        }
        for (i in 0..31) {
            tempData.climaState.thermopointRead[i] = DataDecoder.readInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
        }
        // The extra temperature block is only sent by firmware 3.30 and later
        if (MyApplication.myProtocol!!.myCentral.firmwareRelease.toUInt() > 3u || MyApplication.myProtocol!!.myCentral.firmwareRelease == 3.toUByte() && MyApplication.myProtocol!!.myCentral.minorRelease.toUInt() >= 30u) {
            // The fixed part ends at offset 250: 26 + 32 one-byte modes (58), then three 32-entry
            // 2-byte tables (122, 186, 250).
            for (i in 0..3) {
                tempData.climaState.temperatureUnita[i] = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
                baseIndirizzi += 2u
            }
            for (i in 0..3) {
                tempData.climaState.temperatureMandata[i] = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
                baseIndirizzi += 2u
            }
            for (i in 0..3) {
                tempData.climaState.temperatureRitorno[i] = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
                baseIndirizzi += 2u
            }
            tempData.climaState.outdoorTemperature = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
            tempData.climaState.heatingPumpState = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi++
            tempData.climaState.coolingPumpState = uBuffer[baseIndirizzi.toInt()]
        }
    }

    //    TEMPERATURE CONTROLLO
    fun readControlTemp(buffer: ByteArray) {
        // Three 4-byte masks at 0, 4 and 8, then 2-byte values from 12. Outdoor temperature ends
        // the block at 140..141.
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val tempData = MyApplication.myProtocol!!.tempData
        val maskStatoPin = DataDecoder.readInt32(uBuffer, 0)
        for (i in 0..31) {
            // Entry i of bitwise is tested against the mask, so each of the 32 flags follows its
            // own mask bits.
            tempData.controlTemp.temperatureActuatorsState[i] = (bitwise[i] and maskStatoPin) != 0u
        }

        val maskStatoPin2 = DataDecoder.readInt32(uBuffer, 4)
        for (i in 0..31) {
            tempData.controlTemp.temperatureGeneratorsState[i] = (bitwise[i] and maskStatoPin2) != 0u
        }

        val maskStatoPin3 = DataDecoder.readInt32(uBuffer, 8)
        for (i in 0..31) {
            tempData.controlTemp.temperatureAlarmState[i] = (bitwise[i] and maskStatoPin3) != 0u
        }

        var baseIndirizzi = 12u
        for (indice in 0..31) {
            tempData.controlTemp.temperature[indice] = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
        }

        // This equals the running offset already (12 + 32 * 2 = 76). Setting it again pins the
        // generator table to 76 and outdoor temperature to 140.
        baseIndirizzi = 76u
        for (indice in 0..31) {
            tempData.controlTemp.temperatureGenerators[indice] = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
        }

        tempData.controlTemp.outdoorTemperature = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
    }

    //    TEMPERATURE CLIMA
    fun readClimaTemp(buffer: ByteArray) {
        val appBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val tempData = MyApplication.myProtocol!!.tempData
        // A new array replaces the previous one on every call. An odd trailing byte is dropped (5
        // bytes give 2 values), and an empty buffer gives an empty array.
        tempData.climaTemps = UShortArray(appBuffer.size/2)
        var indirizzo = 0u
        for (i in 0 until appBuffer.size/2) {
            tempData.climaTemps!![i] = DataDecoder.readInt16(appBuffer, indirizzo.toInt())
            indirizzo += 2u
        }
    }

    //    POWER CONTROLS STATE
    fun readAcPowerState(buffer: ByteArray) {
        // Layout: activations at 0, readings at 4..19, delays at 20..35, then three 8-byte groups
        // at 36, 44 and 52. This needs 60 bytes.
        val appBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val tempData = MyApplication.myProtocol!!.tempData
        tempData.powerState.manualActivations = DataDecoder.readInt32(appBuffer, 0)
        var indirizzo = 4u
        for (i in 0 until  8) {
            tempData.powerState.powerControllerReading[i] = DataDecoder.readInt16(appBuffer, indirizzo.toInt())
            indirizzo += 2u
        }
        for (i in 0 until  8) {
            tempData.powerState.powerControllerDelay[i] = DataDecoder.readInt16(appBuffer, indirizzo.toInt())
            indirizzo += 2u
        }
        for (i in 0 until  8) {
            tempData.powerState.powerControllerRearmDelay[i] = appBuffer[indirizzo.toInt()]
            indirizzo += 1u
        }
        for (i in 0 until  8) {
            tempData.powerState.powerControllerActiveOut[i] = appBuffer[indirizzo.toInt()]
            indirizzo += 1u
        }
        for (i in 0 until  8) {
            tempData.powerState.powerControllerAlarm[i] = appBuffer[indirizzo.toInt()]
            indirizzo += 1u
        }
    }

}
