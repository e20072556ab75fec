/*
 * Holds the settings of an RS innova detector and converts part of them to and from a fixed byte
 * image. SetProgramming fills RS_Address, RS_Baudrate and RsProtocol from offsets 0, 4 and 8, then
 * copies the next 148 bytes into Free. GetBuffer writes the same fields back at the same offsets
 * into a 256-byte array. The remaining properties keep the constructor's defaults, since neither
 * method reads or writes them.
 */
package com.fensaro.sweethomemobile.protocol.structs.detectors

import com.fensaro.sweethomemobile.protocol.NumericFunction

/**
 * RS innova
 */
class PrgRsInnova {
    enum class enumAmbient(val value: UInt) {
        AMBIENT_NO_NOISE(0u), AMBIENT_LIGHT_NOISE(1u), AMBIENT_MIDDLE_NOISE(2u), AMBIENT_STRONG_NOISE(3u);
    }

    /**
     * Each value is a single bit, so options combine by OR into Flags; for example, HIGH_RANGE
     * with NOISE_INHIBITION gives 0x12.
     */
    enum class enumFlags(val value: UInt) {
        MDU_ALWAYS_ON(1u),
        HIGH_RANGE(2u),
        HIGH_SPEED(4u),
        PROPORTIONAL_INDOOR(8u),
        NOISE_INHIBITION(0x10u);
    }

    enum class enumFrequency(val value: UInt) {
        FRQ_LOW(0u), FRQ_MEDIUM(1u), FRQ_HIGH(2u);
    }

    enum class enumLeds(val value: UInt) {
        LEDS_OFF(0u), LEDS_ALARM(1u), LEDS_TRACKING_ALARM(2u), LEDS_ALARM_SYSTEM_OFF(3u), LEDS_TRACKING_ALARM_SYSTEM_OFF(
            4u
        );
    }

    /**
     * NF_ and RL_ entries reuse the codes 0 to 2, so a code names a direction only together with
     * the property holding it, NearFarMovements or RightLeftMovements.
     */
    enum class enumMovements(val value: UInt) {
        NF_BOTH_MOVEMENTS(0u), NF_FAR_TO_NEAR_MOVEMENTS(1u), NF_NEAR_TO_FAR_MOVEMENTS(2u), RL_BOTH_MOVEMENT(
            0u
        ),
        RL_RIGHT_TO_LEFT_MOVEMENTS(1u), RL_LEFT_TO_RIGHT_MOVEMENTS(2u);
    }

    /**
     * Length of the block after the three 32-bit fields, which puts it at buffer offsets 12 to
     * 159.
     */
    private val FREE_BYTES = 148

    var RsProtocol: UInt
    var RS_Address: UInt
    var RS_Baudrate: UInt
    var AlarmSpacing: Float
    var Flags: UInt

    var Ambient: UInt
    var Frequency: UInt
    var NearFarMovements: UInt
    var RightLeftMovements: UInt
    var Leds: UInt
    var Proportional: UInt
    var InhibitionSensivity: UInt
    var BleAccessValue: UInt = 0u
    var MaxRangeByAngle: FloatArray
    var MinRangeByAngle: FloatArray
    var Free: UByteArray

    constructor() {
        this.RsProtocol = 0u
        this.RS_Address = 0u
        this.RS_Baudrate = 0u
        this.Flags = 0u
        this.Ambient = enumAmbient.AMBIENT_LIGHT_NOISE.value
        this.Frequency = enumFrequency.FRQ_MEDIUM.value
        this.AlarmSpacing = 1.0f
        // Seven per-angle entries, each starting at a 15.0 maximum and a 1.0 minimum.
        this.MaxRangeByAngle = FloatArray(7)
        for (i in 0..6) {
            MaxRangeByAngle[i] = 15.0f
        }
        this.MinRangeByAngle = FloatArray(7)
        for (i in 0..6) {
            MinRangeByAngle[i] = 1.0f
        }
        this.NearFarMovements = enumMovements.NF_BOTH_MOVEMENTS.value
        this.RightLeftMovements = enumMovements.RL_BOTH_MOVEMENT.value
        this.Leds = enumLeds.LEDS_ALARM.value
        this.Proportional = 50u
        this.InhibitionSensivity = 30u

        Free = UByteArray(FREE_BYTES)
    }

    /**
     * prg must hold at least 160 bytes (a 12-byte header plus 148 Free bytes), or indexing throws.
     */
    fun SetProgramming(prg: UByteArray) {
        RS_Address = NumericFunction.bytes2Int32(prg, 0)
        RS_Baudrate = NumericFunction.bytes2Int32(prg, 4)
        RsProtocol = NumericFunction.bytes2Int32(prg, 8)
        var idx = 12
        for (i in 0..(FREE_BYTES - 1)) {
            Free[i] = prg[idx]
            idx++
        }
    }

    fun GetBuffer(): UByteArray {
        // Nothing writes bytes 160 to 255, so they stay zero.
        val programming = UByteArray(256)
        var bufbyte: UByteArray

        bufbyte = NumericFunction.int322Bytes(RS_Address)
        NumericFunction.constrainedCopy(bufbyte, 0, programming, 0, 4);

        bufbyte = NumericFunction.int322Bytes(RS_Baudrate)
        NumericFunction.constrainedCopy(bufbyte, 0, programming, 4, 4);

        bufbyte = NumericFunction.int322Bytes(RsProtocol)
        NumericFunction.constrainedCopy(bufbyte, 0, programming, 8, 4);

        var idx = 12
        for (i in 0..(FREE_BYTES - 1)) {
            programming[idx] = Free[i]
            idx++
        }
        return programming;
    }

}
