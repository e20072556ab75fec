/*
 * Three security kinds, given the integer codes 0 to 2.
 */
package com.fensaro.sweethomemobile.utils

enum class TypeSecurity (value: Int){
    NONE(0x0000),
    CODE(0x0001),
    BIO(0x0002)
}
