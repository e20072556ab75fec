/*
 * Keeps a detector's settings as unsigned fields and converts them to and from one 256-byte
 * programming block. SetProgramming decodes twenty 4-byte fields with NumericFunction.bytes2Int32
 * and copies the remaining 176 bytes into Free. GetBuffer reverses this with int322Bytes and
 * constrainedCopy into a new buffer. The field defaults apply only until SetProgramming is first
 * called. Both methods must use the same offsets so that a decoded block encodes back to the same
 * layout.
 */
package com.fensaro.sweethomemobile.protocol.structs.detectors

import com.fensaro.sweethomemobile.protocol.NumericFunction

class PrgRsGuardianObs {

    var Sensibilita: UInt = 50u
    var Delay: UInt = 50u
    /**
     * Mode, Leds, IR and Mems hold the raw value of an enum entry, not the enum itself, so a
     * decoded block can leave a number that matches no entry; SetProgramming does not check it.
     */
    var Mode: UInt = enumMode.AND_STANDARD.value
    var Leds: UInt = enumLeds.SOLO_ALLARME.value
    /**
     * UInt.MAX_VALUE sets all 32 bits of Gruppi.
     */
    var Gruppi: UInt = UInt.MAX_VALUE
    var IR: UInt = enumIR.ATTIVO_SISTEMA_ACCESO.value
    var IR_Sensibilita: UInt = 50u
    var Mems: UInt = enumMEMS.ATTIVO_SISTEMA_ACCESO.value
    var Mems_Sensibilita: UInt = 50u
    var Mems_Pulse: UInt = 5u
    var Mems_Integration: UInt = 5u
    var Snapshot: UInt = 1u
    var Snap_Delay: UInt = 20u
    var Snap_Inhibit: UInt = 150u
    var Snap_Shutter_Time: UInt = 300u

    enum class enumMode(val value: UInt) {
        AND_STANDARD(0u),
        AND_STANDARD_CON_ANTIMASK(1u),
        OR_TECNOLOGIE(2u),
        ONLY_MICROONDA(3u)
    }

    enum class enumLeds(val value: UInt) {
        SOLO_ALLARME(0u),
        SEMPRE_SPENTI(1u),
        SEMPRE_ATTIVI(2u),
        TUTTI_SPENTI(3u)
    }

    enum class enumIR(val value: UInt) {
        SEMPRE_INATTIVO(0u),
        SEMPRE_ATTIVO(1u),
        ATTIVO_SISTEMA_ACCESO(2u)
    }

    enum class enumMEMS(val value: UInt) {
        SEMPRE_INATTIVO(0u),
        SEMPRE_ATTIVO(1u),
        ATTIVO_SISTEMA_ACCESO(2u)
    }

    /**
     * The values are distinct powers of two, so several can be OR-ed into Flags; for example
     * SM_SINGLE_PIR with MICROWAVE_ALWAYS_ON gives 5.
     */
    enum class enumFlags(val value: UInt) {
        SM_SINGLE_PIR(1u),
        SM_HOT_CLIMATE(2u),
        MICROWAVE_ALWAYS_ON(4u),
        HIGH_TEMPERATURE_ALARM(8u)
    }

    /**
     * Unlike the fields above, these start at zero until a block is decoded.
     */
    var RS_Address: UInt = 0u
    var RS_Baudrate: UInt = 0u
    var RsProtocol: UInt = 0u
    var Flags: UInt = 0u
    var StandBy: UInt = 0u
    /**
     * 176 is 256 minus the 80 bytes taken by twenty 4-byte fields.
     */
    private val FREE_BYTES = 176
    /**
     * Free starts zeroed, and GetBuffer writes back whatever SetProgramming stored, so the bytes
     * from offset 80 read from a block carry through a round trip.
     */
    var Free: UByteArray = UByteArray(FREE_BYTES)

    // 256-byte block: 4-byte fields at offsets 0..76, reserved bytes from offset 80
    fun SetProgramming(prg: UByteArray): Unit {
        // Each field sits at 4 times its position in the block, and that order differs from the
        // declaration order; for example RsProtocol lands at 60, between Mems_Integration and
        // Snapshot.
        RS_Address = NumericFunction.bytes2Int32(prg, 0)
        RS_Baudrate = NumericFunction.bytes2Int32(prg, 4)

        Sensibilita = NumericFunction.bytes2Int32(prg, 8)
        Delay = NumericFunction.bytes2Int32(prg, 12)
        Mode = NumericFunction.bytes2Int32(prg, 16)
        Leds = NumericFunction.bytes2Int32(prg, 20)
        Flags = NumericFunction.bytes2Int32(prg, 24)
        Gruppi = NumericFunction.bytes2Int32(prg, 28)

        StandBy = NumericFunction.bytes2Int32(prg, 32)
        IR = NumericFunction.bytes2Int32(prg, 36)
        IR_Sensibilita = NumericFunction.bytes2Int32(prg, 40)
        Mems = NumericFunction.bytes2Int32(prg, 44)
        Mems_Sensibilita = NumericFunction.bytes2Int32(prg, 48)
        Mems_Pulse = NumericFunction.bytes2Int32(prg, 52)
        Mems_Integration = NumericFunction.bytes2Int32(prg, 56)

        RsProtocol = NumericFunction.bytes2Int32(prg, 60)

        Snapshot = NumericFunction.bytes2Int32(prg, 64)
        Snap_Delay = NumericFunction.bytes2Int32(prg, 68)
        Snap_Inhibit = NumericFunction.bytes2Int32(prg, 72)
        Snap_Shutter_Time = NumericFunction.bytes2Int32(prg, 76)

        // Reads prg indices 80 through 255, so a prg shorter than 256 bytes throws
        // IndexOutOfBoundsException here.
        for (i in 0..< FREE_BYTES)
            Free[i] = prg[80 + i]
    }

    fun GetBuffer(): UByteArray {
        // Every call builds a new zeroed buffer, so the returned array is never shared with Free.
        val cfg: UByteArray = UByteArray(256)

        // These offsets must mirror SetProgramming exactly, or a decode followed by an encode
        // would shift fields into each other's slots.
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RS_Address), 0, cfg, 0, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RS_Baudrate), 0, cfg, 4, 4)

        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Sensibilita), 0, cfg, 8, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Delay), 0, cfg, 12, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mode), 0, cfg, 16, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Leds), 0, cfg, 20, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Flags), 0, cfg, 24, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Gruppi), 0, cfg, 28, 4)

        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(StandBy), 0, cfg, 32, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(IR), 0, cfg, 36, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(IR_Sensibilita), 0, cfg, 40, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mems), 0, cfg, 44, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mems_Sensibilita), 0, cfg, 48, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mems_Pulse), 0, cfg, 52, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Mems_Integration), 0, cfg, 56, 4)

        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RsProtocol), 0, cfg, 60, 4)

        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Snapshot), 0, cfg, 64, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Snap_Delay), 0, cfg, 68, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Snap_Inhibit), 0, cfg, 72, 4)
        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Snap_Shutter_Time), 0, cfg, 76, 4)

        // p walks from 80 up to 255, filling the last byte of cfg with Free[175].
        var p = 80
        for(i in 0..<FREE_BYTES){
            cfg[p] = Free[i]
            p++
        }
        return cfg;
    }
}
