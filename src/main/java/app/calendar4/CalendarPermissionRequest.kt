package app.calendar4

import android.content.Context
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * The device-calendar sync switch: asks for the calendar permissions (read and write) while they
 * are not granted; [onGranted] runs when they are granted already.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun MultiplePermissionsState.launchCalendarPermissionRequest(context: Context, onGranted: () -> Unit) {
    if (allPermissionsGranted) onGranted() else launchMultiplePermissionRequest()
}
