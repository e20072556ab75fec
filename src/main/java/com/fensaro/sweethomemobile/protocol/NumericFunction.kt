/*
 * Converts numbers to and from their byte-level encodings for a binary protocol. It handles
 * unsigned and signed 16, 32 and 64-bit integers, read from or written to UByteArray/ByteArray
 * slices, and Strings in which each character carries one byte in its low 8 bits. Conversions that
 * take a FormatType put the least significant byte first only for LittleEndian; any other value,
 * including a null passed to a nullable parameter, gives most-significant-first order. The object
 * keeps no mutable state: functions either return new values or write only into caller-supplied
 * arrays (addWordToBytes, constrainedCopy). Other helpers decode fixed-length ASCII fields,
 * convert binary and hex digit strings, test and set single bits, extract nibbles and remap 8-bit
 * sector masks between two bit numberings.
 */
package com.fensaro.sweethomemobile.protocol

import java.nio.ByteBuffer
import kotlin.math.pow

/**
 * The opt-in is required because UIntArray, UByteArray and ULongArray are experimental unsigned
 * array types used throughout.
 */
@OptIn(ExperimentalUnsignedTypes::class)
object NumericFunction {

    /**
     * Byte order selector: LittleEndian means the lowest-weight byte comes first in the array or
     * string; every function checks only for LittleEndian and treats everything else as BigEndian.
     */
    enum class FormatType {
        LittleEndian,
        BigEndian
    }

    /**
     * WORD and THREEBYTES are used only as divisors in num2DWord(Double).
     */
    private const val WORD = 0xFFFF
    private const val THREEBYTES = 0xFFFFFF
    /**
     * BYTE1..BYTE4 mask one byte of a 32-bit value, from least to most significant; BYTE4 is a
     * Long literal because 0xFF000000 does not fit a signed Int, and toUInt() turns it into
     * 0xFF000000u.
     */
    private const val BYTE1 = 0xFF
    private const val BYTE2 = 0xFF00
    private const val BYTE3 = 0xFF0000
    private const val BYTE4 = 0xFF000000L
    private const val WORD_NEXT_BIT = 65536
    /**
     * Dividing by 256 is the same as shifting right by 8 for the non-negative values it is applied
     * to.
     */
    private const val BYTE_NEXT_BIT = 256

    fun word2Num(wString: String, format: FormatType): UShort {
        val mob = UIntArray(2)
        for (iInd in 0 until mob.size) {
            mob[iInd] = wString[iInd].code.toUByte().toUInt()
        }
        // Only the byte that becomes the high half is shifted; the other stays in the low 8 bits,
        // so the addition below cannot carry between them.
        if (format == FormatType.LittleEndian) {
            mob[1] = mob[1] shl 8
        } else {
            mob[0] = mob[0] shl 8
        }

        return (mob[0] + mob[1]).toUShort()
    }

    fun num2Word(value: UShort, format: FormatType): String {
        val unsignedInt = value.toUInt() // Converti in intero non firmato

        val msByte = (unsignedInt and 0xFF00u) shr 8
        val lsByte = (unsignedInt and 0xFFu)

        return if (format == FormatType.LittleEndian) {
            "${lsByte.toInt().toChar()}${msByte.toInt().toChar()}"
        } else {
            "${msByte.toInt().toChar()}${lsByte.toInt().toChar()}"
        }
    }

    /**
     * Same scheme as word2Num over four characters; for LittleEndian, char codes 01 02 03 04 give
     * 0x04030201, and for BigEndian they give 0x01020304. Requires at least four characters.
     */
    fun dWord2Num(wString: String, format: FormatType): UInt {
        val mob = UIntArray(4)
        for (iInd in 0 until mob.size) {
            mob[iInd] = wString[iInd].code.toUByte().toUInt()
        }
        if (format == FormatType.LittleEndian) {
            mob[1] = mob[1] shl 8
            mob[2] = mob[2] shl 16
            mob[3] = mob[3] shl 24
        } else {
            mob[0] = mob[0] shl 24
            mob[1] = mob[1] shl 16
            mob[2] = mob[2] shl 8
        }
        return (mob[0] + mob[1] + mob[2]  + mob[3] )

    }

    /**
     * Splits value into its four bytes and emits them as one character each, lowest byte first for
     * LittleEndian; the result always has length 4.
     */
    fun num2DWord(value: UInt, format: FormatType): String {
        val msByte3 = (value and BYTE4.toUInt()) shr 24
        val msByte2 = (value and BYTE3.toUInt()) shr 16
        val msByte1 = (value and BYTE2.toUInt()) shr 8
        val msByte0 = (value and BYTE1.toUInt())

        return if (format == FormatType.LittleEndian) {
            "${msByte0.toInt().toChar()}${msByte1.toInt().toChar()}${msByte2.toInt().toChar()}${msByte3.toInt().toChar()}"
        } else {
            "${msByte3.toInt().toChar()}${msByte2.toInt().toChar()}${msByte1.toInt().toChar()}${msByte0.toInt().toChar()}"
        }
    }

