/*
 * A single list row: a channel index and its enablement state, which starts as on.
 */
package com.fensaro.sweethomemobile.utils.snapshot

class AbilEvItem {
    var indexChannel: Int = 0
    var state: Boolean = true
}
