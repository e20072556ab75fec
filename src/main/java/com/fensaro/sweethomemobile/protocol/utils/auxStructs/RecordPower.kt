/*
 * Sixty float readings in listPower, keyed by hour, day and month.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class RecordPower {
    var hour: UByte = 0u
    var day: UByte = 0u
    var month: UByte = 0u
    var listPower: FloatArray = FloatArray(60)
}
