package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class IdComponente(var valueU32: UInt) {
    var tipo: UInt
    var modulo: UInt
    var specifica: UInt
    var indice: UInt

    // Splits the packed 32-bit id into type (4 bits), module (8), specific (8) and index (12)
    init {
        // Example: 0x12345678 gives tipo 0x1, modulo 0x23, specifica 0x45, indice 0x678.
        tipo = (valueU32 and 0xf0000000u) shr 28
        modulo = (valueU32 and 0xff00000u) shr 20
        specifica = (valueU32 and 0xff000u) shr 12
        indice = valueU32 and 0xfffu
    }
}
