/*
 * Checks a list of runtime permissions for an activity and leads the user through requesting them.
 * checkPermissions sums the checkSelfPermission results; granted is 0 and denied is -1, so any
 * denial makes the sum nonzero and shows an alert. Its OK button calls requestPermissions, which
 * asks for the whole list with the given code. When the system wants a rationale for the first
 * denied permission, it first explains that one permission. processPermissionsResult applies the
 * same sum rule to the results returned to the activity.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.R

class ManagePermissions (val activity: Activity, val list : List<String>, val code: Int) {
    fun checkPermissions(): Unit {
        if (isPermissionsGranted() != PackageManager.PERMISSION_GRANTED) {
            showAlert()
        }
    }

    /**
     * Returns 0 only when every permission is granted, and also for an empty list. For example,
     * three permissions with one denied sum to -1.
     */
    fun isPermissionsGranted():Int{
        var counter = 0;
        for(permission:String in list) {
            counter += ContextCompat.checkSelfPermission(activity,permission);
        }
        return counter;
    }

    private fun deniedPermission():String{
        for(permission:String in list) {
            if(ContextCompat.checkSelfPermission(activity,permission)==
                PackageManager.PERMISSION_DENIED) return permission;
        }
        return "";
    }

    private fun showAlert(): Unit {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.permessi_richiesti))
        builder.setMessage(activity.getString(R.string.alcuni_permessi_richiesti))
        builder.setPositiveButton("OK"){dialog, which ->
            requestPermissions()
        }
        builder.setNeutralButton(activity.getString(R.string.annulla),null)
        val dialog = builder.create()
        dialog.show()
    }

    private fun requestPermissions(): Unit {

        var denied = deniedPermission();
        // The rationale check looks only at the first denied permission, and in that branch only
        // that one permission is requested, not the whole list.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,denied)) {
            showInContextUI(denied, activity)
        } else {
            ActivityCompat.requestPermissions(activity, list.toTypedArray(), code)
        }
    }
    private fun showInContextUI(permission:String, myActivity: Activity){
        var message = when(permission) {
            "android.permission.READ_MEDIA_IMAGES"    -> activity.getString(R.string.permission_images)
            "android.permission.WRITE_EXTERNAL_STORAGE"     -> activity.getString(R.string.permission_ext_write)
            "android.permission.READ_EXTERNAL_STORAGE"        -> activity.getString(R.string.permission_ext_read)
            "android.permission.CAMERA"                 -> activity.getString(R.string.permission_camera)
            "android.permission.POST_NOTIFICATIONS"                 -> activity.getString(R.string.permission_notify)
            else -> {
                activity.getString(R.string.permessi_richiesti)
            }
        }


        AlertDialog.Builder(myActivity)
            .setTitle(myActivity.getString(R.string.richiesta_permesso))
            .setMessage(message)
            .setPositiveButton(myActivity.getString(R.string.prosegui)) { dialog, which ->
                ActivityCompat.requestPermissions(activity, arrayOf(permission), code)
            }.show()

    }
    /**
     * requestCode and permissions are not used; an empty result array gives false, and any denied
     * entry makes the sum negative, which also gives false.
     */
    fun processPermissionsResult(requestCode:Int,permissions:Array<String>,grantResults:IntArray):Boolean{
        var result = 0;
        if(grantResults.isNotEmpty()) {
            for (res in grantResults) {
                result += res;
            }
        }
        return grantResults.isNotEmpty() && result==PackageManager.PERMISSION_GRANTED;
    }
}
