package crash

import androidx.compose.runtime.staticCompositionLocalOf
import app.crashlytics.Crashlytics

/** The crash reporter the composition reads; MainActivity provides the injected one. */
val LocalCrashlytics = staticCompositionLocalOf<Crashlytics> {
    error("No Crashlytics provided")
}
