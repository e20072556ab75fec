/*
 * Finds a saved power record file for one year and zone, creating the
 * prog_central/<idCentral>/Graph folders one level at a time on the way, and returns its path or
 * an empty string.
 */
package com.fensaro.sweethomemobile.utils.grafici

import com.fensaro.sweethomemobile.MyApplication
import java.io.File

fun getFile(y: Int, idZone: Int): String {
    val fileGraph: File = File(MyApplication.filesDir.toString() + "/prog_central")

    if(!fileGraph.exists()){
        fileGraph.mkdir()
    }

    val myFileGraph = File(fileGraph.path + "/" + MyApplication.idCentral)
    if(!myFileGraph.exists()){
        myFileGraph.mkdir()
    }

    val myFileGraph2 = File(myFileGraph.path + "/Graph")
    if(!myFileGraph2.exists()){
        myFileGraph2.mkdir()
    }

    // Same name InfiniteProtocol.records writes power records to, so y is the full year (2000 +
    // yy).
    val myFileGraph3 = File(myFileGraph2.path + "/GraphPower_${y}_$idZone.csi")
    if(myFileGraph3.exists()){
        return myFileGraph3.path
    }
    return ""
}
