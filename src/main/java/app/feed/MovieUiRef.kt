/*
 * Routes five one-argument callbacks through one function object chosen by caseIndex. Cases 0, 2
 * and 3 hand the cast argument to a view model coroutine in its viewModelScope. Case 1 records
 * layout coordinates in a PositionTracker. The last case starts a repeating content detail update,
 * guarded by a stored job.
 */
package app.feed

import android.content.Context
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import app.calendar6.CalendarSettingsViewModel
import app.contentdetail.ContentDetailViewModel
import app.cydato.DorveRen
import kotlinx.coroutines.launch

class MovieUiRef(
    private val caseIndex: Int,
    private val receiver: Any,
) : (Any?) -> Unit {
    override fun invoke(
        arg: Any?,
    ) {
        when (caseIndex) {
    0 -> {
                val asset = arg as DorveRen
                val impl = receiver as AnimationViewModel
                impl.viewModelScope.launch {
                    impl.DorveRenCoroutine(asset)
                }
            }
    1 -> {
                val coordinates = arg as LayoutCoordinates
                val impl = receiver as PositionTracker
                // The item coordinates are stored on every call, whether or not a position is
                // reported.
                impl.itemCoordinates = coordinates
                // Reports only once the container has been positioned as well
                val containerCoordinates = impl.containerCoordinates
                if (containerCoordinates != null) {
                    impl.onPositioned(ItemPosition(containerCoordinates, coordinates))
                }
            }
    2 -> {
                // Only the Set type is checked here; its element type is not.
                val selection = arg as Set<*>
                val impl = receiver as SelectionViewModel
                impl.viewModelScope.launch {
                    impl.UpdateSelectionCoroutine(selection)
                }
            }
    3 -> {
                val setting = arg as CalendarSetting
                val impl = receiver as CalendarSettingsViewModel
                impl.viewModelScope.launch {
                    impl.UpdateCalendarSettingCoroutine(setting)
                }
            }
    else -> {
                val context = arg as Context
                val impl = receiver as ContentDetailViewModel
                // Launches only when accessJob is null. Nothing here clears it, so later calls do
                // nothing while a job is stored. The update is a top-level function that receives
                // the Context.
                if (impl.accessJob == null) {
                    impl.accessJob = impl.viewModelScope.launch {
                        app.contentdetail.MovieUiModelRepeatingUpdate(context)
                    }
                }
            }
}
    }
}
