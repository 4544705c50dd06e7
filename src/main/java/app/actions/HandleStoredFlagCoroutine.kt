package app.actions

import jsbridge.JsBridgeRequest.SetFavoriteStatus
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Handles the favorite status request with storage caching
 *
 * This function checks if the favorite status is already stored:
 * - If stored and matches: returns the stored status using setFavorite()
 * - If not stored or different: updates the favorite state or handles the removal
 *
 * @param request The SetFavoriteStatus request containing contentId, isFavorite flag and request ID
 */
@Suppress("ComplexCondition")
internal suspend fun WebViewViewModel.handleStoredFlagCoroutine(
    request: SetFavoriteStatus
) {
    // Check if the favorite status is already stored for this content
    val storedFlag = favoriteContentManager.loadContent(request.contentId) as Boolean?

    when {
        // has never been stored or needs update
        storedFlag == null || storedFlag != request.isFavorite -> {
            // When the request marks the content as favourite, the state is updated here within
            // the caller's coroutine.
            if (request.isFavorite) {
                updateFavoriteState(request.contentId,request.requestId, true)
            } else {
                // Removal runs in a separate coroutine on viewModelScope. This function returns
                // before it finishes, and that work outlives the caller's cancellation.
                viewModelScope.launch {
                    handleStoredFlagCallback(
                        self = this@handleStoredFlagCoroutine,
                        contentId  = request.contentId,
                        requestID = request.requestId
                    )
                }
            }

        }

        // Stored status matches the request
        else -> setFavorite(request.requestId, storedFlag)
    }
}
