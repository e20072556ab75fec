/*
 * Connection states tagged 1 to 6; value is a plain constructor parameter, not a readable
 * property.
 */
package com.fensaro.sweethomemobile.utils

enum class ConnectionStatus(value: Int) {
    LAN_ON(1),
    LAN_OFF(2),
    CLOUD_ON(3),
    CLOUD_ON1(4),
    CLOUD_ON2(5),
    CLOUD_ERROR(6),
}
