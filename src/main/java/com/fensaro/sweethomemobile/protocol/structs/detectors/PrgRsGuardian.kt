/*
 * Holds one detector programming record as sixteen unsigned 32-bit fields followed by a 192-byte
 * Free block, 256 bytes in all. The init block sets default values. SetProgramming reads a byte
 * array into the fields at fixed 4-byte offsets, and GetBuffer writes them back into a new
 * 256-byte array. Both methods walk the fields in the same order, so any field added, removed or
 * reordered in one method must be changed the same way in the other.
 */
package com.fensaro.sweethomemobile.protocol.structs.detectors

import com.fensaro.sweethomemobile.protocol.NumericFunction

class PrgRsGuardian {

    // Guardian
    var RS_Address: UInt = 0u
    var RS_Baudrate: UInt = 0u
    var Sensibilita: UInt = 0u
    var Delay: UInt = 0u
    var Mode: UInt = 0u
    var Leds: UInt = 0u
    var Flags: UInt = 0u
    var Gruppi: UInt = 0u
    var StandBy: UInt = 0u
    var IR: UInt = 0u
    var IR_Sensibilita: UInt = 0u
    var Mems: UInt = 0u
    var Mems_Sensibilita: UInt = 0u
    var Mems_Pulse: UInt = 0u
    var Mems_Integration: UInt = 0u

    var RsProtocol: UInt = 0u
    /**
     * 192 is 256 minus the 64 bytes taken by the sixteen 4-byte fields, so Free fills the record
     * to exactly 256 bytes.
     */
    private val FREE_BYTES: Int = 192
    var Free: UByteArray = UByteArray(FREE_BYTES)

    /**
     * The enum values are stored as raw UInt in Mode, Leds, IR and Mems, and SetProgramming does
     * not check them, so a loaded field can hold a value that matches no constant.
     */
    enum class enumMode(val value: UInt) {
        /* 0 */ AND_STANDARD(0u),
        /* 1 */ AND_STANDARD_CON_ANTIMASK(1u),
        /* 2 */ OR_TECNOLOGIE(2u),
        /* 3 */ ONLY_MICROONDA(3u),
    }

    enum class enumLeds(val value: UInt) {
        /* 0 */ SOLO_ALLARME(0u),
        /* 1 */ SEMPRE_SPENTI(1u),
        /* 2 */ SEMPRE_ATTIVI(2u),
        /* 3 */ TUTTI_SPENTI(3u),
    }

    /**
     * Each constant is a single bit, so several can be combined in Flags with or; for example
     * SM_SINGLE_PIR and MICROWAVE_ALWAYS_ON give 0x5.
     */
    enum class enumFlags(val value: UInt) {
        /* 0 bit */ SM_SINGLE_PIR(0x1u),
        /* 1 bit */ SM_HOT_CLIMATE(0x2u),
        /* 2 bit */ MICROWAVE_ALWAYS_ON(0x4u),
        /* 3 bit */ HIGH_TEMPERATURE_ALARM(0x08u),
    }

    enum class enumIR(val value: UInt) {
        /* 0 */ SEMPRE_INATTIVO(0u),
        /* 1 */ SEMPRE_ATTIVO(1u),
        /* 2 */ ATTIVO_SISTEMA_ACCESO(2u),
    }

    enum class enumMEMS(val value: UInt) {
        /* 0 */ SEMPRE_INATTIVO(0u),
        /* 1 */ SEMPRE_ATTIVO(1u),
        /* 2 */ ATTIVO_SISTEMA_ACCESO(2u),
    }

    /**
     * These defaults hold only until SetProgramming overwrites every field. RS_Address,
     * RS_Baudrate, Flags, StandBy and RsProtocol are not set here and stay 0, while Gruppi starts
     * with all 32 bits set.
     */
    init {
        Sensibilita = 50u
        Delay = 50u
        Mode = enumMode.AND_STANDARD.value
        Leds = enumLeds.SOLO_ALLARME.value
        Gruppi = 0xFFFFFFFFu
        IR = enumIR.ATTIVO_SISTEMA_ACCESO.value
        IR_Sensibilita = 50u
        Mems = enumMEMS.ATTIVO_SISTEMA_ACCESO.value
        Mems_Sensibilita = 50u
        Mems_Pulse = 5u
        Mems_Integration = 5u
    }

    /**
     * prg must hold at least 256 bytes, because the Free loop reads indices 64 to 255 and a
     * shorter array throws there. Any bytes past index 255 are ignored.
     */
    fun SetProgramming(prg: UByteArray) {
        var prEE = 0

        RS_Address = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        RS_Baudrate = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        Sensibilita = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        Delay = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        Mode = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        Leds = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        Flags = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        Gruppi = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        StandBy = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        IR = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        IR_Sensibilita = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        Mems = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        Mems_Sensibilita = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        Mems_Pulse = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        Mems_Integration = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        // This is the last 4-byte field, so prEE is 64 when the Free copy starts.
        RsProtocol = NumericFunction.bytes2Int32(prg, prEE)
        prEE += 4

        // Copies into the existing Free array rather than replacing it, so a reference taken
        // earlier sees the new bytes.
        for(i in 0..FREE_BYTES-1) Free[i] = prg[prEE++]  // FREE_BYTES = 256 - 64
    }

    fun GetBuffer() : UByteArray {
        val buffer = UByteArray(256)
        var position = 0
        // Each field takes 4 bytes, copied from the start of the int322Bytes result.
        val stride = 4

        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RS_Address), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RS_Baudrate), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Sensibilita), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Delay), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mode), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Leds), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Flags), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Gruppi), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(StandBy), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(IR), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(IR_Sensibilita), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mems), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mems_Sensibilita), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mems_Pulse), 0, buffer, position, stride)
        position += stride
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mems_Integration), 0, buffer, position, stride)
        position += stride

        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RsProtocol), 0, buffer, position, stride)
        position += stride

        // position is 64 here, and the loop fills indices 64 to 255, so every byte of the buffer
        // is written.
        for(i in 0..FREE_BYTES-1)
            buffer[position++] = Free[i]

        return buffer;
    }
}
