/*
 * Holds supply and battery current and voltage as unsigned 16-bit values, plus two battery status
 * bytes.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class PowerChkState {
    var powerSupplyCurrent: UShort = 0u
    var powerSupplyVoltage: UShort = 0u
    var batteryCurrent: UShort = 0u
    var batteryVoltage: UShort = 0u
    var batteryIsDisconnected: UByte = 0u
    var batteryCheckFailed: UByte = 0u
}
