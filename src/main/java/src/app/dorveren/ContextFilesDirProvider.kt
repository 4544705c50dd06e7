package app.dorveren

import android.content.Context as BaseApplication
import java.io.File

/**
 * Reads filesDir from the application context on every access rather than caching it.
 */
class ContextFilesDirProvider(private val context: BaseApplication) : FilesDirProvider {
    override val filesDir2: File
        get() = context.filesDir
}
