/*
 * Copies bytes between signed and unsigned byte arrays and writes 16-bit, 32-bit and float values
 * into them at a given offset. Each integer write takes its bytes from NumericFunction and stores
 * them in the order returned, converting to Byte when the target is a ByteArray, while writeFloat
 * stores its four bytes reversed. No method checks bounds, so an offset or length past either
 * array's end throws from the array access.
 */
package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.toHexString

object WriteFunction {
    /**
     * Copies forward from index 0 upward; if source and dest are the same array and the ranges
     * overlap with indexDest above indexSource, later source bytes are overwritten before being
     * read.
     */
    fun writeIntoByteArray(source: ByteArray, indexSource: Int, dest: ByteArray, indexDest: Int, length: Int) {
        for (i in 0 until length) {
            dest[i + indexDest] = source[i + indexSource]
        }
    }

    fun writeIntoByteArray(
        source: UByteArray,
        indexSource: Int,
        dest: ByteArray,
        indexDest: Int,
        length: Int
    ) {
        for (i in 0 until length) {
            // toByte keeps the bit pattern, so 200u lands as -56.
            dest[i + indexDest] = source[i + indexSource].toByte()
        }
    }

    fun writeIntoUByteArray(source: ByteArray, indexSource: Int, dest: UByteArray, indexDest: Int, length: Int) {
        for (i in 0 until length) {
            dest[i + indexDest] = source[i + indexSource].toUByte()
        }
    }

    fun writeIntoUByteArray(source: UByteArray, indexSource: Int, dest: UByteArray, indexDest: Int, length: Int) {
        for (i in 0 until length) {
            dest[i + indexDest] = source[i + indexSource]
        }
    }

    /**
     * The two bytes land at buff[index] and buff[index + 1] in the order int162Bytes returns them.
     */
    fun writeInt16(value: UShort, buff: ByteArray, index: Int) {
        val aa = NumericFunction.int162Bytes(value)
        for (i in 0..1) buff[i + index] = aa[i].toByte()
    }

    fun writeInt16(value: Short, buff: ByteArray, index: Int) {
        val aa = NumericFunction.int162Bytes(value)
        for (i in 0..1) buff[i + index] = aa[i].toByte()
    }

    fun writeInt16(value: UShort, buff: UByteArray, index: Int) {
        val aa = NumericFunction.int162Bytes(value)
        for (i in 0..1) buff[i + index] = aa[i]
    }

    fun writeInt16(value: Short, buff: UByteArray, index: Int) {
        val aa = NumericFunction.int162Bytes(value)
        for (i in 0..1) buff[i + index] = aa[i]
    }

    fun writeInt32(value: UInt, buff: ByteArray, index: Int) {
        val aa = NumericFunction.int322Bytes(value)
        for (i in 0..3) buff[i + index] = aa[i].toByte()
    }

    fun writeInt32(value: Int, buff: ByteArray, index: Int) {
        val aa = NumericFunction.int322Bytes(value)
        for (i in 0..3) buff[i + index] = aa[i].toByte()
    }

    fun writeInt32(value: UInt, buff: UByteArray, index: Int) {
        val aa = NumericFunction.int322Bytes(value)
        for (i in 0..3) buff[i + index] = aa[i]
    }

    fun writeInt32(value: Int, buff: UByteArray, index: Int) {
        val aa = NumericFunction.int322Bytes(value)
        for (i in 0..3) buff[i + index] = aa[i]
    }

    fun writeFloat(value: Float, buff: ByteArray, index: Int) {
         val aas = value.toString()
        println(aas)
        val aa = NumericFunction.floatToByteArray(value)
        // Reverses the order: aa[3] goes to buff[index] and aa[0] to buff[index + 3].
        for (i in 0..3) buff[i + index] = aa[3 - i]
        val aa1 = aa.toHexString()
        println(aa1)
    }
}