    /**
     * Produces the same byte layout as int322Bytes(UInt) but as a fresh four-byte array; e.g.
     * 0x11223344 gives [44 33 22 11] for LittleEndian.
     */
    fun num2DwordB(value: UInt, format: FormatType): UByteArray {
        val result = UByteArray(4)

        val msByte3 = (value and BYTE4.toUInt()) shr 24
        val msByte2 = (value and BYTE3.toUInt()) shr 16
        val msByte1 = (value and BYTE2.toUInt()) shr 8
        val msByte0 = (value and BYTE1.toUInt())

        if(format == FormatType.LittleEndian) {
            result[3] = msByte3.toUByte()
            result[2] = msByte2.toUByte()
            result[1] = msByte1.toUByte()
            result[0] = msByte0.toUByte()
        }
        else {
            result[0] = msByte3.toUByte()
            result[1] = msByte2.toUByte()
            result[2] = msByte1.toUByte()
            result[3] = msByte0.toUByte()
        }

        return result
    }

    /**
     * Writes all four bytes of value into aValues starting at startIndex and returns startIndex +
     * 4 so calls can be chained; the caller must ensure four free slots, otherwise an index
     * exception is thrown after some bytes may already have been written.
     */
    fun addWordToBytes(aValues: UByteArray, value: UInt, format: FormatType, startIndex: Int): Int {
        val msByte3 = (value and BYTE4.toUInt()) shr 24
        val msByte2 = (value and BYTE3.toUInt()) shr 16
        val msByte1 = (value and BYTE2.toUInt()) shr 8
        val msByte0 = (value and BYTE1.toUInt())

        if(format == FormatType.LittleEndian) {
            aValues[startIndex + 3] = msByte3.toUByte()
            aValues[startIndex + 2] = msByte2.toUByte()
            aValues[startIndex + 1] = msByte1.toUByte()
            aValues[startIndex] = msByte0.toUByte()
        } else {
            aValues[startIndex] = msByte3.toUByte()
            aValues[startIndex + 1] = msByte2.toUByte()
            aValues[startIndex + 2] = msByte1.toUByte()
            aValues[startIndex + 3] = msByte0.toUByte()
        }

        return startIndex + 4 // Restituisce il nuovo startIndex dopo l'aggiunta
    }

    /**
     * Two-byte variant for a signed ByteArray: toByte() keeps the bit pattern, so a byte such as
     * 0xF0 is stored as -16. The return value is the index just past the written bytes.
     */
    fun addWordToBytes(aValues: ByteArray, value: UShort, format: FormatType, startIndex: Int): Int {
        val msByte1 = (value.toUInt() and 0xFF00u) shr 8
        val msByte0 = value.toUInt() and 0xFFu

        if(format == FormatType.LittleEndian) {
            aValues[startIndex + 1] = msByte1.toByte()
            aValues[startIndex] = msByte0.toByte()
        } else {
            aValues[startIndex] = msByte1.toByte()
            aValues[startIndex + 1] = msByte0.toByte()
        }

        return startIndex + 2 // Restituisce il nuovo startIndex dopo l'aggiunta
    }

    /**
     * Turns the first two characters into bytes (codes truncated to 8 bits). LittleEndian swaps
     * them (wString[1] first), while BigEndian keeps string order; bytes2Word applies the same
     * swap, so the two functions invert each other for the same format.
     */
    fun word2Bytes(wString: String, format: FormatType): UByteArray {
        val anInt = UByteArray(2)

        val msByte1: UByte = wString[1].code.toUByte()
        val msByte0: UByte = wString[0].code.toUByte()

        if(format == FormatType.LittleEndian) {
            anInt[0] = msByte1
            anInt[1] = msByte0
        }
        else {
            anInt[0] = msByte0
            anInt[1] = msByte1
        }
        return anInt
    }

    fun bytes2Word(aBytes: UByteArray, iniPos: Long, format: FormatType): String
    {
        val lGigi: UByte = aBytes[iniPos.toInt()].toUByte()
        val lGigi1: UByte = aBytes[iniPos.toInt()+1].toUByte()

        return if(format == FormatType.LittleEndian) {
            "${lGigi1.toInt().toChar()}${lGigi.toInt().toChar()}"
        } else {
            "${lGigi.toInt().toChar()}${lGigi1.toInt().toChar()}"
        }
    }

    /**
     * Int-position convenience overload that widens the position and delegates to the Long
     * version.
     */
    fun bytes2Int16(aBytes: UByteArray, iniPos: Int, format: FormatType? = FormatType.LittleEndian): UShort = bytes2Int16(aBytes, iniPos.toLong(), format)

    public fun bytes2Int16(aBytes: UByteArray, iniPos: Long, format: FormatType? = FormatType.LittleEndian): UShort {
        // Legge 2 byte a partire dalla posizione specificata
        val lGigi = aBytes[iniPos.toInt()]
        // Both bytes must exist; there is no bounds check beyond the array's own.
        val lGigi1 = aBytes[iniPos.toInt() + 1]

        // Converti i 2 byte in un valore a 16 bit (short)
        return if (format == FormatType.LittleEndian) {
            // Little-endian: il byte successivo è più significativo
            (lGigi1.toUInt() shl 8) or lGigi.toUInt()
        } else {
            // Big-endian: il byte precedente è più significativo
            (lGigi.toUInt() shl 8) or lGigi1.toUInt()
        }.toUShort()
    }

