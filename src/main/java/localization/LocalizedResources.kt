package localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList

/**
 * Resources of this context with [locales] in place of the configuration's locale list.
 */
fun Context.withLocales(locales: LocaleList): Resources {
    val configuration = Configuration(resources.configuration)
    configuration.setLocales(locales)
    return createConfigurationContext(configuration).resources
}

object LocalizedResources {
    /** Resources of [context] resolved against [locales]. */
    @JvmStatic
    fun create(context: Context, locales: LocaleList): Resources = context.withLocales(locales)
}
