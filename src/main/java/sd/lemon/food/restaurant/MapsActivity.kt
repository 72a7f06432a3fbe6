/*
 * Lets the user pick a point on a Google map and hands it back to the calling activity as "lat"
 * and "lon" double extras. onCreate inflates the layout and requests the map asynchronously; all
 * map work waits for onMapReady, which stores the map and places a marker at a fixed default
 * point. onMapReady then moves the marker to caller-supplied coordinates when usable ones are
 * present and wires the listeners. Those listeners keep the marker at the camera centre and
 * disable the select button while the camera moves. The select button returns the camera target
 * with RESULT_OK and finishes.
 */
package sd.lemon.food.restaurant

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MapsActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap
    /**
     * Resolved on first use, which happens only after setContentView; the !! throws if the layout
     * has no view with this id.
     */
    private val selectLocation by lazy { findViewById<android.view.View>(R.id.selectLocation)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs later, so mMap must not be touched before that callback.
        mapFragment.getMapAsync(this)

        //ToolBar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        actionbar?.title = getString(R.string.pick_location)
        actionbar?.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * Both extras must exist; one coordinate alone is ignored.
     */
    private fun hasLatLngExtras(): Boolean {
        return intent?.hasExtra("lat") == true && intent?.hasExtra("lon") == true
    }

    /**
     * Needs mMap to be set, so it is only called from onMapReady. It returns the marker so the
     * caller can move it rather than add a second one.
     */
    private fun addDefaultMarker(): Marker {
        val marker: Marker
        //add Sudan marker for default case
        val sudan = LatLng(15.5007, 32.5599)
        marker = mMap.addMarker(MarkerOptions()
                .position(sudan))
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sudan, 13f))

        return marker
    }

    override fun onMapReady(googleMap: GoogleMap) {

        this.mMap = googleMap
        val marker = addDefaultMarker()

        // return@run below leaves only this block, so the listeners further down are still
        // registered.
        if (hasLatLngExtras()) run {
            var longitude :Double = intent.getDoubleExtra("lon",0.toDouble())
            var latitude :Double = intent.getDoubleExtra("lat",0.toDouble())

            // Zero is also the fallback passed to getDoubleExtra, so a coordinate of exactly 0 is
            // treated as unusable and the default marker and camera stay.
            if(longitude == 0.toDouble() || latitude == 0.toDouble())
                return@run

            val position = LatLng(latitude, longitude)
            marker.position = position
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 13f))

        }

        // Keeps the marker at the camera centre while the map moves, so the visible pin matches
        // what the select button returns.
        mMap.setOnCameraMoveListener({
            marker.position = mMap.cameraPosition.target
        })

        // Confirming is blocked while the camera moves; the idle listener below turns the button
        // back on.
        mMap.setOnCameraMoveStartedListener {
            marker.hideInfoWindow()
            selectLocation.isEnabled = false
            selectLocation.setBackgroundColor(Color.GRAY)
        }


        // A tap recentres the camera on the tapped point at zoom 13 and moves the marker there.
        mMap.setOnMapClickListener { location ->
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 13f))
            marker.position = location
        }

        mMap.setOnCameraIdleListener {
            selectLocation.isEnabled = true
            selectLocation.setBackgroundColor(ContextCompat.getColor(this,R.color.colorAccent))
        }

        // Returns the camera target rather than the marker position; the move listener keeps the
        // two equal.
        selectLocation.setOnClickListener {
            val cameraTarget = mMap.cameraPosition.target
            val returnIntent = Intent()
            returnIntent.putExtra("lat", cameraTarget.latitude)
            returnIntent.putExtra("lon", cameraTarget.longitude)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Every menu item, including the up arrow, goes back without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