    /**
     * Signed counterpart of bytes2Int16: the 16-bit pattern is reinterpreted by toShort(), so
     * LittleEndian bytes [FF FF] give -1 and [00 80] give -32768.
     */
    fun bytes2Int16s(aBytes: UByteArray, iniPos: Long, format: FormatType): Short {

        // Legge 2 byte a partire dalla posizione specificata
        val lGigi = aBytes[iniPos.toInt()]
        val lGigi1 = aBytes[iniPos.toInt() + 1]

        // Converti i 2 byte in un valore a 16 bit (short)
        return if (format == FormatType.LittleEndian) {
            // Little-endian: il byte successivo è più significativo
            ((lGigi1.toInt() and 0xFF) shl 8) or (lGigi.toInt() and 0xFF)
        } else {
            // Big-endian: il byte precedente è più significativo
            ((lGigi.toInt() and 0xFF) shl 8) or (lGigi1.toInt() and 0xFF)
        }.toShort()
    }

    /**
     * Splits value into four bytes, with index 0 holding the least significant byte for
     * LittleEndian (or when format is anything else than BigEndian's counterpart, see FormatType);
     * e.g. 0x0A0B0C0D gives [0D 0C 0B 0A] for LittleEndian.
     */
    fun int322Bytes(value: UInt, format: FormatType? = FormatType.LittleEndian): UByteArray {
        val result = UByteArray(4)

        val msByte3 = (value and BYTE4.toUInt()) shr 24
        val msByte2 = (value and BYTE3.toUInt()) shr 16
        val msByte1 = (value and BYTE2.toUInt()) shr 8
        val msByte0 = (value and BYTE1.toUInt())

        if(format == FormatType.LittleEndian) {
            result[0] = msByte0.toUByte()
            result[1] = msByte1.toUByte()
            result[2] = msByte2.toUByte()
            result[3] = msByte3.toUByte()
        }
        else {
            result[0] = msByte3.toUByte()
            result[1] = msByte2.toUByte()
            result[2] = msByte1.toUByte()
            result[3] = msByte0.toUByte()
        }

        return result
    }

    /**
     * Signed Int overload: toUInt() keeps the two's complement bits, so -1 becomes [FF FF FF FF]
     * in either byte order.
     */
    fun int322Bytes(value: Int, format: FormatType? = FormatType.LittleEndian): UByteArray {
        val result = UByteArray(4)

        val msByte3 = (value.toUInt() and BYTE4.toUInt()) shr 24
        val msByte2 = (value.toUInt() and BYTE3.toUInt()) shr 16
        val msByte1 = (value.toUInt() and BYTE2.toUInt()) shr 8
        val msByte0 = (value.toUInt() and BYTE1.toUInt())

        if(format == FormatType.LittleEndian) {
            result[0] = msByte0.toUByte()
            result[1] = msByte1.toUByte()
            result[2] = msByte2.toUByte()
            result[3] = msByte3.toUByte()
        }
        else {
            result[0] = msByte3.toUByte()
            result[1] = msByte2.toUByte()
            result[2] = msByte1.toUByte()
            result[3] = msByte0.toUByte()
        }

        return result
    }

    /**
     * Two-byte form; 0x1234 gives [34 12] for LittleEndian and [12 34] otherwise.
     */
    fun int162Bytes(value: UShort, format: FormatType? = FormatType.LittleEndian): UByteArray {
        val result = UByteArray(2)

        val msByte1 = (value.toUInt() and 0xFF00u) shr 8
        val msByte0 = (value.toUInt() and 0xFFu)

        if(format == FormatType.LittleEndian) {
            result[0] = msByte0.toUByte()
            result[1] = msByte1.toUByte()
        }
        else {
            result[0] = msByte1.toUByte()
            result[1] = msByte0.toUByte()
        }

        return result
    }

    /**
     * Signed Short overload: masking after toInt() removes sign extension, so -2 (0xFFFE) gives
     * [FE FF] for LittleEndian.
     */
    fun int162Bytes(value: Short, format: FormatType? = FormatType.LittleEndian): UByteArray {
        val result = UByteArray(2)

        val msByte1 = ((value.toInt() and 0xFF00) shr 8).toByte()
        val msByte0 = (value.toInt() and 0xFF).toByte()

        if(format == FormatType.LittleEndian) {
            result[0] = msByte0.toUByte()
            result[1] = msByte1.toUByte()
        }
        else {
            result[0] = msByte1.toUByte()
            result[1] = msByte0.toUByte()
        }

        return result
    }

    /**
     * Eight-byte form: each byte is masked and shifted down independently, then placed lowest
     * first for LittleEndian or highest first otherwise.
     */
    fun int642Bytes(value: ULong, format: FormatType? = FormatType.LittleEndian): UByteArray {
        val result = UByteArray(8)

        val msByte7 = ((value and 0xFF00000000000000uL) shr 56).toUByte()
        val msByte6 = ((value and 0x00FF000000000000uL) shr 48).toUByte()
        val msByte5 = ((value and 0x0000FF0000000000uL) shr 40).toUByte()
        val msByte4 = ((value and 0x000000FF00000000uL) shr 32).toUByte()
        val msByte3 = ((value and 0x00000000FF000000uL) shr 24).toUByte()
        val msByte2 = ((value and 0x0000000000FF0000uL) shr 16).toUByte()
        val msByte1 = ((value and 0x000000000000FF00uL) shr 8).toUByte()
        val msByte0 = (value and 0x00000000000000FFuL).toUByte()

        if(format == FormatType.LittleEndian) {
            result[0] = msByte0
            result[1] = msByte1
            result[2] = msByte2
            result[3] = msByte3
            result[4] = msByte4
            result[5] = msByte5
            result[6] = msByte6
            result[7] = msByte7
        }
        else {
            result[0] = msByte7
            result[1] = msByte6
            result[2] = msByte5
            result[3] = msByte4
            result[4] = msByte3
            result[5] = msByte2
            result[6] = msByte1
            result[7] = msByte0
        }

        return result
    }

