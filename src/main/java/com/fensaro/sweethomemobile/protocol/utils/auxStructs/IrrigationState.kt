package com.fensaro.sweethomemobile.protocol.utils.auxStructs

/**
 * Every array holds 4 entries, and manualActivations starts at 0.
 */
class IrrigationState {
    var cicloIrrigazioneInCorso = UByteArray(4)
    var pompaPozzo = UByteArray(4)
    var tempoElettrovalvolaIrrigazione = UIntArray(4)
    var TankWaterVolume = FloatArray(4)
    var TankPumpState = UByteArray(4)
    var TankPumpLevelState = UByteArray(4)
    var TankLevelState = UByteArray(4)
    var manualActivations: UInt = 0u
}
