package widget

import android.graphics.drawable.Icon
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi

/**
 * Helper for setting icons on ImageView elements in App Widget RemoteViews.
 * Wraps RemoteViews.setImageViewIcon.
 */
@RequiresApi(Build.VERSION_CODES.M) // 23
internal object IconSetter {
    /**
     * Sets the icon for an ImageView in a RemoteViews.
     *
     * @param views The RemoteViews containing the ImageView to modify
     * @param viewId The resource ID of the ImageView view
     * @param iconOnError The icon to set
     */
    fun setIcon(views: RemoteViews, @IdRes viewId: Int, iconOnError: Icon?) {
        // The icon may be null and is forwarded unchanged; setImageViewIcon needs API 23, which
        // the class annotation makes callers check.
        views.setImageViewIcon(viewId, iconOnError)
    }
}
