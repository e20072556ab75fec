/*
 * Declares an empty TimePicker class with no members or behaviour.
 */
package com.fensaro.sweethomemobile.utils.tvcc

class TimePicker {
}
