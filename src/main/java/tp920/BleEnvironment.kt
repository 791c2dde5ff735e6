/*
 * Every check reads the phone's current state on each call and nothing is cached;
 * prepareLocationRequest is the only write, a flag in the ble_environment preferences.
 */
package tp920

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * What a Bluetooth LE scan needs from the phone: Bluetooth on, its permissions and, below
 * Android 12, location permission and location on.
 */
object BleEnvironment {
    fun isBluetoothEnabled(context: Context): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true

    /**
     * The context is unused; the answer depends only on the API level.
     */
    fun isLocationRequired(context: Context): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    fun hasLocationPermission(context: Context): Boolean = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Below S these permissions don't exist, so the result is true; from S both SCAN and CONNECT
     * must be granted, as && binds before ||.
     */
    fun hasBluetoothPermission(context: Context): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        granted(context, Manifest.permission.BLUETOOTH_SCAN) && granted(context, Manifest.permission.BLUETOOTH_CONNECT)

    /** Marks that location permission is about to be asked for. */
    fun prepareLocationRequest(activity: Activity) {
        activity.getSharedPreferences("ble_environment", Context.MODE_PRIVATE).edit()
            .putBoolean("location_permission_requested", true).apply()
    }

    /**
     * Only PERMISSION_GRANTED counts; any other result gives false.
     */
    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
