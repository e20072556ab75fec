/*
 * Shows the central's position on an osmdroid map and registers circular geofences with Google
 * Play services, so that entry and exit events are broadcast to
 * GeofenceTransitionsBroadcastReceiver. Each place is carried as an "id;latitude;longitude;radius"
 * string. onCreate builds a default set of four of these strings. populateGeofenceList swaps that
 * set for the one stored under the "GeoLocations" preference, when one is stored, and turns each
 * string into a Geofence. The add and delete buttons start asynchronous tasks that share one
 * cached PendingIntent, and onComplete saves the set and swaps the buttons when a task succeeds.
 * mGeofenceList must exist before populateGeofenceList runs, and whether it is empty decides both
 * the visible button and the completion message.
 */
package com.fensaro.sweethomemobile.settings

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.ActivityGeofencingBinding
import com.fensaro.sweethomemobile.utils.position.GeofenceTransitionsBroadcastReceiver
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.ItemizedIconOverlay
import org.osmdroid.views.overlay.ItemizedOverlay
import org.osmdroid.views.overlay.OverlayItem

/**
 * Acts as MapListener for scroll and zoom events. It also passes itself as the completion
 * listener, so the results of both add and remove tasks arrive in onComplete.
 */
class GeofencingActivity : AppCompatActivity(), MapListener, OnCompleteListener<Void>{
    private lateinit var binding: ActivityGeofencingBinding
    private lateinit var mMyLocationOverlay: ItemizedOverlay<OverlayItem>
    private val GEOFENCE_RADIUS = 100f // set geofence radius to 100 meters
    lateinit var  mMap: MapView
    lateinit var controller: IMapController
    /**
     * Serialized places, one "id;latitude;longitude;radius" string each. populateGeofenceList
     * overwrites it with the stored set, and updateGeofencesAdded writes it back as it is.
     */
    var listGeoLocation = setOf<String>()
    /**
     * Starts with an empty id at 0,0 and a 100 m radius. Callers set each field after
     * construction, as onCreate and string2GeoLocation do.
     */
    inner class GeoLocationStruct {
        var id:String
        var position:LatLng
        var radius: Float
        init {
            id = ""
            position = LatLng(0.0,0.0)
            radius = 100.0f // set geofence radius to 100 meters
        }
    }
    private var mGeofencingClient: GeofencingClient? = null


    /**
     * Operation that performPendingGeofenceTask repeats; onComplete sets it back to NONE after
     * every task, whether it succeeded or not.
     */
    private enum class PendingGeofenceTask {
        ADD, REMOVE, NONE
    }
    private var mPendingGeofenceTask = PendingGeofenceTask.NONE

    /**
     * Created on first use by getGeofencePendingIntent and reused after that, so a removal targets
     * the same intent that the geofences were added with.
     */
    private var mGeofencePendingIntent: PendingIntent? = null
    /**
     * Geofences sent by the next add. It is empty after a removal, and both setButtonsEnabledState
     * and onComplete read an empty list as "nothing registered".
     */
    private var mGeofenceList: ArrayList<Geofence>? = null
    private val GEOFENCE_ID = "SOME_GEOFENCE_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeofencingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)


        val geoLocations = arrayOf<String>("","","","")
        geoLocations[0] = geoLocation2String(
            GeoLocationStruct().apply{
                id="ACME"
                // Entry 0 follows the central's configured position and radius. The other three
                // entries use fixed coordinates with the 100 m default.
                position = LatLng(MyApplication.myProtocol!!.myCentral.generalArea.sys.latitude.toDouble(), MyApplication.myProtocol!!.myCentral.generalArea.sys.longitude.toDouble())
                radius = MyApplication.myProtocol!!.myCentral.generalArea.sys.lat_lon_radius
            }
        )
        geoLocations[1] = geoLocation2String(
            GeoLocationStruct().apply{
                id="STAZIONE_ALPIGNANO"
                position = LatLng(45.1091093, 7.523492)
                radius = GEOFENCE_RADIUS
            }
        )
        geoLocations[2] = geoLocation2String(
            GeoLocationStruct().apply{
                id="CASA"
                position = LatLng(45.137088, 7.120031)
                radius = GEOFENCE_RADIUS
            }
        )
        geoLocations[3] = geoLocation2String(
            GeoLocationStruct().apply{
                id="STAZIONE_BUSSOLENO"
                position = LatLng(45.139673, 7.143773)
                radius = GEOFENCE_RADIUS
            }
        )

