/*
 * Keeps circular geofences in a map keyed by request id and registers or removes them with the
 * Play services geofencing client. addGeofence and removeGeofence only edit the map, and
 * registerGeofence sends whatever is in it. Transitions arrive as broadcasts to
 * GeofenceTransitionsBroadcastReceiver through one lazily built PendingIntent.
 */
package com.fensaro.sweethomemobile.utils.position

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.util.Log

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

import kotlinx.coroutines.tasks.await

class GeofenceManager(context: Context) {
    private val TAG = "GeofenceManager"
    private val client = LocationServices.getGeofencingClient(context)


    /**
     * Adding under an existing key replaces the earlier geofence.
     */
    val geofenceList = mutableMapOf<String, Geofence>()


    fun addGeofence(key: String, location: Location, radiusInMeters: Float = 100f) {
        geofenceList[key] = createGeofence(key, location, radiusInMeters)
    }

    /**
     * Nothing already registered with the client is removed; only the next registerGeofence is
     * affected.
     */
    fun removeGeofence(key: String) {
        geofenceList.remove(key)
    }

    fun registerGeofence(){
        // The outcome is only logged, and GeofencingRequest.Builder throws
        // IllegalArgumentException on build if the map is empty.
        client.addGeofences(createGeofencingRequest(), geofencingPendingIntent).run{
            addOnSuccessListener {
                Log.d(TAG, "registerGeofence: SUCCESS")
            }
            addOnFailureListener {
                Log.d(TAG, "registerGeofence: Failure\n$it")
            }
        }
    }

    /**
     * A failed removal comes back as a failed Result, and the map is cleared only after removal
     * succeeds.
     */
    suspend fun deregisterGeofence(): Result<Unit> = runCatching {
        client.removeGeofences(geofencingPendingIntent).await()
        geofenceList.clear()
    }


    /**
     * The intent is built once, so adding and removing use the same PendingIntent, which
     * removeGeofences needs in order to match them.
     */
    private val geofencingPendingIntent: PendingIntent by lazy{
        PendingIntent.getBroadcast(
            /* context      = */ context,
            /* requestCode  = */ CUSTOM_REQUEST_CODE_GEOFENCE,
            /* intent       = */ Intent(context, GeofenceTransitionsBroadcastReceiver::class.java).setAction(CUSTOM_INTENT_GEOFENCE),
            /* flags        = */ if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                PendingIntent.FLAG_CANCEL_CURRENT
            }  else {
                /**
                 * FLAG_MUTABLE consente alla PendingIntent di essere modificata
                 * dal codice ricevente, che vi aggiunge i dati dell'evento di geofence.
                 */
                PendingIntent.FLAG_MUTABLE
            },
        )
    }


    private fun createGeofencingRequest() = GeofencingRequest.Builder().apply {
        setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_DWELL or GeofencingRequest.INITIAL_TRIGGER_EXIT)
        addGeofences(geofenceList.values.toList())
    }.build()



    private fun createGeofence(key: String, location: Location, radiusInMeters: Float) = Geofence.Builder()
        .setRequestId(key)
        //        latitudine,      longitudine,       raggio del cerchio
        .setCircularRegion(location.latitude, location.longitude, radiusInMeters)
        .setTransitionTypes(
            Geofence.GEOFENCE_TRANSITION_EXIT
                    or Geofence.GEOFENCE_TRANSITION_ENTER
                    or Geofence.GEOFENCE_TRANSITION_DWELL
        )
        .setLoiteringDelay(10)
        .setExpirationDuration(-1)
        .build()


}
