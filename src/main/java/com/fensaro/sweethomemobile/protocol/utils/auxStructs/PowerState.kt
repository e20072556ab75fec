/*
 * Holds five eight-slot arrays of power-controller readings, delays, rearm delays, active outputs
 * and alarms, plus a manual activation count.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class PowerState {
    var powerControllerReading: UShortArray = UShortArray(8)
    var powerControllerDelay: UShortArray = UShortArray(8)
    var powerControllerRearmDelay: UByteArray = UByteArray(8)
    var powerControllerActiveOut: UByteArray = UByteArray(8)
    var powerControllerAlarm: UByteArray = UByteArray(8)
    var manualActivations: UInt = 0u
}