    /**
     * String-to-bytes for four characters: LittleEndian reverses string order (wString[3] first),
     * while BigEndian keeps it; bytes2DWord applies the matching reversal.
     */
    fun dWord2Bytes(wString: String, format: FormatType): UByteArray {
        val anInt = UByteArray(4)

        val msByte3 = wString[3].code.toUByte()
        val msByte2 = wString[2].code.toUByte()
        val msByte1 = wString[1].code.toUByte()
        val msByte0 = wString[0].code.toUByte()

        if(format == FormatType.LittleEndian) {
            anInt[0] = msByte3
            anInt[1] = msByte2
            anInt[2] = msByte1
            anInt[3] = msByte0
        }
        else {
            anInt[0] = msByte0
            anInt[1] = msByte1
            anInt[2] = msByte2
            anInt[3] = msByte3
        }
        return anInt
    }

    fun bytes2DWord(aBytes: UByteArray, iniPos: Long, format: FormatType): String
    {
        val lByte: UByte = aBytes[iniPos.toInt()].toUByte()
        val lByte1: UByte = aBytes[iniPos.toInt()+1].toUByte()
        val lByte2: UByte = aBytes[iniPos.toInt()+2].toUByte()
        val lByte3: UByte = aBytes[iniPos.toInt()+3].toUByte()

        return if(format == FormatType.LittleEndian) {
            "${lByte3.toInt().toChar()}${lByte2.toInt().toChar()}${lByte1.toInt().toChar()}${lByte.toInt().toChar()}"
        } else {
            "${lByte.toInt().toChar()}${lByte1.toInt().toChar()}${lByte2.toInt().toChar()}${lByte3.toInt().toChar()}"
        }
    }

    fun bytes2Int32(aBytes: ByteArray, iniPos: Int, format: FormatType? = FormatType.LittleEndian): UInt = bytes2Int32(aBytes, iniPos.toLong(), format)

    fun bytes2Int32(aBytes: UByteArray, iniPos: Int, format: FormatType? = FormatType.LittleEndian): UInt = bytes2Int32(aBytes, iniPos.toLong(), format)

    /**
     * ByteArray elements are signed, so each one goes through toUByte() before widening;
     * converting -1 directly to UInt would give 0xFFFFFFFF instead of 0xFF and corrupt the sum.
     */
    public fun bytes2Int32(aBytes: ByteArray, iniPos: Long, format: FormatType? = FormatType.LittleEndian): UInt {
        var mob = UIntArray(4)

        // Estrai i 4 byte dalla posizione iniziale
        val msByte0 = aBytes[iniPos.toInt()].toUByte().toUInt()
        val msByte1 = aBytes[iniPos.toInt() + 1].toUByte().toUInt()
        val msByte2 = aBytes[iniPos.toInt() + 2].toUByte().toUInt()
        val msByte3 = aBytes[iniPos.toInt() + 3].toUByte().toUInt()

        mob[0] = msByte0
        mob[1] = msByte1
        mob[2] = msByte2
        mob[3] = msByte3

        // Imposta l'ordine dei byte a seconda del formato
        if (format == FormatType.LittleEndian) {
            mob[1] = mob[1] shl 8
            mob[2] = mob[2] shl 16
            mob[3] = mob[3] shl 24
        } else {
            mob[0] = mob[0] shl 24
            mob[1] = mob[1] shl 16
            mob[2] = mob[2] shl 8
        }

        // Restituisci la somma finale
        return mob[0] + mob[1] + mob[2] + mob[3]
    }

    /**
     * UByteArray overload: elements are already unsigned, so they widen to UInt without masking;
     * otherwise the same shifting and summing as the ByteArray version.
     */
    public fun bytes2Int32(aBytes: UByteArray, iniPos: Long, format: FormatType? = FormatType.LittleEndian): UInt {
        val mob = UIntArray(4)

        // Estrarre i 4 byte dalla posizione iniziale
        val msByte0 = aBytes[iniPos.toInt()].toUInt()
        val msByte1 = aBytes[iniPos.toInt() + 1].toUInt()
        val msByte2 = aBytes[iniPos.toInt() + 2].toUInt()
        val msByte3 = aBytes[iniPos.toInt() + 3].toUInt()

        mob[0] = msByte0
        mob[1] = msByte1
        mob[2] = msByte2
        mob[3] = msByte3

        // Impostare l'ordine dei byte a seconda del formato
        if (format == FormatType.LittleEndian) {
            mob[1] = mob[1] shl 8
            mob[2] = mob[2] shl 16
            mob[3] = mob[3] shl 24
        } else {
            mob[0] = mob[0] shl 24
            mob[1] = mob[1] shl 16
            mob[2] = mob[2] shl 8
        }

        // Restituire la somma finale
        return mob[0] + mob[1] + mob[2] + mob[3]
    }

