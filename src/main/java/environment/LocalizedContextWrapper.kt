/*
 * Wraps a context so its resources and assets follow the application's locale list, and keeps that
 * wrapping on configuration contexts created from it.
 */
package environment

import localization.withLocales

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList

class LocalizedContextWrapper(context: Context) : ContextWrapper(context) {
    /** Resources using the application's locales */
    override fun getResources(): Resources {
        // Uses the system default list when the application isn't a LocaleSource.
        val locales = (applicationContext as? LocaleSource)
            ?.localeList ?: LocaleList.getDefault()
        return baseContext.withLocales(locales)
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val newContext = baseContext.createConfigurationContext(overrideConfiguration)
        // Rewrapping keeps the locale override on the derived context.
        return LocalizedContextWrapper(newContext)
    }
}
