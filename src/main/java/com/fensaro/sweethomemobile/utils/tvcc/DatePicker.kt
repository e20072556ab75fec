/*
 * Declares an empty DatePicker class with no members or behaviour.
 */
package com.fensaro.sweethomemobile.utils.tvcc

class DatePicker {
}
