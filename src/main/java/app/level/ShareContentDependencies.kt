package app.level

import app.analytics.ContentTracker
import app.calendar5.ContentsRepository
import app.calendar5.ScreenViewModelApi

/**
 * What ShareContentLoader loads the personalized feed with: the content repository that fetches
 * it, the analytics session repository that gives each content its impression session, and the
 * tracker that sends those sessions. The application graph builds it for the home view model.
 */
internal class ShareContentDependencies(
    val appRepository: ContentsRepository,
    val screenViewModel: ScreenViewModelApi,
    val contentTracker: ContentTracker,
)
