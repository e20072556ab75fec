/*
 * One climate sample: a temperature plus cooler and heater valve booleans.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class RecordClimaInfo {
    var valveCooler: Boolean = false
    var valveHeater: Boolean = false
    var temp: Float = 0f
}
