package com.fensaro.sweethomemobile.utils.grafici.climaGraph

class TempInfo {

    private var temp: UShort = 0u                                   // Temperatura da visualizzare

    private var isRiscaldamentoOn: Boolean = false                  // Indica se alla fine dell'ora c'era in corso una richiesta di riscaldamento

    private var isRaffrescamentoOn: Boolean = false                 // Indica se alla fine dell'ora c'era in corso una richiesta di raffrescamento

    constructor()

    private constructor(rawData: UShort) : this() {
        // Low 14 bits hold the temperature, bit 15 the heating request and bit 14 the cooling
        // request. For example, 0x8123 gives temp 0x0123, heating on and cooling off.
        temp = rawData and 0x3FFF.toUShort()

        isRiscaldamentoOn = (rawData and 0x7FFF.inv().toUShort()) != 0.toUShort()

        isRaffrescamentoOn = (rawData and 0x4000.toUShort()) != 0.toUShort()
    }
}
