package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class IrrigationState {
    var cicloIrrigazioneInCorso = UByteArray(4)
    var pompaPozzo = UByteArray(4)
    var tempoElettrovalvolaIrrigazione = UIntArray(4)
    /**
     * This is the only floating-point array here; the other arrays hold unsigned integers.
     */
    var tankWaterVolume = FloatArray(4)
    var tankPumpState = UByteArray(4)
    var tankPumpLevelState = UByteArray(4)
    var tankLevelState = UByteArray(4)
    var manualActivations: UInt = 0u
}