    /**
     * 64-bit read of eight bytes from iniPos. For LittleEndian the byte at iniPos+7 is shifted by
     * 56; for BigEndian the byte at iniPos is. Non-overlapping lanes make the sum exact.
     */
    public fun bytes2Int64(aBytes: UByteArray, iniPos: Long, format: FormatType? = FormatType.LittleEndian): ULong {
        val mob = ULongArray(8)

        // Estrazione dei byte dall'array di byte
        val msByte0 = aBytes[iniPos.toInt()].toULong()
        val msByte1 = aBytes[iniPos.toInt() + 1].toULong()
        val msByte2 = aBytes[iniPos.toInt() + 2].toULong()
        val msByte3 = aBytes[iniPos.toInt() + 3].toULong()
        val msByte4 = aBytes[iniPos.toInt() + 4].toULong()
        val msByte5 = aBytes[iniPos.toInt() + 5].toULong()
        val msByte6 = aBytes[iniPos.toInt() + 6].toULong()
        val msByte7 = aBytes[iniPos.toInt() + 7].toULong()

        mob[0] = msByte0
        mob[1] = msByte1
        mob[2] = msByte2
        mob[3] = msByte3
        mob[4] = msByte4
        mob[5] = msByte5
        mob[6] = msByte6
        mob[7] = msByte7

        // Conversione in base al formato dei byte (Little Endian o Big Endian)
        if (format == FormatType.LittleEndian) {
            mob[1] = mob[1] shl 8
            mob[2] = mob[2] shl 16
            mob[3] = mob[3] shl 24
            mob[4] = mob[4] shl 32
            mob[5] = mob[5] shl 40
            mob[6] = mob[6] shl 48
            mob[7] = mob[7] shl 56
        } else {
            mob[0] = mob[0] shl 56
            mob[1] = mob[1] shl 48
            mob[2] = mob[2] shl 40
            mob[3] = mob[3] shl 32
            mob[4] = mob[4] shl 24
            mob[5] = mob[5] shl 16
            mob[6] = mob[6] shl 8
        }

        // Somma dei valori parziali
        return mob[0] + mob[1] + mob[2] + mob[3] + mob[4] + mob[5] + mob[6] + mob[7]
    }

    /**
     * Copies up to length elements but stops silently at the end of either array, so short sources
     * or destinations never throw; a negative start index still throws on the first access. A zero
     * or negative length copies nothing.
     */
    fun constrainedCopy(
        source: UByteArray,
        sourceIndex: Int,
        destination: UByteArray,
        destinationIndex: Int,
        length: Int
    ) {
        var currentSourceIndex = sourceIndex
        var currentDestinationIndex = destinationIndex
        var remainingLength = length

        // Copia i byte da source a destination
        while (remainingLength-- > 0 && currentDestinationIndex < destination.size && currentSourceIndex < source.size) {
            destination[currentDestinationIndex++] = source[currentSourceIndex++]
        }
    }

    /**
     * Signed ByteArray twin of the UByteArray copy, with identical stopping rules.
     */
    fun constrainedCopy(
        source: ByteArray,
        sourceIndex: Int,
        destination: ByteArray,
        destinationIndex: Int,
        length: Int
    ) {
        var currentSourceIndex = sourceIndex
        var currentDestinationIndex = destinationIndex
        var remainingLength = length

        // Copia i byte da source a destination
        while (remainingLength-- > 0 && currentDestinationIndex < destination.size && currentSourceIndex < source.size) {
            destination[currentDestinationIndex++] = source[currentSourceIndex++]
        }
    }

    /**
     * Decodes a fixed-width ASCII field: retData starts zero-filled, so if the source ends early
     * the missing tail becomes NUL characters, and the result always has strLen characters. Bytes
     * above 0x7F decode to the replacement character under US_ASCII.
     */
    fun bytes2String(aBytes: UByteArray, iniPos: Long, strLen: Int): String {
        val retData = UByteArray(strLen)

        constrainedCopy(aBytes, iniPos.toInt(), retData, 0, strLen)

        return String(retData.toByteArray(),  Charsets.US_ASCII)
    }

    /**
     * Whole-array decode: copies every element into a new buffer, then decodes it as US_ASCII.
     */
    fun bytes2String(aBytes: UByteArray): String {
        val retData = UByteArray(aBytes.size)

        constrainedCopy(aBytes, 0, retData, 0, aBytes.size)

        return String(retData.toByteArray(), Charsets.US_ASCII)
    }

    /**
     * ByteArray version of the fixed-width decode; short sources leave NUL padding in the same
     * way.
     */
    fun bytes2String(aBytes: ByteArray, iniPos: Long, strLen: Int): String {
        val retData = ByteArray(strLen)

        constrainedCopy(aBytes, iniPos.toInt(), retData, 0, strLen)

        return String(retData,  Charsets.US_ASCII)
    }

    /**
     * Decodes a whole ByteArray as US_ASCII through a fresh copy.
     */
    fun bytes2String(aBytes: ByteArray): String {
        val retData = ByteArray(aBytes.size)

        constrainedCopy(aBytes, 0, retData, 0, aBytes.size)

        return String(retData, Charsets.US_ASCII)
    }

    /**
     * Like bytes2String, then strips NUL characters from both ends and trailing whitespace. The
     * order matters: "AB  \0\0" becomes "AB", but in "AB\0 " only the space is removed, because \s
     * does not match NUL. Leading spaces are kept.
     */
    fun bytes2StringTrim(aBytes: UByteArray, iniPos: Long, strLen: Int): String {
        val retData = UByteArray(strLen)

        constrainedCopy(aBytes, iniPos.toInt(), retData, 0, strLen)

        return String(retData.toByteArray(), Charsets.US_ASCII).trim('\u0000').replaceFirst("\\s++$".toRegex(), "")
    }

