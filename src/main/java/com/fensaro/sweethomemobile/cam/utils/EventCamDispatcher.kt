package com.fensaro.sweethomemobile.cam.utils

import java.util.Observable

/**
 * Camera events ("logged", "notLogged", "noPB", "lostConnection") for the TVCC screens.
 */
object EventCamDispatcher : Observable() {

    fun sendEvent(string: String) {
        setChanged()
        notifyObservers(string)
    }
}
