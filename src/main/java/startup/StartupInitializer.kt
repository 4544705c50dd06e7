package startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer

/**
 * Runs the app's androidx.startup initializers at application start. The process lifecycle comes
 * first, since the application registers its process observers right after this call.
 */
object StartupInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        AppInitializer.getInstance(context)
            .initializeComponent(ProcessLifecycleInitializer::class.java)
    }
}
