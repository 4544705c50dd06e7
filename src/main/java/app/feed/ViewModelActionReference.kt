/*
 * Runs a one-argument action against one of several view models, chosen by an integer id fixed at
 * construction. invoke casts p0 to the type its case expects and h to the matching view model. It
 * then calls a method, launches a coroutine in that model's viewModelScope, or rewrites its ui
 * state with a compare-and-set loop. If the id, the argument type and h do not agree, invoke fails
 * with a ClassCastException.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import app.account2.LogoutCoroutine
import app.account2.LogoutViewModel
import app.analytics.AnalyticsParameter
import analytics.ScreenName
import app.analytics.AnalyticsEventType
import app.calendar4.CalendarSettingViewModel
import app.calendar4.InGameUpdateViewModel
import app.calendar4.ToggleInGameUpdateJob
import app.contentdetail.ContentDetailViewModel
import app.contentdetail.ContentUiModel
import app.contentdetail.FavoriteToggleJob
import app.nintendo.model.FavoriteIp
import app.feed3.NewsFeedViewModel
import app.notification.settings.NotificationSettingViewModel
import app.notification.settings.PersonalizedNotificationCoroutine
import app.settings.ui.SettingsViewModel
import app.settings.ui.UpdateMoviePlayEnabledCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewModelActionReference : Bb.k, Function1<Any?, Unit> {
    /**
     * Ids 0 to 7 have their own branches. Any other id updates the news feed's selectedIp filter.
     */
    val id: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        id: Int
    ) : super(arity, flags, owner, receiver, name, signature) {
        this.id = id
    }

    /**
     * Constructor for ContentDetailViewModel. Id 7 passes the name and signature of
     * onChangeMagazineCurrentPageOnPager, and any other id passes those of onClickFavoriteToggle.
     * The first integer argument is 1.
     */
    constructor(viewModel: ContentDetailViewModel, id: Int) : super(
        1,
        0,
        ContentDetailViewModel::class.java,
        viewModel,
        if (id == 7) "onChangeMagazineCurrentPageOnPager" else "onClickFavoriteToggle",
        if (id == 7) "onChangeMagazineCurrentPageOnPager(I)V" else "onClickFavoriteToggle(Z)V"
    ) {
        this.id = id
    }

    override fun invoke(p0: Any?) {
        when (id) {
            0 -> {
                val codes = p0 as List<String>

                val result = h as HomeViewModel
                val viewModelCoroutine = SubmitCodesSuspendLambda(result, codes, null)
                result.viewModelScope.launch(block = viewModelCoroutine as suspend CoroutineScope.() -> Unit)
            }

            1 -> {
                val enabled = p0 as Boolean

                val receiver2 = h as SettingsViewModel
                val coroutine = UpdateMoviePlayEnabledCoroutine(receiver2, enabled, null)
                receiver2.viewModelScope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
            }

            2 -> {
                val enabled = p0 as Boolean

                val receiver2 = h as NotificationSettingViewModel
                // pendingJobs holds one job per key. The previous personalized-notification job is
                // cancelled before the new one is launched and stored under the same key, so after
                // rapid toggles only the last request is left uncancelled.
                val pendingJobs = receiver2.pendingJobs
                val existingJob = pendingJobs["UPDATE_PERSONALIZED_NOTIFICATION_ENABLED"]
                if (existingJob != null) {
                    existingJob.cancel(null)
                }
                val coroutine = PersonalizedNotificationCoroutine(receiver2, enabled, null)
                val launch = receiver2.viewModelScope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
                pendingJobs["UPDATE_PERSONALIZED_NOTIFICATION_ENABLED"] = launch
            }

            3 -> {
                val screen = p0 as ScreenName
                val receiver2 = h as LogoutViewModel
                val coroutine = LogoutCoroutine(receiver2, screen, null)
                receiver2.viewModelScope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
            }

            4 -> {
                val onTop = p0 as Boolean

                (h as CalendarSettingViewModel).setEventsOnTop(onTop)
            }

            5 -> {
                val enabled = p0 as Boolean
                val receiver2 = h as InGameUpdateViewModel
                val coroutine = ToggleInGameUpdateJob(receiver2, enabled, null)
                receiver2.viewModelScope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
            }

            6 -> {
                val allGranted = p0 as Boolean
                val receiver2 = h as ContentDetailViewModel
                // A true argument only shows the overlay. A false argument launches
                // FavoriteToggleJob instead.
                if (allGranted) {
                    receiver2.setOverlayVisible(true)
                } else {
                    val coroutine = FavoriteToggleJob(receiver2, null)
                    receiver2.viewModelScope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
                }
            }

            7 -> {
                // Accepts any Number and converts it with toInt, dropping any fraction.
                val pageIndex = (p0 as Number).toInt()
                val uiState = (h as ContentDetailViewModel).uiState
                while (true) {
                    val current = uiState.value
                    var updated = current
                    // Ui models other than MagazineSectionUiModel are left unchanged; the loop
                    // still writes the same value back and then exits.
                    val content = current.uiModel as? ContentUiModel.MagazineSectionUiModel
                    if (content != null) {
                        // With a leading page, the pager index is one ahead of the footer index.
                        // With 5 pages and a leading page, pageIndex 0 gives -1, which is clamped
                        // to 0. Without a leading page, pageIndex 7 gives 7, which is clamped to
                        // 4. coerceIn needs a non-empty pages list; an empty range makes it throw
                        // IllegalArgumentException.
                        val index = if (content.hasLeadingPage) pageIndex - 1 else pageIndex
                        val newCurrentIndex = index.coerceIn(content.pages.indices)
                        // currentPageOnPager keeps the raw pager index, while the footer gets the
                        // clamped content index.
                        updated = current.copy(
                            uiModel = content.copy(
                                footerUiModel = content.footerUiModel.copy(currentPageZeroBasedIndex = newCurrentIndex),
                                currentPageOnPager = pageIndex
                            )
                        )
                    }
                    if (uiState.compareAndSet(current, updated)) {
                        break
                    }
                }
            }

            else -> {
                // The nullable cast lets null through, and null is stored as selectedIp like any
                // other value.
                val ipFilter = p0 as FavoriteIp?
                val receiver2 = h as NewsFeedViewModel
                val uiStateFlow = receiver2.uiStateFlow
                while (true) {
                    val current = uiStateFlow.value
                    if (uiStateFlow.compareAndSet(current, current.copy(selectedIp = ipFilter))) {
                        break
                    }
                }
                // The state already holds the new selectedIp when reloadFeed is called. The
                // analytics event then reports that same value.
                receiver2.reloadFeed()

                receiver2.analytics.emit(AnalyticsEventType.NEWS_FILTER, AnalyticsParameter.ContentIpFilter(ipFilter))
            }
        }
    }
}