    /**
     * Whole-array form of the trimmed decode.
     */
    fun bytes2StringTrim(aBytes: UByteArray): String {
        val retData = UByteArray(aBytes.size)

        constrainedCopy(aBytes, 0, retData, 0, aBytes.size)

        return String(retData.toByteArray(), Charsets.US_ASCII).trim('\u0000').replaceFirst("\\s++$".toRegex(), "")
    }

    /**
     * ByteArray form of the trimmed fixed-width decode; the possessive \s++ quantifier removes the
     * whole trailing whitespace run in one match.
     */
    fun bytes2StringTrim(aBytes: ByteArray, iniPos: Long, strLen: Int): String {
        val retData = ByteArray(strLen)

        constrainedCopy(aBytes, iniPos.toInt(), retData, 0, strLen)

        return String(retData, Charsets.US_ASCII).trim('\u0000').replaceFirst("\\s++$".toRegex(), "")
    }

    /**
     * Whole ByteArray form of the trimmed decode.
     */
    fun bytes2StringTrim(aBytes: ByteArray): String {
        val retData = ByteArray(aBytes.size)

        constrainedCopy(aBytes, 0, retData, 0, aBytes.size)

        return String(retData, Charsets.US_ASCII).trim('\u0000').replaceFirst("\\s++$".toRegex(), "")
    }

    /**
     * Encodes as US_ASCII, so any character outside 0..127 becomes '?', one byte per character.
     */
    fun string2Bytes(str: String): UByteArray {
        return str.toByteArray(Charsets.US_ASCII).toUByteArray()
    }

    /**
     * Same encoding as string2Bytes, returned as a signed ByteArray.
     */
    fun string2Bytes2(str: String): ByteArray {
        return str.toByteArray(Charsets.US_ASCII)
    }

    /**
     * Low byte of a 16-bit value: 0x1234 gives 0x34.
     */
    public fun int2Lsb(valore: UShort): UByte {
        return (valore and 0xFF.toUShort()).toUByte()
    }

    /**
     * High byte as a signed Byte: 0x1234 gives 0x12, and 0xFF00 gives -1.
     */
    public fun int2Msb(valore: UShort): Byte {
        return ((valore and 0xFF00.toUShort()).toUInt() shr 8).toByte()
    }

    /**
     * Picks the character holding the low byte: the first for LittleEndian, the last otherwise.
     * For a single-character string both choices are the same character; an empty string throws.
     */
    fun word2Lsb(valore: String, format: FormatType): UByte {
        return if(format == FormatType.LittleEndian)
            valore[0].code.toUByte()
        else
            valore[valore.length - 1].code.toUByte()
    }

    /**
     * Mirror of word2Lsb: the last character for LittleEndian, the first otherwise.
     */
    fun word2Msb(valore: String, format: FormatType): UByte {
        return if(format == FormatType.LittleEndian)
            valore[valore.length - 1].code.toUByte()
        else
            valore[0].code.toUByte()
    }

    public fun word2Num(wString: String): Long {
        var l: Long = 0
        try {
            if (wString.length == 2) l = (wString[0].code * 256 + wString[1].code).toLong()
        } catch (ee: Exception) {
        }

        return l
    }

    /// <param name="inv">ordine dei caratteri invertito [default = false]</param>
    public fun dWord2Num(wString: String, inv: Boolean? = false): Long {
        var l: Long = 0
        try {
            l = if (wString.length == 4) wString[if (inv!!) 0 else 3].code * 16777216L + wString[if (inv) 1 else 2].code * 65536L + wString[if (inv) 2 else 1].code * 256L + (wString[if (inv) 3 else 0].code).toLong() else -1
        } catch (ee: Exception) {
        }
        return l
    }

    /// <param name="inversion">true: la scansione parte dal primo carattere [default = false]</param>
    public fun bin2Num(binar: String, inversion: Boolean? = false): Long {
        val divisore: Byte
        var numBit: Int
        if (inversion!!) {
            divisore = binar.length.toByte()
            numBit = 1
        } else {
            numBit = binar.length
            divisore = 1
        }

        var d = 0.0
        var weight = 0
        // numBit is 1-based and walks toward divisore in the direction set above, while weight
        // grows by one per character.
        while (if (inversion) numBit <= divisore else numBit >= divisore) {
            weight++
            if (binar[numBit - 1] == '1') d += 2.0.pow(weight - 1.0)
            if (inversion) numBit++ else numBit--
        }

        return d.toLong()
    }

    /// <param name="base">number of bit [Default = 8]</param>
    /// <param name="inversion">true: i bit vengono anteposti invece che accodati [default = false]</param>
    public fun num2Bin(number: Double, base: Byte? = 8, inversion: Boolean? = false): String {
        var num = number
        if (num == 0.0) return "0".repeat(base!!.toInt()) else if (num > 2.0.pow(base!!.toDouble()) - 1) return "1".repeat(base.toInt())

        var bin = ""

        var ii = base.toInt()
        while ((ii >= 1)) {
            if (num >= 2.0.pow((ii - 1).toDouble())) {
                bin = if (inversion!!) "1$bin" else {
                    "${bin}1"
                }
                num -= 2.0.pow((ii - 1).toDouble())
            } else {
                bin = if (inversion!!) "0$bin" else {
                    "${bin}0"
                }
            }

            ii--
        }

        return bin
    }

    /// <summary>
    /// carByte is converted in a hex string
    /// </summary>
    /// <returns>stringa esadecimale di almeno 2 caratteri, eventualmente preceduta da 0</returns>
    fun bin2Hex(carByte: String): String {
        // The result is lowercase because Integer.toHexString is, and is padded to two digits:
        // "1010" gives 10, then "a", then "0a".
        var aHex = Integer.toHexString(bin2Num(carByte).toInt())
        if (aHex.length == 1) aHex = "0$aHex"
        return aHex
    }

