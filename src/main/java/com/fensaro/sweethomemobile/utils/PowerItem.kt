/*
 * Plain holder that pairs a zone id and name with its power records.
 */
package com.fensaro.sweethomemobile.utils

import com.fensaro.sweethomemobile.utils.grafici.powerGraph.Record

class PowerItem {
    var idZona: Int = 0
    var nome: String = ""
    var records: List<Record> = emptyList()
}
