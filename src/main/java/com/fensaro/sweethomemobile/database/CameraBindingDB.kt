package com.fensaro.sweethomemobile.database

import java.util.ArrayList

/**
 * Shared staging fields of one CameraBinding row, filled before Database.putCameraBinding() or
 * updateCameraBinding(), which take no row.
 */
object CameraBindingDB {
    var idCentrale: Int = -1
    var idVideoRecorder: Int = -1
    var unity: Int = -1
    // 0 central line, 1 IPLUS, 2 XPO, 4 channel
    var peripheralType: Int = -1
    var peripheralAddress: Int = -1
    var videoChannel: Int = -1

    /**
     * Returns one message per failed check; an empty list means the row can be saved.
     */
    fun isValid(): ArrayList<String> {
        val mess = ArrayList<String>()
        if (idCentrale < 0) mess.add("IdCentrale not valid")
        if (idVideoRecorder < 0) mess.add("IdVideoRecorder not valid")
        if (unity < 0) mess.add("Unity not valid")
        if (peripheralType !in arrayOf(0, 1, 2, 4)) mess.add("PeripheralType not valid")
        if (peripheralAddress < 0) mess.add("PeripheralAddress not valid")
        if (videoChannel < 0) mess.add("VideoChannel not valid")
        return mess
    }
}
