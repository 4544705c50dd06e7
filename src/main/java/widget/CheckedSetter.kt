package widget

import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi

/**
 * Helper for setting checked state on CompoundButton views in App Widget RemoteViews.
 * Wraps RemoteViews.setCompoundButtonChecked.
 */
@RequiresApi(Build.VERSION_CODES.S) // 31
internal object CheckedSetter {
    /**
     * Sets the checked state of a CompoundButton (Switch, CheckBox, RadioButton, etc.) in a RemoteViews.
     *
     * @param views The RemoteViews containing the view to modify
     * @param viewId The resource ID of the CompoundButton view
     * @param checked The checked state to set
     */
    fun setChecked(views: RemoteViews, @IdRes viewId: Int, checked: Boolean) {
        // Callers must check SDK_INT against 31 before calling, since the class-level RequiresApi
        // covers only lint and the RemoteViews method exists only from API 31.
        views.setCompoundButtonChecked(viewId, checked)
    }
}
