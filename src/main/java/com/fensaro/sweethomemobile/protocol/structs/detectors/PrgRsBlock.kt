/*
 * Maps a fixed 256-byte programming record to typed fields and back. SetProgramming reads the
 * bytes and GetBuffer writes them, both in the same order: three single 32-bit values, eight
 * groups of three 32-bit values, then 148 opaque bytes. Each 4-byte value is converted through
 * NumericFunction, so byte order is whatever bytes2Int32 and int322Bytes define.
 */
package com.fensaro.sweethomemobile.protocol.structs.detectors

import com.fensaro.sweethomemobile.protocol.NumericFunction

class PrgRsBlock {
    var RS_Address: UInt = 0u
    var RS_Baudrate: UInt = 0u
    var RsProtocol: UInt = 0u


    /**
     * Each of these eight arrays holds three 32-bit entries, 12 bytes in the record. Function sits
     * at offsets 12..23, then Condition, Inertial, Pulse, Integration, Vmin and Vmax follow in
     * order, with Flags at 96..107.
     */
    var Function = UIntArray(3)
    var Condition = UIntArray(3)
    var Inertial = UIntArray(3)
    var Pulse = UIntArray(3)
    var Integration = UIntArray(3)
    var Vmin = UIntArray(3)
    var Vmax = UIntArray(3)
    var Flags = UIntArray(3)
    /**
     * The fixed part takes 12 + 8 * 12 = 108 bytes, and 108 + 148 = 256, so this count fills the
     * record exactly.
     */
    private val FREE_BYTES = 148
    var Free = UByteArray(FREE_BYTES)

    /**
     * The input must hold at least 256 bytes, because the last index read is 255. Any bytes after
     * that are ignored. The cursor p only moves forward, so the statement order here is the wire
     * layout.
     */
    fun SetProgramming(prg: UByteArray) {
        var p = 0

        RS_Address = NumericFunction.bytes2Int32(prg, p); p += 4
        RS_Baudrate = NumericFunction.bytes2Int32(prg, p); p += 4
        RsProtocol = NumericFunction.bytes2Int32(prg, p); p += 4

        for (i in 0 until 3) {
            Function[i] = NumericFunction.bytes2Int32(prg, p)
            p += 4
        }
        for (i in 0 until 3) {
            Condition[i] = NumericFunction.bytes2Int32(prg, p)
            p += 4
        }
        for (i in 0 until 3) {
            Inertial[i] = NumericFunction.bytes2Int32(prg, p)
            p += 4
        }
        for (i in 0 until 3) {
            Pulse[i] = NumericFunction.bytes2Int32(prg, p)
            p += 4
        }
        for (i in 0 until 3) {
            Integration[i] = NumericFunction.bytes2Int32(prg, p)
            p += 4
        }
        for (i in 0 until 3) {
            Vmin[i] = NumericFunction.bytes2Int32(prg, p)
            p += 4
        }
        for (i in 0 until 3) {
            Vmax[i] = NumericFunction.bytes2Int32(prg, p)
            p += 4
        }
        for (i in 0 until 3) {
            Flags[i] = NumericFunction.bytes2Int32(prg, p)
            p += 4
        }
        // Keeps the trailing bytes as-is, so GetBuffer writes them back unchanged.
        for (i in 0 until FREE_BYTES) {
            Free[i] = prg[p++]
        }
    }

    /**
     * Writes the fields in the same order and at the same offsets that SetProgramming reads, so p
     * ends at exactly 256.
     */
    fun GetBuffer(): UByteArray {
        // This is a fresh zeroed array on each call, and every byte of it is then overwritten.
        val output = UByteArray(256)
        var p = 0
        var buffer: UByteArray

        buffer = NumericFunction.int322Bytes(RS_Address)
        NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4
        buffer = NumericFunction.int322Bytes(RS_Baudrate)
        NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4
        buffer = NumericFunction.int322Bytes(RsProtocol)
        NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4

        for (i in 0 until 3) {
            buffer = NumericFunction.int322Bytes(Function[i])
            NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4
        }
        for (i in 0 until 3) {
            buffer = NumericFunction.int322Bytes(Condition[i])
            NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4
        }
        for (i in 0 until 3) {
            buffer = NumericFunction.int322Bytes(Inertial[i])
            NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4
        }
        for (i in 0 until 3) {
            buffer = NumericFunction.int322Bytes(Pulse[i])
            NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4
        }
        for (i in 0 until 3) {
            buffer = NumericFunction.int322Bytes(Integration[i])
            NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4
        }
        for (i in 0 until 3) {
            buffer = NumericFunction.int322Bytes(Vmin[i])
            NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4
        }
        for (i in 0 until 3) {
            buffer = NumericFunction.int322Bytes(Vmax[i])
            NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4
        }
        for (i in 0 until 3) {
            buffer = NumericFunction.int322Bytes(Flags[i])
            NumericFunction.constrainedCopy(buffer, 0, output, p, 4); p += 4
        }
        // Starts at offset 108 and copies the 148 held bytes into the tail of the record.
        for (i in 0 until FREE_BYTES) {
            output[p++] = Free[i]
        }

        return output
    }
}
