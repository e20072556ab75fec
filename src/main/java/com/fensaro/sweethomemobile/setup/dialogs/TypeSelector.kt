/*
 * Names which picker SetupUserDialog opened, so update routes its result.
 */
package com.fensaro.sweethomemobile.setup.dialogs

enum class TypeSelector(val value: Int) {
    NONE(0),
    GROUP(1),
    GROUPP1(2),
    GROUPP2(3),
    OUT(4),
}
