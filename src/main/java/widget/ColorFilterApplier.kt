package widget

import a2.c1_2
import f2.b_2
import I1.d_2
import l2.a_2
import l2.e_2
import w0.u_2

import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi

/**
 * Helper for applying color filters to ImageView elements in App Widget RemoteViews,
 * through ImageView.setColorFilter.
 */
@RequiresApi(Build.VERSION_CODES.S) // 31
internal object ColorFilterApplier {
    /**
     * Sets the color filter on an ImageView in RemoteViews.
     *
     * @param context The context the color is resolved against
     * @param views The RemoteViews containing the ImageView
     * @param colorFilter The color provider to apply
     * @param viewId The resource ID of the ImageView view
     */
    fun applyColorFilter(
        context: c1_2,
        views: RemoteViews,
        colorFilter: a_2,
        @IdRes viewId: Int,
    ) {
        // Two filter types go through d_2 helpers; any other provider is resolved against
        // context.a here, so the widget gets a fixed color. The method name string must match
        // ImageView.setColorFilter, which RemoteViews calls by name.
        when (colorFilter) {
            is b_2 ->
                d_2.f(views, viewId, "setColorFilter", u_2.j(colorFilter.a), u_2.j(colorFilter.b))

            is e_2 ->
                d_2.d(views, viewId, "setColorFilter", colorFilter.a)

            else ->
                views.setInt(viewId, "setColorFilter", u_2.j(colorFilter.a(context.a)))
        }
    }
}
