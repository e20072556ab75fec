/*
 * Turns geofencing broadcasts from Google Play services into a local notification whose title
 * depends on the transition type. onReceive parses the event from the intent and drops it if it
 * reports an error. Otherwise it builds a title and a detail line and passes them to
 * sendNotification. sendNotification builds the item notification and a group summary that share
 * GROUP_CENTRAL, and on Android O and later it registers the channel. It then posts the item and,
 * once at least two active notifications belong to that group, the summary. Nothing is posted
 * while POST_NOTIFICATIONS is not granted.
 */
package com.fensaro.sweethomemobile.utils.position

import android.Manifest
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.MyFirebaseMessagingService
import com.fensaro.sweethomemobile.R
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

@TargetApi(Build.VERSION_CODES.O)
class GeofenceTransitionsBroadcastReceiver : BroadcastReceiver() {

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onReceive(context: Context, intent: Intent) {
        // The `!!` throws a NullPointerException if fromIntent returns null for an intent that
        // carries no geofencing data.
        val geofencingEvent = GeofencingEvent.fromIntent(intent!!)
        // An event that reports an error ends handling silently, and no notification is posted.
        if (geofencingEvent!!.hasError()) {
            return
        }

        // Every transition value reaches sendNotification; a value other than enter, exit or dwell
        // gets the generic title "Evento geofence".
        when (geofencingEvent.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER,
            Geofence.GEOFENCE_TRANSITION_EXIT,
            Geofence.GEOFENCE_TRANSITION_DWELL
            -> {
                // The detail text joins the triggering geofence list's toString with the raw
                // integer code, so an enter event (GEOFENCE_TRANSITION_ENTER = 1) ends in
                // "Transition 1".
                var geofenceTransitionDetails = "Geofence Alert : Trigger " + geofencingEvent.triggeringGeofences + " Transition " + geofencingEvent.geofenceTransition
                var titleTransitionDetails = when(geofencingEvent.geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER -> "Entro nella zona"
                    Geofence.GEOFENCE_TRANSITION_EXIT -> "Esco dalla zona"
                    Geofence.GEOFENCE_TRANSITION_DWELL -> "Bighellonando nella zona"
                    else -> "Evento geofence"
                }
                sendNotification(context, titleTransitionDetails, geofenceTransitionDetails)
            }
            else -> {
                var geofenceTransitionDetails = "Geofence Alert : Trigger " + geofencingEvent.triggeringGeofences + " Transition " + geofencingEvent.geofenceTransition
                var titleTransitionDetails = when(geofencingEvent.geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER -> "Entro nella zona"
                    Geofence.GEOFENCE_TRANSITION_EXIT -> "Esco dalla zona"
                    Geofence.GEOFENCE_TRANSITION_DWELL -> "Bighellonando nella zona"
                    else -> "Evento geofence"
                }
                sendNotification(context, titleTransitionDetails, geofenceTransitionDetails)
            }
        }

    }

    /**
     * The group key links each item notification to the summary, and the active-notification
     * filter selects on it.
     */
    val GROUP_CENTRAL = "com.fensaro.sweethomemobile.GROUP_CENTRAL"
    /**
     * The summary always uses this ID, so posting it again replaces the previous summary instead
     * of adding another.
     */
    val SUMMARY_ID = 0

    private fun sendNotification(context: Context, title: String, details: String) {

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel ID comes from resources and is shared by both notifications and the channel
        // created below, so they must stay identical.
        val channelId = context.getString(R.string.default_notification_channel_id) // id del canale
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title) // titolo nella notifica
            .setContentText(details) // descrizione nella notifica
            .setSmallIcon(R.drawable.modern_logo_blank_nobg) // icona della notifica
            .setAutoCancel(true)
            .setSound(alarmSound)
            .setGroup(GROUP_CENTRAL)
            .setStyle(NotificationCompat.BigTextStyle())
        val notification = builder.build()

        //Create summary notification
        val summaryNotification =
            NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.no_nuove_notifiche))
                .setSmallIcon(R.drawable.modern_logo_blank_nobg)
                //group notification
                .setGroup(GROUP_CENTRAL)
                //set this notification as summary notification
                .setGroupSummary(true)
                .build()

        // The platform NotificationManager is needed here because it is used for channel creation
        // and for reading active notifications.
        val notificationService =
            ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        // Channels exist only from API 26. For an ID that already exists, the platform keeps the
        // user-chosen importance and only updates the name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Notifiche centrale",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationService.createNotificationChannel(channel)
        }


        val notificationManager = NotificationManagerCompat.from(context)

        // A broadcast receiver cannot ask the user for this runtime permission, so without it the
        // method returns before posting anything.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // TODO: Consider calling
            //    ActivityCompat#requestPermissions
            // here to request the missing permissions, and then overriding
            //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
            //                                          int[] grantResults)
            // to handle the case where the user grants the permission. See the documentation
            // for ActivityCompat#requestPermissions for more details.
            return
        }
        // The item is posted before the active list is read, so it already counts toward the group
        // total below.
        notificationManager.notify(MyFirebaseMessagingService.NotificationID.ID, notification)


        val notifications = notificationService.getActiveNotifications()
        val myNotifications = notifications.filter { it.notification.group == GROUP_CENTRAL }

        // With one active group notification (for example, the first geofence alert), no summary
        // is posted.
        if (myNotifications.count() < 2)
            return

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // TODO: Consider calling
            //    ActivityCompat#requestPermissions
            // here to request the missing permissions, and then overriding
            //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
            //                                          int[] grantResults)
            // to handle the case where the user grants the permission. See the documentation
            // for ActivityCompat#requestPermissions for more details.
            return
        }
        // The summary is posted only once at least two notifications in the group are active.
        notificationManager.notify(SUMMARY_ID, summaryNotification)

    }

}
