package app.analytics

import app.cydato.DorveRen

/** What [ContentTracker.fetchConfig] answers for a daily animation: the animation to preview. */
data class PreviewConfig(val animation: DorveRen)
