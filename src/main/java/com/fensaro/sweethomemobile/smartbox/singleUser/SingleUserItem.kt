package com.fensaro.sweethomemobile.smartbox.singleUser

/**
 * One user of the Infinite central as listed by SingleUserListActivity. from/to are minutes of
 * the day (0xFFFF in both: no time window); the day masks have one bit per day.
 */
class SingleUserItem {
    var indexUser = 0
    var name = ""
    var empty = false
    var enabled = false
    var from: UShort = 0u
    var to: UShort = 0u
    var permissionDays: UByte = 0u
    var blockDays: UByte = 0u
    /**
     * Bits of the list's chips: 1 enabled, 2 disabled, 4 with permission or block days, 8 with a
     * time window. An empty slot matches none.
     */
    var filter: UInt = 0u

    val isEnabled get() = enabled

    fun isEmpty() = empty

    fun setFilters() {
        filter = 0u
        if (empty) return
        filter = filter or if (enabled) 1u else 2u
        if (permissionDays != 0.toUByte() || blockDays != 0.toUByte()) filter = filter or 4u
        if (!(from == 0xFFFF.toUShort() && to == 0xFFFF.toUShort())) filter = filter or 8u
    }
}
