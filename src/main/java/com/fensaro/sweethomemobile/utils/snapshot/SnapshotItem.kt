/*
 * Mutable row data: channel index (default -1), name, id, isWlink flag.
 */
package com.fensaro.sweethomemobile.utils.snapshot

class SnapshotItem {
    var indexChannel: Int = -1
    var name: String = ""
    var idChannel: UByte = 0u
    var isWlink: Boolean = false
}
