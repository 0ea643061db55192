/*
 * Runs LocationActivity end to end under Robolectric for a signed-in user who already has a USER
 * document in Firestore. The shadow LocationManager supplies GPS state and positions, and a
 * shadowed Geocoder turns any point into Lahore, Pakistan. The tests then tap the Compose buttons
 * and the MapsFragment's Proceed view in turn. Results are read from the userLocation map in that
 * user's Firestore document and from the activity the shadow records as started next.
 */
package beldeno.app.tabdeel.location

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.StopKoinRule
import beldeno.app.tabdeel.ui.old.map.MapsFragment
import beldeno.app.tabdeel.ui.revamped.NewMainActivity
import beldeno.app.tabdeel.ui.revamped.permission.LocationActivity
import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.schedule

/** After login: permission, GPS, the map at the device's last location, Proceed saves the place at its centre. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationActivityTest.LahoreGeocoder::class])
class LocationActivityTest {
    /**
     * Order 0 makes this rule wrap the compose rule at order 1: it is applied before the compose
     * rule and finished after it.
     */
    @get:Rule(order = 0) val koin = StopKoinRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** The Geocoder the view model makes finds one place for any point. */
    @Implements(Geocoder::class)
    class LahoreGeocoder {
        // Robolectric calls this in place of Geocoder.getFromLocation. The arguments are ignored,
        // so every point gives locality Lahore, country Pakistan and code PK. The currency PKR
        // expected later can only come from this address.
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { locality = "Lahore"; countryName = "Pakistan"; countryCode = "PK" })
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shadow of the application's LocationManager, used to switch the GPS provider and to push
     * positions.
     */
    private val gps = shadowOf(app.getSystemService(LocationManager::class.java))
    private lateinit var uid: String

    @Before
    fun signedInUser() {
        FirebaseAuth.getInstance().resetForTests()
        FirebaseFirestore.getInstance().resetForTests()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ada@example.com", "password1")
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Seeds a USER document for the new uid; every test reads userLocation back from this same
        // path.
        FirebaseFirestore.getInstance().collection("USER").document(uid).set(mapOf("name" to "Ada"))
    }

    /**
     * Taps the node showing that text, then drains the main looper and waits for Compose to go
     * idle, so the work posted by the tap and any recomposition have run before the next step.
     */
    private fun click(text: String) {
        compose.onNodeWithText(text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    @Test
    fun grantedAndGpsOnSavesThePlaceAtTheMapCentreThenOpensMain() {
        // GPS is on and holds a position at 31.5204, 74.3587 before the activity is built, so a
        // last known location already exists when the map opens.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.5204
            longitude = 74.3587
        })
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        // Permission is granted after setup but before the Allow Location Access tap, so the tap
        // finds it already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        click("Allow Location Access")
        click("Proceed")
        // the map opens at the device's place; the user pans it a little to the north
        val map = activity.supportFragmentManager.fragments.filterIsInstance<MapsFragment>().single().googleMap
        // The camera of the single MapsFragment's map must be centred on the simulated position.
        assertEquals(LatLng(31.5204, 74.3587), map.cameraPosition.target)
        // Pans the centre to 31.5497, 74.3436. The saved coordinates below must be this point and
        // not the GPS position, which shows that the place is taken from the map centre.
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(31.5497, 74.3436)))
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.fragmentMapsProceedButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // result is read at once, so the Firestore task must already be complete at this point.
        val place = FirebaseFirestore.getInstance().collection("USER").document(uid).get().result.data!!["userLocation"]
        // Exactly four keys: locality and country name from the Geocoder shadow, currency PKR, and
        // the panned centre as a GeoPoint.
        assertEquals(
            mapOf("locality" to "Lahore", "countryName" to "Pakistan", "currency" to "PKR",
                "coordinates" to GeoPoint(31.5497, 74.3436)),
            place
        )
        // After saving, Proceed starts NewMainActivity.
        assertEquals(NewMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * A main thread that keeps retrying never comes back here, and a JUnit timeout can only
     * interrupt it; so after a minute the test JVM is ended, which fails the run.
     */
    @Test
    fun withoutLastFixTheMapWaitsForTheNextOneAndSavesIt() {
        // The Timer is a daemon, so it does not keep the JVM running on its own; halt(1) stops the
        // JVM without running shutdown hooks.
        val timeout = Timer(true).schedule(60_000) {
            System.err.println("LocationActivityTest: the map step is still busy after 60 s")
            Runtime.getRuntime().halt(1)
        }
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Here permission is granted before setup and no position exists yet, so setup() returns
        // only if the activity copes without a last location. The timer is cancelled once it has
        // returned.
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        timeout.cancel()
        // The position at 59.9139, 10.7522 arrives only after the activity is up; idling the
        // looper delivers it.
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.9139
            longitude = 10.7522
        })
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.fragmentMapsProceedButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the coordinates are checked: they must equal the position that arrived late. The
        // cast fails if userLocation was not written.
        val place = FirebaseFirestore.getInstance().collection("USER").document(uid).get().result.data!!["userLocation"] as Map<*, *>
        assertEquals(GeoPoint(59.9139, 10.7522), place["coordinates"])
    }

    @Test
    fun deniedPermissionOpensSettingsAndGpsOffShowsItsDialog() {
        // GPS stays off for the whole test; the second half depends on that.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        click("Allow Location Access")
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the activity's own permission request as denied by passing its request code and
        // permission list straight to onRequestPermissionsResult.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // A denial shows this toast and opens the app's details screen in Settings.
        assertEquals("App requires Location Permission", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // With permission now granted but GPS still off, Proceed must show the enable-GPS alert
        // instead of moving on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        click("Allow Location Access")
        click("Proceed")
        assertEquals("Your GPS seems to be disabled, do you want to enable it?",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
