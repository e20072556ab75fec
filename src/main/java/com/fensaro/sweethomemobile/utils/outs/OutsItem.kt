package com.fensaro.sweethomemobile.utils.outs

//Class that contains informations relative to outs device
class OutsItem {
    /**
     * Shown as the row label.
     */
    var name: String = ""
    var idComponente: Int = 0
    /**
     * Checked by isInvertedIO to negate the state.
     */
    var id32: UInt = 0u //idBlocco
    /**
     * Bit 0x01 means impulsive icon, bit 0x02 means command sheet.
     */
    var flags: UByte = 0u
    /**
     * Recomputed on every bind.
     */
    var on: Boolean = false //On/Off

}
