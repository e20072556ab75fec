/*
 * Pairs an hour, day and month with sixty float values, all starting at zero.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class RecordCTemp {
    var hour: UByte = 0u
    var day: UByte = 0u
    var month: UByte = 0u
    var listTemp: FloatArray = FloatArray(60) { 0.0f }
}
