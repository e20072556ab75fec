package com.fensaro.sweethomemobile.protocol.utils.auxStructs

/**
 * All five arrays hold 32 slots, and every slot starts at false or 0.
 */
class ControlTempRead {
    var TemperatureActuatorsState = BooleanArray(32)
    var TemperatureGeneratorsState = BooleanArray(32)
    var TemperatureAlarmState = BooleanArray(32)
    var Temperature = ShortArray(32)
    var TemperatureGenerators = ShortArray(32)
    var OutdoorTemperature: Short = 0
}
