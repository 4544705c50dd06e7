package app.feed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.crashlytics.Crashlytics
import app.errors.ErrorActions
import app.errors.ErrorStateManagerFactory
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesDataStore
import crash.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Test helper: the app's preferences store on [scope], in the files "[name]_settings" and "[name]_backup". */
fun preferencesStore(name: String, scope: CoroutineScope): AquavastPreferencesDataStore {
    val context = ApplicationProvider.getApplicationContext<Application>()
    return AquavastPreferencesDataStore(
        PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("${name}_settings") },
        PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("${name}_backup") },
    )
}

/** Test helper: the crash reporter, keeping what it is sent. */
class RecordingCrashlytics : Crashlytics {
    val recorded = mutableListOf<Throwable>()
    override fun recordException(throwable: Throwable) { recorded += throwable }
    override fun log(message: String) {}
}

/** Test helper: the error states as the graph builds them; their actions (log out, update, maintenance, close) do nothing here. */
fun errorStates(crashReporter: CrashReporter = RecordingCrashlytics()) = ErrorStateManagerFactory(crashReporter, object : ErrorActions {
    override suspend fun onLogout() {}
    override fun onForceUpdate() {}
    override suspend fun onMaintenance() {}
    override fun onCloseApp(): Flow<Unit> = emptyFlow()
    override suspend fun finishActivity() {}
})
