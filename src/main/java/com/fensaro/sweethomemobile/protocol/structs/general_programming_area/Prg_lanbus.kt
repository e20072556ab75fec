/*
 * Describes one LanBus entry with a flags word, model, output template, name, IPv4 address and
 * port.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

class Prg_lanbus: Serializable {
    var flags: UShort = 0u
    var modello: UByte = 0u
    var out_template: UByte = 0u
    var nome: UByteArray = UByteArray(24)
    var ip_address: UByteArray = UByteArray(4)
    var port: UShort = 1000u
    var free: UByteArray = UByteArray(14)

    init {
        //Inizializzo con nome predefinito e ip a zero
        nome = NumericFunction.string2Bytes("LanBus_xx")
        // UByteArray(4) already starts zeroed, so these writes keep 0.0.0.0. The length of nome
        // follows string2Bytes, not the declared 24.
        ip_address[0] = 0u
        ip_address[1] = 0u
        ip_address[2] = 0u
        ip_address[3] = 0u
    }
}
