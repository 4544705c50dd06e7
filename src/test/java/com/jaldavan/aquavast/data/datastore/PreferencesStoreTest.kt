/*
 * Checks preference reads and edits on one settings DataStore opened on the file that
 * FileProducer(3, context) gives. IpSelectCompletedFlow and MovieContentAutoPlayStateFlow read the
 * store's data flow, and SetIpSelectCompleted and SetMovieContentAutoPlay are edit blocks handed
 * to DataStore.edit. Each store lives in its own scope, which the test cancels and joins before
 * the test ends and before another store opens the same file.
 */
package com.jaldavan.aquavast.data.datastore

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.content2.FeatureState
import app.files.FileProducer
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
class PreferencesStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // The settings store on the file the application graph gives it, in the app's files dir.
    private fun openStore(scope: CoroutineScope): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(scope = scope, produceFile = FileProducer(3, context))

    @Test
    fun savedPreferenceIsReadBackByItsFlowAfterRestart() = runBlocking {
        val firstScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val first = openStore(firstScope)
        // A flag that was never written reads as false.
        assertEquals(false, IpSelectCompletedFlow(first.data).first())
        first.edit(SetIpSelectCompleted(true))
        // Closing the first store before the second opens the same file stands in for a restart,
        // so the second read has to come from disk.
        firstScope.coroutineContext[kotlinx.coroutines.Job]!!.cancelAndJoin()

        val secondScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val second = openStore(secondScope)
        assertEquals(true, IpSelectCompletedFlow(second.data).first())
        secondScope.coroutineContext[kotlinx.coroutines.Job]!!.cancelAndJoin()
    }

    @Test
    fun movieAutoPlayKeepsItsExpiryOnlyWhileTemporarilyEnabled() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = openStore(scope)
        val state = MovieContentAutoPlayStateFlow(store.data)
        // With nothing stored, the state reads as null rather than Disabled.
        assertEquals(null, state.first())

        // A fixed instant, so that the stored expiry can be compared by equality when it is read
        // back.
        val expiry = Instant.ofEpochSecond(1_800_000_000L)
        store.edit(SetMovieContentAutoPlay(FeatureState.TemporaryEnabled(expiry)))
        assertEquals(FeatureState.TemporaryEnabled(expiry), state.first())

        store.edit(SetMovieContentAutoPlay(FeatureState.Disabled))
        // Disabled after TemporaryEnabled reads back as plain Disabled, with no expiry attached.
        assertEquals(FeatureState.Disabled, state.first())
        // Enabling again without an expiry must not bring the old one back.
        store.edit(SetMovieContentAutoPlay(FeatureState.PermanentlyEnabled))
        assertEquals(FeatureState.PermanentlyEnabled, state.first())
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancelAndJoin()
    }
}