    /// <summary>
    /// number is converted in a hex string
    /// </summary>
    /// <returns>stringa esadecimale di almeno 2 caratteri, eventualmente preceduta da 0</returns>
    public fun num2Hex(valDec: ULong): String {
        // Only the low 32 bits of valDec survive toInt(), and toHexString prints them as unsigned,
        // e.g. 255 gives "ff".
        var aHex = Integer.toHexString(valDec.toInt())
        if (aHex.length == 1) aHex = "0$aHex"
        return aHex
    }

    /**
     * hex2Num yields at most 255, and the result is formatted with 16 digits, so the upper eight
     * characters are always '0': "A5" gives "0000000010100101".
     */
    fun hex2Bin(carHex: String): String {
        return num2Bin(hex2Num(carHex).toUInt().toDouble(), 16)
    }

    /**
     * Reverses the digit order, e.g. turning num2Bin output into least-significant-first order.
     */
    fun bitInverter(sBits: String): String {
        return sBits.reversed()
    }

    /// <summary>
    /// carHex (1-2 cifre esadecimali maiuscole) is converted in a byte
    /// </summary>
    public fun hex2Num(carHex: String): UByte {
        // With exactly two characters the first is the high digit; for any other length the high
        // digit is taken as '0'. The low digit is the only character of a one-character string,
        // otherwise the second. An empty string throws.
        val cLen: Int = carHex.length
        var r: UByte = 0u

        val cThis: UInt = if (cLen == 2) carHex[0].code.toUInt() else 48u // '0'
        val cNext: UInt = (if (cLen == 1) carHex[0] else carHex[1]).code.toUInt()

        // '0'..'9' = 48..57, 'A'..'F' = 65..70
        if (cThis >= 48u && cThis <= 57u) {
            r = ((cThis - 48u) * 16u).toUByte()
        } else if (cThis >= 65u && cThis <= 70u) {
            r = ((cThis - 55u) * 16u).toUByte()
        }

        if (cNext >= 48u && cNext <= 57u) {
            r = (r.toUInt() + (cNext - 48u)).toUByte()
        } else if (cNext >= 65u && cNext <= 70u) {
            r = (r.toUInt() + (cNext - 55u)).toUByte()
        }

        return r
    }

    public fun num2Msb(valore: Long): Byte {
        // High byte of values 1..65535 (0x1234 gives 0x12); everything else, including negatives
        // and 0, gives 0.
        return  if ((1 <= valore) && (valore < 65536)) (((valore and 0x0000FF00) / BYTE_NEXT_BIT)).toByte()
                else            0
    }

    fun num2Word(valore: Long): String {
        return if ((0 <= valore) && (valore < 65536)) {
            num2Msb(valore)
            num2Lsb(valore)
            "" + (num2Msb(valore).toInt() and 0xFF).toChar() + (num2Lsb(valore).toInt() and 0xFF).toChar()
        } else {
            ""
        }
    }

    /// <param name="inv">ordine dei caratteri invertito [default = false]</param>
    fun num2DWord(valore: Double, inv: Boolean? = false): String {
        // valore is truncated to a Long before masking; inv only reverses the order of the four
        // characters in the result.
        val l = valore.toLong()
        val c = ((0xFF000000L and l) / THREEBYTES).toInt().toChar()
        val c1 = ((0xFF0000L and l) / WORD).toInt().toChar()
        val c2 = ((0xFF00L and l) / BYTE_NEXT_BIT).toInt().toChar()
        val c3 = (l and 0xFFL).toInt().toChar()

        return if (inv!!) "" + c3 + c2 + c1 + c else "" + c + c1 + c2 + c3
    }

    /**
     * Low nibble: 0x5A gives 0x0A.
     */
    fun byte2Lsb(vByte: Byte): Byte {
        return (vByte.toInt() and 0x0F).toByte()
    }

    /**
     * Encodes true as 1 and false as 0.
     */
    fun boolean2Digit(value: Boolean): UByte {
        return if (value) 1u else 0u
    }

    /**
     * Only exactly 1 maps to true; 2 or any other nonzero value maps to false.
     */
    fun digit2Boolean(value: ULong): Boolean {
        return value == 1uL
    }

    /**
     * Low byte for values 1..65535; anything outside that range, including 0, gives 0.
     */
    fun num2Lsb(valore: Long): Byte {
        return  if ((1 <= valore) && (valore < 65536)) valore.toInt().and(0x000000FF).toByte()
                else 0
    }

    /**
     * High nibble moved down: 0x5A gives 0x05.
     */
    fun byte2Msb(vByte: UByte): UByte {
        return ((vByte and 0xF0.toUByte()).toUInt() / 16u).toUByte()
    }

    /**
     * Reinterprets the bits without range checking: 200u gives -56.
     */
    fun byte2Signed(vByte: UByte): Byte {
        return vByte.toByte()
    }

    /**
     * Reinterprets the bits: -56 gives 200u.
     */
    fun byte2Unsigned(vByte: Byte): UByte {
        return vByte.toUByte()
    }

