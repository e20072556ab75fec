package com.fensaro.sweethomemobile.protocol.utils.auxStructs

/**
 * All five arrays hold 32 slots, and every slot starts at false or 0.
 */
class ControlTempRead {
    var temperatureActuatorsState = BooleanArray(32)
    var temperatureGeneratorsState = BooleanArray(32)
    var temperatureAlarmState = BooleanArray(32)
    var temperature = ShortArray(32)
    var temperatureGenerators = ShortArray(32)
    var outdoorTemperature: Short = 0
}
