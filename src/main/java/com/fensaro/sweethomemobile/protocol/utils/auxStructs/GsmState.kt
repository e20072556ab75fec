package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class GsmState {
    var flags: UInt = 0u
    var assenzaSim: UByte = 0u
    var gestore: UByte = 0u
    var operatore: UByte = 0u
    var segnale: UByte = 0u
    var tensione: UShort = 0u
    var memoryError: UByte = 0u
    var giorniCountdownProg: UShort = 0u
    var giorniCountdownRem: UShort = 0u
    /**
     * credito is a fixed, zero-filled 161-byte buffer rather than a single value.
     */
    var credito: UByteArray = UByteArray(161)
    var errore: UByte = 0u
    var technology: UByte = 0u
}
