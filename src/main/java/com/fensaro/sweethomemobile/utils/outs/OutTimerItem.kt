package com.fensaro.sweethomemobile.utils.outs

/**
 * One output timer. minuto counts minutes from Monday 00:00, and an output of 0 means no output.
 */
class OutTimerItem{
    var output: UInt = 0u        //this is the associated IO
    var minuto: UShort = 0u      //the minute for the timer starting
    var flags: UShort = 0u       //the flags for timer
}
