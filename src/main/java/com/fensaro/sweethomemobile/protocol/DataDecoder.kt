/*
 * Decoding requests from the protocol layer come in here and are passed to the decoder for the
 * panel model. The model is picked by MyApplication.myProtocol's typeCentr, which is read again on
 * every call, so a change of panel type applies from the next buffer onward. Among the dispatchers
 * only readClock and the two thermo getters return a value, and each falls back to a default when
 * the model has no decoder for it. The rest return nothing and leave storing the decoded data to
 * the model decoder. Every dispatcher dereferences myProtocol with !!, so a protocol must be set
 * before the first buffer arrives or a NullPointerException is thrown. The second half holds
 * stateless helpers that slice fixed-width integers, floats and raw byte strings out of buffers,
 * and convert between a 32-bit group mask and a 32-entry boolean array.
 */
package com.fensaro.sweethomemobile.protocol

import android.content.Context

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.protocol.NumericFunction.FormatType
import com.fensaro.sweethomemobile.protocol.NumericFunction.FormatType.LittleEndian
import com.fensaro.sweethomemobile.protocol.NumericFunction.byteArrayPart
import com.fensaro.sweethomemobile.protocol.NumericFunction.bytes2Int16
import com.fensaro.sweethomemobile.protocol.NumericFunction.bytes2Int16s
import com.fensaro.sweethomemobile.protocol.NumericFunction.bytes2Int32
import com.fensaro.sweethomemobile.protocol.NumericFunction.bytes2Int64
import com.fensaro.sweethomemobile.protocol.NumericFunction.uByteArrayToByteArray
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.ClimaState

import java.util.Date

