package app.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.analytics.ContentTracker
import app.analytics.LocalAnalyticsEventTracker
import app.nintendo.model.CharacterType
import app.theme2.LocalPageStyle
import app.theme2.PageWithStyle
import androidx.glance.LocalContext
import environment.LocalLocaleResolver
import environment.LocaleResolver

/**
 * Gives a widget's content what the app's screens get from MainActivity: the analytics tracker,
 * the locale resolver and the selected IP, which picks the widget's colours and images.
 */
object ContextHost {
    @Composable
    fun provide(
        tracker: ContentTracker,
        localeResolver: LocaleResolver,
        ip: CharacterType,
        content: @Composable () -> Unit,
    ) {
        CompositionLocalProvider(
            LocalAnalyticsEventTracker provides tracker,
            LocalLocaleResolver provides localeResolver,
            LocalPageStyle provides ip,
        ) {
            // The widget theme of the IP: its colours and the typography at the system font scale.
            PageWithStyle(ip, LocalContext.current.resources.configuration.fontScale, content)
        }
    }
}

/** ContextHost.provide under the name the calendar widget calls. */
@Composable
fun ContextProvider(
    tracker: ContentTracker,
    localeResolver: LocaleResolver,
    ip: CharacterType,
    content: @Composable () -> Unit,
) = ContextHost.provide(tracker, localeResolver, ip, content)
