package app.feed3

import java.util.concurrent.CancellationException

internal class FavoriteUpdateContinuation(
    private val state: NewsFeedViewModel,
    private val itemId: String,
    private val isFavorite: Boolean
) {
    suspend operator fun invoke() {
        try {
            state.updateFavoriteContentViewModel.setFavorite(
                dataId = itemId,
                isFavorite = isFavorite
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures are reported under "UpdateFavorite" with the same item and flag.
            state.errorStateHolder.reportErrorMessage(
                source = "UpdateFavorite",
                throwable = e,
                body = CalendarBodyLambda(state, itemId, isFavorite),
                dismissAction = DismissCallback(11)
            )
        }
    }
}
