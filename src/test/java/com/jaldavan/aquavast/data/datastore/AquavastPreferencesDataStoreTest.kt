/*
 * Checks AquavastPreferencesDataStore, which is built over two Preferences DataStores: a settings
 * store on the file FileProducer(3, context) gives and a backup store on its own preferences file.
 * Every test opens both stores through withStore, which cancels their scope when its block ends,
 * so a later withStore call reads from the files what an earlier one wrote, as a restart would.
 */
package com.jaldavan.aquavast.data.datastore

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.files.FileProducer
import app.nintendo.model.CharacterType
import app.repository.AppRepository
import core.model.skin.IpSkinSelectionBackupData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AquavastPreferencesDataStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // The settings and backup stores on the files the application graph gives them.
    private fun <T> withStore(block: suspend (AppRepository) -> T): T = runBlocking {
        // Both stores run on this one scope, and SupervisorJob keeps a failure in one store from
        // cancelling the other.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val settings = PreferenceDataStoreFactory.create(scope = scope, produceFile = FileProducer(3, context))
        val backup = PreferenceDataStoreFactory.create(scope = scope) {
            context.preferencesDataStoreFile("preferences_backup_datastore")
        }
        try {
            block(AquavastPreferencesDataStore(settings, backup))
        } finally {
            // Cancelling and joining closes both stores before the next withStore opens new ones
            // on the same files, since DataStore refuses two active instances on one file.
            scope.coroutineContext[Job]!!.cancelAndJoin()
        }
    }

    @Test
    fun selectedSkinIsReadBackAfterRestart() {
        withStore { it.loadRecord(CharacterType.KIRBY) }
        // The stores that wrote KIRBY are closed by now, so this fresh pair must read the choice
        // from disk.
        assertEquals(CharacterType.KIRBY, withStore { it.getSkinIpStore().first() })
    }

    @Test
    fun clearingThePreferencesKeepsTheSkinBackups() {
        val backup = IpSkinSelectionBackupData("user-1", CharacterType.MARIO, true, true, "")
        withStore { store ->
            store.setAutoUpdate(true)
            store.saveAll(listOf(backup))
            // After loadData, the auto-update flag set just above reads false again, while the
            // backup list saved with saveAll is still there.
            store.loadData()
            assertEquals(false, store.getKappaStore().first())
            assertEquals(listOf(backup), store.getEtaStore().first())
        }
    }
}