        // The set becomes the fallback for the "GeoLocations" preference; identical strings
        // collapse into one element.
        listGeoLocation = setOf(*geoLocations)

        // osmdroid reads its configuration from the default preferences, and it is loaded here
        // before the map starts fetching MAPNIK tiles.
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this))
        mMap = binding.osmmap
        mMap.setTileSource(TileSourceFactory.MAPNIK)
        mMap.apply {
            mapCenter
            setMultiTouchControls(true)
        }
        mMap.getLocalVisibleRect(Rect())
        controller = mMap.controller
        // create a starting point
        val mapPoint = GeoPoint( MyApplication.myProtocol!!.myCentral.generalArea.sys.latitude.toDouble() , MyApplication.myProtocol!!.myCentral.generalArea.sys.longitude.toDouble())
        // create overlay collection
        // with a single element.
        val mOverlayCollection = ArrayList<OverlayItem>()
        // The single marker takes the central's name as its title and "latitude - longitude" as
        // its description.
        val mMyOwnLocation = OverlayItem(
            /* overlay's name */ MyApplication.myProtocol!!.myCentral.currentSystemName,
            /* description */  mapPoint.latitude.toString() + " - " + mapPoint.longitude, mapPoint
        )
        mOverlayCollection.add(mMyOwnLocation)
        val mMyLocationOverlayListener = object : ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
            override fun onItemSingleTapUp(index: Int, item: OverlayItem): Boolean {
                // Tapping the marker shows the central's coordinates, with its radius in meters on
                // a second line. Long presses are consumed and do nothing.
                Toast.makeText(
                    this@GeofencingActivity,
                    mapPoint.latitude.toString() + " - " + mapPoint.longitude + "\n"+ MyApplication.myProtocol!!.myCentral.generalArea.sys.lat_lon_radius.toString()+" m",
                    Toast.LENGTH_LONG
                ).show()
                return true
            }

            override fun onItemLongPress(index: Int, item: OverlayItem): Boolean {
                return true
            }
        }
        // create the overlay with the theme-file provided markers
        mMyLocationOverlay = ItemizedIconOverlay(mOverlayCollection, mMyLocationOverlayListener, applicationContext)
        // add overlay to the mapView
        mMap.getOverlays().add(mMyLocationOverlay)
        // Zoom level 18, then animateTo and setCenter, put the central's point in the middle of
        // the view.
        controller.setZoom(18.0)
        controller.animateTo(mapPoint)
        controller.setCenter(mapPoint)
        mMap.addMapListener(this)

        // Order matters here. The list must exist before populateGeofenceList adds to it.
        // setButtonsEnabledState runs while the list is still empty, so the add button starts
        // visible and delete starts hidden.
        mGeofencePendingIntent = null
        mGeofenceList = ArrayList()
        setButtonsEnabledState()
        populateGeofenceList()
        // The client is obtained before the listeners are set, because both buttons dereference it
        // with !!.
        mGeofencingClient = LocationServices.getGeofencingClient(this)

        setListeners()
    }

    private fun setListeners() {
        binding.btAdd.setOnClickListener {
            addGeofences()
        }
        binding.btDel.setOnClickListener {
            removeGeofences()
        }
        binding.imageButtonBackHomeGeofence.setOnClickListener {
            finish()
        }
    }

    /**
     * The ENTER and EXIT initial triggers make the service report, right after registration,
     * whether the device is already inside or outside each geofence, not only on later crossings.
     */
    private fun getGeofencingRequest(): GeofencingRequest {
        val builder = GeofencingRequest.Builder()
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_EXIT)
        builder.addGeofences(mGeofenceList!!)
        return builder.build()
    }
    @SuppressLint("MissingPermission")
    private fun addGeofences() {
        // Without fine location permission the method returns silently: no request is sent and no
        // message appears.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // After a removal the list is empty: the stored places are registered again.
        if (mGeofenceList!!.isEmpty()) populateGeofenceList()
        // onComplete is called whether the task succeeds or fails, but it acts only on success.
        mGeofencingClient!!.addGeofences(getGeofencingRequest(), getGeofencePendingIntent())
            .addOnCompleteListener(this)
    }
    private fun removeGeofences() {
        // Removes every geofence registered with the shared PendingIntent. It then empties the
        // local list at once, before the task finishes, so on success onComplete sees an empty
        // list and reports "Geofence removed".
        mGeofencingClient!!.removeGeofences(getGeofencePendingIntent()).addOnCompleteListener(this)
        mGeofenceList!!.removeAll(mGeofenceList!!)
    }
    /**
     * Returns the cached intent when there is one. Otherwise it builds a broadcast for the
     * explicit receiver class with request code 0.
     */
    private fun getGeofencePendingIntent(): PendingIntent {
        mGeofencePendingIntent?.let {
            return it
        }
        val intent = Intent(this, GeofenceTransitionsBroadcastReceiver::class.java)
        // Mutable so that the geofencing service can attach the transition data.
        val pend = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE )
        mGeofencePendingIntent = pend
        return mGeofencePendingIntent!!
    }
    /**
     * Reads the stored set, or the defaults from onCreate when nothing is stored, and appends one
     * Geofence per string to mGeofenceList without clearing the list first. Each geofence takes
     * the string's id as its request id, never expires and reports both entry and exit.
     */
    private fun populateGeofenceList() {
        listGeoLocation = PreferenceManager.getDefaultSharedPreferences(this).getStringSet("GeoLocations", listGeoLocation)!!
        for (geo in listGeoLocation) {
            val ge = string2GeoLocation(geo)
            mGeofenceList!!.add(
                Geofence.Builder()
                    .setRequestId(ge.id)
                    .setCircularRegion(
                        ge.position.latitude,
                        ge.position.longitude,
                        ge.radius
                    )
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build()
            )
        }
    }
    /**
     * Saves listGeoLocation under "GeoLocations" asynchronously with apply(). Once a set is
     * stored, getStringSet returns it and the defaults built in onCreate are no longer read.
     */
    private fun updateGeofencesAdded() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        prefs.edit().putStringSet("GeoLocations", listGeoLocation).apply()
    }
    private fun performPendingGeofenceTask() {
        if (mPendingGeofenceTask == PendingGeofenceTask.ADD) {
            addGeofences()
        } else if (mPendingGeofenceTask == PendingGeofenceTask.REMOVE) {
            removeGeofences()
        }
    }
    /**
     * A non-empty list means geofences are in place, so only delete is shown; otherwise only add
     * is shown. INVISIBLE keeps each button's space in the layout.
     */
    private fun setButtonsEnabledState() {
        if (mGeofenceList != null && !mGeofenceList!!.isEmpty()) {
            binding.btAdd.visibility = View.INVISIBLE
            binding.btDel.visibility = View.VISIBLE
        } else {
            binding.btAdd.visibility = View.VISIBLE
            binding.btDel.visibility = View.INVISIBLE
        }
    }



    /**
     * A failed task leaves the buttons and the preferences unchanged and shows no message.
     */
    override fun onComplete(task: Task<Void>) {
        mPendingGeofenceTask = PendingGeofenceTask.NONE
        if (task.isSuccessful) {
            updateGeofencesAdded()
            setButtonsEnabledState()
            val messageId =
                if (mGeofenceList != null && !mGeofenceList!!.isEmpty()) "Geofence added" else "Geofence removed"
            Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Expects at least four ';'-separated fields. "CASA;45.137088;7.120031;100.0" gives id CASA,
     * position 45.137088, 7.120031 and radius 100.0. Fewer fields throw IndexOutOfBoundsException,
     * and non-numeric fields throw NumberFormatException. An id that contains ';' shifts every
     * later field.
     */
    private fun string2GeoLocation(str: String):GeoLocationStruct {
        val geo = GeoLocationStruct()
        val parts = str.split(";")
        geo.id = parts[0]
        geo.position = LatLng(parts[1].toDouble(), parts[2].toDouble())
        geo.radius = parts[3].toFloat()
        return geo
    }
    /**
     * Inverse of string2GeoLocation. A radius of 100f is written as "100.0", which parses back to
     * the same Float.
     */
    private fun geoLocation2String(geoLoc: GeoLocationStruct):String {
        return geoLoc.id + ";" + geoLoc.position.latitude + ";" + geoLoc.position.longitude + ";" + geoLoc.radius
    }

    /**
     * Scroll and zoom events need no handling here; both callbacks only return true.
     */
    override fun onScroll(event: ScrollEvent?): Boolean {
        return true
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        return true
    }

}
