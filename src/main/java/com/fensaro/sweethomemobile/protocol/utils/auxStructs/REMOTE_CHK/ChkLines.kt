/*
 * Mutable holder of line check data; every field starts at zero.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs.REMOTE_CHK

class ChkLines {
    var controllo_input                  :ULong = 0u
    var ingresso_uscita                  :UByteArray = ByteArray(24).asUByteArray()
    /**
     * Only this array uses 16-bit entries; ultimo_stato and contatore_impulsi hold 36 entries,
     * three times the 12 used by stato_ingressi.
     */
    var tensione_ingressi                :UShortArray = UShortArray(12)
    var stato_ingressi                   :UByteArray = UByteArray(12)
    var ultimo_stato                     :UByteArray = UByteArray(36)
    var contatore_impulsi                :UByteArray = UByteArray(36)
    var contatore_impulsi_fastswitch     :UByteArray = UByteArray(12)
    var controllo_allarme_ingressi_fastswitch  :UByteArray  = UByteArray(12)

}
