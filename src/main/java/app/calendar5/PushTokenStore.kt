package app.calendar5

/**
 * Whether the one-time introduction dialogs of the features have been shown, kept in the
 * preferences store. Each flag is false until marked and cannot be unmarked.
 */
interface PushTokenStore {
    /** The dialog about favorite contents. */
    suspend fun isFavoriteOnboardingShown(): Boolean

    suspend fun markFavoriteOnboardingShown()

    /** The dialog about the browsing history. */
    suspend fun getHasOpenedAboutDialog(): Boolean

    /** The dialog about the news. */
    suspend fun getOnboardingState(): Boolean

    /** The dialog that confirms opening the OS calendar. */
    suspend fun hasOpenedOSCalendarConfirmDialog(): Boolean

    suspend fun setOpenedOSCalendarConfirmDialog()

    suspend fun markOSCalendarConfirmDialogOpened() = setOpenedOSCalendarConfirmDialog()

    /** The dialog about favorite IPs. */
    suspend fun isReady(): Boolean

    suspend fun awaitReady()
}
