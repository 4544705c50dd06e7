/*
 * When forceRefresh is set, reload logs the rating icon URL under the SlateRatingContent tag,
 * calls the image loader's reload, then onComplete.
 */
package app.contentdetail

import timber.log.Timber
import app.ui.ContentSize

class RatingContentReloader(val forceRefresh: Boolean, val ratingItem: RatingUiModel, val imageLoader: ContentSize, val onComplete: () -> Unit) {
    fun reload() {
        if (forceRefresh) {
            val logger = Timber.Default
            logger.tag("SlateRatingContent")
            logger.log("Reloading rating image: ${ratingItem.iconUrl}")
            imageLoader.reload()
            onComplete()
        }
    }
}
