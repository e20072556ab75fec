/*
 * Carries one output's id, on/off flag, time value and dimming level.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class OutputState(var id: UInt,
                  var active: Boolean,
                  var time: UShort,
                  var dimming: UByte)
