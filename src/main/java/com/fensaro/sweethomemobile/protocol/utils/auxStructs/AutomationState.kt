/*
 * Mutable holder: manual-activation word, eight zeroed command slots, one group byte.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class AutomationState {
    var manualActivation: UInt = 0u
    var automazioneUltimoComandoSalita = UShortArray(8) // 8 elementi a 0
    var automazioneUltimoComandoSalitaGruppo: UByte = 0u
}
