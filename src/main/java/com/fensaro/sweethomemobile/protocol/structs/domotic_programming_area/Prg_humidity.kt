/*
 * Stores humidity programming: global flags, 32 zones, four humidifier and four dehumidifier unit
 * numbers, and padding.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

// programmazione umidita' e deumidificazione

const val GESTIONE_UMIDITA_PROTETTA=1

class Prg_humidity:Serializable{
    var flags:UInt=0u
    var zone:Array<Prg_humidity_zone> = Array(32){Prg_humidity_zone()}
    var humi_unit:UIntArray=UIntArray(4){0u}
    var dehumi_unit:UIntArray=UIntArray(4){0u}
    /**
     * Padding of 512 minus 36, which is 476 bytes.
     */
    var free:UByteArray=UByteArray(512-36){0u}
}
