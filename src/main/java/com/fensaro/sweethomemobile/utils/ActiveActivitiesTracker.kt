package com.fensaro.sweethomemobile.utils

import android.app.Activity
import com.fensaro.sweethomemobile.MyApplication

/**
 * Counts the started activities of the app. When the app comes to the foreground (no activity
 * started before) and the biometric access is chosen in the app settings, it asks for it.
 */
class ActiveActivitiesTracker {
    private var activeActivities = 0
    private var typeSecurity = TypeSecurity.NONE

    fun activityStarted(activity: Activity) {
        if (activeActivities == 0 && typeSecurity == TypeSecurity.BIO) displayAuth(activity)
        activeActivities++
    }

    fun activityStopped() {
        if (activeActivities > 0) activeActivities--
    }

    // Legge la sicurezza scelta nelle impostazioni ("noSec", "code", "auth")
    fun updateSecuritySystem() {
        typeSecurity = TypeSecurity.NONE
        val cursor = MyApplication.db!!.readAllValues()
        while (cursor.moveToNext()) {
            if (cursor.getString(1) == "true") when (cursor.getString(0)) {
                "code" -> typeSecurity = TypeSecurity.CODE
                "auth" -> typeSecurity = TypeSecurity.BIO
            }
        }
        cursor.close()
    }
}
