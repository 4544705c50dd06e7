/*
 * Uses the Android Context's internal files directory as the storage root.
 */
package app.dorveren

import android.content.Context
import java.io.File

class ContextFilesDirProvider(private val context: Context) : FilesDirProvider {
    override val filesDir2: File
        get() = context.filesDir
}
