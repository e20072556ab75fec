/*
 * Holds one thermostat's programming, with winter and summer settings side by side and non-zero
 * defaults for the schedules, deltas, display timing and energy-saving values. toBuffer is its
 * only behaviour: it walks the fields with a running offset and writes each one at a fixed
 * position in a 512-byte record, using NumericFunction for multi-byte values. Fields go into the
 * record in declaration order, except that the winter limiter is written before the summer one.
 * Because the class is Serializable, the whole object can also be passed through Java
 * serialization.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

class Prg_termostato : Serializable {

    var nome: UByteArray = UByteArray(32)
    /**
     * The 168 bytes are 7 days times 24 hours, one value per hour; every slot starts at 40, and
     * toBuffer copies them in index order.
     */
    var temperature_inverno: UByteArray = ByteArray(168) { 40 }.asUByteArray()
    var elettrovalvola_zona: UInt = 0U
    var temperature_estate: UByteArray = ByteArray(168) { 40 }.asUByteArray()
    var split_zona: UInt = 0U
    var autoritorno_inverno: UByte = 0U
    var delta_inverno: UByte = 5U
    var unita_caldo: UByte = 0U
    var min_inverno: UByte = 0U
    var max_inverno: UByte = 0U
    var autoritorno_estate: UByte = 0U
    var delta_estate: UByte = 5U
    var unita_freddo: UByte = 0U
    var min_estate: UByte = 0U
    var max_estate: UByte = 0U
    var frequenza_display: UByte = 60U
    var durata_display: UByte = 10U
    var energy_saving_inverno: UByte = 32U
    var energy_saving_estate: UByte = 50U
    var out_template: UByte = 0U
    /**
     * Unlike the other byte fields this one is signed; toBuffer keeps its bit pattern, so -2 is
     * written as 254.
     */
    var delta_temperature: Byte = 0
    var fan_speed_inverno: UIntArray = IntArray(3) { 0 }.asUIntArray()
    var fan_speed_estate: UIntArray = IntArray(3) { 0 }.asUIntArray()
    var alarm_input: UInt = 0U
    var ritardatore_fan_inverno: UByte = 0U
    var ritardatore_fan_estate: UByte = 0U
    var flags: UShort = 0U
    var limitatore_manuale_estate: UShort = 0U
    var limitatore_manuale_inverno: UShort = 0U
    /**
     * toBuffer never writes this array, so its contents do not reach the record.
     */
    var free: UByteArray = ByteArray(84) { 0 }.asUByteArray()

    // Serializes the thermostat settings into a zero-filled 512-byte record.
    fun toBuffer(): UByteArray {

        // The record is fixed at 512 bytes, and the fields below fill bytes 0 to 427.
        val buffer = UByteArray(512)

        // Cursor into the record; each write advances it by the number of bytes used, so moving
        // any field shifts every later offset.
        var offset = 0

        NumericFunction.constrainedCopy(nome, 0, buffer, offset, 32)
        offset += 32

        // Reads exactly 168 entries, so if the array is replaced with a shorter one, serialization
        // throws an index-out-of-bounds error.
        for (i in 0 until 7 * 24) {
            buffer[offset++] = temperature_inverno[i]
        }

        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(elettrovalvola_zona), 0, buffer, offset, 4)
        offset += 4

        for (i in 0 until 7 * 24) {
            buffer[offset++] = temperature_estate[i]
        }

        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(split_zona), 0, buffer, offset, 4)
        offset += 4

        buffer[offset++] = autoritorno_inverno
        buffer[offset++] = delta_inverno
        buffer[offset++] = unita_caldo
        buffer[offset++] = min_inverno
        buffer[offset++] = max_inverno

        buffer[offset++] = autoritorno_estate
        buffer[offset++] = delta_estate
        buffer[offset++] = unita_freddo
        buffer[offset++] = min_estate
        buffer[offset++] = max_estate

        buffer[offset++] = frequenza_display
        buffer[offset++] = durata_display

        buffer[offset++] = energy_saving_inverno
        buffer[offset++] = energy_saving_estate

        buffer[offset++] = out_template

        buffer[offset++] = delta_temperature.toUByte()

        // Three 4-byte speeds per season: the winter speeds fill 392 to 403 and the summer speeds
        // fill 404 to 415.
        for (i in 0..2) {

            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(fan_speed_inverno[i]), 0, buffer, offset, 4)
            offset += 4
        }

        for (i in 0..2) {

            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(fan_speed_estate[i]), 0, buffer, offset, 4)
            offset += 4
        }

        NumericFunction.constrainedCopy(NumericFunction.int322Bytes(alarm_input), 0, buffer, offset, 4)
        offset += 4

        buffer[offset++] = ritardatore_fan_inverno
        buffer[offset++] = ritardatore_fan_estate

        // Flags take offsets 422 and 423, then the winter limiter at 424 and the summer one at 426,
        // the order readTermostatoArea reads them. Bytes 428 to 511 stay zero.
        NumericFunction.constrainedCopy(NumericFunction.int162Bytes(flags), 0, buffer, offset, 2)
        offset += 2
        NumericFunction.constrainedCopy(NumericFunction.int162Bytes(limitatore_manuale_inverno), 0, buffer, offset, 2)
        offset += 2
        // The offset is not advanced after this last write because nothing follows at 426.
        NumericFunction.constrainedCopy(NumericFunction.int162Bytes(limitatore_manuale_estate), 0, buffer, offset, 2)

        return buffer
    }
}
