package startup

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider

/**
 * Runs the app's androidx.startup initializers at application start. The process lifecycle comes
 * first, since the application registers its process observers right after this call.
 */
object StartupInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        val initializer = AppInitializer.getInstance(context)
        // On a device the manifest's InitializationProvider has discovered and run the initializers
        // before the application starts; a host that creates no providers first (Robolectric) gets
        // that discovery here.
        if (!initializer.isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            val provider = ComponentName(context, InitializationProvider::class.java)
            InitializationProvider().attachInfo(context, context.packageManager.getProviderInfo(provider, PackageManager.GET_META_DATA))
        }
        initializer.initializeComponent(ProcessLifecycleInitializer::class.java)
    }
}
