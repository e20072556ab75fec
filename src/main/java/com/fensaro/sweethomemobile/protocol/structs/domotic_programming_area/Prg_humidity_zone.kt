/*
 * Holds one humidity zone's settings as plain mutable fields with defaults, and is Serializable,
 * so Java serialization can write the whole object.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

// umidit√†
const val HUMIDITY_TEMPERATURE_RELATIVE = 1

class Prg_humidity_zone: Serializable {
    var flags: UInt = 0x00u
    var humi_unit: UByte = 0x00u
    var humi_drive: UInt = 0x00u
    var dehumi_unit: UByte = 0x00u
    var dehumi_drive: UInt = 0x00u
    var groups: UInt = 0x00u
    /**
     * The name starts as whatever bytes NumericFunction.string2Bytes returns for "Humidity 1".
     */
    var nome = NumericFunction.string2Bytes("Humidity 1")
    var required_percentage: UByte = 50u
    var delta_percentage: UByte = 10u
    var percentage_18_degree: UByte = 100u
    var percentage_23_degree: UByte = 20u
    var free = UByteArray(10)
}
