package com.fensaro.sweethomemobile.utils

/**
 * The app-wide polling of the central. The screens poll with their own threads; this one is only
 * stopped (before leaving a central or downloading its programming).
 */
class Polling {
    private var thread: Thread? = null

    fun pollingStop() {
        thread?.interrupt()
        thread = null
    }
}
