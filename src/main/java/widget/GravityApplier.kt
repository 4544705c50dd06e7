package widget

import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.IdRes

/**
 * Helper for setting gravity on View elements in App Widget RemoteViews,
 * which is only possible on SDK 31 and higher.
 */
internal object GravityApplier {
    /**
     * Sets the gravity on a view in a RemoteViews.
     *
     * @param views The RemoteViews containing the view
     * @param viewId The resource ID of the view
     * @param gravity The gravity to set (e.g., Gravity.CENTER, Gravity.START)
     */
    fun setGravity(views: RemoteViews, @IdRes viewId: Int, gravity: Int) {
        // With no RequiresApi on the class, the SDK check happens at runtime; on API below 31
        // callers get IllegalArgumentException.
        if (Build.VERSION.SDK_INT < 31) {
            throw IllegalArgumentException("setGravity is only available on SDK 31 and higher")
        }
        views.setInt(viewId, "setGravity", gravity)
    }
}
