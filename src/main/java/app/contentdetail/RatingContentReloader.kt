package app.contentdetail

import app.logging.Log2
import app.ui.ContentSize

class RatingContentReloader(val forceRefresh: Boolean, val ratingItem: RatingUiModel, val imageLoader: ContentSize, val onComplete: () -> Unit) {
    fun reload() {
        // When forceRefresh is true, this logs the icon URL, reloads the image, and then calls
        // onComplete; otherwise it does nothing.
        if (forceRefresh) {
            val logger = Log2.Default
            logger.tag("SlateRatingContent")
            logger.log("Reloading rating image: ${ratingItem.iconUrl}")
            imageLoader.reload()
            onComplete()
        }
    }
}
