package com.fensaro.sweethomemobile.smartbox.box

class BoxItem {
    var indexBox = 0 // Indice della box
    var name = ""
    var users = 0
    /**
     * Shown with an "m" suffix; 0 or less hides the timer.
     */
    var time = 0
}
