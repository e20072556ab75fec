/*
 * Plain mutable holder of channel check data with no behaviour of its own: every single-byte field
 * starts at 0u and every array starts zero-filled, so readers see zeros until something assigns
 * values.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs.REMOTE_CHK

class ChkChannels {
    var ultimo_canale_innova              :UByte = 0u
    var ultimo_canale_segnalazione        :UByte = 0u
    /**
     * asUByteArray gives an unsigned view over the fresh ByteArray rather than a copy; since these
     * are var, a later assignment can swap in an array of another length.
     */
    var stato_apertura                    :UByteArray = ByteArray(32).asUByteArray()
    var distanza_target                   :UByte = 0u
    var segnale_misurato                  :UByte = 0u
    var stato_apertura_contattoC1         :UByteArray = ByteArray(32).asUByteArray()
    var stato_apertura_contattoC2         :UByteArray = ByteArray(32).asUByteArray()
    var stato_apertura_inerziale          :UByteArray = ByteArray(32).asUByteArray()
    var stato_apertura_tamper             :UByteArray = ByteArray(32).asUByteArray()
    var rssi_rx                           :UByteArray = ByteArray(256).asUByteArray()
    var rssi_tx                           :UByteArray = ByteArray(256).asUByteArray()
    var distanza_oggetto_stazionario      :UByte = 0u
    var segnale_misurato_oggetto_stazionario     :UByte = 0u
    var flags_batterie_scariche           :UByteArray = ByteArray(32).asUByteArray()
    var stato_rilevazioni_oggetti_stazionari     :UByteArray = ByteArray(32).asUByteArray()
    var linkRssi                          :UByteArray = ByteArray(256).asUByteArray()
}