    /// <summary>
    /// L'operatore BitState restituisce il valore di verita' del bit numerato da numBit (peso 2^numBit)
    /// </summary>
    /// <param name="value">valore numerico da testare</param>
    /// <param name="numBit">numero del bit, trattato come valore 0..255</param>
    /// <returns>valore di verita' del bit</returns>
    fun bitState(value: ULong, numBit: Byte): Boolean {
        // The mask is built as 2^numBit through a Double, with numBit read as unsigned. For value
        // 0b1010 and numBit 1 the mask is 2, so the result is true.
        return (value and 2.0.pow(numBit.toUByte().toDouble()).toULong()) != 0uL
    }

    /// <summary>
    /// L'operatore BitOnOff consente di cambiare il valore di verita' (0x00/0x01) del bit numerato da NumBit
    /// <para/>in una lista di bit numerati da destra verso sinistra rispetto al valore (numerazione da 2^0 a 2^n)
    /// </summary>
    /// <param name="value">valore numerico da modificare</param>
    /// <param name="numBit">numero del bit-esimo rispettivamente al valore, numerato da destra a sinistra: numerazione da 2^0 a 2^n</param>
    /// <param name="bitOn">nuovo valore di verita' (Vero/Falso) da attribuire al bit-esimo rispettivamente al valore value</param>
    /// <returns>ritorna il valore numerico aggiornato</returns>
    fun bitOnOff(value: ULong, numBit: UInt, bitOn: Boolean): ULong {
        // bitOn sets the bit with OR and otherwise clears it with AND of the inverted mask: value
        // 0b1000 with numBit 1 on gives 0b1010, and numBit 3 off gives 0.
        val bit: Long = 2.0.pow(numBit.toDouble()).toLong()

        return if (bitOn == true) (value or bit.toULong()) else (value and bit.toULong().inv());
    }

    /// <summary>
    ///  (BitCount) Conta il numero di bit attivi (sui 32 bit) contenuti in "value"
    /// </summary>
    /// <param name="value">valore da esaminare</param>
    /// <returns>numero di bit attivi</returns>
    fun bitCount(value: UInt): Byte {
        // Tests each of the 32 bit positions in turn; 0b1011 gives 3. The count never exceeds 32,
        // so the Byte conversions keep it intact.
        var bitCountBital = 0;

        for (ii in 0..31)
            if ((2.0.pow(ii).toUInt() and value) > 0u) {
                bitCountBital++;
                bitCountBital = bitCountBital.toByte().toInt()
            }

        return bitCountBital.toByte();
    }

    /// <summary>
    ///  Il bit n (1..8) dei settori xPanel diventa il bit n-1 dei settori INF
    /// </summary>
    public fun convertSectorFromXpanelToInf(xpanelSectors: UInt): UByte {
        // Shifts the mask down by one position: xPanel bits 1..8 map to bits 0..7, while xPanel
        // bit 0 and bits above 8 are dropped. 0b110 (bits 1 and 2) becomes 0b11.
        var infSectors: UByte = 0u
        var i: UByte = 1u
        while (i.toUInt() <= 8u) {
            if (bitState(xpanelSectors.toULong(), i.toByte())) infSectors = bitOnOff(infSectors.toULong(), i.toUInt() - 1u, true).toUByte()
            i++
        }
        return infSectors
    }

    /// <summary>
    ///  Il bit n (0..7) dei settori INF diventa il bit n+1 dei settori xPanel
    /// </summary>
    public fun convertSectorFromInfToXpanel(infSectors: UByte): UInt {
        // Inverse mapping: each of the eight bits moves up one position, so 0b11 becomes 0b110,
        // and the result never has bit 0 set.
        var xpanelSectors: UInt = 0u
        var i: UByte = 0u
        while (i.toUInt() < 8u) {
            if (bitState(infSectors.toULong(), i.toByte())) xpanelSectors = bitOnOff(xpanelSectors.toULong(), i.toUInt() + 1u, true).toUInt()
            i++
        }
        return xpanelSectors
    }

    /// <summary>
    /// restituisce length byte di source a partire da index
    /// </summary>
    fun byteArrayPart(source: UByteArray, index: Int, length: Int): UByteArray {
        // Unlike constrainedCopy, this copies exactly length elements and throws if index + length
        // passes the end of source. Length 0 returns an empty array because 0..-1 is an empty
        // range.
        val result = UByteArray(length)
        for(i in 0..length -1) {
            result[i] = source[index+i]
        }
        return result
    }

    /**
     * Same exact slice, taken from a signed array with each element reinterpreted as unsigned.
     */
    fun byteArrayPart(source: ByteArray, index: Int, length: Int): UByteArray {
        val result =  UByteArray(length)
        for(i in 0..length -1) {
            result[i] = source[index+i].toUByte()
        }
        return result
    }

    /**
     * Element-wise reinterpretation into a new array of the same size; -1 becomes 255u.
     */
    fun byteArrayToUByteArray(source: ByteArray): UByteArray {
        val result = UByteArray(source.size)
        for(i in 0..source.size-1) {
            result[i] = source[i].toUByte()
        }
        return result
    }

    /**
     * Reverse reinterpretation: 255u becomes -1.
     */
    fun uByteArrayToByteArray(source: UByteArray): ByteArray {
        val result = ByteArray(source.size)
        for(i in 0..source.size-1) {
            result[i] = source[i].toByte()
        }
        return result
    }

    fun floatToByteArray(value: Float): ByteArray {
        // ByteBuffer defaults to big-endian, so this returns the IEEE 754 bits most significant
        // first: 1.0f gives [3F 80 00 00].
        return ByteBuffer.allocate(4).putFloat(value).array()
    }
}