// Central types: 0 = IMX, 1 = Infinite, 2 = Gate
object DataDecoder {
    /**
     * Only Infinite panels (type 1) decode users on site, and for IMX or Gate the buffer is
     * dropped without error. A typeCentr outside 0 to 2 falls through the same way in every
     * dispatcher below.
     */
    fun readUserOnSite(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readUserOnSite(buffer)
        }
    }

    /**
     * This takes a Context rather than a buffer and passes it unchanged to the Infinite decoder.
     * Other panel types register nothing.
     */
    fun registerEvent(context: Context) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.registerEvent(context)
        }
    }

    /**
     * buffer2 is optional for IMX and Gate and is never passed to them. On an Infinite panel the
     * !! in the type 1 branch throws a NullPointerException if the caller leaves buffer2 out.
     */
    fun readTxTrans(buffer: UByteArray, buffer2: UByteArray? = null) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readTxTrans(buffer)

            1 -> DataDecoderInfinite.readTxTrans(buffer, buffer2!!)

            2 -> DataDecoderGate.readTxTrans(buffer)
        }
    }

    /**
     * All three panel types understand header frames, so each branch hands the signed buffer to
     * its own decoder.
     */
    fun readHeader(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readHeader(buffer)

            1 -> DataDecoderInfinite.readHeader(buffer)

            2 -> DataDecoderGate.readHeader(buffer)
        }
    }

    /**
     * Warnings arrive as unsigned bytes and go to each model's decoder without conversion.
     */
    fun readWarnings(buffer: UByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readWarnings(buffer)

            1 -> DataDecoderInfinite.readWarnings(buffer)

            2 -> DataDecoderGate.readWarnings(buffer)
        }
    }

    /**
     * There is no branch for type 1, so auxiliary data from an Infinite panel is ignored here.
     * readProgramming and each of the name readers that follow have the same split and handle only
     * IMX and Gate.
     */
    fun readAux(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readAux(buffer)

            2 -> DataDecoderGate.readAux(buffer)
        }
    }

    /**
     * System data is decoded for all three panel types.
     */
    fun readSystemData(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readSystemData(buffer)

            1 -> DataDecoderInfinite.readSystemData(buffer)

            2 -> DataDecoderGate.readSystemData(buffer)
        }
    }

    fun readProgramming(buffer: UByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readProgramming(buffer)

            2 -> DataDecoderGate.readProgramming(buffer)
        }
    }

    fun readChannelsNames(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readChannelsNames(buffer)

            2 -> DataDecoderGate.readChannelsNames(buffer)
        }
    }

    fun readLinesNames(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readLinesNames(buffer)

            2 -> DataDecoderGate.readLinesNames(buffer)
        }
    }

    fun readCodesNames(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readCodesNames(buffer)

            2 -> DataDecoderGate.readCodesNames(buffer)
        }
    }

    fun readGroupsNames(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readGroupsNames(buffer)

            2 -> DataDecoderGate.readGroupsNames(buffer)
        }
    }

    fun readNumbersNames(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readNumbersNames(buffer)

            2 -> DataDecoderGate.readNumbersNames(buffer)
        }
    }

    fun readC1C2Names(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readC1C2Names(buffer)

            2 -> DataDecoderGate.readC1C2Names(buffer)
        }
    }

    fun readOutputNames(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readOutputNames(buffer)

            2 -> DataDecoderGate.readOutputNames(buffer)
        }
    }

    /**
     * From here through readDomoticArea every area reader except readUserArea exists only for
     * Infinite panels.
     */
    fun readGeneralArea(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readGeneralArea(buffer)
        }
    }

    fun readBoxPrg(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readBoxPrg(buffer)
        }
    }

    fun readBoxExtPrg(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readBoxExtPrg(buffer)
        }
    }

    fun readUserExtArea(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readUserExtArea(buffer)
        }
    }

    /**
     * User areas are decoded for every panel type, unlike the Infinite-only areas around this one.
     */
    fun readUserArea(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readUserArea(buffer)

            1 -> DataDecoderInfinite.readUserArea(buffer)

            2 -> DataDecoderGate.readUserArea(buffer)
        }
    }

    fun readChannelArea(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readChannelArea(buffer)
        }
    }

    fun readIrrigationArea(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readIrrigationArea(buffer)
        }
    }

    fun readDomoticArea(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readDomoticArea(buffer)
        }
    }

    /**
     * The unsigned buffer goes to the Infinite decoder's combined readLinesCPStateAndBatteryInfo
     * reader, and other types ignore it.
     */
    fun readLinesCPState(uBuffer: UByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readLinesCPStateAndBatteryInfo(uBuffer)
        }
    }

    fun readChannelsState(uBuffer: UByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readChannelsState(uBuffer)
        }
    }

    fun readIplusLinesState(uBuffer: UByteArray, nIplus: Int, totIplusNum: Int) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readIplusLinesState(uBuffer, nIplus)
        }
    }

    /**
     * indexDomotic defaults to null and is passed on as null, so the Infinite decoder decides what
     * a missing index means.
     */
    fun readClimaArea(buffer: ByteArray, indexDomotic: Int? = null) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readClimaArea(buffer, indexDomotic)
        }
    }

    /**
     * nTermostato is required, while indexTermostato may be null. Both go to the Infinite decoder
     * unchanged.
     */
    fun readTermostatoArea(buffer: ByteArray, nTermostato: Int, indexTermostato: Int? = null) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readTermostatoArea(buffer, nTermostato, indexTermostato)
        }
    }

    /**
     * The index arguments of readIplus, readComunicator and readXpo are passed on unchanged.
     * Panels other than Infinite ignore these calls.
     */
    fun readIplus(buffer: ByteArray, indexIplus: Int) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readIplus(buffer, indexIplus)
        }
    }

    fun readComunicator(uBuffer: UByteArray, indexCom: Int) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readComunicator(uBuffer, indexCom)
        }
    }

    fun readXpo(buffer: ByteArray, indexXpo: Int) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readXpo(buffer, indexXpo)
        }
    }

    /**
     * The result starts as the current device time, so callers get a non-null Date even when the
     * panel is not Infinite. For type 1 the decoded panel clock replaces it, while on an IMX panel
     * the result is just the moment of the call and nothing from the buffer.
     */
    fun readClock(buffer: ByteArray): Date {
        var date = Date()
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            date = DataDecoderInfinite.readClock(buffer)
        }
        return date
    }

    /**
     * numEvents and lastEvents, which defaults to false, are passed unchanged to whichever model
     * decoder handles the event buffer.
     */
    fun readEvents(
        buffer: ByteArray, numEvents: Int, lastEvents: Boolean = false
    ) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 ->
                DataDecoderIMX.readEvents(buffer, numEvents, lastEvents)

            1 -> DataDecoderInfinite.readEvents(buffer, numEvents, lastEvents)

            2 -> DataDecoderGate.readEvents(buffer, numEvents, lastEvents)
        }
    }

    /**
     * The IMX and Gate decoders take signed bytes, so the unsigned buffer is first converted with
     * uByteArrayToByteArray. The Infinite decoder reads the buffer unsigned and is the only one
     * that also gets numIplus.
     */
    fun readCheckAllLinesChannels(uBuffer: UByteArray, numIplus: Int) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 ->
                DataDecoderIMX.readCheckAllLinesChannels(uByteArrayToByteArray(uBuffer))

            1 ->
                DataDecoderInfinite.readCheckAllLinesChannels(uBuffer, numIplus)

            2 ->
                DataDecoderGate.readCheckAllLinesChannels(uByteArrayToByteArray(uBuffer))
        }
    }

    /**
     * The second line and channel check exists only for IMX panels and uses the same signed
     * conversion.
     */
    fun readCheckAllLinesChannels2(uBuffer: UByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 0) {
            DataDecoderIMX.readCheckAllLinesChannels2(uByteArrayToByteArray(uBuffer))
        }
    }

    /**
     * The power, cloud, command, automation, scenario, irrigation, clima, temperature and AC power
     * readers below are all Infinite-only, except readOutputState.
     */
    fun readChkPower(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readChkPower(buffer)
        }
    }

    fun readCloudState(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readCloudState(buffer)
        }
    }

    fun readCommandState(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readCommandState(buffer)
        }
    }

    fun readCommandStateExt(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readCommandStateExt(buffer)
        }
    }

    /**
     * Output states are decoded only for IMX and Gate, and an Infinite panel's buffer is ignored.
     */
    fun readOutputState(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readOutputState(buffer)

            2 -> DataDecoderGate.readOutputState(buffer)
        }
    }

    fun readAutomationState(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readAutomationState(buffer)
        }
    }

    fun readScenarioState(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readScenarioState(buffer)
        }
    }

    fun readIrrigationState(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readIrrigationState(buffer)
        }
    }

    fun readClimaState(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readClimaState(buffer)
        }
    }

    fun readControlTemp(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readControlTemp(buffer)
        }
    }

    fun readClimaTemp(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readClimaTemp(buffer)
        }
    }

    fun readAcPowerState(buffer: ByteArray) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readAcPowerState(buffer)
        }
    }

    /**
     * This takes no buffer and is passed only to the Infinite decoder.
     */
    fun readMapsProg() {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            DataDecoderInfinite.readMapsProg()
        }
    }

    /**
     * GSM state is decoded for all three panel types.
     */
    fun readGsmState(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readGsmState(buffer)

            1 -> DataDecoderInfinite.readGsmState(buffer)

            2 -> DataDecoderGate.readGsmState(buffer)
        }
    }

    /**
     * All three known panel types send snapshots to the Infinite decoder's saveSnap. A typeCentr
     * outside 0 to 2 saves nothing.
     */
    fun saveSnap(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderInfinite.saveSnap(buffer)

            1 -> DataDecoderInfinite.saveSnap(buffer)

            2 -> DataDecoderInfinite.saveSnap(buffer)
        }
    }

    /**
     * When the panel is not Infinite the caller gets a new array of 12 zeros rather than null, so
     * indexing result[0] to result[11] stays in bounds. For type 1 the array length is whatever
     * the Infinite decoder returns.
     */
    fun getSingleThermoInfo(index: Int, state: ClimaState): IntArray {
        var result = IntArray(12)
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            result = DataDecoderInfinite.getSingleThermoInfo(index, state)
        }
        return result
    }

    /**
     * This uses the same fallback, here with four 0.0f values when the panel is not Infinite.
     */
    fun getSingleThermoExtraInfo(index: Int): FloatArray {
        var result = FloatArray(4)
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            result = DataDecoderInfinite.getSingleThermoExtraInfo(index)
        }
        return result
    }

    /**
     * Wlink states are decoded for all three panel types.
     */
    fun readWlinkStates(buffer: ByteArray) {
        when (MyApplication.myProtocol!!.typeCentr) {
            0 -> DataDecoderIMX.readWlinkStates(buffer)

            1 -> DataDecoderInfinite.readWlinkStates(buffer)

            2 -> DataDecoderGate.readWlinkStates(buffer)
        }
    }

    /**
     * Two bytes are sliced from index and decoded from offset 0 as a signed little-endian value.
     * For example, bytes 0xFE 0xFF make 0xFFFE, which is -2 as a Short.
     */
    fun readsInt16(buffer: UByteArray, index: Int): Short {
        return (bytes2Int16s(
            byteArrayPart(buffer, index, 2),
            0,
            LittleEndian
        ))
    }

    /**
     * This is the same signed read for a signed ByteArray, with little-endian order fixed rather
     * than passed in.
     */
    fun readsInt16(buffer: ByteArray, index: Int): Short {
        return (bytes2Int16s(byteArrayPart(buffer, index, 2), 0, LittleEndian))
    }

    /**
     * This is the unsigned counterpart, so bytes 0xFE 0xFF give 65534. Passing BigEndian as format
     * turns the same bytes into 0xFEFF, which is 65279.
     */
    fun readInt16(buffer: UByteArray, index: Int, format: FormatType = LittleEndian): UShort {
        return (bytes2Int16(byteArrayPart(buffer, index, 2), 0, format))
    }

    fun readInt16(buffer: ByteArray, index: Int, format: FormatType = LittleEndian): UShort {
        return (bytes2Int16(byteArrayPart(buffer, index, 2), 0, format))
    }

    /**
     * Four bytes are read from index, so little-endian bytes 0x78 0x56 0x34 0x12 read as
     * 0x12345678.
     */
    fun readInt32(buffer: UByteArray, index: Int, format: FormatType = LittleEndian): UInt {
        return bytes2Int32(byteArrayPart(buffer, index, 4), 0, format)
    }

    fun readInt32(buffer: ByteArray, index: Int, format: FormatType = LittleEndian): UInt {
        return bytes2Int32(byteArrayPart(buffer, index, 4), 0, format)
    }

    /**
     * This reads eight bytes in little-endian order only, and readInt64BigEndian covers the other
     * order.
     */
    fun readInt64(buffer: UByteArray, index: Int): ULong {
        val result: ULong
        result = bytes2Int64(byteArrayPart(buffer, index, 8), 0, LittleEndian)
        return result
    }

    /**
     * The four little-endian bytes are read as a UInt and the bit pattern is reinterpreted rather
     * than converted numerically. For example, bytes 0x00 0x00 0x80 0x3F give 0x3F800000, which is
     * 1.0f in IEEE 754.
     */
    fun readFloat(buffer: UByteArray, index: Int): Float {
        val data = readInt32(buffer, index)
        return Float.fromBits(data.toInt())
    }

    /**
     * This signed-buffer overload reads the same way through the ByteArray version of readInt32.
     */
    fun readFloat(buffer: ByteArray, index: Int): Float {
        val data = readInt32(buffer, index)
        return Float.fromBits(data.toInt())
    }

    /**
     * The raw bytes are returned unchanged, with no character decoding and no trimming, and lenght
     * sets how many bytes are taken.
     */
    fun readString(buffer: UByteArray, index: Int, lenght: Int): UByteArray {
        return byteArrayPart(buffer, index, lenght)
    }

    /**
     * Signed input still gives a UByteArray, so both overloads hand callers the same type.
     */
    fun readString(buffer: ByteArray, index: Int, lenght: Int): UByteArray {
        return byteArrayPart(buffer, index, lenght)
    }

    /**
     * The byte order is fixed to big-endian, so 0x12 0x34 reads as 0x1234, the reverse of the
     * default readers.
     */
    fun readInt16BigEndian(buffer: UByteArray, index: Int): UShort {
        return (bytes2Int16(
            byteArrayPart(buffer, index, 2),
            0,
            FormatType.BigEndian
        ))
    }

    /**
     * Big-endian 0x12 0x34 0x56 0x78 reads as 0x12345678.
     */
    fun readInt32BigEndian(buffer: UByteArray, index: Int): UInt {
        return bytes2Int32(
            byteArrayPart(buffer, index, 4),
            0,
            FormatType.BigEndian
        )
    }

    fun readInt64BigEndian(buffer: UByteArray, index: Int): ULong {
        return bytes2Int64(
            byteArrayPart(buffer, index, 8),
            0,
            FormatType.BigEndian
        )
    }

    // Each bit of systemState, from the lowest, marks one active group
    fun activeGroupsArray(systemState: UInt): BooleanArray {
        // The array starts with 32 false entries, one for each bit of a UInt, so clear bits need
        // no assignment below.
        val result = booleanArrayOf(
            false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false
        )

        // Bit n sets result[n]. For example, systemState 0x00000005 has bits 0 and 2 set, so only
        // result[0] and result[2] become true.
        if ((0x00000001U and systemState) != 0U) result[0] = true
        if ((0x00000002U and systemState) != 0U) result[1] = true
        if ((0x00000004U and systemState) != 0U) result[2] = true
        if ((0x00000008U and systemState) != 0U) result[3] = true
        if ((0x00000010U and systemState) != 0U) result[4] = true
        if ((0x00000020U and systemState) != 0U) result[5] = true
        if ((0x00000040U and systemState) != 0U) result[6] = true
        if ((0x00000080U and systemState) != 0U) result[7] = true
        if ((0x00000100U and systemState) != 0U) result[8] = true
        if ((0x00000200U and systemState) != 0U) result[9] = true
        if ((0x00000400U and systemState) != 0U) result[10] = true
        if ((0x00000800U and systemState) != 0U) result[11] = true

        if ((0x00001000U and systemState) != 0U) result[12] = true
        if ((0x00002000U and systemState) != 0U) result[13] = true
        if ((0x00004000U and systemState) != 0U) result[14] = true
        if ((0x00008000U and systemState) != 0U) result[15] = true
        if ((0x00010000U and systemState) != 0U) result[16] = true
        if ((0x00020000U and systemState) != 0U) result[17] = true
        if ((0x00040000U and systemState) != 0U) result[18] = true
        if ((0x00080000U and systemState) != 0U) result[19] = true
        if ((0x00100000U and systemState) != 0U) result[20] = true
        if ((0x00200000U and systemState) != 0U) result[21] = true
        if ((0x00400000U and systemState) != 0U) result[22] = true
        if ((0x00800000U and systemState) != 0U) result[23] = true

        if ((0x01000000U and systemState) != 0U) result[24] = true
        if ((0x02000000U and systemState) != 0U) result[25] = true
        if ((0x04000000U and systemState) != 0U) result[26] = true
        if ((0x08000000U and systemState) != 0U) result[27] = true
        if ((0x10000000U and systemState) != 0U) result[28] = true
        if ((0x20000000U and systemState) != 0U) result[29] = true
        if ((0x40000000U and systemState) != 0U) result[30] = true
        // The unsigned literal 0x80000000U is a positive UInt, so bit 31 is tested the same way as
        // the lower bits.
        if ((0x80000000U and systemState) != 0U) result[31] = true

        return result
    }

    /**
     * This reverses activeGroupsArray: result[n] being true sets bit n, so
     * valueActiveGroups(activeGroupsArray(x)) returns x. For example, true at indices 0 and 3 only
     * gives 0x00000009. The array needs at least 32 entries or indexing throws
     * ArrayIndexOutOfBoundsException, and entries past index 31 are ignored.
     */
    fun valueActiveGroups(activeGroups: BooleanArray): UInt {
        var result = 0U
        if (activeGroups[0]) result = result or
                0x00000001U
        if (activeGroups[1]) result = result or
                0x00000002U
        if (activeGroups[2]) result = result or
                0x00000004U
        if (activeGroups[3]) result = result or
                0x00000008U
        if (activeGroups[4]) result = result or
                0x00000010U
        if (activeGroups[5]) result = result or
                0x00000020U
        if (activeGroups[6]) result = result or
                0x00000040U
        if (activeGroups[7]) result = result or
                0x00000080U
        if (activeGroups[8]) result = result or
                0x00000100U
        if (activeGroups[9]) result = result or
                0x00000200U
        if (activeGroups[10]) result = result or
                0x00000400U
        if (activeGroups[11]) result = result or
                0x00000800U

        if (activeGroups[12]) result = result or
                0x00001000U
        if (activeGroups[13]) result = result or
                0x00002000U
        if (activeGroups[14]) result = result or
                0x00004000U
        if (activeGroups[15]) result = result or
                0x00008000U
        if (activeGroups[16]) result = result or
                0x00010000U
        if (activeGroups[17]) result = result or
                0x00020000U
        if (activeGroups[18]) result = result or
                0x00040000U
        if (activeGroups[19]) result = result or
                0x00080000U
        if (activeGroups[20]) result = result or
                0x00100000U
        if (activeGroups[21]) result = result or
                0x00200000U
        if (activeGroups[22]) result = result or
                0x00400000U
        if (activeGroups[23]) result = result or
                0x00800000U

        if (activeGroups[24]) result = result or
                0x01000000U
        if (activeGroups[25]) result = result or
                0x02000000U
        if (activeGroups[26]) result = result or
                0x04000000U
        if (activeGroups[27]) result = result or
                0x08000000U
        if (activeGroups[28]) result = result or
                0x10000000U
        if (activeGroups[29]) result = result or
                0x20000000U
        if (activeGroups[30]) result = result or
                0x40000000U
        if (activeGroups[31]) result = result or
                0x80000000U
        return result
    }

    /**
     * This maps an index to its single-bit mask, giving the same value as 1U shl index for 0 to
     * 31, so index 5 gives 0x20. Any other index, including negatives and 32, gives 0U, so OR-ing
     * it into a state changes nothing and AND-ing it with a state always tests false.
     */
    fun valueCommandState(index: Int): UInt {
        val result =
            if (index == 0) 0x00000001U
            else if (index == 1) 0x00000002U
            else if (index == 2) 0x00000004U
            else if (index == 3) 0x00000008U
            else if (index == 4) 0x00000010U
            else if (index == 5) 0x00000020U
            else if (index == 6) 0x00000040U
            else if (index == 7) 0x00000080U
            else if (index == 8) 0x00000100U
            else if (index == 9) 0x00000200U
            else if (index == 10) 0x00000400U
            else if (index == 11) 0x00000800U
            else if (index == 12) 0x00001000U
            else if (index == 13) 0x00002000U
            else if (index == 14) 0x00004000U
            else if (index == 15) 0x00008000U
            else if (index == 16) 0x00010000U
            else if (index == 17) 0x00020000U
            else if (index == 18) 0x00040000U
            else if (index == 19) 0x00080000U
            else if (index == 20) 0x00100000U
            else if (index == 21) 0x00200000U
            else if (index == 22) 0x00400000U
            else if (index == 23) 0x00800000U
            else if (index == 24) 0x01000000U
            else if (index == 25) 0x02000000U
            else if (index == 26) 0x04000000U
            else if (index == 27) 0x08000000U
            else if (index == 28) 0x10000000U
            else if (index == 29) 0x20000000U
            else if (index == 30) 0x40000000U
            else if (index == 31) 0x80000000U
            else 0U

        return result
    }
}
