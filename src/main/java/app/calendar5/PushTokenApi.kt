package app.calendar5

import app.calendar7.ClearErrorContinuation
import app.calendar7.NintendoAccountRegionSync
import app.favorite.AboutDialogContinuation
import app.favorite.UpdateFavoriteContinuation
import app.feed2.ClearErrorJob
import app.feed3.ViewStateUpdater
import app.notification.settings2.ResetLoadingStateJob
import app.notification.settings2.UpdateLoadingStateJob
import app.onboarding.FetchFavoriteIpsJob

/**
 * Each member takes one job or continuation object and returns an untyped result. Callers must
 * know the concrete result type to use it.
 */
interface PushTokenApi {
    fun clearError(job: ClearErrorJob): Any?

    fun updateViewState(updater: ViewStateUpdater): Any?

    fun loadAboutDialog(continuation: AboutDialogContinuation): Any?

    fun syncNintendoAccountRegion(sync: NintendoAccountRegionSync): Any?

    fun fetchFavoriteIps(job: FetchFavoriteIpsJob): Any?

    fun updateFavorite(continuation: UpdateFavoriteContinuation): Any?

    fun updateLoadingState(job: UpdateLoadingStateJob): Any?

    fun handleAccountCallback(callback: AccountCallback): Any?

    fun retryAccountCallback(callback: AccountCallback): Any?

    fun resetLoadingState(job: ResetLoadingStateJob): Any?

    fun clearErrorState(continuation: ClearErrorContinuation): Any?

    fun refetchFavoriteIps(job: FetchFavoriteIpsJob): Any?
}
