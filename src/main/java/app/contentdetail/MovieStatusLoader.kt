/*
 * Reads the current content type and impression session, then starts continuous access on the view
 * model, which writes each reported lifecycle state into statusFlow.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import app.content.playback.SessionLifecycleState
import analytics.ContentType
import draravan.ContentImpressionSession

suspend fun MovieStatusLoader(userFlow: MutableState<ContentType>, repository: ContentDetailViewModel, token: String, movieFlow: MutableState<ContentImpressionSession?>, statusFlow: MutableState<SessionLifecycleState>) {
    val movieVal = movieFlow.value

    val type = userFlow.value

    // Both values were read once before this call, so later changes to userFlow or movieFlow are
    // not seen here.
    repository.startContinuousAccess(type, token, movieVal, { statusFlow.value = it })
}
