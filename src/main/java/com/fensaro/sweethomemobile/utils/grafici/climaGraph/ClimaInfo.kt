package com.fensaro.sweethomemobile.utils.grafici.climaGraph

class ClimaInfo() {

    private var ora: Byte = 0                                       // Ora

    private var mese: Byte = 0                                      // Indica il mese

    private var data: Byte = 0                                      // Indica il giorno

    /**
     * Sixty slots, each starting at temperature 0 with both requests off.
     */
    private var listData = Array(60) { TempInfo() }

    // Il contenuto di rawBuffer non viene ancora interpretato
    @OptIn(ExperimentalUnsignedTypes::class)
    private constructor(rawBuffer: UByteArray, indexStart: Int) : this()
}
