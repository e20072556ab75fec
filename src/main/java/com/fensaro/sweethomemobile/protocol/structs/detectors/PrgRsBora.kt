/*
 * Maps a fixed 256-byte programming record to seven 32-bit fields plus 228 opaque trailing bytes,
 * and back. SetProgramming and GetBuffer walk the same offsets with a forward cursor, so changing
 * the field order in one means changing it in the other. The nested enums list the numbers that
 * Mode, Flags and Leds may take, but the fields are plain UInt values and nothing here checks
 * them.
 */
package com.fensaro.sweethomemobile.protocol.structs.detectors

import com.fensaro.sweethomemobile.protocol.NumericFunction

/**
 * PrgRsBora - RS Bora block in programming structure
 */
class PrgRsBora {
    /**
     * Mode holds one of these .value numbers, compared by value because the field is a raw UInt.
     */
    enum class enumMode(val value: UInt) {
        AND_OR_STANDARD(0u),                // AND/OR standard
        AND_OR_STANDARD_WITH_MW_MASK(1u),   // AND/OR standard with mW mask
        AND_OR_PURE_OR(2u),                 // AND/OR pure OR
        AND_OR_MW_ONLY(3u)                  // AND/OR mW only
    }

    /**
     * Flags is kept as a raw UInt, and this entry's value can be tested against it.
     */
    enum class enumFlags(val value: UInt) {
        MDU_ALWAYS_ON(1u)
    }

    enum class enumLeds(val value: UInt) {
        SEMPRE_SPENTI(0u),
        SOLO_ALLARME(1u),
        SEMPRE_ATTIVI(2u),
        ALLARME_SISTEMA_SPENTO(3u)
    }

    var RS_Address: UInt = 0u
    var RS_Baudrate: UInt = 0u
    var RsProtocol: UInt = 0u
    /**
     * These defaults stay in place only until SetProgramming overwrites them.
     */
    var Sensibilita: UInt = 50u
    var Mode: UInt = 0u
    var Flags: UInt = 0u
    var Leds: UInt = enumLeds.SOLO_ALLARME.value

    /**
     * The fixed part takes 7 * 4 = 28 bytes, and 28 + 228 = 256.
     */
    private val FREE_BYTES = 228
    var Free = UByteArray(FREE_BYTES)

    /**
     * Initialize a PrgRsBora instance from raw programming bytes.
     */
    fun SetProgramming(prg: UByteArray) {
        // The input must hold at least 256 bytes, because the last index read is 255. The fields
        // take offsets 0..27, with Leds at 24..27.
        var p = 0
        RS_Address = NumericFunction.bytes2Int32(prg, p); p += 4  // 1 int
        RS_Baudrate = NumericFunction.bytes2Int32(prg, p); p += 4 // 1 int
        RsProtocol = NumericFunction.bytes2Int32(prg, p); p += 4  // 1 int
        Sensibilita = NumericFunction.bytes2Int32(prg, p); p += 4     // 1 int
        Mode = NumericFunction.bytes2Int32(prg, p); p += 4            // 1 int
        Flags = NumericFunction.bytes2Int32(prg, p); p += 4           // 1 int
        Leds = NumericFunction.bytes2Int32(prg, p); p += 4             // 1 int multivalore
        // Copies offsets 28..255 verbatim, so GetBuffer writes back bytes this class does not
        // interpret.
        for (i in 0 until FREE_BYTES) Free[i] = prg[p++]
    }

    /**
     * Serialize this PrgRsBora to a byte array of 256 bytes.
     */
    fun GetBuffer(): UByteArray {
        // This is a new zeroed array on each call, and every byte of it is then written.
        val output = UByteArray(256)
        var p = 0

        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RS_Address), 0, output, p, 4);         p += 4
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RS_Baudrate), 0, output, p, 4);        p += 4
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RsProtocol), 0, output, p, 4);         p += 4
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Sensibilita), 0, output, p, 4);         p += 4
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mode), 0, output, p, 4);                p += 4
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Flags), 0, output, p, 4);               p += 4
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Leds), 0, output, p, 4);                  p += 4
        for (i in 0 until FREE_BYTES) output[p++] = Free[i]

        return output
    }
}
