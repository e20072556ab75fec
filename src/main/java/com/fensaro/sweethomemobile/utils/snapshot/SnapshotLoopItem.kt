/*
 * Mutable loop row data; indexChannel defaults to -1, idChannel to 0.
 */
package com.fensaro.sweethomemobile.utils.snapshot

class SnapshotLoopItem {
    var indexChannel: Int = -1
    var name: String = ""
    var idChannel: UByte = 0u
}
