package app.calendar5

import app.repository.AppRepository
import kotlinx.coroutines.flow.first

/**
 * The feature introduction flags over the preferences store; each read takes the stored value at
 * the time of the call.
 */
class PushTokenApi(
    private val preferencesDataStore: AppRepository,
) : PushTokenStore {
    override suspend fun isFavoriteOnboardingShown(): Boolean =
        preferencesDataStore.getHasOpenedAboutFavoriteContentDialogFlow().first()

    override suspend fun markFavoriteOnboardingShown() = preferencesDataStore.loadList()

    override suspend fun getHasOpenedAboutDialog(): Boolean =
        preferencesDataStore.getBrowsingHistoryAboutScreenSessionsFlow().first()

    override suspend fun getOnboardingState(): Boolean = preferencesDataStore.getNewsTypeFlow().first()

    /** Marks the news and the browsing-history introductions shown (their pages' about dialogs). */
    suspend fun fetchToken() = preferencesDataStore.loadItem()

    suspend fun load() = preferencesDataStore.loadSettings()

    override suspend fun hasOpenedOSCalendarConfirmDialog(): Boolean =
        preferencesDataStore.getOnboardingFlow().first()

    override suspend fun setOpenedOSCalendarConfirmDialog() = preferencesDataStore.loadFlow()

    override suspend fun isReady(): Boolean = preferencesDataStore.getUserFlow().first()

    override suspend fun awaitReady() = preferencesDataStore.loadSession()
}
