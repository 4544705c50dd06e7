package app.calendar5

import app.repository.AppRepository
import kotlinx.coroutines.flow.first

/**
 * The list filters of the news and browsing history screens, kept in the preferences store.
 * Reads take the stored value at the time of the call.
 */
class AppSettingsSource(
    private val preferencesDataStore: AppRepository,
) : OptionStore {
    override suspend fun saveMode(mode: Boolean) = preferencesDataStore.setVisible(mode)

    override suspend fun saveOption(isUnreadOnly: Boolean) = preferencesDataStore.setEnabled(isUnreadOnly)

    override suspend fun readItem(): Boolean = preferencesDataStore.getPreferenceFlow().first()

    override suspend fun deleteItem(): Boolean =
        preferencesDataStore.getBrowsingHistoryFavoriteOnlyFilterFlow().first()

    override suspend fun loadOffset(): Boolean = preferencesDataStore.getNewsFavoriteOnlyFilterFlow().first()

    override suspend fun saveSwitch(visible: Boolean) = preferencesDataStore.setNotifications(visible)
}
