/*
 * Gives callers one entry point to the camera backends: each method takes a typeCam code and
 * forwards the call to the MyDahua instance for 0 or the MyTvt instance for 1, while any other
 * code does nothing. Both backends are created with the object and last as long as it does.
 * Playback calls therefore need login to have gone through this same instance, so that its backend
 * holds the session. logout differs from the other methods in closing both backends, whatever type
 * was used.
 */
package com.fensaro.sweethomemobile.cam

import android.app.Activity
import android.widget.RelativeLayout
import com.fensaro.sweethomemobile.cam.implementations.MyDahua
import com.fensaro.sweethomemobile.cam.implementations.MyTvt
import java.util.Date

class CsiTvcc {
    private var camDAHUA: MyDahua? = MyDahua()
    private var camTVT: MyTvt? = MyTvt()
    
    //
    // Procedure e funzioni pubbliche
    //
    fun login(typeCam: Int, superActivity: Activity, ip: String, port: Int, user: String, password: String, serial: String) {
        when (typeCam) {
            0 -> {
                camDAHUA!!.mainActivity = superActivity
                camDAHUA!!.login(ip, port, user, password)
            }
            1 -> {
                camTVT!!.setSuperActivity(superActivity)
                camTVT!!.login(ip, port, user, password, serial)
            }
        }
    }

    fun logout() {
        // Se c'è una sessione DAHUA attiva, la chiudo
        if (camDAHUA != null)
            camDAHUA!!.logout()

        // Se c'è una sessione TVT attiva, la chiudo
        if (camTVT != null)
            camTVT!!.logout()

    }
    fun plaLiveCam(typeCam: Int,channel: Int, parent: RelativeLayout, context: Activity){
        when (typeCam) {
            0 -> camDAHUA!!.plaLiveCam(channel,parent, context)
            1 -> camTVT!!.plaLiveCam(channel, parent, context)
        }
    }
    fun stopLiveCam(typeCam: Int, channel: Int){
        when (typeCam) {
            0 -> camDAHUA!!.stopLiveCam(channel)
            1 -> camTVT!!.stopLiveCam(channel)
        }
    }

    fun playPb(typeCam: Int, channel: Int, context:Activity, layout: RelativeLayout, start: Date, end: Date)
    {
        when (typeCam) {
            0 -> camDAHUA!!.playPb(channel, layout, context, start, end)
            // The two backends take these arguments in different orders, so each branch maps the
            // shared signature onto its backend.
            1 -> camTVT!!.playPb(context, channel, layout, start, end)
        }
    }

    fun normalPb(typeCam: Int, view: RelativeLayout)
    {
        when (typeCam) {
            0 -> camDAHUA!!.normalPb(view)
            1 -> camTVT!!.normalPb()
        }
    }

    fun pausePb(typeCam: Int)
    {
        when (typeCam) {
            0 -> camDAHUA!!.pausePb()
            1 -> camTVT!!.pausePb()
        }
    }
    fun stopPb(typeCam: Int)
    {
        when (typeCam) {
            0 -> camDAHUA!!.stopPb()
            1 -> camTVT!!.stopPb()
        }
    }


    fun slowPb(typeCam: Int) {
        when (typeCam) {
            0 -> camDAHUA!!.slowPb()
            1 -> camTVT!!.slowPb()
        }
    }

    fun fastPb(typeCam: Int) {
        when (typeCam) {
            0 -> camDAHUA!!.fastPb()
            1 -> camTVT!!.fastPb()
        }
    }

    fun getNCams(typeCam: Int): Int {
        // -1 stays the result for any typeCam other than 0 or 1.
        var iRet: Int = -1

        when (typeCam) {
            0 -> iRet = (camDAHUA!!.getNCams())
            1 -> iRet = (camTVT!!.getNCams())
        }

        return iRet

    }
}
