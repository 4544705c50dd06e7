package app.files

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Produces the file a preferences DataStore keeps its data in, picked by kind: the application
 * graph builds kind 3 for the app's settings store (the store AquavastPreferencesDataStore reads
 * and writes). The file lies under the app's files dir, in datastore/.
 */
class FileProducer(private val kind: Int, private val context: Context) : () -> File {
    override fun invoke(): File = when (kind) {
        3 -> context.preferencesDataStoreFile("preferences_datastore")
        else -> throw AssertionError(kind)
    }
}
