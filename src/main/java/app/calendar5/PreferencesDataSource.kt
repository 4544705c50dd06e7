/*
 * Implements PushTokenApi by handing every override to the injected AppRepository, and keeps no
 * state of its own. Overrides with a block body call one repository method and discard whatever it
 * returns. Expression-bodied overrides instead collect the first value of a repository flow and
 * return it.
 */
package app.calendar5

import app.repository.AppRepository
import kotlinx.coroutines.flow.first

class PreferencesDataSource(
    private val preferencesDataStore: AppRepository,
) : PushTokenApi {
    override suspend fun setNotificationEnabled() {
        preferencesDataStore.loadSettings()
    }

    override suspend fun setCachedFcmToken() {
        preferencesDataStore.loadItem()
    }

    override suspend fun setPushNotificationToken() {
        preferencesDataStore.loadList()
    }

    /**
     * first() suspends until the flow emits, returns that value and cancels collection; a flow
     * that completes without emitting makes it throw NoSuchElementException.
     */
    override suspend fun loadDateTime() =
        preferencesDataStore.findSyncRegion()
            .first()

    override suspend fun loadProfile() {
        preferencesDataStore.loadSession()
    }

    override suspend fun loadFcmToken() =
        preferencesDataStore.findRegion()
            .first()

    override suspend fun loadAll() =
        preferencesDataStore.findSigma()
            .first()

    override suspend fun loadEntry() =
        preferencesDataStore.findGamma()
            .first()

    override suspend fun loadOffset() =
        preferencesDataStore.findSettings()
            .first()

    override suspend fun setUserId() {
        preferencesDataStore.loadFlow()
    }

    override suspend fun loadCachedFcmToken() {
        preferencesDataStore.saveProfile()
    }

    override suspend fun loadFirebaseUser() =
        preferencesDataStore.findMu()
            .first()
}
