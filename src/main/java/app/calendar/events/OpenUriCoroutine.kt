/*
 * Clears spotUrl in the UI state first, then passes the URI, reparsed as an Android Uri, to loader
 * as text.
 */
package app.calendar.events

import android.net.Uri
import java.net.URI
import kotlinx.coroutines.flow.update

internal fun openUriCoroutine(
    viewModel: ScheduleViewModel,
    loader: (String) -> Unit,
    spotUrl: URI,
) {
    viewModel.uiState.update { it.copy(spotUrl = null) }
    val uri = Uri.parse(spotUrl.toString())
    loader(uri.toString())
}
