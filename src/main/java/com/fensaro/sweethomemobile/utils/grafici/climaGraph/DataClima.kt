package com.fensaro.sweethomemobile.utils.grafici.climaGraph

import java.util.ArrayList

class DataClima {

    /**
     * Both lists start empty and are private, so only this class can fill them.
     */
    private var listTotal = ArrayList<ClimaInfo>()                        // Lista dei file della temperatura casa e la temperatura esterna letti dallo smartphone

    private var listFilter = ArrayList<ClimaInfo>()                       // Lista delle temperature (casa ed esterna) da stampare in pagina con i grafici

    fun getDataFromFiles() {
    }

}
