/*
 * Declares an empty class with no members or behaviour.
 */
package com.fensaro.sweethomemobile.smartbox.inout

class InOutElement
