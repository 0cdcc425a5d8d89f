package com.valsavo.genzart.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Permissions Util
 */
object PermissionsUtil {

    /**
     * This permission is used by both public request functions.
     */
    private const val PERMISSION_WRITE_STORAGE: String =
        Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * Check whether the permission is granted
     *
     * @param context of Screen.
     * @param permission for check the grating.
     * @return true or false.
     */
    private fun Context.isGrantedPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check whether need show permission rational Dialog
     *
     * @param activity of Screen.
     * @param permission for check the grating.
     * @return true or false.
     */
    private fun Activity.isNeedShowPermissionRationaleDialog(permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            permission
        )

    /**
     * Request permission
     *
     * @param activity of Screen.
     * @param launcher of Screen for get the granting.
     * @param permission for check the grating.
     * @param callback with granting result.
     */
    private fun requestPermission(
        activity: Activity,
        launcher: ActivityResultLauncher<String>?,
        permission: String,
        callback: (Boolean) -> Unit
    ) {
        // If the permission is already granted, the callback runs at once and no launcher is used.
        if (activity.isGrantedPermission(permission)) {
            callback.invoke(true)
        } else {
            // Both branches launch the same system request; no rationale UI is shown here.
            if (activity.isNeedShowPermissionRationaleDialog(permission)) {
                // A null launcher means nothing happens and the callback is never called.
                launcher?.launch(permission)
            } else {
                launcher?.launch(permission)
            }
        }
    }

    /**
     * This must be called before the fragment is started, because registerForActivityResult does
     * not allow later registration.
     */
    fun createLauncher(fragment: Fragment, callback: (Boolean) -> Unit): ActivityResultLauncher<String> {
        return fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            callback.invoke(it)
        }
    }

    /**
     * Request write storage permission
     *
     * @param activity of Screen.
     * @param launcher of Screen for get the granting.
     * @param callback with granting result.
     */
    fun requestCameraPermission(
        activity: Activity,
        launcher: ActivityResultLauncher<String>?,
        callback: (Boolean) -> Unit
    ) {
        // Despite the name, this requests write-storage permission, not camera permission.
        requestPermission(activity, launcher, PERMISSION_WRITE_STORAGE, callback)
    }
}
